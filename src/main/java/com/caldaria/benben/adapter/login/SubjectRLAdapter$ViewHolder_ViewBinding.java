/*
 * Attaches the row container and the name label of a subject item to the fields of a
 * SubjectRLAdapter.ViewHolder, and unbind sets them to null again. A missing id or a view of
 * another type fails at construction, with the field named in the message.
 */
package com.caldaria.benben.adapter.login;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class SubjectRLAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubjectRLAdapter.ViewHolder target;

    @UiThread
    public SubjectRLAdapter$ViewHolder_ViewBinding(SubjectRLAdapter.ViewHolder target, View source) {
        this.target = target;

        target.rl_subject_item = Utils.findRequiredViewAsType(source, R.id.rl_subject_item, "field 'rl_subject_item'", RelativeLayout.class);
        target.tv_subject_name = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tv_subject_name'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectRLAdapter.ViewHolder target = this.target;
        // The target was nulled by an earlier unbind, so calling unbind twice always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_subject_item = null;
        target.tv_subject_name = null;
    }
}
