package com.caldaria.benben.adapter.mesage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.caldaria.benben.R;
import com.caldaria.benben.bean.message.MessageSystemItemBean;
import com.caldaria.benben.ui.home_mine.mytask.MyTaskActivity;
import com.caldaria.benben.ui.message.MessageMassActivity;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libviews.TextView.JustifyTextView;

import java.util.List;

public class MessageSystemRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private MessageImageHolder imageHolder;
    private LayoutInflater inflater;
    private List<MessageSystemItemBean> items;
    private MessageSystemItemBean currentBean;
    private OnItemClickListener listener;

    public MessageSystemRLAdapter(Context context, List<MessageSystemItemBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        currentBean = items.get(position);
        imageHolder = (MessageImageHolder) holder;
        imageHolder.tv_image_title.setText(currentBean.getTitle() == null ? "" : currentBean.getTitle());
        imageHolder.tv_image_tip.setText(currentBean.getDesc() == null ? "" : currentBean.getDesc());
        imageHolder.tv_message_time.setText(currentBean.getCreate_time() == null ? "" : currentBean.getCreate_time());
        if (!TextUtils.isEmpty(currentBean.getPic())) {
            imageHolder.iv_image.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions()
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .error(R.drawable.shape_daojiao_gray_4)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .transform(new RoundedCorners(ColorUtils.dpToPx(4)));
            Glide
                    .with(context)
                    .load(currentBean.getPic())
                    .apply(options)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageHolder.iv_image);
        } else {
            imageHolder.iv_image.setVisibility(View.GONE);
        }
        imageHolder.ll_message_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.get(position).getMessage_type() == 1) {
                    Intent intent = new Intent(context, MessageMassActivity.class);
                    intent.putExtra("aid", String.valueOf(items.get(position).getAid()));
                    context.startActivity(intent);
                } else if (items.get(position).getMessage_type() == 2) {
                    Intent intent = new Intent(context, MyTaskActivity.class);
                    intent.putExtra("aid", String.valueOf(items.get(position).getAid()));
                    context.startActivity(intent);
                } else if (items.get(position).getMessage_type() == 3) {
                    Intent intent = new Intent(context, MessageMassActivity.class);
                    intent.putExtra("aid", String.valueOf(items.get(position).getAid()));
                    context.startActivity(intent);
                }
            }
        });
    }

    // 创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = new MessageImageHolder(inflater.inflate(R.layout.item_message_system_image, parent, false));
        return holder;
    }

    public void setData(List<MessageSystemItemBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    class MessageImageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_message_image)
        LinearLayout ll_message_image;
        @BindView(R.id.tv_message_time)
        TextView tv_message_time;
        @BindView(R.id.tv_image_title)
        TextView tv_image_title;
        @BindView(R.id.tv_image_tip)
        JustifyTextView tv_image_tip;
        @BindView(R.id.iv_image)
        ImageView iv_image;


        public MessageImageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 点击事件
     */
    public void setOnAdapterStateListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
