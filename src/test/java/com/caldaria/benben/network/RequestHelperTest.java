/*
 * Sends requests through the request helper to the server at the app's API URLs and records what
 * the shared callback receives. The tests cover a parsed paged list, the server's error message
 * for a wrong login code, the forced re-login event for an unknown token, and the answer given
 * when there is no network. The callback keeps the last success body in data and appends one entry
 * per result to events. Each request is followed by AppRun.settle() before its outcome is read.
 * The exception is the offline test, which shows that its answer comes before any settling.
 */
package com.caldaria.benben.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.AppRun;
import com.caldaria.benben.bean.EventBusBean;
import com.caldaria.benben.bean.home_classroom.LiveClassBean;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.manager.ApiUrls;
import com.unicom.libnet.callback.ResultCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RequestHelperTest {

    private final List<String> events = new ArrayList<>();
    private String data;
    /**
     * On success the callback keeps the body for parsing and logs success. On error it logs the
     * code and the message separated by one space, which the token test splits on.
     */
    private final ResultCallback callback = new ResultCallback() {
        @Override
        public void onSuccess(String response, String... extras) {
            data = response;
            events.add("success");
        }

        @Override
        public void onError(int code, String msg) {
            events.add(code + " " + msg);
        }
    };

    /** Records the ids of the EventBus events posted. */
    public static class EventIds {
        final List<Integer> ids = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusBean event) {
            ids.add(event.getId());
        }
    }

    /**
     * Expects an even number of arguments, alternating key and value; an odd count would index
     * past the end of the array.
     */
    private static Map<String, String> form(String... pairs) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void pagedListComesBackParsed() {
        AppRun.settle();
        RequestHelper.getInstance().requestWithParams("", ApiUrls.LIVE_CLASS_LIST, form("page", "1", "limit", "12"), callback);
        AppRun.settle();
        LiveClassBean list = JSON.parseObject(data, LiveClassBean.class);
        assertTrue(list.getTotal() > 0);
        // With limit 12 the first page holds twelve items, or every item when the total is
        // smaller; a total of 5 would give 5.
        assertEquals(Math.min(12, list.getTotal()), list.getData().size());
    }

    @Test
    public void wrongSmsCodeGivesTheServersError() {
        // The code request is expected to log success first, so the events list shows both calls
        // in order.
        RequestHelper.getInstance().requestWithParams("", ApiUrls.smsCodeUrl,
                form("mobile", "13700000001", "type", "1", "county_id", "1", "is_test", "0"), callback);
        AppRun.settle();
        RequestHelper.getInstance().requestWithParams("", ApiUrls.phoneLoginUrl, form("mobile", "13700000001", "code", "wrong",
                "type", "1", "user_type", "1", "county_id", "1"), callback);
        AppRun.settle();
        // Error code 0 with the server's own text shows that the failure is passed to onError as
        // the server sent it.
        assertEquals("[success, 0 验证码错误]", events.toString());
    }

    @Test
    public void unknownTokenPostsForcedReLogin() {
        EventIds subscriber = new EventIds();
        // The subscriber goes on the default bus, because that is where the forced re-login event
        // is expected, and it is removed before the asserts run.
        EventBus.getDefault().register(subscriber);
        LoginCache.getInstance().putLoginValue("user-token", "never-issued");
        RequestHelper.getInstance().requestWithUserToken("", ApiUrls.userInfoUrl, form("userId", ""), callback);
        AppRun.settle();
        EventBus.getDefault().unregister(subscriber);
        // Exactly one event, with id 100, was posted for the rejected token.
        assertEquals("[100]", subscriber.ids.toString());
        // The callback also gets an error, and its code, the text before the first space, is -201.
        assertEquals(-201, Integer.parseInt(events.get(0).split(" ")[0]));
    }

    @Test
    public void withoutNetworkAnswers1002AndSendsNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to anything that checks
        // connectivity.
        shadowOf(manager).setActiveNetworkInfo(null);
        RequestHelper.getInstance().requestWithParams("", ApiUrls.HOME_BANNER, form(), callback);
        // The error is already recorded before settle() is called, so the offline answer is
        // synchronous. The later size check shows that settling adds no further result.
        assertEquals("[1002 请检查网络]", events.toString());
        AppRun.settle();
        assertEquals(1, events.size());
    }
}
