/*
 * Runs a face check in three steps. First the user picks a reference photo, which is compressed to
 * WebP and previewed. Then the submit button makes sure the camera permission is granted,
 * initializes the face SDK with random liveness actions and launches the liveness capture screen.
 * When capture returns, the selected and captured images are handed to a result screen. The
 * selected path is kept in a field that the button checks and onActivityResult forwards, and two
 * request codes tell the two screens' results apart.
 */
package com.raldera.bwsc.profile.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.databinding.ActivityRealPersonAuthBinding;
import com.raldera.bwsc.profile.presenter.RealPersonAuthPresenter;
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

public class RealPersonAuthActivity extends BaseActivity<RealPersonAuthPresenter>
{
    /**
     * Request code for the liveness capture screen; its result carries the captured image.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1;
    /**
     * Request code for the result screen that compares the two images; its OK result ends this
     * activity.
     */
    private static final int REQUEST_CODE_LIVENESS_RESULT = 2;

    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthActivity.class);

    private ActivityRealPersonAuthBinding binding;

    /**
     * WebP path of the photo chosen in selectPhoto; it is null until a pick and must be set before
     * the liveness flow can start.
     */
    private String selected;

    @Override
    public View createContentView()
    {
        binding = ActivityRealPersonAuthBinding.inflate(getLayoutInflater());
        // Listeners and the title are set while the view is created, which leaves initData empty.
        binding.realPersonTop.oneTitleReturn.setOnClickListener(this);
        binding.rlRealPersonBtn.setOnClickListener(this);
        binding.uploadContainer.setOnClickListener(this);
        binding.realPersonTop.tvOneTitle.setText("真人认证");
        return binding.getRoot();
    }

    @Override
    public void initData()
    {

    }

    @Override
    public RealPersonAuthPresenter createPresenter()
    {
        return new RealPersonAuthPresenter();
    }

    @Override
    public void releaseResources()
    {

    }

    @Override
    public void reponseError(String msg)
    {

    }

    @Override
    public void onClick(View v)
    {
        final int viewId = v.getId();
        if (viewId == R.id.one_title_return)
        {
            finish();
        }
        else if (viewId == R.id.rl_real_person_btn)
        {
            // Without a photo there is nothing to compare the capture against, so the flow stops
            // here with a toast.
            if (selected == null || selected.isEmpty())
            {
                Toast.makeText(mContext, "请先选择一张照片", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // If the permission is missing, it is requested first, and the SDK is initialized
                // only when every requested permission is granted.
                if (!PermissionX.isGranted(this, Manifest.permission.CAMERA))
                {
                    PermissionX.init(RealPersonAuthActivity.this)
                            .permissions(Manifest.permission.CAMERA)
                            .onForwardToSettings((scope, deniedList) ->
                            {
                                RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, "使用相机权限被拒绝");
                                dialog.setDialogListener(new RequestPermissionDialog.OnClickListener()
                                {

                                    @Override
                                    public void onPermissionSure()
                                    {

                                        // Opens this app's details page in system settings, where
                                        // the camera permission can be turned on.
                                        HelperUtils.gotoAppDetailIntent(RealPersonAuthActivity.this);
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onPermissionCancel()
                                    {

                                        dialog.dismiss();
                                    }
                                });
                                dialog.setCancelable(false);
                                dialog.show();
                            }).request((allGranted, grantedList, deniedList) ->
                            {
                                // If the user denies, nothing further happens and the user can tap
                                // again.
                                if (allGranted)
                                {
                                    initFaceSdk(v);
                                }
                            });
                }
                else
                {
                    // Disabled while the SDK initializes so repeated taps do not start another
                    // initialization; both init callbacks enable it again.
                    v.setEnabled(false);

                    initFaceSdk(v);
                }
            }
        }
        else if (viewId == R.id.upload_container)
        {
            selectPhoto(this);
        }
    }

    private void initFaceSdk(View v)
    {
        final FaceSDKManager instance = FaceSDKManager.getInstance();
        // Reads the current config, changes only the random-liveness flag and writes it back, so
        // the other settings keep their values.
        final FaceConfig faceConfig = instance.getFaceConfig();
        faceConfig.setLivenessRandom(true);
        instance.setFaceConfig(faceConfig);

        // Initialization reports through the callback, and both branches switch to the UI thread
        // before touching the view or starting screens.
        instance.initialize(mContext, "com-raldera-bwsc-face-android", "com.raldera.bwsc.idl-license.face-android",
                new IInitCallback()
                {
                    @Override
                    public void initSuccess()
                    {
                        runOnUiThread(() ->
                        {
                            v.setEnabled(true);

                            log.debug("FaceSDKManager 初始化成功");
                            // The capture result arrives in onActivityResult under
                            // REQUEST_CODE_CAPTURE_PHOTO.
                            MyFaceLivenessActivity.startForResult(RealPersonAuthActivity.this, REQUEST_CODE_CAPTURE_PHOTO);
                        });
                    }

                    @Override
                    public void initFailure(final int errCode, final String errMsg)
                    {
                        runOnUiThread(() ->
                        {
                            v.setEnabled(true);

                            log.warn("FaceSDKManager 初始化失败: {}, {}", errCode, errMsg);

                            // Formats the code and message with the default locale for the toast
                            // shown to the user.
                            final String msg = String.format(
                                    Locale.getDefault(), "FaceSDKManager 初始化失败: %d, %s", errCode, errMsg
                            );
                            Toast.makeText(v.getContext(), msg, Toast.LENGTH_SHORT).show();
                        });
                    }
                }
        );
    }

    private void selectPhoto(@NonNull Context context)
    {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>()
                {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result)
                    {
                        // Single-selection mode, so the first element is the only choice.
                        final String origin = result.get(0).getPath();
                        log.info("user selected {}", origin);

                        // resolve "content://media/" paths to a real file path
                        final String real = HelperUtils.getRealPathFromUri(context, Uri.parse(origin));
                        // Kept locally instead of uploaded; onActivityResult later passes this
                        // path to the result screen together with the captured image.
                        selected = CompressUtils.compressToWebp((!TextUtils.isEmpty(real) ? real : origin));
                        log.info("converted to webp at {}", selected);

                        final RoundedCornersTransformation transformation = new RoundedCornersTransformation((int) dp2px(20), 0);
                        Glide.with(context)
                                .load(selected)
                                .transform(transformation)
                                .into(binding.selectedPhotoPreview);

                        // INVISIBLE hides the tip but keeps its space in the layout.
                        binding.selectPhotoTip.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onCancel()
                    {
                        // no operation
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A canceled or failed result from either launched screen is ignored, so the user stays on
        // this screen and can try again.
        if (resultCode != Activity.RESULT_OK)
        {
            return;
        }

        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO)
        {
            // Reads the captured image from the returned intent. The result screen is launched for
            // a result so that its OK return can close this activity.
            final String captured = MyFaceLivenessActivity.extractResult(data);
            log.info("comparing selected {} and captured {}", selected, captured);

            LivenessResultActivity.start(RealPersonAuthActivity.this, selected, captured, REQUEST_CODE_LIVENESS_RESULT);
        }
        else if (requestCode == REQUEST_CODE_LIVENESS_RESULT)
        {
            finish();
        }
    }
}
