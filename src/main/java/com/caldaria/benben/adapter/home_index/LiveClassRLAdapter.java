/*
 * Shows live classes as rows with a title, a time, a browse count and the first cover image.
 * Tapping a row opens LiveCourseDetailActivity with the item's aid. Half a second later, on the
 * main handler, it adds one to that item's browse count and redraws through setItems. setItems
 * also replaces the list and redraws everything, and the context for images and navigation comes
 * from the parent in onCreateViewHolder. LiveClassPageRLAdapter uses this adapter as the inner
 * list of each page.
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
import com.caldaria.benben.bean.home_classroom.LiveClassItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.ui.home_index.LiveCourseDetailActivity;

import java.util.List;

/**
 * 功能描述：直播课的列表适配器
 */

public class LiveClassRLAdapter extends RecyclerView.Adapter<LiveClassRLAdapter.ViewHolder> {

    private List<LiveClassItemBean> items;
    private Context context;
    private LiveClassItemClickListener listener;
    private UserInfoBean userInfo;

    /**
     * Holds only the item of the latest bind; click handlers look up their own entry by position.
     */
    private LiveClassItemBean currentItem;

    public LiveClassRLAdapter(List<LiveClassItemBean> items){
        this.items = items;
    }


    /**
     * Each position gets its own view type, so holders are only reused for that same position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    @NonNull
    @Override
    public LiveClassRLAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_liveclass, viewGroup, false);
        return new LiveClassRLAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  LiveClassRLAdapter.ViewHolder viewHolder, final int position) {
        currentItem = items.get(position);

        viewHolder.tv_live_class_name.setText(currentItem.getTitle()==null?"":currentItem.getTitle());
        // create_time is shown in full here, unlike the news rows, which cut it to ten characters.
        viewHolder.tv_live_time.setText(currentItem.getCreate_time()==null?"":currentItem.getCreate_time());
        viewHolder.tv_look_num.setText(String.valueOf(currentItem.getBrowse_num()));

        // image_text is a list here and only its first entry is loaded; a null or empty list loads
        // an empty path instead.
        if(currentItem.getImage_text()!=null && currentItem.getImage_text().size()>0)
        {
            Logger.logInfo("直播课：" + currentItem.getImage_text().get(0));

            GlideImageLoader.loadWithPlaceholder(context,currentItem.getImage_text().get(0),viewHolder.iv_live_class);
        }else{

            GlideImageLoader.loadWithPlaceholder(context,"",viewHolder.iv_live_class);
        }

        viewHolder.ll_live_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LiveCourseDetailActivity.class);
                intent.putExtra("aid",String.valueOf(items.get(position).getAid()));
                context.startActivity(intent);

                // The count is changed on the list entry itself, so anyone holding the same list
                // sees the new value. Calling setItems with the same list only triggers a full
                // redraw.
                MyApp.getMainHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        items.get(position).setBrowse_num(items.get(position).getBrowse_num()+1);
                        setItems(items);
                    }
                },500);
            }
        });

    }


    /**
     * 方法描述：设置该adapter的列表数据源
     */
    public void setItems(List<LiveClassItemBean> strings) {
        // Replaces the list reference and redraws all rows; a null list shows zero rows.
        this.items = strings;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * The field names match the ids assigned in the ViewBinding class, which ButterKnife.bind
     * fills during construction.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_live_class)
        LinearLayout ll_live_class;

        @BindView(R.id.iv_live_class)
        ImageView iv_live_class;

        @BindView(R.id.tv_live_class_name)
        TextView tv_live_class_name;

        @BindView(R.id.iv_look_num)
        ImageView iv_look_num;

        @BindView(R.id.tv_look_num)
        TextView tv_look_num;

        @BindView(R.id.tv_live_time)
        TextView tv_live_time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface LiveClassItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 方法描述：设置监听
     */
    public void setOnAdapterStateListener(LiveClassItemClickListener listener) {
        this.listener = listener;
    }
}
