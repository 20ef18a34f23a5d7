/*
 * Builds uCrop settings for the app's image cropper: lossless PNG output, bottom controls hidden,
 * and toolbar, status bar, background and active control colours read from app colour resources
 * through the given context. Each call returns a fresh options object.
 */
package com.caldaria.benben.common.image.crop;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.content.ContextCompat;

import com.caldaria.benben.R;
import com.yalantis.ucrop.UCrop;

public class CropOptionsFactory {

    public static UCrop.Options createOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        // PNG is lossless, so Bitmap.compress ignores this quality value.
        options.setCompressionQuality(0);
        options.setHideBottomControls(true);
        options.setToolbarColor(ContextCompat.getColor(context, R.color.theme_color));
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.theme_color));
        options.setToolbarWidgetColor(ContextCompat.getColor(context, R.color.white));
        options.setRootViewBackgroundColor(ContextCompat.getColor(context, R.color.theme_bg_normal));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(context, R.color.theme_color));
        return options;
    }

}
