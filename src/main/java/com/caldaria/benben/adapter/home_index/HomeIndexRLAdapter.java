/*
 * Builds the home screen's list from a mixed list of beans, one row per bean. getItemViewType maps
 * each bean's class to a row type, onCreateViewHolder inflates the matching layout, and the holder
 * constructors set up banner looping or the grid. onBindViewHolder then fills each row and wires
 * its clicks, saving the last bound bean, holder and inner adapter of each kind in fields. A login
 * snapshot taken in the constructor and in setData decides which service buttons appear. A news
 * page index carries the news banner's position from a click to the next bind.
 */
package com.caldaria.benben.adapter.home_index;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.UserInfoBean;
import com.caldaria.benben.bean.home_index.IndexHeadBean;
import com.caldaria.benben.bean.home_index.IndexLiveClassBean;
import com.caldaria.benben.bean.home_index.IndexNewsBean;
import com.caldaria.benben.bean.home_index.IndexSubjectBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.common.base.BaseModel;
import com.caldaria.benben.fragment.adapter.FragmentListAdapter;
import com.caldaria.benben.ui.action.ActionDetailActivity;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.caldaria.benben.ui.home_course.CourseDetailActivity;
import com.caldaria.benben.ui.home_index.LiveClassActivity;
import com.caldaria.benben.ui.home_index.StudyAbroadConsultationActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import java.util.List;

public class HomeIndexRLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Element classes, not positions, decide row types, so rows may appear in any order or repeat.
     */
    private List<BaseModel> items;
    private Context context;

    private LayoutInflater inflater;
    /**
     * Last bound bean of each kind. The head banner's click listener reads headBean when the click
     * happens, so it sees whichever head bean was bound most recently.
     */
    private IndexHeadBean headBean;
    private IndexSubjectBean subjectBean;
    private IndexLiveClassBean liveClassBean;
    private IndexNewsBean newsBean;

    private SubjectServiceHolder subjectServiceHolder;
    /**
     * Only this inner adapter survives across binds; the banner and live adapters below are
     * replaced on every bind.
     */
    private IndexSubjectRLAdapter subjectAdapter;
    private NewsPageHolder newsPageHolder;
    private HeadBannerHolder headBannerHolder;
    private LiveClassHolder liveClassHolder;
    private BannerImageAdapter headBannerAdapter;
    private HomeIndexBannerNewsAdapter newsBannerAdapter;

    private HomeIndexLiveAdapter liveAdapter;

    private FragmentListAdapter callback;


    /**
     * News page to show on the next bind, or 0 for none. A news click stores subPosition+1, so
     * clicking page 2 saves 3, and the next bind calls setCurrentItem(3, false) and resets this to
     * 0. Clicking page 0 saves 1, which still counts as a saved page.
     */
    private int newsPageIndex;

    private OnAdapterStateListener adapterStateListener;

    /**
     * Snapshot of the login cache used only to choose the service buttons. It changes only in the
     * constructor and in setData.
     */
    private UserInfoBean userInfo;
    /**
     * Re-read from the login cache on each adviser click, so it reflects logins made after the
     * last setData.
     */
    private UserInfoBean currentUser;

    public HomeIndexRLAdapter(Context context, List<BaseModel> items) {
        this.context = context;
        this.items = items;
        userInfo = LoginCache.getInstance().getUserInfo();
    }

    public static final int TYPE_HEAD_BANNER = 0;
    public static final int TYPE_SUBJECT_SERVICE = 1;
    public static final int TYPE_NEWS_PAGE = 2;
    public static final int TYPE_LIVE_CLASS = 3;


    @Override
    public int getItemCount() {
        // The list must be non-null; its size is the row count.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in this order and the first matching class wins. A bean of any other class
        // yields -1, which none of the inflated layouts handle.
        if(items.get(position) instanceof IndexHeadBean)
            return TYPE_HEAD_BANNER;
        else if(items.get(position) instanceof IndexSubjectBean)
            return TYPE_SUBJECT_SERVICE;
        else if(items.get(position) instanceof IndexNewsBean)
            return TYPE_NEWS_PAGE;
        else if(items.get(position) instanceof IndexLiveClassBean)
            return TYPE_LIVE_CLASS;
        else
            return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HeadBannerHolder) {
            headBean = (IndexHeadBean) items.get(position);
            headBannerHolder = (HeadBannerHolder) holder;
            // A new image adapter is built on every bind, so the banner always shows the bound
            // bean's current list.
            headBannerAdapter = new BannerImageAdapter(headBean.getBannerBeans());
            headBannerHolder.banner.setAdapter(headBannerAdapter);
            headBannerAdapter.setOnAdapterStateListener(new LiveClassRLAdapter.LiveClassItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The position parameter here is the banner item index and hides the row
                    // position. Type 1 opens the action detail with type "0"; any other type opens
                    // the course detail. Both pass curriculum_id as a string extra named "aid".
                    if (headBean.getBannerBeans().get(position).getType() == 1) {
                        Intent intent = new Intent(context, ActionDetailActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("aid", String.valueOf(headBean.getBannerBeans().get(position).getCurriculum_id()));
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CourseDetailActivity.class);
                        intent.putExtra("aid", String.valueOf(headBean.getBannerBeans().get(position).getCurriculum_id()));
                        context.startActivity(intent);
                    }
                }
            });
        }else if(holder instanceof SubjectServiceHolder) {
            subjectBean = (IndexSubjectBean) items.get(position);
            subjectServiceHolder = (SubjectServiceHolder) holder;
            // Three cases. A logged-in non-adviser with a customer id, or no login at all, sees
            // the service and discount images. A logged-in adviser, or a user without a customer
            // id, sees only the large adviser image.
            if (userInfo != null) {
                if (userInfo.getIs_adviser() == 0 && !TextUtils.isEmpty(userInfo.getCustomer_user_id())) {
                    subjectServiceHolder.iv_index_service.setVisibility(View.VISIBLE);
                    subjectServiceHolder.index_discount_view.setVisibility(View.VISIBLE);
                    subjectServiceHolder.iv_index_discount.setVisibility(View.VISIBLE);
                    subjectServiceHolder.iv_consult_adviser.setVisibility(View.GONE);
                    subjectServiceHolder.iv_index_service.setBackgroundResource(R.drawable.index_service);
                    subjectServiceHolder.iv_index_discount.setBackgroundResource(R.drawable.index_discount);
                } else {
                    subjectServiceHolder.iv_index_service.setVisibility(View.GONE);
                    subjectServiceHolder.index_discount_view.setVisibility(View.GONE);
                    subjectServiceHolder.iv_index_discount.setVisibility(View.GONE);
                    subjectServiceHolder.iv_consult_adviser.setVisibility(View.VISIBLE);
                    subjectServiceHolder.iv_consult_adviser.setBackgroundResource(R.drawable.index_service_big);
                }
            } else {
                subjectServiceHolder.iv_index_service.setVisibility(View.VISIBLE);
                subjectServiceHolder.index_discount_view.setVisibility(View.VISIBLE);
                subjectServiceHolder.iv_index_discount.setVisibility(View.VISIBLE);
                subjectServiceHolder.iv_consult_adviser.setVisibility(View.GONE);
                subjectServiceHolder.iv_index_service.setBackgroundResource(R.drawable.index_service);
                subjectServiceHolder.iv_index_discount.setBackgroundResource(R.drawable.index_discount);
            }
            // Listeners are set again on every bind and replace those from the previous bind of a
            // recycled holder.
            subjectServiceHolder.iv_index_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, StudyAbroadConsultationActivity.class);
                    context.startActivity(intent);
                }
            });
            subjectServiceHolder.iv_index_discount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ActionDetailActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("canShow", true);
                    context.startActivity(intent);
                }
            });
            subjectServiceHolder.iv_consult_adviser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentUser = LoginCache.getInstance().getUserInfo();
                    // A non-empty user id is required; the chat is opened with type 1 and
                    // addressed to the user's customer_user_id. Otherwise the login screen opens.
                    if (currentUser != null && !TextUtils.isEmpty(currentUser.getId())) {
                        ChatInfo info = new ChatInfo();
                        info.setType(1);
                        info.setId(currentUser.getCustomer_user_id());
                        ChatActivity.startChat(info);
                    } else {
                        startLoginActivity();
                    }

                }
            });
            // The grid adapter is made once. Later binds replace its items and attach it to the
            // bound holder's grid if that grid does not hold it yet.
            if(subjectAdapter == null) {
                subjectAdapter = new IndexSubjectRLAdapter(subjectBean.getSubjectItemBeans());
                subjectServiceHolder.recyclerView.setAdapter(subjectAdapter);
            }else {
                subjectAdapter.setItems(subjectBean.getSubjectItemBeans());
                if (subjectServiceHolder.recyclerView.getAdapter() != subjectAdapter) {
                    subjectServiceHolder.recyclerView.setAdapter(subjectAdapter);
                }
            }
        }else if(holder instanceof NewsPageHolder) {
            newsBean = (IndexNewsBean) items.get(position);
            newsPageHolder = (NewsPageHolder) holder;
            // Setting a new adapter resets the banner, so any saved page is restored right after
            // it is attached.
            newsBannerAdapter = new HomeIndexBannerNewsAdapter(newsBean.getPageNewsData());
            newsPageHolder.banner_news.setAdapter(newsBannerAdapter);
            if(newsPageIndex > 0) {
                newsPageHolder.banner_news.setCurrentItem(newsPageIndex,false);
                newsPageIndex = 0;
            }
            newsBannerAdapter.setOnAdapterStateListener(new HomeIndexBannerNewsAdapter.NewsItemClickListener() {
                @Override
                public void onItemClick(View view, int subPosition, int subCount) {
                    // With no listener set, a news click does nothing and no page is saved for the
                    // next bind.
                    if(adapterStateListener != null) {
                        newsPageIndex = subPosition+1;
                        // Passes the row's position from this bind along with the item index and
                        // item count.
                        adapterStateListener.onStateChanged(view,position,subPosition,subCount);
                    }
                }
            });
        }else if(holder instanceof LiveClassHolder) {
            liveClassBean = (IndexLiveClassBean) items.get(position);
            liveClassHolder = (LiveClassHolder) holder;
            // Rebuilt on each bind from the bound bean's list; only the "look more" text gets a
            // click listener.
            liveAdapter = new HomeIndexLiveAdapter(liveClassBean.getListData());


            liveClassHolder.banner_index_live.setAdapter(liveAdapter);
            liveClassHolder.tv_look_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, LiveClassActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The inflater is taken again on each call, from the adapter's context rather than the
        // parent's.
        inflater = LayoutInflater.from(context);
        if(type == TYPE_HEAD_BANNER) {
            return new HeadBannerHolder(inflater.inflate(R.layout.index_head_banner,viewGroup,false));
        }else  if(type == TYPE_SUBJECT_SERVICE) {
            return new SubjectServiceHolder(inflater.inflate(R.layout.index_subject_service,viewGroup,false));
        }else  if(type == TYPE_NEWS_PAGE) {
            return new NewsPageHolder(inflater.inflate(R.layout.index_news_page,viewGroup,false));
        }else  if(type == TYPE_LIVE_CLASS) {
            return new LiveClassHolder(inflater.inflate(R.layout.index_live_class,viewGroup,false));
        }
        return null;
    }

    class HeadBannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        Banner banner;

        public HeadBannerHolder(View itemView) {
            super(itemView);
            // Binding must come before the banner calls below, because the banner field is only
            // set by ButterKnife.bind.
            ButterKnife.bind(this,itemView);
            banner.isAutoLoop(true);
            // All three banners in this adapter switch pages every 5000 ms.
            banner.setLoopTime(5000);
            banner.setBannerGalleryEffect(13, 12);
        }
    }

    class SubjectServiceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_index_service)
        ImageView iv_index_service;
        @BindView(R.id.iv_index_discount)
        ImageView iv_index_discount;
        @BindView(R.id.iv_consult_adviser)
        ImageView iv_consult_adviser;
        @BindView(R.id.index_discount_view)
        View index_discount_view;
        @BindView(R.id.ll_index_advise)
        LinearLayout  ll_index_advise;

        public SubjectServiceHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Subject items fill a five-column vertical grid, so 7 items take two rows: 5 in the
            // first and 2 in the second.
            GridLayoutManager manager = new GridLayoutManager(context,5,RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(manager);
        }
    }

    class NewsPageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_news)
        Banner banner_news;

        public NewsPageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            banner_news.isAutoLoop(true);
            banner_news.setLoopTime(5000);
        }
    }

    class LiveClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_index_live)
        Banner banner_index_live;

        @BindView(R.id.tv_look_more)
        TextView tv_look_more;
        /**
         * Only looping is set here; the adapter and the text's listener are set at bind.
         */
        public LiveClassHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            banner_index_live.isAutoLoop(true);
            banner_index_live.setLoopTime(5000);
        }
    }

    /**
     * Stores the given list as the new source, refreshes the login snapshot so the service buttons
     * follow a changed login, and then redraws every row.
     */
    public void setData(List<BaseModel> items) {
        this.items = items;
        userInfo = LoginCache.getInstance().getUserInfo();
        notifyDataSetChanged();
    }

    /**
     * Passing null turns off news click forwarding and page saving.
     */
    public void setOnAdapterStateListener(OnAdapterStateListener adapterStateListener) {
        this.adapterStateListener = adapterStateListener;
    }

    public interface OnAdapterStateListener{
        /**
         * position is the adapter row, subPosition the clicked news item, and subCount the number
         * of news items the banner reported.
         */
        void onStateChanged(View view, int position, int subPosition, int subCount);
    }


    /**
     * 跳转到登录界面
     */
    private void startLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

}
