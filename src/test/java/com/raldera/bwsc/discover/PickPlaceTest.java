package com.raldera.bwsc.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.adapter.LocationPoiAdapter;
import com.raldera.bwsc.discover.view.normal.ReleaseSelectLocationBaiduNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** D4: places near the device, a keyword search, and the picked place handed back to the post. */
@RunWith(RobolectricTestRunner.class)
public class PickPlaceTest {

    @Test
    public void searchAndPickAPlace() {
        Session.login("13900000001");
        ReleaseSelectLocationBaiduNormalActivity screen = Robolectric.buildActivity(ReleaseSelectLocationBaiduNormalActivity.class).setup().get();
        RecyclerView places = screen.findViewById(R.id.location_rv);
        Backend.await(() -> places.getAdapter().getItemCount() > 0);
        ((EditText) screen.findViewById(R.id.ed_location_search)).setText("剧院");
        LocationPoiAdapter adapter = (LocationPoiAdapter) places.getAdapter();
        Backend.await(() -> adapter.getItem(0).getLocationPoiBean().getName().contains("剧院"));
        adapter.getOnItemClickListener().onItemClick(adapter, places, 0);
        screen.findViewById(R.id.title_btn_complete).performClick();
        assertEquals(1, shadowOf(screen).getResultCode());
        assertEquals("杭州剧院", shadowOf(screen).getResultIntent().getStringExtra("Name"));
    }
}
