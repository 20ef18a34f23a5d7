/*
 * Shows home-page news items in a RecyclerView, one row per IndexNewsItemBean in the items list,
 * whose size drives getItemCount. setItems replaces that list and redraws every row. Each bind
 * fills the row's text and images and attaches click handlers. Tapping the row opens
 * NewsDetailActivity with the item's aid and, half a second later, raises the local browse count
 * and redraws. Tapping any of the three thumbs-up views passes the view and position to the
 * listener set through setOnAdapterStateListener. The context used for images and navigation is
 * taken from the parent when a holder is created.
 */
package com.caldaria.benben.adapter.home_index;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.ui.login.LoginActivity;
import com.caldaria.benben.ui.news.NewsDetailActivity;

import java.util.List;

/**
 * 首页新闻的列表适配器
 *
 */

public class IndexNewsRLAdapter extends RecyclerView.Adapter<IndexNewsRLAdapter.ViewHolder> {

    private List<IndexNewsItemBean> items;
    private Context context;
    private IndexNewsItemClickListener listener;
    private UserInfoBean userInfo;

    /**
     * Holds only the item of the most recent bind; the click handlers read items.get(position)
     * instead, so each one refers to its own row's entry.
     */
    private IndexNewsItemBean currentItem;

    public IndexNewsRLAdapter(List<IndexNewsItemBean> items){
        this.items = items;
    }

    private void startLoginActivity(){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Returning the position as the view type gives every position its own type, so RecyclerView
     * reuses a holder only for the same position; for example, a holder made for position 3 is
     * never rebound to position 4.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    @NonNull
    @Override
    public IndexNewsRLAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        // The context is stored for later binds and clicks, so onBindViewHolder relies on this
        // having run at least once before it.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_news, viewGroup, false);
        return new IndexNewsRLAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  IndexNewsRLAdapter.ViewHolder viewHolder, final int position) {
        currentItem = items.get(position);

        GlideImageLoader.loadWithPlaceholder(context,currentItem.getImage_text(),viewHolder.iv_news_icon);
        viewHolder.tv_news_name.setText(currentItem.getTitle()==null?"":currentItem.getTitle());
        viewHolder.tv_news_introduction.setText(currentItem.getDesc()==null?"":currentItem.getDesc());
        // Only the first ten characters of create_time are shown; for example, a 'yyyy-MM-dd
        // HH:mm:ss' value keeps just its 'yyyy-MM-dd' part. A non-null string shorter than ten
        // characters makes substring throw.
        viewHolder.tv_news_time.setText(currentItem.getCreate_time()!=null?currentItem.getCreate_time().substring(0,10):"");
        viewHolder.tv_look_num.setText(String.valueOf(currentItem.getBrowse_num()));
        viewHolder.tv_thumb_up.setText(String.valueOf(currentItem.getPraise_num()));

        // Only is_praise equal to 1 shows the filled thumbs-up icon; any other value shows the
        // normal one.
        if(currentItem.getIs_praise()==1){
            GlideImageLoader.loadResource(context,R.drawable.thumbs_up_had,viewHolder.iv_thumb_up);
        }else{
            GlideImageLoader.loadResource(context,R.drawable.thumbs_up_normal,viewHolder.iv_thumb_up);
        }


        viewHolder.ll_news_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewsDetailActivity.class);
                intent.putExtra("aid",String.valueOf(items.get(position).getAid()));
                context.startActivity(intent);

                // The browse count is raised on the list entry 500 ms after the detail screen is
                // started, on the main handler, and then every row is redrawn. The position is the
                // one captured at bind time, so the entry at that index in the current list is the
                // one incremented.
                MyApp.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        items.get(position).setBrowse_num(items.get(position).getBrowse_num()+1);
                        notifyDataSetChanged();
                    }
                },500);
            }
        });

        // All three thumbs-up views report to the same listener with the tapped view and the bound
        // position. With no listener set, taps do nothing, and the adapter itself does not change
        // any praise state.
        viewHolder.iv_thumb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });

        viewHolder.tv_thumb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });

        viewHolder.view_thumb_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemClick(v,position);
                }
            }
        });

    }


    /**
     * 方法描述：设置该adapter的列表数据源
     */
    public void setItems(List<IndexNewsItemBean> strings) {
        // Replaces the list reference and redraws every row; a null list is accepted and shows
        // zero rows through getItemCount.
        this.items = strings;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * The field names match the ids looked up in the ViewBinding class, which ButterKnife.bind
     * fills in during construction.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_news_item)
        LinearLayout ll_news_item;

        @BindView(R.id.iv_news_icon)
        ImageView iv_news_icon;

        @BindView(R.id.tv_news_name)
        TextView tv_news_name;

        @BindView(R.id.tv_news_introduction)
        TextView tv_news_introduction;

        @BindView(R.id.tv_news_time)
        TextView tv_news_time;

        @BindView(R.id.tv_look_num)
        TextView tv_look_num;

        @BindView(R.id.tv_thumb_up)
        TextView tv_thumb_up;

        @BindView(R.id.iv_thumb_up)
        ImageView iv_thumb_up;

        @BindView(R.id.iv_look_num)
        ImageView iv_look_num;

        @BindView(R.id.view_thumb_up)
        View view_thumb_up;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped thumbs-up view and the row position it was bound to.
     */
    public interface IndexNewsItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 方法描述：设置监听
     */
    public void setOnAdapterStateListener(IndexNewsItemClickListener listener) {
        this.listener = listener;
    }
}
