/*
 * Loads one user's gallery items page by page, 20 per request, and shows them in a three-column
 * grid with pull-to-refresh and load-more. Each request goes through UserAllPresenter, which
 * reports back through showUserDepot or reponseError. pageNum is the shared state: refresh sets it
 * to 0, load-more increments it, a failure steps it back, and showUserDepot clears the list only
 * when it is 0. Tapping a cell opens AtlasBigPhotoActivity with the whole current list.
 */
package com.raldera.bwsc.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.databinding.FragmentUserAllBinding;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.home.adapter.UserImageAdapter;
import com.raldera.bwsc.home.presenter.UserAllPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class UserAllFragment extends BaseFragment<UserAllPresenter> implements UserAllPresenter.View {

    private FragmentUserAllBinding binding;
    private UserImageAdapter adapter;
    private int userId;
    private String access_token;
    private Integer pageNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserAllBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // A null or empty userId argument leaves userId at 0, and a non-numeric one makes
        // Integer.parseInt throw NumberFormatException.
        if (!TextUtils.isEmpty(getArguments().getString("userId"))) {
            userId = Integer.parseInt(getArguments().getString("userId"));
        }
        pageNum = 0;
        mPresenter.loadUserMapDepot(access_token, userId, "0", pageNum, 20);
        initAdapter();
        ClickListener();
        setSmartRefresh();
        return binding.getRoot();
    }


    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.allAtlasRv.setLayoutManager(layoutManager);
        adapter = new UserImageAdapter(getActivity(), R.layout.item_user_photo);
        binding.allAtlasRv.setAdapter(adapter);
    }

    private void ClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            ArrayList<ImageSerializableBean2> list = new ArrayList<>();
            // Every loaded item is copied, not just the tapped one, so the viewer can page through
            // all of them; photoType 1 maps to atlasImage and any other value to atlasVideo.
            for (int i = 0; i < UserAllFragment.this.adapter.getData().size(); i++) {
                Integer photoId = UserAllFragment.this.adapter.getData().get(i).getPhotoId();
                String url = UserAllFragment.this.adapter.getData().get(i).getPhoto();
                String type = (UserAllFragment.this.adapter.getData().get(i).getPhotoType() == 1) ? "atlasImage" : "atlasVideo";
                ImageSerializableBean2 imageSerializableBean = new ImageSerializableBean2(photoId, type, url);
                list.add(imageSerializableBean);
            }
            Intent intent = new Intent(getActivity(), AtlasBigPhotoActivity.class);
            // count is the tapped index into list, so tapping the third cell passes 2 and the
            // viewer opens at that item.
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", list);
            startActivity(intent);
        });
    }

    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.loadUserMapDepot(access_token, userId, "0", pageNum, 20);
            // The spinner closes after 1000 ms whether or not the response has arrived.
            refreshLayout.finishRefresh(1000);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum = pageNum + 1;
            mPresenter.loadUserMapDepot(access_token, userId, "0", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the fragment holds no reference to the destroyed views; binding
        // must not be used after this point.
        binding = null;
    }


    @Override
    public UserAllPresenter createPresenter() {
        return new UserAllPresenter();
    }

    @Override
    public void reponseError(String msg) {
        // Undoes the load-more increment so the failed page is asked for again. If page 2 fails,
        // pageNum returns to 1 and the next load-more requests 2; a failed page 0 stays at 0.
        if (pageNum > 0) {
            pageNum = pageNum - 1;
        }
        myToast(msg);
    }

    private void myToast(String message) {
        // requireActivity throws IllegalStateException once the fragment is detached, so messages
        // for late responses are dropped.
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), message);
        }
    }


    @Override
    public void showUserDepot(UserDepotBean bean) {
        // Page 0 means a fresh load or a refresh, so the old items are replaced while later pages
        // append. Null or empty data adds nothing, which leaves an empty grid after a refresh.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
