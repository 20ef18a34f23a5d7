/*
 * Lists home-page subjects and shows at most the first five items of its list, even when more are
 * supplied. Binding sets each subject's title and icon and treats a null item as blank. Tapping a
 * row opens CourseDetailActivity with the subject's title under "name" and its aid under "aid".
 * setItems replaces the list and redraws all rows, and the context for images and navigation is
 * taken when a holder is created.
 */
package com.caldaria.benben.adapter.home_index;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.IndexSubjectItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.ui.home_course.CourseDetailActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.List;

/**
 * 功能描述：首页科目的列表适配器（最多显示5项）
 */

public class IndexSubjectRLAdapter extends RecyclerView.Adapter<IndexSubjectRLAdapter.ViewHolder> {

    /**
     * May hold null entries; binding and clicks check each entry before use.
     */
    private List<IndexSubjectItemBean> items;
    private Context context;
    private IndexSubjectItemClickListener listener;
    private UserInfoBean userInfo;

    private IndexSubjectItemBean currentItem;

    public IndexSubjectRLAdapter(List<IndexSubjectItemBean> items){
        this.items = items;
    }

    private void startLoginActivity(){
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each position becomes its own view type, so holders are only recycled for the same position.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    @NonNull
    @Override
    public IndexSubjectRLAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        // Stored for use by binds and click handlers, which run after at least one holder exists.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_subject, viewGroup, false);
        return new IndexSubjectRLAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  IndexSubjectRLAdapter.ViewHolder viewHolder, final int position) {
        // A null entry is allowed: the branches below show an empty title and load an empty image
        // path for it.
        currentItem = items.get(position);

        if(currentItem!=null){
            viewHolder.tv_subject_name.setText(currentItem.getTitle());
        }else{
            viewHolder.tv_subject_name.setText("");
        }

        GlideImageLoader.loadWithPlaceholder(context,currentItem==null?"":currentItem.getIcon_text(),viewHolder.iv_subject);

        viewHolder.ll_subject_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at tap time from the current list at the bound position,
                // and a null entry makes the tap do nothing.
                if (items.get(position) == null) return;
                Intent intent = new Intent(context, CourseDetailActivity.class);
                intent.putExtra("name",items.get(position).getTitle());
                // aid is passed as a String through String.valueOf, so the detail screen reads it
                // as a string extra.
                intent.putExtra("aid",String.valueOf(items.get(position).getAid()));
                context.startActivity(intent);
            }
        });

    }


    /**
     * 方法描述：设置该adapter的列表数据源
     */
    public void setItems(List<IndexSubjectItemBean> strings) {
        this.items = strings;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Caps the row count at five: a list of 8 shows 5 rows, a list of 3 shows 3, and a null
        // list shows 0.
        return items==null?0:(items.size()<5?items.size():5);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_subject_item)
        LinearLayout ll_subject_item;

        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;

        @BindView(R.id.iv_subject)
        CustomRoundAngleImageView iv_subject;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface IndexSubjectItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 方法描述：设置监听
     */
    public void setOnAdapterStateListener(IndexSubjectItemClickListener listener) {
        this.listener = listener;
    }
}
