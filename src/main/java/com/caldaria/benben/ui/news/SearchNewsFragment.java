/*
 * Lists news articles that match a keyword in a given order, ten per page, and lets the user
 * toggle praise on an item. setupViews reads the arguments set by newInstance, and lazyInit loads
 * page 1. Pull-to-refresh, load-more, event 121 and the two setters also call loadNews. Its
 * network callback fills the shared items list and posts a message. handleMessage then updates the
 * adapter and ends the refresh animation, or shows an error. On a praise result it flips that
 * item's flag and count locally.
 */
package com.caldaria.benben.ui.news;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.IndexNewsRLAdapter;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.bean.home_news.NewsListBean;
import com.caldaria.benben.common.base.LazyFragment;
import com.caldaria.benben.lifecycleObserver.EventBusObserver;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.caldaria.benben.common.log.Logger;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.unicom.libcommon.util.ColorUtils;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;
import com.unicom.libviews.RecyclerView.DividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchNewsFragment extends LazyFragment {

  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.fabt)
  FloatingActionButton bt_float;
  private IndexNewsRLAdapter adapter;
  /**
   * page is the last page requested; total comes from the list response and is what load-more
   * compares page against.
   */
  private int page,total;
  private String order, keyword;
  /**
   * items builds up every loaded page and backs the adapter; pageItems holds only the latest page.
   */
  private List<IndexNewsItemBean> pageItems = new ArrayList<>(), items = new ArrayList<>();
  /**
   * Handler message codes; both the praise and the list request report failures through
   * loadErrorMsg.
   */
  private final int praiseMsg = 110, loadSuccessMsg = 106, loadErrorMsg = 107;

  public SearchNewsFragment() {
  }

  /**
   * 点赞
   */
  private void praise(IndexNewsItemBean itemBean,int position) {
    showLoading("");
    Map<String, String> params = new HashMap<>();
    params.put("title_id", String.valueOf(itemBean.getAid()));
    RequestHelper.getInstance()
        .requestWithUserToken("", ApiUrls.newsPraise, params, new ResultCallback() {
          @Override
          public void onSuccess(String result, String... msg) {
            Logger.logInfo("" + msg[0]);
            // The position travels as a string in the message and is parsed back in handleMessage,
            // where the item is actually changed.
            handler.sendMsg(praiseMsg, String.valueOf(position));
          }

          @Override
          public void onError(int code, String error) {
            Logger.logInfo("" + code + "   " + error);
            handler.sendMsg(loadErrorMsg, error);
          }
        });

  }

  /**
   * The key and sort strings are read back into keyword and order in setupViews, so this factory
   * is the expected way to create the fragment.
   */
  public static SearchNewsFragment newInstance(String key,String sort) {
    Bundle args = new Bundle();
    args.putString("key", key);
    args.putString("sort", sort);
    SearchNewsFragment fragment = new SearchNewsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void loadNews(int pageP, boolean showDialog) {
        // page records the requested page as soon as the call starts, not when its response
        // arrives.
        this.page = pageP;
    if (showDialog) {
      showLoading("");
    }
    Map<String, String> params = new HashMap<>();
    params.put("page", String.valueOf(pageP));
    params.put("limit", String.valueOf(10));
    params.put("type", String.valueOf(2));
    params.put("keyword", keyword);
    params.put("order", order);
    params.put("teacher_id", "");

    RequestHelper.getInstance()
        .requestWithUserToken("" + order, ApiUrls.newsList, params, new ResultCallback() {
          @Override
          public void onSuccess(String result, String... msg) {
            Logger.logInfo("" + result);
            NewsListBean newsListBean = JSON.parseObject(result, NewsListBean.class);
            if (newsListBean != null) {
              pageItems = newsListBean.getData();
              total=newsListBean.getTotal();
              // Page 1 replaces the list and later pages append. Example: after pages 1 and 2 are
              // loaded, a refresh leaves only the up to 10 items of the new page 1.
              if (pageP == 1) {
                items.clear();
              }
              items.addAll(pageItems);
              handler.sendMsg(loadSuccessMsg);
            } else {
              handler.sendMsg(loadErrorMsg, "");
            }
          }

          @Override
          public void onError(int code, String error) {
            Logger.logInfo("" + code + "   " + error);
            handler.sendMsg(loadErrorMsg, error);
          }
        });

  }

  private void updateAdapter() {
    // The adapter is created on the first successful load and afterwards handed the same items
    // list. The item click listener is registered again on every update.
    if (adapter == null) {
      adapter = new IndexNewsRLAdapter(items);
      recyclerView.setAdapter(adapter);
    } else {
      adapter.setItems(items);
    }
    adapter.setOnAdapterStateListener(new IndexNewsRLAdapter.IndexNewsItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // The item click toggles praise; position is looked up in items, the list last given to
        // the adapter.
        IndexNewsItemBean itemBean = items.get(position);
        praise(itemBean,position);
      }
    });
  }

  private void finishRefresh() {
    if (refreshLayout != null) {
      // Ends both the refresh and the load-more animations after 300 ms. The null check covers
      // messages that arrive after unbind has cleared the view.
      refreshLayout.finishRefresh(300);
      refreshLayout.finishLoadMore(300);
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_news_type;
  }

  @Override
  protected void setupViews() {
    // getArguments must be non-null here, which holds when the fragment was created through
    // newInstance.
    order=getArguments().getString("sort");
    keyword=getArguments().getString("key");
  }

  @Override
  protected void loadData() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadNews(1,false);
      }

      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.logInfo(""+items.size()+""+total);
        // Example: with page 2 and total 5, load-more requests page 3; once page reaches total, it
        // only stops the animation.
        if (page<total) {
          page++;
          loadNews(page,false);
        } else {
          finishRefresh();
          showLog("");
        }

      }
    });
  }

  @Override
  public void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case loadSuccessMsg:
        dismissLoading();
        finishRefresh();
        updateAdapter();
        break;
      case loadErrorMsg:
        dismissLoading();
        if (msg.obj != null) {
          showLog((String) msg.obj);
        }
        finishRefresh();
        break;
      case praiseMsg:
        dismissLoading();
        if (msg.obj!=null) {
          int position=Integer.parseInt((String) msg.obj);

          // Praise is flipped locally rather than fetched again: is_praise 1 with 7 praises
          // becomes 0 with 6, and any other value becomes 1 with the count up by one.
          Integer is_praise=items.get(position).getIs_praise();
          Integer praise_num=items.get(position).getPraise_num();
          if (is_praise == 1) {
            is_praise = 0;
            praise_num -= 1;
          } else {
            is_praise = 1;
            praise_num += 1;
          }
          items.get(position).setIs_praise(is_praise);
          items.get(position).setPraise_num(praise_num);

          updateAdapter();
        }


        break;
      default:
        break;
    }
  }

  @Override
  protected void initView() {
    getLifecycle().addObserver(new EventBusObserver(this, EventBus.getDefault()));
    bt_float.setVisibility(View.GONE);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.addItemDecoration(
        new DividerDecoration(context, ColorUtils.dpToPx(16), 0, R.color.tran2_line_color,
            LinearLayoutManager.VERTICAL));
  }

  @Override
  protected void lazyInit() {
    loadNews(1,true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels the list requests, which loadNews tags with the order string, and those carrying the
    // praise call's tag.
    HttpCacheClient.cancelByTag("" + order);
    HttpCacheClient.cancelByTag("");
  }

  /**
   * Delivered through the EventBusObserver added in initView; POSTING runs it on the poster's
   * thread. Id 121 reloads page 1 without the loading dialog, and other ids are ignored.
   */
  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(EventBusBean bean) {
    switch (bean.getId()) {
      case 121:
        loadNews(1,false);
        break;
      default:
    }
  }

  /**
   * Both setters reload page 1 with the dialog; the old items stay until that response clears
   * them.
   */
  public void setOrder(String order) {
    this.order = order;
    loadNews(1, true);
  }

  public void setKeyword(String key) {
    this.keyword=key;
    loadNews(1, true);
  }
}
