package com.raldera.bwsc.discover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.profile.view.BigPhotoFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D6: the full-screen viewer opens on the tapped item of a photo and a video, one page each. */
@RunWith(RobolectricTestRunner.class)
public class BigPhotoTest {

    @Test
    public void opensOnTappedItem() {
        Session.login("13900000001");
        ArrayList<ImageSerializableBean2> media = new ArrayList<>();
        media.add(new ImageSerializableBean2(0, "atlasImage", "u101-a.png"));
        media.add(new ImageSerializableBean2(0, "atlasVideo", "v101.mp4.encrypted"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AtlasBigPhotoNormalActivity.class).putExtra("ImageBean", media).putExtra("count", 1);
        AtlasBigPhotoNormalActivity viewer = Robolectric.buildActivity(AtlasBigPhotoNormalActivity.class, intent).setup().get();
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.big_photo_tv)).getText().toString());
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) viewer.findViewById(R.id.big_photo_vp)).getAdapter().getItemCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        BigPhotoFragment page = (BigPhotoFragment) viewer.getSupportFragmentManager().getFragments().get(0);
        assertEquals(android.view.View.VISIBLE, page.binding.rlVpVideo.getVisibility());
    }
}
