/*
 * Shows live classes as banner pages, each page being a list of class items laid out two per row
 * in a grid RecyclerView. onCreateHolder stores the parent's context before constructing the
 * holder, whose constructor uses it for the GridLayoutManager. refreshDatas replaces the pages
 * unless it is given null.
 */
package com.caldaria.benben.adapter.home_index;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_classroom.LiveClassItemBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class HomeIndexLiveAdapter extends BannerAdapter<List<LiveClassItemBean>, HomeIndexLiveAdapter.ViewHolder> {


    private LiveItemClickListener stateListener;

    private Context context;
    private UserInfoBean userInfo;
    /**
     * Holds only the inner adapter of the page bound most recently; each bind replaces it.
     */
    private LiveClassRLAdapter liveAdapter;
    public HomeIndexLiveAdapter(List<List<LiveClassItemBean>> dataList) {
        super(dataList);

    }


    @Override
    public void onBindView(ViewHolder holder, List<LiveClassItemBean> list, final int position, int size) {
        holder.rl_index_live.setVisibility(View.VISIBLE);
        holder.iv_news_icon.setVisibility(View.GONE);
        // A fresh inner adapter is built from this page's list on each bind, so a recycled holder
        // does not keep the previous page's classes.
        liveAdapter = new LiveClassRLAdapter(list);
        holder.rl_index_live.setAdapter(liveAdapter);
        holder.iv_news_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text and the code 141 tell this event apart from the news banner's event,
                // which uses 140.
                EventBus.getDefault().post(new EventBusBean("跳转课程",141));
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.banner_index_live, parent, false);
        return new ViewHolder(view);
    }

    public void refreshDatas(List<List<LiveClassItemBean>> list){
        // A null list is ignored and the current pages stay; an empty list clears them.
        if (list == null) {
            return;
        }
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(LiveItemClickListener mStateListener) {
        this.stateListener = mStateListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_index_live)
        RecyclerView rl_index_live;
        @BindView(R.id.iv_news_icon)
        ImageView iv_news_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two columns; this needs the context that onCreateHolder set just before.
            GridLayoutManager manager = new GridLayoutManager(context,2);
            rl_index_live.setLayoutManager(manager);
        }
    }

    public interface LiveItemClickListener {
        void onItemClick(View view, int position);
    }

}
