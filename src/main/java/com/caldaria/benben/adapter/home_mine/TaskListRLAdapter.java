/*
 * Shows tasks in a RecyclerView, one row per TaskItemBean, with a status label, a colour and an
 * action button that depend on the status, and a live countdown for status-2 items. The
 * constructor and setItems both go through startCountdown. It fills remainingTimes from each
 * item's time and schedules a CountdownTask on a Timer every 100 ms. Each tick takes 100 off every
 * positive entry and posts message 1 with the row index to a main-looper handler. The handler
 * calls notifyItemChanged, and onBindViewHolder then reads the new value. remainingTimes, timer
 * and countdownTask are shared between the Timer thread and the main thread under the adapter's
 * monitor. Inside the class, stopTimer is called only by startCountdown.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.TaskItemBean;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libcommon.util.DateUtils;
import com.unicom.libviews.TextView.JustifyTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskListRLAdapter extends RecyclerView.Adapter<TaskListRLAdapter.ViewHolder> {
    private Context context;
    private List<TaskItemBean> items;
    private OnAdapterStateListener listener;
    /**
     * Overwritten on every bind and read only inside that same bind.
     */
    private TaskItemBean currentItem;
    /**
     * The first instance is never scheduled. The field marks which task is current, so a task that
     * has been replaced returns at once.
     */
    private CountdownTask countdownTask = new CountdownTask();
    /**
     * Null whenever no countdown is running. run() reads it under the lock to detect a stop.
     */
    private Timer timer;
    /**
     * Holds one entry per item of the current list, at the same index. Non-status-2 items get
     * 0. A Timer thread changes it while the main thread reads it.
     */
    private List<Integer> remainingTimes;

    /**
     * The list must not be null, because size() is called.
     */
    public TaskListRLAdapter(List<TaskItemBean> items) {
        // Stores the list and starts the countdown. Because size() is called on it, a null list
        // throws here.
        startCountdown(items);
    }

    /**
     * Keeps the list, stops the running timer and, for a non-empty list, rebuilds remainingTimes and
     * starts a new timer. An empty list leaves remainingTimes as it was and starts no timer.
     */
    private synchronized void startCountdown(List<TaskItemBean> items) {
        this.items = items;
        // Field initialisers run before the constructor body, so handler already exists when
        // stopTimer uses it.
        stopTimer();
        // After an empty list, remainingTimes still holds the old entries, but getItemCount
        // returns 0, so no bind reads them.
        if (items.size() > 0) {
            remainingTimes = new ArrayList<>();
            for (TaskItemBean itemBean : this.items) {
                if (itemBean.getStatus() == 2) {
                    // Math.abs makes a negative time count down as well. For example, -5000 and
                    // 5000 both start at 5000.
                    remainingTimes.add(Math.abs(itemBean.getTime()));
                } else {
                    // Zero entries are skipped by the task and only keep the indexes in line with
                    // items.
                    remainingTimes.add(0);
                }
            }


            // Tick every 100 ms
            timer = new Timer();
            // A new task is needed because a TimerTask can be scheduled only once. Replacing the
            // field also makes any older task stale.
            countdownTask = new CountdownTask();
            // With a delay of 0 the first tick runs at once, then one every 100 ms. Each tick
            // takes 100 off, so entries fall at the rate of milliseconds.
            timer.schedule(countdownTask, 0, 100);

        }
    }

    public synchronized void stopTimer() {
        // Drops refresh messages already queued for the old list, so they never refresh a row of
        // the new one.
        handler.removeMessages(1);
        if (timer != null) {
            // A tick that is blocked on the lock at this point sees timer == null when it gets in
            // and returns without posting.
            timer.cancel();
            // Takes the cancelled tasks out of the timer's queue.
            timer.purge();
            timer = null;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context comes from the parent and is used here for inflation and nowhere else in the
        // class.
        context = parent.getContext();
        View v = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        currentItem = items.get(position);
        // A status outside 1 to 6 matches no case, so the holder keeps its previous colour and
        // button visibility.
        switch (currentItem.getStatus()) {
            case 1:
                holder.tv_task_state.setTextColor(ColorUtils.getColor(R.color.code_tip));
                holder.tv_receiving_orders.setVisibility(View.VISIBLE);
                holder.tv_receiving_orders.setTextColor(ColorUtils.getColor(R.color.white));
                holder.tv_receiving_orders.setText("取消订单");
                holder.tv_receiving_orders.setBackgroundResource(R.drawable.shape_daojiao_4_middle_tip);
                break;
            case 2:
                holder.tv_task_state.setTextColor(ColorUtils.getColor(R.color.tran2_white));
                holder.tv_receiving_orders.setVisibility(View.VISIBLE);
                holder.tv_receiving_orders.setText("上传证明");
                holder.tv_receiving_orders.setTextColor(ColorUtils.getColor(R.color.white));
                holder.tv_receiving_orders.setBackgroundResource(R.drawable.btn_bg_ok);
                break;
            case 3:
            case 4:
            case 5:
                holder.tv_task_state.setTextColor(ColorUtils.getColor(R.color.code_tip));
                holder.tv_receiving_orders.setVisibility(View.GONE);
                break;
            case 6:
                holder.tv_task_state.setTextColor(ColorUtils.getColor(R.color.white));
                holder.tv_receiving_orders.setVisibility(View.GONE);
                break;
        }
        holder.tv_title.setText("" + currentItem.getTitle());
        if (currentItem.getStatus() == 1) {
            holder.tv_task_state.setText("待确认");
        } else if (currentItem.getStatus() == 2) {
            // The Timer thread writes remainingTimes, so this read takes the same lock.
            int remaining;
            synchronized (this) {
                remaining = remainingTimes.get(position);
            }
            // Once an entry reaches 0, the label becomes "进行中" and the button is hidden,
            // overriding the VISIBLE set in case 2.
            if (remaining <= 0) {
                holder.tv_task_state.setText("进行中");
                holder.tv_receiving_orders.setVisibility(View.GONE);
            } else {
                // For example, an entry of 350 shows as 350, 250, 150 and 50 on four successive
                // refreshes, and then reaches the 0 branch above.
                holder.tv_task_state.setText("倒计时：" + DateUtils.formatDurationColon(remaining));
                holder.tv_receiving_orders.setVisibility(View.VISIBLE);
            }
        } else if (currentItem.getStatus() == 3) {
            holder.tv_task_state.setText("审核中");
        } else if (currentItem.getStatus() == 4) {
            holder.tv_task_state.setText("已完成");
        } else if (currentItem.getStatus() == 5) {
            holder.tv_task_state.setText("已关闭");
        } else if (currentItem.getStatus() == 6) {
            holder.tv_task_state.setText("已取消");
        }
        // Hyphens in each time become dots, and the start and end are joined by one hyphen. A null
        // start or end time throws here.
        holder.tv_receiving_orders_time.setText(currentItem.getStart_time().replace("-", ".") + "-" + currentItem.getEnd_time().replace("-", "."));
        holder.tv_do_task_time.setText("平台同意您接单后" + currentItem.getDay() + "天");
        holder.tv_task_money.setText(ColorUtils.getString(R.string.ren_min_bi) + currentItem.getPrice());
        holder.tv_task_num.setText(currentItem.getNum() + "个/人");
        holder.tv_task_requirement.setText("" + currentItem.getRequirement());
        holder.tv_task_work_num.setText("已接任务：" + currentItem.getAlready_num());
        // The listener is created again on each bind and captures this bind's position. Each
        // countdown refresh rebinds the row, so the captured position stays current.
        holder.tv_receiving_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }


    /**
     * Runs on the Timer thread. Every tick that changes a value, including the one that brings it
     * to 0, posts a refresh for that row.
     */
    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Locking the adapter keeps this loop from running at the same time as startCountdown,
            // stopTimer or the read in onBindViewHolder.
            synchronized (TaskListRLAdapter.this) {
                // remainingTimes is never null here, because the task is scheduled only after the list
                // is built. A task that is no longer the current one does nothing.
                if (countdownTask != this || timer == null || remainingTimes.isEmpty()) {
                    return;
                }

                for (int i = 0; i < remainingTimes.size(); i++) {
                    int seconds = remainingTimes.get(i);
                    if (seconds > 0) {
                        seconds = seconds - 100;
                        // For example, 50 becomes -50, so 0 is stored and a last refresh is still
                        // sent. From the next tick on, the entry is skipped.
                        if (seconds <= 0) {
                            remainingTimes.set(i, 0); // Update remaining time

                        } else {
                            remainingTimes.set(i, seconds); // Update remaining time
                        }
                        // Update UI element for the corresponding item
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = i;
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    /**
     * Uses the main looper because notifyItemChanged has to run on the UI thread while the ticks
     * come from the Timer thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // arg1 is an index into the list that was current when the message was sent. stopTimer
            // clears queued messages whenever the list is replaced.
            if (msg.what == 1 && items.size() > 0) {
                // The item is passed as a payload, but only the two-argument onBindViewHolder is
                // overridden, so the whole row is rebound.
                notifyItemChanged(msg.arg1, items.get(msg.arg1));
            }

        }
    };

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is reused only for the same position.
        return position;
    }


    @Override
    public int getItemCount() {
        // The null check never applies after construction, because a null list already throws in
        // startCountdown.
        return items == null ? 0 : items.size();
    }

    /**
     * Rebuilds remainingTimes and restarts the timer for the new list, as the constructor does.
     */
    public void setItems(List<TaskItemBean> items) {
        // This call takes the adapter lock, so the timer is swapped without a tick running in
        // between.
        startCountdown(items);
        // Runs after the new times exist, so every rebind reads entries that match the new list.
        notifyDataSetChanged();
    }

    /**
     * The fields are package-private so that TaskListRLAdapter$ViewHolder_ViewBinding can set and
     * clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_task_state)
        TextView tv_task_state;
        @BindView(R.id.tv_receiving_orders_time)
        TextView tv_receiving_orders_time;
        @BindView(R.id.tv_do_task_time)
        TextView tv_do_task_time;
        @BindView(R.id.tv_task_money)
        TextView tv_task_money;
        @BindView(R.id.tv_task_num)
        TextView tv_task_num;
        @BindView(R.id.tv_task_requirement)
        JustifyTextView tv_task_requirement;
        @BindView(R.id.tv_task_work_num)
        TextView tv_task_work_num;
        @BindView(R.id.tv_receiving_orders)
        TextView tv_receiving_orders;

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
