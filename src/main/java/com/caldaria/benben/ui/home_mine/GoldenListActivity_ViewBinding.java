package com.caldaria.benben.ui.home_mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.i_2;
import androidx.annotation.y0;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.caldaria.benben.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GoldenListActivity_ViewBinding implements Unbinder {
  private GoldenListActivity target;

  private View pageBackView;

  @y0
  public GoldenListActivity_ViewBinding(GoldenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public GoldenListActivity_ViewBinding(final GoldenListActivity target, View source) {
    this.target = target;

    View view;
    target.rl_common_action_bar = g_2.f(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    view = g_2.e(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
    target.iv_page_back = g_2.c(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
    pageBackView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_page_name = g_2.f(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_bar_right = g_2.f(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    target.refreshLayout = g_2.f(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = g_2.f(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ll_blank_page = g_2.f(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
  }

  @Override
  @i_2
  public void a() {
    GoldenListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.ll_blank_page = null;

    pageBackView.setOnClickListener(null);
    pageBackView = null;
  }
}
