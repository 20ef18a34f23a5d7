/*
 * Lists the filter groups, each showing its title and a horizontal strip of options served by its
 * own ScreenTypeRLAdapter. A tap on an option becomes a callback carrying both the group's
 * position and the option's position. The ViewHolder constructor reads the Context captured in
 * onCreateViewHolder to build its layout manager, so that field must be assigned before the holder
 * is created.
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
import com.unicom.libviews.RecyclerView.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

//首页筛选条件item展示
public class ScreenRLAdapter extends RecyclerView.Adapter<ScreenRLAdapter.ViewHolder> {
    private Context context;
    private List<ScreenTypeBean> items ;

    private OnScreenTypeClickListener listener;
    private ScreenTypeBean currentType;
    private ScreenTypeRLAdapter typeAdapter;

    public ScreenRLAdapter(List<ScreenTypeBean> items) {
        this.items = items;
    }
    //执行操作
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Has no null check: bind only runs when getItemCount reports rows, which happens only for
        // a non-null list.
        currentType = items.get(position);
        // Concatenating with an empty string shows a null title as the word null.
        holder.tv_type_name.setText(currentType.getTitle()+"");
        // A new options adapter is built on every bind, so a rebound group always shows its
        // current child list and selection state.
        typeAdapter = new ScreenTypeRLAdapter(currentType.getChild());
        holder.recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnAdapterStateListener(new ScreenTypeRLAdapter.OnScreenTypeChildClickListener() {
            @Override
            public void onItemClick(View v, int childPosition) {
                if (listener != null) {
                    // position is the group's position captured at this bind; the options adapter
                    // supplies childPosition.
                    listener.onItemClick(v, position,childPosition);//进行事件回调
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_screen_type, parent, false);

        return new ViewHolder(view);
    }

    public void updateItems(List<ScreenTypeBean> itemBeans) {
        this.items = itemBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    /**
     * 筛选条件点击回调
     */
    public interface OnScreenTypeClickListener {
        void onItemClick(View v, int groupPosition, int childPosition);//进行事件处理
    }


    public void setOnAdapterStateListener(OnScreenTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so holders are not shared
        // between groups.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tv_type_name;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(context,RecyclerViewNoBugLinearLayoutManager.HORIZONTAL,false);
            recyclerView.setLayoutManager(manager);
        }
    }
}
