/*
 * Collects an image file's bounds-only decode results (height, width, MIME type, and on API 26 and
 * later its color space and config) together with its byte size and a formatted size string into a
 * string-keyed map, then logs the map and returns it.
 */
package com.caldaria.benben.common.image;

import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.caldaria.benben.common.log.Logger;
import com.caldaria.benben.cache.util.FileUtils;

import java.util.Map;

public class ImageInfoUtil {
    public static Map<String, Object> getImageInfo(String imagePath) {
        Map<String, Object> map = new ArrayMap<>();
        // An empty or null path returns null rather than an empty map.
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 仅解析边框尺寸, 不加载到内存, 是个轻量级的操作
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Height is stored under the key "length"; if the file cannot be decoded, the width and
        // height outputs are -1.
        map.put("length", options.outHeight);
        map.put("width", options.outWidth);
        map.put("mineType", options.outMimeType);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            map.put("colorSpace", options.outColorSpace);
            map.put("config", options.outConfig);
        }

        options.inJustDecodeBounds = false;
        map.put("size", FileUtils.fileSize(imagePath));
        map.put("sizeName", FileUtils.formatSize(FileUtils.fileSize(imagePath)));
        Logger.logInfo("图片数据：" + map.toString());
        return map;
    }
}
