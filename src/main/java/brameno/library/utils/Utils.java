/*
 * File helpers for app storage: deleteFile and readFirstLine resolve their paths under
 * getFilesDir, writeFile goes through openFileOutput in private mode, and copyAsset streams a
 * bundled asset to a path used as given. Read and write failures are logged rather than thrown,
 * except in copyAsset.
 */
package brameno.library.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class Utils {
    public static boolean deleteFile(Context ctx,String filePath){
        return new File(ctx.getFilesDir().getAbsolutePath() + "/" + filePath).delete();
    }

    public static String readFirstLine(Context ctx,String filePath) {
        String firstLine = "";
        // Returns an empty string if the file cannot be opened or read, and null if the file is
        // empty, since readLine then returns null.
        try {
            File f = new File(ctx.getFilesDir().getAbsolutePath() + "/" + filePath);
            BufferedReader reader = new BufferedReader(new FileReader(f));
            firstLine = reader.readLine();
            reader.close();
            System.gc();
        } catch (FileNotFoundException e) {
            Log.info("[onCancel]");
            Log.logException(e);
        } catch (IOException e) {
            Log.logException(e);
        }
        return firstLine;
    }

    /**
     * toDirectory is opened as a file, so it must be a full file path; an existing file there is
     * overwritten.
     */
    public static void copyAsset(Context ctx, String assetName,String toDirectory) throws IOException {
        // Both streams are closed on the error path too.
        try (InputStream in = ctx.getAssets().open(assetName);
             OutputStream out = new FileOutputStream(toDirectory)) {
            byte[] buffer = new byte[1024];
            int read;
            while((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            System.gc();
            out.flush();
        }
    }

    @SuppressLint("WorldReadableFiles")
    public static void writeFile(Context ctx, String filePath,String data)
    {
        try
        {
            // MODE_PRIVATE replaces any existing content; a name containing a path separator
            // throws and is only logged.
            FileOutputStream fop = ctx.openFileOutput(filePath, Context.MODE_PRIVATE);
            OutputStreamWriter fw = new OutputStreamWriter(fop);
            fw.write(data);
            fw.flush();
            fw.close();
        }catch (Exception e){
            Log.logException(e);
        }
    }
}
