/*
 * Runs a compose screen where the user writes text (a running count shows the length against 140),
 * attaches pictures or a single video, and optionally attaches a saved or freshly located address,
 * then publishes through the presenter. For text-only posts submit publishes directly; with media
 * it asks the presenter to upload the files, and onOssUploadResult either publishes at once from
 * ready URLs or uploads each key and lets the handler publish after the last success callback. The
 * fields selectedPaths, uploadedUrls, uploadIndex, uploadTotal, content, address, latitude,
 * longitude and aspectRatio are shared between these steps and the upload callbacks. Location
 * comes from LocationManager, with a public-IP lookup on a background thread as fallback, and is
 * stored in UserPrefs before updateLocationView copies it to the publishing fields. initData
 * relies on binding having been set by createContentView.
 */
package com.raldera.bwsc.discover.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.LocationBean2;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.discover.presenter.DiscoverReleaseNormalPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.DynamicRefreshEvent;
import unnamed.FileBytesReader;
import unnamed.IpLocationUtil;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import unnamed.OssUploader;
import unnamed.PhotoAdapter;
import unnamed.PictureSelector2;
import unnamed.ReleaseNormalBinding;
import unnamed.ToastUtils;
import unnamed.UserPrefs;
import unnamed.a60;
import unnamed.f9;
import unnamed.fl;
import unnamed.lv0;
import unnamed.nz;
import unnamed.q10;
import unnamed.sg0;
import unnamed.sy;
import unnamed.ug0;
import unnamed.w1;

/**
 * 发布页面
 */
public class DiscoverReleaseNormalActivity extends BaseNormalActivity<DiscoverReleaseNormalPresenter> implements MessageDialog.MessageDialogListener {
    /**
     * Static logger shared by every instance; the upload success callback, readPhotoRatio and
     * showPhotoPreview write to it.
     */
    public static final sg0 logger = ug0.i(DiscoverReleaseNormalActivity.class);

    public static DiscoverReleaseNormalActivity instance = null;

    public ReleaseNormalBinding binding;

    public PhotoAdapter adapter;

    public MessageDialog permissionDialog;

    public LoadingDialog loadingDialog;

    /**
     * Resolved paths of the picked media in pick order; submit reads it to build the upload list,
     * and the delete icon removes entries by value.
     */
    public final List selectedPaths = new ArrayList();

    /**
     * URLs sent as the post's media list: first the URLs the server already had, then each URL
     * returned by a successful upload.
     */
    public final List uploadedUrls = new ArrayList();

    public String content;

    public int uploadTotal;            //上传图片/视频的总数量

    /**
     * Stays at 0 until the picker returns, and keeps its value after items are deleted.
     */
    public int mediaType = 0;   //1图片 2视频

    /**
     * Appended after address with "·" when publishing; nothing shown here assigns it.
     */
    public String locationName = "";

    /**
     * Null until location is used and "" after switching it off; every check goes through
     * TextUtils.isEmpty, so both mean "no address".
     */
    public String address;

    /**
     * Latitude and longitude stay 0.0 unless a location is switched on, and they are sent with
     * every post.
     */
    public Double latitude = 0.0;

    public Double longitude = 0.0;

    /**
     * Width divided by height of the first picked image, or 0.0 when none has been read.
     */
    public Double aspectRatio = 0.0;

    /**
     * Assigned only in requestLocation, so onDestroy unregisters the listener only if a location
     * request was made.
     */
    public LocationManager locationManager;

    /**
     * When false, updateLocationView still refreshes the label but does not copy the saved
     * location into address and the coordinates.
     */
    public boolean useLocation = false;  //定位

    /**
     * Loaded from UserPrefs in initData and passed to both presenter calls.
     */
    public String userId;


    /**
     * Opens this page from any Context with no extras.
     */
    public static void start2(Context context) {
        context.startActivity(new Intent(context, DiscoverReleaseNormalActivity.class));
    }

    // 初始化位置信息变量
    public LocationCallback locationCallback = new LocationCallback();

    /**
     * 获取地址，经纬度
     */
    public class LocationCallback implements LocationListener {

        /**
         * Each fix delivered to the listener goes to onLocationFound; the other three callbacks do
         * nothing.
         */
        @Override
        public void onLocationChanged(Location location) {
            onLocationFound(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    }

    /**
     * 判断GPS/网络 是否开启
     *
     * @param context
     * @return 设备定位是否有开启（GPS、WIFI）
     */
    public static final boolean isLocationEnabled(Context context) {
        // Returns true if either provider is on, for example GPS off but network on gives true.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    @Override
    public DiscoverReleaseNormalPresenter createPresenter() {
        return new DiscoverReleaseNormalPresenter();
    }

    @Override
    public View createContentView() {
        // Clicks on the close, location, add-photo and submit views all reach onClick on this
        // activity.
        binding = ReleaseNormalBinding.inflate(getLayoutInflater());
        binding.bClosePage.setOnClickListener(this);
        binding.mbPullData.setOnClickListener(this);
        binding.imAddPhoto.setOnClickListener(this);
        binding.mbSubmit.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // This holds the most recently initialised page until that page is destroyed.
        instance = DiscoverReleaseNormalActivity.this;
        // updateLocationView writes to the binding, and setupRecycler has to run before
        // initListeners because initListeners attaches listeners to the adapter it creates.
        userId = UserPrefs.getUserId();
        updateLocationView();
        setupRecycler();
        initListeners();
        binding.imAddPhoto.setVisibility(View.VISIBLE); //默认显示图片按钮
        //对文本框添加事件监听
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the length, for example 25 characters gives "25/140"; nothing here
                // limits the input.
                binding.tvCount.setText(s.length() + "/" + 140);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroy() {
        // Cleared only if this page is still the stored one, so closing an older page does not
        // drop a newer page's reference.
        if (instance == this) {
            instance = null;
        }
        if (locationManager != null) {
            // Stops updates so the listener gets no fixes after the page is gone.
            locationManager.removeUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.b_closePage:
                finish();
                break;
            case R.id.mb_pullData:
                // Checks the device location switch first; the permission flow starts only when
                // GPS or network is on.
                if (isLocationEnabled(DiscoverReleaseNormalActivity.this)) {
                    requestLocationPermission();
                } else {
                    ToastUtils.show(DiscoverReleaseNormalActivity.this, "请先打开GPS定位服务");
                }
                break;
            case R.id.im_addPhoto:
                // The adapter is empty while this button is visible, so up to 9 items of any type
                // can be picked.
                openPicker(9 - adapter.getData().size(), "all");
                break;
            case R.id.mb_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 发表
     * <p>
     * 有图片/视频时先向 app-server 获取阿里云上传信息，否则直接调发帖接口
     */
    public final void submit() {
        // Kept in a field because the handler and onOssUploadResult build the post body later from
        // it.
        content = binding.etContent.getText().toString();
        // Rejects the post only when there is neither text nor media; text alone or media alone is
        // accepted.
        if (TextUtils.isEmpty(content) && selectedPaths.size() == 0) {
            showToast("发表的内容不能为空");
            return;
        }
        // The dialog stays up until onReleaseSuccess, reponseError or an upload failure dismisses
        // it.
        showLoading();
        //有图片/视频
        if (selectedPaths.size() > 0) {
            List<OssPreUploadFileBean> files = new ArrayList<>();
            String dir = null;
            // Each picture is read into a string, and BinaryUtil.calculateBase64Md5 gives the
            // Base64 MD5 of its UTF-8 bytes; a file that throws IOException is logged and skipped,
            // so files can hold fewer entries than selectedPaths.
            if (mediaType == 1) {        //图片
                for (int i = 0; i < selectedPaths.size(); i++) {
                    try {
                        String fileBase64 = FileBytesReader.readFile((String) selectedPaths.get(i));
                        String fileMD5 = BinaryUtil.calculateBase64Md5(fileBase64.getBytes(StandardCharsets.UTF_8));
                        files.add(new OssPreUploadFileBean(fileBase64, fileMD5));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dir = "postPhoto";
            } else if (mediaType == 2) {  //视频
                try {
                    // For video only the first selected path is used; the MD5 is taken over the
                    // path string itself, and the path is passed as the bean's first argument.
                    String fileMD5 = BinaryUtil.calculateBase64Md5((String) selectedPaths.get(0));
                    files.add(new OssPreUploadFileBean((String) selectedPaths.get(0), fileMD5));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                dir = "postVideo";
            }
            // dir stays null when mediaType is neither 1 nor 2.
            presenter.uploadOssFiles(userId, dir, files);
        } else {
            //仅有纯文字
            if (TextUtils.isEmpty(address)) {
                //不带定位信息
                ReleaseBodyBean releaseBody = new ReleaseBodyBean(content, null, null, latitude, longitude, aspectRatio);
                // Text-only post with no address and no media list; the coordinates are sent as
                // they stand, 0.0 unless a location was used.
                presenter.publishRelease(userId, releaseBody);
            } else {
                // With locationName still "", an address "X" is sent as "X·".
                ReleaseBodyBean releaseBody = new ReleaseBodyBean(content, address + "·" + locationName, null, latitude, longitude, aspectRatio);
                presenter.publishRelease(userId, releaseBody);
            }
        }
    }

    /**
     * 上传阿里云的回调
     *
     * @param ossUploadResultBean
     */
    public void onOssUploadResult(OssPreUploadResultBean ossUploadResultBean) {
        // keys lists entries still to upload; urls holds URLs that are already available.
        Map<String, String> keyMap = ossUploadResultBean.getKeys();
        Map<String, String> urlsMap = ossUploadResultBean.getUrls();
        //上传阿里云
        if (keyMap != null && !keyMap.isEmpty()) {
            // The total counts keys only, so with 3 keys the handler publishes when it gets index
            // 2, whatever the number of ready URLs.
            uploadTotal = keyMap.size();
            // Reset before uploading, so a second submit does not mix in URLs or counts from an
            // earlier attempt.
            uploadedUrls.clear();
            uploadIndex = 0;
            //已有的地址直接存入 uploadedUrls
            if (urlsMap != null && !urlsMap.isEmpty()) {
                // Ready URLs go first, in the map's iteration order, ahead of the uploaded ones.
                for (String url : urlsMap.keySet()) {
                    uploadedUrls.add((String) (urlsMap.get(url)));
                }
            }
            //上传阿里云
            for (String awsKey : keyMap.keySet()) {
                // One upload per key, each with its own callback; their finishing order decides
                // the order of the uploaded URLs.
                OssUploader.upload(awsKey, keyMap.get(awsKey), ossUploadResultBean, new OssUploader.ImageUploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        HashMap map = new HashMap<>();
                        // The URL is read from the "url" entry of the response; an empty one is
                        // not added, but the counter message is still sent, so the post can go out
                        // with fewer URLs.
                        String oss_url = (String) ((Map) new a60().i(response, map.getClass())).get("url");
                        if (!TextUtils.isEmpty(oss_url)) {
                            getLogger().error("-------url----------" + oss_url);
                            uploadedUrls.add(oss_url);
                        }
                        // The message carries the counter before it is incremented, so the first
                        // success sends 0 and the third sends 2.
                        Message msg = Message.obtain();
                        msg.what = 200;
                        msg.obj = getUploadIndex(DiscoverReleaseNormalActivity.this);
                        handler.sendMessage(msg);
                        nextUploadIndex(DiscoverReleaseNormalActivity.this); // 递增计数器
                    }

                    @Override
                    public void onFailure() {
                        // Handled on the UI thread because it closes the dialog and shows a toast.
                        runOnUiThread(() -> {
                            handleUploadFailure();
                        });
                    }

                    private void handleUploadFailure() {
                        // 关闭loading弹窗
                        dismissLoading();
                        // 提示用户上传失败
                        showToast("上传失败");
                        // Message 404 tells the handler that an upload failed, so nothing is
                        // published.
                        handler.sendEmptyMessage(404);
                    }
                });
            }
        } else {
            //存入 uploadedUrls
            List mUrlList = new ArrayList();
            // With no keys to upload, the post is published at once with the ready URLs, possibly
            // an empty list.
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String url : urlsMap.keySet()) {
                    mUrlList.add((String) (urlsMap.get(url)));
                }
            }
            //发布
            String releaseAddress = TextUtils.isEmpty(address) ? null : address + "·" + locationName;
            // The address part is null when there is no address, otherwise address, "·" and
            // locationName.
            ReleaseBodyBean releaseBean = new ReleaseBodyBean(content, releaseAddress, mUrlList, latitude, longitude, aspectRatio);
            presenter.publishRelease(userId, releaseBean);
        }
    }

    /**
     * Counts upload success callbacks; onSuccess reads it and then bumps it through the static
     * helpers.
     */
    public int uploadIndex = 0;

    /**
     * 处理上传结果的Handler
     */
    public Handler handler = new Handler() {
        // Created while the activity is built, so messages are handled on the main thread's
        // looper, where publishing runs.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Publishes exactly once, when the carried index equals uploadTotal - 1; earlier
                // indexes do nothing.
                case 200:
                    // 如果是最后一张上传完成，则发送帖子数据
                    if ((int) msg.obj == uploadTotal - 1) {
                        //根据地址判断是否存储地址信息
                        if (TextUtils.isEmpty(address)) {
                            //不带地址信息
                            ReleaseBodyBean postBodyBean = new ReleaseBodyBean(content, null, uploadedUrls, latitude, longitude, aspectRatio);
                            presenter.publishRelease(userId, postBodyBean);
                        } else {
                            ReleaseBodyBean postBodyBean = new ReleaseBodyBean(content, address + "·" + locationName, uploadedUrls, latitude, longitude, aspectRatio);
                            presenter.publishRelease(userId, postBodyBean);
                        }
                    }
                    break;
                // The failure path has already closed the dialog and warned the user, so no post
                // body is built.
                case 404:
                    // 有文件上传失败，不发布帖子
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 301 is the request code used in requestLocation when permissions are missing.
            case 301:// 请求定位权限
                // PERMISSION_GRANTED is 0, so this tests entries 0 and 1, fine and coarse in the
                // order they were requested.
                if (grantResults.length > 0 && grantResults[this.getPackageManager().PERMISSION_GRANTED] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // 请求定位信息
                    try {
                        // A SecurityException is only printed, and the page stays without a
                        // location.
                        requestLocation(getApplicationContext(), locationCallback);
                    } catch (SecurityException securityException) {
                        securityException.printStackTrace();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * 实时获取位置信息
     */
    public void requestLocation(Context context, LocationListener listener) {
        try {
            // Kept in the field so onDestroy can remove the listener.
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // 创建条件
            Criteria criteria = new Criteria();
            // Asks for a fine, low-power provider that needs no altitude, speed or cost.
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            criteria.setAltitudeRequired(false);
            criteria.setSpeedRequired(false);
            criteria.setCostAllowed(false);

            // Takes the best enabled provider, then the first enabled one; if there is still none,
            // the method returns silently.
            String provider = locationManager.getBestProvider(criteria, true);
            if (null == provider) {
                List<String> providers = locationManager.getProviders(true);
                if (null != providers && providers.size() > 0) {
                    provider = providers.get(0);
                }
            }
            if (TextUtils.isEmpty(provider)) {
                return;
            }
            // 已有定位权限
            if (fl.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && fl.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // 获取最后一次地址
                Location location = locationManager.getLastKnownLocation(provider);
                // A last known fix is used at once; otherwise updates are asked for at most every
                // 3600000 ms (one hour) and 1000 m of movement.
                if (null != location) {
                    onLocationFound(location);
                } else {
                    // 设定定位更新时间和最小移动距离
                    locationManager.requestLocationUpdates(provider, 3600000, 1000, listener);
                }
            } else {
                // Both permissions are requested with code 301, which onRequestPermissionsResult
                // checks.
                w1.n((Activity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 301);
            }

        } catch (Exception e) {
            // Any exception, such as a missing location service, ends in a "定位失败" toast.
            e.printStackTrace();
            showToast("定位失败");
        }
    }

    /**
     * 成功获取经纬度
     *
     * @param location
     */
    public void onLocationFound(Location location) {
        // This local address hides the field of the same name. The result goes to UserPrefs and
        // the view; updateLocationView copies it to the publishing fields while location is on.
        String address = AppUtils.getLocationAddress(getApplicationContext(), location);
        // A non-empty geocoded address is saved with its coordinates as strings, then
        // updateLocationView refreshes the label.
        if (!TextUtils.isEmpty(address)) {
            UserPrefs.setLatitude(String.valueOf(location.getLatitude()));
            UserPrefs.setLongitude(String.valueOf(location.getLongitude()));
            UserPrefs.setAddress(address);
            updateLocationView();
        } else {
            // 如果无法解析地址，开启线程获取外网ip
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The IP lookup runs on a new thread, and only the view update is posted back
                    // to the main thread.
                    String ip = IpLocationUtil.getPublicIp();
                    getLogger().error("获取外网" + ip);
                    // 如果有获取到外网ip
                    if (!TextUtils.isEmpty(ip)) {
                        // 通过ip获取外网地址
                        LocationBean2 ipLocation = IpLocationUtil.getLocationByIp(ip);
                        if (null != ipLocation) {
                            UserPrefs.setLatitude(String.valueOf(ipLocation.getLat()));
                            UserPrefs.setLongitude(String.valueOf(ipLocation.getLon()));
                            // getCoordinateAddress takes longitude before latitude.
                            UserPrefs.setAddress(AppUtils.getCoordinateAddress(getApplicationContext(), ipLocation.getLon(), ipLocation.getLat()));
                            // 界面只能在主线程更新
                            runOnUiThread(() -> updateLocationView());
                        }
                    } else {
                        getLogger().error("外网IP获取失败");
                    }
                }
            }).start();
        }
    }

    /**
     * 请求定位权限
     */
    public final void requestLocationPermission() {
        // The three lambdas hand the results to the private handlers below.
        lv0.c(DiscoverReleaseNormalActivity.this).b(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .g((chain, authorizedPermissions, isAllAuthorized) -> onPermissionsGranted(chain, authorizedPermissions, isAllAuthorized)).h((callback, deniedPermissions) -> onPermissionDenied(callback, deniedPermissions)).j((isSomePermissionsDenied, grantedList, deniedList) -> onPermissionsChecked(isSomePermissionsDenied, grantedList, deniedList));
    }

    private void onPermissionsChecked(boolean isSomePermissionsDenied, List grantedList, List deniedList) {
        // Runs whatever the lists hold; requestLocationIfPermitted checks the fine permission
        // again itself.
        requestLocationIfPermitted();
    }

    public static void onPermissionsGranted(nz chain, List authorizedPermissions, boolean isAllAuthorized) {
    }

    private void onPermissionDenied(q10 callback, List deniedPermissions) {
        // Confirming the dialog opens the app settings; cancelling closes the page.
        showPermissionDeniedDialog();
    }

    public final void requestLocationIfPermitted() {
        // Only fine location is checked here; requestLocation checks fine and coarse again.
        if (AppUtils.hasPermission(DiscoverReleaseNormalActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (AppUtils.isLocationServiceEnabled(MyApplication.getInstance())) {
                requestLocation(getApplicationContext(), locationCallback);
            }
        }
    }

    public final void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> onPhotoItemClick(adapter, view, position));
        // Registers the delete icon id so that onPhotoItemChildClick receives its clicks.
        adapter.f(R.id.iv_video_delete);
        adapter.setOnItemChildClickListener((adapter, view, position) -> onPhotoItemChildClick(adapter, view, position));
        // The "off" button starts selected because useLocation starts false.
        binding.btnLocationOff.setSelected(!useLocation);
        binding.btnLocationOff.setOnClickListener(v -> onLocationOffClick(v));
        binding.btnLocationOn.setOnClickListener(v -> onLocationOnClick(v));
    }

    private void onPhotoItemClick(f9 baseAdapter, View view, int position) {
        // Example: 3 pictures plus the add marker make 4 entries, the marker sits at position 3,
        // and clicking it opens an image-only picker for 9 - 4 + 1 = 6 more.
        if (mediaType == 1) {
            //图片
            if (position == adapter.getData().size() - 1) {       //是最后一张
                if (adapter.getData().get(position).equals("1008611")) {    //是添加图片的按钮
                    // 9张里相减所剩的可选数量，如果adapter已经包含按钮，那么已经选择的部分是list.size()-1
                    if (adapter.getData().size() == 1) {
                        openPicker(9 - adapter.getData().size() + 1, "all");
                    } else {
                        //只能继续选择图片
                        openPicker(9 - adapter.getData().size() + 1, "image");
                    }
                } else {
                    showPhotoPreview(position);
                }
            } else {
                showPhotoPreview(position);
            }
        } else {
            //视频或尚未选择
            if (adapter.getData().get(position).equals("1008611")) {
                openPicker(9 - adapter.getData().size() + 1, "all");
            } else {
                showPhotoPreview(position);
            }
        }
    }

    /**
     * adapter的子项点击
     *
     * @param baseAdapter
     * @param view
     * @param position
     */
    private void onPhotoItemChildClick(f9 baseAdapter, View view, int position) {
        if (view.getId() == R.id.iv_video_delete) {   //是删除的图标
            // The path is removed by value before the adapter entry is removed by position,
            // because the lookup needs the entry still in place.
            selectedPaths.remove(adapter.getData().get(position));
            adapter.getData().remove(position);
            // The marker is added back if missing so the user can pick again; mediaType keeps its
            // old value.
            if (!adapter.getData().contains("1008611")) {
                adapter.addData("1008611");
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void onLocationOffClick(View v) {
        // Clears the publishing address to "" and the coordinates to 0.0; the saved UserPrefs
        // location is kept for the next "on".
        useLocation = false;
        binding.btnLocationOff.setSelected(!useLocation);
        binding.btnLocationOn.setSelected(useLocation);
        address = "";
        longitude = 0.0;
        latitude = 0.0;
    }

    private void onLocationOnClick(View v) {
        useLocation = true;
        binding.btnLocationOff.setSelected(!useLocation);
        binding.btnLocationOn.setSelected(useLocation);
        //存在地址-直接使用
        if (!TextUtils.isEmpty(UserPrefs.getAddress())) {
            address = UserPrefs.getAddress();
            longitude = Double.parseDouble(UserPrefs.getLongitude());
            latitude = Double.parseDouble(UserPrefs.getLatitude());
        } else {
            //不存在，重新定位
            requestLocation(this, locationCallback);
        }
    }

    /**
     * 显示权限拒绝提示对话框
     */
    public void showPermissionDeniedDialog() {
        // A new dialog is built on each denial; the field keeps the latest for
        // dismissPermissionDialog.
        permissionDialog = new MessageDialog(DiscoverReleaseNormalActivity.this, "位置权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 更新位置信息的展示
     */
    public void updateLocationView() {
        // Does nothing when no address is saved, so the label keeps its default look.
        if (!TextUtils.isEmpty(UserPrefs.getAddress())) {
            binding.ivLocation.setImageResource(R.mipmap.discover_location_icon_active);
            binding.tvLocation.setTextColor(this.getColor(R.color.main_color));
            binding.tvLocation.setText(UserPrefs.getAddress());
            // The publishing fields are updated only while location is switched on.
            if (useLocation) {
                address = UserPrefs.getAddress();
                longitude = Double.parseDouble(UserPrefs.getLongitude());
                latitude = Double.parseDouble(UserPrefs.getLatitude());
            }
        }
    }

    /**
     * 根据路径读取图片宽高比
     *
     * @param path
     */
    public final void readPhotoRatio(String path) {
        // A URI string is replaced by its real file path when one can be resolved.
        String realPath = AppUtils.getRealPath(DiscoverReleaseNormalActivity.this, Uri.parse(path));
        if (!TextUtils.isEmpty(realPath)) {
            path = realPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the dimensions, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // For example 1080 × 1920 gives 0.5625.
        aspectRatio = options.outWidth / (double) options.outHeight;
        logger.error("firstPhotoSize  Width == " + aspectRatio);
    }

    /**
     * RecyclerView的适配器与布局
     */
    public final void setupRecycler() {
        // Three-column vertical grid for the picked items.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 3);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.rvPhoto.setLayoutManager(linearLayoutManager);
        adapter = new PhotoAdapter(context, R.layout.adapter_discover_atlas_photovideo_layout);
        binding.rvPhoto.setAdapter(adapter);
    }

    /**
     * 打开选择器
     *
     * @param maxSelect PictureSelector最大选择数量
     */
    public final void openPicker(int maxSelect, String type) {
        // Only "all" allows any media type; any other value limits the picker to images.
        if (type.equals("all")) {
            PictureSelector2.getInstance().selectMedia(DiscoverReleaseNormalActivity.this, maxSelect);
        } else {
            PictureSelector2.getInstance().selectImage(DiscoverReleaseNormalActivity.this, maxSelect);
        }
        // The listener is set after the picker is opened and replaced on each call.
        PictureSelector2.getInstance().setListener(new PictureSelector2.PicSelectorListener() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> list) {
                // The type is taken from the first item's MIME prefix alone, for example
                // "image/jpeg" gives 1; other prefixes leave mediaType unchanged.
                if (list.size() > 0) {
                    String[] mimetypes = list.get(0).getMimeType().split("/");
                    if (mimetypes[0].equals("image")) {   //图片
                        mediaType = 1;
                        // The aspect ratio comes from the first item of this pick.
                        updatePhotoRatio(DiscoverReleaseNormalActivity.this, list.get(0).getPath());
                    } else if (mimetypes[0].equals("video")) {
                        mediaType = 2;
                    }
                    // The marker is removed so new paths are appended after the earlier ones, and
                    // it is re-added at the end when needed.
                    adapter.getData().remove("1008611");
                    binding.imAddPhoto.setVisibility(View.GONE);
                    binding.rvPhoto.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list.size(); i++) {
                        String path = list.get(i).getPath();
                        String realPath = AppUtils.getRealPath(DiscoverReleaseNormalActivity.this, Uri.parse(path));
                        if (!TextUtils.isEmpty(realPath)) {
                            path = realPath;
                        }
                        adapter.addData(path);
                        selectedPaths.add(path);
                    }
                    //如果当前是图片，而且不够9张资源，就要再加上一个添加按钮在页面上
                    if (mediaType == 1 && adapter.getData().size() < 9) {
                        // For example 4 pictures give size 4, so the marker makes 5; with 9
                        // pictures no marker is added.
                        adapter.addData("1008611");
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    /**
     * 放大图
     *
     * @param count
     */
    public final void showPhotoPreview(int count) {
        // count is the clicked adapter position and is passed on as the preview's start index.
        logger.error("--------点击查看大图--------" + count);
        ArrayList<ImageSerializableBean2> imgList = new ArrayList<>();
        //复制一份
        List<Object> listTmp = new ArrayList<>(adapter.getData());
        listTmp.remove("1008611");
        for (int i = 0; i < listTmp.size(); i++) {
            String imgBean = (String) listTmp.get(i);
            // mediaType alone decides the label, and the same label is used for every item.
            imgList.add(mediaType == 1 ? new ImageSerializableBean2(0, "atlasImage", imgBean) : new ImageSerializableBean2(0, "atlasVideo", imgBean));
        }
        Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("ImageBean", imgList);
        startActivity(intent);
    }

    /**
     * LoadingDialog
     */
    public void showLoading() {
        // A new dialog is made on each call, and it cannot be dismissed by the user while the
        // upload runs.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Must follow showLoading, otherwise loadingDialog is still null.
        loadingDialog.dismiss();
    }

    @Override
    public void onDialogConfirm() {
        // Opens the app settings and then closes the denial dialog.
        AppUtils.openAppSettings(this);
        dismissPermissionDialog();
    }

    @Override
    public void onDialogCancel() {
        // Cancelling the denial dialog closes the whole page.
        finish();
    }

    public void dismissPermissionDialog() {
        // Requires showPermissionDeniedDialog to have run first.
        permissionDialog.dismiss();
    }

    public final void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    public void reponseError(String error) {
        // Shows the error, then closes the loading dialog only if it exists and is showing.
        showToast(error);
        // 检查 loadingDialog 是否不为 null 且正在显示
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoading();
        }
    }

    public static sg0 getLogger() {
        return logger;
    }

    /**
     * Returns the upload counter that onSuccess sends as msg.obj.
     */
    public static int getUploadIndex(DiscoverReleaseNormalActivity instance) {
        return instance.uploadIndex;
    }

    public static int nextUploadIndex(DiscoverReleaseNormalActivity instance) {
        // Post-increment returns the old value; the caller ignores it.
        return instance.uploadIndex++;
    }

    public static void showToastFor(DiscoverReleaseNormalActivity instance, String message) {
        instance.showToast(message);
    }

    public static String getAddress(DiscoverReleaseNormalActivity instance) {
        return instance.address;
    }

    public static String getContent(DiscoverReleaseNormalActivity instance) {
        return instance.content;
    }

    public static List getUploadedUrls(DiscoverReleaseNormalActivity instance) {
        return instance.uploadedUrls;
    }

    public static Double getLatitude(DiscoverReleaseNormalActivity instance) {
        return instance.latitude;
    }

    public static Double getLongitude(DiscoverReleaseNormalActivity instance) {
        return instance.longitude;
    }

    public static Double getAspectRatio(DiscoverReleaseNormalActivity instance) {
        return instance.aspectRatio;
    }

    public static String getTopicId(DiscoverReleaseNormalActivity instance) {
        // Returns userId despite the method name.
        return instance.userId;
    }

    public static ReleaseNormalBinding getBinding(DiscoverReleaseNormalActivity instance) {
        return instance.binding;
    }

    public static int getUploadTotal(DiscoverReleaseNormalActivity instance) {
        return instance.uploadTotal;
    }

    /**
     * 发布成功的回调接口
     *
     * @param baseBean
     */
    public void onReleaseSuccess(BaseResponseBean baseBean) {
        // Closes the loading dialog, passes a DynamicRefreshEvent with "1" to sy.c().k, and
        // finishes the page.
        dismissLoading();
        sy.c().k(new DynamicRefreshEvent("1"));
        finish();
    }


    public static List getSelectedPaths(DiscoverReleaseNormalActivity instance) {
        return instance.selectedPaths;
    }

    public static PhotoAdapter getAdapter(DiscoverReleaseNormalActivity instance) {
        return instance.adapter;
    }

    public static String getLocationName(DiscoverReleaseNormalActivity instance) {
        return instance.locationName;
    }

    /**
     * 首张图片的宽高比
     *
     * @param instance
     * @param path
     */
    public static void updatePhotoRatio(DiscoverReleaseNormalActivity instance, String path) {
        // Called from the picker listener with the first picked path and delegates to
        // readPhotoRatio.
        instance.readPhotoRatio(path);
    }


}
