/*
 * Drives publishing a post from the feed under Robolectric: it logs in, turns on location so the
 * place picker can list nearby places, and opens the release screen from the feed's button.
 * Robolectric only records the picker the release screen starts for a result, so the test builds
 * that picker from the recorded intent, searches and selects a place, and passes the picker's
 * result back by hand. Two pictures and a text follow, then a tap on complete. The test checks the
 * result twice: in the feed through the API (text, photo count, city label) and in the backend's
 * stored post through reflection (coordinates).
 */
package com.raldera.bwsc.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.LocationPoiBean;
import com.raldera.bwsc.discover.adapter.LocationPoiAdapter;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.discover.view.normal.DiscoverReleaseNormalActivity;
import com.raldera.bwsc.discover.view.normal.ReleaseSelectLocationBaiduNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/**
 * From the feed, a post with two pictures and a place found by keyword in the place picker: pre-upload,
 * upload to object storage, post; it tops the feed with the place's city and coordinates.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    @Test
    public void postWithTwoImagesAndASearchedPlace() throws Exception {
        // The session must exist first, because the feed request at the end passes
        // SharedUtil.getToken() as that user.
        Session.login("13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        DiscoverFragment f = DiscoverFeedTest.feed();
        f.requireView().findViewById(R.id.dis_btn).performClick();
        DiscoverReleaseNormalActivity screen = Backend.opened(DiscoverReleaseNormalActivity.class);

        screen.findViewById(R.id.rl_release_location).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Robolectric records started activities but does not launch them, so the picker is built
        // and set up from the recorded intent, with any extras the release screen put on it.
        ReleaseSelectLocationBaiduNormalActivity picker = org.robolectric.Robolectric.buildActivity(ReleaseSelectLocationBaiduNormalActivity.class, pick.intent).setup().get();
        RecyclerView places = picker.findViewById(R.id.location_rv);
        // The first, nearby list must have arrived before the search text goes in; the next wait
        // then recognises the search's answer by the name in its first row.
        Backend.await(() -> places.getAdapter().getItemCount() > 0);   // places near the device
        ((EditText) picker.findViewById(R.id.ed_location_search)).setText("剧院");
        LocationPoiAdapter adapter = (LocationPoiAdapter) places.getAdapter();
        Backend.await(() -> adapter.getItem(0).getLocationPoiBean().getName().equals("杭州剧院"));
        LocationPoiBean place = adapter.getItem(0).getLocationPoiBean();
        // Calls the adapter's item-click listener at position 0 directly, as a tap on the first
        // row would, to select the searched place.
        adapter.getOnItemClickListener().onItemClick(adapter, places, 0);
        picker.findViewById(R.id.title_btn_complete).performClick();
        // Feeds the picker's result code and data back to the release screen, which is what a real
        // return from the picker would deliver.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        screen.findViewById(R.id.iv_release_select).performClick();
        // The helper writes two small PNGs to the cache directory and delivers them through the
        // picture selector's stored callback, which the tap above has set.
        ReportTest.pickTwoPictures(screen);
        ((EditText) screen.findViewById(R.id.ed_release_content)).setText("两张照片的动态");
        screen.findViewById(R.id.title_btn_complete).performClick();
        // Publishing runs asynchronously in three steps (pre-upload, upload, post), and the screen
        // finishing marks the end of all of them.
        Backend.await(screen::isFinishing);
        // Asks for the first page of 20 newest posts as the same user; the new post is expected at
        // index 0.
        BbsNewestDynamicBean.DataDTO top = IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(SharedUtil.getToken(), 0, 20).blockingFirst().getData().get(0);
        assertEquals("两张照片的动态", top.getBbs().getText());
        assertEquals(2, top.getPhoto().size());
        // The city label joins the place's city and its name with "·".
        assertEquals("杭州市·杭州剧院", top.getBbs().getCity());
        // The feed bean carries no coordinates, so the test reads the backend's in-memory "posts"
        // list by reflection and expects the new post first.
        Object stored = ((List<?>) ReflectionHelpers.getField(Backend.start().state(), "posts")).get(0);
        // A 1e-9 tolerance compares the stored doubles with the coordinates of the selected place.
        assertEquals(place.getLatitude(), (double) ReflectionHelpers.getField(stored, "lat"), 1e-9);
        assertEquals(place.getLongitude(), (double) ReflectionHelpers.getField(stored, "lng"), 1e-9);
    }
}
