package com.unicom.libcommon.util;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Long toast in the middle of the screen.
 */
public class LongCenterToaster extends BaseToaster {
    private static final LongCenterToaster instance = new LongCenterToaster();

    private LongCenterToaster() {
        super(Gravity.CENTER, 0, Toast.LENGTH_LONG);
    }

    public static LongCenterToaster getInstance() {
        return instance;
    }
}
