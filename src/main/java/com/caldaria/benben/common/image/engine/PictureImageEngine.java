/*
 * Implements PictureSelector's ImageEngine with Glide, as one shared instance. Plain images and
 * thumbnails load straight into the given ImageView; folder covers are decoded as bitmaps at
 * 180x180 and grid cells at 200x200, both center-cropped. The preview variant loads a bitmap
 * through a custom ImageViewTarget, which drives the optional loading callback and then uses the
 * bitmap's size to choose between the long-image view and the normal ImageView.
 */
package com.caldaria.benben.common.image.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** PictureSelector's image engine, loading through Glide. */
public class PictureImageEngine implements ImageEngine {
    /**
     * Eager singleton; the private constructor leaves getInstance as the only way to obtain it.
     */
    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    private PictureImageEngine() {
    }

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview: long images go to the subsampling view, others to the image view. */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // The callback is optional; when present, it is told to show its loading indicator
                // here and to hide it on failure or arrival.
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Hides the indicator on failure as well, so an error does not leave it on screen.
                if (callback != null) callback.onHideLoading();
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Hidden before the null check, so the indicator is dismissed even when no bitmap
                // arrives.
                if (callback != null) callback.onHideLoading();
                if (resource == null) return;
                // Without a long-image view every bitmap is treated as normal; otherwise
                // MediaUtils.isLongImg decides from the width and height.
                boolean longImage = longImageView != null && MediaUtils.isLongImg(resource.getWidth(), resource.getHeight());
                // Only one of the two views is left visible, so a normal image loaded after a long
                // one hides the stale long view.
                if (longImageView != null) longImageView.setVisibility(longImage ? View.VISIBLE : View.GONE);
                imageView.setVisibility(longImage ? View.GONE : View.VISIBLE);
                if (longImage) {
                    longImageView.setQuickScaleEnabled(true);
                    longImageView.setZoomEnabled(true);
                    // cachedBitmap hands over the bitmap already decoded by Glide, and the state
                    // centres the view at point (0,0), the image's top-left.
                    longImageView.setImage(ImageSource.cachedBitmap(resource), new ImageViewState(0, new PointF(0, 0), 0));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // asBitmap decodes a single frame, so animated images appear still as folder covers.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
