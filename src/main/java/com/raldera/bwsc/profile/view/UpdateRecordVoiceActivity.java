/*
 * Records a short voice signature, lets the user replay it, then uploads it and saves its link and
 * length on the profile. Holding the record button starts a MediaRecorder and a counter thread
 * that posts elapsed seconds to myHandler. Releasing the button keeps the take only if the count
 * has passed 4, and the counter ends the take by itself at 10. Playback builds a MediaPlayer, and
 * mHandler refreshes the time label from its position. Saving runs three steps in order:
 * ossPreUpload returns an object key per file path, UploadFileUtil uploads the file and returns a
 * url, and updateUserInfo stores that url with the duration in seconds.
 */
package com.raldera.bwsc.profile.view;

import android.Manifest;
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
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.VoiceSignTextBean;
import com.raldera.bwsc.databinding.ActivityUpdateRecordVoiceBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.FileUtil;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.presenter.UpdateRecordVoicePresenter;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateRecordVoiceActivity extends BaseActivity<UpdateRecordVoicePresenter> implements RequestPermissionDialog.OnClickListener{

    private ActivityUpdateRecordVoiceBinding binding;
    private String access_token;
    /**
     * Built only when PermissionX forwards the user to settings; the sure and cancel callbacks
     * dismiss it.
     */
    private RequestPermissionDialog permissionDialog;

    /**
     * Null between takes: stopRecord releases and clears it on both of its paths, and startRecord
     * clears it when setup fails, which the touch handler reads as a failed start.
     */
    private MediaRecorder mMediaRecorder;//音频录制

    //判断是否正在录制
    private boolean isRecording = false;
    /**
     * Null before the first take and an empty string after a discarded take or a retake; save
     * treats both as nothing recorded.
     */
    private String filePath;//文件的绝对路径
    private WaitingDialog waitingDialog;
    /**
     * Holds the uploaded file's url, set just before the profile update.
     */
    private String voiceOssStr;
    private MediaPlayer player;
    /**
     * True while playing; the play button toggles on it, and the completion message resets it.
     */
    private boolean isPlay;

    private static final Logger log = LoggerFactory.getLogger(UpdateRecordVoiceActivity.class);

    /**
     * Receives the counter posts from countTime; obj holds whole seconds, which are scaled to
     * milliseconds for HelperUtils.timeParse.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == TIME_COUNT) {
                int time = (int) msg.obj;
                binding.tvVoiceTime.setText(HelperUtils.timeParse(time * 1000));
            }
        }
    };

    /**
     * Drives the playback label: 200 refreshes it from the current position, 300 handles
     * completion, and 400 shows the position where the user stopped.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 200:
                    //显示当前播放时间
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    //播放中则继续刷新播放时间
                    if (player.isPlaying()) {
                        // Posted again with no delay while the player runs, so the label tracks
                        // the position; the chain ends once isPlaying turns false.
                        mHandler.sendEmptyMessage(200);
                    }
                    // The completion listener is set again on every 200 message, and each call
                    // replaces the previous listener, so only one 300 follows the end.
                    player.setOnCompletionListener(mediaPlayer -> {
                        //播放完毕后 发送消息给mhandle处理
                        mHandler.sendEmptyMessage(300);//提示已经播放完毕
                    });
                    break;
                case 300:
                    // On completion the label shows the full length and the icon goes back to
                    // start; clearing isPlay lets the next tap rebuild the player.
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getDuration()));
                    binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                    player.stop();
                    isPlay = false;
                    break;
                case 400:
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));
                    break;
            }
        }
    };


    /**
     * Seconds elapsed in the current take; the counter thread writes it and the touch handler
     * reads it on release.
     */
    private int timeCount;
    /**
     * Volatile, so the loop's identity check sees a newer thread; an older counter exits once
     * timeThread points elsewhere.
     */
    private volatile Thread timeThread;
    /**
     * Message code shared by countTime and myHandler.
     */
    private final int TIME_COUNT = 257;

    /**
     * Formats milliseconds as minutes and seconds, each padded to two digits; for 65 400 ms the
     * minute is 1 and the remainder of 5 400 rounds to 5 s, giving "01:05".
     */
    public static String timeParse(long duration) {
        String time = "" ;
        long minute = duration / 60000 ;
        long seconds = duration % 60000 ;
        long second = Math.round((float)seconds/1000) ;
        if( minute < 10 ){
            time += "0" ;
        }
        time += minute+":" ;
        if( second < 10 ){
            time += "0" ;
        }
        time += second ;
        return time ;
    }


    @Override
    public View createContentView() {
        binding = ActivityUpdateRecordVoiceBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.titleBtnReturn.setOnClickListener(this);
        binding.llVoiceChange.setOnClickListener(this);
        binding.ivVoiceAgain.setOnClickListener(this);
        binding.ivVoiceSave.setOnClickListener(this);
        binding.ivVoicePlay.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        touchListener();
        checkPermission();
        // The reading text is requested straight away, without waiting for the permission outcome.
        mPresenter.getVoiceSignText();
    }

    private void touchListener(){
        // Returning true consumes every event, so the view gets no click; the whole take is
        // handled on down and up.
        binding.ivVoiceRecord.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset before startRecord, so a failed start leaves 0, which the up branch
                    // treats as too short.
                    timeCount = 0;
                    startRecord();
                    // startRecord leaves the recorder null when setup throws; the take is then
                    // abandoned and isRecording stays false, so no counter thread runs.
                    if (mMediaRecorder == null) {
                        myToast("录音失败，请检查麦克风");
                        break;
                    }
                    isRecording = true;
                    // The counter runs off the UI thread because it sleeps a second between posts.
                    timeThread = new Thread(this::countTime);
                    timeThread.start(); //启动计时
                    binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_ongoing);
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecord();
                    isRecording = false;
                    // The counter posts 1 at press time and adds one each second, so it reads 5
                    // from about 4 s on; a release at 4.5 s keeps the take, and a release at 3.5 s
                    // (count 4) discards it.
                    if(timeCount > 4){
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.ivVoicePlay.setVisibility(View.VISIBLE);
                        binding.ivVoiceAgain.setVisibility(View.VISIBLE);
                        binding.ivVoiceSave.setVisibility(View.VISIBLE);
                    }else{
                        // Drops counter posts still queued, so they cannot overwrite the reset
                        // label.
                        myHandler.removeCallbacksAndMessages(null);
                        myToast("录制的语音必须大于4S!");
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                        filePath = "";
                        // A one-shot Timer: after 500 ms the label is reset on the UI thread, and
                        // the timer cancels itself, which ends its thread.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(() -> binding.tvVoiceTime.setText("点击按键开始朗读或自由发挥"));
                                timer.cancel();
                            }
                        },500);
                    }
                    break;
            }
            return true;
        });
    }

    @Override
    public UpdateRecordVoicePresenter createPresenter() {
        return new UpdateRecordVoicePresenter();
    }

    @Override
    public void releaseResources() {
        // The player is stopped if it is still playing, then released.
        myHandler.removeCallbacksAndMessages(null);
        mHandler.removeCallbacksAndMessages(null);
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        // The waiting dialog can still be up if the screen closes mid-upload, so it is dismissed
        // here.
        if (waitingDialog != null && waitingDialog.isShowing()){
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
        // Dismisses only when a save is in progress; other failures, such as fetching the sign
        // text, show just the toast.
        if (waitingDialog != null && waitingDialog.isShowing()){
            dialogCancel();
        }
    }

    private void myToast(String msg){
        ToastUtil.showShort(mContext,msg);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_return:
                finish();
                break;
            case R.id.ll_voice_change:
                mPresenter.getVoiceSignText();
                break;
            case R.id.iv_voice_again:
                // Restores the record-only layout; clearing filePath makes save refuse until a new
                // take exists.
                binding.ivVoiceRecord.setVisibility(View.VISIBLE);
                binding.ivVoicePlay.setVisibility(View.GONE);
                binding.ivVoiceAgain.setVisibility(View.GONE);
                binding.ivVoiceSave.setVisibility(View.GONE);
                binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                binding.tvVoiceTime.setText("点击按键开始朗读或自由发挥");
                filePath = "";
                break;
            case R.id.iv_voice_save:
                // isEmpty covers both the null path before the first take and the empty one after
                // a short or discarded take.
                if(TextUtils.isEmpty(filePath)){
                    myToast("内容不能为空");
                    return;
                }
                String md5 = null;
                try {
                    // The Base64 form of the file's MD5 is sent with the path for pre-upload; if
                    // reading the file fails, md5 stays null and the request still goes out.
                    md5 = BinaryUtil.calculateBase64Md5(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Shown non-cancelable before the request, then dismissed by the response, error
                // or upload callbacks.
                dialogShow();
                List<OssPreUploadFileBean> list = new ArrayList<>();
                list.add(new OssPreUploadFileBean(filePath,md5));
                // The path doubles as the key in the reply's keys map, which ossPreUploadResponse
                // reads back.
                mPresenter.ossPreUpload(access_token,"voice",list);
                break;
            case R.id.iv_voice_play:
                if(!isPlay){
                    binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_playing);
                    // A new player is built for every play. After stop() a MediaPlayer must be
                    // prepared again before start(), and play prepares a fresh one instead.
                    // Prepare errors are only printed, and the play state stays off.
                    if (player != null) {
                        player.release();
                    }
                    player = new MediaPlayer();
                    try {
                        player.setDataSource(filePath);
                        player.prepare();
                        player.start();
                        mHandler.sendEmptyMessage(200); //开始刷新播放时间
                        isPlay = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                    }
                }else{
                    // Stops the player rather than pausing it; message 400 then shows the position
                    // at the stop, and the next tap rebuilds the player from the start.
                    binding.ivVoicePlay.setImageResource(R.mipmap.page_record_voice_start);
                    player.stop();
                    mHandler.sendEmptyMessage(400);
                    isPlay = false;
                }
                break;
        }
    }

    public void voiceSignTextResponse(VoiceSignTextBean bean){
        // A null reply leaves the current text in place.
        if(bean!=null){
            binding.tvVoiceContent.setText(bean.getVoiceSignaturesText());
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission(){
        // Asks for microphone and storage access. If PermissionX reports that a reason should be
        // explained, the screen closes; if a denial must be handled in system settings, the
        // settings dialog is shown. The final result callback does nothing.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> finish())
                .onForwardToSettings((scope, deniedList) -> initPermissionDialog())
                .request((allGranted, grantedList, deniedList) -> {

                });
    }

    public void initPermissionDialog(){
        permissionDialog = new RequestPermissionDialog(mContext,"录音权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        // Touching outside cancels only the dialog and leaves the screen open, while the back key
        // closes the screen.
        permissionDialog.setCanceledOnTouchOutside(true);
        permissionDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if(keyCode == KeyEvent.KEYCODE_BACK){
                finish();
                // Returning true consumes the key, so the dialog's own back handling does not run.
                return true;
            }
            return false;
        });
    }

    public void permissionDialogCancel(){
        permissionDialog.dismiss();
    }

    public void dialogShow(){
        // A new dialog is built on each save, and the field keeps the latest one for dialogCancel.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel(){
        // waitingDialog stays null until dialogShow has run, so callers rely on a save having
        // shown it.
        waitingDialog.dismiss();
    }

    public void startRecord() {
        // Deletes the previous take's file before starting another, then deletes any leftover file
        // at the path FileUtil supplies.
        if(filePath != null){
            File file = new File(filePath);
            file.delete();
        }
        File soundFile = FileUtil.getRecordFile();
        if (soundFile.exists()) {
            soundFile.delete();
        }
        filePath = soundFile.getAbsolutePath();
        log.error( "-------filePath------------"+filePath);
        // Reuses an existing recorder if one is present. The setters run in the order
        // MediaRecorder requires: source, format, encoder, output file, then prepare and start.
        if(mMediaRecorder == null){
            mMediaRecorder = new MediaRecorder();
        }
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//从麦克风源进行录音
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//设置输出格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);//设置编码格式
            mMediaRecorder.setOutputFile(filePath);
            mMediaRecorder.prepare();//准备录音
            mMediaRecorder.start();//开始录音
        } catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            // On failure the recorder is released and nulled, so the caller can detect it.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    /**
     * Called from the touch up event on the UI thread and from countTime at 10 s on the counter
     * thread. stop throws a RuntimeException when too little was recorded, and the catch still
     * releases. When the recorder is already null, the NullPointerException is caught the same
     * way, so a second stop after the 10 s cut-off does nothing.
     */
    public void stopRecord() {
        try{
            mMediaRecorder.stop();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }catch (RuntimeException runtimeException){
            log.error("-----失败----—");
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                mMediaRecorder = null;
            }
        }
    }

    /**
     * Runs on timeThread. Count n is posted at the start of second n, and for a take longer than
     * 4 ticks one more message after the loop reposts the final count.
     */
    private void countTime(){
        // Exits when the take ends or a newer counter thread replaces this one.
        while (isRecording && timeThread == Thread.currentThread()){
            timeCount++;
            Message message = Message.obtain();
            message.what = TIME_COUNT;
            message.obj = timeCount;
            myHandler.sendMessage(message);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            log.error("------timeCount--------"+timeCount);
            // Count 10 is reached at about 10 s. The counter then ends the take itself: it stops
            // the recorder, clears isRecording so the loop exits, and shows the playback controls.
            // A later finger release finds the recorder gone and, since 10 > 4, shows the same
            // controls again.
            if(timeCount>=10){
                stopRecord();
                isRecording = false;
                runOnUiThread(() -> {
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

    /**
     * 弹窗中的确定按钮
     */
    @Override
    public void onPermissionSure() {
        // Opens the app's settings page, then dismisses the dialog and closes the screen.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
        finish();
    }

    /**
     * 弹窗中的取消按钮
     */
    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
        finish();
    }

    public void updateUserInfoResponse(BaseResponseBean responseBean){
        // The last step of the save chain: the dialog shown at save is dismissed, and the screen
        // closes.
        dialogCancel();
        myToast("设置成功");
        finish();
    }

    public void ossPreUploadResponse(OssPreUploadResultBean resultBean){
        Map<String, String> keys = resultBean.getKeys();
        // An empty keys map means no object key was issued, so the dialog is closed with no
        // message.
        if(!keys.isEmpty()){
            // Looked up by the same absolute path that was sent in the pre-upload list.
            String objectKey = keys.get(filePath);
            UploadFileUtil.updateImage(filePath,objectKey,resultBean, new UploadFileUtil.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String response) {

                    // The upload reply is parsed as JSON into a map, and only its "url" entry is
                    // used.
                    Map<String,String > data = new Gson().fromJson(response,new HashMap<>().getClass());
                    String url = data.get("url");
                    if(!TextUtils.isEmpty(url)){
                        voiceOssStr = url;
                        log.error("-------url----------"+url);
                        try {
                            // A local player, separate from the playback field, reads the
                            // recording's length and is released before the request.
                            MediaPlayer player = new MediaPlayer();
                            player.setDataSource(filePath);
                            player.prepare();
                            // getDuration is in milliseconds and is divided as an int, so 7 800 ms
                            // gives 7, and the round has no fractional part left to act on.
                            int duration = Math.round(player.getDuration() / 1000);
                            player.release();
                            mPresenter.updateUserInfo(access_token,"voiceSignatures",voiceOssStr,duration);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // UI work from these callbacks is posted with runOnUiThread.
                            runOnUiThread(() -> dialogCancel());
                        }
                    }else{
                        runOnUiThread(() -> dialogCancel());
                    }
                }

                @Override
                public void putFailureResponse() {
                    // An upload failure shows a toast and ends the wait; the recording stays, so
                    // save can be tried again.
                    runOnUiThread(() -> {
                        myToast("语音上传失败！");
                        dialogCancel();
                    });
                }
            });
        }else{
            dialogCancel();
        }
    }
}
