package com.unicom.libcommon.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewCapture {

    /**
     * Draws the laid-out view into a bitmap and saves it as name.png in the activity's cache
     * directory. Returns the file's path, or "" when the view has no size or the file can't be
     * written.
     */
    public static String saveViewToFile(View view, Activity activity, String name) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return "";
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(activity.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            bitmap.recycle();
        }
    }
}
