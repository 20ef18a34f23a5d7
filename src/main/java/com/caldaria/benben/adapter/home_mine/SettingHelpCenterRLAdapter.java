/*
 * Lists help-center groups. Each row shows the group title and a vertical stack of child question
 * titles, built at bind time inside ll_content. Groups are held by reference and replaced whole by
 * updateItems. A child tap is reported with both the group position and the child index, so the
 * caller can find the matching ChildrenBean.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.SettingHelpCenterBean;

import java.util.List;

/**
 * 帮助中心: one row per group (its title) with a line per child question; a tap on a child is
 * reported with its group and child positions.
 */
public class SettingHelpCenterRLAdapter extends RecyclerView.Adapter<SettingHelpCenterRLAdapter.ViewHolder> {
    /**
     * May be null, which getItemCount reports as zero rows.
     */
    private List<SettingHelpCenterBean.DataBean> groups;
    private OnChildItemClickListener listener;

    public interface OnChildItemClickListener {
        void onChildItemClick(View view, int groupPosition, int childPosition);
    }

    public SettingHelpCenterRLAdapter(List<SettingHelpCenterBean.DataBean> groups) {
        this.groups = groups;
    }

    public void updateItems(List<SettingHelpCenterBean.DataBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    public void setOnAdapterStateListener(OnChildItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SettingHelpCenterBean.DataBean group = groups.get(position);
        holder.tv_title.setText(group.getTitle() == null ? "" : group.getTitle());
        // Rows are recycled, so child views left from the previous group are cleared first;
        // otherwise they would pile up above the new ones.
        holder.ll_content.removeAllViews();
        List<SettingHelpCenterBean.DataBean.ChildrenBean> children = group.getChildren();
        // A null children list gives a row with its title and no question lines.
        for (int i = 0; children != null && i < children.size(); i++) {
            // Copied into a final local so that each click lambda keeps its own index; a group
            // with three children gives indexes 0, 1 and 2.
            final int childPosition = i;
            // Inflated against ll_content so its layout params apply, but not attached, because
            // addView below attaches it once. The cast requires the root of item_help_center_child
            // to be a TextView.
            TextView child = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.item_help_center_child, holder.ll_content, false);
            child.setText(children.get(i).getTitle() == null ? "" : children.get(i).getTitle());
            child.setOnClickListener(v -> {
                if (listener != null) listener.onChildItemClick(v, position, childPosition);
            });
            holder.ll_content.addView(child);
        }
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        LinearLayout ll_content;

        ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            ll_content = view.findViewById(R.id.ll_content);
        }
    }
}
