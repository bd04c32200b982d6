/*
 * Lets the user pick one photo of an identity card, compresses it to WebP, gets it stored on the
 * server side, runs server-side OCR on it, and fills the name and number fields from the result.
 * An RxJava chain does the pre-upload request, an optional object-storage upload, the OCR call and
 * a validation step, in that order. The chain is held in a CompositeDisposable that
 * releaseResources clears. Its success handler keeps the OCR response in a field, and the submit
 * button later reads that field to build the verification request for the presenter. A waiting
 * dialog covers both the upload and the submission; the presenter answers through
 * realNameVerifyResponse or reponseError.
 */
package com.raldera.bwsc.profile.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.IdCardOcrRequest;
import com.raldera.bwsc.bean.IdCardOcrResponse;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.databinding.ActivityRealNameAuthBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.oss.MyOSSClient;
import com.raldera.bwsc.profile.presenter.RealNameAuthPresenter;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import lombok.NonNull;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter> {

    private static final Logger log = LoggerFactory.getLogger(RealNameAuthActivity.class);

    /**
     * Holds the upload and OCR subscription so releaseResources can dispose it and its callbacks
     * stop touching the views.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    private ActivityRealNameAuthBinding binding;

    private WaitingDialog waitingDialog;

    /**
     * Read once in initData and used only for the final verification call; the upload chain reads
     * the token from SharedUtil again on each request.
     */
    private String accessToken;

    /**
     * Null until an OCR call succeeds, and set back to null on any failure in the chain; onClick
     * will not submit while it is null.
     */
    private IdCardOcrResponse ocrResponse;

    @Override
    public View createContentView() {
        binding = ActivityRealNameAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.realNameTop.tvOneTitle.setText("实名认证");
        binding.realNameTop.oneTitleReturn.setOnClickListener(this);
        binding.rlNameBtn.setOnClickListener(this);
        accessToken = SharedUtil.getAccessToken();

        // After a pick, the result handler disables this container, so a second upload cannot
        // start while one is still running.
        binding.idCardContainer.setOnClickListener(v -> selectPhoto(this));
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
                        // Single-selection mode, so the first element is the only choice; its path
                        // may be a content URI rather than a file path.
                        final String origin = result.get(0).getPath();
                        log.info("user selected {}", origin);

                        // resolve "content://media/" paths to a real file path
                        final String real = HelperUtils.getRealPathFromUri(context, Uri.parse(origin));
                        // Falls back to the picker's own path when no real path can be resolved.
                        // The returned WebP path is then digested and uploaded, and it is also the
                        // key used to look up entries in the server's maps.
                        final String path = CompressUtils.compressToWebp((!TextUtils.isEmpty(real) ? real : origin));
                        log.info("converted to webp at {}", path);

                        // Converts a 20 dp corner radius to pixels; the second argument is the
                        // margin.
                        final RoundedCornersTransformation transformation = new RoundedCornersTransformation((int) dp2px(20), 0);
                        Glide.with(context)
                                .load(path)
                                .transform(transformation)
                                .into(binding.idCard);


                        // 隐藏验证帮助文字
                        // 设为不可再选择
                        binding.idCardContainer.setEnabled(false);
                        binding.uploadIdCardTip.setVisibility(View.INVISIBLE);

                        // The dialog is shown before the upload starts, and every exit from
                        // uploadIdCard ends in dialogCancel.
                        dialogShow();
                        uploadIdCard(path);
                    }

                    @Override
                    public void onCancel()
                    {
                        // no operation
                    }
                });
    }

    private void uploadIdCard(@NonNull String filepath) {
        final String digest;
        try {
            // This Base64 MD5 goes both into the pre-upload request and into the storage upload.
            // If it cannot be computed, no chain is started, so picking is re-enabled and the
            // dialog is closed right here.
            digest = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);
            resetIdCardContainer();
            dialogCancel();
            return;
        }

        final ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);

        // Describes the single file by its local path and digest under the "idCardPhoto" category;
        // the response maps that same local path to a URL or a storage key.
        disposable.add(api.ossPreUpload(
                SharedUtil.getAccessToken(),
                "idCardPhoto",
                Collections.singletonList(new OssPreUploadFileBean(filepath, digest))
        ).flatMap(bean -> {
            // 物理存在直接返回
            if(bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                // The URL is looked up by local path; requireNonNull turns a missing entry into an
                // error that reaches the error handler.
                return Observable.just(Objects.requireNonNull(bean.getUrls().get(filepath)));
            }
            else {
                // Otherwise the file is uploaded synchronously to object storage, using the
                // endpoint, temporary credentials, bucket, key and callback from the pre-upload
                // response.
                return Observable.just(MyOSSClient.getInstance())
                    .map(client -> {
                        // Runs on every attempt, so each retry configures the client with the same
                        // credentials from this response.
                        client.initConfig(this, bean.getEndpoint(), bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken());

                        final String uploadResult = client.putFileSyncRequest(
                                bean.getBucket(),
                                bean.getKeys().get(filepath),
                                filepath,
                                bean.getCallbackUrl(),
                                bean.getCallbackBody(),
                                digest
                        );

                        // A null result and a reply without a "url" field both become errors,
                        // which retry(3) then catches.
                        if(uploadResult == null) {
                            throw new RuntimeException("上传文件失败: 服务器无响应");
                        }

                        final JSONObject uploadResponse = new JSONObject(uploadResult);
                        // The upload returns a JSON string, and its "url" field becomes the file
                        // URL passed on to OCR.
                        return uploadResponse.getString("url");
                    })
                    .retry(3);
            }

        }).flatMapSingle(fileUrl -> {
            // idCardOcr returns a Single, which is why flatMapSingle is used here; the request
            // carries only the stored file's URL.
            final IdCardOcrRequest request = new IdCardOcrRequest();
            request.setUrl(fileUrl);

            return api.idCardOcr(SharedUtil.getAccessToken(), request);

        }).map(resp -> {
            // Server failures and photos not recognized as the portrait side are turned into
            // exceptions, so both reach the one error handler with a message to show.
            if(!resp.isSuccess()) {
                throw new RuntimeException(resp.getMessage());
            }

            final IdCardOcrResponse data = resp.getData();
            // getIsIdCard is a Boolean, so a null value also counts as not recognized.
            if(data == null || data.getIsIdCard() == null || !data.getIsIdCard()) {
                throw new RuntimeException("未识别到身份证人像面, 请更换照片或联系在线客服");
            }

            return data;

        }).observeOn(AndroidSchedulers.mainThread()).subscribe(data-> {
            // Runs on the main thread because of observeOn; the stored response is what a later
            // submit sends.
            ocrResponse = data;
            binding.nameInput.setText(data.getName());
            binding.numberInput.setText(data.getId());
            binding.idCard.setEnabled(true);

            dialogCancel();
        }, error -> {
            // Clearing the field stops a stale result from being submitted, and re-enabling the
            // container lets the user choose another photo.
            ocrResponse = null;
            resetIdCardContainer();
            log.error("upload files failed", error);

            Toast.makeText(RealNameAuthActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();

            binding.idCard.setEnabled(true);
            dialogCancel();
        }));

    }

    /**
     * Undoes the disable done in the picker callback.
     */
    private void resetIdCardContainer()
    {
        // 重设身份证上传按钮为可再选择
        binding.idCardContainer.setEnabled(true);
    }


    @Override
    public RealNameAuthPresenter createPresenter() {

        return new RealNameAuthPresenter();
    }

    @Override
    public void releaseResources() {
        // Disposes any upload still in flight, then closes the dialog only if it is showing.
        disposable.clear();
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String msg) {
        // Receives errors from the presenter, such as a failed verification, and closes the dialog
        // that onClick opened.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    public void dialogShow() {
        // Each call builds a new dialog and replaces the field, so dialogCancel can only dismiss
        // the most recent one.
        waitingDialog = new WaitingDialog(mContext);
        // Cannot be dismissed by touching outside or by back, so the user has to wait for the
        // request to finish.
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
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_name_btn) {
            // Submitting needs a successful OCR. The body takes the name, number and URL from the
            // stored OCR response, not from the input fields.
            if(ocrResponse != null) {
                dialogShow();
                final RealNameVerifyBody  body = new RealNameVerifyBody(
                        ocrResponse.getName(),
                        ocrResponse.getId(),
                        ocrResponse.getUrl()
                );
                mPresenter.realNameVerify(accessToken, body);
            }
            else {
                Toast.makeText(mContext, "请先上传身份证人像面", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Presenter callback after a successful submission; it closes the dialog, shows a long toast
     * and ends the screen.
     */
    public void realNameVerifyResponse(RealNameVerifyBean realNameVerifyBean) {
        dialogCancel();
        Toast.makeText(mContext, "提交成功, 请耐心等待审核结果", Toast.LENGTH_LONG).show();
        finish();
    }
}
