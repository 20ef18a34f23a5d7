package com.caldaria.benben.adapter.mesage;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.message.ChatBean;
import com.caldaria.benben.bean.message.MessageBean;
import com.caldaria.benben.common.base.BaseModel;
import com.caldaria.benben.ui.message.MessageCommentActivity;
import com.caldaria.benben.ui.message.MessageSystemActivity;
import com.unicom.libviews.RecyclerView.DividerDecoration;

import java.util.List;

public class MessageRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private MessageHolder messageHolder;
    private ChatMessageHolder chatMessageHolder;
    private LayoutInflater inflater;
    private List<BaseModel> items;
    private ChatMessageRLAdapter chatMessageAdapter;
    public static final int TYPE_MESSAGE = 1;
    public static final int TYPE_CHAT = 2;
    private MessageBean messageBean;
    private ChatBean chatBean;

    public MessageRLAdapter(Context context, List<BaseModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof MessageBean) {
            return TYPE_MESSAGE;
        }
        if (items.get(position) instanceof ChatBean) {
            return TYPE_CHAT;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageHolder) {
            messageBean = (MessageBean) items.get(position);
            messageHolder = (MessageHolder) holder;
            messageHolder.iv_type_system.setBackgroundResource(R.drawable.message_system);
            messageHolder.tv_type_tip_system.setText("系统消息");
            if (messageBean.getSystem_num() > 0) {
                messageHolder.tv_message_num_system.setVisibility(View.VISIBLE);
                if (messageBean.getSystem_num() > 99) {
                    messageHolder.tv_message_num_system.setText("99+");
                } else {
                    messageHolder.tv_message_num_system.setText(String.valueOf(messageBean.getSystem_num()));
                }
            } else {
                messageHolder.tv_message_num_system.setVisibility(View.GONE);
            }

            messageHolder.iv_type_comment.setBackgroundResource(R.drawable.mesage_comment);
            messageHolder.tv_type_tip_comment.setText("评论消息");
            if (messageBean.getComment_num() > 0) {
                messageHolder.tv_message_num_comment.setVisibility(View.VISIBLE);
                if (messageBean.getComment_num() > 99) {
                    messageHolder.tv_message_num_comment.setText("99+");
                } else {
                    messageHolder.tv_message_num_comment.setText(String.valueOf(messageBean.getComment_num()));
                }
            } else {
                messageHolder.tv_message_num_comment.setVisibility(View.GONE);
            }

            messageHolder.ll_message_system.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MessageSystemActivity.class);
                    context.startActivity(intent);
                }
            });
            messageHolder.ll_message_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MessageCommentActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof ChatMessageHolder) {
            chatBean = (ChatBean) items.get(position);
            chatMessageHolder = (ChatMessageHolder) holder;
            chatMessageAdapter = (ChatMessageRLAdapter) chatMessageHolder.rv_chat_message.getAdapter();
            if (chatMessageAdapter == null) {
                chatMessageAdapter = new ChatMessageRLAdapter(chatBean.getChatItemBean());
                chatMessageHolder.rv_chat_message.setAdapter(chatMessageAdapter);
            } else {
                chatMessageAdapter.setItems(chatBean.getChatItemBean());
            }
        }

    }

    // 创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        if (viewType == TYPE_MESSAGE) {
            RecyclerView.ViewHolder holder = new MessageHolder(inflater.inflate(R.layout.item_message, parent, false));
            return holder;
        } else if (viewType == TYPE_CHAT) {
            RecyclerView.ViewHolder holder = new ChatMessageHolder(inflater.inflate(R.layout.item_chat_message, parent, false));
            return holder;
        }
        return null;
    }

    public void setData(List<BaseModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_tip_system)
        TextView tv_type_tip_system;
        @BindView(R.id.tv_message_num_system)
        TextView tv_message_num_system;
        @BindView(R.id.ll_message_system)
        LinearLayout ll_message_system;
        @BindView(R.id.iv_type_system)
        ImageView iv_type_system;
        @BindView(R.id.tv_type_tip_comment)
        TextView tv_type_tip_comment;
        @BindView(R.id.tv_message_num_comment)
        TextView tv_message_num_comment;
        @BindView(R.id.ll_message_comment)
        LinearLayout ll_message_comment;
        @BindView(R.id.iv_type_comment)
        ImageView iv_type_comment;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ChatMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_chat_message)
        RecyclerView rv_chat_message;

        public ChatMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(),
                    LinearLayoutManager.VERTICAL,
                    false);
            rv_chat_message.setLayoutManager(linearLayoutManager);
            rv_chat_message.addItemDecoration(new DividerDecoration(
                        itemView.getContext(), 0, 0,
                        R.color.tran2_line_color,
                        1));
        }
    }
}
