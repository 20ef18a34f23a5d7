/*
 * Shows a push notification as a top-aligned toast with title and content, through a single shared
 * instance. setActivity must be called first, or showPushToast does nothing. The toast's internal
 * mTN object is reached by reflection: its window params are widened, and its show and hide
 * methods are cached. When both methods are found, a Handler shows the view directly and posts a
 * hide after delayMillis. Otherwise, or when the reflective show throws, the plain Toast.show path
 * is used.
 */
package com.unicom.libviews.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.unicom.libcommon.AppContext;
import com.unicom.libviews.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class ToastHelper {
    private static ToastHelper instance;
    private AppCompatActivity activity;

    private Toast toast;
    private Object toastTn;
    private Method hideMethod, showMethod;
    private Field nextViewField;

    /**
     * Both message codes are compile-time constants, which the handler's switch cases require.
     */
    private final int messageShow = 0x0001;
    private final int messageHide = 0x0000;
    /**
     * Time in milliseconds between the reflective show and the scheduled hide, here 3 × 1000 =
     * 3000.
     */
    private long delayMillis = 3 * 1000L;


    public ToastHelper() {

    }

    /**
     * Looks only at fields declared on the object's runtime class, not its superclasses, and
     * throws if the name is absent.
     */
    private static Object getPrivateField(Object object, String fieldName) throws NoSuchFieldException, IllegalAccessException {
        Field field = object.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        return field.get(object);
    }


    /**
     * Created lazily on first call; the handler field is built with it, on the calling thread's
     * looper.
     */
    public static ToastHelper getInstance() {
        if (instance == null) {
            instance = new ToastHelper();
        }
        return instance;
    }

    /**
     * If reflectToast found no hide method, the NullPointerException is caught here, so the hide
     * message never throws.
     */
    private void hideToast() {
        try {
            //调用hide()方法的时候   不需要传入参数
            hideMethod.invoke(toastTn);
        } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failure in the reflective lookups is printed and swallowed, leaving the toast's default
     * window size.
     */
    private void adjustToastWindow() {
        try {
            Object tn = getPrivateField(toast, "mTN");
            if (tn != null) {
                Object params = getPrivateField(tn, "mParams");
                if (params != null && params instanceof WindowManager.LayoutParams) {
                    WindowManager.LayoutParams lp = (WindowManager.LayoutParams) params;
                    // The flags are replaced, not combined, with the existing ones.
                    lp.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPushToast(String title, String content, Map<String, String> data) {
        // Returns silently without an activity, because the Toast is constructed from it.
        if (activity == null) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) AppContext.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_push_toast, null);
        LinearLayout llPushContent = view.findViewById(R.id.ll_push_content);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(title);
        tvContent.setText(content);

        toast = new Toast(activity);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.TOP, 0, 0);
        // Must run after toast is assigned, since both reflective steps read the current toast.
        adjustToastWindow();
        reflectToast();
        llPushContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Picks the handler path only when both TN methods were resolved; either being missing
        // falls back to a normal show.
        if (showMethod != null && hideMethod != null) {
            handler.sendEmptyMessage(messageShow);
        } else {
            toast.show();
        }

    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 反射处理Toast反射初始化
     */
    public void reflectToast() {
        try {
            Field tnField = toast.getClass().getDeclaredField("mTN");
            tnField.setAccessible(true);
            toastTn = tnField.get(toast);
            showMethod = toastTn.getClass().getDeclaredMethod("show");
            hideMethod = toastTn.getClass().getDeclaredMethod("hide");
            nextViewField = toastTn.getClass().getDeclaredField("mNextView");
            nextViewField.setAccessible(true);


        } catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException e) {
            e.printStackTrace();
        }
    }


    /**
     * Handler() with no arguments binds to the looper of the thread that first builds the
     * instance.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case messageHide:
                    //调用hide方法  隐藏前一次显示的Toast
                    hideToast();
                    break;
                // The hide is queued before showing, so it fires delayMillis after the show
                // regardless of how showCustomView ends.
                case messageShow:
                    //延时发送隐藏消息
                    handler.sendEmptyMessageDelayed(messageHide, delayMillis);
                    showCustomView();
                    break;
            }
        }
    };

    /**
     * 显示自定义的View布局内容
     */
    public void showCustomView() {
        // Writes the toast's view into mNextView before calling show, because TN's show displays
        // that field's view.
        try {
            //反射得到 mNextView字段
            Field tnField = toastTn.getClass().getDeclaredField("mNextView");
            tnField.setAccessible(true);
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //把Toast的View赋值给mNextView
            View nextView = toast.getView();
            tnField.set(toastTn, nextView);

            //得到Show方法
            Method showMethod = toastTn.getClass().getDeclaredMethod("show");

            showMethod.invoke(toastTn);

            this.showMethod.invoke(toastTn);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflective failure falls back to the toast's normal public show.
            toast.show();
        }
    }
}
