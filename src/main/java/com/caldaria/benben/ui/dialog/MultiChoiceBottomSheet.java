/*
 * Shows a fixed list of DialogListBean items in a bottom sheet where the user can tick several
 * rows and confirm. initView builds the list with a DialogMultipleRLAdapter over the caller's
 * list, and each tap flips a bean's selected flag and refreshes the adapter. Confirming joins the
 * selected names into one comma-separated string for OnMultiChoiceListener.onSelected, while the
 * close button reports onCancel.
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
import com.caldaria.benben.adapter.dialog.DialogMultipleRLAdapter;
import com.caldaria.benben.bean.dialog.DialogListBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.unicom.libcommon.util.LongCenterToaster;
import com.unicom.libviews.RecyclerView.DividerDecoration;

import java.util.List;

public class MultiChoiceBottomSheet extends BottomSheetDialog {
    private Context context;
    private TextView titleView;
    private String title;
    private List<DialogListBean> items;
    private RecyclerView recyclerView;
    private ImageView closeButton;
    private OnMultiChoiceListener listener;
    private String selected;
    private DialogMultipleRLAdapter adapter;
    private View confirmButton;

    /**
     * All fields are set before initView because it reads title, context and items while building
     * the view.
     */
    public MultiChoiceBottomSheet(@NonNull Context context,String title,List<DialogListBean> items,String selected) {
        super(context);
        this.context=context;
        this.title=title;
        this.items=items;
        this.selected=selected;
        initView();
    }

    public MultiChoiceBottomSheet(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MultiChoiceBottomSheet(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void initView(){
        View view=getLayoutInflater().inflate(R.layout.dialog_wd_sheet_choice,null);
        setContentView(view);
        recyclerView=view.findViewById(R.id.recyclerView_dialog);
        closeButton=view.findViewById(R.id.iv_dialog_deleted);
        titleView=view.findViewById(R.id.tv_dialog_bar_name);
        confirmButton=view.findViewById(R.id.btn_sure);
        titleView.setText(title);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onCancel();
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerDecoration divider=new DividerDecoration(context,0,0,R.color.tran8_color,1);
        recyclerView.addItemDecoration(divider);

        // The adapter wraps the same list object that was passed in, so selection toggles change
        // the caller's beans in place.
        adapter=new DialogMultipleRLAdapter(items);
        recyclerView.setAdapter(adapter);

        adapter.setOnAdapterStateListener(new DialogMultipleRLAdapter.OnAdapterStateListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a row inverts that bean's flag, and setData pushes the updated list so
                // the row redraws.
                items.get(position).setSelected(!items.get(position).isSelected());
                adapter.setData(items);

            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Join the names of the selected items with commas
                StringBuffer sb=new StringBuffer();
                for (int i=0;i<items.size();i++){
                    if (items.get(i).isSelected()) {
                        // A comma goes in before every name except the first. Example: items A, B,
                        // C with A and C selected yield A,C.
                        if (sb.length()>0){
                            sb.append(",");
                        }
                        sb.append(items.get(i).getName());
                    }
                }
                // With nothing selected, a toast shows the sheet title, or nothing for a null
                // title, and the sheet stays open.
                if (sb.length()>0){
                    // Dismissal and the callback happen only when a listener is set, and the sheet
                    // closes before onSelected runs.
                    if (listener!=null){
                        dismiss();
                        listener.onSelected(sb.toString());
                    }
                }else {
                    LongCenterToaster.getInstance().showToast(title==null?   "":title);
                }
            }
        });




    }

    public void setOnBottomClickListener(OnMultiChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * onSelected gets the joined names, never an empty string, because confirm calls it only when
     * at least one item is selected.
     */
    public interface OnMultiChoiceListener{
        void onSelected(String content);
        void onCancel();
    }

}
