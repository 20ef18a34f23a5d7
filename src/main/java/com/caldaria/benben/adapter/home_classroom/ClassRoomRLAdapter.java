/*
 * Builds the classroom home list from a mixed list of models: a ScreenBean row becomes a vertical
 * list of filter groups served by ScreenRLAdapter, and a ClassRoomBean row becomes a two-column
 * grid served by ClassRoomDataRLAdapter. getItemViewType maps each model's class to TYPE_SCREEN or
 * TYPE_DATA, onCreateViewHolder inflates the matching layout, and onBindViewHolder gives each
 * holder's inner RecyclerView an adapter once and afterwards only swaps its data. Filter option
 * taps reach the registered OnScreenItemClickListener when clickEnabled is true; classroom entry
 * taps open TeacherInformationActivity for a logged-in user and otherwise send the user to
 * LoginActivity.
 */
package com.caldaria.benben.adapter.home_classroom;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_classroom.ClassRoomBean;
import com.caldaria.benben.bean.home_classroom.ScreenBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.base.BaseModel;
import com.caldaria.benben.ui.home_classroom.TeacherInformationActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libviews.RecyclerView.DividerDecoration;
import com.unicom.libviews.RecyclerView.RecyclerViewNoBugGridLayoutManager;
import com.unicom.libviews.RecyclerView.RecyclerViewNoBugLinearLayoutManager;

import java.util.List;

public class ClassRoomRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //筛选条件
    public static final int TYPE_SCREEN = 0;//切换首页状态字段,根据类型加载页面
    //首页课堂数据
    public static final int TYPE_DATA = 1;//切换首页状态字段,根据类型加载页面

    private LayoutInflater inflater;
    private Context context;
    private UserInfoBean userInfo;
    /**
     * May hold ScreenBean and ClassRoomBean entries in any order; it must not be null, because
     * getItemCount reads its size directly.
     */
    private List<? extends BaseModel> items;
    /**
     * Gates only filter clicks; classroom entry clicks run regardless of it.
     */
    private boolean clickEnabled;
    private OnScreenItemClickListener listener;//item点击事件

    //筛选条件适配器
    private ScreenRLAdapter screenAdapter;
    /**
     * Values from the filter row bound last. screenAdapter is the adapter of that row's holder.
     */
    private ScreenBean screenBean;
    private ClassRoomScreenHolder screenHolder;
    //首页数据适配器
    private ClassRoomDataRLAdapter dataAdapter;
    /**
     * Values from the data row bound last. dataAdapter is the adapter of that row's holder.
     */
    private ClassRoomBean classRoomBean;
    private ClassRoomDataHolder dataHolder;

    public ClassRoomRLAdapter(Context context, List<? extends BaseModel> items, boolean clickEnabled) {
        this.context = context;
        this.items = items;
        this.clickEnabled = clickEnabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The check is on the model's runtime class, so a subclass of ScreenBean or ClassRoomBean
        // gets the same row type.
        if (items.get(position) instanceof ScreenBean){
            return TYPE_SCREEN;
        }else if (items.get(position) instanceof ClassRoomBean){
            return TYPE_DATA;
        }else {
            return -1;
        }
    }

    //更新items视图
    public void updateData(List<BaseModel> items, boolean clickEnabled) {
        // Replaces the list reference and redraws every row; holders keep their inner adapters, so
        // rebinding only feeds them the new data.
        this.items = items;
        this.clickEnabled = clickEnabled;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassRoomScreenHolder){
            //首页视图展示
            screenBean = (ScreenBean) items.get(position);
            screenHolder = (ClassRoomScreenHolder) holder;
            //设置筛选
            if (screenHolder.recyclerView.getAdapter() == null){
                screenAdapter = new ScreenRLAdapter(screenBean.getScreenTypeBeans());
                screenHolder.recyclerView.setAdapter(screenAdapter);
            }else {
                screenAdapter = (ScreenRLAdapter) screenHolder.recyclerView.getAdapter();
                screenAdapter.updateItems(screenBean.getScreenTypeBeans());
            }

            // The handler is set again on every bind and reads listener and clickEnabled at tap
            // time, so values set after binding still apply.
            screenAdapter.setOnAdapterStateListener(new ScreenRLAdapter.OnScreenTypeClickListener() {
                @Override
                public void onItemClick(View v, int groupPosition, int childPosition) {
                    if (listener != null && clickEnabled) {
                        // groupPosition is the filter group's row in the inner list, and
                        // childPosition is the option's index within that group, as passed up by
                        // ScreenRLAdapter.
                        listener.onItemClick(v, groupPosition,childPosition);//进行事件回调
                    }
                }
            });
        }else if (holder instanceof ClassRoomDataHolder){
            classRoomBean = (ClassRoomBean) items.get(position);
            // Copied to a final local so each row's click handler keeps its own bean; the
            // classRoomBean field is overwritten by every later data row bind.
            final ClassRoomBean rowBean = classRoomBean;
            dataHolder = (ClassRoomDataHolder) holder;
            // Same pattern as the filter row: one adapter is created per holder, then only its
            // data is swapped.
            if (dataHolder.recyclerView.getAdapter() == null){
                dataAdapter = new ClassRoomDataRLAdapter(classRoomBean.getItemBeans());
                dataHolder.recyclerView.setAdapter(dataAdapter);
            }else {
                dataAdapter = (ClassRoomDataRLAdapter) dataHolder.recyclerView.getAdapter();
                dataAdapter.updateItems(classRoomBean.getItemBeans());
            }
            dataAdapter.setOnAdapterStateListener(new ClassRoomDataRLAdapter.OnClassRoomItemClickListener() {
                @Override
                public void onItemClick(View v, int itemPosition) {
                    // Login state is read at tap time, not at bind time, so logging in or out
                    // later changes what a tap does without a rebind.
                    userInfo = LoginCache.getInstance().getUserInfo();
                    if (userInfo == null) {
                        navigateToLogin();
                    } else {
                        Intent intent = new Intent(context, TeacherInformationActivity.class);
                        // itemPosition indexes this row's own item list, the same list handed to
                        // the inner adapter; the aid travels as a String extra.
                        intent.putExtra("name", rowBean.getItemBeans().get(itemPosition).getName());
                        intent.putExtra("aid", String.valueOf(rowBean.getItemBeans().get(itemPosition).getAid()));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }

    /**
     * Shows a centered toast asking the user to log in, then starts LoginActivity from the
     * adapter's Context.
     */
    private void navigateToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        LongCenterToaster.getInstance().showToast("您还没有的登录，请先登录");
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(context);
        if (viewType == TYPE_SCREEN) {
            return new ClassRoomScreenHolder(inflater.inflate(R.layout.item_classroom_screen, parent, false));
        } else if (viewType == TYPE_DATA) {
            return new ClassRoomDataHolder(inflater.inflate(R.layout.item_classroom_data, parent, false));
        }
        return null;
    }
    //首页筛选条件
    class ClassRoomScreenHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        public ClassRoomScreenHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set up in the holder constructor, so each filter holder gets one layout manager and
            // one decoration; adding the decoration on every bind would stack dividers.
            RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(context,RecyclerViewNoBugLinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(manager);
            // The 16 is converted from dp to pixels before DividerDecoration receives it along
            // with the line color resource.
            recyclerView.addItemDecoration(new DividerDecoration(context, ColorUtils.dpToPx(16),0, R.color.tran2_line_color,1));//添加分隔线,宽度
        }
    }
    //首页查看数据
    class ClassRoomDataHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ClassRoomDataHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Classroom entries are laid out in a grid of two columns.
            RecyclerViewNoBugGridLayoutManager manager = new RecyclerViewNoBugGridLayoutManager(context, 2);
            recyclerView.setLayoutManager(manager);
        }
    }

    class ChatMessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_chat_message)
        RecyclerView rv_chat_message;

        public ChatMessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(),RecyclerView.VERTICAL,false);
            rv_chat_message.setLayoutManager(manager);
            DividerDecoration decoration = new DividerDecoration(itemView.getContext(),0,0,R.color.tran2_line_color,1);
            rv_chat_message.addItemDecoration(decoration);//添加分隔线
        }
    }

    public interface OnScreenItemClickListener{
        void onItemClick(View v, int groupPosition, int childPosition);//进行事件处理
    }
    /**
     * 设置筛选条件点击监听
     */
    public void setOnAdapterStateListener(OnScreenItemClickListener listener) {
        // Only one listener is kept: a new call replaces the previous one, and null stops filter
        // clicks from being forwarded.
        this.listener = listener;
    }
}
