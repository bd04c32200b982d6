/*
 * Lists one user's posts in a refreshable list, ten per page, with requests made through
 * MyDynamicPresenter. The public on-methods and reponseError take those results and update the
 * list. Pull to refresh resets pageNum to 0, and loading more increments it. A tap on like or
 * delete records the row in clickPos, and the later result acts on that row, so the list must not
 * shift between tap and reply.
 */
package com.raldera.bwsc.profile.view.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.NewestDynamicEntity;
import com.raldera.bwsc.databinding.FragmentMyDynamicBinding;
import com.raldera.bwsc.discover.adapter.DiscoverAdapter;
import com.raldera.bwsc.discover.widget.DeleteDynamicDialog;
import com.raldera.bwsc.profile.presenter.MyDynamicPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * The posts tab of a user's page: that user's posts, 10 a page, with like and (on one's own page)
 * delete.
 */
public class MyDynamicFragment extends BaseFragment<MyDynamicPresenter> implements DeleteDynamicDialog.OnStateClickListener {

    /**
     * 0 until set by the constructor or restored from the saved state.
     */
    private int userId;
    private FragmentMyDynamicBinding binding;
    private DiscoverAdapter adapter;
    /**
     * Zero-based page index; when it is 0, the next result replaces the list instead of extending
     * it.
     */
    private int pageNum = 0;
    /**
     * Row of the last like or delete tap, read again when that request's result arrives.
     */
    private int clickPos;
    private DeleteDynamicDialog deleteDialog;

    /**
     * Used on recreation. userId comes back from the saved state.
     */
    public MyDynamicFragment() {
    }

    public MyDynamicFragment(int userId) {
        this.userId = userId;
    }

    @Override
    public MyDynamicPresenter createPresenter() {
        return new MyDynamicPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyDynamicBinding.inflate(inflater, container, false);
        if (savedInstanceState != null) {
            // Restored before load() below, so the first request uses the saved user rather than
            // 0.
            userId = savedInstanceState.getInt("userId");
        }
        binding.myDynamicRv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiscoverAdapter(getContext());
        binding.myDynamicRv.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        binding.refreshLayout.setOnRefreshListener(refresh -> {
            pageNum = 0;
            load();
            // Ends the spinner after 1000 ms whatever the request does; the list changes only when
            // the result arrives.
            refresh.finishRefresh(1000);
        });
        binding.refreshLayout.setOnLoadMoreListener(refresh -> {
            // Incremented before loading, so after pages 0 and 1 the next request asks for page 2.
            // It is not rolled back if that page fails.
            pageNum++;
            load();
            refresh.finishLoadMore(1000);
        });
        adapter.addChildClickViewIds(R.id.ll_discover_praise, R.id.iv_discover_delete);
        adapter.setOnItemChildClickListener((quickAdapter, v, position) -> {
            clickPos = position;
            BbsNewestDynamicBean.DataDTO.BbsDTO bbs = adapter.getItem(position).getDataDTO().getBbs();
            if (v.getId() == R.id.ll_discover_praise) {
                presenter.praiseDynamic(SharedUtil.getAccessToken(), bbs.getBbsId());
            } else {
                deleteDialog = new DeleteDynamicDialog(getContext());
                deleteDialog.setDialogListener(this);
                deleteDialog.show();
            }
        });
        load();
        return binding.getRoot();
    }

    private void load() {
        presenter.loadUserDynamics(SharedUtil.getAccessToken(), userId, pageNum, 10);
    }

    /** Page 0 replaces the list; the item type follows the post's card flag and media. */
    public void onDynamicsLoaded(BbsNewestDynamicBean bean) {
        // A result can arrive after onDestroyView has cleared binding, and it is dropped then.
        if (binding == null) return;
        if (pageNum == 0) adapter.setNewInstance(new java.util.ArrayList<>());
        if (bean.getData() != null) {
            for (BbsNewestDynamicBean.DataDTO d : bean.getData()) {
                int type;
                // Card flags 1 and 2 take precedence over any media. Otherwise, no photo list
                // means no image, several photos form a grid, and one photo is an image for
                // accessory type 1 or a video for type 2. For example, three photos give
                // TYPE_MORE_IMAGE. A single attachment of any other type is skipped.
                if (d.getBbs().getCardFlag() == 1 || d.getBbs().getCardFlag() == 2) type = NewestDynamicEntity.TYPE_SIGNATURE;
                else if (d.getPhoto() == null) type = NewestDynamicEntity.TYPE_NO_IMAGE;
                else if (d.getPhoto().size() > 1) type = NewestDynamicEntity.TYPE_MORE_IMAGE;
                else if (d.getPhoto().get(0).getAccessoryType() == 1) type = NewestDynamicEntity.TYPE_ONE_IMAGE;
                else if (d.getPhoto().get(0).getAccessoryType() == 2) type = NewestDynamicEntity.TYPE_VIDEO;
                else continue;
                adapter.addData(new NewestDynamicEntity(d, type));
            }
        }
        // Checked after appending, so the empty view reflects the whole list and not just this
        // page.
        binding.rlDynamicNotData.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The like flips and the count moves by one. */
    public void onPraiseSuccess(BaseResponseBean bean) {
        BbsNewestDynamicBean.DataDTO d = adapter.getItem(clickPos).getDataDTO();
        d.setPraiseFlag(!d.isPraiseFlag());
        // Uses the flag after flipping: 5 likes becoming liked gives 6, and unliking at 6 gives 5.
        // The reply's content is not checked.
        d.getBbs().setVoteCount(d.isPraiseFlag() ? d.getBbs().getVoteCount() + 1 : d.getBbs().getVoteCount() - 1);
        adapter.notifyItemChanged(clickPos);
    }

    public void onDeleteSuccess(BaseResponseBean bean) {
        // Removes the row recorded at tap time.
        adapter.removeAt(clickPos);
    }

    @Override
    public void onDeleteDynamicSure() {
        // This button only closes the dialog.
        deleteDialog.dismiss();
    }

    /** As everywhere in the app, the dialog's "cancel" callback is the one that deletes. */
    @Override
    public void onDeleteDynamicCancel() {
        deleteDialog.dismiss();
        // The id is turned into a String because deleteDynamic takes one.
        presenter.deleteDynamic(SharedUtil.getAccessToken(), adapter.getItem(clickPos).getDataDTO().getBbs().getBbsId() + "");
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.show(getContext(), msg);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreateView can restore it after recreation through the no-argument
        // constructor.
        outState.putInt("userId", userId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so a result arriving later sees null and stops at the check in onDynamicsLoaded.
        binding = null;
    }
}
