package com.raldera.bwsc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.login.view.ImproveInfoActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** S8: a new account fills in the first profile (random nickname, cropped avatar uploaded, birthday, city) and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ImproveInfoActivityTest {

    @Test
    public void firstProfileThenMainScreen() throws Exception {
        Backend.start();
        LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
        String phone = "13900000801";
        String msgId = api.sendCode(phone).blockingFirst().getData().getMsg_id();
        AuthTokenBean token = api.numberLogin("password", "phone_code", phone, Backend.smsCode(phone), msgId, null, "android",
                null, 48L, "3.1.0", null, null, null, null, null).blockingFirst();
        SharedUtil.saveAuthToken(token);

        ImproveInfoActivity a = Robolectric.setupActivity(ImproveInfoActivity.class);
        TextView nickname = a.findViewById(R.id.et_improve_name_input);
        a.findViewById(R.id.tv_random_nickname).performClick();
        Backend.await(() -> nickname.length() > 0);

        a.findViewById(R.id.improve_user_head).performClick();   // the picker, then its crop, hand back one image
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Backend.nextStarted(a));
        File picked = new File(a.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCutPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        Backend.await(() -> ShadowToast.showedToast("头像上传成功！"));

        a.findViewById(R.id.tv_next).performClick();
        Backend.await(() -> a.findViewById(R.id.linearLayout2).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.rl_improve_age).performClick();
        a.findViewById(R.id.tv_finish).performClick();
        assertTrue(((TextView) a.findViewById(R.id.rl_improve_age)).length() > 0);
        a.findViewById(R.id.et_improve_city).performClick();
        a.findViewById(R.id.tv_finish).performClick();
        assertTrue(((TextView) a.findViewById(R.id.et_improve_city)).length() > 0);

        a.findViewById(R.id.rl_improve_btn).performClick();
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(a));
        LoginUserInfoBean me = api.getLoginUser(token.getData().getAccess_token()).blockingFirst();
        assertEquals(1, me.getData().getUserMessage().getMessageFlag());
        assertEquals(nickname.getText().toString(), me.getData().getUserMessage().getNickName());
        assertTrue(me.getData().getUserMessage().getAvatar().length() > 0);
    }
}
