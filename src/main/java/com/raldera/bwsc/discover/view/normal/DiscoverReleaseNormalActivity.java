/*
 * Composes a post from text, up to nine images or one video, and an optional place, then publishes
 * it. Picked paths go both into the grid adapter, which may also end with the "1008611" add-more
 * placeholder, and into mediaList; mediaType is fixed by the MIME type of the first picked item.
 * Publishing with media first asks the presenter for OSS pre-upload data. ossPreUploadResponse
 * then either publishes at once with the returned URLs, or uploads each keyed file and lets
 * myHandler call bbsIssue when the success counter reaches the last key. Without media, bbsIssue
 * is called directly. A successful response posts ReleaseSuccessEvent and finishes; the place
 * comes from a location screen opened with request code 92.
 */
package com.raldera.bwsc.discover.view.normal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.databinding.ActivityDiscoverReleaseNormalBinding;
import com.raldera.bwsc.discover.adapter.normal.DisReleaseMediaNormalAdapter;
import com.raldera.bwsc.discover.presenter.DiscoverReleaseNormalPresenter;
import com.raldera.bwsc.event.ReleaseSuccessEvent;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverReleaseNormalActivity extends BaseNormalActivity<DiscoverReleaseNormalPresenter> implements RequestPermissionDialog.OnClickListener {
    /**
     * Set in initData and cleared in releaseResources only while it still refers to this activity,
     * so an older instance never clears a newer one.
     */
    public static DiscoverReleaseNormalActivity instance = null;
    private static final Logger log = LoggerFactory.getLogger(DiscoverReleaseNormalActivity.class);
    /**
     * Local file paths to upload, without the placeholder; the adapter data holds the same paths
     * plus possibly the placeholder.
     */
    private final List<String> mediaList = new ArrayList<>();
    /**
     * Remote URLs sent with the post. It is filled first from the pre-upload URL map, then
     * appended to from upload callbacks that lock on this list.
     */
    private final List<String> mOosList = new ArrayList<>();
    /**
     * Stays 0 until the first pick, so the grid click handler treats it like video mode.
     */
    public int mediaType = 0; // 1 图片 2 视频
    private ActivityDiscoverReleaseNormalBinding binding;
    private RequestPermissionDialog permissionDialog;
    private DisReleaseMediaNormalAdapter adapter;
    private String access_token;
    private String content;
    private String city;
    private String address;
    /**
     * Number of files that must upload before publishing; myHandler compares the zero-based
     * counter against mapAllSize - 1.
     */
    private int mapAllSize;
    private WaitingDialog waitingDialog;
    private Double longitude = 0.0;
    private Double latitude = 0.0;
    /**
     * Width divided by height of the first picked image; it stays 0.0 for video posts or posts
     * with no media.
     */
    private Double firstPhotoSize = 0.0;

    // 创建Handler对象，一般写法，也可用匿名内部类的方式
    Handler myHandler = new Handler() {
        //重写handleMessage方法, 根据msg中what的值判断是否执行后续操作
        public void handleMessage(Message msg) {
            // what 200 carries the zero-based success counter. With three keys, the messages carry
            // 0, 1 and 2, and only the one carrying 2 publishes.
            switch (msg.what) {
                case 200:
                    int currentPage = (int) msg.obj;
                    if (currentPage == mapAllSize - 1) {
                        // With no city chosen the location is sent as null; otherwise it is sent
                        // as "city·address".
                        if (TextUtils.isEmpty(city))
                        {
                            ReleaseBodyBean bean = new ReleaseBodyBean(content, null, mOosList, longitude, latitude,firstPhotoSize);
                            mPresenter.bbsIssue(access_token, bean);
                        } else {
                            ReleaseBodyBean bean = new ReleaseBodyBean(content, city + "·" + address, mOosList, longitude, latitude,firstPhotoSize);
                            mPresenter.bbsIssue(access_token, bean);
                        }
                    }
                    break;

                // A failed upload publishes nothing; the last 200 message never arrives either.
                case 404:
                    // 有文件上传失败，不发布帖子
                    break;
            }
        }

        ;
    };
    /**
     * Counts finished uploads; ossPreUploadResponse resets it to 0 for each batch.
     */
    private int countFlag = 0;

    public static void start(Context mContext) {
        mContext.startActivity(new Intent(mContext, DiscoverReleaseNormalActivity.class));
    }

    @Override
    public View createContentView() {
        binding = ActivityDiscoverReleaseNormalBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlReleaseLocation.setOnClickListener(this);
        binding.ivReleaseSelect.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Publishes this activity through the static field for as long as it is alive.
        DiscoverReleaseNormalActivity.instance = this;
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        clickListener();
        binding.ivReleaseSelect.setVisibility(View.VISIBLE);

        binding.edReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only updates the length label against 140; nothing in this watcher trims the
                // text.
                binding.releaseTvSize.setText(charSequence.length() + "/140");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void initAdapter() {
        // Three-column grid for the picked media thumbnails.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.releaseRv.setLayoutManager(layoutManager);
        adapter = new DisReleaseMediaNormalAdapter(mContext, R.layout.item_media_resources);
        binding.releaseRv.setAdapter(adapter);
    }

    private void clickListener() {
        // "1008611" 为添加按钮占位项
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // In image mode the placeholder can only be the last item. Clicking it opens the
            // picker with the free slots: 9 - size + 1, because the placeholder itself is counted
            // in size. For example, four images plus the placeholder gives 9 - 5 + 1 = 5. If only
            // the placeholder is left, video may be picked again ("all"). Any other tap opens the
            // preview.
            if (mediaType == 1) {
                if (position == adapter.getData().size() - 1) {
                    if (adapter.getData().get(position).equals("1008611")) {
                        if (adapter.getData().size() == 1) {
                            postMediaFromLocal(9 - adapter.getData().size() + 1, "all");
                        } else {
                            postMediaFromLocal(9 - adapter.getData().size() + 1, "image");
                        }
                    } else {
                        postBigPhoto(position);
                    }
                } else {
                    postBigPhoto(position);
                }

            } else {
                // In video or unset mode a placeholder tap reopens the mixed picker, and any other
                // tap previews the item.
                if (adapter.getData().get(position).equals("1008611")) {
                    postMediaFromLocal(9 - adapter.getData().size() + 1, "all");
                } else {
                    postBigPhoto(position);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.item_media_delete);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_media_delete) {
                // The path is read from the adapter before the adapter entry is removed.
                // List.remove(Object) drops the first equal path from mediaList.
                mediaList.remove(adapter.getData().get(position));
                adapter.getData().remove(position);
                // Appends the placeholder again if it is missing. After the only video is deleted,
                // for instance, the grid holds just the placeholder.
                if (!adapter.getData().contains("1008611")) {
                    adapter.addData("1008611");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void postBigPhoto(int pos) {
        log.error("--------点击查看大图--------" + pos);

        ArrayList<ImageSerializableBean2> list = new ArrayList<>();
        // Works on a copy without the placeholder. Since the placeholder is only ever appended
        // after the paths, pos still points at the same item in this list.
        List<String> mediaPaths = new ArrayList<>(adapter.getData());
        mediaPaths.remove("1008611");
        for (int i = 0; i < mediaPaths.size(); i++) {
            String url = mediaPaths.get(i);
            // The type label for every bean follows mediaType, so a post is treated as all images
            // or all video.
            ImageSerializableBean2 bean = mediaType == 1 ?
                    new ImageSerializableBean2(0, "atlasImage", url)
                    : //image
                    new ImageSerializableBean2(0, "atlasVideo", url); // video

            list.add(bean);
        }
        Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
        intent.putExtra("count", pos);
        intent.putExtra("ImageBean", list);
        startActivity(intent);
    }

    private void postMediaFromLocal(int count, String chooseType) {

        // "all" lets images or video be picked; any other value opens the image-only picker with
        // compression.
        if (chooseType.equals("all")) {
            PictureSelectorUtils.getInstance().chooseMediaAll(this, count);
        } else {
            PictureSelectorUtils.getInstance().chooseImageCompress(this, count);
        }
        // The callback is set on the shared PictureSelectorUtils instance after the picker is
        // launched, replacing any earlier callback.
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> tempList) {
                if (tempList.size() > 0) {
                    // Only the first item's MIME prefix decides mediaType, for example
                    // "image/jpeg" gives "image".
                    String[] mimeParts = tempList.get(0).getMimeType().split("/");
                    String type = mimeParts[0];
                    if (type.equals("image")) {
                        mediaType = 1;//Atlas
                        getFirstSize(tempList.get(0).getPath());
                    } else if (type.equals("video")) {
                        mediaType = 2;//video
                    }
                    // The placeholder is removed before new paths are appended, so that when it is
                    // re-added it ends up last.
                    adapter.getData().remove("1008611");
                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.releaseRv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < tempList.size(); i++) {
                        String path = tempList.get(i).getPath();
                        // Turns a content URI into a file path where possible and falls back to
                        // the raw path when the result is empty.
                        String newFilePathTemp = HelperUtils.getRealPathFromUri(DiscoverReleaseNormalActivity.this, Uri.parse(path));
                        if (!TextUtils.isEmpty(newFilePathTemp)) {
                            path = newFilePathTemp;
                        }
                        adapter.addData(path);
                        mediaList.add(path);
                    }
                    // Only image posts get a placeholder back, and only below nine items, so a
                    // video post or nine images offer no add-more tile.
                    if (mediaType == 1 ) {
                        if (adapter.getData().size() < 9) {
                            adapter.addData("1008611");
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });

    }

    private void getFirstSize(final String path) {

        // Uses the same URI-to-path fallback as the picker callback, so the file that is measured
        // is the one that will be uploaded.
        String newFilePathTemp = HelperUtils.getRealPathFromUri(this, Uri.parse(path));
        String newFilePath = !TextUtils.isEmpty(newFilePathTemp) ? newFilePathTemp : path;
        // 获取图片宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the image header to fill in outWidth and outHeight, without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(newFilePath, options);
        double height = options.outHeight;
        // Dividing by a double keeps the fraction: 1080×1920 gives 0.5625.
        firstPhotoSize = options.outWidth / height ;
        log.error("firstPhotoSize  Width == " + firstPhotoSize);
    }

    public void dialogShow() {
        // A new, non-cancelable dialog is made on each call, so the user waits until
        // bbsIssueResponse, reponseError or an upload failure dismisses it.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Assumes dialogShow ran first, because waitingDialog is null until then.
        waitingDialog.dismiss();
    }

    @Override
    public DiscoverReleaseNormalPresenter createPresenter() {
        return new DiscoverReleaseNormalPresenter();
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
        // The check covers errors that arrive before any dialog was shown.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    private void myToast(String content) {
        ToastUtil.showShort(mContext, content);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_release_location) {
            // Asks for location permission only when GPS or network location is enabled.
            if (isOPen(this)) {
                checkLocationPermission();
            } else {
                ToastUtil.showShort(this, "请先打开GPS定位服务");
            }
        } else if (id == R.id.iv_release_select) {
            // The adapter is empty while this button is visible, since it is hidden after the
            // first pick, so all nine slots are offered.
            postMediaFromLocal(9 - adapter.getData().size(), "all");
        } else if (id == R.id.title_btn_complete) {
            publishedContent();
        }
    }

    public static final boolean isOPen(final Context context) {
        // Returns true when either the GPS provider or the network provider is enabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager
                .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean network = locationManager
                .isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    private void selectLocMap() {
        // Opens the location picker only if fine location is already granted, using the same
        // request code 92 as checkLocationPermission.
        if (HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(mContext, ReleaseSelectLocationBaiduNormalActivity.class);
            startActivityForResult(intent, 92);
        }
    }

    private void publishedContent() {
        content = binding.edReleaseContent.getText().toString();
        // Publishing is refused only when both the text and the media list are empty.
        if (TextUtils.isEmpty(content) && mediaList.size() == 0) {
            myToast("发表的内容不能为空");
            return;
        }
        // The dialog is shown before any work so that it blocks the screen during compression and
        // network calls.
        dialogShow();
        if (mediaList.size() > 0) {
            List<OssPreUploadFileBean> bodyList = new ArrayList<>();
            String fileName = null;
            if (mediaType == 1) {
                // Each image is compressed to WebP and hashed. An IOException only prints the
                // stack trace and skips that file, so bodyList can be shorter than mediaList.
                fileName = "postPhoto";
                for (int i = 0; i < mediaList.size(); i++) {
                    try {
                        String webpFile = CompressUtils.compressToWebp(mediaList.get(i));
                        // The Base64 MD5 is taken from the WebP file, matching the bytes that will
                        // actually be uploaded.
                        String md5StrBase64 = BinaryUtil.calculateBase64Md5(webpFile);
                        bodyList.add(new OssPreUploadFileBean(webpFile, md5StrBase64));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (mediaType == 2) {
                // Only the first path is sent for a video. A hashing failure dismisses the dialog
                // and stops the publish.
                fileName = "postVideo";
                try {
                    String md5StrBase64 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                    bodyList.add(new OssPreUploadFileBean(mediaList.get(0), md5StrBase64));
                } catch (IOException e) {
                    e.printStackTrace();
                    dialogCancel();
                    myToast("视频上传失败");
                    return;
                }
            }
            mPresenter.ossPreUpload(access_token, fileName, bodyList);
        } else {
            // Without media the post is sent at once with a null URL list.
            if (TextUtils.isEmpty(city))
            {
                ReleaseBodyBean bean = new ReleaseBodyBean(content, null, null, longitude, latitude,firstPhotoSize);
                mPresenter.bbsIssue(access_token, bean);
            } else {
                ReleaseBodyBean bean = new ReleaseBodyBean(content, city + "·" + address, null, longitude, latitude,firstPhotoSize);
                mPresenter.bbsIssue(access_token, bean);
            }
        }
    }

    private void checkLocationPermission() {
        // Requests fine and coarse location. No rationale is shown before the request. A
        // forward-to-settings case shows the permission dialog, and the location screen opens only
        // when every permission is granted.
        PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    // 跳转到权限设置界面
                    initPermissionDialog();
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent intent = new Intent(mContext, ReleaseSelectLocationBaiduNormalActivity.class);
                        startActivityForResult(intent, 92);
                    }
                });
    }

    public void initPermissionDialog() {
        // "Sure" opens the app's settings page. "Cancel" closes this whole compose screen, not
        // just the dialog.
        permissionDialog = new RequestPermissionDialog(this, "位置权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    @Override
    public void onPermissionSure() {
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        finish();
    }

    public void ossPreUploadResponse(OssPreUploadResultBean ossPreUploadResultBean) {
        // In each keys entry the map key and its value become the first two arguments of
        // UploadFileUtil.updateImage. The urls entries become post URLs.
        Map<String, String> keyMap = ossPreUploadResultBean.getKeys();
        Map<String, String> urlMap = ossPreUploadResultBean.getUrls();
        // With no keys nothing is uploaded, and the values of urls, if any, are published
        // immediately.
        if (keyMap == null || keyMap.isEmpty()) {
            List<String> urlList = new ArrayList<>();
            if (urlMap != null && !urlMap.isEmpty()) {
                Iterator it = urlMap.keySet().iterator();
                while (it.hasNext()) {
                    urlList.add(urlMap.get(it.next()));
                }
            }
            String location = TextUtils.isEmpty(city) ? null : city + "·" + address;
            ReleaseBodyBean bean = new ReleaseBodyBean(content, location, urlList,longitude, latitude,firstPhotoSize);
            mPresenter.bbsIssue(access_token, bean);
        } else {
            // mapAllSize, mOosList and countFlag are reset before any upload starts, so callbacks
            // from this batch compare against the right total.
            mapAllSize = keyMap.size();
            mOosList.clear();
            countFlag = 0; //记录当前循环
            // Pre-supplied URLs come first in mOosList; uploaded URLs follow in the order their
            // uploads complete.
            if (urlMap != null && !urlMap.isEmpty()) {
                Iterator it = urlMap.keySet().iterator();
                while (it.hasNext()) {
                    mOosList.add(urlMap.get(it.next()));
                }
            }
            Iterator it = keyMap.keySet().iterator();
            while (it.hasNext()) {
                String pathObj = (String) it.next();
                UploadFileUtil.updateImage(pathObj, keyMap.get(pathObj), ossPreUploadResultBean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String result) {
                        String url = "";
                        HashMap<String, Object> map = new HashMap<>();
                        // Parses the upload result JSON into a map. Only a non-empty "url" is
                        // added, yet a 200 message is sent either way, so such a success still
                        // counts toward publishing.
                        map = new Gson().fromJson(result, map.getClass());
                        Object urlObj = map.get("url");
                        if (!TextUtils.isEmpty((String) urlObj)) {
                            url = (String) urlObj;
                            log.error("-------url----------" + url);
                            synchronized (mOosList) {
                                mOosList.add(url);
                            }
                        }
                        // Sends the counter before incrementing it, so the first success carries
                        // 0. Uploads finish on OSS worker threads, possibly at once, so reading and
                        // raising it is one step.
                        Message msg = Message.obtain();
                        msg.what = 200;
                        synchronized (mOosList) {
                            msg.obj = countFlag++;
                        }
                        myHandler.sendMessage(msg);
                    }

                    @Override
                    public void putFailureResponse() {
                        // Shows the failure on the UI thread; message 404 publishes nothing.
                        runOnUiThread(() -> {
                            dialogCancel();
                            myToast("上传失败");
                            myHandler.sendEmptyMessage(404);
                        });
                    }
                });
            }
        }
    }

    public void bbsIssueResponse(BaseResponseBean baseResponseBean) {
        // Dismisses the dialog, announces the new post with ReleaseSuccessEvent("1"), and leaves
        // the screen.
        dialogCancel();
        EventBus.getDefault().post(new ReleaseSuccessEvent("1"));
        finish();
    }

    @Override
    public void releaseResources() {
        // Clears the static reference only if no newer instance has replaced it.
        if (instance == this) instance = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data, such as a cancelled picker, leaves the location unchanged.
        if (data == null) {
            return;
        }
        if (requestCode == 92) {
            String name = data.getStringExtra("Name");
            // Only a non-empty name replaces the location. City, latitude and longitude are read
            // with it, and the coordinates default to 0.0.
            if (!name.equals("")) {
                address = data.getStringExtra("Name");
                city = data.getStringExtra("City");
                latitude = data.getDoubleExtra("Latitude",0.0);
                longitude = data.getDoubleExtra("Longitude",0.0);
                // Switches the icon, text colour and label to show that a place is selected.
                binding.ivReleaseLocation.setImageResource(R.mipmap.page_release_location_on);
                binding.tvReleaseLocation.setTextColor(this.getColor(R.color.color_49d990));
                binding.tvReleaseLocation.setText(name);
            }
        }
    }
}
