/*
 * Records a short voice signature from the microphone while the record button is held, lets the
 * user replay it, and uploads it to set the profile's voice signature. Holding the button starts a
 * MediaRecorder into a fresh file and a worker thread that counts seconds into timeCount and posts
 * them to myHandler for display. Releasing stops both and keeps the take only if the count passed
 * 4, and the worker stops the take itself at 10. Playback reuses one MediaPlayer, driven by
 * mHandler messages 200, 300 and 400. Saving runs in order: ossPreUpload returns storage keys,
 * UploadFileUtil puts the file and yields its URL, then updateUserInfo stores that URL with the
 * take's length in seconds and the screen closes.
 */
package com.raldera.bwsc.profile.view.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.VoiceSignTextBean;
import com.raldera.bwsc.databinding.ActivityUpdateRecordVoiceNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.FileUtil;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.presenter.normal.UpdateRecordVoiceNormalPresenter;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UpdateRecordVoiceNormalActivity extends BaseNormalActivity<UpdateRecordVoiceNormalPresenter> implements RequestPermissionDialog.OnClickListener {
    private ActivityUpdateRecordVoiceNormalBinding binding;
    private RequestPermissionDialog permissionDialog;
    private WaitingDialog waitingDialog;
    private MediaRecorder mMediaRecorder;//录音
    /**
     * Seconds counted by the countTime worker for the current take; it is written on that thread
     * and read on the UI thread when the button is released.
     */
    private int timeCount;//录音计时
    /**
     * Message code that the worker and myHandler share for a one-second tick, which carries the
     * count in obj.
     */
    private final int TIME_COUNT = 0x101;
    /**
     * filePath names the current take's file, or is empty once a take is discarded, and the save
     * button then rejects it; voiceOssStr holds the URL the upload returns.
     */
    private String access_token, filePath, voiceOssStr;
    /**
     * isRecording keeps the countTime loop running; isPlay and isPreparing track the play button,
     * so a tap during prepareAsync is ignored and a tap while playing stops playback.
     */
    private boolean isRecording, isPlay, isPreparing;
    private MediaPlayer player;
    /**
     * Worker running countTime for the current take; a new press stops and joins the old one
     * first.
     */
    private Thread timeThread;

    //时间装换
    public static String timeParse(long duration) {
        String time = "";
        long minute = duration / 60000;
        long seconds = Math.round(duration % 60000 / 1000f);
        if (minute < 10) {
            time += "0";
        }
        time += minute + ":";
        if (seconds < 10) {
            time += "0";
        }
        time += seconds;
        return time;
    }

    @Override
    public View createContentView() {
        binding = ActivityUpdateRecordVoiceNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updateTagTop.titleBtnTitle.setText("语音签名");
        binding.updateTagTop.titleBtnReturn.setOnClickListener(this);
        binding.updateTagTop.titleBtnComplete.setVisibility(View.GONE);

        binding.llVoiceChange.setOnClickListener(this);
        binding.ivVoiceAgain.setOnClickListener(this);
        binding.ivVoiceSave.setOnClickListener(this);
        binding.ivVoicePlay.setOnClickListener(this);

        // Read once here and passed to ossPreUpload and updateUserInfo when saving.
        access_token = SharedUtil.getAccessToken();
        touchListener();
        checkPermission();
        // Asks for the text to read aloud; the presenter answers through voiceSignTextResponse,
        // and the change-text button repeats the request.
        mPresenter.getVoiceSignText();
    }

    private void touchListener() {
        // Press starts a take and release ends it. Returning true consumes the press, which is
        // what lets this view receive the matching ACTION_UP.
        binding.ivVoiceRecord.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // All three permissions are checked again on each press, whatever came of
                    // checkPermission at start.
                    if (HelperUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO) &&
                            HelperUtils.hasPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                            HelperUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // A counter from the previous take may still be running. Clearing
                        // isRecording ends its loop and join waits for it, so no old thread keeps
                        // incrementing timeCount after the reset below.
                        if (timeThread != null) {
                            isRecording = false;
                            timeThread.interrupt();
                            try {
                                timeThread.join();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        timeCount = 0;
                        startRecord();
                        // startRecord sets mMediaRecorder to null when setup fails. The press then
                        // ends here without a counter, and the later release takes the too-short
                        // branch because timeCount stays 0.
                        if (mMediaRecorder == null) {
                            myToast("录音失败，请检查麦克风");
                            break;
                        }
                        isRecording = true;
                        timeThread = new Thread(this::countTime);
                        timeThread.start();
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_ongoing);
                    } else {
                        myToast("请先打开录音权限和存储权限");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // This also runs after the worker has already stopped the take at 10 seconds;
                    // stopRecord then finds no recorder and does nothing.
                    stopRecord();
                    isRecording = false;
                    // The worker adds 1 at once and then 1 per second, so the count reaches 5
                    // about 4 seconds into the hold. Releasing at 3.5 seconds leaves 4, and the
                    // take is discarded.
                    if (timeCount > 4) {
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.ivVoicePlay.setVisibility(View.VISIBLE);
                        binding.ivVoiceAgain.setVisibility(View.VISIBLE);
                        binding.ivVoiceSave.setVisibility(View.VISIBLE);
                    } else {
                        // Drops tick messages still queued, so a stale count does not replace the
                        // hint set below.
                        myHandler.removeMessages(TIME_COUNT);
                        myHandler.removeCallbacksAndMessages(null);
                        myToast("录制的语音必须大于4S!");
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                        filePath = "";
                        // The Timer task runs on its own thread, so the text reset is posted with
                        // runOnUiThread; the timer cancels itself after its single run, 500 ms
                        // after release.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> binding.tvVoiceTime.setText("点击按键开始朗读或自由发挥"));
                                timer.cancel();
                            }
                        }, 500);
                    }
                    break;
                default:
                    break;

            }
            return true;
        });
    }

    @Override
    public UpdateRecordVoiceNormalPresenter createPresenter() {
        return new UpdateRecordVoiceNormalPresenter();
    }

    @Override
    public void releaseResources() {
        // Both handlers are cleared here, and the player is released whether or not it is
        // playing.
        myHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        // Closes an upload's waiting dialog if the screen goes away while it is still shown.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
        // Closing the waiting dialog leaves the screen usable for another save attempt.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.title_btn_return) {
            finish();
        } else if (id == R.id.ll_voice_change) {
            mPresenter.getVoiceSignText();
        } else if (id == R.id.iv_voice_again) {
            // Re-record restores the record button and clears filePath; the player stays until the
            // next startRecord releases it.
            binding.ivVoiceRecord.setVisibility(View.VISIBLE);
            binding.ivVoicePlay.setVisibility(View.GONE);
            binding.ivVoiceAgain.setVisibility(View.GONE);
            binding.ivVoiceSave.setVisibility(View.GONE);
            binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
            binding.tvVoiceTime.setText("点击按键开始朗读或自由发挥");
            filePath = "";
        } else if (id == R.id.iv_voice_save) {
            if (TextUtils.isEmpty(filePath)) {
                myToast("内容不能为空");
                return;
            }

            // The Base64 MD5 of the file goes with the path to the pre-upload call. If reading
            // fails, the value stays null and the request is still sent.
            String md5 = null;
            try {
                md5 = BinaryUtil.calculateBase64Md5(filePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This dialog cannot be cancelled. It stays up until updateUserInfoResponse,
            // reponseError or a failure path in ossPreUploadResponse closes it.
            dialogShow();
            List<OssPreUploadFileBean> photoList = new ArrayList<>();
            photoList.add(new OssPreUploadFileBean(filePath, md5));
            // The reply arrives in ossPreUploadResponse, which looks up the storage key by this
            // same filePath string.
            mPresenter.ossPreUpload(access_token, "voice", photoList);
        } else if (id == R.id.iv_voice_play) {
            // Taps are ignored while the player is preparing, so a second prepareAsync is not
            // issued while one is pending.
            if (isPreparing) {
                return;
            }
            if (!isPlay) {
                binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_playing);
                // The first play creates the player on the current file; startRecord releases it
                // for each new take, so a new take gets a new player.
                if (player == null) {
                    player = new MediaPlayer();
                    try {
                        player.setDataSource(filePath);
                        player.prepareAsync();
                        isPreparing = true;
                        player.setOnPreparedListener(mediaPlayer -> {
                            isPreparing = false;
                            player.start();
                            mHandler.sendEmptyMessage(200);
                            isPlay = true;
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // After stop(), whether from this button or from completion message 300, the
                    // player must be prepared again before it can start, so it is reused with
                    // another prepareAsync.
                    player.prepareAsync();
                    isPreparing = true;
                    player.setOnPreparedListener(mediaPlayer -> {
                        isPreparing = false;
                        player.start();
                        mHandler.sendEmptyMessage(200);
                        isPlay = true;
                    });
                }
            } else {
                binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                // Stopping keeps the player for reuse; message 400 shows where playback stopped.
                player.stop();
                mHandler.sendEmptyMessage(400);
                isPlay = false;
            }
        }
    }


    public void voiceSignTextResponse(VoiceSignTextBean voiceSignTextBean) {
        if (voiceSignTextBean != null) {
            binding.tvVoiceContent.setText(voiceSignTextBean.getVoiceSignaturesText());
        }
    }

    private void checkPermission() {
        // Requests microphone and storage access at screen start. If the library reports a reason
        // to explain, the screen closes; if a denial must be changed in settings,
        // initPermissionDialog asks the user to go there. The final callback does nothing because
        // each record press checks permissions itself.
        PermissionX.init(this).permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList, beforeRequest) -> finish())
                .onForwardToSettings((scope, deniedList) -> initPermissionDialog())
                .request((allGranted, grantedList, deniedList) -> {
                });
    }

    //设置权限强制对话框
    public void initPermissionDialog() {
        // Back, cancel and confirm all close this screen, and confirm first opens the app's
        // settings page; only an outside touch dismisses the dialog alone.
        permissionDialog = new RequestPermissionDialog(mContext, "录音权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });

    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    /**
     * 进度提示框
     */
    public void dialogShow() {
        // A new dialog is built on each call. Touch and back cannot dismiss it, so the user waits
        // for the save to finish or fail.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);// 不可取消
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    // 隐藏等待提示框
    public void dialogCancel() {
        // Requires that dialogShow ran first; the upload callbacks call this without a null check.
        waitingDialog.dismiss();
    }


    /**
     * 开始录制
     */
    public void startRecord() {
        // A player kept from the last take holds that take's file open and would replay it.
        if (player != null) {
            player.release();
            player = null;
            isPlay = false;
            isPreparing = false;
            binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
        }
        // Deletes the previous take's file before a new one is started.
        if (filePath != null) {
            File file = new File(filePath);
            file.delete();
        }
        File soundFile = FileUtil.getRecordFile();
        if (soundFile.exists()) {
            soundFile.delete();
        }
        filePath = soundFile.getAbsolutePath();
        log.error("-------filePath------------" + filePath);
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        try {
            /** 相关参数解释
             * setAudioSource  音频来源
             * setOutputFormat 保存文件格式
             * setAudioEncoder 设置所录制的声音的编码格式
             * setOutputFile 设置输出文件的路径
             * */
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs source, format, encoder and output file set in this order before
            // prepare. A wrong order throws IllegalStateException, and on any failure the catch
            // below releases the recorder.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // A released, null recorder is the signal the touch handler checks right after calling
            // startRecord.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * 停止录制
     */
    public void stopRecord() {
        // stop() can throw a RuntimeException, for example on a very short press before any audio
        // was captured; it is logged instead. This runs from both the UI thread and the worker,
        // and once the recorder is cleared a second call does nothing.
        try {
            if (mMediaRecorder != null) {
                mMediaRecorder.stop();
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        } catch (RuntimeException e) {
            log.error("-----失败----—" + e.getMessage());
        }


    }

    /**
     * Updates the playback time from messages sent by onClick: 200 shows the current position, 300
     * handles the end of playback and 400 a manual stop.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    //开始计时
                    if (player != null) {
                        binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                        if (player.isPlaying()) {
                            // While playing, 200 reposts itself with no delay, so the position
                            // refreshes each time the queue reaches it.
                            sendEmptyMessage(200);
                        }
                        /* 若播放结束则直接通知结束即可 */
                        player.setOnCompletionListener(mediaPlayer -> sendEmptyMessage(300));
                    }
                    break;
                case 300:
                    //计时停止
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getDuration()));
                    binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                    player.stop();
                    isPlay = false;
                    break;
                case 400:
                    //停止计时
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    break;
            }
        }
    };

    /**
     * Runs on a worker thread, ticking once per second while isRecording is true. The final
     * message after the loop makes the display show the last count of a kept take, and is not sent
     * for a discarded one, whose hint it would overwrite.
     */
    private void countTime() {
        while (isRecording) {
            timeCount++;
            Message message = Message.obtain();
            message.what = TIME_COUNT;
            // The count is boxed into obj, so myHandler shows this tick's value and not the field
            // as it later changes.
            message.obj = timeCount;
            myHandler.sendMessage(message);
            try {
                // An interrupt from a new press only cuts this sleep short; the loop then ends
                // because that press has already cleared isRecording.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            log.error("------timeCount--------" + timeCount);
            // The check comes after the sleep. The count reaches 10 about 9 seconds in, and the
            // take stops about a second later without waiting for release.
            if (timeCount >= 10) {
                stopRecord();
                isRecording = false;
                // Views may only be changed on the UI thread, so the controls for a kept take are
                // shown through runOnUiThread.
                this.runOnUiThread(() -> {
                    binding.ivVoiceRecord.setVisibility(View.GONE);
                    binding.ivVoicePlay.setVisibility(View.VISIBLE);
                    binding.ivVoiceAgain.setVisibility(View.VISIBLE);
                    binding.ivVoiceSave.setVisibility(View.VISIBLE);
                    myToast("录制的语音已经达到上限时长!");
                });

            }
        }
        if (timeCount > 4) {
            Message message = Message.obtain();
            message.what = TIME_COUNT;
            message.obj = timeCount;
            myHandler.sendMessage(message);
        }
    }


    //在主线程里面处理消息并更新UI界面
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TIME_COUNT:
                    int timeCount = (int) msg.obj;
                    // The worker counts seconds, and multiplying by 1000 gives the milliseconds
                    // that HelperUtils.timeParse is given elsewhere, so 7 becomes 7000.
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(timeCount * 1000));
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public void onPermissionSure() {
        // Opens the app's settings page so the user can grant the permissions, then closes this
        // screen.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
        finish();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
        finish();
    }

    public void updateUserInfoResponse(BaseResponseBean baseResponseBean) {
        // Last step of a save: the update call succeeded, so the waiting dialog closes and the
        // screen finishes.
        dialogCancel();
        myToast("设置成功");
        finish();
    }

    public void ossPreUploadResponse(OssPreUploadResultBean ossPreUploadResultBean) {
        // The keys map each local path sent in ossPreUpload to its storage key. A null or empty
        // map closes the dialog without a message.
        Map<String, String> keysMap = ossPreUploadResultBean.getKeys();
        if (keysMap != null && !keysMap.isEmpty()) {
            String ossKey = keysMap.get(filePath);
            UploadFileUtil.updateImage(filePath, ossKey, ossPreUploadResultBean, new UploadFileUtil.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String jsonUrl) {
                    Gson gson = new Gson();
                    // The put callback returns JSON whose "url" field is the stored file's
                    // address; an empty one counts as a failed upload.
                    Map<String, String> mapList = gson.fromJson(jsonUrl, new HashMap<String, String>().getClass());
                    String url = mapList.get("url");
                    if (!TextUtils.isEmpty(url)) {
                        voiceOssStr = url;
                        log.error("-------url----------" + voiceOssStr);
                        try {
                            // A temporary player is prepared synchronously only to read the take's
                            // length, then released.
                            MediaPlayer mediaPlayer = new MediaPlayer();
                            mediaPlayer.setDataSource(filePath);
                            mediaPlayer.prepare();
                            // getDuration gives milliseconds, and integer division drops the
                            // fraction before Math.round sees it, so 7,800 ms is sent as 7
                            // seconds.
                            int duration = Math.round(mediaPlayer.getDuration() / 1000);
                            mediaPlayer.release();
                            // Stores the URL and the length under voiceSignatures;
                            // updateUserInfoResponse or reponseError follows.
                            mPresenter.updateUserInfo(access_token, "voiceSignatures", voiceOssStr, duration);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The failure paths here post their toast and dialog close to the UI
                            // thread and leave the screen open for another save.
                            runOnUiThread(() -> {
                                myToast("语音上传失败！");
                                dialogCancel();
                            });
                        }
                    } else {
                        runOnUiThread(() -> {
                            myToast("语音上传失败！");
                            dialogCancel();
                        });
                    }
                }

                @Override
                public void putFailureResponse() {
                    runOnUiThread(() -> {
                        myToast("语音上传失败！");
                        dialogCancel();
                    });
                }
            });
        } else {
            dialogCancel();
        }
    }
}
