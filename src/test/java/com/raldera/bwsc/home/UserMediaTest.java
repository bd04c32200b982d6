/*
 * Logs in through Session, then opens a user's album and that user's posts screen with "userId"
 * 101 in each intent. Each check polls Backend.await, which idles the main looper until the
 * condition holds or 30 seconds pass.
 */
package com.raldera.bwsc.home;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.home.view.UserAllAtlasActivity;
import com.raldera.bwsc.home.view.UserDynamicActivity;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's album (all tab) and a user's posts list what stubs/server holds for them; no album cell says it failed review. */
@RunWith(RobolectricTestRunner.class)
public class UserMediaTest {

    @Test
    public void albumAndPostsOfAUser() {
        Session.login("13900000001");
        UserAllAtlasActivity atlas = Robolectric.buildActivity(UserAllAtlasActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAllAtlasActivity.class).putExtra("userId", "101")).setup().get();
        // The view is looked up on every poll and must already hold at least one laid-out cell.
        Backend.await(() -> atlas.findViewById(R.id.all_atlas_rv) != null
                && ((RecyclerView) atlas.findViewById(R.id.all_atlas_rv)).getChildCount() > 0);
        RecyclerView cells = atlas.findViewById(R.id.all_atlas_rv);
        // Only the cells laid out on screen are checked, not every adapter item.
        for (int i = 0; i < cells.getChildCount(); i++) assertFalse(cells.getChildAt(i).findViewById(R.id.item_photo_fail).isShown());   // none under review

        UserDynamicActivity posts = Robolectric.buildActivity(UserDynamicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDynamicActivity.class).putExtra("userId", "101").putExtra("userName", "晚风")).setup().get();
        RecyclerView list = posts.findViewById(R.id.user_dynamic_rv);
        // User 101 must end up with exactly two posts listed.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
    }
}
