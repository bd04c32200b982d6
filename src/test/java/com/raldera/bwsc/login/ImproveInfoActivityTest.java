/*
 * Drives the first-profile screen end to end. An SMS login for an unregistered number lands on
 * ImproveInfoActivity, and the avatar is supplied through the picture selector's result callback.
 * The static finish helper then fills in the remaining steps and asserts that MainActivity2
 * starts. The profile is afterwards read back from the server with the stored token, so the final
 * assertions check what the server holds rather than what the screen shows. RegisterActivityTest
 * reuses finish after reaching the same screen by another route, so it must keep starting from the
 * nickname step.
 */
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
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.login.view.ImproveInfoActivity;
import com.raldera.bwsc.login.view.LoginActivity;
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
import org.robolectric.shadows.ShadowToast;

/** A new number logs in by SMS code and fills in the first profile (random nickname, cropped avatar uploaded, birthday, city), with no inviter, and lands on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ImproveInfoActivityTest {

    @Test
    public void smsLoginThenFirstProfileThenMainScreen() throws Exception {
        Backend.start();
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        Backend.smsLogin(login, "13900000801");
        ImproveInfoActivity a = Backend.opened(ImproveInfoActivity.class);
        // The invite code field is empty on this route. In RegisterActivityTest it holds the
        // inviting friend's code instead.
        assertEquals("", ((TextView) a.findViewById(R.id.et_improve_invote_code)).getText().toString());

        a.findViewById(R.id.improve_user_head).performClick();   // the picker, then its crop, hand back one image
        assertEquals(PictureSelectorSupporterActivity.class.getName(), Backend.nextStarted(a));
        // A real 64x64 PNG is written to the cache directory, so the path given as both the
        // original and the crop result names a readable image for the upload.
        File picked = new File(a.getCacheDir(), "crop.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCutPath(picked.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The selector's activity never runs here, so its result is delivered by calling the
        // listener held in the shared selector config directly, with one cropped item.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        // The upload is asynchronous. This toast shows it has finished before the nickname steps
        // begin.
        Backend.await(() -> ShadowToast.showedToast("头像上传成功！"));

        String nickname = finish(a);
        // Reads the profile back through the API with the token the SMS login saved.
        LoginUserInfoBean me = IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(SharedUtil.getToken()).blockingFirst();
        // After the profile is saved, the test expects a message flag of 1 on the server.
        assertEquals(1, me.getData().getUserMessage().getMessageFlag());
        assertEquals(nickname, me.getData().getUserMessage().getNickName());
        // Any non-empty avatar value shows the upload reached the profile. The exact value is not
        // checked.
        assertTrue(me.getData().getUserMessage().getAvatar().length() > 0);
    }

    /** Random nickname, next, birthday, city, save: the main screen opens. Returns the nickname. */
    static String finish(ImproveInfoActivity a) {
        TextView nickname = a.findViewById(R.id.et_improve_name_input);
        a.findViewById(R.id.tv_random_nickname).performClick();
        // The random nickname is filled in asynchronously, so the field must be non-empty before
        // next is tapped.
        Backend.await(() -> nickname.length() > 0);
        a.findViewById(R.id.tv_next).performClick();
        // The second step becomes visible through linearLayout2; the age and city rows are tapped
        // only after that.
        Backend.await(() -> a.findViewById(R.id.linearLayout2).getVisibility() == View.VISIBLE);
        // The age and city pickers are each opened and confirmed with tv_finish untouched, so
        // whatever value they preselect is accepted.
        a.findViewById(R.id.rl_improve_age).performClick();
        a.findViewById(R.id.tv_finish).performClick();
        a.findViewById(R.id.et_improve_city).performClick();
        a.findViewById(R.id.tv_finish).performClick();
        a.findViewById(R.id.rl_improve_btn).performClick();
        assertEquals(MainActivity2.class.getName(), Backend.nextStarted(a));
        // The nickname is read after saving so the caller can compare it with the server's copy.
        return nickname.getText().toString();
    }
}
