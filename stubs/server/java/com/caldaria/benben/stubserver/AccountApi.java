// Stand-in for the app's own backend: sign-in and account endpoints (SMS codes, logins, profile, uploads, version).
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.caldaria.benben.stubserver.StubServer.Api;
import com.caldaria.benben.stubserver.StubServer.ApiError;
import com.caldaria.benben.stubserver.StubServer.Raw;

/** Sign-in and account. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(Map<String, Api> m, Store s) {
        Api areaCodes = r -> new Raw(StubServer.envelope(1, "成功", s.rows("areaCodes")));
        m.put("areaCodeUrl", areaCodes);
        m.put("areaCodeListUrl", areaCodes);
        Api sendCode = r -> {
            String mobile = r.need("mobile", "手机号不能为空");
            String code = String.format("%06d", s.random.nextInt(1000000));
            s.smsCodes.put(mobile, code);
            System.out.println("[stub-server] SMS code for +" + r.p("county_id") + " " + mobile + ": " + code);
            return new Raw(StubServer.envelope(1, "验证码已发送", new JSONArray()));
        };
        m.put("smsCodeUrl", sendCode);
        m.put("sendCodeUrl", sendCode);
        m.put("sendSmsCode", sendCode);
        m.put("checkSmsCode", r -> {
            JSONObject user = r.user();
            String mobile = r.need("mobile", "手机号不能为空");
            s.checkCode(mobile, r.p("code"));
            if ("2".equals(r.p("step"))) {
                JSONObject other = s.userByMobile(mobile);
                if (other != null && other != user) {
                    throw new ApiError(0, "该手机号已被使用");
                }
                user.put("mobile", mobile);
            }
            return new JSONArray();
        });
        m.put("phoneLoginUrl", r -> phoneLogin(r, s));
        m.put("loginUrl", r -> phoneLogin(r, s));
        m.put("thirdPartyLoginUrl", r -> {
            String openId = r.p("wx_openid").isEmpty() ? r.p("ali_openid") : r.p("wx_openid");
            String userId = s.openIds.get(openId);
            if (openId.isEmpty() || userId == null) {
                throw new ApiError(-999, "请绑定手机号");
            }
            return s.login(s.user(userId));
        });
        m.put("alipayUserIdUrl", r -> { // the auth code is "<account>.<call>": one user_id per Alipay account
            JSONObject o = new JSONObject();
            o.put("user_id", "2088" + String.format("%012d", Math.abs((long) r.need("code", "授权失败").split("\\.")[0].hashCode())));
            return o;
        });
        m.put("policyAgreementUrl", r -> content(s.seed.getJSONObject("policies").getString(r.p("type"))));
        m.put("studyAbroadContent", r -> content(s.seed.getString("studyAbroad")));
        Api userInfo = r -> {
            String id = r.p("userId").isEmpty() ? r.uid() : r.p("userId");
            JSONObject user = s.user(id);
            if (user == null) {
                throw new ApiError(0, "用户不存在");
            }
            return s.view(user, user == r.user());
        };
        m.put("USER_INFO", userInfo);
        m.put("userInfoUrl", userInfo);
        m.put("endpointChatUserInfo", userInfo);
        Api saveInfo = r -> {
            JSONObject u = r.user();
            if (!r.p("head_img").isEmpty()) {
                u.put("head_img", s.media(r.p("head_img")).get(0));
            }
            for (String[] f : new String[][]{{"user_nickname", "user_nickname"}, {"birthday", "birthday"},
                    {"email", "user_email"}, {"xueli", "xueli"}}) {
                if (!r.p(f[0]).isEmpty()) {
                    u.put(f[1], r.p(f[0]));
                }
            }
            for (String f : new String[]{"sex", "is_read", "is_overseas"}) {
                if (r.p(f).matches("[12]")) {
                    u.put(f, Integer.parseInt(r.p(f)));
                }
            }
            if (!r.p("invicode").isEmpty() && u.getString("invicode").isEmpty()) {
                u.put("invicode", r.p("invicode"));
            }
            if (!r.p("hobby").isEmpty()) {
                u.put("hobby", new JSONArray(new ArrayList<>(Arrays.asList(r.p("hobby").split(",")))));
            }
            u.put("is_perfect", 1);
            r.msg = "保存成功";
            return new JSONArray();
        };
        m.put("SAVE_BASE_INFO", saveInfo);
        m.put("saveInfoUrl", saveInfo);
        m.put("updateUserInfo", saveInfo);
        Api upload = r -> upload(r, s);
        for (String name : new String[]{"UPLOAD_FILE", "uploadFileUrl", "uploadImage", "uploadImageUrl", "uploadImagesUrl",
                "endpointUploadImages"}) {
            m.put(name, upload);
        }
        m.put("interestSubjectsUrl", r -> Store.page(r, s.rows("subjects")));
        m.put("versionInfoUrl", r -> {
            JSONObject v = new JSONObject(s.seed.getJSONObject("version"));
            v.put("download_url", "{base}static/app.apk");
            return new Raw(StubServer.envelope(1, null, new JSONArray()).fluentPut("msg", v));
        });
    }

    /** phoneLoginUrl (student) and loginUrl (teacher, invitation code): checks the code, finds or creates the user. */
    private static Object phoneLogin(Req r, Store s) {
        String mobile = r.need("mobile", "请输入手机号");
        s.checkCode(mobile, r.need("code", "请输入验证码"));
        JSONObject user = s.userByMobile(mobile);
        if (user == null) {
            int type = r.num("user_type", 1);
            if (type == 2 && !s.seed.getJSONArray("inviteCodes").contains(r.p("invicode"))) {
                throw new ApiError(0, "邀请码不正确");
            }
            user = s.newUser(mobile, r.p("county_id"), type);
            user.put("invicode", r.p("invicode"));
        }
        if (!r.p("openid").isEmpty()) {
            s.openIds.put(r.p("openid"), user.getString("id"));
        }
        r.msg = "登录成功";
        return s.login(user);
    }

    /** Stores every file[] part; one {id, path} per file, served back under /static/uploads/. */
    private static Object upload(Req r, Store s) {
        if (r.files.isEmpty()) {
            throw new ApiError(0, "请选择文件");
        }
        List<JSONObject> out = new ArrayList<>();
        for (Map.Entry<String, byte[]> f : r.files) {
            String id = s.newId();
            String name = id + "-" + f.getKey().replaceAll("[^A-Za-z0-9._-]", "_");
            try {
                Path dir = Files.createDirectories(s.files.resolve("uploads"));
                Files.write(dir.resolve(name), f.getValue());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            s.uploads.put(id, "{base}static/uploads/" + name);
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("path", s.uploads.get(id));
            out.add(o);
        }
        r.msg = "上传成功";
        return out;
    }

    /** WeChat's sns/oauth2/access_token: no "code" member; the openid follows from the auth code. */
    static JSONObject weChatToken(Req r) {
        // This stub reads only the code parameter, whereas WeChat's endpoint also requires appid,
        // secret and grant_type and rejects a request in which they are missing or wrong.
        JSONObject o = new JSONObject(true);
        // Only an empty code gives errcode 40029 here, while WeChat answers 40029 for any code it
        // does not accept, so this stub exchanges every non-empty code.
        if (r.p("code").isEmpty()) {
            o.put("errcode", 40029);
            o.put("errmsg", "invalid code");
            return o;
        }
        // The token and openid are both hashed from the code, so one code always yields the same
        // pair, whereas WeChat issues a new token on each exchange and its successful reply also
        // carries a refresh_token, which this object lacks.
        o.put("access_token", "stub-access-" + Integer.toHexString(r.p("code").hashCode()));
        o.put("expires_in", 7200);
        o.put("openid", "wx-" + Integer.toHexString(r.p("code").hashCode()));
        o.put("scope", "snsapi_userinfo");
        return o;
    }

    static JSONObject content(String text) {
        if (text == null) {
            throw new ApiError(0, "内容不存在");
        }
        JSONObject o = new JSONObject();
        o.put("content", text);
        return o;
    }
}
