/*
 * Renders a WaterMarkView into a bitmap through IconGenerator and writes it as watermark.png in
 * the app's internal files directory, replacing any earlier file.
 */
package com.jalnorex.karaoke.debug.ui.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.maps.android.ui.IconGenerator;
import com.jalnorex.karaoke.debug.ui.fragments.view.WaterMarkView;

import java.io.File;
import java.io.FileOutputStream;

import brameno.library.utils.Log;

public class WatermarkGeneratorHelper {

    public static void generateWatermark(Context context) {
        WaterMarkView waterMarkView  = new WaterMarkView(context);

        IconGenerator iconGenerator = new IconGenerator(context);
        // A null background drops IconGenerator's default bubble frame, so the bitmap holds only
        // the view's own pixels.
        iconGenerator.setBackground(null);
        iconGenerator.setContentView(waterMarkView);
        Bitmap mBitmap = iconGenerator.makeIcon();
        File file = new File(context.getFilesDir().getAbsolutePath() + File.separator + "watermark.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so Android ignores the quality value of 80.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            Log.info("File size : " + file.length());
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
