/*
 * Shows the user's saved search keywords as tags and opens a result screen for a tapped or typed
 * keyword, recording it in a local Room history table. initData gets the DAO and calls
 * loadHistory, which rebuilds the tag adapter from a fresh query and wires up tag clicks.
 * searchAndSave starts the result activity at once. Half a second later, on the handler, it trims
 * the history, inserts the new record and reloads the tags. The delete button empties the table
 * and the tag views before reloading.
 */
package com.caldaria.benben.ui.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.adapter.news.HistoryRLAdapter;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.data.room.AbstractAppDataBase;
import com.caldaria.benben.data.room.SearchHistoryBean;
import com.caldaria.benben.data.room.SearchHistoryDao;
import com.caldaria.benben.common.log.Logger;
import com.unicom.libviews.EditText.ClearEditText;
import com.unicom.libviews.FlowLayout.FlowLayout;
import com.unicom.libviews.FlowLayout.TagAdapter;
import com.unicom.libviews.FlowLayout.TagFlowLayout;

import java.util.Date;
import java.util.List;

public class SearchNewsActivity extends BaseThemeActivity {

  @BindView(R.id.iv_page_back)
  ImageView iv_page_back;
  @BindView(R.id.tv_page_name)
  TextView tv_page_name;
  @BindView(R.id.rl_common_action_bar)
  RelativeLayout rl_common_action_bar;
  @BindView(R.id.cet_history)
  ClearEditText cet_history;
  @BindView(R.id.iv_delete_history)
  ImageView iv_delete_history;
  @BindView(R.id.fl_search_records)
  TagFlowLayout tagFlowLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  /**
   * Set in initData; every history read and write goes through it, so the click and editor
   * handlers rely on initData having run first.
   */
  private SearchHistoryDao historyDao;
  private TagAdapter<SearchHistoryBean> flowAdapter;
  private HistoryRLAdapter historyAdapter;
  private Intent searchIntent;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search_news;
  }

  @Override
  protected void initView() {
    tv_page_name.setText("");

  }

  @Override
  protected void initData() {
    historyDao = AbstractAppDataBase.getInstance().searchHistoryDao();

    loadHistory();

  }

  /**
   * The tag click listener captures this call's records list, so a tapped position maps to the
   * record that tag was drawn from.
   */
  private void loadHistory() {
    List<SearchHistoryBean> records = historyDao.getAllByDateDesc();

    flowAdapter = new TagAdapter<SearchHistoryBean>(records) {
      @Override
      public View getView(FlowLayout parent, int position, SearchHistoryBean s) {
        TextView text =
            (TextView) LayoutInflater.from(activity)
                .inflate(R.layout.tv_history, tagFlowLayout, false);
        text.setText(s.getKeyName());
        return text;
      }
    };
    tagFlowLayout.setAdapter(flowAdapter);
    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
      @Override
      public void onTagClick(View view, int position, FlowLayout layout) {
        searchAndSave(records.get(position).getKeyName());
      }
    });

    // These two calls run on every global layout pass, after the tags have been measured and
    // placed.
    tagFlowLayout.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            tagFlowLayout.checkLineCount();
            tagFlowLayout.applyLimit();
          }
        });
  }

  @OnClick({ R.id.iv_page_back, R.id.iv_delete_history })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_page_back:
        finish();
        break;
      case R.id.iv_delete_history:
        // Clears the stored records and the tag views, and turns the layout's limit back on, so
        // the reloaded empty list is drawn from scratch.
        historyDao.deleteAll();
        tagFlowLayout.removeAllViews();
        tagFlowLayout.setLimit(true);
        loadHistory();
        break;
      default:
        break;
    }
  }

  @Override
  protected void initListener() {
    cet_history.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action is consumed here; returning false for any other action leaves
        // it to the editor's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {// 搜索键
          Logger.logInfo("" + actionId + "   keyEvent: " + EditorInfo.IME_ACTION_SEARCH);
          String keyword = cet_history.getText().toString();
          // Empty input neither searches nor saves anything.
          if (!TextUtils.isEmpty(keyword)) {
            InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

            searchAndSave(keyword);
            // The box can be cleared right away because searchAndSave has already captured the
            // keyword.
            cet_history.setText("");
          } else {
            logMessage("");
          }
          return true;
        }
        return false;
      }
    });
  }

  private void searchAndSave(String key) {
    // The history update is deferred 500 ms on the handler while the result activity starts
    // immediately below, so saving does not hold up navigation.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        SearchHistoryBean historyBean = new SearchHistoryBean();

        historyBean.setDate(new Date().getTime());
        historyBean.setKeyName(key);
        historyBean.setUser("");
        List<SearchHistoryBean> historyBeanList = historyDao.getAll();
        // While ten or more records are stored and the keyword is not yet saved, deletes the first
        // record getAll returns and reads the table again. Example: with ten stored and a new key,
        // one record goes, leaving nine plus the insert. A repeated key skips eviction, but the
        // insert below still runs.
        while (historyBeanList.size() >= 10 && historyDao.findByKey(key).isEmpty()) {
          SearchHistoryBean deleteBean = historyBeanList.get(0);
          historyDao.delete(deleteBean);
          historyBeanList = historyDao.getAll();
        }

        historyDao.insert(historyBean);
        loadHistory();
      }
    }, 500);

    // The result screen receives the keyword under the extra name key.
    searchIntent = new Intent(context, SearchResultNewsActivity.class);
    searchIntent.putExtra("key", key);
    startActivity(searchIntent);
  }
}
