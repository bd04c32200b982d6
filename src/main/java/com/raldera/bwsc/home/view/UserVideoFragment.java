/*
 * Lists one user's video entries in a three-column grid, asking UserVideoPresenter.getAtlas for
 * twenty items per page with the fixed type argument "2". The first page is requested in
 * onCreateView before the adapter, tap handler and refresh handlers are set up. pageNum links the
 * requests to the two callbacks: getAtlasResponse clears the grid for page 0 and appends for later
 * pages, and reponseError rolls back a failed load-more. A tap sends every loaded entry, tagged
 * "atlasVideo", to AtlasBigPhotoActivity.
 */
package com.raldera.bwsc.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.databinding.FragmentUserVideoBinding;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.home.adapter.UserImageAdapter;
import com.raldera.bwsc.home.presenter.UserVideoPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class UserVideoFragment extends BaseFragment<UserVideoPresenter> {

    private UserImageAdapter adapter;
    private FragmentUserVideoBinding binding;

    /**
     * Index of the page most recently requested, starting at 0.
     */
    private Integer pageNum = 0;
    private String access_token;
    private int userId = 0;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserVideoBinding.inflate(inflater, container, false);

        access_token = SharedUtil.getAccessToken();

        // Saved state takes priority. Otherwise the "userId" argument is parsed, so it must be
        // present and hold a decimal integer; an empty or non-numeric string makes
        // Integer.parseInt throw.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userId");
        } else {
            userId = Integer.parseInt(getArguments().getString("userId"));
        }

        pageNum = 0;
        // getAtlasResponse fills the adapter created by initAdapter below, so this reply must not
        // be delivered before onCreateView returns.
        mPresenter.getAtlas(access_token, userId, "2", pageNum, 20);

        initAdapter();
        ClickListener();
        setSmartRefresh();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores userId for the savedInstanceState branch of onCreateView.
        outState.putInt("userId", userId);
        super.onSaveInstanceState(outState);
    }

    private void initAdapter() {
        GridLayoutManager recommendMgr = new GridLayoutManager(getActivity(), 3);
        recommendMgr.setOrientation(OrientationHelper.VERTICAL);
        binding.allAtlasRv.setLayoutManager(recommendMgr);
        adapter = new UserImageAdapter(getActivity(), R.layout.item_user_photo);
        binding.allAtlasRv.setAdapter(adapter);
    }

    private void ClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<ImageSerializableBean2> mImageBean = new ArrayList<>();
            // The viewer receives the whole loaded list, plus the tapped position as "count":
            // count 4 for the fifth tile.
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                Integer photoId = this.adapter.getData().get(i).getPhotoId();
                String photo = this.adapter.getData().get(i).getPhoto();
                ImageSerializableBean2 bean = new ImageSerializableBean2(photoId, "atlasVideo", photo);
                mImageBean.add(bean);
            }
            Intent intent = new Intent(getActivity(), AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", mImageBean);
            startActivity(intent);
        });
    }

    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh returns to page 0. finishRefresh(1000) hides the header after a fixed delay,
        // independent of the reply.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, userId, "2", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raises the page index before asking, so getAtlasResponse sees a non-zero pageNum and
            // appends.
            pageNum = pageNum + 1;
            mPresenter.getAtlas(access_token, userId, "2", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public UserVideoPresenter createPresenter() {
        return new UserVideoPresenter();
    }

    public void reponseError(String error) {
        // Restores the page index after a failed load-more, for example 2 back to 1, so the next
        // pull asks for the same page again.
        if (pageNum > 0) {
            pageNum = pageNum - 1;
        }
        myToast(error);
    }

    private void myToast(String msg) {
        // Skipped when the fragment is detached, since requireActivity would throw without a host
        // activity.
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), msg);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getAtlasResponse(UserDepotBean atlasBean) {
        // A page-0 reply restarts the grid from an empty list. A page with null or empty data
        // leaves the grid as it is. The whole grid is redrawn either way.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (atlasBean.getData() != null && atlasBean.getData().size() > 0) {
            adapter.addData(atlasBean.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
