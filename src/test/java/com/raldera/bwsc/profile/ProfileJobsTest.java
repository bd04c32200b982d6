package com.raldera.bwsc.profile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.profile.view.Profile2Fragment;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;
import com.raldera.bwsc.profile.view.ProfileFragment;
import com.raldera.bwsc.profile.view.ShowHtmlActivity;
import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;
import com.raldera.bwsc.profile.view.authentication.RealNameAuthNormalActivity;
import com.raldera.bwsc.profile.view.setting.BlockListNormalActivity;
import com.raldera.bwsc.profile.view.setting.UpdatePwdNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateNicknameNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateSignNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateUserSelectTagActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Jobs P1, P2, P3, P11, P14: the me tab, editing the profile, authentication, settings, web pages. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    private static FragmentActivity host() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void p1_meTabsShowTheOwnCard() {
        Session.login("13800000002", "123456", "102");
        FragmentActivity host = host();
        ProfileFragment tab = new ProfileFragment();
        Profile2Fragment audit = new Profile2Fragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).add(android.R.id.content, audit).commitNow();
        Backend.await(() -> "小鹿".contentEquals(tab.binding.pronewNickname.getText())
                && "小鹿".contentEquals(((TextView) audit.getView().findViewById(R.id.pronew_nickname)).getText()));
    }

    @Test
    public void p2_editedProfileIsKeptByTheServer() {
        Session.login("13800000003", "123456", "103");
        UpdateNicknameNormalActivity screen = Robolectric.buildActivity(UpdateNicknameNormalActivity.class).setup().get();
        screen.binding.etUpdateNameInput.setText("柠檬汽水");
        screen.binding.updateNicknameTop.titleBtnComplete.performClick();
        UpdateSignNormalActivity sign = Robolectric.buildActivity(UpdateSignNormalActivity.class).setup().get();
        ((EditText) Session.view(sign, R.id.et_update_sign_input)).setText("慢慢来");
        Session.view(sign, R.id.title_btn_complete).performClick();
        Intent tags = new Intent(sign, UpdateUserSelectTagActivity.class).putExtra("displayTag", "旅行,摄影");
        Robolectric.buildActivity(UpdateUserSelectTagActivity.class, tags).setup().get().binding.titleBtnComplete.performClick();
        Backend.await(() -> Session.me().toString().matches(".*\"nickName\":\"柠檬汽水\".*\"signature\":\"慢慢来\",\"displayTag\":\"旅行,摄影\".*"));
    }

    @Test
    public void p3_phoneIsBoundWithTheTextedCode() {
        Session.login("13900000002", "123456", "202");
        BindPhoneNormalActivity screen = Robolectric.buildActivity(BindPhoneNormalActivity.class).setup().get();
        screen.binding.edUpdatePwdMumber.setText("13700000077");
        screen.binding.tvUpdatePwdSendCode.performClick();
        Backend.await(() -> screen.msgId != null);
        screen.binding.edUpdatePwdCode.setText(Backend.smsCode("13700000077"));
        screen.binding.edUpdatePwdPwd.setText("abc12345");
        screen.binding.rlUpdatePwdBtn.performClick();
        Backend.await(() -> "13700000077".equals(Session.me().get("phoneNumber").getAsString()));
    }

    @Test
    public void p3_realNameIsSubmittedFromTheIdPhoto() throws Exception {
        Session.login("13800000003", "123456", "103");
        RealNameAuthNormalActivity screen = Robolectric.buildActivity(RealNameAuthNormalActivity.class).setup().get();
        File photo = new File(screen.getCacheDir(), "id.png");   // as the picker hands it over
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.uploadFromPath(photo.getPath());
        Backend.await(() -> screen.ocrResult != null);   // uploaded and read by the server
        screen.binding.rlNameBtn.performClick();
        Backend.await(() -> "pass".equals(Session.me().get("realNameAuthStatus").getAsString()));
    }

    @Test
    public void p11_changedPasswordLogsIn() {
        Session.login("13900000003", "123456", "203");
        UpdatePwdNormalActivity screen = Robolectric.buildActivity(UpdatePwdNormalActivity.class).setup().get();
        Session.view(screen, R.id.tv_update_pwd_send_code).performClick();
        Backend.await(() -> org.robolectric.util.ReflectionHelpers.getField(screen, "msg_id") != null);   // the code's answer is in
        ((EditText) Session.view(screen, R.id.ed_update_pwd_code)).setText(Backend.smsCode("13900000003"));
        ((EditText) Session.view(screen, R.id.ed_update_pwd_new_pwd)).setText("new12345");
        ((EditText) Session.view(screen, R.id.ed_update_pwd_sure_pwd)).setText("new12345");
        Session.view(screen, R.id.rl_update_pwd_btn).performClick();
        Backend.await(screen::isFinishing);
        Session.login("13900000003", "new12345", "203");
    }

    @Test
    public void p11_unblockedUserLeavesTheBlockList() {
        Session.login("13800000001", "123456", "101");
        Session.post("dislike?access_token=" + Session.token + "&userId=201");
        BlockListNormalActivity screen = Robolectric.buildActivity(BlockListNormalActivity.class).setup().get();
        RecyclerView list = Session.view(screen, R.id.block_list_rv);
        Backend.await(() -> list.getChildCount() == 1);
        Session.view(screen, R.id.item_block_cancel).performClick();
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void p14_everyWebPageShowsText() {
        Session.login("13800000001", "123456", "101");
        MainActivity2 main = Session.main(3, true);
        Backend.fragment(main, ProfileFragment.class).binding.pronewSetting.performClick();
        Activity settings = Session.next(main);
        int[] rows = {R.id.rl_setting_common_problem, R.id.rl_setting_privacy, R.id.rl_setting_user_agreement};
        for (int i = 0; i < rows.length; i++) {
            Session.view(settings, rows[i]).performClick();
            ShowHtmlActivity page = Session.next(settings);
            assertTrue(Session.page(shadowOf(page.binding.problemWeb).getLastLoadedUrl()).matches("200 .*<h1>(常见问题|隐私政策|用户协议)</h1><p>[^<]+</p>.*"));
        }
        main.binding.tabLayout.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        Backend.fragment(main, MessageFragment.class).getView().findViewById(R.id.rl_customer_service).performClick();
        ClientServiceNormalActivity service = Session.next(main);
        assertTrue(Session.page(shadowOf(service.binding.clientServiceWeb).getLastLoadedUrl()).matches("200 .*<h1>在线客服</h1><p>[^<]+</p>.*"));
    }
}
