/*
 * Shows news as banner pages, each page being one list of news items laid out in a vertical
 * RecyclerView. onCreateHolder records the parent's context before building the holder, because
 * the holder's constructor needs it for the layout manager. Taps on an inner item are passed to
 * the registered NewsItemClickListener along with the page position. refreshDatas swaps the whole
 * page list.
 */
package com.caldaria.benben.adapter.home_index;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.ui.login.LoginActivity;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

 class HomeIndexBannerNewsAdapter extends BannerAdapter<List<IndexNewsItemBean>, HomeIndexBannerNewsAdapter.ViewHolder> {


    private NewsItemClickListener stateListener;
    /**
     * Set from the parent in onCreateHolder and null until the first holder is created, so
     * ViewHolder and startLoginActivity rely on that having run first.
     */
    private Context context;
    private UserInfoBean userInfo;
    public HomeIndexBannerNewsAdapter(List<List<IndexNewsItemBean>> dataList) {
        super(dataList);
    }


    @Override
    public void onBindView(ViewHolder holder, List<IndexNewsItemBean> list, final int position, int size) {
        holder.rl_index_news.setVisibility(View.VISIBLE);
        holder.iv_news_icon.setVisibility(View.GONE);
        IndexNewsRLAdapter adapter = new IndexNewsRLAdapter(list);
        holder.rl_index_news.setAdapter(adapter);
        adapter.setOnAdapterStateListener(new IndexNewsRLAdapter.IndexNewsItemClickListener() {
            @Override
            public void onItemClick(View view, int listitemposition) {
                // Checked at click time, so a listener set after binding still receives clicks.
                if (stateListener != null) {
                    stateListener.onItemClick(view,position,listitemposition);
                }
            }
        });
        holder.iv_news_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts on the default bus; receivers tell this event apart by its text and the
                // code 140.
                EventBus.getDefault().post(new EventBusBean("跳转资讯",140));
            }
        });
    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.banner_index_news, parent, false);
        return new ViewHolder(view);
    }

    public void refreshDatas(List<List<IndexNewsItemBean>> list){
        // Empties, then refills, the BannerAdapter's own list and redraws every page; an empty
        // list leaves the banner with no pages.
        mDatas.clear();
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(NewsItemClickListener mStateListener) {
        this.stateListener = mStateListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_index_news)
        RecyclerView rl_index_news;
        @BindView(R.id.iv_news_icon)
        CustomRoundAngleImageView iv_news_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Uses the context field that onCreateHolder sets just before this constructor runs.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(RecyclerView.VERTICAL);
            rl_index_news.setLayoutManager(manager);
        }
    }

    /**
     * position is the banner page, and listitemposition is the index within that page's list.
     */
    public interface NewsItemClickListener {
        void onItemClick(View view,int position, int listitemposition);
    }

    private void startLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
