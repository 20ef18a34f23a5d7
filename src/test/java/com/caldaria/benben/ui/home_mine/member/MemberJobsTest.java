/*
 * Opens the member centre from the Mine tab and tries to buy a membership, both directly and
 * through a group price. The payment screen must show the chosen name and price. Payment is
 * answered as failed in both cases. The server's own vip value, read by a direct post, must stay
 * 0. A purchase without a chosen price is refused before any screen is started.
 */
package com.caldaria.benben.ui.home_mine.member;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    /**
     * The member centre is the activity started from the Mine tab's ll_activate_now.
     */
    private static MemberActivity memberCentre(String mobile) {
        MainActivity main = mineTab(mobile, 1);
        click(main, R.id.ll_activate_now);
        return next(main);
    }

    /**
     * vip reads the vip value from the server's userInfo response instead of LoginCache, so it
     * shows what the server stored.
     */
    private static int vip() {
        return JSON.parseObject(post("userInfoUrl", Map.of())).getJSONObject("data").getIntValue("vip");
    }

    /** A chosen price opens the payment, the order is made, Alipay answers unpaid, no membership. */
    @Test
    public void buyMembershipStaysUnpaid() {
        MemberActivity member = memberCentre("13130000021");
        // Row 1 of the price list is the yearly card, which the payment screen shows as "年卡" at
        // 999.00.
        click(row(member.findViewById(R.id.rv_member_price), 1).findViewById(R.id.ll_member_price));
        click(member, R.id.btn_activate_now);
        PaymentTypeActivity pay = next(member);
        assertEquals("年卡", text(pay, R.id.tv_course_name));
        assertEquals("999.00", text(pay, R.id.tv_course_price));
        // Alipay is chosen before paying, and its answer comes back as a failure toast.
        click(pay, R.id.ll_zhi_fu_bao);
        click(pay, R.id.btn_zhi_fu);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // A failed payment leaves vip at 0 even though an order was made.
        assertEquals(0, vip());
    }

    /** Paying without a chosen price is refused. */
    @Test
    public void activateNeedsAPrice() {
        MemberActivity member = memberCentre("13130000022");
        click(member, R.id.btn_activate_now);
        assertEquals("请选择会员类型", ShadowToast.getTextOfLatestToast());
        // The toast is the only result, and no payment screen is started.
        assertNull(org.robolectric.Shadows.shadowOf(member).getNextStartedActivity());
    }

    /** A group price starts a group or shows its open groups; joining one pays (no WeChat: unpaid). */
    @Test
    public void joinGroupBuy() {
        MemberActivity member = memberCentre("13130000023");
        // The open-groups section is hidden until a group price is chosen.
        assertEquals(View.GONE, member.findViewById(R.id.ll_tuan_grouping).getVisibility());
        click(row(member.findViewById(R.id.rv_group_member), 0).findViewById(R.id.ll_member_price));
        // Choosing group row 0 puts its name in the group-type label.
        assertEquals("三人团月卡", text(member, R.id.tv_group_type));
        click(member, R.id.btn_start_group);
        // Starting a group opens the payment screen for the chosen group price.
        assertEquals("三人团月卡", text(next(member), R.id.tv_course_name));
        RecyclerView groups = member.findViewById(R.id.rv_group_working);
        // After a group is started, the open-groups section is shown.
        assertEquals(View.VISIBLE, member.findViewById(R.id.ll_tuan_grouping).getVisibility());
        click(row(groups, 0).findViewById(R.id.tv_join_group));
        PaymentTypeActivity pay = next(member);
        // Joining open group row 0 opens a payment of 69.00 for that group.
        assertEquals("69.00", text(pay, R.id.tv_course_price));
        // Paying without choosing a method also ends in the failure toast, and vip stays 0.
        click(pay, R.id.btn_zhi_fu);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, vip());
    }
}
