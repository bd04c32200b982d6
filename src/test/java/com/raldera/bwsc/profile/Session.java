package com.raldera.bwsc.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.profile.view.Profile2Fragment;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.profile.view.ProfileFragment;
import com.raldera.bwsc.profile.view.UpdateUserInfoActivity;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** A seed, new or guest user logged in against stubs/server (in-process on 127.0.0.1), and what the server holds for them. */
final class Session {
    private static final OkHttpClient http = new OkHttpClient();
    static String base, token;

    private Session() {
    }

    static void login(String phone, String password, String userId) {
        base = Backend.start().url();
        token = call(new Request.Builder().url(base + "oauth/token").post(new FormBody.Builder().add("grant_type", "password")
                .add("login_type", "password").add("username", phone).add("password", password).build()))
                .getAsJsonObject("data").get("access_token").getAsString();
        SharedUtil.setToken(token);
        SharedUtil.setUserId(userId);
    }

    /** A new account, signed up by SMS code with a first profile. */
    static void signUp() {
        base = Backend.start().url();
        token = com.raldera.bwsc.home.Session.signUp(2);
        com.raldera.bwsc.home.Session.use(token);
    }

    static void guest() {
        base = Backend.start().url();
        JsonObject data = call(new Request.Builder().url(base + "oauth/guest").post(new FormBody.Builder().add("uid", "robolectric-device")
                .add("sex", "1").build())).getAsJsonObject("data");
        token = data.get("access_token").getAsString();
        SharedUtil.setToken(token);
        SharedUtil.setUserId(data.get("userId").getAsString());
    }

    /** The main screen opened on its me tab as after a launch (normal mode), once the tab shows the user. */
    static ProfileFragment meTab() {
        SharedUtil.setStartMode("normalMode");
        MainActivity2 main = main(3, true);
        Backend.await(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfileFragment && ((ProfileFragment) f).userInfo != null));
        return Backend.fragment(main, ProfileFragment.class);
    }

    /** The me tab's head opens the own page, whose edit button opens the profile editor (taps before the page has its user only toast). */
    static UpdateUserInfoNormalActivity editor() {
        meTab().binding.pronewHead.performClick();
        PersonalCenterNormalActivity own = Backend.opened(PersonalCenterNormalActivity.class);
        Backend.await(() -> ReflectionHelpers.getField(own, "mDetailInfoBean") != null);
        own.findViewById(R.id.personal_center_bianji).performClick();
        return Backend.opened(UpdateUserInfoNormalActivity.class);
    }

    /** Taps the me tab's tile at this position (1 authentication centre, 4 album). */
    static void tile(ProfileFragment tab, int position) {
        Backend.await(() -> tab.binding.recycler.findViewHolderForAdapterPosition(position) != null);
        tab.binding.recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The gallery the screen opened hands back these pictures, as PNG files. */
    static void pick(Bitmap... pictures) throws IOException {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (Bitmap b : pictures) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked" + result.size() + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            result.add(LocalMedia.generateLocalMedia(f.getPath(), "image/png"));
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
    }

    /** The audit me tab's head opens the info screen; returned once it has the profile (taps before that are ignored). */
    static UpdateUserInfoActivity auditInfo() {
        Backend.fragment(main(3, false), Profile2Fragment.class).getView().findViewById(R.id.pronew_head).performClick();
        UpdateUserInfoActivity info = Backend.opened(UpdateUserInfoActivity.class);
        Backend.await(() -> ReflectionHelpers.getField(info, "mUserInfoBean") != null);
        return info;
    }

    /** The main screen on one of its tabs (3: me), normal or audit set, as the launcher opens it. */
    static MainActivity2 main(int page, boolean normal) {
        return Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), page, normal)).setup().get();
    }

    /** The page a web view loaded, as the server answers it. */
    static String page(String url) {
        try (okhttp3.Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
            return r.code() + " " + r.body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The logged-in user as the server has them now. */
    static JsonObject me() {
        return get("user/getLoginUser?access_token=" + token).getAsJsonObject("data").getAsJsonObject("userMessage");
    }

    static JsonObject get(String path) {
        return call(new Request.Builder().url(base + path));
    }

    static JsonObject post(String path) {
        return call(new Request.Builder().url(base + path).post(okhttp3.RequestBody.create(new byte[0])));
    }

    private static JsonObject call(Request.Builder request) {
        try (okhttp3.Response r = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view under root that shows this text, or null. */
    static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
