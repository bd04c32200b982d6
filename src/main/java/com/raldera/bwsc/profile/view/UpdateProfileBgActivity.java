/*
 * Picks one photo and asks the server for an upload slot for it. When the server returns an object
 * key, the photo is put to OSS; the screen then reports the URL the server gave for that path. The
 * steps run upload, then UploadFileUtil.updateImage, then save, and each starts only after the
 * previous one succeeds. A failed step shows a toast and goes no further. Both requests go through
 * presenter.addDisposable with a BaseObserver.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.databinding.ActivityUpdateProfileBgBinding;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The background photo of the own profile card: shows it, and replaces it with a picked photo
 * (pre-upload, OSS upload, then the server keeps its URL).
 */
public class UpdateProfileBgActivity extends BaseActivity<EmptyPresenter> {

    private ActivityUpdateProfileBgBinding binding;

    /**
     * The URL travels as the "bg" extra, which initData reads to show the current background.
     */
    public static void startActivity(Activity activity, String bgUrl) {
        activity.startActivity(new Intent(activity, UpdateProfileBgActivity.class).putExtra("bg", bgUrl));
    }

    @Override
    public View createContentView() {
        binding = ActivityUpdateProfileBgBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initData() {
        // Uses the head placeholder both while loading and on error. A missing extra passes null.
        UploadFileUtil.glideImage(this, getIntent().getStringExtra("bg"), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivProBg);
        binding.turnProBg.setOnClickListener(this);
        binding.updateProBgBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view and the update button get this listener, so anything but back starts
        // picking a photo.
        if (v.getId() == R.id.turn_pro_bg) {
            finish();
            return;
        }
        // The callback is set on the shared selector before chooseImage so that the result comes
        // back to this screen. A cancel or an empty result does nothing.
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) upload(result.get(0).getRealPath());
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
        PictureSelectorUtils.getInstance().chooseImage(this, 1);
    }

    private void upload(String path) {
        // If the MD5 cannot be computed, the exception is only printed and the request goes out
        // with a null md5.
        String md5 = null;
        try {
            md5 = BinaryUtil.calculateBase64Md5(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
        // The reply holds maps keyed by the same local path, which is why path is used to look up
        // both the URL and the object key.
        presenter.addDisposable(api.ossPreUpload(SharedUtil.getAccessToken(), "backgroundPhoto",
                Collections.singletonList(new OssPreUploadFileBean(path, md5))), new BaseObserver<OssPreUploadResultBean>() {
            @Override
            public void onSuccess(OssPreUploadResultBean bean) {
                String url = bean.getUrls() == null ? null : bean.getUrls().get(path);
                // No object key means nothing is put to OSS, so the URL is saved at once. url may
                // be null when the reply has no urls map.
                if (bean.getKeys() == null || bean.getKeys().isEmpty()) {
                    save(url);
                    return;
                }
                UploadFileUtil.updateImage(path, bean.getKeys().get(path), bean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String response) {
                        // runOnUiThread moves save and the toast onto the main thread, where they
                        // touch views and start the next request.
                        runOnUiThread(() -> save(url));
                    }

                    @Override
                    public void putFailureResponse() {
                        runOnUiThread(() -> ToastUtil.show(context, "图片上传失败！"));
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(context, msg);
            }
        });
    }

    private void save(String url) {
        // The view keeps the old photo until this request succeeds; only then is the new URL
        // loaded into it.
        presenter.addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).updateBackgroundPhoto(SharedUtil.getAccessToken(), url),
                new BaseObserver<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean bean) {
                        UploadFileUtil.glideImage(context, url, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivProBg);
                    }

                    @Override
                    public void onError(String msg) {
                        ToastUtil.show(context, msg);
                    }
                });
    }

    @Override
    public void releaseResources() {
    }
}
