/*
 * Reads the URL list and the start index from the intent in initData, hands them to a
 * PhotoPagerAdapter in a ViewPager, and keeps the index text in step with the selected page. A tap
 * on an image, or the adapter's exit callback, closes the activity; long clicks and load events
 * are ignored.
 */
package com.caldaria.benben.common.image;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;

import java.util.ArrayList;

/** Full-screen viewer of the images in extra "photoUrls", opened at index "tab"; a tap closes it. */
public class ShowReceiptImgActivity extends BaseThemeActivity {
    private ViewPager viewPager;
    private TextView tvIndex;
    private ArrayList<String> photoUrls;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_receipt_img;
    }

    @Override
    protected void initView() {
        viewPager = findViewById(R.id.vp_receipt_img);
        tvIndex = findViewById(R.id.tv_receipt_img_index);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        photoUrls = (ArrayList<String>) getIntent().getSerializableExtra("photoUrls");
        // A missing extra becomes an empty list, so the pager has no pages and showIndex writes an
        // empty label.
        if (photoUrls == null) photoUrls = new ArrayList<>();
        int tab = getIntent().getIntExtra("tab", 0);
        // Only an in-range tab selects a URL for the adapter; for example, tab 7 with 5 URLs
        // passes null.
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoUrls, tab >= 0 && tab < photoUrls.size() ? photoUrls.get(tab) : null);
        adapter.setListener(new PhotoPagerAdapter.PhotoPagerListener() {
            @Override
            public void onItemClick(View view, int position) {
                finish();
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onImageReady() {
            }

            @Override
            public void onLoadFailed() {
            }

            @Override
            public void onExit() {
                finish();
            }
        });
        viewPager.setAdapter(adapter);
        // ViewPager clamps an out-of-range index, so the label is set from the page actually shown
        // rather than from tab.
        viewPager.setCurrentItem(tab);
        showIndex(viewPager.getCurrentItem());
    }

    @Override
    protected void initListener() {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    private void showIndex(int position) {
        // Positions are zero-based, so page 1 of 5 shows "2/5".
        tvIndex.setText(photoUrls.isEmpty() ? "" : (position + 1) + "/" + photoUrls.size());
    }
}
