package com.raldera.bwsc.home;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.MainActivity2;
import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.HomeRecommendFragment;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab's recommended list shows its users' rows on the screen, and load-more asks for the next page. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendTest {

    @Test
    public void listShowsRecommendedUsers() {
        Session.login("13900000001");   // a man: the home tab also shows its promo image
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, MainActivity2.starter(RuntimeEnvironment.getApplication(), 0, true)).setup().get();
        RecyclerView list = main.findViewById(R.id.home_recommend_rv);   // the first page of the home tab's pager
        Backend.await(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue(list.getHeight() > 0 && row.getHeight() > 0 && at[1] < main.getWindow().getDecorView().getHeight());
        HomeRecommendFragment fragment = (HomeRecommendFragment) androidx.fragment.app.FragmentManager.findFragment(list);
        assertTrue(fragment.binding.rlWaitingRecommend.getVisibility() != View.VISIBLE);
        fragment.onLoadMore(fragment.binding.refreshLayout);
        assertTrue(fragment.pageIndex == 1);
    }
}
