/*
 * Runs the real-person check. The user first picks a reference photo, which is converted to WebP
 * and previewed. The button then makes sure camera permission is granted, initialises the face SDK
 * with random liveness actions and opens the liveness capture screen for a result. When capture
 * returns OK, the picked and captured paths go to the liveness result screen, and when that
 * returns OK this screen finishes too. The selected field links the picker to the button: with no
 * picked photo the button only shows a toast.
 */
package com.raldera.bwsc.profile.view.normal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.databinding.ActivityRealPersonAuthNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.RealPersonAuthNormalPresenter;
import com.raldera.bwsc.profile.view.MyFaceLivenessActivity;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.GlideEngine;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ImageCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthNormalActivity extends BaseNormalActivity<RealPersonAuthNormalPresenter> {

    private ActivityRealPersonAuthNormalBinding binding;

    /**
     * The two request codes tell apart the results of the capture screen and the result screen in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1;
    private static final int REQUEST_CODE_LIVENESS_RESULT = 2;
    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthNormalActivity.class);

    @Override
    public View createContentView() {
        binding = ActivityRealPersonAuthNormalBinding.inflate(getLayoutInflater());
        // Listeners and the title are set here while inflating, so initData has nothing left to
        // do.
        binding.realPersonTop.icBack.setOnClickListener(this);
        binding.rlRealPersonBtn.setOnClickListener(this);
        binding.uploadContainer.setOnClickListener(this);
        binding.realPersonTop.tvOneTitle.setText("真人认证");
        return binding.getRoot();
    }

    @Override
    public void initData() {
    }

    @Override
    public RealPersonAuthNormalPresenter createPresenter() {
        return new RealPersonAuthNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String error) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back){
            finish();
        } else if (v.getId() == R.id.rl_real_person_btn){
            // The photo must be picked before any permission request or SDK work starts.
            if (selected == null || selected.isEmpty()) {
                Toast.makeText(mContext, "请先选择一张照片", Toast.LENGTH_SHORT).show();
                return;
            }
            // If camera permission is missing, PermissionX asks for it. When the user must grant
            // it from system settings, a dialog offers to open the app details page, and a grant
            // leads straight to SDK initialisation.
            if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .onForwardToSettings((scope, deniedList) -> {
                            // The dialog is not cancellable, so the user has to choose one of its
                            // two buttons, and each of them dismisses it.
                            RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, "使用相机权限被拒绝");
                            dialog.setDialogListener(new RequestPermissionDialog.OnClickListener() {
                                @Override
                                public void onPermissionSure() {
                                    HelperUtils.gotoAppDetailIntent(RealPersonAuthNormalActivity.this);
                                    dialog.dismiss();

                                }

                                @Override
                                public void onPermissionCancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // Only the camera permission is requested, so allGranted means the
                            // camera is usable; a denial leaves the user on this screen.
                            if (allGranted) {
                                initFaceSdk(v);
                            }
                        });
            } else {
                // The button is disabled while the SDK initialises and both init callbacks
                // re-enable it, so a double tap cannot start two initialisations.
                v.setEnabled(false);
                initFaceSdk(v);
            }
        } else if (v.getId() == R.id.upload_container) {
            selectPhoto(this);
        }
    }


    /**
     * Reads the SDK's current config, turns on random liveness actions and writes it back before
     * calling initialize. Both callbacks move to the UI thread with runOnUiThread before touching
     * the view, starting an activity or showing a toast.
     */
    private void initFaceSdk(View view) {
        FaceSDKManager instance = FaceSDKManager.getInstance();
        FaceConfig faceConfig = instance.getFaceConfig();
        faceConfig.setLivenessRandom(true);
        instance.setFaceConfig(faceConfig);
        instance.initialize(mContext, "YOUR_FACE_LICENSE_ID",
                "com.raldera.bwsc.idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(() -> {
                            view.setEnabled(true);
                            log.debug("FaceSDKManager 初始化成功");
                            // The captured photo comes back through onActivityResult under
                            // REQUEST_CODE_CAPTURE_PHOTO.
                            MyFaceLivenessActivity.startForResult(RealPersonAuthNormalActivity.this, REQUEST_CODE_CAPTURE_PHOTO);
                        });

                    }

                    @Override
                    public void initFailure(int errCode, final String errMsg) {
                        runOnUiThread(() -> {
                            view.setEnabled(true);
                            log.warn("FaceSDKManager 初始化失败: {}, {}", errCode, errMsg);
                            // The error code and message are formatted with the default locale for
                            // the toast.
                            String msg = String.format(Locale.getDefault(), "FaceSDKManager 初始化失败: %d, %s", errCode, errMsg);
                            Toast.makeText(view.getContext(), msg, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }


    /**
     * Path of the WebP copy of the picked photo; it stays null until a pick succeeds, and each
     * later pick overwrites it.
     */
    private String selected;

    private void selectPhoto(@NonNull Context context) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE) // 单选
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine()) // 使用 Glide 加载图片
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A null or empty result keeps any earlier selection and preview.
                        if (result != null && result.size() > 0) {
                            String uri = result.get(0).getPath();
                            log.info("user selected {}", uri);
                            String realPath = HelperUtils.getRealPathFromUri(context, Uri.parse(uri));
                            realPath = TextUtils.isEmpty(realPath) ? uri: realPath;
                            // The WebP path, not the original, is both previewed and later passed
                            // on as the reference photo.
                            selected = CompressUtils.compressToWebp(realPath);
                            log.info("converted to webp at {}", selected);
                            RoundedCornersTransformation transform = new RoundedCornersTransformation((int) dp2px(20), 0);
                            Glide.with(context).load(selected).transform(transform).into(binding.selectedPhotoPreview);
                            binding.selectPhotoTip.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results for either request code are ignored, leaving the user on
        // this screen to try again.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            // The captured image path is read from the returned intent and compared against the
            // selected photo on the result screen.
            String captured = MyFaceLivenessActivity.extractResult(data);
            log.info("comparing selected {} and captured {}", selected, captured);
            LivenessResultNormalActivity.start(this, selected, captured, REQUEST_CODE_LIVENESS_RESULT);
        } else if (requestCode == REQUEST_CODE_LIVENESS_RESULT) {
            // The result screen returning OK ends the flow, so this screen closes as well.
            finish();
        }

    }
}
