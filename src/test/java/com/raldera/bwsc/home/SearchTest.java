/*
 * Drives the search screen under Robolectric against the in-process stub server. Each test logs in
 * through Session, types a nickname, taps search and polls Backend.await until the list's adapter
 * holds the expected answer. The second test also triggers a load-more and lets it run before
 * searching again, so it checks that a new search replaces the earlier pages instead of adding to
 * them.
 */
package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.home.adapter.normal.SearchAdapter;
import com.raldera.bwsc.home.view.normal.SearchActivity;
import com.raldera.bwsc.login.Backend;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Searching a nickname lists the matching user. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void findsUserByNickname() {
        // Starts the server if needed and stores this account's token and user id, so it must come
        // before the activity is built and sends requests.
        Session.login("13900000001");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("晚风");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        // The answer arrives on another thread; await idles the main looper every 20 ms and fails
        // after 30 seconds.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(101, (int) ((com.raldera.bwsc.home.adapter.normal.SearchAdapter) list.getAdapter()).getItem(0).getUserId());
    }

    /** After loading more of one search, a search for another nickname lists that nickname's first page only. */
    @Test
    public void newSearchAfterLoadMoreStartsOver() {
        Session.login("13900000001");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().visible().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("晚风");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        // The same adapter is kept for both searches, so the last check sees whether its data was
        // replaced.
        SearchAdapter adapter = (SearchAdapter) list.getAdapter();
        Backend.await(() -> adapter.getData().size() == 1);
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Lets the load-more posted on the main looper run before the second search is typed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ((EditText) activity.findViewById(R.id.et_search)).setText("小鹿");
        activity.findViewById(R.id.tv_search).performClick();
        // Any row left over from the first nickname's pages would make the size larger than 1.
        Backend.await(() -> adapter.getData().size() == 1 && adapter.getItem(0).getUserId() == 102);
    }
}
