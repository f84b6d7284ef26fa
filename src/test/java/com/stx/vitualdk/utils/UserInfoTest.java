/*
 * Stores a UserBean with chosen alwaysvip, difference and expirestime, then reads
 * UserInfo.vipLevel and UserInfo.vipExpTime to pin down their rules.
 */
package com.stx.vitualdk.utils;

import static org.junit.Assert.assertEquals;

import com.stx.vitualdk.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The VIP rules the person centre and the VIP screen show. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    /**
     * Saves as a side effect, so each call replaces the current user for the assertions that
     * follow it.
     */
    private static UserBean user(String alwaysvip, String difference, String expirestime) {
        UserBean user = new UserBean();
        user.setToken("t");
        user.setAlwaysvip(alwaysvip);
        user.setDifference(difference);
        user.setExpirestime(expirestime);
        UserInfo.saveUserInfo(user);
        return user;
    }

    @Test
    public void vipLevelFromAlwaysVipOrTimeLeft() {
        user("1", "0", "");
        assertEquals(UserInfo.VipLevel.SuperVip, UserInfo.vipLevel());
        // alwaysvip 1 gives SuperVip. Otherwise difference 61 gives NormalVip but 60 does not, so
        // the bound is strictly above 60; no user at all gives None.
        user("0", "61", "");
        assertEquals(UserInfo.VipLevel.NormalVip, UserInfo.vipLevel());
        user("0", "60", "");
        assertEquals(UserInfo.VipLevel.None, UserInfo.vipLevel());
        UserInfo.saveUserInfo(null);
        assertEquals(UserInfo.VipLevel.None, UserInfo.vipLevel());
    }

    @Test
    public void expiryTextPrefersTheStoredTime() {
        user("0", "0", "");
        assertEquals("", UserInfo.vipExpTime(DateUtil.DATE_FORMAT));
        // Difference 0 with no time gives empty text. The third case has no expirestime yet
        // expects the 1700000000000 ms date, so a time kept from the earlier user is preferred.
        user("0", "100", "1700000000000");
        assertEquals(DateUtil.DATE_FORMAT.format(new java.util.Date(1700000000000L)), UserInfo.vipExpTime(DateUtil.DATE_FORMAT));
        user("0", "100", "");
        assertEquals(DateUtil.DATE_FORMAT.format(new java.util.Date(1700000000000L)), UserInfo.vipExpTime(DateUtil.DATE_FORMAT));
    }
}
