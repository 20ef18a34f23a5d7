/*
 * Robolectric tests of the activity pages reached from the home tab: the banner's detail page, the
 * discount tile's poster, and binding an adviser. Guests start from guestHome, and a signed-in
 * student starts from launchToNext. Each test follows the started activities one by one with next
 * and checks texts, visibility and the intents they send. Every test runs on a screen 2000dp tall,
 * set by the h2000dp qualifier.
 */
package com.caldaria.benben.ui.action;

import static com.caldaria.benben.AppRun.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldaria.benben.R;
import com.caldaria.benben.cache.util.LoginCache;
import com.caldaria.benben.ui.MainActivity;
import com.caldaria.benben.ui.chat_online.ChatActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** Activity detail, poster, binding an adviser from the activity page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActionJobsTest {
    @Test
    public void bannerOpensTheActivityDetail() {
        MainActivity main = guestHome();
        Banner banner = main.findViewById(R.id.banner);
        // The Banner keeps its pages in a ViewPager2 whose child 0 is a RecyclerView, so the
        // visible page is the view holder at getCurrentItem().
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        click(pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView);
        Activity detail = next(main);
        assertEquals("暑期优惠", text(detail, R.id.tv_title));
        assertEquals("本本教育", text(detail, R.id.tv_push_name));
        // On this path the bottom bar is shown and the poster button is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_generate_poster).getVisibility());
    }

    @Test
    public void discountTilePosterIsWrittenAndShared() {
        MainActivity main = guestHome();
        click(main, R.id.iv_index_discount);
        Activity detail = next(main);
        click(detail, R.id.tv_generate_poster);
        Activity poster = next(detail);
        assertEquals("本本教育", text(poster, R.id.tv_action_name));
        // Both storage permissions are granted after the poster opens and before share is pressed;
        // the share step writes share_action.png into the cache dir, which is checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(poster, R.id.tv_share_action);
        Intent chooser = shadowOf(poster).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM
        // Uri must end with the same file name written to the cache.
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(image.toString().endsWith("share_action.png"));
        assertTrue(new File(poster.getCacheDir(), "share_action.png").length() > 0);
    }

    @Test
    public void studentBindsAnAdviserAndChats() {
        // The student already has a profile. After binding, the cached user holds the adviser's IM
        // id as customer_user_id and has is_adviser set to 1.
        signInProfiled("10120000010", 1);
        MainActivity main = launchToNext();
        click(main, R.id.iv_index_discount);
        Activity detail = next(main);
        click(detail, R.id.tv_binding_course_consultant);
        ChatActivity chat = next(detail);
        String adviser = ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId();
        assertEquals("tic_record_user_2001", adviser);
        assertEquals(adviser, LoginCache.getInstance().getUserInfo().getCustomer_user_id());
        assertEquals(1, (int) LoginCache.getInstance().getUserInfo().getIs_adviser());
    }
}
