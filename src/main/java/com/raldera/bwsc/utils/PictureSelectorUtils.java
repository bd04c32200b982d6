/*
 * Opens the PictureSelector library's gallery, the system gallery or the camera in fixed
 * configurations, and forwards each outcome to one stored ResultCallback. onResult passes the
 * library's LocalMedia list through unchanged, and onCancel calls onPicSelectorCancel. The
 * callback lives on the shared instance from the holder and is read when the result arrives, so
 * the one set last by any caller receives it. Set it through setResultCallback or setListener
 * before opening a picker. open, openCamera and openVideoSelector are shortcuts onto
 * chooseImageCrop, openCameraImage and chooseVideo.
 */
package com.raldera.bwsc.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/**
 * 图片选择工具
 */
public class PictureSelectorUtils {

    /**
     * 统一调佣接口
     */
    public static PictureSelectorUtils getInstance() {
        // Always returns the one instance, built on first use by the holder class.
        return PictureSelectorUtils.InstanceHolder.INSTANCE;
    }

    /**
     * The JVM runs this holder's initialiser once, on first access through getInstance.
     */
    private static final class InstanceHolder {
        private static final PictureSelectorUtils INSTANCE = new PictureSelectorUtils();
    }

    /**
     * Single slot shared by every picker method; each set call replaces it.
     */
    private ResultCallback mCallBack;

    public void setResultCallback(ResultCallback callback) {
        mCallBack = callback;
    }

    /**
     * Every picker method in this class reports through these two methods and nothing else.
     */
    public interface ResultCallback {
        void onPicSelectorResult(ArrayList<LocalMedia> result);

        void onPicSelectorCancel();
    }

    /** The same callback under its other name. */
    public interface PicSelectorListener extends ResultCallback {
    }

    /**
     * Same as setResultCallback; a PicSelectorListener can be passed here because it extends
     * ResultCallback.
     */
    public void setListener(ResultCallback callback) {
        setResultCallback(callback);
    }

    /**
     * Shortcut for a single cropped image from the gallery.
     */
    public void open(Activity activity) {
        chooseImageCrop(activity);
    }

    /**
     * The cast requires an Activity; any other Context throws ClassCastException before the camera
     * opens.
     */
    public void openCamera(Context context) {
        openCameraImage((Activity) context);
    }

    /**
     * Same cast as openCamera; it opens the one-argument chooseVideo with its 30-second recording
     * cap.
     */
    public void openVideoSelector(Context context) {
        chooseVideo((Activity) context);
    }

    /**
     * 选择1张图片
     *
     * @param activity
     */
    public void chooseImage(Activity activity,int maxSelectNum) {
        // Uses the system's gallery through openSystemGallery and forSystemResult instead of the
        // library's own grid, so no image engine is set.
        PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Passes the list as the library delivered it; mCallBack is read here, at
                        // result time, not when the picker opened.
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        // Backing out of the picker calls onPicSelectorCancel rather than
                        // delivering a list.
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /**
     * 多图片，可压缩
     *
     * @param activity
     */
    public void chooseImageCompress(Activity activity, int maxSelectNum) {
        // Multi-select is capped at maxSelectNum images, and the grid offers a camera entry. Each
        // result passes through ImageCompressEngine before reaching the callback.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())// 载入图片引擎
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    /**
     * 单张图片可裁剪
     *
     * @param activity
     */
    public void chooseImageCrop(Activity activity) {
        // Allows at most one image, which passes through ImageCropEngine before the result is
        // returned; the engine from GlideEngine loads the grid.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });

    }


    /**
     * 默认选择单个视频
     *
     * @param activity
     */
    public void chooseVideo(Activity activity) {
        // Video-only gallery without the camera tile; the selection count is left to the library's
        // setting, and recording is capped at 30 seconds.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setRecordVideoMaxSecond(30)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /**
     * 选择视频
     *
     * @param activity
     */
    public void chooseVideo(Activity activity, int maxVideo) {
        // Like the one-argument chooseVideo, but up to maxVideo videos may be picked.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(maxVideo)
                .setRecordVideoMaxSecond(30)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    /**
     * 全部类型
     *
     * @param activity
     */
    public void chooseMediaAll(Activity activity, int maxSelectNum) {
        // Images and videos mixed: up to maxSelectNum items in total, of which at most one may be a
        // video. Camera recordings stop at 30 seconds.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setRecordVideoMaxSecond(30)
                .setRecordVideoMaxSecond(30)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    /**
     * 默认选择视频但是可以打开拍摄
     *
     * @param activity
     */
    public void chooseVideoOpenCapture(Activity activity) {
        // Video gallery with a camera tile and no count, duration or recording limit set here.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    /**
     * 默认选择视频但是可以打开拍摄，并且可以设置时长
     * 单位为秒,如果设置60，那么单位为60秒
     *
     * @param activity
     */
    public void chooseVideoOpenCaptureTime(Activity activity, int time) {
        // Limits which videos can be picked by their length in seconds, so time 60 accepts clips
        // up to a minute; the recording length itself is not capped by this call.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setSelectMaxDurationSecond(time)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    public void openCameraImage(Activity activity) {
        // Goes straight to the camera for one photo, with no gallery step and no crop or compress
        // engine.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    public void openCameraImageCrop(Activity activity) {
        // Takes a camera photo and passes it through ImageCropEngine before the result is
        // returned.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    public void openCameraVideo(Activity activity, int time) {
        // time caps the recording in seconds, so 15 stops at fifteen seconds.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .setRecordVideoMaxSecond(time)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

}
