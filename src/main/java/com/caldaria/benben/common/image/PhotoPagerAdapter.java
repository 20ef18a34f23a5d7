/*
 * Pages through a list of image URLs in a ViewPager, creating a zoomable photo view per page and
 * loading each one with Glide at its original size. Each page's load outcome is tracked in an int
 * array that the Glide callbacks set and destroyItem clears. The page whose URL matches the one
 * given at construction counts as current, and only that page's load result triggers onImageReady.
 * setPrimaryItem forwards clicks and long clicks on the visible page, so setListener must be
 * called before pages load or are tapped.
 */
package com.caldaria.benben.common.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;

public class PhotoPagerAdapter extends PagerAdapter {
    public interface PhotoPagerListener {
        //项目被点击
        void onItemClick(View view, int position);

        //项目被长按
        void onItemLongClick(View view, int position);

        //加载完成
        void onImageReady();

        //加载失败
        void onLoadFailed();

        void onExit();
    }

    //listener
    public PhotoPagerListener listener;
    //当前显示的视图
    private View currentView;
    //图片地址列表
    private ArrayList<String> urls;
    //当前上下文
    private Context context;
    //每张图片的加载状态
    private int[] loadState = null;
    //当前图片的位置
    private int currentPosition = -1;
    //当前点击的图片的地址
    private String currentUrl;

    /**
     * 重置下载状态
     */
    private void resetLoadState() {
        for (int i = 0; i < loadState.length; i++) {
            loadState[i] = -1;
        }
    }

    /**
     * 设置一张图片下载成功
     */
    private void markLoaded(int index) {
        // Stores the index itself rather than a flag, so isLoaded returns -1 when a page is not
        // loaded and the index when it is; page 0 loaded reads 0.
        loadState[index] = index;
    }

    /**
     * 清除一张图片的下载状态
     */
    private void markUnloaded(int index) {
        loadState[index] = -1;
    }

    /**
     * Linear search for the first entry equal to currentUrl; it returns -1 if urls or currentUrl
     * is null or nothing matches, e.g. urls [a, b, c] with currentUrl b gives 1.
     */
    private int findCurrentPosition() {
        if (urls != null) {
            if (currentUrl != null) {
                for (int j = 0; j < urls.size(); j++) {
                    if (currentUrl.equals(urls.get(j))) {
                        return j;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * 返回下载图片的状态
     */
    public int isLoaded(int index) {
        return loadState[index];
    }

    public void setListener(PhotoPagerListener listener) {
        this.listener = listener;
    }

    public PhotoPagerAdapter(Context context, ArrayList<String> list, String url) {
        this.context = context;
        this.urls = list;
        this.currentUrl = url;
        // The list must be non-null; loadState is sized from it once here and never resized.
        loadState = new int[urls.size()];
        resetLoadState();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // A page that leaves the pager's window loses its loaded mark, so a re-created page reads
        // -1 until its new load succeeds.
        markUnloaded(position);
        container.removeView((View) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Recomputed on every page creation; when currentUrl is not in the list, the first page
        // counts as current.
        currentPosition = findCurrentPosition() == -1 ? 0 : findCurrentPosition();
        PhotoView photoView = new PhotoView(context);
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty URL produces a page view with no image loaded.
        if (TextUtils.isEmpty(urls.get(position))) {
            container.addView(photoView);
            return photoView;
        }
        // Target.SIZE_ORIGINAL decodes at the image's full pixel size rather than at the view's
        // size.
        Glide.with(context)
                .load(urls.get(position))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed load of the current page still reports onImageReady, and
                        // onLoadFailed then fires for a failure on any page.
                        if (position == currentPosition) {
                            listener.onImageReady();
                        }
                        listener.onLoadFailed();
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        markLoaded(position);
                        if (position == currentPosition) {
                            listener.onImageReady();
                        }
                        return false;
                    }
                })
                .into(photoView);
        container.addView(photoView);
        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, final int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Called for the primary page on each pager update, so the listeners are rebound to
        // whichever view is current, with its position captured.
        currentView = (View) object;
        currentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemLongClick(v, position);
                // Returning false leaves the long press unconsumed, so releasing the press may
                // also deliver the click.
                return false;
            }
        });
        currentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }
}
