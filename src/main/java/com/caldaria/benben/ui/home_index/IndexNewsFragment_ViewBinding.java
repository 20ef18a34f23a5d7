/*
 * Binds the news RecyclerView of IndexNewsFragment from its root view, and nulls it in unbind,
 * which throws if it runs a second time.
 */
package com.caldaria.benben.ui.home_index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;

public class IndexNewsFragment_ViewBinding implements Unbinder {
    private IndexNewsFragment target;

    @UiThread
    public IndexNewsFragment_ViewBinding(IndexNewsFragment target, View source) {
        this.target = target;

        // The field is rvPage but the id is rv_page; a missing or wrong-typed view throws here.
        target.rvPage = Utils.findRequiredViewAsType(source, R.id.rv_page, "field 'rvPage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPage = null;
    }
}
