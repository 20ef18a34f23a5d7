/*
 * Shows live classes as a sequence of pages, where each page is its own list of LiveClassItemBean.
 * Each page is displayed by a separate nested LiveClassRLAdapter in a two-column grid. Binding a
 * page creates a fresh inner adapter for that page's list and gives it a listener that opens
 * LiveCourseDetailActivity with the tapped item's aid, found from the outer page position and the
 * inner item position. setPages swaps the outer list and redraws.
 */
package com.caldaria.benben.adapter.home_index;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_classroom.LiveClassItemBean;
import com.caldaria.benben.ui.home_index.LiveCourseDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播课的分页列表适配器
 *
 */

public class LiveClassPageRLAdapter extends RecyclerView.Adapter<LiveClassPageRLAdapter.ViewHolder> {

    private ArrayList<List<LiveClassItemBean>> pages;
    private Context context;
    private LiveClassPageItemClickListener listener;

    private List<LiveClassItemBean> currentItems;

    /**
     * Refers only to the inner adapter made by the most recent bind; each page's RecyclerView
     * keeps its own adapter.
     */
    private LiveClassRLAdapter adapter;

    public LiveClassPageRLAdapter(ArrayList<List<LiveClassItemBean>> pages){
        this.pages = pages;
    }

    /**
     * Every page position gets its own view type, so a page holder is only reused for the same
     * page.
     */
    @Override
    public int getItemViewType(int pos) {
        return pos;
    }

    @NonNull
    @Override
    public LiveClassPageRLAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup, int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_index_liveclass_page, viewGroup, false);
        return new LiveClassPageRLAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull  LiveClassPageRLAdapter.ViewHolder viewHolder, final int position) {
        currentItems = pages.get(position);

        // A new inner adapter is built on every bind, so rebinding a page discards any state of
        // the earlier inner adapter.
        adapter = new LiveClassRLAdapter(currentItems);
        viewHolder.recyclerView.setAdapter(adapter);
        adapter.setOnAdapterStateListener(new LiveClassRLAdapter.LiveClassItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(context, LiveCourseDetailActivity.class);
                // Two indexes locate the item: position picks the page and pos picks the item
                // within it; for example, page 1 with pos 3 reads pages.get(1).get(3).
                intent.putExtra("aid",String.valueOf(pages.get(position).get(pos).getAid()));
                context.startActivity(intent);
            }
        });

    }


    /**
     * 方法描述：设置该adapter的列表数据源
     */
    public void setPages(ArrayList<List<LiveClassItemBean>> strings) {
        this.pages = strings;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null page list shows no pages.
        return pages==null?0:pages.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // context is the adapter field, which onCreateViewHolder sets before constructing the
            // holder, so it is already filled here.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }
    }

    public interface LiveClassPageItemClickListener {
        void onItemClick(View v,int position);
    }

    /**
     * 方法描述：设置监听
     */
    public void setOnAdapterStateListener(LiveClassPageItemClickListener listener) {
        this.listener = listener;
    }
}
