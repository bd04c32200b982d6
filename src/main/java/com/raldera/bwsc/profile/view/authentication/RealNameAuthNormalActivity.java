/*
 * Real-name verification: the user picks or shoots one photo of the ID card's portrait side, which
 * is compressed to WebP, previewed, uploaded and sent to OCR. The upload chain first registers the
 * file with the server, which either returns a ready URL or data from which an OSS client is built
 * to upload the file. The OCR result fills the name and number fields and is kept in ocrResult,
 * which submit hands to the presenter. A non-cancelable waiting dialog covers each network step,
 * and the picker container stays disabled until OCR succeeds or fails.
 */
package com.raldera.bwsc.profile.view.authentication;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.OSSClientPlus;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.IdCardOcrRequest;
import com.raldera.bwsc.bean.IdCardOcrResponse;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.bean.ResponseWrapper;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.presenter.RealNameAuthNormalPresenter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import lombok.NonNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.GlideEngine;
import com.raldera.bwsc.utils.ImageCompressEngine;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.databinding.ActivityRealNameAuthNormalBinding;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 用途：实名认证
 */
public class RealNameAuthNormalActivity extends BaseNormalActivity<RealNameAuthNormalPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(RealNameAuthNormalActivity.class);
    public ActivityRealNameAuthNormalBinding binding;
    public String access_token;
    public WaitingDialog loadingDialog;
    /**
     * Set only by a successful OCR and cleared on any upload failure; submit goes ahead only while
     * it is non-null.
     */
    public IdCardOcrResponse ocrResult;
    /**
     * Holds the upload chain so releaseResources can dispose it and stop callbacks into a closed
     * screen.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View createContentView() {
        binding = ActivityRealNameAuthNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public RealNameAuthNormalPresenter createPresenter() {
        return new RealNameAuthNormalPresenter();
    }

    @Override
    public void initData() {
        binding.realNameTop.tvOneTitle.setText("实名认证");
        binding.realNameTop.icBack.setOnClickListener(this);
        binding.rlNameBtn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();

        binding.idCardContainer.setOnClickListener(this::onPickImageClick);
    }

    private void onPickImageClick(View view) {
        openImagePicker(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                //返回
                finish();
                break;
            case R.id.rl_name_btn:
                //提交
                if (ocrResult != null) {
                    showLoadingDialog();
                    // The body uses the OCR values, not the text in nameInput and numberInput, so
                    // edits to those fields are not sent.
                    RealNameVerifyBody body = new RealNameVerifyBody(ocrResult.getName(), ocrResult.getId(), ocrResult.getUrl());
                    presenter.verifyRealName(access_token, body);
                } else {
                    Toast.makeText(context, "请先上传身份证人像面", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    public void onVerifySuccess(RealNameVerifyBean bean) {
        // Closes the dialog shown at submit, then the screen; the toast tells the user the outcome
        // comes after review.
        dismissDialog();
        Toast.makeText(context, "提交成功, 请耐心等待审核结果", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void releaseResources() {
        // clear disposes the pending upload chain, so its subscribe callbacks do not run after
        // release.
        disposables.clear();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissDialog();
        }
    }

    public void reponseError(String msg) {
        // Dismisses the waiting dialog before showing the error so the screen is usable again.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            dismissDialog();
        }
        showErrorToast(msg);
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        // A fresh dialog replaces the field on each call; touch and back cannot close it, so only
        // dismissDialog does.
        loadingDialog = new WaitingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public final void openImagePicker(@NonNull Context context) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(1)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createInstance())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // A cancelled or empty selection changes nothing and leaves the container
                        // enabled.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String fileName = media.getPath();
                            LOG.info("user selected {}", fileName);
                            // When this resolved path is empty, the next line falls back to the
                            // raw media path.
                            String path = HelperUtils.getPathFromUri(context, Uri.parse(fileName));
                            String compressedFileName = CompressUtils.compressToWebp(TextUtils.isEmpty(path) ? fileName : path);
                            LOG.info("converted to webp at {}", compressedFileName);
                            // A radius of 20 dp converted to pixels, with no margin.
                            RoundedCornersTransformation transform = new RoundedCornersTransformation((int) dpToPx(20.0), 0);
                            Glide.with(context)
                                    .load(compressedFileName)
                                    .transform(transform)
                                    .into(binding.idCard);
                            // 识别完成前禁用选图按钮
                            binding.idCardContainer.setEnabled(false);
                            binding.uploadIdCardTip.setVisibility(View.INVISIBLE);
                            showLoadingDialog();
                            // The compressed WebP file, not the original, is the one that gets
                            // hashed and uploaded.
                            uploadFromPath(compressedFileName);
                        }
                    }
                });
    }

    public final void uploadFromPath(@NonNull String filepath) {
        String hexMd5;
        try {
            // Base64 MD5 of the file, sent with the pre-upload request and passed again to the OSS
            // upload.
            hexMd5 = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            LOG.error("upload files failed", e);
            // This failure comes before any request, so it must itself undo the disabled container
            // and the dialog from onResult.
            resetSubmitButton();
            dismissDialog();
            return;
        }

        ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
        // Steps run in order: pre-upload, resolve a URL, OCR on that URL, then validate, with
        // results delivered on the main thread. An exception in any step, including those from
        // checkIdCardResult, ends in onUploadError.
        disposables.add(api.ossPreUpload(SharedUtil.getAccessToken(), "idCardPhoto", Collections.singletonList(new OssPreUploadFileBean(filepath, hexMd5, true)))
                .flatMap(result -> resolveImageUrl(filepath, hexMd5, result))
                .flatMapSingle(url -> recognizeIdCard(api, url))
                .map(RealNameAuthNormalActivity::checkIdCardResult)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOcrResult, this::onUploadError));
    }

    private void showOcrResult(IdCardOcrResponse resp) {
        this.ocrResult = resp;
        binding.nameInput.setText(resp.getName());
        binding.numberInput.setText(resp.getId());
        // Re-enables picking so the user can try another photo.
        binding.idCardContainer.setEnabled(true);
        dismissDialog();
    }

    private void onUploadError(Throwable e) {
        // Cleared so an earlier result cannot be submitted after a failed attempt.
        this.ocrResult = null;
        resetSubmitButton();
        LOG.error("upload files failed", e);
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        binding.idCard.setEnabled(true);
        dismissDialog();
    }

    public final void resetSubmitButton() {
        binding.idCardContainer.setEnabled(true);
    }

    /**
     * Server-returned URLs are keyed by the local file path, and a missing key makes
     * requireNonNull throw, failing the chain. Without URLs, one client is built from the
     * pre-upload result and the saved OSS config, and the upload is retried up to 3 more times, so
     * at most 4 attempts run with that client.
     */
    public static ObservableSource<String> resolveImageUrl(String filepath, String hexMd5, OssPreUploadResultBean result) {
        // 服务端已返回 URL 时直接使用
        if (result.getUrls() != null && !result.getUrls().isEmpty()) {
            return Observable.just(Objects.requireNonNull(result.getUrls().get(filepath)));
        } else {
            // 否则上传文件到 OSS, 失败时重试
            return Observable.just(UploadFileUtil.createClient(result, SharedUtil.getOssConfig(), false))
                    .map(ossClientPlus -> uploadFileToOss(result, filepath, hexMd5, ossClientPlus))
                    .retry(3L);
        }
    }

    public static String uploadFileToOss(OssPreUploadResultBean result, String filepath, String hexMd5, OSSClientPlus ossClientPlus) {
        // The object key is looked up by the same local path that keyed the pre-upload request.
        String objectKey = result.getKeys().get(filepath);
        File file = new File(filepath);
        return UploadFileUtil.uploadFile(ossClientPlus, file, hexMd5, objectKey, result);
    }

    /**
     * Turns an unsuccessful wrapper into an error carrying its message. It also rejects data that
     * is missing or not flagged as an ID card, and a null isIdCard counts as not a card.
     */
    public static IdCardOcrResponse checkIdCardResult(ResponseWrapper wrapper) {
        if (!wrapper.isSuccess()) {
            throw new RuntimeException(wrapper.getMessage());
        }

        IdCardOcrResponse resp = (IdCardOcrResponse) wrapper.getData();
        if (resp == null || resp.getIsIdCard() == null || !resp.getIsIdCard()) {
            throw new RuntimeException("未识别到身份证人像面, 请更换照片或联系在线客服");
        }

        return resp;
    }

    /**
     * Builds the OCR request around the uploaded image URL, reading the current access token on
     * each call.
     */
    public static SingleSource<ResponseWrapper<IdCardOcrResponse>> recognizeIdCard(ProfileApi profileApi, String url) {
        IdCardOcrRequest request = new IdCardOcrRequest();
        request.setUrl(url);
        return profileApi.idCardOcr(SharedUtil.getAccessToken(), request);
    }

    public final void showErrorToast(String msg) {
        ToastUtil.showError(context, msg);
    }
}
