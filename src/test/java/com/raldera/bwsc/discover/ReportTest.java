package com.raldera.bwsc.discover;

import static com.raldera.bwsc.discover.DiscoverFeedTest.rowView;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.utils.PictureSelectorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** Reporting a post from the feed with a reason, two photos, a description and a contact: one report reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** Two pictures handed back by the gallery the screen opened (PictureSelectorUtils answers through its callback). */
    static void pickTwoPictures(android.app.Activity screen) throws Exception {
        pickPictures(screen, 2);
    }

    static void pickPictures(android.app.Activity screen, int count) throws Exception {
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File png = new File(screen.getCacheDir(), "pick" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(LocalMedia.generateLocalMedia(png.getPath(), "image/png"));
        }
        PictureSelectorUtils.ResultCallback gallery = ReflectionHelpers.getField(PictureSelectorUtils.getInstance(), "mCallBack");
        gallery.onPicSelectorResult(picked);
    }

    /** The report screen a feed row's report button opens, for a logged-in user. */
    private static ReportOtherNormalActivity reportScreen() {
        Session.login("13900000001");
        DiscoverFragment f = DiscoverFeedTest.feed();
        rowView(f, "新买的书到了").findViewById(R.id.ll_discover_report).performClick();
        return Backend.opened(ReportOtherNormalActivity.class);
    }

    @Test
    public void reportAPostWithTwoPhotos() throws Exception {
        ReportOtherNormalActivity screen = reportScreen();
        screen.findViewById(R.id.report_iv_2).performClick();
        screen.findViewById(R.id.iv_release_select).performClick();
        pickTwoPictures(screen);
        ((EditText) screen.findViewById(R.id.ed_report_content)).setText("广告骚扰");
        ((EditText) screen.findViewById(R.id.ed_report_phone)).setText("13900000001");
        screen.findViewById(R.id.report_btn).performClick();
        Backend.await(screen::isFinishing);

        List<JsonObject> reports = ReflectionHelpers.getField(Backend.start().state(), "reports");
        Backend.await(() -> reports.size() > 0);
        Backend.pauseTaps();   // a second report from another upload's answer would come now
        assertEquals(1, reports.size());
        assertEquals("Harassment or advertising", reports.get(0).get("text").getAsString());
        assertEquals(2, reports.get(0).getAsJsonArray("photoList").size());
    }

    /** Three photos are a report's limit: no add tile follows them (it opened a gallery that allows none). */
    @Test
    public void threePhotosLeaveNoAddTile() throws Exception {
        ReportOtherNormalActivity screen = reportScreen();
        screen.findViewById(R.id.iv_release_select).performClick();
        pickPictures(screen, 3);
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.report_rv)).getAdapter().getItemCount());
    }
}
