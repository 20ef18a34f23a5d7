/*
 * Lists tasks from GoldenItemBean objects. Each row shows a title, a price, a start-end time
 * range, a day count, a per-person count, requirement text and done-over-total counts. A state
 * label appears only for confirmed items. Taps on the row's order button go to a listener with the
 * row position. The Context comes from onCreateViewHolder, and updateData replaces the list
 * wholesale.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.GoldenItemBean;
import com.unicom.libviews.TextView.JustifyTextView;

import java.util.List;

public class GoldenListRLAdapter extends RecyclerView.Adapter<GoldenListRLAdapter.ViewHolder> {
    private List<GoldenItemBean> items;
    private GoldenItemBean currentItem;
    private Context context;

    public GoldenListRLAdapter(List<GoldenItemBean> items) {
        this.items = items;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentItem = items.get(position);
        holder.tv_title.setText(currentItem.getTitle() + "");
        holder.tv_order_money.setText(currentItem.getPrice() + "");
        // Every hyphen in both times becomes a dot and a single hyphen joins them, so a start of
        // "1-2" and an end of "3-4" display as "1.2-3.4".
        holder.tv_receiving_orders_time.setText(currentItem.getStart_time().replace("-", ".") + "-" + currentItem.getEnd_time().replace("-", "."));
        holder.tv_do_task_time.setText("平台同意您接单后" +currentItem.getDay()+"天");
        holder.tv_task_num.setText(currentItem.getNum()+"个/人");
        holder.tv_task_requirement.setText(currentItem.getRequirement() + "");
        // Shows already_num over tot_num; for example, 3 and 10 give "任务数：3/10".
        holder.tv_task_work_num.setText("任务数：" + currentItem.getAlready_num() + "/" + currentItem.getTot_num());
        // is_confirm is checked for null before the comparison, so only a value of exactly 1 shows
        // the state label. Null or any other value hides it, which also resets a rebound row.
        if (currentItem.getIs_confirm()!= null && 1 == currentItem.getIs_confirm())
            holder.tv_task_state.setVisibility(View.VISIBLE);
        else
            holder.tv_task_state.setVisibility(View.GONE);

        // Only the order button reports clicks; the handler reads the listener at click time and
        // passes the bound position.
        holder.tv_receiving_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_golden_list, parent, false);
        return new ViewHolder(view);
    }

    public void updateData(List<GoldenItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_receiving_orders)
        TextView tv_receiving_orders;
        @BindView(R.id.tv_task_work_num)
        TextView tv_task_work_num;
        @BindView(R.id.tv_task_requirement)
        JustifyTextView tv_task_requirement;
        @BindView(R.id.tv_task_num)
        TextView tv_task_num;
        @BindView(R.id.tv_do_task_time)
        TextView tv_do_task_time;
        @BindView(R.id.tv_receiving_orders_time)
        TextView tv_receiving_orders_time;
        @BindView(R.id.tv_order_money)
        TextView tv_order_money;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_task_state)
        TextView tv_task_state;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Each position is its own view type, so a holder stays with one position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface OnGoldenItemClickListener {
        //点击事件
        void onItemClick(View view, int position);
    }

    private OnGoldenItemClickListener listener;

    //设置adapter状态改变的监听器
    public void setOnAdapterStateListener(OnGoldenItemClickListener listener) {
        this.listener = listener;
    }

}
