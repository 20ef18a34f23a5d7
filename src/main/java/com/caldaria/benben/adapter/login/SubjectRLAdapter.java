/*
 * Shows a list of SubjectBean titles in a RecyclerView and passes each tap on a row to a listener,
 * together with that row's position. The list comes from the constructor or from setSubjects,
 * which rebinds every row. A null list shows no rows, and a null entry shows an empty name.
 */
package com.caldaria.benben.adapter.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.login.SubjectBean;

import java.util.List;

public class SubjectRLAdapter extends RecyclerView.Adapter<SubjectRLAdapter.ViewHolder> {
    private Context context;
    private List<SubjectBean> subjects;
    private OnAdapterStateListener listener;
    private SubjectBean selectedBean;

    public SubjectRLAdapter(List<SubjectBean> subjects) {
        this.subjects = subjects;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_subject, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // This is only the bean of the row bound last, not a choice the user made, and it changes
        // on every bind.
        selectedBean = subjects.get(position);
        if (selectedBean != null) {
            holder.tv_subject_name.setText(selectedBean.getTitle());
        } else {
            holder.tv_subject_name.setText("");
        }
        // The whole row container takes the click, and the position captured at bind time is
        // passed on. The listener is looked up at click time, so one set later still applies.
        holder.rl_subject_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    public void setSubjects(List<SubjectBean> subjects) {
        this.subjects = subjects;
        // A full refresh, because the new list may differ in both length and content.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return subjects == null ? 0 : subjects.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_subject_item)
        RelativeLayout rl_subject_item;
        @BindView(R.id.tv_subject_name)
        TextView tv_subject_name;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnAdapterStateListener(OnAdapterStateListener listener) {
        this.listener = listener;
    }


    public interface OnAdapterStateListener {
        void onItemClick(View v, int position);
    }
}
