package com.caldaria.benben.cache.util;

import java.io.File;
import java.math.BigDecimal;

/** File sizes and their display text. */
public class FileUtils {
    private static final String[] UNITS = {"KB", "MB", "GB", "TB"};

    /** Length in bytes of the file at {@code path}; 0 when it is no file. */
    public static long fileSize(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }

    /** Size as shown to the user: bytes below 1 KB ("512B"), else two decimals of the largest unit ("1.50MB"). */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + UNITS[unit];
    }
}
