/*
 * Shows the outcome of a face liveness check for two local photos: one chosen by the user and one
 * freshly captured. onCreate reads both file paths from the launch intent and starts one upload
 * chain per photo. Each chain computes the file's MD5 and asks the profile API for upload
 * credentials. It then either reuses a url the server already returns or puts the file to OSS
 * itself. Each finished url goes into the uploaded map, and only when both are there does
 * onAllFilesUploaded ask the server to compare the two images. Every request is held in one
 * CompositeDisposable that is cleared on destroy.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.LiveDetectionRequest;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.databinding.ActivityLivenessResultBinding;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.oss.MyOSSClient;
import com.raldera.bwsc.utils.SharedUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LivenessResultActivity extends AppCompatActivity {

    /**
     * Intent extra keys for the two file paths; start writes them and onCreate reads them back, so
     * both sides must use these same constants.
     */
    private static final String KEY_CAPTURED = "captured";
    private static final String KEY_SELECTED = "selected";

    private static final Logger log = LoggerFactory.getLogger(LivenessResultActivity.class);
    /**
     * Usage values sent with the pre-upload request; they also key the uploaded map, so the two
     * must differ or its size could never reach two.
     */
    private static final String UPLOAD_SELECTED_PHOTO = "certificationPhoto";
    private static final String UPLOAD_CAPTURED_PHOTO = "collectImage";

    /**
     * Url per usage, filled on the main thread as each upload ends; its size reaching 2 is the
     * signal that both photos are uploaded.
     */
    private final Map<String, String> uploaded = new HashMap<>();

    private final CompositeDisposable disposable = new CompositeDisposable();
    private ActivityLivenessResultBinding binding;

    /**
     * Launches the screen for a result: the caller gets RESULT_OK under requestCode only when the
     * comparison succeeds, and Android's default cancelled result otherwise.
     */
    public static void start(Activity caller, String selected, String captured, int requestCode) {
        Intent intent = new Intent(caller, LivenessResultActivity.class);
        intent.putExtra(KEY_SELECTED, selected);
        intent.putExtra(KEY_CAPTURED, captured);
        caller.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLivenessResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvOneTitle.setText("真人认证");

        // The back arrow and the bottom button share one listener, so whatever label the button
        // shows, including the retry text, tapping it just closes the screen.
        View.OnClickListener onClickListener = v -> finish();
        binding.titleBar.oneTitleReturn.setOnClickListener(onClickListener);
        binding.button.setOnClickListener(onClickListener);

        binding.status.setText("正在验证, 请稍候");
        Intent intent = getIntent();
        String selected = intent.getStringExtra(KEY_SELECTED);
        String captured = intent.getStringExtra(KEY_CAPTURED);
        log.info("found selected {}", selected);
        log.info("found captured {}", captured);

        // A missing or empty path on either side stops here with the failure state and starts no
        // request at all.
        if (selected == null || selected.isEmpty() || captured == null || captured.isEmpty()) {
            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
            binding.status.setText("验证失败");
            binding.message.setText("请重新选择照片并进行活体检测");
            return;
        }

        binding.message.setText("正在上传文件");

        // Both uploads run independently and either may finish first; the comparison waits on the
        // map's size rather than on their order.
        disposable.add(fetchUploadCredential(UPLOAD_SELECTED_PHOTO, selected));
        disposable.add(fetchUploadCredential(UPLOAD_CAPTURED_PHOTO, captured));
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending requests keeps their callbacks from touching the views after the
        // activity is gone.
        disposable.clear();
        super.onDestroy();
    }

    /**
     * Returns the subscription for one file's upload chain; usage both labels the pre-upload
     * request and names the slot in uploaded where the resulting url lands.
     */
    private Disposable fetchUploadCredential(String usage, String filepath) {
        String md5;
        try {
            // The Base64 MD5 of the file's contents is sent with the pre-upload request and again
            // with the put, so both calls describe the same bytes.
            md5 = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);
            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
            binding.status.setText("验证失败");
            binding.message.setText("上传文件失败: 文件 MD5 计算失败");
            binding.button.setText("再来一次");
            binding.button.setVisibility(View.VISIBLE);
            // An MD5 failure shows the failure state. This file never reaches uploaded, so no
            // comparison is started.
            return Observable.empty().subscribe();
        }

        return IHttpClient.getInstance().getApi(ProfileApi.class)
                .ossPreUpload(
                        SharedUtil.getAccessToken(),
                        usage,
                        Collections.singletonList(new OssPreUploadFileBean(filepath, md5))
                ).flatMap(result -> {
                    // The server already has this file: reuse its url
                    if (result.getUrls() != null && !result.getUrls().isEmpty()) {
                        // Takes the url stored for this exact path; if the map holds urls but none
                        // for filepath, requireNonNull throws and the chain ends in the error
                        // handler below.
                        return Observable.just(Objects.requireNonNull(result.getUrls().get(filepath)));
                    }
                    return Observable.just(MyOSSClient.getInstance())
                            .map(ossClient -> {
                                // Configures the shared client with the temporary credentials from
                                // the pre-upload reply before the synchronous put. The put uses
                                // the bucket, this path's object key, the callback settings and
                                // the MD5.
                                ossClient.initConfig(this, result.getEndpoint(), result.getAccessKeyId(), result.getAccessKeySecret(), result.getSecurityToken());
                                String response = ossClient.putFileSyncRequest(result.getBucket(), result.getKeys().get(filepath), filepath, result.getCallbackUrl(), result.getCallbackBody(), md5);
                                if (response == null) throw new RuntimeException("上传文件失败: 服务器无响应");
                                // The put response is JSON, and its url field becomes this file's
                                // url.
                                return new JSONObject(response).getString("url");
                            })
                            .retry(3);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    uploaded.put(usage, url);
                    // Only the second successful upload triggers the comparison; after a failure
                    // the map stays below two and nothing further is sent.
                    if (uploaded.size() == 2) {
                        onAllFilesUploaded();
                    }
                }, e -> {
                    log.error("upload files failed", e);

                    binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
                    binding.status.setText("验证失败");
                    binding.message.setText(e.getMessage());
                    binding.button.setText("再来一次");
                    binding.button.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Sends both stored urls to the comparison endpoint and turns its reply into the passed or
     * failed state.
     */
    private void onAllFilesUploaded() {
        binding.message.setText("正在对比人像");

        LiveDetectionRequest request = new LiveDetectionRequest();
        request.setSelected(uploaded.get(UPLOAD_SELECTED_PHOTO));
        request.setCaptured(uploaded.get(UPLOAD_CAPTURED_PHOTO));
        disposable.add(
                IHttpClient.getInstance().getApi(ProfileApi.class).liveDetection(
                        SharedUtil.getAccessToken(),
                        request
                ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            // A reply whose success is false or null is thrown here; RxJava passes
                            // an exception from the success callback on to the error callback, so
                            // the server's message ends up in the failure view.
                            if (!Boolean.TRUE.equals(result.getSuccess())) {
                                throw new RuntimeException(result.getMessage());
                            }
                            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_passed);
                            binding.status.setText("验证成功");
                            binding.message.setText("感谢您的信任与支持");
                            binding.button.setText("返回");
                            binding.button.setVisibility(View.VISIBLE);
                            // This is the only place RESULT_OK is set for the activity that called
                            // start.
                            setResult(RESULT_OK);
                        }, e -> {
                            log.error("face compare failed", e);

                            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
                            binding.status.setText("验证失败");
                            binding.message.setText(e.getMessage());
                            binding.button.setText("再来一次");
                            binding.button.setVisibility(View.VISIBLE);
                        }));
    }
}
