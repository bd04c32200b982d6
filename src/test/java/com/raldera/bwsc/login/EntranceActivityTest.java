package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.login.view.EntranceActivity;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.PrivacyUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.File;
import java.util.List;
import java.util.zip.ZipFile;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The first start asks for privacy consent, then checks the version and, with nobody logged in, opens the join screen. */
@RunWith(RobolectricTestRunner.class)
public class EntranceActivityTest {

    @Test
    public void consentThenVersionCheckThenJoin() {
        Backend.start();
        EntranceActivity a = Robolectric.setupActivity(EntranceActivity.class);
        assertTrue(a.privacyDialog.isShowing());
        assertNull(a.updateDialog);

        a.privacyDialog.findViewById(R.id.sure_policy_btn).performClick();
        assertTrue(PrivacyUtils.isAccepted(a));
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JoinYueMianActivity.class.getName(), next.getComponent().getClassName());
        assertNull(a.updateDialog);   // the server's version is the app's own: no update offered
        assertTrue(a.isFinishing());
    }

    /** A cached login without recorded consent opens the main screen with the chat SDK set up: a login on another phone leads back to join. */
    @Test
    public void cachedLoginWithoutConsentSetsUpChat() throws Exception {
        Backend.start();
        ReflectionHelpers.<List<?>>getField(EMClient.getInstance(), "connectionListeners").clear();   // a fresh process: no chat listener yet
        SharedUtil.saveAuthToken(IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", "13900000001", "123456",
                null, "android", null, 48L, "3.1.0", null, null, null, null, null).blockingFirst());   // as the last run's login left them
        SharedUtil.setPhoneNumber("13900000001");
        SharedUtil.setUserId("201");
        SharedUtil.setSex("1");
        SharedUtil.setHxId("hx201");
        EntranceActivity a = Robolectric.setupActivity(EntranceActivity.class);
        assertNull(a.privacyDialog);
        MainActivity2 main = Backend.opened(MainActivity2.class);
        Backend.await(() -> EMClient.getInstance().isConnected());
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("bwsc.server.url") + "im/login").post(new FormBody.Builder()
                .add("username", "hx201").add("password", "x").build()).build()).execute().close();   // the account logs in on another phone
        assertEquals(JoinYueMianActivity.class.getName(), Backend.nextStarted(main));
    }

    /** A build older than the server's minimum must update: only "update now" is offered, no "later" that would end the app. */
    @Test
    public void mustUpdateOffersOnlyUpdateNow() {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(39);   // below minVersionCode
        EntranceActivity a = Robolectric.setupActivity(EntranceActivity.class);
        a.privacyDialog.findViewById(R.id.sure_policy_btn).performClick();
        Backend.await(() -> a.updateDialog != null);
        assertTrue(a.updateDialog.findViewById(R.id.tv_undown_sure_1).isShown());
        assertFalse(a.updateDialog.findViewById(R.id.tv_undown_cancel).isShown());
        assertFalse(a.updateDialog.findViewById(R.id.tv_undown_sure).isShown());
        assertFalse(a.updateDialog.findViewById(R.id.tv_install).isShown());
    }

    /** An older build is offered the update; "update now", all-files access allowed in settings, the package is downloaded. */
    @Test
    public void updateNowDownloadsThePackage() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(47);   // an older build
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);   // allowed before
        EntranceActivity a = Robolectric.setupActivity(EntranceActivity.class);
        a.privacyDialog.findViewById(R.id.sure_policy_btn).performClick();
        Backend.await(() -> a.updateDialog != null);
        assertTrue(a.updateDialog.findViewById(R.id.tv_undown_cancel).isShown());   // optional: "later" and "update now"
        assertTrue(a.updateDialog.findViewById(R.id.tv_undown_sure).isShown());
        assertFalse(a.updateDialog.findViewById(R.id.tv_undown_sure_1).isShown());
        assertFalse(a.updateDialog.findViewById(R.id.tv_install).isShown());   // nothing to install yet
        a.updateDialog.findViewById(R.id.tv_undown_sure).performClick();
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        app.getSystemService(AppOpsManager.class).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.getApplicationInfo().uid,
                app.getPackageName(), AppOpsManager.MODE_ALLOWED);   // the user allows it there, then goes back
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        TextView tips = a.updateDialog.findViewById(R.id.tv_down_tips);
        Backend.await(() -> "下载完成，请安装最新版本".contentEquals(tips.getText()));
        assertTrue(a.updateDialog.findViewById(R.id.tv_install).isShown());
        assertFalse(a.updateDialog.findViewById(R.id.tv_undown_sure).isShown());
        try (ZipFile apk = new ZipFile(new File(Environment.getExternalStorageDirectory(), "yuemian.apk"))) {   // the whole archive
            assertNotNull(apk.getEntry("META-INF/MANIFEST.MF"));
        }
    }
}
