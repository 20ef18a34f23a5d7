/*
 * Lists ways to contact support, one row per ContactServiceBean showing its nickname and username
 * with an icon chosen by row position. Row taps go to an OnContactClickListener with that
 * position. Icons depend on position rather than bean content, so the order of the list passed in
 * decides which icon each entry gets.
 */
package com.caldaria.benben.adapter.home_mine;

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
import com.caldaria.benben.bean.home_mine.ContactServiceBean;

import java.util.List;

/**
 * description: 联系客服列表
 */
public class ContactServiceRLAdapter extends RecyclerView.Adapter<ContactServiceRLAdapter.ViewHolder> {
    private List<ContactServiceBean> dataList;
    private OnContactClickListener listener;
    /**
     * Holds only the last bound bean; each bind replaces it.
     */
    private ContactServiceBean contactBean;
    private Context context;
    public ContactServiceRLAdapter(List<ContactServiceBean> masterItemBeans) {
        dataList = masterItemBeans;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_contact_method)
        TextView tv_contact_method;
        @BindView(R.id.iv_contact_method)
        ImageView iv_contact_method;
        @BindView(R.id.ll_contact_method)
        LinearLayout ll_contact_method;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 获取RecyclerView的Context，可以从Context里面获取到LayoutInflater
        context = parent.getContext();
        // 获取LayoutInflater对象
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // 通过LayoutInflater实例化布局
        View view = layoutInflater.inflate(R.layout.item_contact_service,
                parent, false);
        // 实例化ViewHolder对象
        ViewHolder viewHolder = new ViewHolder(view);
        // 返回ViewHolder对象
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        contactBean = dataList.get(position);
        // Example: nickname A and username 123 display as A：123, joined by a full-width colon.
        holder.tv_contact_method.setText(contactBean.getNickname() + "：" + contactBean.getUsername());
        // Rows 0, 1 and 2 get contact_servicer, contact_qq and contact_we_chat. Later rows set no
        // icon and keep the layout's own background, because with one view type per position their
        // holders are never shared with the first three rows.
        if (position == 0)
            holder.iv_contact_method.setBackgroundResource(R.drawable.contact_servicer);
        else if(position == 1)
            holder.iv_contact_method.setBackgroundResource(R.drawable.contact_qq);
        else if(position == 2)
            holder.iv_contact_method.setBackgroundResource(R.drawable.contact_we_chat);
        holder.ll_contact_method.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set.
                if (listener != null){
                    listener.onItemClick(v, position);
                }
            }
        });
    }
    /**
     * Keeps the caller's list without copying it and redraws every row.
     */
    public void replaceData(List<ContactServiceBean> masterItemBeans) {
        dataList = masterItemBeans;
        notifyDataSetChanged();
    }
    /**
     * 函数功能：获取列表数据项目个数
     */
    @Override
    public int getItemCount() {
        /*
         * 只有当数据项不为null时才可调用其size方法
         */
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * 定义一个设置点击监听的方法
     */
    public void setOnAdapterStateListener(OnContactClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder tied to a single row.
        return position;
    }
    public interface OnContactClickListener { // 定义接口
        void onItemClick(View v, int position);//监听点击事件
    }
}
