/*
 * Shows a list of integral change records, one row per IntegralItemBean. onCreateViewHolder
 * inflates the row and ButterKnife fills its views. onBindViewHolder then writes the signed
 * amount, remark and time, and colours the amount by change type. A click on the row is passed
 * with its position to the listener set through setOnAdapterStateListener, and setItems swaps the
 * list and redraws every row. IntegralRLAdapter builds one of these for each nested list.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.integral.IntegralItemBean;
import com.unicom.libcommon.util.ColorUtils;

import java.util.List;

public class IntegralItemRLAdapter extends RecyclerView.Adapter<IntegralItemRLAdapter.ViewHolder> {

    private List<IntegralItemBean> items;
    /**
     * Overwritten on every bind, so it holds the last bound item and only means anything inside
     * onBindViewHolder.
     */
    private IntegralItemBean currentItem;
    private Context context;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public IntegralItemRLAdapter(List<IntegralItemBean> items){
        this.items=items;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_integral_type,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        currentItem=items.get(position);
        StringBuffer buffer=new StringBuffer();
        // Change type 2 gets a plus sign and the code_tip colour; every other value, including 0,
        // gets a minus sign and white. For type 2 with a score of 30, the amount reads "+  ", then
        // the ren_min_bi string, then 30.
        if (currentItem.getChange_type() == 2) {
            buffer.append("+  ");
            buffer.append(ColorUtils.getString(R.string.ren_min_bi));
            buffer.append(currentItem.getChange_score());
            holder.tv_integral_tip.setText(currentItem.getRemark()!=null?currentItem.getRemark():"");
            holder.tv_integral_time.setText(currentItem.getCreate_time());
            holder.tv_integral_num.setTextColor(ColorUtils.getColor(R.color.code_tip));
        }else {
            buffer.append("-  ");
            buffer.append(ColorUtils.getString(R.string.ren_min_bi));
            buffer.append(currentItem.getChange_score());
            holder.tv_integral_tip.setText(currentItem.getRemark()!=null?currentItem.getRemark():"");
            holder.tv_integral_time.setText(currentItem.getCreate_time());
            holder.tv_integral_num.setTextColor(ColorUtils.getColor(R.color.white));
        }

        holder.tv_integral_num.setText(buffer.toString());
        holder.rl_integral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click does nothing; the position passed is the one
                // captured when the row was bound.
                if (listener != null) {
                    listener.onItemClick(view, position); // 传递点击事件和位置给监听器
                }
            }
        });
    }

    public void setItems(List<IntegralItemBean> items) {
        this.items = items; // 更新数据集合
        notifyDataSetChanged(); // 通知适配器数据集已更改
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so after setItems(null) there are no rows and
        // onBindViewHolder is never asked for one.
        return items == null ? 0 : items.size();
    }

    public void setOnAdapterStateListener(OnItemClickListener listener){
        this.listener=listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_integral_tip)
        TextView tv_integral_tip;
        @BindView(R.id.tv_integral_time)
        TextView tv_integral_time;
        @BindView(R.id.tv_integral_num)
        TextView tv_integral_num;
        @BindView(R.id.rl_integral)
        RelativeLayout rl_integral;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
