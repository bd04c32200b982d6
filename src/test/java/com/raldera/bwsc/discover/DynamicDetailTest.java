package com.raldera.bwsc.discover;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.discover.view.normal.DynamicDetailNormalActivity;
import com.raldera.bwsc.home.Session;
import com.raldera.bwsc.login.Backend;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.DiscoverApi;
import com.raldera.bwsc.utils.SharedUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** D2: a post's detail shows its text; liking it adds the viewer to the likers. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest {

    @Test
    public void detailThenLike() {
        Session.login("13900000001");
        Integer bbsId = null;
        for (BbsNewestDynamicBean.DataDTO d : IHttpClient.getInstance().getApi(DiscoverApi.class).findUserDynamic(SharedUtil.getToken(), 103, 0, 20).blockingFirst().getData())
            bbsId = d.getBbs().getBbsId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailNormalActivity.class).putExtra("bbsId", "" + bbsId).putExtra("type", "newest").putExtra("position", "0");
        DynamicDetailNormalActivity detail = Robolectric.buildActivity(DynamicDetailNormalActivity.class, intent).setup().get();
        TextView text = detail.findViewById(R.id.tv_dynamic_dt_content);
        Backend.await(() -> text.getText().length() > 0);
        detail.findViewById(R.id.ll_discover_praise).performClick();
        RecyclerView likers = detail.findViewById(R.id.dynamic_dt_praise_rv);
        Backend.await(() -> likers.getAdapter() != null && likers.getAdapter().getItemCount() == 1);
    }
}
