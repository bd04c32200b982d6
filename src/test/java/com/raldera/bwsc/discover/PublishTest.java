package com.raldera.bwsc.discover;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.luck.picture.lib.entity.LocalMedia;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.discover.view.normal.DiscoverReleaseNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D3: publishing a text with two pictures: pre-upload, upload to object storage, post; it tops the feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void postWithTwoImagesTopsTheFeed() throws Exception {
        Session.login("13900000001");
        DiscoverReleaseNormalActivity screen = Robolectric.buildActivity(DiscoverReleaseNormalActivity.class).setup().get();
        screen.findViewById(R.id.iv_release_select).performClick();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File png = new File(screen.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(LocalMedia.generateLocalMedia(png.getPath(), "image/png"));
        }
        Field picker = PictureSelectorUtils.class.getDeclaredField("mCallBack");   // the gallery answers through it
        picker.setAccessible(true);
        ((PictureSelectorUtils.ResultCallback) picker.get(PictureSelectorUtils.getInstance())).onPicSelectorResult(picked);

        ((EditText) screen.findViewById(R.id.ed_release_content)).setText("两张照片的动态");
        screen.findViewById(R.id.title_btn_complete).performClick();
        Backend.await(screen::isFinishing);
        BbsNewestDynamicBean.DataDTO top = IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(SharedUtil.getToken(), 0, 20).blockingFirst().getData().get(0);
        assertEquals("两张照片的动态", top.getBbs().getText());
        assertEquals(2, top.getPhoto().size());
    }
}
