/*
 * Shows BannerBean images as a carousel, one full-size rounded image per page, and forwards taps
 * to a listener with the page position. The banner base class holds the data list (mDatas) and
 * calls onCreateHolder before onBindView. onCreateHolder records the Context that onBindView later
 * passes to the image loader, so binding depends on a holder having been created first.
 * replaceData changes the contents of that base list in place.
 */
package com.caldaria.benben.adapter.home_index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.bean.home_index.BannerBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<BannerBean,BannerImageAdapter.BannerViewHolder> {
    /**
     * Captured from the parent in onCreateHolder and reused for every image load.
     */
    private Context context;
    /**
     * Optional; while it is unset, taps are ignored.
     */
    private LiveClassRLAdapter.LiveClassItemClickListener listener;
    public BannerImageAdapter(List<BannerBean> list) {
        super(list);
    }
    @Override
    public void onBindView(BannerViewHolder holder, BannerBean bean, final int position, int size) {
        // The corner radius is 4 dp, converted to pixels for the current screen density.
        GlideImageLoader.loadRoundedWithRadius(context,bean.getImage(),holder.imageView,ColorUtils.dpToPx(4));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged and reported position is the one passed to this bind call, captured
                // by the click handler.
                if(listener != null){
                    Logger.logInfo("位置："+position);
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        ImageView imageView = new CustomRoundAngleImageView(context);
        // The image fills the whole banner page, and CENTER_CROP fills it without distortion by
        // cropping the overflow.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            imageView = (ImageView) view;
        }
    }
    /**
     * Empties and refills the base class list instead of replacing it, then redraws every page.
     */
    public void replaceData(List<BannerBean> banners) {
        mDatas.clear();
        mDatas.addAll(banners);
        notifyDataSetChanged();
    }
    public void setOnAdapterStateListener(LiveClassRLAdapter.LiveClassItemClickListener listener){
        this.listener = listener;
    }
    public interface OnBannerClickListener {
        void onItemClick(View view, int position);
    }
}
