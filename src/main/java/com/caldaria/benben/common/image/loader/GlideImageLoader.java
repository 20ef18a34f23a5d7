/*
 * Static helpers that start Glide loads into an ImageView with preset request options:
 * placeholders and error images, circle or rounded-corner crops, the blur transformation, fixed
 * decode sizes, priorities and disk cache strategies. Each method builds its options and calls
 * Glide.with(context) directly, with no shared state. Some methods return early for a null view,
 * and two return early when the context, which they cast to Activity, is null, finishing or
 * destroyed.
 */
package com.caldaria.benben.common.image.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldaria.benben.R;
import com.caldaria.benben.common.image.blur.BlurTransformation;
import com.unicom.libcommon.util.ColorUtils;

import java.io.File;

public class GlideImageLoader {
    /**
     * True for null as well as for finishing or destroyed activities, so callers skip loads aimed
     * at a dead screen.
     */
    public static boolean isActivityDestroyed(Activity mActivity) {
        return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
    }

    /**
     * 加载图片--带默认图
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // AUTOMATIC lets Glide choose what to cache on disk based on the data source; the same
        // default image covers both loading and failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载模糊图片
     */
    public static void loadBlurred(Context context, String url, ImageView imageView, int radius) {
        // Cross-fades in a center-cropped, blurred bitmap that BlurTransformation produces at half
        // the target size.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(context)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载模糊的资源图片
     */
    public static void loadResourceBlurred(Context context, int resId, ImageView imageView, int radius) {
        // Same blur pipeline, with the drawable from ColorUtils.getDrawable as the source instead
        // of a URL.
        Glide.with(context)
                .load(ColorUtils.getDrawable(resId))
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(context)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 加载头像
     */
    public static void loadAvatar(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        new RequestOptions();
        // CircleCrop clips the avatar to a circle; ALL caches both the source data and the
        // transformed result, and HIGH priority puts the load ahead of normal ones.
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载头像
     */
    public static void loadAvatarNoPlaceholder(Context context, String url, ImageView imageView) {
        // Same as loadAvatar except that there is no null-view check and Glide's default disk
        // cache strategy applies.
        RequestOptions options = RequestOptions
                .bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.head_default)
                .error(R.drawable.head_default)
                .priority(Priority.HIGH);
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 为ImageView 设置圆角 只设置图片
     */
    public static void loadRoundedCorners(ImageView imageView, String imageUrl, Context context) {
        // The context must be an Activity or null, since any other Context type fails the cast
        // with a ClassCastException.
        if (isActivityDestroyed((Activity) context)) {
            return;
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // frame takes microseconds, so for video sources the frame at one second is shown; clone
        // copies the options before the rest are chained, and the corner radius is 4 dp converted
        // to pixels.
        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .frame(1000000L)
                        .clone()
                        .placeholder(R.color.transparent)
                        .error(R.drawable.shape_daojiao_4_white)
                        .priority(Priority.HIGH)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new RoundedCorners(ColorUtils.dpToPx(4)))
                )
                .into(imageView);
    }

    /**
     * 加载文件图片
     */
    public static void loadFile(Context context, File file, ImageView imageView) {
        // Same Activity cast precondition as loadRoundedCorners.
        if (isActivityDestroyed((Activity) context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        Glide.with(context).load(file).apply(options).into(imageView);
    }

    /**
     * 直接加载图片
     */
    public static void loadPlain(Context context, String url, ImageView imageView) {
        // No options, so Glide's defaults apply.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载图片
     */
    public static void loadCached(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate();
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载资源
     */
    public static void loadResource(Context context, int resid, ImageView imageView) {
        if (imageView == null) {
            return;
        }

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        // Loads the resource id directly, center-cropped, with the default image shown while
        // loading and on failure.
        Glide.with(context).load(resid).apply(options).into(imageView);
    }

    /**
     * 加载圆角
     */
    public static void loadRoundedWithRadius(Context context, String url, ImageView imageView, int radius) {
        // Order matters: CenterCrop first fills the target bounds, then RoundedCorners rounds the
        // cropped result, so the corners sit on the visible edges.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .placeholder(R.drawable.default_img)
                .error(R.drawable.default_img)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(radius)));
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    /**
     * 加载某个大小的图片
     */
    public static void loadSized(Context context, String url, ImageView imageView, int width, int height) {
        // override fixes the decoded size at width by height pixels instead of the view size;
        // RESOURCE caches only the decoded, transformed result on disk.
        RequestOptions options = new RequestOptions()
                .priority(Priority.HIGH)
                .override(width, height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(url).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }
}
