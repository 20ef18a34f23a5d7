/*
 * Callback receiving each page view together with the position it was added at.
 */
package com.unicom.libviews.listener;

import android.view.View;

/**
 * @Description:当一个页面添加的时候，调用此方法
 */

public interface PageAddListener {
    void onPageAdded(View page, int position);
}
