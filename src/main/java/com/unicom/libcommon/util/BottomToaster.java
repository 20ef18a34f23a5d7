package com.unicom.libcommon.util;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toast at the bottom, raised by the offset the caller gives.
 */
public class BottomToaster extends BaseToaster {
    private static final BottomToaster instance = new BottomToaster();

    private BottomToaster() {
        super(Gravity.BOTTOM, 0, Toast.LENGTH_SHORT);
    }

    public static BottomToaster getInstance() {
        return instance;
    }

    public void showToastWithOffset(String text, int yOffset) {
        show(text, yOffset);
    }
}
