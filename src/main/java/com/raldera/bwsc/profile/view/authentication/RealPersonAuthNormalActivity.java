/*
 * Runs the real-person verification screen, where the user picks a photo that is passed through
 * CompressUtils.convertToWebp, previewed, and then submitted. Tapping submit computes a Base64 MD5
 * of the file and asks the presenter for OSS pre-upload details. uploadImage takes a pre-upload
 * result and either sends the URL from its urls map straight to presenter.updateImmortalApprove,
 * or uploads the file with UploadFileUtil and sends the URL from the upload response. Storage
 * permissions gate the picker and the camera permission gates the upload; a camera refusal that
 * must be fixed in settings opens a RequestPermissionDialog. imagePath is the shared state: null
 * or empty means no photo, and both upload-error handlers clear it and restore the placeholder
 * preview.
 */
package com.raldera.bwsc.profile.view.authentication;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UploadImageRequest;
import com.raldera.bwsc.profile.presenter.RealPersonAuthNormalPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.NonNull;
import com.raldera.bwsc.databinding.ActivityRealPersonAuthNormalBinding;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.google.gson.reflect.TypeToken;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthNormalActivity extends BaseNormalActivity<RealPersonAuthNormalPresenter> {

    public ActivityRealPersonAuthNormalBinding binding;
    public static final Logger LOG = LoggerFactory.getLogger(RealPersonAuthNormalActivity.class);

    public WaitingDialog loadingDialog;
    /**
     * Local path of the chosen photo after conversion; onClick refuses to upload while it is null
     * or empty.
     */
    public String imagePath;
    /**
     * Remote URL of the photo, taken from the pre-upload urls map or from the upload response, and
     * sent in UploadImageRequest.
     */
    public String imageUrl;
    /**
     * Read from the launching intent's "avatar" extra and null if that extra is absent; it is only
     * passed on in goToLiveness.
     */
    public String avatarUrl;

    @Override
    public void releaseResources() {
        // Only a dialog that is still showing is dismissed, so teardown does nothing when no
        // upload was started.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissLoadingDialog();
        }
    }

    @Override
    public View createContentView() {
        binding = ActivityRealPersonAuthNormalBinding.inflate(getLayoutInflater());
        avatarUrl = getIntent().getStringExtra("avatar");
        binding.realPersonTop.icBack.setOnClickListener(this);
        binding.rlRealPersonBtn.setOnClickListener(this);
        binding.uploadContainer.setOnClickListener(this);
        binding.realPersonTop.tvOneTitle.setText("真人认证");
        return binding.getRoot();
    }

    public void dismissLoadingDialog() {
        // loadingDialog stays null until showLoadingDialog first runs.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call creates a new WaitingDialog and keeps only the latest one in loadingDialog.
     * Outside touches and normal cancel are blocked, but the back key is consumed and finishes the
     * whole activity, so the user can still leave during an upload.
     */
    public void showLoadingDialog() {
        loadingDialog = new WaitingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
        loadingDialog.setOnKeyListener((dialogInterface, keyCode, keyEvent) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public RealPersonAuthNormalPresenter createPresenter() {
        return new RealPersonAuthNormalPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_real_person_btn) { //上传图片

            // The submit button needs a selected photo; without one it shows a toast and stops.
            if (imagePath == null || imagePath.isEmpty()) {
                Toast.makeText(context, "请先选择一张照片", Toast.LENGTH_SHORT).show();
                return;
            }


            // Without camera permission the upload waits: PermissionX asks for it,
            // onCameraPermissionResult starts the upload on a grant, and onCameraDenied handles
            // the case that needs the settings screen. The button is not disabled on this path.
            if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)){
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .onForwardToSettings(this::onCameraDenied)
                        .request(this::onCameraPermissionResult);
                return;
            }
            // Disabling the button keeps a second tap from starting a duplicate upload; both error
            // handlers enable it again.
            v.setEnabled(false);
            startUpload();

        } else if (id == R.id.upload_container) { //选图片
            // Both storage permissions must be granted before the picker opens; the rationale and
            // settings callbacks are empty, so a refusal only leads to the toast in
            // onStoragePermissionResult.
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason(RealPersonAuthNormalActivity::onStorageRationale)
                    .onForwardToSettings(RealPersonAuthNormalActivity::onStorageDenied)
                    .request(this::onStoragePermissionResult);
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

    /**
     * Both maps are keyed by the local file path. A null or empty keys map means no file upload
     * happens: the URL for imagePath is read from urls and sent to the presenter directly.
     * Otherwise the object key for imagePath goes to UploadFileUtil.upload, and the result arrives
     * in the callback below.
     */
    public void uploadImage(OssPreUploadResultBean data) {
        Map<String, String> keys = data.getKeys();
        Map<String, String> urls = data.getUrls();
        if (keys == null || keys.isEmpty()) {
            imageUrl = urls.get(imagePath);
            presenter.updateImmortalApprove(SharedUtil.getAccessToken(), new UploadImageRequest(imageUrl));
        } else {
            String key = keys.get(imagePath);
            UploadFileUtil.upload(imagePath, key, data, new UploadFileUtil.ImageUploadCallback() {

                @Override
                public void onSuccess(String response) {
                    Gson parser = new Gson();
                    // The response is parsed as a flat string-to-string JSON object; only url,
                    // warn, error, message and code are read, and any absent field is null.
                    Map<String, String> responseMap = parser.fromJson(response, new TypeToken<Map<String, String>>() {}.getType());
                    String url = responseMap.get("url");
                    String warn = responseMap.get("warn");
                    String error = responseMap.get("error");
                    String message = responseMap.get("message");
                    String code = responseMap.get("code");

                    // A missing or empty url counts as a failure even though the upload call
                    // reported success.
                    if (!TextUtils.isEmpty(url)) {
                        imageUrl = url;
                        LOG.error("-------url----------" + url);
                    } else {
                        // Views are touched only on the UI thread, so both outcomes are posted
                        // with runOnUiThread.
                        runOnUiThread(this::onUploadError);
                        return;
                    }
                    runOnUiThread(() -> onUploadWarning(warn, error, code, message));
                }

                @Override
                public void onFailure() {
                    runOnUiThread(this::onUploadError);
                }

                // Returns the screen to the no-photo state: hides the loading dialog, clears
                // imagePath, shows the tip and placeholder, and enables submit again so the user
                // can pick another photo.
                private void onUploadError() {
                    dismissLoadingDialog();
                    imagePath = "";
                    binding.selectPhotoTip.setVisibility(View.VISIBLE);
                    binding.selectedPhotoPreview.setImageResource(R.drawable.bg_upload_photo);
                    binding.rlRealPersonBtn.setEnabled(true);
                    showToast("图片上传失败！");
                }

                // The URL is sent to the presenter first, then toasts follow for a non-empty warn
                // or error. A code of 500 shows the server message, or an unknown-error text when
                // message is empty; for example code "500" with no message gives the generic
                // toast, while code "200" gives none.
                private void onUploadWarning(String warn, String error, String code, String message) {
                    presenter.updateImmortalApprove(SharedUtil.getAccessToken(), new UploadImageRequest(imageUrl));

                    if (!TextUtils.isEmpty(warn)) {
                        showToast(getString(R.string.male_failed_tips));
                    }
                    if (!TextUtils.isEmpty(error)) {
                        showToast(getString(R.string.male_failed_tips));
                    }
                    if (!TextUtils.isEmpty(code)) {
                        if (Integer.parseInt(code) == 500) {
                            if (!TextUtils.isEmpty(message)) {
                                showToast(message);
                            } else {
                                showToast("未知错误");
                            }

                        }
                    }
                }

            });
        }
    }

    /**
     * Does the same rollback as the upload error handler but shows the caller's message.
     */
    public void reponseError(String msg) {
        imagePath = "";
        binding.selectPhotoTip.setVisibility(View.VISIBLE);
        binding.selectedPhotoPreview.setImageResource(R.drawable.bg_upload_photo);
        binding.rlRealPersonBtn.setEnabled(true);
        showToast(msg);
        dismissLoadingDialog();
    }

    /**
     * Only the first selected item is used. Its path goes through HelperUtils.getPathFromUri,
     * falling back to the raw path when that returns empty, and the result of
     * CompressUtils.convertToWebp becomes imagePath before Glide previews it with 20dp rounded
     * corners.
     */
    public final void pickImage(@NonNull Context context) {
        PictureSelectorUtils.getInstance().open(this);
        PictureSelectorUtils.getInstance().setListener(new PictureSelectorUtils.PicSelectorListener() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                if (result != null && result.size() > 0) {
                    String imgPath = result.get(0).getPath();
                    LOG.info("user selected {}", imgPath);
                    String convertedPath = HelperUtils.getPathFromUri(context, Uri.parse(imgPath));
                    if (TextUtils.isEmpty(convertedPath)) {
                        convertedPath = imgPath;
                    }

                    imagePath = CompressUtils.convertToWebp(convertedPath);
                    LOG.info("converted to webp at {}", imagePath);
                    RoundedCornersTransformation transform = new RoundedCornersTransformation((int) dpToPx(20), 0);
                    Glide.with(context).load(imagePath).transform(transform).into(binding.selectedPhotoPreview);
                    // INVISIBLE rather than GONE keeps the tip's space, so the layout does not
                    // shift.
                    binding.selectPhotoTip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }

        });

    }

    public static void onStorageRationale(ExplainScope scope, List<String> permissions, boolean always) {

    }

    public static void onStorageDenied(ForwardScope scope, List<String> permissions) {

    }

    /**
     * The toast prints the denied list in List.toString form, e.g.
     * "[android.permission.READ_EXTERNAL_STORAGE]" followed by the refusal text.
     */
    private void onStoragePermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (granted) {
            pickImage(this);
        } else {
            showToast(deniedPermissions + "权限被拒绝");
        }
    }

    /**
     * A refusal is not reported here; only a grant goes on to startUpload.
     */
    private void onCameraPermissionResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        if (granted) {
            startUpload();
        }
    }

    /**
     * Called when PermissionX forwards the camera request to system settings. The dialog cannot be
     * cancelled, so the user must press one of the two buttons handled by
     * PermissionDialogListener.
     */
    private void onCameraDenied(ForwardScope scope, List<String> permissions) {
        RequestPermissionDialog dialog = new RequestPermissionDialog(context, "使用相机权限被拒绝");
        dialog.setDialogListener(new PermissionDialogListener(this, dialog));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Closing this screen after the start means back does not return to it.
     */
    public void goToLiveness() {
        LivenessResultNormalActivity.start(this, avatarUrl, imagePath);
        finish();
    }

    /**
     * The response body is not read; the toast confirms submission and the screen closes.
     */
    public void onUploadSuccess(BaseResponseBean info) {
        showToast("上传成功，正在审核中");
        finish();
    }

    /**
     * Shows the blocking loading dialog, then sends a one-entry pre-upload list for imagePath
     * under the "certificationPhoto" category.
     */
    public void startUpload() {
        showLoadingDialog();
        List<OssPreUploadFileBean> list = new ArrayList<>();

        String md5 = null;
        try {
            md5 = BinaryUtil.calculateBase64Md5(imagePath);
        } catch (IOException e) {
            // If the file cannot be read, md5 stays null and the request is still sent.
            e.printStackTrace();
        }
        list.add(new OssPreUploadFileBean(imagePath, md5, false));

        presenter.preUploadToOss(SharedUtil.getAccessToken(), "certificationPhoto", list);
    }
}
