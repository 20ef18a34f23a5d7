package com.unicom.libcommon.util;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toast in the middle of the screen.
 */
public class CenterMessageToaster extends BaseToaster {
    private static final CenterMessageToaster instance = new CenterMessageToaster();

    private CenterMessageToaster() {
        super(Gravity.CENTER, 0, Toast.LENGTH_SHORT);
    }

    public static CenterMessageToaster getInstance() {
        return instance;
    }
}
