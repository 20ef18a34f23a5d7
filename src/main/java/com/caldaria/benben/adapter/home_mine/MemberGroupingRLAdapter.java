/*
 * Lists GroupWorkingBean entries, each with a live countdown, an avatar grid and a join button. A
 * java.util.Timer task ticks every 100 ms off the main thread and lowers every running entry of
 * remainingTimes. It then posts that entry's index to a main-looper Handler, whose
 * notifyItemChanged makes onBindViewHolder redraw the row from the new time. The constructor and
 * setGroups both rebuild remainingTimes from the groups and start a fresh timer after clearTimer,
 * which also drops pending redraws.
 */
package com.caldaria.benben.adapter.home_mine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.GroupWorkingBean;
import com.caldaria.benben.bean.home_mine.MemberPriceItemBean;
import com.unicom.libcommon.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MemberGroupingRLAdapter extends RecyclerView.Adapter<MemberGroupingRLAdapter.ViewHolder> {

    private List<GroupWorkingBean> groups;
    private GroupWorkingBean currentGroup;
    /**
     * Passed unchanged to every nested GroupingPersonRLAdapter.
     */
    private MemberPriceItemBean priceItem;
    private Context context;

    private OnItemClickListener listener;

    /**
     * Kept in step with groups by index, in milliseconds, and built in the constructor and setGroups.
     */
    private List<Integer> remainingTimes; // 剩余时间（以毫秒为单位）
    private Timer timer;
    private CountdownTask countdownTask;
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // 在适配器类中定义Handler
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1 && groups.size() > 0) {
                // Because only the two-argument onBindViewHolder is overridden, the payload passed
                // below is ignored and the whole row is rebound.
                int position = msg.arg1;
                // 在适配器中更新特定卡片的数据
                notifyItemChanged(position,groups.get(position));
            }
        }
    };

    public void clearTimer(){
        // Dropping queued what == 1 messages keeps redraws from a stopped countdown off the rows;
        // cancel and purge stop the timer for good.
        handler.removeMessages(1);
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    public MemberGroupingRLAdapter(List<GroupWorkingBean> groups, MemberPriceItemBean priceItem) {
        this.groups = groups;
        this.priceItem = priceItem;

        countdownTask = new CountdownTask();
        // With an empty list remainingTimes stays null and no timer starts; getItemCount is then
        // 0, so nothing reads it.
        if (groups.size() > 0) {
            // 计时器停止
            clearTimer();
            // 初始化剩余时间列表
            remainingTimes = new ArrayList<>();
            for (GroupWorkingBean group : groups) {
                // over_time becomes milliseconds: 90 gives 90000, and -5 gives 5000 through
                // Math.abs.
                remainingTimes.add(Math.abs(group.getOver_time().intValue() * 1000));
            }
            // 计时器重新开始
            timer = new Timer();
            countdownTask = new CountdownTask();
            // The first tick runs at once, then every 100 ms, matching the 100 ms each tick
            // subtracts.
            timer.schedule(countdownTask, 0, 100);
        }
    }

    private class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (remainingTimes.isEmpty()) {
                return;
            }
            for (int i = 0; i < remainingTimes.size(); i++) {
                if (remainingTimes.get(i) > 0) {
                    int interval = 100; // 每次减少的时间间隔（毫秒）
                    int newTime = remainingTimes.get(i) - interval;
                    // Tracing the last second: 1000 drops by 100 per tick down to 100, posting a
                    // redraw each time; the next tick reaches 0, stores 0 and posts nothing.
                    if (newTime <= 0) {
                        // 当时间小于0时，将其截断为0
                        remainingTimes.set(i, 0);
                    } else {
                        remainingTimes.set(i, newTime);
                        // 更新RecyclerView中的对应item
                        Message message = Message.obtain();
                        message.what = 1;
                        message.arg1 = i; // 将位置信息存储在arg1中
                        handler.sendMessage(message);
                    }
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set before the holder is built because the ViewHolder constructor hands this field to
        // its GridLayoutManager.
        context=parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_member_grouping,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        currentGroup=groups.get(position);
        // A non-positive over_time hides the row content, though its countdown still runs on the
        // absolute value.
        if(currentGroup.getOver_time() <= 0){
            holder.ll_member_grouping.setVisibility(View.GONE);
        }else{
            holder.ll_member_grouping.setVisibility(View.VISIBLE);
        }
        // Since times start at multiples of 1000, 100 is the last value a redraw is posted for, so
        // this bound is what lets the row show the ended state.
        if (remainingTimes.get(position) <= 100) {
            // 剩余时间不足时显示"已结束"
            holder.tv_join_group.setText("已结束");
            holder.tv_join_group.setBackgroundResource(R.drawable.shape_daojiao_4_edit);
            holder.tv_surplus_time.setText("00:00");
        } else {
            // 显示剩余时间
            holder.tv_surplus_time.setText("" + DateUtils.formatDurationColon(remainingTimes.get(position)));
            holder.tv_join_group.setBackgroundResource(R.drawable.btn_bg_ok);
        }

        GroupingPersonRLAdapter adapter=new GroupingPersonRLAdapter(currentGroup.getAvatar(),priceItem);
        holder.rv_horizontal.setAdapter(adapter);

        holder.tv_join_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 时间结束后不响应点击
                if (remainingTimes.get(position) > 0) {
                    if (listener != null) {
                        listener.onItemClick(view, position); // 传递点击事件和位置给监听器
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    /**
     * remainingTimes is rebuilt here from the new list and the countdown is restarted.
     */
    public void setGroups(List<GroupWorkingBean> groups) {
        this.groups = groups; // 更新数据集合
        // Stops the old task and drops its queued redraws before the list it counts down is
        // replaced.
        clearTimer();
        List<Integer> times = new ArrayList<>();
        // A null list leaves times empty, so no timer starts and getItemCount reports 0.
        if (groups != null) {
            for (GroupWorkingBean group : groups) {
                times.add(Math.abs(group.getOver_time().intValue() * 1000));
            }
        }
        remainingTimes = times;
        if (!times.isEmpty()) {
            timer = new Timer();
            countdownTask = new CountdownTask();
            timer.schedule(countdownTask, 0, 100);
        }
        notifyDataSetChanged(); // 通知适配器数据集已更改
    }

    public void setOnAdapterStateListener(OnItemClickListener listener){
        this.listener=listener;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rv_horizontal)
        RecyclerView rv_horizontal;
        @BindView(R.id.tv_surplus_time)
        TextView tv_surplus_time;
        @BindView(R.id.tv_join_group)
        TextView tv_join_group;
        @BindView(R.id.ll_member_grouping)
        LinearLayout ll_member_grouping;
        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);


            // GridLayoutManager extends LinearLayoutManager, so this lays the avatars out five per
            // row.
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 5);
            rv_horizontal.setLayoutManager(linearLayoutManager);
        }
    }
}
