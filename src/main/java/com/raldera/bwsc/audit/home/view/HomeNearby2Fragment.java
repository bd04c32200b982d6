/*
 * Shows a paged list of nearby users, 20 per page, loaded through HomeNearby2Presenter.
 * Pull-to-refresh reloads page 0 and load-more requests the next page. pageNum is shared between
 * those requests and getHomeRecommendResponse, which clears the list only for a page-0 reply.
 * Tapping a row opens that user's personal center. Tapping its greeting button either asks the
 * presenter to greet or, if the user is already greeted, opens a chat; the greeting reply then
 * finds the tapped item again and flips its greeted flag. On creation and on each refresh, the
 * fragment also sends the device location when the permission and isOPen checks pass.
 */
package com.raldera.bwsc.audit.home.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.persenter.HomeNearby2Presenter;
import com.raldera.bwsc.audit.message.view.Chat2Activity;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.bean.UpdateLocationBodyBean;
import com.raldera.bwsc.databinding.FragmentHomeNearbyBinding;
import com.raldera.bwsc.home.adapter.HomeNearbyAdapter;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.utils.BaiduMapLocUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearby2Fragment extends BaseFragment<HomeNearby2Presenter>
        implements GreetingNotGoldsDialog.OnClickListener {
    private final static Logger log = LoggerFactory.getLogger(HomeNearby2Fragment.class);
    private FragmentHomeNearbyBinding binding;
    private String access_token;
    /**
     * 附近用户列表适配器
     */
    private HomeNearbyAdapter adapter;
    /**
     * Zero-based page index. Refresh resets it to 0 and load-more raises it before sending, so it
     * names the page whose reply is expected next.
     */
    private int pageNum = 0;
    /**
     * These three fields are filled by the location callback and stay null until a fix arrives.
     */
    private Double latitude = null;
    private Double longitude = null;
    private String address = null;
    /**
     * 点击打招呼确认，补齐参数
     */
    private int clickPos;
    /**
     * The item itself is kept as well as its position, because the list can change before the
     * greeting reply arrives.
     */
    private HomeUserEntity clickItem;
    /**
     * 打招呼金币不足
     */
    private GreetingNotGoldsDialog greetingNotGoldsDialog;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentHomeNearbyBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        clickListener();
        setSmartRefresh();
        pageNum = 0;
        // The first page is loaded right away, before any location is sent.
        mPresenter.getHomeNearby(access_token, pageNum, 20);
        setPermission();
        // The permission request does not block, so this call sees the permission state from
        // before any dialog. A later refresh calls updateGPS again.
        updateGPS();
        return binding.getRoot();
    }

    /**
     * Change animations are turned off, so the single-row notifyItemChanged after a greeting
     * redraws the row without a cross-fade.
     */
    private void initAdapter() {
//创建列表布局管理器对象
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
//将列表的展示方式设置为纵向列表
        binding.homeRecommendRv.setLayoutManager(linearLayoutManager);

        ((SimpleItemAnimator) Objects.requireNonNull(binding.homeRecommendRv.getItemAnimator())).setSupportsChangeAnimations(false);

        adapter = new HomeNearbyAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    private void clickListener() {
        // The lambda's adapter parameter shadows the field, so the item is read through
        // this.adapter.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
            intent.putExtra("userId", "" + this.adapter.getItem(position).getDataDTO().getUserId());
            intent.putExtra("type", "Other");
            startActivity(intent);
        });


        adapter.addChildClickViewIds(R.id.rl_home_user_hellomsg);
        // Only rl_home_user_hellomsg is registered above, so this id check matches every child
        // click delivered here.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.rl_home_user_hellomsg) {


                this.clickPos = position;
                this.clickItem = this.adapter.getItem(position);
                // If the user is not yet greeted, a greeting is sent for that userId. If already
                // greeted, the chat opens with the user's hxId and the value 1.
                if (!this.adapter.getData().get(position).getDataDTO().isGreetings()) {
                    mPresenter.homeGreetings(access_token, this.adapter.getData().get(position).getDataDTO().getUserId());
                } else {
                    Chat2Activity.StartActivity(requireActivity(), this.adapter.getData().get(position).getDataDTO().getHxId(), 1);
                }
            }
        });
    }

    private void setSmartRefresh() {

        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        //头部
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        //底部加载更多
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //下拉刷新
            pageNum = 0;
            mPresenter.getHomeNearby(access_token, pageNum, 20);
            updateGPS();
            // Both spinners close after 1000 ms, whether or not a reply has come.
            refreshLayout.finishRefresh(1000);
        });

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //上拉加载更多
            pageNum++;
            // pageNum is already raised when this request goes out; for example, it goes from 0 to
            // 1 on the first load-more.
            mPresenter.getHomeNearby(access_token, pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment does not keep the destroyed view tree.
        binding = null;
    }

    @Override
    public HomeNearby2Presenter createPresenter() {
        return new HomeNearby2Presenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), msg);
        }
    }

    /**
     * 位置信息
     */
    private void setPermission() {
        //还没请求过定位权限
        if (!SharedUtil.hasQuestPermissionLocation()) {
            // The SharedUtil flag is set as soon as the request is started, whatever the user
            // answers, so this code asks at most once while the flag stays set. All three
            // callbacks are empty.
            PermissionX.init(this)
                    .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                    })
                    .onForwardToSettings((scope, deniedList) -> {

                    })
                    .request((allGranted, grantedList, deniedList) -> {

                    });
            //已经请求过权限了
            SharedUtil.setQuestPermissionLocation(true);
        }
    }

    private void updateGPS() {
        // Both checks must pass. Otherwise no location is sent, and latitude, longitude and
        // address keep their previous values.
        if (HelperUtils.verifyPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && HelperUtils.isOPen(getActivity())) {
            BaiduMapLocUtils.getInstance().initLocation(getActivity());
            // Each fix is stored in the fields and sent at once as an UpdateLocationBodyBean,
            // built with longitude first, then latitude, then the city.
            BaiduMapLocUtils.getInstance().setLocationCallBack(locationBean -> {
                log.error("-----去更新定位------");
                latitude = locationBean.getLatitude();
                longitude = locationBean.getLongitude();
                address = locationBean.getCity();
                UpdateLocationBodyBean updateBody = new UpdateLocationBodyBean(longitude, latitude, address);
                mPresenter.updateLocation(access_token, updateBody);

            });
        }
    }

    public void getHomeRecommendResponse(HomeUserBaseBean recommendBean) {
        // The list is reset only for a page-0 reply, so a refresh replaces the rows while a
        // load-more appends to them.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }

        if (recommendBean.getData() != null) {
            for (int i = 0; i < recommendBean.getData().size(); i++) {
                // VIP users become TYPE_HAVE_VIP rows and all others TYPE_NO_VIP rows, in reply
                // order.
                if (recommendBean.getData().get(i).isVip()) {
                    adapter.addData(new HomeUserEntity(recommendBean.getData().get(i), HomeUserEntity.TYPE_HAVE_VIP));
                } else {
                    adapter.addData(new HomeUserEntity(recommendBean.getData().get(i), HomeUserEntity.TYPE_NO_VIP));
                }
            }

            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyDataSetChanged();
            // A null list on page 0 shows the no-data toast. On a later page it shows the no-more
            // text, and pageNum stays at the page that came back empty.
            if (pageNum == 0) {
                myToast("暂无数据");
            } else if (isAdded()) {
                myToast(getActivity().getString(R.string.discover_no_more));
            }
        }
    }

    public void initGreetingNotGoldsDialog(String cost, String gold) {
        // Each call builds a new dialog, and the field keeps only the latest one, which
        // greetingNotGoldsDialogCancel dismisses.
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(requireActivity(), cost, gold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        //  设置是否可以返回
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        // The recharge screen is opened before the dialog is dismissed.
        VoucherCenterActivity.start(requireActivity());
        greetingNotGoldsDialogCancel();
    }

    public void homeGreetingsResponse(GreetingsBean greetingsBean) {
        // Only a reply with null data changes the list; any other reply leaves it as it is.
        if (greetingsBean.getData() == null) {
            // The tapped item is looked up again because a refresh or load-more may have moved or
            // removed it. If it is gone, nothing changes.
            clickPos = adapter.getData().indexOf(clickItem);
            if (clickPos < 0) {
                return;
            }
            HomeUserBaseBean.DataDTO dataDTO = adapter.getItem(clickPos).getDataDTO();
            // The flag is flipped rather than set. The row is then replaced with a new entity of
            // the same item type, and only that row is redrawn.
            dataDTO.setGreetings(!dataDTO.isGreetings());
            adapter.setData(clickPos, new HomeUserEntity(dataDTO, adapter.getItem(clickPos).getItemType()));
            adapter.notifyItemChanged(clickPos);
        }
    }
}
