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
        Api courseOrder = m.get("CREATE_PAY_ORDER");
        m.put("CREATE_PAY_ORDER", r -> r.p("vip_type").isEmpty() ? courseOrder.call(r) : vipOrder(s, r));

        m.put("goldenTaskList", r -> {
            List<JSONObject> mine = s.owned("tasks", r);
            JSONArray rows = new JSONArray();
            for (Object o : s.rows("goldenTasks")) {
                JSONObject g = ContentApi.copy((JSONObject) o);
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
            JSONObject t = ContentApi.copy(g);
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
            JSONObject t = ownTask(s, r);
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
            JSONObject t = ownTask(s, r);
            if (t.getIntValue("status") > 2) {
                throw new ApiError(0, "该任务不能提交凭证");
            }
            t.put("voucher", s.media(r.need("voucher", "请上传凭证")));
            t.put("status", 3);
            r.msg = "凭证已提交，等待审核";
            return new JSONArray();
        });

        m.put("endpointM", r -> {
            String uid = r.uid();
            String today = LocalDate.now().toString();
            int type = r.num("type", 1);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.rows("coupons", o -> true)) {
                JSONObject claim = s.rows("couponClaims", o -> uid.equals(o.getString("owner"))
                        && c.getString("id").equals(o.getString("id"))).stream().findFirst().orElse(null);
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
            if (!s.rows("couponClaims", o -> r.uid().equals(o.getString("owner")) && c.getString("id").equals(o.getString("id"))).isEmpty()) {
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
        m.put("endpointO", r -> AccountApi.content(s.seed.getString("couponExplain")));
        m.put("integralList", r -> Store.page(r, s.owned("integral", r)));
        m.put("courseOrderList", r -> Store.page(r, s.rows("orders", o -> r.uid().equals(o.getString("owner"))
                && (r.num("type", 0) == 0 || r.num("type", 0) == o.getIntValue("type")))));
        m.put("COURSE_ORDER_DETAIL", r -> {
            JSONObject o = s.find("orders", "aid", r.id());
            if (!r.uid().equals(o.getString("owner"))) {
                throw new ApiError(0, "内容不存在");
            }
            return o;
        });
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

    /** A membership order (vip_type 1) or group-buy order (vip_type 2; group_id "0" starts a group), kept unpaid. */
    private static Object vipOrder(Store s, Req r) {
        JSONObject price = s.find("memberPrices", "aid", r.id());
        String group = r.p("group_id").isEmpty() ? "0" : r.p("group_id");
        if (price.getIntValue("type") != r.num("vip_type", 0)
                || !"0".equals(group) && !price.getString("aid").equals(s.find("groups", "id", group).getString("price_aid"))) {
            throw new ApiError(0, "会员类型有误");
        }
        String type = r.need("type", "请选择支付方式");
        String aid = s.newId();
        JSONObject order = new JSONObject(true);
        order.put("aid", aid);
        order.put("owner", r.uid());
        order.put("price_aid", price.get("aid"));
        order.put("group_id", group);
        order.put("pay_price", price.getString("price"));
        order.put("pay_type", Integer.parseInt(type));
        order.put("pay_time", "");
        s.rows("vipOrders").add(0, order);
        r.msg = "订单已创建";
        if ("2".equals(type)) {
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=VIP" + aid + "&total_amount=" + order.get("pay_price");
        }
        JSONObject pay = new JSONObject(true);
        pay.put("partnerid", "stub-partner");
        pay.put("prepayid", "VIP" + aid);
        pay.put("noncestr", Long.toHexString(s.random.nextLong()));
        pay.put("timestamp", System.currentTimeMillis() / 1000);
        pay.put("sign", "unsigned");
        return pay;
    }

    private static JSONObject ownTask(Store s, Req r) {
        JSONObject t = s.find("tasks", "aid", r.id());
        if (!r.uid().equals(t.getString("owner"))) {
            throw new ApiError(0, "内容不存在");
        }
        return t;
    }
}
