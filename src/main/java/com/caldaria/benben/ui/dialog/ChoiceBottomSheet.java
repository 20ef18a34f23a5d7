/*
 * Shows a caller-supplied RecyclerView adapter inside a bottom sheet with a title bar and a close
 * button. The three-argument constructor stores the context, title and adapter and then builds the
 * view, so the list shows whatever rows and click handling that adapter brings. Pressing the close
 * button first tells the optional OnSheetCancelListener and then dismisses the sheet.
 */
package com.caldaria.benben.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.unicom.libviews.RecyclerView.DividerDecoration;

public class ChoiceBottomSheet extends BottomSheetDialog {
    private Context context;
    private TextView titleView;
    private String title;
    private BottomSheetBehavior<View> behavior;
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    private ImageView closeButton;

    private OnSheetCancelListener listener;
    private String tag;

    /**
     * Fields must be assigned before initView runs, because it reads context, title and adapter
     * while building the layout.
     */
    public ChoiceBottomSheet(@NonNull Context context,String title, RecyclerView.Adapter adapter) {
        super(context);
        this.context=context;
        this.title=title;
        this.adapter=adapter;
        initView();
    }

    public ChoiceBottomSheet(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChoiceBottomSheet(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView(){
        View view=getLayoutInflater().inflate(R.layout.dialog_sheet_choice,null);
        setContentView(view);
        // BottomSheetDialog.setContentView places the view inside its own sheet container, so the
        // parent, not the inflated view, carries the BottomSheetBehavior; clearing that parent's
        // background leaves only the inflated layout's drawing visible.
        behavior=BottomSheetBehavior.from((View) view.getParent());
        ((View)view.getParent()).setBackgroundColor(context.getResources().getColor(R.color.transparent));
        recyclerView=view.findViewById(R.id.recyclerView_dialog);
        closeButton=view.findViewById(R.id.iv_dialog_deleted);
        titleView=view.findViewById(R.id.tv_dialog_bar_name);
        titleView.setText(title);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the sheet dismisses either way.
                if (listener!=null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerDecoration divider=new DividerDecoration(context,0,0,R.color.tran2_line_color,1);
        recyclerView.addItemDecoration(divider);
       recyclerView.setAdapter(adapter);

    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setOnBottomClickListener(OnSheetCancelListener listener) {
        this.listener = listener;
    }

    /**
     * Within this class, only the close button calls onCancel; dismissing the sheet any other way
     * does not.
     */
    public interface OnSheetCancelListener{
        void onCancel();
    }
}
