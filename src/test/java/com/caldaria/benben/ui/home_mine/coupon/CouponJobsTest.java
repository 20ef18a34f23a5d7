package com.caldaria.benben.ui.home_mine.coupon;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouponJobsTest {
    private CouponActivity coupons;

    @Before
    public void setUp() {
        freshBus();
    }

    private void open(String mobile) {
        MainActivity main = mineTab(mobile, 1);
        click(main, R.id.ll_coupon);
        coupons = next(main);
    }

    /** The list of the tab at index tab (0 to claim, 1 claimed, 2 used, 3 expired), after tapping the tab. */
    private RecyclerView tab(int tab) {
        ((TabLayout) coupons.findViewById(R.id.tab)).getTabAt(tab).select();
        settle();
        return coupons.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerView);
    }

    /** The first tab lists the coupons still to claim (money, condition, expiry); the others are empty. */
    @Test
    public void viewCoupons() {
        open("13914000501");
        RecyclerView toClaim = tab(0);
        assertEquals(2, toClaim.getAdapter().getItemCount());
        View first = row(toClaim, 0);
        assertEquals("20", text(first, R.id.tv_money));
        assertEquals("满200可用", text(first, R.id.tv_coupon_condition));
        assertEquals("领取", text(first, R.id.tv_use));
        assertEquals(0, tab(1).getAdapter().getItemCount());
    }

    /** Claiming moves the coupon from the first tab to the claimed tab, which reloads. */
    @Test
    public void claimCoupon() {
        open("13914000511");
        RecyclerView claimed = tab(1);
        RecyclerView toClaim = tab(0);
        click(row(toClaim, 0).findViewById(R.id.tv_use));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, toClaim.getAdapter().getItemCount());
        tab(1);
        assertEquals(1, claimed.getAdapter().getItemCount());
        assertEquals("20", text(row(claimed, 0), R.id.tv_money));
    }

    /** A coupon the server says was claimed already keeps its row and shows the server's answer. */
    @Test
    public void claimTwiceShowsServerAnswer() {
        open("13914000512");
        RecyclerView toClaim = tab(0);
        post("endpointN", java.util.Map.of("id", "301"));
        click(row(toClaim, 0).findViewById(R.id.tv_use));
        assertEquals("已领取过该优惠券", ShadowToast.getTextOfLatestToast());
        assertEquals(2, toClaim.getAdapter().getItemCount());
    }

    /** The title bar's right button shows the coupon rules from the server. */
    @Test
    public void readRules() {
        open("13914000521");
        click(coupons, R.id.tv_bar_right);
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("优惠券在有效期内下单时可用，每单限用一张。", content.getText().toString());
    }
}
