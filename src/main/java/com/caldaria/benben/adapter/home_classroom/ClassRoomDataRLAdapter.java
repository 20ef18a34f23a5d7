/*
 * Shows a row of classroom entries, each with an image loaded through GlideImageLoader and a name,
 * and reports a tap on an entry to one registered listener with the entry's position. The list
 * comes from the constructor or from updateItems, which swaps the reference and redraws
 * everything. The Context used for image loading is captured from the parent in
 * onCreateViewHolder, so it is set before any holder this adapter creates is bound.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_classroom.ClassRoomItemBean;
import com.caldaria.benben.common.image.loader.GlideImageLoader;

import java.util.List;

//首页课堂数据item展示
public class ClassRoomDataRLAdapter extends RecyclerView.Adapter<ClassRoomDataRLAdapter.ViewHolder> {
    private List<ClassRoomItemBean> items ;
    private OnClassRoomItemClickListener listener;//item点击事件
    private ClassRoomItemBean currentBean;
    private Context context;

    public ClassRoomDataRLAdapter(List<ClassRoomItemBean> items) {
        this.items = items;
    }

    //执行操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Skips binding when the list is null or has no entry at position, so the holder keeps
        // whatever it showed before.
        if (items != null && items.size() > position) {
            currentBean = items.get(position);
            GlideImageLoader.loadWithPlaceholder(context, currentBean.getAvatar_text(), holder.iv_class_room);
            // A null name is shown as empty text rather than the word null.
            holder.tv_class_room_name.setText(currentBean.getName()==null?"":currentBean.getName());

            holder.ll_class_room_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // position is the one captured at bind time; updateItems redraws every
                        // row, so listeners are set again with current positions.
                        listener.onItemClick(view, position);//进行事件回调
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_classroom_item, parent, false);

        return new ViewHolder(view);
    }

    public void updateItems(List<ClassRoomItemBean> itemBeans) {
        this.items = itemBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * item点击回调
     */
    public interface OnClassRoomItemClickListener {
        void onItemClick(View v, int position);//进行事件处理
    }


    public void setOnAdapterStateListener(OnClassRoomItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives each position its own type, so a holder is
        // only reused for the same position.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_class_room_item)
        LinearLayout ll_class_room_item;
        @BindView(R.id.iv_class_room)
        ImageView iv_class_room;
        @BindView(R.id.tv_class_room_name)
        TextView tv_class_room_name;
        @BindView(R.id.ll_look_class_room)
        LinearLayout ll_look_class_room;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
