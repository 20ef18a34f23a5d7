/*
 * Static entry points that start a download. One sends an intent to UpdateIntentService with the
 * URL and version code; the other shows a toast and opens the URL in a browser. AppUpdateManager
 * picks between them based on notification permission.
 */
package com.caldaria.benben.service.update;

import android.content.Context;
import android.content.Intent;

import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.service.UpdateIntentService;
import com.unicom.libcommon.util.AppUtils;
import com.unicom.libcommon.util.LongCenterToaster;

public class UpdateLauncher {
    public static void showNotice(Context context, int versionCode, String msg, String downLoadUrl) {
    }

    public static void startUpdateService(Context context, int versionCode, String downLoadUrl) {
        Intent intent = new Intent(context, UpdateIntentService.class);
        // The action and the two extras use the service's own constants, so the keys stay matched
        // with whatever the service reads.
        intent.setAction(UpdateIntentService.ACTION_UPDATE);
        intent.putExtra(UpdateIntentService.EXTRA_DOWN_URL, downLoadUrl);
        intent.putExtra(UpdateIntentService.EXTRA_VERSION_CODE, versionCode);
        context.startService(intent);
    }

    /**
     * Fallback used when notification permission is denied: the browser takes over the download,
     * so no progress is reported back to the app.
     */
    public static void startDownloadInBrowser(Context context, String url) {
        Logger.logInfo("下载地址： " + url);
        LongCenterToaster.getInstance().showToast("开始下载");
        AppUtils.openBrowser(context, url);
    }


}
