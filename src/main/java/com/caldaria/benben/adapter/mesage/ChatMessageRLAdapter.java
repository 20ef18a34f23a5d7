/*
 * Shows a list of ChatItemBean rows using the item_message_chat layout and reports taps on a row
 * to an optional listener. onCreateViewHolder inflates a row and records the parent's Context, and
 * ViewHolder fills its view fields through ButterKnife. onBindViewHolder reads the item at the
 * bound position and wires the row container's click to OnItemClickListener with that position.
 * setItems replaces the backing list and redraws every row, and a null list shows no rows.
 */
package com.caldaria.benben.adapter.mesage;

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
import com.caldaria.benben.bean.message.ChatItemBean;

import java.util.List;

public class ChatMessageRLAdapter extends RecyclerView.Adapter<ChatMessageRLAdapter.ViewHolder> {

    private Context context;
    private List<ChatItemBean> items;
    private ChatItemBean currentItem;
    private OnItemClickListener listener;

    public ChatMessageRLAdapter(List<ChatItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       // items.get throws if position is past the end of the list, so the list must not shrink
       // without a following setItems call.
       currentItem=items.get(position);
        holder.ll_message_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setOnAdapterStateListener is called, or after it is given null,
                // are ignored.
                if (listener!=null){
                    // position is the value captured when the row was bound, so the listener
                    // receives the index the row had at its last bind.
                    listener.onItemClick(v,position);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_chat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ChatItemBean> urls) {
        items = urls;
        // notifyDataSetChanged makes RecyclerView rebind all visible rows from the new list;
        // passing null empties the view.
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnItemClickListener listeners) {
        this.listener = listeners;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_message_chat)
        LinearLayout ll_message_chat;
        @BindView(R.id.iv_chat_head)
        ImageView iv_chat_head;
        @BindView(R.id.tv_contacts_name)
        TextView tv_contacts_name;
        @BindView(R.id.tv_chat_time)
        TextView tv_chat_time;
        @BindView(R.id.tv_message_tip)
        TextView tv_message_tip;
        @BindView(R.id.tv_message_num)
        TextView tv_message_num;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position and creates a new holder for each new position.
        return position;
    }

    /**
     * 定义事件回调接口
     */
    public interface OnItemClickListener {
        /**
         * 点击事件
         * @param view
         * @param position 索引
         */
        void onItemClick(View view, int position);
    }
}
