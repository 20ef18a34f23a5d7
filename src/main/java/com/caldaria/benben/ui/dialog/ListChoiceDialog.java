/*
 * Shows a vertical list of GroupWorkingBean items in a dialog, using an adapter supplied by the
 * caller. The constructor stores the context, items, adapter and listener. onCreate inflates the
 * layout, attaches a vertical LinearLayoutManager and the given adapter to the RecyclerView, and
 * wires the close icon to dismiss. The items list is read here only for its size in a log line, so
 * what the rows show and what a tap does depend on the adapter.
 */
package com.caldaria.benben.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.GroupWorkingBean;
import com.caldaria.benben.common.log.Logger;

import java.util.List;

public class ListChoiceDialog extends AlertDialog {

    private ImageView closeIcon;
    private RecyclerView recyclerView;
    private TextView tipView;

    /**
     * Kept so onCreate can build the layout manager with it.
     */
    private final Context context;
    private List<GroupWorkingBean> items;
    private RecyclerView.Adapter adapter;
    private GroupSelectListener listener;
    private GroupWorkingBean selectedItem;

    /**
     * The caller must pass a non-null items list, because onCreate reads its size.
     */
    public ListChoiceDialog(Context context, List<GroupWorkingBean> items,RecyclerView.Adapter adapter, GroupSelectListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Logger.logInfo("PrivacyTipsDialog ：onBackPressed");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.logInfo("PrivacyTipsDialog ：onCreate");
        setContentView(R.layout.dialog_list_choice);
        closeIcon = findViewById(R.id.iv_close_dialog);
        recyclerView = findViewById(R.id.recyclerView);
        tipView = findViewById(R.id.tv_tip);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // Setting outside-touch cancel to true also makes a dialog cancelable again, so after the
        // next line both an outside tap and the back key close this dialog, unlike the other
        // dialogs in this package.
        setCancelable(false);
        setCanceledOnTouchOutside(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The caller's adapter supplies every row; this class neither fills nor refreshes it.
        recyclerView.setAdapter(adapter);
        Logger.logInfo("数据：" + items.size());

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through the icon only dismisses and calls no listener.
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Logger.logInfo("PrivacyTipsDialog ：onStart");
    }


    @Override
    protected void onStop() {
        super.onStop();
        Logger.logInfo("PrivacyTipsDialog ：onStop");
    }

    public void setOnAgreeListener(GroupSelectListener listener){
        this.listener = listener;
    }

    public interface GroupSelectListener {
        void onSelect(GroupWorkingBean bean);
    }
}
