/*
 * Shows one HTML course-detail text as a page of a custom view pager. newInstance stores the HTML
 * and the page index in the arguments. initView renders the HTML with image loading and clickable
 * image spans, then registers the fragment's root view with the pager at that index.
 */
package com.caldaria.benben.ui.home_course;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseFragment;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;
import com.unicom.libviews.ViewPager.CustomViewpager;

public class CourseDetailFragment extends BaseFragment{
    @BindView(R.id.tv_exam_detail)
    TextView tv_exam_detail;

    private CustomViewpager viewPager;

    /**
     * @param position  当前fragment的position
     */
    public static Fragment newInstance(String str, CustomViewpager viewPager, int position){
        Bundle bundle = new Bundle();
        bundle.putString("str",str);
        bundle.putInt("index",position);
        // The pager reaches the fragment through the private constructor, not the arguments,
        // because a view cannot be put into a Bundle.
        Fragment fragment = new CourseDetailFragment(viewPager);
        fragment.setArguments(bundle);
        return fragment;
    }

    private CourseDetailFragment(CustomViewpager viewPager){
        this.viewPager = viewPager;
    }

    /** Used when the system restores the fragment; the pager is then the view it was added to. */
    public CourseDetailFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exam_detail;
    }

    @Override
    protected void initView() {

        // After a system restore the pager field is empty, so it falls back to the root view's
        // parent; this cast fails if the root is not directly inside a CustomViewpager.
        if (viewPager == null) viewPager = (CustomViewpager) getRootView().getParent();
        String html = getArguments().getString("str");

        if (!TextUtils.isEmpty(html)){

            // The image getter is asked for a drawable for each img tag; the null tag handler
            // means tags Html does not know are skipped.
            tv_exam_detail.setText(Html.fromHtml(html, new GlideImageGetter(tv_exam_detail, context), null));

            // Taps on ImageSpan instances in the text are reported through the fragment's handler.
            tv_exam_detail.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));

        }

        viewPager.addPageView(getRootView(),getArguments().getInt("index"));
    }

    @Override
    protected void loadData() {
        viewPager.addPageView(getRootView(),getArguments().getInt("index"));
    }

    @Override
    protected void setupViews() {

    }

}
