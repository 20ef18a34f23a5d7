/*
 * Attaches the nine views of a task row to the fields of a TaskListRLAdapter.ViewHolder, and
 * detaches them again. The constructor looks up each id in the source view with
 * Utils.findRequiredViewAsType, which fails if the id is missing or the view has another type, and
 * names the field in its message. unbind sets the same fields to null and drops the holder, so it
 * has to come after construction and can run only once.
 */
package com.caldaria.benben.adapter.home_mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.unicom.libviews.TextView.JustifyTextView;

public class TaskListRLAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TaskListRLAdapter.ViewHolder target;

    @UiThread
    public TaskListRLAdapter$ViewHolder_ViewBinding(TaskListRLAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_task_state = Utils.findRequiredViewAsType(source, R.id.tv_task_state, "field 'tv_task_state'", TextView.class);
        target.tv_receiving_orders_time = Utils.findRequiredViewAsType(source, R.id.tv_receiving_orders_time, "field 'tv_receiving_orders_time'", TextView.class);
        target.tv_do_task_time = Utils.findRequiredViewAsType(source, R.id.tv_do_task_time, "field 'tv_do_task_time'", TextView.class);
        target.tv_task_money = Utils.findRequiredViewAsType(source, R.id.tv_task_money, "field 'tv_task_money'", TextView.class);
        target.tv_task_num = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tv_task_num'", TextView.class);
        // This lookup asks for JustifyTextView rather than TextView because that is the declared
        // type of tv_task_requirement.
        target.tv_task_requirement = Utils.findRequiredViewAsType(source, R.id.tv_task_requirement, "field 'tv_task_requirement'", JustifyTextView.class);
        target.tv_task_work_num = Utils.findRequiredViewAsType(source, R.id.tv_task_work_num, "field 'tv_task_work_num'", TextView.class);
        target.tv_receiving_orders = Utils.findRequiredViewAsType(source, R.id.tv_receiving_orders, "field 'tv_receiving_orders'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskListRLAdapter.ViewHolder target = this.target;
        // The target is cleared by the first unbind, so a second call always reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means a repeat call fails fast instead
        // of nulling fields twice.
        this.target = null;

        target.tv_title = null;
        target.tv_task_state = null;
        target.tv_receiving_orders_time = null;
        target.tv_do_task_time = null;
        target.tv_task_money = null;
        target.tv_task_num = null;
        target.tv_task_requirement = null;
        target.tv_task_work_num = null;
        target.tv_receiving_orders = null;
    }
}
