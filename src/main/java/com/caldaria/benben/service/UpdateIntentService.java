/*
 * Downloads an update APK in the background and then opens the system installer for it.
 * onHandleIntent reads the URL and version code from an ACTION_UPDATE intent, and handleUpdate
 * either installs a matching APK already at apkPath or starts an asynchronous OkHttp download into
 * that file. Download callbacks and the listener run off the main thread and post messages, with
 * their kind in arg1, to a main-looper Handler. That Handler builds, updates, fails or completes
 * one custom notification with id 11. The "APP_UP_DOWN" preference is set true when a download
 * starts and false when it ends or fails.
 */
package com.caldaria.benben.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.caldaria.benben.R;
import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.common.util.ApkUtils;
import com.caldaria.benben.cache.util.SecuredPrefs;
import com.caldaria.benben.cache.util.StorageUtils;
import com.caldaria.benben.manager.MyApp;
import com.caldaria.benben.service.update.DownloadListener;
import com.caldaria.benben.service.update.ProgressResponseBody;
import com.unicom.libcommon.util.LongCenterToaster;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * APP版本更新
 */
public class UpdateIntentService extends IntentService {

    /**
     * Only intents with exactly this action are handled; any other action falls through the switch
     * and does nothing.
     */
    public static final String ACTION_UPDATE = "com.caldaria.benben.action.UPDATE";
    /**
     * Intent extra keys read in onHandleIntent.
     */
    public static String EXTRA_VERSION_CODE = "serviceVersionCode";
    public static String EXTRA_DOWN_URL = "downUrl";

    //下载路径
    private String saveDir = StorageUtils.getDownloadPath();
    /**
     * Every download reuses this one fixed file name, so a new download overwrites the previous
     * APK in place.
     */
    private String apkPath = saveDir + File.separator + "bi_an.apk";

    /**
     * Both are set from the intent extras in onHandleIntent before handleUpdate reads them.
     */
    private String downloadUrl;
    private int versionCode;

    /**
     * Created only by showNotification on the main thread; updateProgress, showDownloadError and
     * onDownloadComplete all reuse these objects, so none of those may run before it.
     */
    private RemoteViews remoteViews;
    private NotificationManager notificationManager;
    private Notification notification;

    /**
     * Stays null until initHandler runs, which happens only on the download path, so every
     * send...Message call depends on that order.
     */
    private Handler handler;
    // Notification
    private String channelId = "1";
    /**
     * These codes travel in Message.arg1, not Message.what.
     */
    private final int WHAT_SHOW_NOTIFICATION = 1;
    private final int WHAT_PROGRESS = 2;
    private final int WHAT_FINISH = 3;
    private final int WHAT_ERROR = 4;

    /**
     * downloadApk always resets this to 0, so the seek and setLength in the write loop truncate
     * the file and start writing from its first byte.
     */
    private int resumeOffset;
    private Call downloadCall;

    public UpdateIntentService() {
        super("MyIntentService");
    }

    /**
     * Queued before the download starts, so showNotification runs on the main looper ahead of any
     * progress, finish or error message.
     */
    private void sendStartMessage() {
        Message m = handler.obtainMessage();
        m.arg1 = WHAT_SHOW_NOTIFICATION;
        handler.sendMessage(m);
    }

    private void sendFinishMessage() {
        Message m = handler.obtainMessage();
        m.arg1 = WHAT_FINISH;
        handler.sendMessage(m);
    }

    /**
     * The preference is cleared at once, on the calling thread, before the main looper shows the
     * failure.
     */
    private void sendErrorMessage() {
        //下载结束
        SecuredPrefs.getInstance().putBooleanValue("APP_UP_DOWN", false);
        Message m = handler.obtainMessage();
        m.arg1 = WHAT_ERROR;
        handler.sendMessage(m);
    }

    /**
     * All callbacks arrive on the service worker or OkHttp threads; routing them through one
     * main-looper handler runs every notification change on a single thread, in the order the
     * messages were sent.
     */
    private void initHandler() {
        // 在主线程处理消息
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                // An arg1 value outside the four known codes is consumed without any action.
                switch (msg.arg1) {
                    case WHAT_SHOW_NOTIFICATION:
                        showNotification();
                        break;
                    case WHAT_PROGRESS:
                        updateProgress(msg);
                        break;
                    case WHAT_FINISH:
                        onDownloadComplete();
                        break;
                    case WHAT_ERROR:
                        showDownloadError();
                        break;
                }
                return true;
            }
        });
    }

    private void handleUpdate(Intent intent) {

        // If ApkUtils.isDownloaded accepts the file at apkPath for this versionCode, the installer
        // opens straight away, with no toast, notification, handler or preference change.
        if (ApkUtils.isDownloaded(apkPath, versionCode)) {
            startActivity(createInstallIntent(new File(apkPath)));
        } else {
            // onHandleIntent runs on the IntentService worker thread, so the toast is posted to
            // the application's main handler.
            MyApp.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    LongCenterToaster.getInstance().showToast("开始下载,通知栏查看进度");
                }
            });
            //下载中
            SecuredPrefs.getInstance().putBooleanValue("APP_UP_DOWN", true);
            // channelId must be set before sendStartMessage, because showNotification uses it for
            // both the builder and the channel it creates.
            channelId = getPackageName() + "_updateChannel";
            initHandler();
            sendStartMessage();
            // Returns as soon as the call is enqueued; the transfer continues on OkHttp's threads
            // after onHandleIntent has returned.
            downloadApk(intent);
        }
    }

    private void downloadApk(Intent intent) {
        File saveFolder = new File(saveDir);
        if (!saveFolder.exists()) {
            saveFolder.mkdirs();
        }
        Logger.logInfo(saveDir + "下载地址" + downloadUrl);
        resumeOffset = 0;
        // Start offset 0 is passed along with the shared listener, so ProgressResponseBody reports
        // progress from the first byte.
        downloadCall = newDownloadCall(downloadUrl, 0, downloadListener, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    Logger.logError("下载失败： " + e.getMessage());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                sendErrorMessage();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.logInfo("下载信息" + response.message());
                // A non-2xx status closes the body, logs the code through the listener and shows
                // the failure notification; nothing is written to disk.
                if (!response.isSuccessful()) {
                    response.body().close();
                    downloadListener.onError(response.code(), response.message());
                    sendErrorMessage();
                    return;
                }
                // OkHttp reports -1 when the length is unknown, so only an explicit 0 takes the
                // empty branch. onComplete then sends the finish message, and onDownloadComplete
                // turns a missing or empty file into the error display.
                long fileLength = response.body().contentLength();
                if (fileLength == 0) {
                    response.body().close();
                    downloadListener.onComplete(apkPath);
                    return;
                }
                // Must come before the read loop so totalSize is set before onProgress divides by
                // it.
                downloadListener.onTotalLength(fileLength);
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                RandomAccessFile savedFile = null;
                BufferedInputStream bis = null;
                try {
                    is = response.body().byteStream();
                    bis = new BufferedInputStream(is);
                    //从断点处下载
                    File file = new File(apkPath);
                    // Mode "rwd" writes file content to storage synchronously on every write call.
                    savedFile = new RandomAccessFile(file, "rwd");
                    savedFile.seek(resumeOffset);
                    // 去掉旧文件多余的内容
                    savedFile.setLength(resumeOffset);
                    // Copies up to 2048 bytes per pass until read returns -1 at the end of the
                    // stream.
                    while ((len = bis.read(buf)) != -1) {
                        savedFile.write(buf, 0, len);
                    }
                    // onComplete clears the preference and posts the finish message, which checks
                    // the file and launches the installer.
                    downloadListener.onComplete(String.valueOf(file.getAbsoluteFile()));
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadListener.onMessage(e.getMessage());
                    sendErrorMessage();
                } finally {
                    // All three streams are closed inside one try, in the order they were opened.
                    try {
                        if (is != null) {
                            is.close();
                        }
                        if (bis != null) {
                            bis.close();
                        }
                        if (savedFile != null) {
                            savedFile.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private Intent createInstallIntent(File file) {
        Intent intent;
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断版本大于等于7.0
            uri = FileProvider.getUriForFile(MyApp.getAppContext(),
                    "com.caldaria.benben", file);//参数二:在manifest中provider标签中的authorities属性
            intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is needed because the activity is started from a Service context, not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            //授予临时读写权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        return intent;
    }

    /**
     * 下载进度更新
     */
    private DownloadListener downloadListener = new DownloadListener() {

        // Holds the total in kibibytes, as a double so the percent division is not integer
        // division.
        private double totalSize = 0;
        private int lastPercent = 0;

        @Override
        public void onProgress(int currentLength) {
            // Yields a percentage only when currentLength is in the same kibibyte unit; for
            // example, totalSize 20480.0 and currentLength 10240 give 50.
            int percent = (int) (currentLength / totalSize * 100);

            // Sends a message only when the value rises by at least one whole point, so the
            // notification is redrawn at most about 100 times.
            if (percent >= lastPercent + 1) {
                Logger.logInfo(percent + "  下载进行中：" + currentLength);
                lastPercent = percent;
                sendProgressMessage(percent);
            }
        }

        @Override
        public void onTotalLength(long totalLength) {
            // The division is long division before widening; for example, 1,000,000 bytes gives
            // 976 and then 976.0.
            totalSize = totalLength / 1024;
            Logger.logInfo(totalSize + "  下载开始：" + totalLength);
        }

        @Override
        public void onMessage(String message) {
            Logger.logError("下载失败： " + message);
        }

        @Override
        public void onError(int responseCode, String responseMessage) {
            Logger.logError(responseCode + "    下载失败： " + responseMessage);
        }

        @Override
        public void onComplete(String filePath) {
            Logger.logInfo("下载路径:" + filePath);
            //下载结束
            SecuredPrefs.getInstance().putBooleanValue("APP_UP_DOWN", false);
            sendFinishMessage();
        }
    };

    /**
     * 进度显示
     *
     * @param msg
     */
    private void updateProgress(Message msg) {
        // The value is the Integer that sendProgressMessage boxed into obj.
        Integer progress = (Integer) msg.obj;
        remoteViews.setProgressBar(R.id.notificationProgress, 100, progress, false);
        remoteViews.setTextViewText(R.id.notification_note_tv, "正在下载  " + progress + "%");
        // The same notification object is re-posted under id 11 so the changed RemoteViews are
        // shown.
        notificationManager.notify(11, notification);
    }

    private void sendProgressMessage(int progress) {
        Message m = handler.obtainMessage();
        m.arg1 = WHAT_PROGRESS;
        m.obj = progress;
        handler.sendMessage(m);
    }

    /**
     * 配置通知栏的进度显示
     */
    public void showNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //创建渠道，android8.0通知栏需要
            builder = new NotificationCompat.Builder(getApplicationContext(), channelId);
            NotificationChannel channel = new NotificationChannel(channelId, "下载通知", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setTicker("开始下载");

        //创建布局，在此可以设置自定义的布局文件
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_update);
        remoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
        remoteViews.setImageViewResource(R.id.notificationImage, R.drawable.app_logo);
        builder.setCustomContentView(remoteViews);

        notification = builder.build();

        //只提醒一次且不可清除   FLAG_NO_CLEAR  FLAG_ONLY_ALERT_ONCE
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_NO_CLEAR;
        notificationManager.notify(11, notification);
    }

    /**
     * 创建一个Call对象
     */
    public Call newDownloadCall(String downloadUrl, long start, DownloadListener listener,
                                Callback callback) {
        final Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        // As a network interceptor it wraps the body from the network, so the listener sees bytes
        // as they are read through ProgressResponseBody.
        Interceptor client = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response, start, listener))
                        .build();
            }
        };

        final Call call = new OkHttpClient.Builder()
                .addNetworkInterceptor(client)
                .build()
                .newCall(request);
        // enqueue is asynchronous; the callback runs on an OkHttp dispatcher thread, never on the
        // caller's thread.
        call.enqueue(callback);
        return call;
    }

    /**
     * Assigning only AUTO_CANCEL drops NO_CLEAR, so the failed notification can be dismissed or
     * tapped away.
     */
    private void showDownloadError() {
        remoteViews.setTextViewText(R.id.notification_note_tv, "下载失败  ");
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(11, notification);
    }

    public void onDownloadComplete() {
        File file = new File(apkPath);
        // This check catches the empty-body path and any run where the file was never written,
        // turning them into the error display.
        if (!file.exists() || file.length() == 0) {
            showDownloadError();
            return;
        }
        //清除之前的Notification
        notificationManager.cancel(11);

        remoteViews.setProgressBar(R.id.notificationProgress, 100, 100, false);
        remoteViews.setTextViewText(R.id.notification_note_tv, "下载完毕  ");
        //设置响应点击事件
        notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE;

        Intent intent = createInstallIntent(file);
        Logger.logInfo("安装路径" + file.getAbsolutePath());

        //下载完毕后跳转
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        notification.contentIntent = pendingIntent;

        notificationManager.notify(11, notification);
        //直接安装
        startActivity(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped without any action.
        if (intent != null) {
            final String action = intent.getAction();
            Logger.logInfo("下载数据：" + action);
            switch (action) {
                case ACTION_UPDATE:
                    downloadUrl = intent.getStringExtra(EXTRA_DOWN_URL);
                    // A missing version code defaults to 0 before it is passed to
                    // ApkUtils.isDownloaded.
                    versionCode = intent.getIntExtra(EXTRA_VERSION_CODE, 0);

                    handleUpdate(intent);
                    break;
            }
        }
    }

}
