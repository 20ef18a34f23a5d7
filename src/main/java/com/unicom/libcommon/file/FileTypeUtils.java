package com.unicom.libcommon.file;

import com.unicom.libcommon.constant.MimeTypes;

import java.util.Locale;

public class FileTypeUtils {

    /** True when the path ends with an extension whose MIME type is video/*. */
    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        String lower = path.toLowerCase(Locale.ROOT);
        for (String[] row : MimeTypes.EXTENSIONS) {
            if (lower.endsWith(row[0])) {
                return row[1].startsWith("video/");
            }
        }
        return false;
    }
}
