/*
 * Checks that the login cache keeps a stored token and the user info parsed from JSON until the
 * account logs out, after which both are gone.
 */
package com.caldaria.benben.cache.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caldaria.benben.manager.AccountManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginCacheTest {

    @Test
    public void keepsTokenAndUserInfoUntilLogout() {
        LoginCache cache = LoginCache.getInstance();
        cache.putLoginValue("user-token", "tok-1");
        cache.saveLoginInfo("{\"id\":\"7\",\"user_nickname\":\"Ann\"}");
        assertEquals("tok-1", cache.getLoginValue("user-token"));
        assertEquals("Ann", cache.getUserInfo().getUser_nickname());

        AccountManager.logout();
        // After logout a missing token reads as an empty string rather than null, while the user
        // info reads as null.
        assertEquals("", cache.getLoginValue("user-token"));
        assertNull(cache.getUserInfo());
    }
}
