package com.caldaria.benben.ui.home_mine.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.i_2;
import androidx.annotation.y0;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.c.c_2;
import butterknife.c.g_2;

import com.caldaria.benben.R;
import com.google.android.material.tabs.TabLayout;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View pageBackView;
  private View barRightView;

  @y0
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @y0
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    target.rl_common_action_bar = g_2.f(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
    View view;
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
    view = g_2.e(source, R.id.tv_bar_right, "field 'tv_bar_right' and method 'onViewClicked'");
    target.tv_bar_right = g_2.c(view, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
    barRightView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab_exam = g_2.f(source, R.id.tab, "field 'tab_exam'", TabLayout.class);
    target.viewPager = g_2.f(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @i_2
  public void a() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_common_action_bar = null;
    target.iv_page_back = null;
    target.tv_page_name = null;
    target.tv_bar_right = null;
    target.tab_exam = null;
    target.viewPager = null;

    pageBackView.setOnClickListener(null);
    pageBackView = null;
    barRightView.setOnClickListener(null);
    barRightView = null;
  }
}
