// Stand-in for the app's own backend: its data (seed.json, then everything stored by the calls) and sessions.
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

/** Lists of rows by name (owner rows carry "owner" = user id), users, tokens, SMS codes, likes, uploads. */
final class Store {
    final JSONObject seed;
    final Path files;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> openIds = new HashMap<>();
    final Map<String, String> uploads = new HashMap<>();
    final Set<String> likes = new HashSet<>();
    final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    Store(Path files) throws IOException {
        this.files = files;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (JSONObject row : rows("calendar", o -> true)) {
            LocalDate day = LocalDate.now().plusDays(row.getIntValue("day_offset"));
            row.put("day", day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth());
        }
    }

    JSONArray rows(String list) {
        JSONArray rows = seed.getJSONArray(list);
        if (rows == null) {
            seed.put(list, rows = new JSONArray());
        }
        return rows;
    }

    List<JSONObject> rows(String list, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : rows(list)) {
            if (filter.test((JSONObject) o)) {
                out.add((JSONObject) o);
            }
        }
        return out;
    }

    List<JSONObject> owned(String list, Req r) {
        String uid = r.uid();
        return rows(list, o -> uid.equals(o.getString("owner")));
    }

    /** The row whose field equals value; an unknown id is an error envelope. */
    JSONObject find(String list, String field, String value) {
        List<JSONObject> found = rows(list, o -> value.equals(o.getString(field)));
        if (found.isEmpty()) {
            throw new StubServer.ApiError(0, "内容不存在");
        }
        return found.get(0);
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The paged list shape: current_page, last_page, per_page, total, data. */
    static JSONObject page(Req r, List<?> rows) {
        int limit = Math.max(1, r.num("limit", 10));
        int page = Math.max(1, r.num("page", 1));
        int from = Math.min(rows.size(), (page - 1) * limit);
        JSONObject o = new JSONObject(true);
        o.put("current_page", String.valueOf(page));
        o.put("last_page", Math.max(1, (rows.size() + limit - 1) / limit));
        o.put("per_page", String.valueOf(limit));
        o.put("total", rows.size());
        o.put("data", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit))));
        return o;
    }

    JSONObject user(String id) {
        List<JSONObject> found = rows("users", o -> id.equals(o.getString("id")));
        return found.isEmpty() ? null : found.get(0);
    }

    JSONObject userByMobile(String mobile) {
        List<JSONObject> found = rows("users", o -> mobile.equals(o.getString("mobile")));
        return found.isEmpty() ? null : found.get(0);
    }

    JSONObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : user(id);
    }

    JSONObject newUser(String mobile, String countyId, int userType) {
        String id = newId();
        JSONObject u = new JSONObject(true);
        u.put("id", id);
        u.put("ID_str", id);
        u.put("user_type", userType);
        u.put("mobile", mobile);
        u.put("county_id", countyId.matches("\\d+") ? Integer.parseInt(countyId) : 1);
        u.put("user_nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.put("head_img", "");
        u.put("sex", 1);
        u.put("birthday", "");
        u.put("user_email", "");
        u.put("is_read", 2);
        u.put("is_overseas", 2);
        u.put("xueli", "");
        u.put("hobby", new JSONArray());
        u.put("vip", 0);
        u.put("vip_start_time", "");
        u.put("vip_last_time", "");
        u.put("score", 0);
        u.put("status", 99);
        u.put("user_level", 0);
        u.put("is_perfect", 0);
        u.put("is_adviser", 0);
        u.put("customer_user_id", rows("users", o -> o.getIntValue("user_type") == 3).get(0).getString("id"));
        u.put("invicode", "");
        rows("users").add(u);
        return u;
    }

    /** Issues a new token for the user: the login payload {userinfo}. */
    JSONObject login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("id"));
        user.put("user_token", token);
        JSONObject out = new JSONObject();
        out.put("userinfo", view(user, true));
        return out;
    }

    /** A user as the app reads it; the token only for the user themself. */
    JSONObject view(JSONObject user, boolean self) {
        JSONObject v = copy(user);
        v.put("t_user_id", "tic_record_user_" + user.getString("id"));
        v.put("usersig", "stub-sig-" + user.getString("id"));
        v.put("user_token", self ? user.getString("user_token") : "");
        return v;
    }

    static JSONObject copy(JSONObject o) {
        return new JSONObject(new HashMap<>(o));
    }

    /** Upload ids ("501,502") to their stored paths; other values are kept as they are. */
    List<String> media(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(uploads.getOrDefault(id.trim(), id.trim()));
            }
        }
        return out;
    }

    /** Checks and uses up the code last sent to this phone. */
    void checkCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null) {
            throw new StubServer.ApiError(0, "请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new StubServer.ApiError(0, "验证码错误");
        }
        smsCodes.remove(mobile);
    }
}
