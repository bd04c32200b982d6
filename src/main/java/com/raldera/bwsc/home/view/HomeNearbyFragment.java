/*
 * Shows a paged list of nearby users in a pull-to-refresh RecyclerView and keeps the user's
 * location reported to the server. Pages of 20 come from the presenter: showUserList resets the
 * list on page 0, and appendUsers adds each page after it. A location fix comes from the last
 * known position or from NearbyLocationListener. handleLocation geocodes it, or falls back to a
 * public-IP lookup on a worker thread, then caches the coordinates in SharedUtil and calls
 * presenter.updateLocation. A tap on the greet button leads to a greeting request, a verification
 * check or a chat, depending on mySex and the row's greeted flag; clickedEntity links the
 * asynchronous replies back to the tapped row.
 */
package com.raldera.bwsc.home.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.bean.LocationBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UpdateLocationBodyBean;
import com.raldera.bwsc.home.presenter.HomeNearbyPresenter;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import androidx.core.app.ActivityCompat;
import com.raldera.bwsc.utils.HelperUtils;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.permissionx.guolindev.request.ForwardScope;
import org.greenrobot.eventbus.EventBus;
import com.permissionx.guolindev.request.ExplainScope;
import com.raldera.bwsc.databinding.FragmentHomeNearbyNormalBinding;
import com.raldera.bwsc.home.adapter.normal.HomeNearbyNormalAdapter;
import com.raldera.bwsc.utils.IpLocationUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import androidx.core.content.PermissionChecker;
import com.permissionx.guolindev.PermissionX;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;

public class HomeNearbyFragment extends BaseFragment<HomeNearbyPresenter> implements GreetingNotGoldsDialog.OnClickListener,
        PersonalNotAuthDialog.OnClickListener, OnRefreshLoadMoreListener {
    public static final Logger LOG = LoggerFactory.getLogger(HomeNearbyFragment.class);

    public FragmentHomeNearbyNormalBinding binding;
    /**
     * Zero-based page index. Page 0 makes showUserList clear the list before adding rows, and
     * onLoadMore moves it up by one.
     */
    public int pageNo = 0;
    public LocationManager locationManager;
    /**
     * Boxed and null until handleLocation stores a usable fix, either from the device or from the
     * IP lookup.
     */
    public Double latitude = null;
    public Double longitude = null;
    public String address = null;
    public HomeNearbyNormalAdapter adapter;
    public GreetingNotGoldsDialog costDialog;
    public PersonalNotAuthDialog verifyDialog;
    /**
     * mySex is parsed once when the view is created and compared with each row's sex: an equal
     * value blocks the greeting, and 1 selects the direct fee branch. clickedPosition is the last
     * tapped index and is looked up again in onGreetingsLoaded.
     */
    public int mySex, clickedPosition;
    /**
     * Row captured at tap time. onGreetingsLoaded finds it again by indexOf, and onVerifyResult
     * reads its user id, chat id and greeted flag.
     */
    private HomeUserEntity clickedEntity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeNearbyNormalBinding.inflate(inflater, container, false);
        // Must stay paired with the unregister in onDestroyView, or the EventBus would keep
        // delivering events to a destroyed view.
        EventBus.getDefault().register(this);
        // Integer.parseInt throws NumberFormatException if the stored sex is not a number.
        mySex = Integer.parseInt(SharedUtil.getSex());
        // Must run before initListeners, which attaches listeners to the adapter created here.
        initRecyclerView();
        initListeners();
        initRefreshLayout();
        pageNo = 0;
        // Starts from the first page with a page size of 20, the same size onRefresh and
        // onLoadMore use.
        presenter.loadNearby(SharedUtil.getToken(), pageNo, 20);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // locationManager is only set once requestLocation has run. Removing the shared listener
        // stops update callbacks from reaching handleLocation after the view is gone.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        // Cleared after super; onRefresh and appendUsers check for null so late callbacks do
        // nothing.
        binding = null;
    }


    @Override
    public HomeNearbyPresenter createPresenter() {
        return new HomeNearbyPresenter();
    }

    public final void initRecyclerView() {
        binding.homeRecommendRv.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // Change animations are turned off so notifyItemChanged in onGreetingsLoaded redraws the
        // row without a crossfade. The cast expects the default SimpleItemAnimator, and
        // requireNonNull throws if the animator was removed.
        RecyclerView.ItemAnimator itemAnimator = binding.homeRecommendRv.getItemAnimator();
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        adapter = new HomeNearbyNormalAdapter(requireActivity());
        binding.homeRecommendRv.setAdapter(adapter);
    }

    public final void initRefreshLayout() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // The fragment handles both gestures: onRefresh reloads page 0 and onLoadMore requests the
        // next page.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    public final void initListeners() {
        adapter.setOnItemClickListener((quickAdapter, view, position) -> openPersonalCenter(quickAdapter, view, position));
        // Only registered child ids are routed to the child-click listener, so taps on iv_say_hi
        // go to onGreetClick instead of opening the profile.
        adapter.addChildClickViewIds(R.id.iv_say_hi);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> onGreetClick(quickAdapter, view, position));
    }

    @SuppressLint("NonConstantResourceId")
    private void onGreetClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Returns before any click state is saved, so clickedEntity still refers to the earlier
        // tap.
        if (!EaseCommonUtils.isNetWorkConnected(MyApplication.getInstance())) {
            showToast("网络连接失败");
            return;
        }
        switch (view.getId()) {
            case R.id.iv_say_hi:
                // Example: mySex 1 and a row whose sex is 1 shows the tip toast and sends no
                // request.
                if (mySex == adapter.getData().get(position).getDataDTO().getSex()) {
                    //同性打招呼提示
                    showToast(requireActivity().getString(R.string.is_can_send_message_tip));
                    return;
                }
                // When checkNetworkState reports true, the tap stops here, before the position is
                // recorded.
                if (checkNetworkState()) {
                    return;
                }
                // Kept for the asynchronous greeting and verify responses. They act on this row
                // wherever it sits when they arrive.
                clickedPosition = position;
                clickedEntity = adapter.getItem(position);
                if (mySex == 1) {
                    //正常打招呼
                    if (!adapter.getData().get(position).getDataDTO().isGreetings()) {
                        //去收费(打招呼，文字)
                        presenter.loadGreetings(SharedUtil.getToken(), adapter.getData().get(position).getDataDTO().getUserId());
                    } else {
                        //已收费，直接跳转聊天页
                        ChatActivity.startChatActivity(requireActivity(), adapter.getData().get(position).getDataDTO().getHxId(), 1);
                    }
                } else {
                    // For this branch a grade of "2" lets already greeted rows open the chat
                    // directly. Other grades ask the server first through loadUnverifiedAstrict,
                    // and the answer arrives in onVerifyResult.
                    String grade = SharedUtil.getGrade();
                    if (!adapter.getData().get(position).getDataDTO().isGreetings()) {
                        //未打过招呼
                        presenter.loadGreetings(SharedUtil.getToken(), adapter.getData().get(position).getDataDTO().getUserId());
                    } else {
                        if (grade.equals("2")) {
                            ChatActivity.startChatActivity(requireActivity(), adapter.getData().get(position).getDataDTO().getHxId(), 1);
                        } else {
                            // Passes "1" and the user id as a string; onVerifyResult acts on
                            // clickedEntity when the reply comes back.
                            presenter.loadUnverifiedAstrict(SharedUtil.getToken(), "1", "" + adapter.getData().get(position).getDataDTO().getUserId());
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private void openPersonalCenter(BaseQuickAdapter quickAdapter, View view, int position) {
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络连接失败");
            return;
        }
        // Opens the profile only when HelperUtils allows the click.
        if (HelperUtils.isClickAllowed()) {
            Intent intentPersonal = new Intent(getActivity(), PersonalCenterNormalActivity.class);
            // The profile screen gets the whole row DTO as JSON, plus the user id as a string, the
            // "Other" type and the weimi flag.
            intentPersonal.putExtra("userDetailInfo", HelperUtils.toJson(adapter.getItem(position).getDataDTO()));
            intentPersonal.putExtra("userId", "" + adapter.getItem(position).getDataDTO().getUserId());
            intentPersonal.putExtra("type", "Other");
            intentPersonal.putExtra("weimi", adapter.getItem(position).getDataDTO().isWeimi());
            startActivity(intentPersonal);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void showUserList(HomeUserBaseBean bean) {
        // A page-0 response replaces the rows with an empty list, so a refresh does not add to
        // stale data.
        if (pageNo == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        // Null data means there are no rows. Page 0 shows the empty-list toast, and later pages
        // show the no-more-data toast.
        if (bean.getData() != null) {
            appendUsers(bean);
        } else {
            adapter.notifyDataSetChanged();
            if (pageNo == 0) {
                showToast("暂无数据");
            } else {
                showToast(requireActivity().getString(R.string.no_more_data));
            }
        }
    }

    public void showCostDialog(String cost, String balance) {
        // A new dialog is built on each call, and costDialog always holds the latest one, which
        // dismissCostDialog closes.
        costDialog = new GreetingNotGoldsDialog(requireActivity(), cost, balance);
        costDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        costDialog.setDialogListener(this);
        costDialog.setCancelable(true);
        costDialog.show();
    }

    public void dismissCostDialog() {
        // Requires showCostDialog to have run first, since costDialog starts out null.
        costDialog.dismiss();
    }

    @Override
    public void onSendGiftToRecharge() {
        // Opens the recharge screen, then closes the cost dialog that called this.
        VoucherCenterNormalActivity.start(requireActivity());
        dismissCostDialog();
    }

    public void showVerifyDialog() {
        // Built like the cost dialog; verifyDialog holds the latest instance for
        // dismissVerifyDialog.
        verifyDialog = new PersonalNotAuthDialog(requireActivity());
        verifyDialog.setCanceledOnTouchOutside(true); // 外部点击取消
        verifyDialog.setDialogListener(this);
        verifyDialog.setCancelable(true);
        verifyDialog.show();
    }

    @Override
    public void onPersonalToAuth() {
        // Opens the authentication screen, then dismisses the dialog that triggered it.
        Intent it = new Intent(requireActivity(), AuthenticationCenterNormalActivity.class);
        requireActivity().startActivity(it);
        dismissVerifyDialog();
    }

    public void dismissVerifyDialog() {
        verifyDialog.dismiss();
    }

    public final void showToast(String info) {
        // requireActivity throws when the fragment is not attached, so toasts from late responses
        // are dropped.
        if (isAdded()) {
            ToastUtil.show(requireActivity(), info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent event) {
        onRefresh();
    }

    public void onRefresh() {
        // The binding is null after onDestroyView, so events that arrive after that are ignored.
        if (binding != null) {
            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNo = 0;
        presenter.loadNearby(SharedUtil.getToken(), pageNo, 20);
        tryRequestLocation();
        // The spinner closes after 1000 ms, whether or not the page has arrived.
        refreshLayout.finishRefresh(1000);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void appendUsers(HomeUserBaseBean bean) {
        // items is the adapter's own list. Each user is wrapped with item type 1. Example: page 0
        // starts empty and 20 users give 20 rows; page 1 brings the list to 40.
        final List items = adapter.getData();
        for (int i = 0; i < bean.getData().size(); i++) {
            items.add(new HomeUserEntity(bean.getData().get(i), 1));
        }
        if (binding != null) {
            // The list swap and redraw are posted to the RecyclerView's queue, so they run on the
            // UI thread after the current frame's work.
            binding.homeRecommendRv.post(new Runnable() {
                @Override
                public void run() {
                    adapter.setList(items);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page moves up before the request, so a response for page 1 or later appends instead
        // of clearing.
        pageNo++;
        presenter.loadNearby(SharedUtil.getToken(), pageNo, 20);
        refreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 301 is the code requestLocation passes to requestPermissions. Indexes 0 and 1 follow
        // that array: fine location first, then coarse.
        if (requestCode == 301 && grantResults.length > 0) {
            context.getPackageManager();
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // A SecurityException here is printed and the location request is dropped.
                    requestLocation(context.getApplicationContext(), locationListener);
                } catch (SecurityException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coarse permission is enough to try here, but tryRequestLocation also checks fine
        // permission and that location services are on. Without coarse permission, only fine
        // permission is requested through PermissionX.
        if (HelperUtils.hasPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            tryRequestLocation();
        } else {
            requestLocationPermission();
        }
    }

    public final void tryRequestLocation() {
        // If either check fails, nothing happens and no prompt is shown.
        if (HelperUtils.hasPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && HelperUtils.isLocationEnabled(MyApplication.getInstance())) {
            requestLocation(context.getApplicationContext(), locationListener);
        }
    }

    public static void onPermissionDenied(final ForwardScope scope, final List<String> deniedList) {
    }

    /**
     * The PermissionX result is not used. After a grant, the location is requested on the next
     * onResume or onRefresh.
     */
    public static void onPermissionGranted(boolean allGranted, @NonNull final List<String> grantedList,
            final List<String> deniedList) {
    }

    public static void onPermissionRationale(ExplainScope scope, List<String> deniedList,
            boolean beforeRequest) {
    }

    @SuppressLint("MissingPermission")
    public void requestLocation(@NonNull final Context context, LocationListener loc) {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            // Asks for a fine, low-power provider that needs no altitude, speed or cost.
            // getBestProvider with true looks only at enabled providers.
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAltitudeRequired(false);
            criteria.setSpeedRequired(false);
            criteria.setCostAllowed(false);
            //没有最佳定位源时取第一个可用的
            String provider = locationManager.getBestProvider(criteria, true);
            if (provider == null) {
                List<String> providers = locationManager.getProviders(true);
                if (providers != null && providers.size() > 0) {
                    provider = providers.get(0);
                }
            }
            // If no enabled provider exists, the method returns without a fix or an error.
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            // 0 is PERMISSION_GRANTED; both fine and coarse permission must be held before the
            // provider is read.
            if (PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && PermissionChecker.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                //判断是否开启了位置权限
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    handleLocation(location);
                } else {
                    // Updates come at most every 3,600,000 ms (one hour) and only after 1000 m of
                    // movement, and each update goes through handleLocation.
                    locationManager.requestLocationUpdates(provider, 60 * 60 * 1000L, 1000, loc);
                }
            } else {
                // The result comes back to onRequestPermissionsResult with code 301.
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION}, 301);
            }
        } catch (Exception ignored) {
        }
    }

    public void handleLocation(Location location) {
        // Whether this address is empty decides between using the device fix and falling back to
        // the IP lookup.
        String addressinfo = HelperUtils.getAddress(context.getApplicationContext(), location);
        // A non-empty geocoded address means the fix is usable. Its coordinates are cached in
        // SharedUtil and sent to the server.
        if (!TextUtils.isEmpty(addressinfo)) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            address = addressinfo;
            UpdateLocationBodyBean dto = new UpdateLocationBodyBean(longitude, latitude, address);
            SharedUtil.setLatitude(String.valueOf(latitude));
            SharedUtil.setLongitude(String.valueOf(longitude));
            SharedUtil.setAddress(address);
            presenter.updateLocation(SharedUtil.getToken(), dto);
        } else {
            //地址解析为空，通过外网ip获取位置
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String netip = IpLocationUtil.getPublicIp();
                    LOG.error("获取外网" + netip);
                    // If the public IP can't be found, only a log line is written and nothing is
                    // stored.
                    if (!TextUtils.isEmpty(netip)) {
                        //获取到外网ip获取地址信息
                        LocationBean2 locationBean = IpLocationUtil.getLocationByIp(netip);
                        // A null lookup result leaves the earlier cached location in place.
                        if (locationBean != null) {
                            latitude = locationBean.getLat();
                            longitude = locationBean.getLon();
                            LOG.error("latitude:" + latitude);
                            LOG.error("longitude:" + longitude);
                            address = HelperUtils.getAddressByCoordinates(context.getApplicationContext(), latitude, longitude);
                            UpdateLocationBodyBean dto = new UpdateLocationBodyBean(longitude, latitude, address);
                            SharedUtil.setLatitude(String.valueOf(latitude));
                            SharedUtil.setLongitude(String.valueOf(longitude));
                            SharedUtil.setAddress(address);
                            presenter.updateLocation(SharedUtil.getToken(), dto);
                        }
                    } else {
                        LOG.error("外网IP获取失败");
                    }

                }
            }).start();
        }
    }

    /**
     * One listener instance is shared by requestLocation and removeUpdates in onDestroyView, so
     * the same object that was registered gets removed.
     */
    public NearbyLocationListener locationListener = new NearbyLocationListener();

    public void reponseError(String info) {
        showToast(info);
    }

    public void onGreetingsLoaded(GreetingsBean bean) {
        // Null data means no fee applies, so the row's greeted flag is updated locally.
        if (bean.getData() == null) {
            //无费用信息，直接更新打招呼状态
            clickedPosition = adapter.getData().indexOf(clickedEntity);
            if (clickedPosition < 0) {
                return;
            }
            HomeUserBaseBean.DataDTO uDto = adapter.getItem(clickedPosition).getDataDTO();
            // The flag is flipped, not set; example: a row that was not greeted becomes greeted.
            uDto.setGreetings(!uDto.isGreetings());
            // A new entity with the same item type replaces the row, and only that position is
            // redrawn.
            adapter.setData(clickedPosition, new HomeUserEntity(uDto, adapter.getItem(clickedPosition).getItemType()));
            adapter.notifyItemChanged(clickedPosition);
        } else {
            // The cost and the sender's gold are passed to the dialog as strings.
            showCostDialog("" + bean.getData().getCost(), "" + bean.getData().getFromGold());
        }
    }

    @SuppressLint("NonConstantResourceId")
    public void onVerifyResult(UnverifiedAstrictBean bean) {
        // Null data ends the flow silently. sendFlag true repeats the mySex 1 choice for
        // clickedEntity; false asks the user to verify.
        if (bean.getData() != null) {
            if (bean.getData().isSendFlag()) {
                //可以发
                if (!clickedEntity.getDataDTO().isGreetings()) {
                    //去收费(文字)
                    presenter.loadGreetings(SharedUtil.getToken(), clickedEntity.getDataDTO().getUserId());
                } else {
                    //已收费，直接跳转聊天页
                    ChatActivity.startChatActivity(requireActivity(), clickedEntity.getDataDTO().getHxId(), 1);
                }
            } else {
                showVerifyDialog();
            }
        }
    }

    /**
     * Inner class so updates can call the fragment's handleLocation. Only onLocationChanged acts;
     * the other callbacks are empty.
     */
    public class NearbyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(@NonNull Location location) {
            handleLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    }

    public final void requestLocationPermission() {
        // Requests fine location only. The explain and forward-to-settings hooks point at the
        // empty static methods above.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> HomeNearbyFragment.onPermissionRationale(scope, deniedList, beforeRequest))
                .onForwardToSettings((scope, deniedList) -> HomeNearbyFragment.onPermissionDenied(scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> HomeNearbyFragment.onPermissionGranted(allGranted, grantedList, deniedList));
    }

}
