package com.raldera.bwsc.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.robolectric.Robolectric;

/**
 * Accounts of stubs/server for the home/discover tests: the seeded 13900000001 (201, a verified man with
 * gold, password 123456), or fresh ones signed up by SMS code (no gold, nothing seen or greeted yet).
 */
public final class Session {
    private Session() {
    }

    private static LoginApi api() {
        Backend.start();
        return IHttpClient.getInstance().getApi(LoginApi.class);
    }

    /** Logs the account in and stores it the way the login screens do; answers its user id. */
    public static int login(String phone) {
        return use(api().pwdLogin("password", "password", phone, "123456", null, "android", "test", 1L, "3.1.0", "test", null, null, null, null)
                .blockingFirst().getData().getAccess_token());
    }

    /** Signs a new account up with an SMS code and a first profile; answers its token (not stored). */
    public static String signUp(int sex) {
        String phone = String.format("137%08d", System.nanoTime() / 1000 % 100_000_000);
        String msgId = api().sendCode(phone).blockingFirst().getData().getMsg_id();
        String token = api().numberLogin("password", "phone_code", phone, Backend.smsCode(phone), msgId, null, "android", "test", 1L, "3.1.0", "test", null, null, null, null)
                .blockingFirst().getData().getAccess_token();
        api().completeUserInfo(token, String.valueOf(sex), null, "新人" + phone.substring(3), "2000-01-01", null, null, null).blockingFirst();
        return token;
    }

    public static int use(String token) {
        LoginUserInfoBean.DataDTO me = api().getLoginUser(token).blockingFirst().getData();
        SharedUtil.setToken(token);
        SharedUtil.setUserId(String.valueOf(me.getUserMessage().getUserId()));
        SharedUtil.setHxId(me.getHxId());
        SharedUtil.setSex(String.valueOf(me.getUserMessage().getSex()));
        SharedUtil.setAuthenticationtype(String.valueOf(me.getUserMessage().getAuthenticationType()));
        return me.getUserMessage().getUserId();
    }

    public static <F extends Fragment> F show(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
