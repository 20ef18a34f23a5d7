/*
 * Shows the about page: the title is set in code, the installed version from AppInfo is shown with
 * a "V" before it, and the back arrow closes the screen.
 */
package com.caldaria.benben.ui.home_mine.setting;

import android.widget.TextView;

import com.caldaria.benben.R;
import com.caldaria.benben.common.base.BaseThemeActivity;
import com.caldaria.benben.common.log.AppInfo;

/**
 * 关于我们: the app's logo, name and installed version.
 */
public class AboutUsActivity extends BaseThemeActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_page_name)).setText("关于我们");
        ((TextView) findViewById(R.id.tv_current_version)).setText("V" + AppInfo.getVersionName());
    }

    /**
     * Left empty because the version is read directly in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_page_back).setOnClickListener(v -> finish());
    }
}
