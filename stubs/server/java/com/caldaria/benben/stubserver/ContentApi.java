// Stand-in for the app's own backend: home, activity, live class, course, classroom and news endpoints.
package com.caldaria.benben.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import com.caldaria.benben.stubserver.StubServer.Api;
import com.caldaria.benben.stubserver.StubServer.ApiError;

/** What a guest may browse, plus likes, comments and adviser/teacher binds. */
final class ContentApi {
    private ContentApi() {
    }

    static void register(Map<String, Api> m, Store s) {
        m.put("HOME_BANNER", r -> s.rows("banners"));
        m.put("HOME_SUBJECT", r -> s.rows("courses"));
        m.put("ACTION_MSG", r -> s.rows("actions").get(0));
        m.put("ACTION_DETAIL", r -> "1".equals(r.p("type")) ? s.rows("actions").get(0) : s.find("actions", "aid", r.id()));
        m.put("GENERATE_POSTER", r -> {
            JSONObject action = s.find("actions", "aid", r.id());
            JSONObject o = new JSONObject(true);
            o.put("aid", action.get("aid"));
            o.put("name", r.user == null ? action.getString("name") : r.user.getString("user_nickname"));
            o.put("avatar_text", r.user == null ? action.getString("avatar_text") : r.user.getString("head_img"));
            o.put("image_text", action.getString("image_text"));
            o.put("qrcode", action.getString("qrcode"));
            return o;
        });
        Api liveList = r -> Store.page(r, s.rows("liveClasses"));
        m.put("LIVE_CLASS_LIST", liveList);
        m.put("liveClassListUrl", liveList);
        m.put("liveClassDetail", r -> browse(s.find("liveClasses", "aid", r.id())));
        Api bindAdviser = r -> {
            JSONObject user = r.user();
            JSONObject o = new JSONObject();
            if ("2".equals(r.p("type"))) {
                JSONObject student = s.user(r.need("student_id", "请选择学生"));
                String teacher = s.find("teachers", "aid", r.id()).getString("aid");
                if (student == null) {
                    throw new ApiError(0, "用户不存在");
                }
                JSONObject bind = new JSONObject();
                bind.put("owner", student.getString("id"));
                bind.put("teacher_id", teacher);
                bind.put("adviser_id", user.getString("id"));
                s.rows("teacherBinds").add(bind);
                o.put("customer_user_id", "");
                r.msg = "绑定成功";
                return o;
            }
            user.put("is_adviser", 1);
            o.put("customer_user_id", "tic_record_user_" + user.getString("customer_user_id"));
            r.msg = "绑定成功";
            return o;
        };
        m.put("BIND_COURSE_CONSULTANT", bindAdviser);
        m.put("consultantBind", bindAdviser);
        m.put("BIND_RELATION", bindAdviser);

        m.put("HOME_COURSE_LIST", r -> Store.page(r, s.rows("courses")));
        m.put("COURSE_DETAIL", r -> s.find("courses", "aid", r.id()));
        m.put("CLASSROOM_SCREEN_TYPES", r -> s.rows("screenTypes"));
        m.put("CLASSROOM_LIST", r -> {
            List<String> categories = new ArrayList<>(Arrays.asList(r.p("category_id").split(",")));
            for (JSONObject group : s.rows("screenTypes", o -> categories.contains(o.getString("aid")))) {
                // a group's own id (its "all" chip) stands for every choice in it
                for (Object child : group.getJSONArray("child")) {
                    categories.add(((JSONObject) child).getString("aid"));
                }
            }
            return Store.page(r, s.rows("teachers",
                    o -> r.p("category_id").isEmpty() || categories.contains(o.getString("category_id"))));
        });
        m.put("teacherProfileUrl", r -> {
            JSONObject t = Store.copy(s.find("teachers", "aid", r.id()));
            String uid = r.user == null ? "" : r.user.getString("id");
            t.put("is_bind_teacher", s.rows("teacherBinds",
                    o -> uid.equals(o.getString("owner")) && t.getString("aid").equals(o.getString("teacher_id"))).isEmpty() ? 0 : 1);
            return t;
        });
        m.put("teacherCourseListUrl", r -> {
            String teacher = s.find("teachers", "aid", r.id()).getString("aid");
            return Store.page(r, s.rows("teacherCourses", o -> teacher.equals(o.getString("teacher_id"))));
        });
        m.put("teacherCourseDetailUrl", r -> browse(s.find("teacherCourses", "aid", r.id())));

        m.put("newsTypeUrl", r -> s.rows("newsTypes"));
        Api newsList = r -> {
            String category = r.p("category_id");
            String teacher = r.p("teacher_id");
            String keyword = r.p("keyword");
            List<JSONObject> rows = s.rows("news", o -> (category.isEmpty() || category.equals(o.getString("category_id")))
                    && (teacher.isEmpty() || teacher.equals(o.getString("teacher_id")))
                    && o.getString("title").contains(keyword));
            String[] order = r.p("order").split(" ");
            if (order[0].matches("browse_num|create_time")) {
                Comparator<JSONObject> by = order[0].equals("browse_num")
                        ? Comparator.comparingInt(o -> o.getIntValue("browse_num")) : Comparator.comparing(o -> o.getString("create_time"));
                rows.sort(order.length > 1 && order[1].equals("desc") ? by.reversed() : by);
            }
            JSONObject page = Store.page(r, rows);
            JSONArray data = new JSONArray();
            for (Object o : page.getJSONArray("data")) {
                data.add(liked(s, r, Store.copy((JSONObject) o)));
            }
            page.put("data", data);
            page.put("image", "");
            return page;
        };
        m.put("NEWS_LIST", newsList);
        m.put("newsList", newsList);
        m.put("newsListUrl", newsList);
        Api praise = r -> {
            String uid = r.uid();
            JSONObject news = s.find("news", "aid", r.need("title_id", "缺少参数"));
            String key = uid + ":" + news.getString("aid");
            boolean liked = s.likes.add(key) || !s.likes.remove(key);
            news.put("praise_num", news.getIntValue("praise_num") + (liked ? 1 : -1));
            r.msg = liked ? "点赞成功" : "已取消点赞";
            return new JSONArray();
        };
        m.put("NEWS_PRAISE", praise);
        m.put("newsPraise", praise);
        m.put("praiseUrl", praise);
        m.put("NEWS_DETAIL", r -> {
            JSONObject news = browse(s.find("news", "aid", r.id()));
            JSONObject o = new JSONObject(true);
            o.put("info", liked(s, r, Store.copy(news)));
            o.put("comment", Store.page(r, s.rows("comments", c -> news.getString("aid").equals(c.getString("title_id")))));
            return o;
        });
        m.put("NEWS_COMMENT", r -> comment(r, s));
    }

    /** A comment (pid empty) or a reply to comment pid; a reply also notifies the comment's author. */
    private static Object comment(Req r, Store s) {
        JSONObject user = r.user();
        JSONObject news = s.find("news", "aid", r.need("title_id", "缺少参数"));
        JSONObject c = new JSONObject(true);
        c.put("aid", s.newId());
        c.put("title_id", news.get("aid"));
        c.put("owner", user.getString("id"));
        c.put("user_nickname", user.getString("user_nickname"));
        c.put("avatar", user.getString("head_img"));
        c.put("content", r.need("content", "请输入评论内容"));
        c.put("create_time", Store.now());
        c.put("text_create_time", Store.now().substring(0, 16));
        if (r.p("pid").isEmpty()) {
            c.put("son", new JSONArray());
            s.rows("comments").add(0, c);
        } else {
            JSONObject parent = s.find("comments", "aid", r.p("pid"));
            parent.getJSONArray("son").add(c);
            JSONObject note = new JSONObject(true);
            note.put("aid", s.newId());
            note.put("owner", parent.getString("owner"));
            note.put("user_nickname", c.get("user_nickname"));
            note.put("avatar", c.get("avatar"));
            note.put("time", c.get("text_create_time"));
            note.put("back_content", c.get("content"));
            note.put("content", parent.get("content"));
            note.put("title", news.get("title"));
            note.put("image", news.get("image_text"));
            note.put("desc", news.get("desc"));
            note.put("title_id", news.get("aid"));
            note.put("create_time", c.get("create_time"));
            note.put("text_create_time", c.get("text_create_time"));
            s.rows("commentMessages").add(0, note);
        }
        r.msg = "评论成功";
        return new JSONArray();
    }

    private static JSONObject liked(Store s, Req r, JSONObject news) {
        news.put("is_praise", r.user != null && s.likes.contains(r.user.getString("id") + ":" + news.getString("aid")) ? 1 : 0);
        return news;
    }

    /** Counts a view. */
    private static JSONObject browse(JSONObject row) {
        row.put("browse_num", row.getIntValue("browse_num") + 1);
        return row;
    }
}
