/*
 * Glide bitmap transformation that center-crops to the requested size, then blurs the result
 * through RenderScriptBlur; every instance is equal and shares one cache key.
 */
package com.caldaria.benben.common.image.blur;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class BlurTransformation extends CenterCrop {
    private static final String ID = "com.caldaria.benben.common.image.blur.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);
    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        toTransform = super.transform(pool, toTransform, outWidth, outHeight);
        // Blurs at radius 25 into half the target dimensions, e.g. a 400x300 request gives a
        // 200x150 blurred bitmap.
        return RenderScriptBlur.getInstance().blur(context, toTransform, 25, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal regardless of context, which matches the fixed hashCode
        // and disk cache key.
        return o instanceof BlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
