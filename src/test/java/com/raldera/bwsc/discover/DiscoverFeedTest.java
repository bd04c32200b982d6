package com.raldera.bwsc.discover;

import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** D1: the newest-posts feed: like another user's post, delete one's own. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {

    static int row(DiscoverFragment f, String text) {
        for (int i = 0; i < f.adapter.getData().size(); i++) if (text.equals(f.adapter.getItem(i).getDataDTO().getBbs().getText())) return i;
        return -1;
    }

    static void tap(DiscoverFragment f, int id, int row) {
        View v = new View(f.requireContext());
        v.setId(id);
        f.adapter.getOnItemChildClickListener().onItemChildClick(f.adapter, v, row);
    }

    static boolean serverSays(String text, java.util.function.Predicate<BbsNewestDynamicBean.DataDTO> p) {
        for (BbsNewestDynamicBean.DataDTO d : IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(SharedUtil.getToken(), 0, 50).blockingFirst().getData())
            if (text.equals(d.getBbs().getText())) return p.test(d);
        return false;
    }

    @Test
    public void likeOthersPostAndDeleteOwn() throws InterruptedException {
        Session.use(Session.signUp(1));
        IHttpClient.getInstance().getApi(DiscoverApi.class).bbsIssue(SharedUtil.getToken(), new ReleaseBodyBean("新人的新动态", null, null, 0.0, 0.0, 0.0)).blockingFirst();
        DiscoverFragment f = Session.show(new DiscoverFragment());
        Backend.await(() -> row(f, "新人的新动态") >= 0 && row(f, "新买的书到了") >= 0);

        tap(f, R.id.ll_discover_praise, row(f, "新买的书到了"));
        Backend.await(() -> f.adapter.getItem(row(f, "新买的书到了")).getDataDTO().isPraiseFlag());
        Backend.await(() -> serverSays("新买的书到了", BbsNewestDynamicBean.DataDTO::isPraiseFlag));

        Thread.sleep(1000);   // taps closer together count as one (HelperUtils.canClick)
        tap(f, R.id.iv_discover_delete, row(f, "新人的新动态"));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_dynamic_cancel).performClick();
        Backend.await(() -> row(f, "新人的新动态") < 0);
        Backend.await(() -> !serverSays("新人的新动态", d -> true));
    }
}
