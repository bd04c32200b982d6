package com.raldera.bwsc.home;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.normal.SearchActivity;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** H4: searching a nickname lists the matching user. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void findsUserByNickname() {
        Session.login("13900000001");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_search)).setText("晚风");
        activity.findViewById(R.id.tv_search).performClick();
        RecyclerView list = activity.findViewById(R.id.list_rv);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(101, (int) ((com.raldera.bwsc.home.adapter.normal.SearchAdapter) list.getAdapter()).getItem(0).getUserId());
    }
}
