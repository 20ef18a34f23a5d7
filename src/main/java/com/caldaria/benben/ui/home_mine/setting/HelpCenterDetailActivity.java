/*
 * Shows one help-center question, with the group title from the list screen as the page name, then
 * the question's title and its HTML answer. initView reads the two extras that HelpCenterActivity
 * puts into the Intent and then calls showContent; initData and initListener do nothing.
 */
package com.caldaria.benben.ui.home_mine.setting;

import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldaria.benben.R;
import com.caldaria.benben.bean.home_mine.SettingHelpCenterBean;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.ui.text.html.GlideImageGetter;
import com.caldaria.benben.ui.text.html.MessageLinkMovement;

/**
 * @Desc: 帮助中心-问题-问题详情
 */
public class HelpCenterDetailActivity extends BaseThemeActivity {
    @BindView(R.id.rl_common_action_bar)
    RelativeLayout rl_common_action_bar;
    @BindView(R.id.iv_page_back)
    ImageView iv_page_back;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * The question passed as a Serializable extra; if the extra is missing it is null, and the
     * title and content stay empty.
     */
    private SettingHelpCenterBean.DataBean.ChildrenBean child;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center_detail;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        tv_page_name.setText("" + title);
        child = (SettingHelpCenterBean.DataBean.ChildrenBean) getIntent().getSerializableExtra("children");
        showContent();
    }


    private void showContent() {
        // Null fields in the child are replaced by empty strings, so setText and Html.fromHtml
        // always get non-null input.
        if (child != null) {
            tv_title.setText(child.getTitle() != null ? child.getTitle() : "");
            // GlideImageGetter gets the TextView so that images in the HTML can be loaded into it;
            // no tag handler is passed.
            tv_content.setText(Html.fromHtml(child.getContent() != null ? child.getContent() : "", new GlideImageGetter(tv_content, this), null));
            // Makes spans in the text respond to taps, passing handler and the ImageSpan type to
            // MessageLinkMovement.
            tv_content.setMovementMethod(MessageLinkMovement.getInstance(handler, ImageSpan.class));
        }
    }

    @OnClick({R.id.iv_page_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_page_back:
                finish();
                break;

        }
    }
}
