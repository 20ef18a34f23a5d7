/*
 * Shows comment-reply rows from MessageCommentItemBean data in the item_comment layout. Each row
 * shows the commenter's avatar, name and time, the reply, the earlier comment, and a card for the
 * article with its image, title and description. onCreateViewHolder inflates the row and stores
 * the parent's Context. onBindViewHolder then uses that Context for image loading and for starting
 * NewsDetailActivity when the article card is tapped. setItems replaces the list and redraws all
 * rows.
 */
package com.caldaria.benben.adapter.mesage;

import android.content.Context;
import android.content.Intent;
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
import com.caldaria.benben.common.image.loader.GlideImageLoader;
import com.caldaria.benben.ui.news.NewsDetailActivity;
import com.unicom.libviews.ImageView.CustomRoundAngleImageView;

import java.util.List;

public class CommentMessageRLAdapter extends RecyclerView.Adapter<CommentMessageRLAdapter.ViewHolder> {

    private Context context;
    private List<MessageCommentItemBean> items;
    private MessageCommentItemBean currentItem;
    private OnItemClickListener listener;

    public CommentMessageRLAdapter(List<MessageCommentItemBean> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
       // The list must still hold an item at position, otherwise items.get throws.
       currentItem=items.get(position);
        // Both images are loaded with the Context captured in onCreateViewHolder, which
        // RecyclerView always runs before binding a new holder.
        GlideImageLoader.loadAvatar(context,currentItem.getAvatar(), holder.iv_comment_icon);
        // Each text field falls back to an empty string when the bean returns null for it.
        holder.tv_comment_name.setText(currentItem.getUser_nickname()==null?"":currentItem.getUser_nickname());
        holder.tv_comment_time.setText(currentItem.getTime()==null?"":currentItem.getTime());
        holder.tv_reply_content.setText(currentItem.getBack_content()==null?"":currentItem.getBack_content());
        holder.tv_before_comment.setText(currentItem.getContent()==null?"":currentItem.getContent());
        holder.tv_before_article_title.setText(currentItem.getTitle()==null?"":currentItem.getTitle());
        GlideImageLoader.loadWithPlaceholder(context,currentItem.getImage(),holder.iv_before_article);
        holder.tv_before_article_tip.setText(currentItem.getDesc()==null?"":currentItem.getDesc());
        holder.ll_before_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the article card opens NewsDetailActivity for the article this comment
                // belongs to.
                Intent intent=new Intent(context, NewsDetailActivity.class);
                // The title id is read from items at tap time using the bound position and sent as
                // a string, so an id of 42 becomes the "aid" extra "42".
                intent.putExtra("aid",String.valueOf(items.get(position).getTitle_id()));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<MessageCommentItemBean> urls) {
        items = urls;
        // notifyDataSetChanged rebinds every visible row from the new list.
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnItemClickListener listeners) {
        this.listener = listeners;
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
        CustomRoundAngleImageView iv_before_article;
        @BindView(R.id.tv_before_article_title)
        TextView tv_before_article_title;
        @BindView(R.id.tv_before_article_tip)
        TextView tv_before_article_tip;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills all eleven annotated fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each row its own type, so a holder is only
        // reused for the same position.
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
