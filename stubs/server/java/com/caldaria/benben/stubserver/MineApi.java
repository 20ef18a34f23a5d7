// Stand-in for the app's own backend: Mine tab and settings endpoints (certification, members, tasks, coupons,
// points, orders, class calendar, sharing, service, feedback, help).
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.caldaria.benben.stubserver.StubServer.Api;
import com.caldaria.benben.stubserver.StubServer.ApiError;

/** The signed-in user's own data. */
final class MineApi {
    private MineApi() {
    }

    static void register(Map<String, Api> m, Store s) {
        m.put("teacherStatusUrl", r -> {
            List<JSONObject> applies = s.owned("teacherApplies", r);
            JSONObject o = new JSONObject(true);
            o.put("status", applies.isEmpty() ? r.user().getIntValue("status") : applies.get(0).getIntValue("status"));
            o.put("reason", applies.isEmpty() ? "" : applies.get(0).getString("reason"));
            return o;
        });
        m.put("teacherApplyUrl", r -> {
            JSONObject apply = new JSONObject(true);
            apply.put("owner", r.uid());
            for (String f : new String[]{"name", "phone", "idcard_front", "idcard_reverse", "business_license"}) {
                apply.put(f, r.need(f, "请完善认证资料"));
            }
            apply.put("status", 0);
            apply.put("reason", "");
            s.rows("teacherApplies").add(0, apply);
            r.user().put("status", 0);
            r.msg = "资料提交成功";
            return new JSONArray();
        });
        m.put("memberPriceList", r -> s.rows("memberPrices", o -> r.p("type").equals(o.getString("type"))));
        m.put("groupingList", r -> Store.page(r, s.rows("groups", o -> r.p("aid").equals(o.getString("price_aid")))));

        m.put("goldenTaskList", r -> {
            List<JSONObject> mine = s.owned("tasks", r);
            JSONArray rows = new JSONArray();
            for (Object o : s.rows("goldenTasks")) {
                JSONObject g = Store.copy((JSONObject) o);
                g.put("is_confirm", mine.stream().anyMatch(t -> g.getString("aid").equals(t.getString("golden_id"))
                        && t.getIntValue("status") < 5) ? 1 : 0);
                rows.add(g);
            }
            return Store.page(r, rows);
        });
        m.put("acceptGoldenTask", r -> {
            JSONObject g = s.find("goldenTasks", "aid", r.id());
            int count = r.num("already_num", 0);
            if (r.user().getIntValue("status") != 1) {
                throw new ApiError(0, "未认证不能接赏金任务");
            }
            if (count < 1 || g.getIntValue("already_num") + count > g.getIntValue("tot_num")) {
                throw new ApiError(0, "接单数量有误");
            }
            g.put("already_num", g.getIntValue("already_num") + count);
            JSONObject t = Store.copy(g);
            t.put("aid", Integer.parseInt(s.newId()));
            t.put("golden_id", g.get("aid"));
            t.put("owner", r.uid());
            t.put("status", 1);
            t.put("time", 0);
            t.put("already_num", count);
            t.put("confirm_time", 0);
            s.rows("tasks").add(0, t);
            r.msg = "接单成功";
            return new JSONArray();
        });
        m.put("myTaskList", r -> Store.page(r, s.rows("tasks", o -> r.uid().equals(o.getString("owner"))
                && (r.num("status", 0) == 0 || r.num("status", 0) == o.getIntValue("status")))));
        m.put("startTask", r -> {
            JSONObject t = own(s, r, "tasks");
            if (t.getIntValue("status") != 1) {
                throw new ApiError(0, "该任务不能取消");
            }
            t.put("status", 6);
            JSONObject g = s.find("goldenTasks", "aid", t.getString("golden_id"));
            g.put("already_num", g.getIntValue("already_num") - t.getIntValue("already_num"));
            r.msg = "已取消";
            return new JSONArray();
        });
        m.put("submitVoucherUrl", r -> {
            JSONObject t = own(s, r, "tasks");
            if (t.getIntValue("status") > 2) {
                throw new ApiError(0, "该任务不能提交凭证");
            }
            t.put("voucher", s.media(r.need("voucher", "请上传凭证")));
            t.put("status", 3);
            r.msg = "凭证已提交，等待审核";
            return new JSONArray();
        });

        m.put("endpointCouponList", r -> {
            r.user();
            String today = LocalDate.now().toString();
            int type = r.num("type", 1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.rows("coupons", o -> true)) {
                JSONObject claim = claim(s, r, c.getString("id"));
                boolean expired = c.getString("end_time").compareTo(today) < 0;
                int state = claim == null ? (expired ? 0 : 1) : claim.getIntValue("used") == 1 ? 3 : expired ? 4 : 2;
                if (state == type) {
                    rows.add(c);
                }
            }
            return Store.page(r, rows);
        });
        m.put("endpointN", r -> {
            JSONObject c = s.find("coupons", "id", r.id());
            if (claim(s, r, c.getString("id")) != null) {
                throw new ApiError(0, "已领取过该优惠券");
            }
            JSONObject claim = new JSONObject(true);
            claim.put("owner", r.uid());
            claim.put("id", c.getString("id"));
            claim.put("used", 0);
            s.rows("couponClaims").add(claim);
            r.msg = "领取成功";
            return new JSONArray();
        });
        m.put("endpointCouponExplain", r -> AccountApi.content(s.seed.getString("couponExplain")));
        m.put("integralList", r -> Store.page(r, s.owned("integral", r)));
        m.put("courseOrderList", r -> Store.page(r, s.rows("orders", o -> r.uid().equals(o.getString("owner"))
                && (r.num("type", 0) == 0 || r.num("type", 0) == o.getIntValue("type")))));
        m.put("COURSE_ORDER_DETAIL", r -> own(s, r, "orders"));
        m.put("MONTH_COURSE_DAYS", r -> {
            String month = r.need("day", "请选择月份") + "-";
            JSONArray days = new JSONArray();
            for (JSONObject c : s.rows("calendar", o -> o.getString("day").startsWith(month))) {
                if (!days.contains(c.getString("day"))) {
                    days.add(c.getString("day"));
                }
            }
            r.user();
            return days;
        });
        m.put("DAY_COURSE_LIST", r -> {
            r.user();
            return Store.page(r, s.rows("calendar", o -> r.p("day").equals(o.getString("day"))));
        });
        m.put("endpointShareApp", r -> {
            JSONObject o = new JSONObject();
            o.put("qrcode", "{base}static/img/share-" + r.uid() + ".png");
            return o;
        });
        m.put("contactServiceUrl", r -> s.rows("contacts"));
        m.put("adviserChangeApplyUrl", r -> {
            JSONObject apply = new JSONObject(true);
            apply.put("owner", r.uid());
            apply.put("mobile", r.need("mobile", "请输入手机号"));
            apply.put("name", r.need("name", "请输入姓名"));
            apply.put("reason", r.need("reason", "请输入原因"));
            s.rows("adviserChangeApplies").add(apply);
            r.msg = "申请已提交";
            return new JSONArray();
        });
        m.put("endpointFeedbackCases", r -> s.rows("feedbackCases"));
        m.put("endpointSubmitFeedback", r -> {
            JSONObject f = new JSONObject(true);
            f.put("owner", r.uid());
            f.put("type_id", s.find("feedbackCases", "aid", r.need("type_id", "请选择问题类型")).get("aid"));
            f.put("content", r.need("content", "请输入反馈内容"));
            f.put("phone", r.p("phone"));
            f.put("image", s.media(r.p("image")));
            s.rows("feedback").add(f);
            r.msg = "感谢您的反馈";
            return new JSONArray();
        });
        m.put("HELP_CENTER_LIST", r -> Store.page(r, s.rows("help")));
    }

    /** The caller's claim of the coupon, or null. */
    static JSONObject claim(Store s, Req r, String couponId) {
        return s.owned("couponClaims", r).stream().filter(o -> couponId.equals(o.getString("id"))).findFirst().orElse(null);
    }

    /** The caller's own row of the list by id; another user's row is unknown. */
    private static JSONObject own(Store s, Req r, String list) {
        JSONObject t = s.find(list, "aid", r.id());
        if (!r.uid().equals(t.getString("owner"))) {
            throw new ApiError(0, "内容不存在");
        }
        return t;
    }
}
