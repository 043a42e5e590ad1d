package brameno.library.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UnzipUtilityTest {

    /**
     * DBGenerator unzips the downloaded archive "NAME.zip" into the files directory, then reads
     * the first line of the file "NAME" there.
     */
    @Test
    public void unzippedDatabaseIsTheFileDBGeneratorReads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(context.getCacheDir(), "songs_v3.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("songs_v3"));
            out.write("eyJzb25ncyI6W119\nsecond line".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }

        new UnzipUtility().unzip(zip.getPath(), context.getFilesDir().getAbsolutePath());

        assertEquals("eyJzb25ncyI6W119", Utils.readFirstLine(context, "songs_v3"));
    }
}
