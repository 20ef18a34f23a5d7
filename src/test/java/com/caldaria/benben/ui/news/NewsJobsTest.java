/*
 * Drives the news screens end to end under Robolectric: the news tab, an article with its
 * comments, likes, commenting, keyword search and the kept search history, and lists coming back
 * after the system recreates a screen. The helpers go from launch to the news tab (newsTab), reach
 * a pager page's list (page), read one text view from every row (column), open an article
 * (openArticle) or the search screen (openSearch), and submit a keyword the way the keyboard would
 * (submit). Content comes from the AppRun test server (SERVER), and the search history is read
 * straight from the Room DAO. Tests that need a user call signInProfiled before anything is
 * launched.
 */
package com.caldaria.benben.ui.news;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldaria.benben.AppRun;
import com.caldaria.benben.R;
import com.caldaria.benben.data.room.AbstractAppDataBase;
import com.caldaria.benben.data.room.SearchHistoryBean;
import com.caldaria.benben.data.room.SearchHistoryDao;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.login.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.unicom.libviews.FlowLayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Every test runs on a 360 by 800 dp screen, set by the qualifier.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class NewsJobsTest {
    /** From the launcher to the news tab (a guest looks around first). */
    static MainActivity newsTab() {
        Activity first = launchToNext();
        // A guest may land on the sign-in screen first; tapping the look-around view moves on, and
        // next gives the screen that opens.
        if (first instanceof LoginActivity) {
            click(first, R.id.tv_look_around);
            first = next(first);
        }
        // The cast assumes the news entry lives on MainActivity; any other screen here throws
        // ClassCastException.
        click(first, R.id.ll_home_news);
        return (MainActivity) first;
    }

    /** The list on page i of the screen's view pager. */
    static RecyclerView page(Activity a, int i) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Only an attached fragment has a view, so this needs getItem to hand back the fragment
        // the pager already shows; a freshly built one would give a null view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerView);
    }

    static List<String> column(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        // Rows are read in adapter order, so the list matches what is shown top to bottom; an
        // empty adapter gives an empty list.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(row(list, i), id));
        }
        return out;
    }

    static NewsDetailActivity openArticle(MainActivity main, int row) {
        // The row index counts on the first pager page, the one that is open when the news tab
        // appears.
        click(row(page(main, 0), row).findViewById(R.id.ll_news_item));
        return next(main);
    }

    /** Types a keyword in a search box and presses the keyboard's action key, the one the field itself offers. */
    static void submit(Activity a, int box, String keyword) {
        TextView view = a.findViewById(box);
        view.setText(keyword);
        // Focus is set both on the field and in the activity's shadow, so getCurrentFocus reports
        // the field as it would after real typing.
        view.requestFocus();
        shadowOf(a).setCurrentFocus(view);
        // Masking with IME_MASK_ACTION leaves only the action id (search, go, done…) and drops the
        // IME flags, so the listener gets the same code a keyboard press sends.
        view.onEditorAction(view.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        // Lets the work queued by the action, such as the search request, finish before the caller
        // asserts.
        settle();
    }

    static SearchNewsActivity openSearch() {
        MainActivity main = newsTab();
        click(main, R.id.ll_search_key);
        return next(main);
    }

    /** The category tabs come from the server and each tab lists its own articles. */
    @Test
    public void browseNewsByCategory() {
        MainActivity main = newsTab();
        TabLayout tabs = main.findViewById(R.id.tab);
        // Tab 1 carries a category from the server, so this also proves the tabs were filled from
        // the response.
        assertEquals("考试", tabs.getTabAt(1).getText().toString());
        assertEquals(List.of("英国留学申请时间线", "美国本科申请文书"), column(page(main, 0), R.id.tv_news_name));
        // The second page's list only fills once its tab is selected and the queued work has run.
        tabs.getTabAt(1).select();
        settle();
        assertEquals(List.of("雅思考试新变化"), column(page(main, 1), R.id.tv_news_name));
    }

    /** A row opens the article with its body and its comments, replies nested. */
    @Test
    public void readArticleAndComments() {
        NewsDetailActivity detail = openArticle(newsTab(), 0);
        assertEquals("英国留学申请时间线", text(detail, R.id.tv_news_title));
        assertTrue(text(detail, R.id.tv_news_contact).contains("九月开放申请"));
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        // The seeded comment is the last row; its reply sits in the row's own nested list.
        View seed = row(comments, comments.getAdapter().getItemCount() - 1);
        assertEquals("很有用", text(seed, R.id.tv_comment_detail));
        assertEquals("谢谢关注", text(row(seed.findViewById(R.id.rv_comment_reply), 0), R.id.tv_comment_detail));
    }

    /** A list thumb likes and unlikes; the article's thumb likes, and the list reloads with it. */
    @Test
    public void likeAndUnlike() {
        // Signed in, so the server accepts the likes.
        signInProfiled("13111000028", 1);
        MainActivity main = newsTab();
        // Counts are checked against this starting value, so the test does not depend on the
        // seeded number; the row is fetched again after each tap because the list may rebind.
        int likes = Integer.parseInt(text(row(page(main, 0), 0), R.id.tv_thumb_up));
        // The like goes through view_thumb_up and the unlike through iv_thumb_up, two different
        // views in the row.
        click(row(page(main, 0), 0).findViewById(R.id.view_thumb_up));
        assertEquals(String.valueOf(likes + 1), text(row(page(main, 0), 0), R.id.tv_thumb_up));
        click(row(page(main, 0), 0).findViewById(R.id.iv_thumb_up));
        assertEquals(String.valueOf(likes), text(row(page(main, 0), 0), R.id.tv_thumb_up));
        NewsDetailActivity detail = openArticle(main, 0);
        click(detail, R.id.ll_thumbs_up);
        assertEquals(String.valueOf(likes + 1), text(detail, R.id.tv_thumbs_up_num));
        // The list under the detail screen already shows the detail's like.
        assertEquals(String.valueOf(likes + 1), text(row(page(main, 0), 0), R.id.tv_thumb_up));
    }

    /** Before the article has come (here its request failed) the thumb sends nothing. */
    @Test
    public void likeBeforeArticleLoadsDoesNothing() {
        MainActivity main = newsTab();
        // The next detail request fails, so the article never arrives.
        SERVER.failNext("NEWS_DETAIL");
        NewsDetailActivity detail = openArticle(main, 0);
        // Baseline taken after opening, so only requests the thumb sends would raise the count.
        int praises = SERVER.calls("NEWS_PRAISE");
        click(detail, R.id.ll_thumbs_up);
        assertEquals(praises, SERVER.calls("NEWS_PRAISE"));
        // The screen stays open even though its article failed to load.
        assertFalse(detail.isFinishing());
    }

    /** A guest's like is refused by the server and the count stays. */
    @Test
    public void guestLikeRefused() {
        MainActivity main = newsTab();
        // A guest is used, so the server refuses the like; row 1 keeps this test apart from rows
        // other tests change.
        String likes = text(row(page(main, 0), 1), R.id.tv_thumb_up);
        click(row(page(main, 0), 1).findViewById(R.id.view_thumb_up));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(likes, text(row(page(main, 0), 1), R.id.tv_thumb_up));
    }

    /** A signed-in user comments on an article, then replies to that comment. */
    @Test
    public void commentAndReply() {
        signInProfiled("13111000029", 1);
        NewsDetailActivity detail = openArticle(newsTab(), 1);
        // The new comment shows at the top of the list.
        type(detail, R.id.cet_comment, "写得好");
        click(detail, R.id.iv_go_comment);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        RecyclerView comments = detail.findViewById(R.id.recyclerView);
        assertEquals("写得好", text(row(comments, 0), R.id.tv_comment_detail));
        // Tapping a comment's text makes the next send a reply to it, shown in that comment's
        // nested list.
        click(row(comments, 0).findViewById(R.id.tv_comment_detail));
        type(detail, R.id.cet_comment, "同意");
        click(detail, R.id.iv_go_comment);
        assertEquals("同意", text(row(row(comments, 0).findViewById(R.id.rv_comment_reply), 0), R.id.tv_comment_detail));
    }

    /** A guest who taps the comment box is told to sign in and sent to the sign-in screen. */
    @Test
    public void commentNeedsLogin() {
        NewsDetailActivity detail = openArticle(newsTab(), 0);
        // Focus alone, with no typing, brings the sign-in toast and the sign-in screen.
        detail.findViewById(R.id.cet_comment).requestFocus();
        settle();
        assertEquals("您还没有的登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertTrue(next(detail) instanceof LoginActivity);
    }

    /** A blank comment is not sent. */
    @Test
    public void blankCommentNotSent() {
        signInProfiled("13111000129", 1);
        NewsDetailActivity detail = openArticle(newsTab(), 1);
        // Count read before typing, so the later check shows no row was added.
        int count = ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
        type(detail, R.id.cet_comment, "  ");
        click(detail, R.id.iv_go_comment);
        assertEquals("", ShadowToast.getTextOfLatestToast());
        assertEquals(count, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** The keyword is kept, results sort by date and views, the results box and a history tag search again. */
    @Test
    public void searchNews() {
        SearchNewsActivity search = openSearch();
        submit(search, R.id.cet_history, "申请");
        SearchResultNewsActivity result = next(search);
        // Gives the history write time to land before the database is read.
        AppRun.wait(Duration.ofMillis(500));
        SearchHistoryDao history = AbstractAppDataBase.getInstance().searchHistoryDao();
        // The DAO lists newest first, so index 0 is the keyword just searched.
        assertEquals("申请", history.getAllByDateDesc().get(0).getKeyName());
        assertEquals(List.of("英国留学申请时间线", "美国本科申请文书"), column(page(result, 0), R.id.tv_news_name));
        TabLayout tabs = result.findViewById(R.id.tab);
        // Tabs are tapped through their custom views; a second tap on the same tab flips the
        // order, as the next two checks show.
        click(tabs.getTabAt(2).getCustomView());
        assertEquals(List.of("美国本科申请文书", "英国留学申请时间线"), column(page(result, 2), R.id.tv_news_name));
        click(tabs.getTabAt(2).getCustomView());
        assertEquals(List.of("英国留学申请时间线", "美国本科申请文书"), column(page(result, 2), R.id.tv_news_name));
        click(tabs.getTabAt(1).getCustomView());
        List<String> views = column(page(result, 1), R.id.tv_look_num);
        // Views tab: first tap puts the larger count first, the second tap the smaller.
        assertTrue(Integer.parseInt(views.get(0)) >= Integer.parseInt(views.get(1)));
        click(tabs.getTabAt(1).getCustomView());
        views = column(page(result, 1), R.id.tv_look_num);
        assertTrue(Integer.parseInt(views.get(0)) <= Integer.parseInt(views.get(1)));
        // Searching from the results box reloads this screen in place and becomes the newest
        // history entry.
        submit(result, R.id.cet_search, "雅思");
        assertEquals(List.of("雅思考试新变化"), column(page(result, 1), R.id.tv_news_name));
        assertEquals("雅思", history.getAllByDateDesc().get(0).getKeyName());
        // The search screen is still under the results; tapping its first tag opens a new results
        // screen filled with that tag's keyword.
        click(((TagFlowLayout) search.findViewById(R.id.fl_search_records)).getChildAt(0));
        assertEquals("申请", ((TextView) next(search).findViewById(R.id.cet_search)).getText().toString());
    }

    /** An empty keyword is not searched. */
    @Test
    public void emptyKeywordNotSearched() {
        SearchNewsActivity search = openSearch();
        submit(search, R.id.cet_history, "");
        assertEquals("", ShadowToast.getTextOfLatestToast());
        // No results screen was started.
        assertNull(shadowOf(search).getNextStartedActivity());
    }

    /** The history holding ten keywords, k0 (oldest) to k9. */
    private static SearchHistoryDao tenKept() {
        SearchHistoryDao history = AbstractAppDataBase.getInstance().searchHistoryDao();
        // Cleared first so exactly these ten are kept, whatever earlier tests stored.
        history.deleteAll();
        for (int i = 0; i < 10; i++) {
            SearchHistoryBean old = new SearchHistoryBean();
            old.setKeyName("k" + i);
            // Dates 0 to 9 make k0 the oldest and keep all ten older than any new search.
            old.setDate(i);
            old.setUser("");
            history.insert(old);
        }
        return history;
    }

    /** At most 10 keywords are kept; the oldest goes. */
    @Test
    public void historyKeepsTen() {
        SearchNewsActivity search = openSearch();
        SearchHistoryDao history = tenKept();
        // An eleventh keyword, so one has to go: the oldest, k0.
        submit(search, R.id.cet_history, "k10");
        AppRun.wait(Duration.ofMillis(500));
        assertEquals(10, history.getAll().size());
        assertTrue(history.findByKey("k0").isEmpty());
    }

    /** With ten kept, searching again for a kept word, here or from the results, loses no other word. */
    @Test
    public void historyRepeatedWordKeepsTen() {
        SearchNewsActivity search = openSearch();
        SearchHistoryDao history = tenKept();
        // k5 and k3 are already kept; if a repeat were stored as a new word, the oldest (k0) would
        // be dropped.
        submit(search, R.id.cet_history, "k5");
        AppRun.wait(Duration.ofMillis(500));
        submit(next(search), R.id.cet_search, "k3");
        assertEquals(10, history.getAll().size());
        assertFalse(history.findByKey("k0").isEmpty());
    }

    /** The delete icon clears the kept keywords and their tags. */
    @Test
    public void clearHistory() {
        SearchNewsActivity search = openSearch();
        submit(search, R.id.cet_history, "签证");
        AppRun.wait(Duration.ofMillis(500));
        TagFlowLayout tags = search.findViewById(R.id.fl_search_records);
        // The newest keyword is the first tag.
        assertEquals("签证", ((TextView) tags.getChildAt(0)).getText().toString());
        click(search, R.id.iv_delete_history);
        assertTrue(AbstractAppDataBase.getInstance().searchHistoryDao().getAll().isEmpty());
        // The tags on screen go as well, not only the database rows.
        assertEquals(0, tags.getChildCount());
    }

    /** Recreated by the system (a rotation), the news tab and the search results list their articles again. */
    @Test
    public void newsListsComeBackAfterRotation() {
        signInProfiled("13912100050", 1);
        // A controller is needed so the activity can be recreated as on rotation.
        ActivityController<MainActivity> main = launchShown();
        click(main.get(), R.id.ll_home_news);
        main.recreate();
        settle();
        // After recreate, get returns the new instance, which opens on its default tab, so news is
        // tapped again.
        click(main.get(), R.id.ll_home_news);
        // Collects every news title under the window, whichever page holds it.
        assertFalse(texts(main.get().getWindow().getDecorView(), R.id.tv_news_name).isEmpty());
        click(main.get(), R.id.ll_search_key);
        SearchNewsActivity search = next(main.get());
        submit(search, R.id.cet_history, "申请");
        // shown gives a controller for the results screen the search started.
        ActivityController<SearchResultNewsActivity> result = shown(search);
        result.recreate();
        settle();
        assertEquals(List.of("英国留学申请时间线", "美国本科申请文书"), texts(result.get().findViewById(R.id.viewPager), R.id.tv_news_name));
    }
}
