/*
 * Runs the ID-card real-name verification screen. The user picks one image, which is converted to
 * WebP and previewed, then uploaded and sent to OCR; the recognised name and number fill the
 * inputs and the OCR result is kept for submission. The upload first asks the server through a
 * pre-upload call whether this file is already stored. Only if it is not does it build an OSS
 * client and upload with retries, before calling OCR and rejecting failed responses or photos that
 * are not an ID card. The submit button proceeds only once an OCR result is held, and a waiting
 * dialog covers both the upload and the submission.
 */
package com.raldera.bwsc.profile.view.normal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.IdCardOcrRequest;
import com.raldera.bwsc.bean.IdCardOcrResponse;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.databinding.ActivityRealNameAuthNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.presenter.normal.RealNameAuthNormalPresenter;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.GlideEngine;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ImageCompressEngine;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthNormalActivity extends BaseNormalActivity<RealNameAuthNormalPresenter> {

    /**
     * Assigned in createContentView; every view access in this class goes through it.
     */
    private ActivityRealNameAuthNormalBinding binding;
    private static final Logger log = LoggerFactory.getLogger(RealNameAuthNormalActivity.class);

    @Override
    public View createContentView() {

        binding = ActivityRealNameAuthNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.realNameTop.tvOneTitle.setText("实名认证");
        binding.realNameTop.icBack.setOnClickListener(this);
        binding.rlNameBtn.setOnClickListener(this);
        // This cached token is only used for the verify submission in onClick, while the upload
        // chain reads SharedUtil.getAccessToken() again on each call.
        this.accessToken = SharedUtil.getAccessToken();

        // The container is disabled after a successful pick, so a second tap cannot start a
        // parallel upload until the success or error handler re-enables it.
        binding.idCardContainer.setOnClickListener(v -> {
            selectPhoto(this);
        });
    }

    private String accessToken;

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
                        // A null or empty result, like a cancel, changes nothing and leaves the
                        // container tappable.
                        if (result != null && result.size() > 0) {
                            String uri = result.get(0).getPath();
                            log.info("user selected {}", uri);
                            // The picker path may be a URI string; it is resolved to a file path,
                            // and the raw picker path is used when resolution gives an empty
                            // value.
                            String realPath = HelperUtils.getRealPathFromUri(context, Uri.parse(uri));
                            realPath = TextUtils.isEmpty(realPath) ? uri: realPath;
                            // The WebP path, not the original file, is what gets previewed, hashed
                            // and uploaded, so the server's urls and keys maps in uploadIdCard are
                            // looked up by this exact string.
                            String webpImage = CompressUtils.compressToWebp(realPath);
                            log.info("converted to webp at {}", webpImage);
                            // A 20 dp corner radius is converted to pixels, with a margin of 0.
                            RoundedCornersTransformation transform = new RoundedCornersTransformation((int) dp2px(20), 0);
                            Glide.with(context).load(webpImage).transform(transform).into(binding.idCard);
                            binding.idCardContainer.setEnabled(false);
                            binding.uploadIdCardTip.setVisibility(View.INVISIBLE);
                            dialogShow();
                            uploadIdCard(webpImage);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }




    private IdCardOcrResponse ocrResponse;

    /**
     * Chains pre-upload, optional upload, OCR and response checks into one RxJava stream with a
     * single success handler and a single error handler, and registers it for disposal. It runs
     * after dialogShow has been called, and both handlers close the dialog.
     */
    private void uploadIdCard(@NonNull String filepath) {
        String md5;
        try {
            // The Base64 MD5 of the file's bytes goes into the pre-upload item and into the upload
            // call. If the file cannot be read, the chain never starts, so the picker is
            // re-enabled and the dialog is closed here instead.
            md5 = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);
            resetIdCardContainer();
            dialogCancel();
            return;
        }
        ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
        OssPreUploadFileBean item = new OssPreUploadFileBean(filepath, md5, true);
        Disposable disposable = api.ossPreUpload(SharedUtil.getAccessToken(), "idCardPhoto", Collections.singletonList(item))
                .flatMap(uploadResult -> {
                    Map<String, String> result = uploadResult.getUrls();
                    // A non-empty urls map means the server already holds this file. Its URL is
                    // looked up by the local path, and requireNonNull turns a map that lacks that
                    // key into an error for the error handler.
                    if (result != null && !result.isEmpty()) {
                        // previously uploaded
                        String remoteUrl = Objects.requireNonNull(result.get(filepath));
                        return Observable.just(remoteUrl);
                    }
                    // upload first
                    return Observable.just(UploadFileUtil.createOSS(uploadResult, SharedUtil.getUserId(), false))
                            .map(oss -> {
                                // The keys map gives the storage object key assigned to this local
                                // path.
                                String key = uploadResult.getKeys().get(filepath);
                                // Returns the uploaded file's URL, which feeds the OCR request.
                                // Because of retry(3), a failing upload runs at most four times:
                                // one try plus three retries. All of them reuse the same OSS
                                // client, since Observable.just built it once when the chain was
                                // assembled.
                                return UploadFileUtil.uploadFile(oss, new File(filepath), md5, key, uploadResult);
                            })
                            .retry(3);
                }).flatMapSingle(url -> {
                    // The OCR request carries only the remote URL of the uploaded photo.
                    IdCardOcrRequest ocrRequest = new IdCardOcrRequest();
                    ocrRequest.setUrl(url);
                    return api.idCardOcr(SharedUtil.getAccessToken(), ocrRequest);
                }).map(r -> {
                    // An unsuccessful response is turned into an exception so its server message
                    // reaches the single error handler and is shown as the toast.
                    if (!r.isSuccess()) {
                        throw new RuntimeException(r.getMessage());
                    }
                    IdCardOcrResponse resp = r.getData();
                    // A null isIdCard is treated like false; checking for null before unboxing
                    // avoids a NullPointerException.
                    if (resp == null || resp.getIsIdCard() == null || !resp.getIsIdCard()) {
                        throw new RuntimeException("未识别到身份证人像面, 请更换照片或联系在线客服");
                    }
                    return resp;
                })
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ocr -> {
                // Storing the result arms the submit button in onClick, and it also supplies the
                // name, number and URL sent in the verify body.
                this.ocrResponse = ocr;
                binding.nameInput.setText(ocr.getName());
                binding.numberInput.setText(ocr.getId());
                binding.idCardContainer.setEnabled(true);
                dialogCancel();
            }, e -> {
                // Clearing the result means a failed retry after an earlier success cannot submit
                // the older OCR data.
                this.ocrResponse = null;
                this.resetIdCardContainer();
                log.error("upload files failed", e);
                Toast.makeText(RealNameAuthNormalActivity.this,
                        e.getMessage(), Toast.LENGTH_SHORT).show();
                binding.idCard.setEnabled(true);
                dialogCancel();
            });
        // Registering the subscription lets releaseResources cancel a running chain, so its
        // handlers do not touch views after teardown.
        this.disposable.add(disposable);
    }

    private void resetIdCardContainer() {
        binding.idCardContainer.setEnabled(true);
    }

    private final CompositeDisposable disposable = new CompositeDisposable();

    @Override
    public RealNameAuthNormalPresenter createPresenter() {
        return new RealNameAuthNormalPresenter();
    }

    @Override
    public void releaseResources() {
        // clear() disposes every tracked subscription but, unlike dispose(), still accepts later
        // additions.
        disposable.clear();
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String error) {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }

        myToast(error);
    }

    private void myToast(String text) {
        ToastUtil.showShort(mContext, text);
    }

    private WaitingDialog waitingDialog;

    /**
     * Each call creates a new dialog and replaces the reference, so dialogCancel only dismisses
     * the latest one. It cannot be cancelled by touch or back, so it stays until the code closes
     * it.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        } else if (v.getId() == R.id.rl_name_btn){
            // Submission needs a finished OCR. The body takes its name and number from the OCR
            // response, not from the text inputs, so text typed into the inputs is not what gets
            // submitted.
            if (ocrResponse != null) {
                dialogShow();
                RealNameVerifyBody body = new RealNameVerifyBody(ocrResponse.getName(), ocrResponse.getId(), ocrResponse.getUrl());
                mPresenter.realNameVerify(this.accessToken, body);
            } else {
                Toast.makeText(mContext, "请先上传身份证人像面", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On a verify reply, it closes the dialog, shows a long toast and finishes the screen.
     */
    public void realNameVerifyResponse(RealNameVerifyBean realNameVerifyBean) {
        dialogCancel();
        Toast.makeText(mContext, "提交成功, 请耐心等待审核结果", Toast.LENGTH_LONG).show();
        finish();
    }
}
