/*
 * Shows the options of one filter group as labels, marks selected ones with a different background
 * drawable, and reports the tapped option's position to one listener. Selection is read from each
 * option's isSelected at bind time, so a change shows only after the list is rebound, through
 * updateItems or a new adapter.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_classroom.ScreenTypeBean;

import java.util.List;

//首页筛选item子分类展示
public class ScreenTypeRLAdapter extends RecyclerView.Adapter<ScreenTypeRLAdapter.ViewHolder> {
    private Context context;
    private List<ScreenTypeBean.ChildBean> items ;

    private OnScreenTypeChildClickListener listener;
    private ScreenTypeBean.ChildBean currentChild;

    public ScreenTypeRLAdapter(List<ScreenTypeBean.ChildBean> items) {
        this.items = items;
    }

    //执行操作
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentChild = items.get(position);
        holder.tv_type.setText(currentChild.getTitle()+"");
        // Both branches set a background, so a rebound holder never keeps the previous option's
        // look.
        if (currentChild.isSelected()){
            holder.tv_type.setBackgroundResource(R.drawable.shape_daojiao_2_code);
        }else {
            holder.tv_type.setBackgroundResource(R.drawable.shape_daojiao_2_side);
        }
        holder.tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Only the index within this group is passed; ScreenRLAdapter adds the group's
                    // position.
                    listener.onItemClick(view, position);//进行事件回调
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_type_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * Swaps the list reference and redraws all options; a null list shows none.
     */
    public void updateItems(List<ScreenTypeBean.ChildBean> itemBeans) {
        this.items = itemBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * 子分类点击回调
     */
    public interface OnScreenTypeChildClickListener {
        void onItemClick(View v, int position);//进行事件处理
    }


    public void setOnAdapterStateListener(OnScreenTypeChildClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only for the same option
        // index.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
