// Stand-in for the app's own backend: one call's form fields, uploaded files and signed-in user.
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A call to one endpoint; user is null for a guest. */
final class Req {
    final Map<String, String> form = new HashMap<>();
    final List<Map.Entry<String, byte[]>> files = new ArrayList<>();
    final JSONObject user;
    /** The success envelope's msg. */
    String msg = "成功";

    Req(JSONObject user) {
        this.user = user;
    }

    String p(String key) {
        String v = form.get(key);
        return v == null ? "" : v.trim();
    }

    /** The id a caller sends as "aid", "id" or under the blank field name "". */
    String id() {
        for (String key : new String[]{"aid", "id", ""}) {
            if (!p(key).isEmpty()) {
                return p(key);
            }
        }
        throw new StubServer.ApiError(0, "缺少参数");
    }

    int num(String key, int def) {
        try {
            return Integer.parseInt(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user; a guest gets a plain error. */
    JSONObject user() {
        if (user == null) {
            throw new StubServer.ApiError(0, "请先登录");
        }
        return user;
    }

    String uid() {
        return user().getString("id");
    }

    String need(String key, String error) {
        if (p(key).isEmpty()) {
            throw new StubServer.ApiError(0, error);
        }
        return p(key);
    }
}
