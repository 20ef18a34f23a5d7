/*
 * Shows integral records grouped into sections: each IntegralBean row shows its total and nests an
 * IntegralItemRLAdapter over the bean's data list. onCreateViewHolder stores the parent's context
 * before building the holder, and the holder uses that context to give the nested RecyclerView a
 * vertical layout and a divider. Every bind creates a fresh nested adapter, and setItems replaces
 * the outer list and redraws all rows.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.integral.IntegralBean;

import java.util.List;

public class IntegralRLAdapter extends RecyclerView.Adapter<IntegralRLAdapter.ViewHolder> {

    private List<IntegralBean> items;
    private IntegralBean currentItem;
    private Context context;

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public IntegralRLAdapter(List<IntegralBean> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before new ViewHolder below, because the holder's constructor reads this
        // field for its layout manager and divider.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_integral,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        currentItem=items.get(position);
        // Prefixing an empty string turns the value into a String, so setText shows it as text and
        // avoids the int overload, which reads its argument as a resource id.
        holder.tv_integral_num.setText(""+currentItem.getIntegralNum());

        // An empty data list hides the nested list; otherwise the list is shown with a new
        // adapter, so a reused row never keeps the previous section's entries.
        if(currentItem.getData().size() <= 0){
            holder.recyclerView.setVisibility(View.GONE);
        }else{
            holder.recyclerView.setVisibility(View.VISIBLE);
            IntegralItemRLAdapter adapter=new IntegralItemRLAdapter(currentItem.getData());
            holder.recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<IntegralBean> items) {
        this.items = items; // 更新数据集合
        notifyDataSetChanged(); // 通知适配器数据集已更改
    }

    public void setOnAdapterStateListener(OnItemClickListener listener){
        this.listener=listener;
    }
    
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_integral_num)
        TextView tv_integral_num;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);

            LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(manager);
            recyclerView.addItemDecoration(new com.unicom.libviews.RecyclerView.DividerDecoration(context, 0, 0,
                    R.color.tran2_line_color, 1));
        }
    }
}
