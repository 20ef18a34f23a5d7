/*
 * Supplies drawables for img tags while Html parses markup, choosing a source from the url text. A
 * url containing "http" is loaded as it stands. A url that mentions a jpg, png or jpeg extension
 * is loaded relative to ApiUrls.baseUrl. Any other url is read from the app's assets. Remote
 * images are returned at once as an empty LevelListDrawable that Glide fills later, and the text
 * is then set again so the TextView lays out with the real size.
 */
package com.caldaria.benben.ui.text.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.caldaria.benben.R;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.common.log.Logger;

import java.io.InputStream;

public class GlideImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView textView;//这个用于图片加载完后重新设置 text 不然不刷新

    public GlideImageGetter(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @SuppressLint("CheckResult")
    @Override
    public Drawable getDrawable(String url) {

        // The http test runs first, so a full url ending in .jpg takes this branch, not the
        // base-url branch.
        if (!TextUtils.isEmpty(url) && url.contains("http")) {
            // Returned before loading finishes; until onResourceReady adds level 1 it holds no
            // drawable and has zero bounds, so it draws nothing.
            final LevelListDrawable levelDrawable = new LevelListDrawable();
            Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.loading)
                    .load(url)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap res, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), res);
                            levelDrawable.addLevel(1, 1, drawable);
                            // Bounds match the bitmap's pixel size, so the span takes the loaded
                            // image's width and height.
                            levelDrawable.setBounds(0, 0, res.getWidth(), res.getHeight());
                            levelDrawable.setLevel(1);
                            textView.invalidate();
                            // Setting the same text again makes the TextView measure its image
                            // spans again with the new bounds; invalidate alone would only redraw.
                            textView.setText(textView.getText());
                        }
                    });

            return levelDrawable;
        } else if (!TextUtils.isEmpty(url) && (url.contains(".jpg") || url.contains(".png") || url.contains(".jpeg"))) {
            final LevelListDrawable levelDrawable = new LevelListDrawable();

            // Example: "../upload/a.png" becomes "/upload/a.png" and is requested as
            // ApiUrls.baseUrl followed by that path.
            if (url.contains("../"))
                url = url.replace("../", "/");

            Logger.logInfo(ApiUrls.baseUrl + url);

            Glide.with(context)
                    .asBitmap()
                    .placeholder(R.drawable.loading)
                    .load(ApiUrls.baseUrl + url)

                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap res, @Nullable Transition<? super Bitmap> transition) {
                            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), res);
                            levelDrawable.addLevel(1, 1, drawable);
                            levelDrawable.setBounds(0, 0, res.getWidth(), res.getHeight());
                            levelDrawable.setLevel(1);
                            textView.invalidate();
                            textView.setText(textView.getText());
                        }
                    });

            return levelDrawable;
        } else {
            //url为html标签内的assets图片路径
            Drawable drawable = null;
            try {
                // 获取assets中的图片资源
                InputStream assets = context.getResources().getAssets()
                        .open(url);
                TypedValue value = new TypedValue();
                value.density = 0;
                // If decoding returns null, the setBounds call throws and the catch returns null,
                // as it also does for a missing asset.
                drawable = Drawable.createFromResourceStream(null, value,
                        assets, "src");
                //设置图片大小
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight());
                return drawable;

            } catch (Exception e) {
                System.out.println(e);
                return null;
            }
        }

    }

}
