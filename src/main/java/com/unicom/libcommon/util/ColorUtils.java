package com.unicom.libcommon.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.unicom.libcommon.AppContext;

/**
 * Resource values and dp sizes read through the library's application context.
 */
public class ColorUtils {

    /** Rounds to the nearest pixel at the device density, e.g. 16 dp at 3.0 gives 48 px. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppContext.getContext(), colorRes);
    }

    public static Drawable getDrawable(int res) {
        return ContextCompat.getDrawable(AppContext.getContext(), res);
    }

    public static String getString(int stringRes) {
        return AppContext.getContext().getString(stringRes);
    }
}
