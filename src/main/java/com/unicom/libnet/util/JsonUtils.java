/*
 * Checks whether a string parses with fastjson as a JSON object or as a JSON array. Null or empty
 * input gives false; both parses are always tried, and true means at least one of them succeeded.
 */
package com.unicom.libnet.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

public class JsonUtils {


    public static boolean isJson(String content) {
        if (TextUtils.isEmpty(content)) return false;
        boolean isJsonObject = true;
        boolean isJsonArray = true;
        try {
            JSON.parseObject(content);
        } catch (Exception e) {
            isJsonObject = false;
        }
        try {
            JSON.parseArray(content);
        } catch (Exception e) {
            isJsonArray = false;
        }
        if (!isJsonObject && !isJsonArray) return false;
        return true;
    }
}
