/*
 * Shows one user's photos in a three-column grid, asking UserImagePresenter.getAtlas for twenty
 * items per page with the fixed type argument "1". onCreateView works out userId and requests the
 * first page, then sets up the adapter, the tap handler and the refresh handlers. pageNum ties the
 * requests to the two presenter callbacks: getAtlasResponse replaces the grid for page 0 and
 * appends for later pages, and reponseError steps back after a failed load-more. Tapping a photo
 * opens AtlasBigPhotoActivity with every loaded photo.
 */
package com.raldera.bwsc.home.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.raldera.bwsc.databinding.FragmentUserImageBinding;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.home.adapter.UserImageAdapter;
import com.raldera.bwsc.home.presenter.UserImagePresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserImageFragment extends BaseFragment<UserImagePresenter> {
    private static final Logger log = LoggerFactory.getLogger(UserImageFragment.class);

    private UserImageAdapter adapter;
    private FragmentUserImageBinding binding;

    /**
     * Zero-based index of the most recent request. Refresh resets it to 0 and load-more adds 1
     * before asking, so it already names the page whose reply is pending.
     */
    private Integer pageNum = 0;
    private String access_token;
    private int userId;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserImageBinding.inflate(inflater, container, false);

        access_token = SharedUtil.getAccessToken();

        // A recreated fragment takes userId from saved state. Otherwise the "userId" argument is
        // parsed, and it must hold a decimal integer when non-empty. An empty string leaves userId
        // at 0.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userId");
        } else {
            if (!TextUtils.isEmpty(getArguments().getString("userId")))
                userId = Integer.parseInt(getArguments().getString("userId"));
        }
        pageNum = 0;
        // getAtlasResponse writes to the adapter that initAdapter creates below, so this reply has
        // to arrive after onCreateView returns.
        mPresenter.getAtlas(access_token, userId, "1", pageNum, 20);

        initAdapter();
        ClickListener();
        setSmartRefresh();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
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
        // Each tap rebuilds the full loaded list with every entry tagged "atlasImage". The tapped
        // index goes in "count", so tapping the third of 25 tiles sends all 25 with count 2.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<ImageSerializableBean2> mImageBean = new ArrayList<>();
            for (int i = 0; i < this.adapter.getData().size(); i++) {
                Integer photoId = this.adapter.getData().get(i).getPhotoId();
                String photo = this.adapter.getData().get(i).getPhoto();
                ImageSerializableBean2 bean = new ImageSerializableBean2(photoId, "atlasImage", photo);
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
        // Pull-down restarts at page 0. The header closes after a fixed 1000 ms, whether or not
        // the reply has come.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, userId, "1", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });
        // Asks for the next page, for example 0 to 1. If that request fails, reponseError moves
        // pageNum back.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = pageNum + 1;
            mPresenter.getAtlas(access_token, userId, "1", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public UserImagePresenter createPresenter() {
        return new UserImagePresenter();
    }

    public void reponseError(String error) {
        // Undoes the load-more increment so the next pull retries the same page: a failed request
        // for page 3 leaves pageNum at 2. Page 0 is never lowered.
        if (pageNum > 0) {
            pageNum = pageNum - 1;
        }
        myToast(error);
    }

    private void myToast(String msg) {
        // Replies can arrive after the fragment is detached, and requireActivity throws without a
        // host activity, so the toast is skipped then.
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), msg);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getAtlasResponse(UserDepotBean atlasBean) {
        // Page 0 means a first load or a refresh, so the grid is replaced with an empty list
        // before adding. A refresh returning 20 items shows 20, and a following page of 5 makes
        // 25. Null or empty data adds nothing.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (atlasBean.getData() != null && atlasBean.getData().size() > 0) {
            adapter.addData(atlasBean.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
