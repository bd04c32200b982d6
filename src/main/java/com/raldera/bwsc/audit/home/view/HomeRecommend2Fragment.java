/*
 * Shows a paged list of recommended users and handles greeting them. Pull-to-refresh resets
 * pageNum to 0 and load-more increments it; each request goes to the presenter, which calls back
 * getHomeRecommendResponse to replace or extend the list according to that same pageNum. Tapping a
 * row opens the user's profile. Tapping its greeting button opens chat if the user was already
 * greeted; otherwise it stores the user in greetingDTO, sends a greeting through the presenter,
 * and homeGreetingsResponse later marks that user's row as greeted. The presenter can also call
 * initGreetingNotGoldsDialog, whose recharge choice opens the voucher center.
 */
package com.raldera.bwsc.audit.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.persenter.HomeRecommend2Presenter;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.databinding.FragmentHomeRecommendBinding;
import com.raldera.bwsc.home.adapter.HomeRecommendAdapter;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Objects;

public class HomeRecommend2Fragment extends BaseFragment<HomeRecommend2Presenter> implements GreetingNotGoldsDialog.OnClickListener {

    private FragmentHomeRecommendBinding binding;

    /**
     * clickPos holds the row of the last greeting-button tap. mGender stays 0 when no gender is
     * stored.
     */
    private int mGender, clickPos;

    private String access_token;
    /**
     * Zero-based page index shared by request and response: the response replaces the list only
     * when this is 0, so it must still match the page last requested.
     */
    private int pageNum = 0;
    private HomeRecommendAdapter adapter;
    private GreetingNotGoldsDialog greetingNotGoldsDialog;
    /**
     * The user whose greeting request is in flight. homeGreetingsResponse looks for this exact
     * object in the list.
     */
    private HomeUserBaseBean.DataDTO greetingDTO;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeRecommendBinding.inflate(inflater, container, false);

        access_token = SharedUtil.getAccessToken();
        // The emptiness check keeps parseInt from running on an empty value, which would throw.
        if (!TextUtils.isEmpty(SharedUtil.getGender()))
            mGender = Integer.parseInt(SharedUtil.getGender());

        // The adapter must exist before clickListener registers on it and before the first
        // response arrives.
        initAdapter();
        clickListener();
        setSmartRefresh();

        pageNum = 0;
        mPresenter.getHomeRecommend(access_token, pageNum, 20);

        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL, false);
        binding.homeRecommendRv.setLayoutManager(manager);
        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new HomeRecommendAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    private void clickListener() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
            intent.putExtra("userId", "" + adapter.getItem(position).getDataDTO().getUserId());
            intent.putExtra("type", "Other");
            startActivity(intent);
        });

        adapter.addChildClickViewIds(R.id.rl_home_user_hellomsg);
        adapter.setOnItemChildClickListener((quickAdapter, view, clickPos) -> {
            if (view.getId() == R.id.rl_home_user_hellomsg) {
                // The lambda parameter shadows the field, hence the explicit this.
                this.clickPos = clickPos;
                // A user not yet greeted gets a greeting request. An already greeted user opens
                // the chat screen directly, using the row's HX id.
                if (!adapter.getData().get(clickPos).getDataDTO().isGreetings()) {
                    greetingDTO = adapter.getData().get(clickPos).getDataDTO();
                    mPresenter.homeGreetings(access_token, greetingDTO.getUserId());
                } else {
                    Chat2Activity.StartActivity(requireActivity(), adapter.getData().get(clickPos).getDataDTO().getHxId(), 1);
                }
            }
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        // Refresh asks for page 0 again. The response then clears the list before adding rows.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            pageNum = 0;
            mPresenter.getHomeRecommend(access_token, pageNum, 20);

            // The header closes after 1000 ms whether or not the response has arrived.
            refreshlayout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page is advanced before the request, so after two load-mores pageNum is 2 and
            // that page's rows are appended.
            pageNum++;
            mPresenter.getHomeRecommend(access_token, pageNum, 20);
            refreshlayout.finishLoadMore(1000);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view hierarchy reference once the view is destroyed.
        binding = null;
    }

    @Override
    public HomeRecommend2Presenter createPresenter() {
        return new HomeRecommend2Presenter();
    }

    public void reponseError(String e) {
        myToast(e);
    }

    private void myToast(String toast) {
        // requireActivity throws when the fragment is detached, so toasts are skipped then.
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), toast);
        }
    }

    public void getHomeRecommendResponse(HomeUserBaseBean homeUserBaseBean) {
        // For page 0 the list is replaced with an empty one before rows are added. Later pages are
        // appended.
        if (pageNum == 0) adapter.setNewInstance(new ArrayList<>());
        if (homeUserBaseBean.getData() != null) {
            for (int i = 0; i < homeUserBaseBean.getData().size(); i++) {
                // The VIP flag picks the row type, and so which layout the adapter uses.
                if (homeUserBaseBean.getData().get(i).isVip())
                    adapter.addData(new HomeUserEntity(homeUserBaseBean.getData().get(i), HomeUserEntity.TYPE_HAVE_VIP));
                else
                    adapter.addData(new HomeUserEntity(homeUserBaseBean.getData().get(i), HomeUserEntity.TYPE_NO_VIP));
            }
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // With no data, page 0 shows a no-data message and later pages show the no-more
            // string.
            if (pageNum == 0) myToast("暂无数据");
            else if (isAdded()) myToast(requireActivity().getString(R.string.discover_no_more));
        }
    }

    public void initGreetingNotGoldsDialog(String cost, String gold) {
        // Skipped when detached, because requireActivity would throw.
        if (!isAdded()) return;
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(requireActivity(), cost, gold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        // The recharge screen opens before the dialog is dismissed.
        VoucherCenterActivity.start(requireActivity());
        greetingNotGoldsDialogCancel();
    }

    public void homeGreetingsResponse(GreetingsBean greetingsBean) {
        // Only a reply with no data changes the row. The greeting flag is set on the user that was
        // tapped, wherever that user now sits in the list.
        HomeUserBaseBean.DataDTO dataDTO = greetingDTO;
        if (greetingsBean.getData() == null && dataDTO != null) {
            dataDTO.setGreetings(true);
            for (int i = 0; i < adapter.getData().size(); i++) {
                // The comparison is by reference, so only the object that was tapped matches. The
                // row is rebuilt with its old item type, so a VIP row keeps its layout.
                if (adapter.getItem(i).getDataDTO() == dataDTO) {
                    adapter.setData(i, new HomeUserEntity(dataDTO, adapter.getItem(i).getItemType()));
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }
}
