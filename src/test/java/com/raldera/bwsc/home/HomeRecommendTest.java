package com.raldera.bwsc.home;

import static org.junit.Assert.assertTrue;

import com.raldera.bwsc.home.view.HomeRecommendFragment;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H1: the recommended list loads users from stubs/server, and load-more asks for the next page. */
@RunWith(RobolectricTestRunner.class)
public class HomeRecommendTest {

    @Test
    public void listShowsRecommendedUsers() {
        Session.login("13900000001");
        HomeRecommendFragment fragment = Session.show(new HomeRecommendFragment());
        Backend.await(() -> fragment.adapter.getData().size() > 0);
        assertTrue(fragment.binding.rlWaitingRecommend.getVisibility() != android.view.View.VISIBLE);
        fragment.onLoadMore(fragment.binding.refreshLayout);
        assertTrue(fragment.pageIndex == 1);
    }
}
