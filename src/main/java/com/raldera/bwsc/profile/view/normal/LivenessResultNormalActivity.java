/*
 * Shows the outcome of a face liveness check. It reads two local photo paths from the launching
 * intent and uploads each one, either through a link the pre-upload response already carries or
 * through an OSS client it builds, and then sends both links together for comparison. Both uploads
 * start in onCreate without waiting for each other. Each success stores its link in the shared
 * uploaded map under its usage, and whichever arrives second starts the comparison. Every
 * subscription goes into one CompositeDisposable, which is released in onDestroy.
 */
package com.raldera.bwsc.profile.view.normal;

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
import com.raldera.bwsc.databinding.ActivityLivenessResultNormalBinding;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.SharedUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LivenessResultNormalActivity extends AppCompatActivity {
    private ActivityLivenessResultNormalBinding binding;
    private final static Logger log = LoggerFactory.getLogger(LivenessResultNormalActivity.class);
    /**
     * The two usage strings are sent as the usage argument of ossPreUpload and are also the keys
     * of uploaded, so onAllFilesUploaded reads the links back by the same constants.
     */
    private static final String UPLOAD_SELECTED_PHOTO = "certificationPhoto";
    private static final String UPLOAD_CAPTURED_PHOTO = "collectImage";
    /**
     * Written only in subscribe callbacks that run after observeOn(mainThread), so it has a single
     * writer thread; a size of 2 means both usages have a link.
     */
    private final Map<String, String> uploaded = new HashMap<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    private static final String KEY_SELECTED = "selected";
    private static final String KEY_CAPTURED = "captured";

    /**
     * 开启
     *
     * @param activity 页面
     * @param selected 选择的照片地址
     * @param captured 拍摄的照片地址
     */
    public static void start(Activity activity, String selected, String captured, int requestCode) {
        // The caller gets RESULT_OK only when the comparison succeeds; otherwise the activity's
        // default result stays in place.
        Intent intent = new Intent(activity, LivenessResultNormalActivity.class);
        intent.putExtra(KEY_SELECTED, selected);
        intent.putExtra(KEY_CAPTURED, captured);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLivenessResultNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvOneTitle.setText("真人认证");
        // The back icon and the bottom button share this listener, so even after the button is
        // relabelled for a retry, pressing it just closes the screen with whatever result was set.
        View.OnClickListener backToOrigin = view -> finish();
        binding.titleBar.icBack.setOnClickListener(backToOrigin);
        binding.button.setOnClickListener(backToOrigin);
        binding.status.setText("正在验证, 请稍候");

        Intent intent = getIntent();
        String selected = intent.getStringExtra(KEY_SELECTED);
        String captured = intent.getStringExtra(KEY_CAPTURED);
        log.info("found selected {}", selected);
        log.info("found captured {}", captured);

        // A missing or empty path shows the failure state and returns before any network call, so
        // nothing is added to disposable.
        if (selected == null || selected.isEmpty() || captured == null || captured.isEmpty()) {
            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
            binding.status.setText("验证失败");
            binding.message.setText("请重新选择照片并进行活体检测");
            return;
        }

        binding.message.setText("正在上传文件");
        // Completion order is not fixed, so either of these two calls may be the one that fills
        // uploaded to size 2.
        disposable.add(fetchUploadCredential(UPLOAD_SELECTED_PHOTO, selected));
        disposable.add(fetchUploadCredential(UPLOAD_CAPTURED_PHOTO, captured));
    }

    /**
     * The MD5 is computed first and sent with the path in a one-item pre-upload request. If the
     * response's urls map is non-empty, the link for this path is taken from it; otherwise the
     * file is uploaded with the key the response gives for this path.
     */
    private Disposable fetchUploadCredential(String usage, String filepath) {
        String fileMd5;

        try {
            // Runs synchronously on the calling thread, which is the main thread during onCreate,
            // before any request is built.
            fileMd5 = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);
            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
            binding.status.setText("验证失败");
            binding.message.setText("上传文件失败: 文件 MD5 计算失败");
            binding.button.setText("再来一次");
            binding.button.setVisibility(View.VISIBLE);
            // Returns an already-finished subscription so onCreate can still add it; uploaded
            // never reaches 2, so the comparison never starts.
            return Observable.empty().subscribe();
        }

        return IHttpClient.getInstance().getApi(ProfileApi.class)
                .ossPreUpload(
                        SharedUtil.getAccessToken(),
                        usage,
                        Collections.singletonList(new OssPreUploadFileBean(
                                filepath,
                                fileMd5,
                                true
                        ))
                ).flatMap(response -> {
                    if (response.getUrls() != null && !response.getUrls().isEmpty()) {
                        // A path missing from urls makes requireNonNull throw inside flatMap,
                        // which sends the throwable to the error consumer below.
                        return Observable.just(Objects.requireNonNull(response.getUrls().get(filepath)));
                    } else {
                        // Observable.just evaluates createOSS once, when this lambda runs;
                        // retry(3) resubscribes up to three more times, repeating only the upload
                        // in map with the same client.
                        return Observable.just(UploadFileUtil.createOSS(response, SharedUtil.getUserId(),false))
                                        .map(oss -> {
                                            String key = response.getKeys().get(filepath);
                                            String link = UploadFileUtil.uploadFile(oss, new File(filepath), fileMd5, key, response);
                                            log.error("上传地址："+link);
                                            return link;
                                        }).retry(3);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        link -> {
                            uploaded.put(usage, link);
                            if (uploaded.size() == 2) {
                                onAllFilesUploaded();
                            }
                        },
                        error -> {
                            log.error("upload files failed", error);
                            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
                            binding.status.setText("验证失败");
                            binding.message.setText(error.getMessage());
                            binding.button.setText("再来一次");
                            binding.button.setVisibility(View.VISIBLE);
                        }
                );
    }

    /**
     * Called once both links exist; it builds one request from the two stored links.
     */
    private void onAllFilesUploaded() {
        binding.message.setText("正在对比人像");
        LiveDetectionRequest request = new LiveDetectionRequest();
        request.setSelected(uploaded.get(UPLOAD_SELECTED_PHOTO));
        request.setCaptured(uploaded.get(UPLOAD_CAPTURED_PHOTO));

        disposable.add(
                IHttpClient.getInstance().getApi(ProfileApi.class)
                        .liveDetection(
                                SharedUtil.getAccessToken(),
                                request
                        ).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                                    if (response.isSuccess()) {
                                        binding.icon.setImageResource(R.mipmap.icon_liveness_detection_passed);
                                        binding.status.setText("验证成功");
                                        binding.message.setText("感谢您的信任与支持");
                                        binding.button.setText("返回");
                                        binding.button.setVisibility(View.VISIBLE);
                                        setResult(RESULT_OK);
                                    } else {
                                        // An exception thrown inside the success consumer is
                                        // routed by RxJava to the error consumer below, so a
                                        // rejected comparison shows response.getMessage() in the
                                        // failure state.
                                        throw new RuntimeException(response.getMessage());
                                    }
                                },
                                error -> {
                                    log.error("face compare failed", error);
                                    binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
                                    binding.status.setText("验证失败");
                                    binding.message.setText(error.getMessage());
                                    binding.button.setText("再来一次");
                                    binding.button.setVisibility(View.VISIBLE);
                                })
        );
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending uploads and requests, so their callbacks stop touching the
        // binding after the activity is destroyed.
        disposable.dispose();
        super.onDestroy();
    }
}
