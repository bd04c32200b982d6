package com.raldera.bwsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.raldera.bwsc.bean.AuthTokenBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One stored value answers to all its names; logout drops the user's data but keeps the consent. */
@RunWith(RobolectricTestRunner.class)
public class SharedUtilTest {

    @Test
    public void namesShareKeysAndLogoutKeepsConsent() {
        Context context = RuntimeEnvironment.getApplication();
        SharedUtil.init(context);
        AuthTokenBean bean = new AuthTokenBean();
        bean.setData(new AuthTokenBean.DataDTO());
        bean.getData().setAccess_token("t1");
        SharedUtil.afterLogin(bean);
        SharedUtil.setSex("2");
        SharedUtil.setLoginState("1");
        assertEquals("t1", SharedUtil.getToken());
        assertEquals("t1", SharedUtil.getAccessToken());
        assertEquals("2", SharedUtil.getGender());
        assertFalse(SharedUtil.isMale());
        assertTrue(SharedUtil.isLoggedIn());

        SharedUtil.clear();
        assertEquals("", SharedUtil.getToken());
        assertFalse(SharedUtil.isLoggedIn());
        assertTrue(PrivacyUtils.isAccepted(context));
    }
}
