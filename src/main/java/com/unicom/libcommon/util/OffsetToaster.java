package com.unicom.libcommon.util;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toast 200 px below the top, clear of the keyboard and bottom sheets.
 */
public class OffsetToaster extends BaseToaster {
    private static final OffsetToaster instance = new OffsetToaster();

    private OffsetToaster() {
        super(Gravity.TOP, 200, Toast.LENGTH_SHORT);
    }

    public static OffsetToaster getInstance() {
        return instance;
    }
}
