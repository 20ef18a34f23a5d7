/*
 * Lists news items in a vertical RecyclerView and lets the user toggle a praise on an item. The
 * items arrive as a serializable list in the arguments and are read only on first visibility,
 * which is also when the adapter is built. A click sends a praise request, and its callback posts
 * a message to the fragment's handler. handleMessage then flips the item's praise flag and count
 * locally and refreshes the adapter.
 */
package com.caldaria.benben.ui.home_index;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldaria.benben.R;
import com.caldaria.benben.adapter.home_index.IndexNewsRLAdapter;
import com.caldaria.benben.bean.home_index.IndexNewsItemBean;
import com.caldaria.benben.common.base.LazyVisibleFragment;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.manager.ApiUrls;
import com.caldaria.benben.network.RequestHelper;
import com.unicom.libnet.callback.ResultCallback;
import com.unicom.libnet.client.HttpCacheClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IndexNewsFragment extends LazyVisibleFragment {

    @BindView(R.id.rv_page)
    RecyclerView rvPage;
    private IndexNewsRLAdapter adapter;
    private ArrayList<IndexNewsItemBean> itemBeans;
    /**
     * Message codes shared between the request callback and handleMessage.
     */
    private final int praiseSuccessCode = 110;
    private final int errorCode = 107;

    public static Fragment newInstance(List<IndexNewsItemBean> itemBeans, int position) {
        // Copies into an ArrayList because putSerializable needs a Serializable value and the
        // given List type does not guarantee one.
        ArrayList<IndexNewsItemBean> newItems = new ArrayList<>();
        newItems.addAll(itemBeans);

        Bundle bundle = new Bundle();
        bundle.putSerializable("itemBeans", newItems);
        bundle.putInt("position", position);

        Fragment fragment = new IndexNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_index_news;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        rvPage.setItemAnimator(new DefaultItemAnimator());
        rvPage.setLayoutManager(layoutManager);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void loadData() {

    }

    /**
     * Creates the adapter on the first call and otherwise hands it the same list again; the click
     * listener is set again on every call.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new IndexNewsRLAdapter(itemBeans);
            rvPage.setAdapter(adapter);
        } else {
            adapter.setItems(itemBeans);
        }

        adapter.setOnAdapterStateListener(new IndexNewsRLAdapter.IndexNewsItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter position is used as an index into itemBeans, so both must hold the
                // same list in the same order.
                IndexNewsItemBean itemBean = itemBeans.get(position);
                togglePraise(itemBean, position);
            }
        });
    }


    /**
     * 切换点赞
     */
    private void togglePraise(final IndexNewsItemBean itemBean, final int position) {
        // Loading stays shown until handleMessage receives either code.
        showLoading("");

        HashMap<String, String> requestParams=new HashMap<>();
        requestParams.put("title_id",String.valueOf(itemBean.getAid()));
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.praiseUrl,requestParams,new ResultCallback(){
            @Override
            public void onSuccess(String response, String... datas) {
                Logger.logInfo("" + datas[0]);
                // The position travels as a string in the message and is parsed back to an int in
                // handleMessage.
                handler.sendMsg(praiseSuccessCode,String.valueOf(position));
            }

            @Override
            public void onError(int statusCode, String msg) {
                Logger.logInfo(""+statusCode+"   "+msg);
                handler.sendMsg(errorCode,msg);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == errorCode) {
            dismissLoading();
            if (msg.obj != null) {
                showLog((String) msg.obj);
            }
        } else if (msg.what == praiseSuccessCode) {
            dismissLoading();
            if(msg.obj!=null){
                // The response is not read; the local state is simply flipped. Example: is_praise
                // 1 with praise_num 5 becomes 0 and 4; any other is_praise value becomes 1 and the
                // count goes up by one.
                int position=Integer.parseInt((String) msg.obj);
                Integer is_praise=itemBeans.get(position).getIs_praise();
                Integer praise_num=itemBeans.get(position).getPraise_num();
                if (is_praise==1){
                    is_praise=0;
                    praise_num=praise_num-1;
                }else{
                    is_praise=1;
                    praise_num++;
                }
                itemBeans.get(position).setIs_praise(is_praise);
                itemBeans.get(position).setPraise_num(praise_num);
                setupAdapter();
            }
        }
    }

    @Override
    protected void onFirstVisible() {

            // Arguments are read here rather than in initView, so itemBeans stays null until the
            // page is first shown.
            itemBeans = (ArrayList<IndexNewsItemBean>) getArguments().getSerializable("itemBeans");
            setupAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels requests with the empty tag, the same tag that togglePraise uses.
        HttpCacheClient.cancelByTag("");
    }
}
