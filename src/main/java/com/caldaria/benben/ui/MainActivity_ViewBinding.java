/*
 * Binds MainActivity's view fields from a root view and routes clicks on the five tab layouts to
 * onViewClicked. Each required view is looked up by id and cast to its field type, with a
 * description string for the error when it is missing. unbind reverses this: it nulls every field,
 * clears the five click listeners and marks the binding as spent, so a second call throws.
 */
package com.caldaria.benben.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a second call.
   */
  private MainActivity target;

  /**
   * Each clickable tab view is kept so unbind can clear its listener after the activity's fields
   * are nulled.
   */
  private View viewHomeIndex;

  private View viewHomeCourse;

  private View viewHomeMine;

  private View viewHomeNews;

  private View viewHomeClassroom;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the whole layout is searched. The content view
    // must already be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", FrameLayout.class);
    target.ll_home = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'll_home'", LinearLayoutCompat.class);
    // The view is looked up once, then cast for the field and also given the click listener. The
    // description names both the field and the method so a failure shows which binding needs it.
    view = Utils.findRequiredView(source, R.id.ll_home_index, "field 'll_home_index' and method 'onViewClicked'");
    target.ll_home_index = Utils.castView(view, R.id.ll_home_index, "field 'll_home_index'", LinearLayoutCompat.class);
    viewHomeIndex = view;
    // The debouncing listener filters rapid repeat clicks before doClick forwards the tapped view
    // to the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_home_index = Utils.findRequiredViewAsType(source, R.id.iv_home_index, "field 'iv_home_index'", ImageView.class);
    target.tv_home_index = Utils.findRequiredViewAsType(source, R.id.tv_home_index, "field 'tv_home_index'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_course, "field 'll_home_course' and method 'onViewClicked'");
    target.ll_home_course = Utils.castView(view, R.id.ll_home_course, "field 'll_home_course'", LinearLayoutCompat.class);
    viewHomeCourse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_home_course = Utils.findRequiredViewAsType(source, R.id.iv_home_course, "field 'iv_home_course'", ImageView.class);
    target.tv_home_course = Utils.findRequiredViewAsType(source, R.id.tv_home_course, "field 'tv_home_course'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_mine, "field 'll_home_mine' and method 'onViewClicked'");
    target.ll_home_mine = Utils.castView(view, R.id.ll_home_mine, "field 'll_home_mine'", LinearLayoutCompat.class);
    viewHomeMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_home_mine = Utils.findRequiredViewAsType(source, R.id.iv_home_mine, "field 'iv_home_mine'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_news, "field 'll_home_news' and method 'onViewClicked'");
    target.ll_home_news = Utils.castView(view, R.id.ll_home_news, "field 'll_home_news'", LinearLayoutCompat.class);
    viewHomeNews = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_home_news = Utils.findRequiredViewAsType(source, R.id.iv_home_news, "field 'iv_home_news'", ImageView.class);
    target.tv_home_news = Utils.findRequiredViewAsType(source, R.id.tv_home_news, "field 'tv_home_news'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_classroom, "field 'll_home_classroom' and method 'onViewClicked'");
    target.ll_home_classroom = Utils.castView(view, R.id.ll_home_classroom, "field 'll_home_classroom'", LinearLayoutCompat.class);
    viewHomeClassroom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_home_classroom = Utils.findRequiredViewAsType(source, R.id.iv_home_classroom, "field 'iv_home_classroom'", ImageView.class);
    target.tv_home_classroom = Utils.findRequiredViewAsType(source, R.id.tv_home_classroom, "field 'tv_home_classroom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means the bindings were already cleared, so the second call stops here instead
    // of working on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_layout = null;
    target.ll_home = null;
    target.ll_home_index = null;
    target.iv_home_index = null;
    target.tv_home_index = null;
    target.ll_home_course = null;
    target.iv_home_course = null;
    target.tv_home_course = null;
    target.ll_home_mine = null;
    target.iv_home_mine = null;
    target.ll_home_news = null;
    target.iv_home_news = null;
    target.tv_home_news = null;
    target.ll_home_classroom = null;
    target.iv_home_classroom = null;
    target.tv_home_classroom = null;

    // Clearing the listeners drops their reference to the activity. The stored views are then
    // released.
    viewHomeIndex.setOnClickListener(null);
    viewHomeIndex = null;
    viewHomeCourse.setOnClickListener(null);
    viewHomeCourse = null;
    viewHomeMine.setOnClickListener(null);
    viewHomeMine = null;
    viewHomeNews.setOnClickListener(null);
    viewHomeNews = null;
    viewHomeClassroom.setOnClickListener(null);
    viewHomeClassroom = null;
  }
}
