/*
 * Turns a tap on a text span of a chosen class into a handler message and leaves other touches to
 * the standard link behavior. getInstance reuses one static instance while the handler and span
 * class stay the same, and replaces it otherwise. As a result, the touch coordinates stored in its
 * fields are shared by every widget that uses it. A touch counts as a tap only when ACTION_UP
 * lands within 10 pixels of the preceding ACTION_DOWN on both axes.
 */
package com.caldaria.benben.ui.text.html;

import android.os.Handler;
import android.os.Message;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.caldaria.benben.bean.widght.MessageSpan;

public class MessageLinkMovement extends LinkMovementMethod {
    private static LinkMovementMethod sharedInstance;
    private Handler handler = null;
    private Class spanClass = null;

    public static MovementMethod getInstance(Handler handler, Class classObj) {
        // These are reference comparisons: passing a different handler or span class discards the
        // previous instance along with its handler.
        if (sharedInstance == null || ((MessageLinkMovement) sharedInstance).handler != handler
                || ((MessageLinkMovement) sharedInstance).spanClass != classObj) {
            sharedInstance = new MessageLinkMovement();
            ((MessageLinkMovement) sharedInstance).handler = handler;
            ((MessageLinkMovement) sharedInstance).spanClass = classObj;
        }

        return sharedInstance;
    }

    @Override
    public boolean canSelectArbitrarily() {
        return true;
    }

    @Override
    public boolean onKeyUp(TextView widget, Spannable buffer, int keyCode, KeyEvent event) {
        return false;
    }

    int downX;
    int downY;
    int upX;
    int upY;

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) event.getX();
            downY = (int) event.getY();
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) event.getX();
            upY = (int) event.getY();

            //判断点击的位置不变
            if (Math.abs(downX - upX) >= 10 || Math.abs(downY - upY) >= 10)
                return super.onTouchEvent(widget, buffer, event);
        }


        if (action == MotionEvent.ACTION_UP) {
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll, so the offset lookup matches the visible text.
            upX -= widget.getTotalPaddingLeft();
            upY -= widget.getTotalPaddingTop();

            upX += widget.getScrollX();
            upY += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(upY);
            int off = layout.getOffsetForHorizontal(line, upX);

            Object obj[] = buffer.getSpans(off, off, spanClass);

            if (obj.length != 0) {
                // Only the first span's range is selected, but every span found at the offset goes
                // into the message.
                Selection.setSelection(buffer, buffer.getSpanStart(obj[0]),
                        buffer.getSpanEnd(obj[0]));
                MessageSpan sp = new MessageSpan();
                sp.setObj(obj);
                sp.setView(widget);
                // obtainMessage binds the message to this handler, so sendToTarget delivers it
                // there with what set to 200 and the span bundle as obj.
                Message message = handler.obtainMessage();
                message.obj = sp;
                message.what = 200;
                message.sendToTarget();
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }
}
