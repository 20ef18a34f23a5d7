/*
 * Binds the search result activity's views by id, routes clicks on the back button and the search
 * text to its onViewClicked, and undoes both in unbind. Each lookup throws with a message naming
 * the field when the id is missing or the view has another type. The two clickable views are kept
 * in fields so that unbind can remove their listeners.
 */
package com.caldaria.benben.ui.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldaria.benben.R;
import com.google.android.material.tabs.TabLayout;
import com.unicom.libviews.ViewPager.WDViewPager;

public class SearchResultNewsActivity_ViewBinding implements Unbinder {
    private SearchResultNewsActivity target;

    private View pageBackView;
    private View searchView;

    @UiThread
    public SearchResultNewsActivity_ViewBinding(SearchResultNewsActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultNewsActivity_ViewBinding(final SearchResultNewsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_page_back, "field 'iv_page_back' and method 'onViewClicked'");
        target.iv_page_back = Utils.castView(view, R.id.iv_page_back, "field 'iv_page_back'", ImageView.class);
        pageBackView = view;
        // The debouncing wrapper ignores repeated clicks in quick succession before calling
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cet_search = Utils.findRequiredViewAsType(source, R.id.cet_search, "field 'cet_search'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", WDViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultNewsActivity target = this.target;
        // A second call throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that any later call fails at the check above.
        this.target = null;

        target.iv_page_back = null;
        target.cet_search = null;
        target.tv_search = null;
        target.mTab = null;
        target.viewPager = null;

        // Removes the click listeners so the views no longer call into the activity after
        // unbinding.
        pageBackView.setOnClickListener(null);
        pageBackView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
