// Stand-in for the app's own backend: message centre, students, chat course offers and payment orders.
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.caldaria.benben.stubserver.StubServer.Api;
import com.caldaria.benben.stubserver.StubServer.ApiError;

/** Messages, students of a teacher/adviser, course offers, course and membership orders (always created unpaid). */
final class MessageApi {
    private final Map<String, Integer> seenSystem = new HashMap<>();
    private final Map<String, Integer> seenComments = new HashMap<>();

    private MessageApi() {
    }

    static void register(Map<String, Api> m, Store s) {
        MessageApi seen = new MessageApi();
        m.put("MESSAGE_COUNT", r -> {
            JSONObject o = new JSONObject(true);
            o.put("system_num", system(s, r).size() - seen.seenSystem.getOrDefault(r.uid(), 0));
            o.put("comment_num", s.owned("commentMessages", r).size() - seen.seenComments.getOrDefault(r.uid(), 0));
            return o;
        });
        m.put("MESSAGE_SYSTEM_LIST", r -> {
            List<JSONObject> rows = system(s, r);
            seen.seenSystem.put(r.uid(), rows.size());
            return Store.page(r, rows);
        });
        Api systemDetail = r -> s.find("systemMessages", "aid", r.id());
        m.put("SYSTEM_MSG_DETAIL", systemDetail);
        m.put("SYSTEM_MESSAGE_DETAIL", systemDetail);
        m.put("MESSAGE_COMMENT_LIST", r -> {
            List<JSONObject> rows = s.owned("commentMessages", r);
            seen.seenComments.put(r.uid(), rows.size());
            return Store.page(r, rows);
        });
        m.put("myStudentList", r -> {
            String uid = r.uid();
            List<String> taught = new java.util.ArrayList<>();
            for (JSONObject t : s.rows("teachers", o -> uid.equals(o.getString("user_id")))) {
                for (JSONObject b : s.rows("teacherBinds", o -> t.getString("aid").equals(o.getString("teacher_id")))) {
                    taught.add(b.getString("owner"));
                }
            }
            List<JSONObject> students = s.rows("users", o -> o.getIntValue("user_type") == 1
                    && (taught.contains(o.getString("id")) || o.getIntValue("is_adviser") == 1 && uid.equals(o.getString("customer_user_id"))));
            JSONArray rows = new JSONArray();
            for (JSONObject u : students) {
                JSONObject row = new JSONObject(true);
                row.put("id", rows.size() + 1);
                row.put("user_id", u.get("id"));
                row.put("head_img", u.get("head_img"));
                row.put("ID_str", u.get("ID_str"));
                row.put("user_nickname", u.get("user_nickname"));
                row.put("vip", u.get("vip"));
                rows.add(row);
            }
            return Store.page(r, rows);
        });
        m.put("sendStudentMessage", r -> {
            JSONObject user = r.user();
            String title = r.need("title", "请输入标题");
            String content = r.need("content", "请输入内容");
            List<String> cover = s.media(r.p(""));
            int sent = 0;
            for (String to : r.need("user_id", "请选择学生").split(",")) {
                if (s.user(to.trim()) == null) {
                    continue;
                }
                JSONObject msg = new JSONObject(true);
                msg.put("aid", s.newId());
                msg.put("to", to.trim());
                msg.put("from", user.getString("id"));
                msg.put("title", title);
                msg.put("desc", content.length() > 40 ? content.substring(0, 40) : content);
                msg.put("content", content);
                msg.put("create_time", Store.now());
                msg.put("pic", cover.isEmpty() ? "" : cover.get(0));
                msg.put("image", s.media(r.p("image")));
                msg.put("message_type", 1);
                s.rows("systemMessages").add(0, msg);
                sent++;
            }
            if (sent == 0) {
                throw new ApiError(0, "请选择学生");
            }
            r.msg = "发送成功";
            return new JSONArray();
        });

        m.put("COURSE_LIST", r -> {
            r.user();
            return Store.page(r, s.rows("saleCourses", o -> r.p("type").isEmpty() || r.p("type").equals(o.getString("type"))));
        });
        m.put("PAY_ORDER_DETAIL", r -> {
            JSONObject course = Store.copy(s.find("saleCourses", "aid", r.id()));
            course.put("course_price", r.p("price").isEmpty() ? course.getString("price") : r.p("price"));
            course.put("score_price", r.user().getIntValue("score") / 100);
            return course;
        });
        m.put("CREATE_PAY_ORDER", r -> r.p("vip_type").isEmpty() ? createOrder(r, s) : vipOrder(s, r));
    }

    /** System messages for everyone plus those sent to this user. */
    private static List<JSONObject> system(Store s, Req r) {
        String uid = r.uid();
        return s.rows("systemMessages", o -> o.getString("to") == null || uid.equals(o.getString("to")));
    }

    /** Stores an unpaid order and answers the pay request (WeChat PayReq fields or the Alipay order string). */
    private static Object createOrder(Req r, Store s) {
        JSONObject user = r.user();
        JSONObject course = s.find("saleCourses", "aid", r.id());
        String couponDesc = "";
        double couponMoney = 0;
        if (!r.p("coupon_id").isEmpty() && !"0".equals(r.p("coupon_id"))) {
            String couponId = r.p("coupon_id");
            JSONObject claim = MineApi.claim(s, r, couponId);
            if (claim == null || claim.getIntValue("used") != 0) {
                throw new ApiError(0, "优惠券不可用");
            }
            JSONObject coupon = s.find("coupons", "id", couponId);
            couponDesc = coupon.getString("content");
            couponMoney = coupon.getDoubleValue("money");
        }
        String type = r.need("type", "请选择支付方式");
        JSONObject order = new JSONObject(true);
        String aid = s.newId();
        order.put("aid", aid);
        order.put("owner", user.getString("id"));
        order.put("name", course.get("name"));
        order.put("image", course.get("image_text"));
        order.put("avatar", course.get("avatar_text"));
        order.put("order_sn", "SN" + aid);
        order.put("price", course.getString("price"));
        order.put("tot_price", course.getString("price"));
        String price = r.p("price").isEmpty() ? course.getString("price") : r.p("price");
        String score = r.p("score_price").isEmpty() ? "0" : r.p("score_price");
        order.put("pay_price", String.format(java.util.Locale.ROOT, "%.2f",
                Math.max(0, Double.parseDouble(price) - Double.parseDouble(score) - couponMoney)));
        order.put("score_price", score);
        order.put("coupon_desc", couponDesc);
        order.put("type", course.getIntValue("type"));
        order.put("teacher_name", course.get("teacher_name"));
        order.put("start_time", course.get("start_time"));
        order.put("end_time", 0);
        order.put("is_end", 0);
        order.put("url", "");
        order.put("file", "");
        order.put("pay_time", "");
        order.put("pay_type", Integer.parseInt(type));
        s.rows("orders").add(0, order);
        return payRequest(s, r, type, "SN" + aid, order.get("pay_price"));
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
        return payRequest(s, r, type, "VIP" + aid, order.get("pay_price"));
    }

    /** The answer to a stored order: the Alipay order string (type 2) or the WeChat PayReq fields. */
    private static Object payRequest(Store s, Req r, String type, String tradeNo, Object amount) {
        r.msg = "订单已创建";
        // Type 2 returns an order string with a fixed app_id and no sign or sign_type fields,
        // unlike a real Alipay app-pay order string, which the server signs over its parameters.
        if ("2".equals(type)) {
            return "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + amount;
        }
        JSONObject pay = new JSONObject(true);
        pay.put("partnerid", "stub-partner");
        pay.put("prepayid", tradeNo);
        pay.put("noncestr", Long.toHexString(s.random.nextLong()));
        pay.put("timestamp", System.currentTimeMillis() / 1000);
        // partnerid and sign are fixed text, whereas a real WeChat Pay request carries the
        // merchant's partner id and a signature over its fields. The prepayid here is the local
        // trade number, not a prepay id issued by WeChat Pay.
        pay.put("sign", "unsigned");
        return pay;
    }
}
