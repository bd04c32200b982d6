/*
 * Logs in as a man, shows the Weimi circle fragment, waits for its first load and checks that
 * every loaded user carries the Weimi flag.
 */
package com.raldera.bwsc.home;

import static org.junit.Assert.assertTrue;

import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.home.view.MicrocircleFragment;
import com.raldera.bwsc.login.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A man's Weimi circle grid lists only Weimi users. */
@RunWith(RobolectricTestRunner.class)
public class MicrocircleTest {

    @Test
    public void gridListsWeimiUsers() {
        Session.login("13900000001");
        MicrocircleFragment fragment = Session.show(new MicrocircleFragment());
        // Waiting for a non-empty list keeps the loop from passing with nothing checked.
        Backend.await(() -> fragment.adapter.getData().size() > 0);
        for (HomeUserBaseBean.DataDTO user : fragment.adapter.getData()) assertTrue(user.isWeimi());
    }
}
