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
import com.caldaria.benben.bean.message.MessageCommentItemBean;

import java.util.List;

public class SystemMessageRLAdapter extends RecyclerView.Adapter<SystemMessageRLAdapter.ViewHolder> {
    private List<MessageCommentItemBean> items;
    private Context context;
    private MessageCommentItemBean currentBean;
    private OnItemClickListener listener;

    public SystemMessageRLAdapter(List<MessageCommentItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        currentBean = items.get(position);
        holder.ll_before_article.setOnClickListener(new View.OnClickListener() {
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
        // 创建新View，被LayoutManager所用
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public void setData(List<MessageCommentItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    /**
     * 定义RecyclerView选项单击事件的回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * 设置点击事件回调
     */
    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_comment_head)
        LinearLayout ll_comment_head;
        @BindView(R.id.iv_comment_icon)
        ImageView iv_comment_icon;
        @BindView(R.id.tv_comment_name)
        TextView tv_comment_name;
        @BindView(R.id.tv_comment_time)
        TextView tv_comment_time;
        @BindView(R.id.tv_reply_tip)
        TextView tv_reply_tip;
        @BindView(R.id.tv_reply_content)
        TextView tv_reply_content;
        @BindView(R.id.tv_before_comment)
        TextView tv_before_comment;
        @BindView(R.id.ll_before_article)
        LinearLayout ll_before_article;
        @BindView(R.id.iv_before_article)
        ImageView iv_before_article;
        @BindView(R.id.tv_before_article_title)
        TextView tv_before_article_title;
        @BindView(R.id.tv_before_article_tip)
        TextView tv_before_article_tip;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
