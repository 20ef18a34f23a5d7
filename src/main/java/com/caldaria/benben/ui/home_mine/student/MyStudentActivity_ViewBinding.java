/*
 * Connects MyStudentActivity's annotated view fields and its click method to the views in its
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * assigns it. It also wires the back button and the right action-bar text to onViewClicked through
 * debouncing listeners, which drop rapid repeat taps. unbind undoes all of this by clearing the
 * fields and the two listeners, and a second call throws.
 */
package com.caldaria.benben.ui.home_mine.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyStudentActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; it is set to null in unbind, which is how a repeated unbind is
     * detected.
     */
    private MyStudentActivity target;

    /**
     * Kept so unbind can remove the click listeners from these two views after the activity fields
     * are cleared.
     */
    private View pageBackView;
    private View barRightView;

    @UiThread
    public MyStudentActivity_ViewBinding(MyStudentActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStudentActivity_ViewBinding(final MyStudentActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has a different type.
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar, "field 'rl_common_action_bar'", RelativeLayout.class);
        View view;
        // A single lookup serves both the field and the click binding; castView then checks the
        // type before assignment.
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        pageBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_bar_right, "field 'tv_bar_right' and method 'onViewClicked'");
        target.tv_bar_right = Utils.castView(view, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
        barRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.ll_blank_page = Utils.findRequiredViewAsType(source, R.id.ll_blank_page, "field 'll_blank_page'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyStudentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.tv_bar_right = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ll_blank_page = null;

        // The saved views are used here because the activity's fields were nulled just above.
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        barRightView.setOnClickListener(null);
        barRightView = null;
    }
}
