/*
 * Binds FeedBackActivity's views in ButterKnife style. The constructor looks up each required view
 * in the source view, assigns it to the activity's field, and routes clicks on the back icon and
 * upload button to onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.caldaria.benben.ui.home_mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.EditText.ClearEditText;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value means the bindings are already released.
     */
    private FeedBackActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewUpload;

    private View viewPageBack;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // Uses the window's decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        this.target = target;

        View view;
        target.rl_common_action_bar = Utils.findRequiredViewAsType(source, R.id.rl_common_action_bar,
                "field 'rl_common_action_bar'", RelativeLayout.class);
        // The view is both a field and a click target. The description string appears in the error
        // that findRequiredView throws if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back,
                "field 'iv_page_back'", ImageView.class);
        viewPageBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.tv_bar_right = Utils.findRequiredViewAsType(source, R.id.tv_bar_right, "field 'tv_bar_right'", TextView.class);
        target.rv_feedback_type = Utils.findRequiredViewAsType(source, R.id.rv_feedback_type, "field 'rv_feedback_type'", RecyclerView.class);
        target.cet_feedback_content = Utils.findRequiredViewAsType(source, R.id.cet_feedback_content, "field 'cet_feedback_content'", ClearEditText.class);
        target.cet_contact_method = Utils.findRequiredViewAsType(source, R.id.cet_contact_method, "field 'cet_contact_method'", ClearEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The upload button gets only a click listener and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
        viewUpload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so that target can be cleared before its fields are nulled; a
        // second call then throws.
        FeedBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_common_action_bar = null;
        target.iv_page_back = null;
        target.tv_page_name = null;
        target.tv_bar_right = null;
        target.rv_feedback_type = null;
        target.cet_feedback_content = null;
        target.cet_contact_method = null;
        target.recyclerView = null;

        viewPageBack.setOnClickListener(null);
        viewPageBack = null;
        viewUpload.setOnClickListener(null);
        viewUpload = null;
    }
}
