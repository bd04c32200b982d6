/*
 * Lets the user edit a greeting made of text, an optional picture and an optional voice clip, and
 * submit only the parts that changed. The current greeting is fetched through the presenter and
 * shown by onGreetingText, which locks the screen while any part is pending review. A voice clip
 * is recorded while the record button is held: MediaRecorder writes a file, a counter thread posts
 * one tick per second to myHandler, and release keeps or discards the file. Saving a clip or
 * picking a picture sends a pre-upload request; ossPreUploadResponse then uploads the file and
 * stores the returned url in voiceOssStr or imageOssStr, which the complete button compares with
 * the loaded greeting.
 */
package com.raldera.bwsc.profile.view.update;

import android.Manifest;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.MyGreetingText;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.databinding.ActivityUpdateSettingHiNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.FileData;
import com.raldera.bwsc.oss.FileUtil;
import com.raldera.bwsc.oss.OssFile;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.presenter.normal.SettingHiWordPresenter;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateSettingHiNormalActivity extends BaseNormalActivity<SettingHiWordPresenter> implements RequestPermissionDialog.OnClickListener{
    private final static Logger log = LoggerFactory.getLogger(UpdateSettingHiNormalActivity.class);
    private ActivityUpdateSettingHiNormalBinding binding;

    /**
     * The greeting as loaded, kept so the complete button can compare against it; it stays null
     * when nothing was loaded, and every field then counts as originally empty.
     */
    MyGreetingText orginGreeting;

    /**
     * A new dialog is made on each dialogShow call, and dialogCancel dismisses whichever one was
     * made last.
     */
    private WaitingDialog waitingDialog;

    //录音
    private MediaRecorder mMediaRecorder;
    /**
     * Made lazily by the play button, reused after stop, and released by startRecord and
     * releaseResources.
     */
    private MediaPlayer player;
    /**
     * Holds the path of the local recording, or the stored audio value after onGreetingText; it is
     * set to "" by retake and by a recording that is too short, which makes save reject.
     */
    private String filePath;
    /**
     * Whole seconds, measured from the local file only after the audio upload succeeds, and sent
     * together with voiceOssStr.
     */
    private int audioDuration;
    /**
     * isPreparing is true while an encrypted source prepares asynchronously, and the play button
     * ignores taps until the prepared listener clears it.
     */
    private boolean isPlay, isPreparing;

    /**
     * Message code for recording ticks, kept apart from the playback codes 200, 300 and 400
     * handled by myHandler.
     */
    private final int TIME_COUNT = 0x101;
    private Thread timeThread;
    /**
     * Seconds counted by the counter thread for the current press; it is reset on each press,
     * checked against 2 on release and capped at 10.
     */
    private int timeCount;
    /**
     * Written by both the UI thread and the counter thread, and read as the counter loop's
     * condition.
     */
    private boolean isRecording;
    /**
     * True while a kept recording has not been uploaded; the complete button refuses to submit in
     * that state. Retake and a finished upload clear it.
     */
    private boolean hasRecord = false;

    /**
     * Urls returned by the upload response; an empty or null value means no new file, so that
     * field is left out of the submission.
     */
    private String imageOssStr;
    private String voiceOssStr;

    private RequestPermissionDialog permissionDialog;

    /**
     * Path of the WebP copy of the picked picture, used both as the upload source and as the key
     * looked up in the pre-upload result.
     */
    private String compressStr;
    @Override
    public View createContentView() {
        binding = ActivityUpdateSettingHiNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The voice and photo sections, and the permission request for them, appear only when
        // showVoiceHi allows it; otherwise only the text can be edited.
        if(DefaultSelectedUtils.showVoiceHi(this)){
            binding.linVoice.setVisibility(View.VISIBLE);
            binding.linPhoto.setVisibility(View.VISIBLE);

            checkPermission();
        }else{
            binding.linVoice.setVisibility(View.GONE);
            binding.linPhoto.setVisibility(View.GONE);
        }

        binding.updateNicknameTop.titleBtnTitle.setText("设置打招呼语");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);

        binding.ivVoiceRecord.setOnTouchListener(onTouchListener);
        binding.ivVoicePlay.setOnClickListener(this);
        binding.ivVoiceAgain.setOnClickListener(this);
        binding.imgPhoto.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
        binding.ivVoiceSave.setOnClickListener(this);

        // The reply arrives through onGreetingText, which fills the fields and decides whether
        // editing is allowed.
        mPresenter.fetchMyGreetingText();

    }

    @Override
    public SettingHiWordPresenter createPresenter() {
        return new SettingHiWordPresenter();
    }

    @Override
    public void releaseResources() {
        // Pending messages are removed and the field is nulled so queued playback ticks cannot
        // touch the released player; the counter thread copies myHandler into a local and checks
        // for null before each post.
        myHandler.removeCallbacksAndMessages(null);
        myHandler = null;
        if(player != null){
            if(player.isPlaying()){
                player.stop();
            }
            player.release();
            player = null;
        }
        if(mMediaRecorder != null){
            // Clearing the flag also ends the counter thread's loop.
            isRecording = false;
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    @Override
    public void reponseError(String msg) {
        // Re-enables the complete button that submission disables, so the user can try again.
        binding.updateNicknameTop.titleBtnComplete.setEnabled(true);
    }

    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_btn_complete:
                // A recording that was kept but not uploaded has no url yet, so submitting would
                // drop it.
                if(hasRecord && TextUtils.isEmpty(voiceOssStr)){
                    myToast("请先保存录音");
                    return;
                }

                // While the button is disabled, further taps start no second request; reponseError
                // re-enables it.
                binding.updateNicknameTop.titleBtnComplete.setEnabled(false);
                String content = binding.etUpdateSettingHiInput.getText().toString().trim();
                MyGreetingText myGreetingText = new MyGreetingText();
                String originalContent="";
                String originalImage="";
                String originalAudio="";
                if(orginGreeting!=null){
                    originalContent=orginGreeting.getContent();
                    originalImage=orginGreeting.getImage();
                    originalAudio=orginGreeting.getAudio();
                }
                // Text is sent when the original was empty or when the trimmed input differs.
                // Example: original "hi" and input " hi " trim to the same "hi", so content stays
                // unset.
                if(TextUtils.isEmpty(originalContent)){//原来为空上传才有效
                    myGreetingText.setContent(content);
                }else{//原文与当前值不等
                    if(!content.equals(originalContent)){
                        myGreetingText.setContent(content);
                    }
                }

                // The picture is sent only if a non-empty url exists that differs from the
                // original, so an empty imageOssStr leaves the image field unset.
                if(TextUtils.isEmpty(originalImage)){
                    if(!TextUtils.isEmpty(imageOssStr)){
                        myGreetingText.setImage(imageOssStr);
                    }
                }else{
                    if(!TextUtils.isEmpty(imageOssStr)&&!imageOssStr.equals(originalImage)){
                        myGreetingText.setImage(imageOssStr);
                    }
                }

                // Audio and its duration are always sent together, under the same rule as the
                // picture.
                if(TextUtils.isEmpty(originalAudio)){//原本无语音
                    if(!TextUtils.isEmpty(voiceOssStr)){//当前有语音  提交
                        myGreetingText.setAudio(voiceOssStr);
                        myGreetingText.setAudioDuration(audioDuration);
                    }
                }else{
                    if(!TextUtils.isEmpty(voiceOssStr)&&!voiceOssStr.equals(originalAudio)){//当前不为空且不等于原始不为空,则提交
                        myGreetingText.setAudio(voiceOssStr);
                        myGreetingText.setAudioDuration(audioDuration);
                    }
                }
                // Fields not set above keep whatever MyGreetingText holds by default.
                mPresenter.putGreetingText(myGreetingText);

                break;

            case R.id.title_btn_return:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.iv_voice_save:
                // filePath is empty after a retake or after a press that was too short.
                if(TextUtils.isEmpty(filePath)){
                    myToast("内容不能为空");
                    return;
                }

                String md5 = null;
                try {
                    // The Base64 MD5 of the file goes with the path in the pre-upload request; if
                    // reading fails, md5 stays null and the request is still sent.
                    md5 = BinaryUtil.calculateBase64Md5(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The waiting dialog stays up until ossPreUploadResponse or the upload callbacks
                // dismiss it.
                dialogShow();

                List<OssPreUploadFileBean> ossPreUploadFileBeanList = new ArrayList<>();
                ossPreUploadFileBeanList.add(new OssPreUploadFileBean(filePath,md5));

                // The usage tag "greetingAudio" comes back to ossPreUploadResponse, where it
                // selects filePath as the file and voiceOssStr as the target.
                mPresenter.ossPreUpload(SharedUtil.getAccessToken(),"greetingAudio",ossPreUploadFileBeanList);
                break;
                case R.id.iv_voice_play:
                    // Taps are ignored while an asynchronous prepare is still running.
                    if(isPreparing){
                        return;
                    }
                    if(!isPlay){
                        binding.ivVoicePlay.setImageResource(R.mipmap.ic_bofang_voice);
                        if(player == null){
                            player =  new MediaPlayer();
                            try {
                                // Paths containing ".encrypted" are resolved through
                                // UploadFileUtil.startInternal, which hands back a source
                                // asynchronously. The player can be released before that happens,
                                // so both the source and the player are checked.
                                if(filePath.contains(".encrypted")) {
                                    isPreparing = true;
                                    UploadFileUtil.startInternal(filePath,
                                            FileData.getUserId(OssFile.getObjectByUri(filePath)),
                                            source -> {
                                                if (source != null && player != null) {
                                                    player.setDataSource(source);
                                                    player.prepareAsync();
                                                    player.setOnPreparedListener(mp -> {
                                                        //缓冲完成
                                                        isPreparing = false;
                                                        player.start();
                                                        // Message 200 starts the loop in myHandler that
                                                        // keeps the shown position current while playing.
                                                        myHandler.sendEmptyMessage(200);
                                                        isPlay = true;

                                                    });
                                                }
                                            });
                                }
                                else {
                                    player.setDataSource(filePath);
                                    player.prepare();
                                    player.setOnPreparedListener(mp -> {
                                        //缓冲完成
                                        player.start();
                                        myHandler.sendEmptyMessage(200);
                                        isPlay = true;

                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else{
                            // A stopped MediaPlayer has to be prepared again before start, so a
                            // reused player repeats the prepare step that suits its source.
                            if(filePath.contains(".encrypted")){
                                player.prepareAsync();
                                isPreparing = true;
                            }
                            else {
                                try {
                                    player.prepare();
                                } catch (IOException e) {
                                    // The IOException is rethrown unchecked, so a failed prepare
                                    // ends the click handler with an exception.
                                    throw new RuntimeException(e);
                                }
                            }
                            player.setOnPreparedListener(mp -> {
                                isPreparing = false;
                                player.start();
                                myHandler.sendEmptyMessage(200);
                                isPlay = true;
                            });

                        }
                    }else{
                        // Message 400 shows the position at which playback stopped.
                        binding.ivVoicePlay.setImageResource(R.mipmap.ic_play_stop);
                        player.stop();
                        myHandler.sendEmptyMessage(400);

                        isPlay = false;
                    }

                    break;
                case R.id.iv_voice_again:
                    // Puts the screen back into the record state and clears every trace of the
                    // clip, so neither save nor complete uses it.
                    binding.ivVoiceRecord.setVisibility(View.VISIBLE);
                    binding.linPlay.setVisibility(View.GONE);
                    binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                    binding.tvVoiceTime.setText("长按按键开始录制");
                    filePath = "";
                    voiceOssStr = "";
                    audioDuration = 0;
                    hasRecord = false;
                    break;

                case R.id.img_photo://上传打招呼照片
                    postUserImageFromLocal();
                    break;
                case R.id.img_close://移除打招呼照片
                    // Restores the placeholder and clears both the url and the compressed path, so
                    // complete sends no new picture.
                    binding.imgPhoto.setImageResource(R.mipmap.ic_tianjia3);
                    binding.imgClose.setVisibility(View.GONE);
                    imageOssStr = "";
                    compressStr = "";

                    break;
            default:
                break;
        }
    }

    public void dialogShow(){
        // The dialog cannot be cancelled by the back key or by an outside tap, so the user waits
        // until the upload step dismisses it.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }
    public void dialogCancel(){
        waitingDialog.dismiss();
    }



    public void onGreetingTextSuccess() {
        // The input is disabled, a confirmation toast is shown, and the screen closes.
        binding.etUpdateSettingHiInput.setEnabled(false);
        Toast.makeText(mContext, "设置成功.等待审核中", Toast.LENGTH_SHORT).show();
        finish();
    }
    @SuppressLint("SetTextI18n")
    public void onGreetingTextWaitingForReview() {
        // Review lock: every control that could change the greeting is hidden or disabled, and the
        // complete button is both invisible and disabled.
        binding.updateNicknameTop.titleBtnComplete.setVisibility(View.INVISIBLE);
        binding.ivVoiceAgain.setVisibility(View.INVISIBLE);
        binding.ivVoiceSave.setVisibility(View.INVISIBLE);
        binding.imgClose.setVisibility(View.GONE);
        binding.tvVoiceTime.setEnabled(false);
        binding.imgPhoto.setEnabled(false);
        binding.ivVoiceRecord.setEnabled(false);


        binding.updateNicknameTop.titleBtnComplete.setEnabled(false);
        binding.etUpdateSettingHiInput.setEnabled(false);
        Toast.makeText(mContext, "您的自定义招呼语正在审核中, 请耐心等待.", Toast.LENGTH_SHORT).show();
    }

    public void onGreetingText(MyGreetingText myGreetingText) {
        // Stored even when null, so the comparison at submit time still works.
        orginGreeting = myGreetingText;

        if (myGreetingText == null) {
            binding.etUpdateSettingHiInput.requestFocus();
            return;
        }
        // The picture and the audio below are filled in only when present; nothing is cleared for
        // absent parts.
        binding.etUpdateSettingHiInput.setText(myGreetingText.getContent());
        //回显图片
        if(!TextUtils.isEmpty(myGreetingText.getImage())){
            RequestOptions mRequestOpation=new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(12));
            UploadFileUtil.glideImage(this,myGreetingText.getImage(), R.mipmap.ic_load_photo_fial, R.mipmap.ic_load_photo_fial,binding.imgPhoto,mRequestOpation);
            binding.imgClose.setVisibility(View.VISIBLE);
        }
        //回显录音
        if(!TextUtils.isEmpty(myGreetingText.getAudio())){
            // The stored audio value becomes the play source, so the ".encrypted" check on the
            // play button applies to it.
            filePath = myGreetingText.getAudio();
            binding.ivVoiceRecord.setVisibility(View.GONE);
            binding.linPlay.setVisibility(View.VISIBLE);
        }


        // If any one of the three parts is pending, the whole screen is locked, including the
        // parts that are not pending.
        if(myGreetingText.getStatus() == MyGreetingText.Status.pending
        ||myGreetingText.getAudioStatus() == MyGreetingText.Status.pending
        ||myGreetingText.getImageStatus() == MyGreetingText.Status.pending
                ){
            onGreetingTextWaitingForReview();
        }else{
            // The button is re-enabled here because the lock above is the only other path from
            // this point.
            binding.updateNicknameTop.titleBtnComplete.setEnabled(true);
            if (myGreetingText.getStatus() == MyGreetingText.Status.rejected) {
                //审核未通过提示
                Toast.makeText(mContext, "您的自定义招呼语审核未通过, 请修改后重新提交.", Toast.LENGTH_SHORT).show();
                // For rejected text, the cursor moves to the end of the content and the soft
                // keyboard is requested, so the user can edit at once.
                binding.etUpdateSettingHiInput.setSelection(myGreetingText.getContent().length());
                binding.etUpdateSettingHiInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
                imm.showSoftInput(binding.etUpdateSettingHiInput, InputMethodManager.SHOW_IMPLICIT);

            }

            if(DefaultSelectedUtils.showVoiceHi(this)){
                // A rejected picture is only reported; the preview loaded above stays.
                if (myGreetingText.getImageStatus() == MyGreetingText.Status.rejected) {
                    //审核未通过提示
                    Toast.makeText(mContext, "您的自定义打招呼图片审核未通过, 请修改后重新提交.", Toast.LENGTH_SHORT).show();

                }
                // A rejected clip hides the player and shows the record button, while filePath
                // still holds the stored audio value.
                if (myGreetingText.getAudioStatus() == MyGreetingText.Status.rejected) {
                    //审核未通过提示
                    binding.linPlay.setVisibility(View.GONE);
                    binding.ivVoiceRecord.setVisibility(View.VISIBLE);
                    Toast.makeText(mContext, "您的自定义打招呼语音审核未通过, 请修改后重新提交.", Toast.LENGTH_SHORT).show();

                }
            }

        }
    }



    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity, which
     * is where UI updates are made. Codes: 200 updates the playing position, 300 handles
     * completion, 400 shows the stopped position, and TIME_COUNT shows recording seconds.
     */
    Handler myHandler =new Handler() {

        @SuppressLint("SetTextI18n")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 200:
                    if(player != null){
                        binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));


                        if(player.isPlaying()){
                            // Posted again without delay, so the position refreshes as often as
                            // the queue allows for as long as the player reports playing.
                            sendEmptyMessage(200);
                        }

                        // The completion listener is set again on each tick; it posts 300 to reset
                        // the controls.
                        player.setOnCompletionListener(mp -> sendEmptyMessage(300));

                    }
                    break;
                case 300:
                    // The full duration is shown at the end, so the label reads the clip length
                    // rather than a partial position.
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getDuration()));
                    binding.ivVoicePlay.setImageResource(R.mipmap.ic_play_stop);
                    player.stop();
                    isPlay = false;
                    break;
                case 400:
                    binding.tvVoiceTime.setText(HelperUtils.timeParse(player.getCurrentPosition()));

                    break;
                case TIME_COUNT:
                    int time = (int)msg.obj;
                    // A final tick of 2 or less after recording ends means the press was too short,
                    // so the prompt is shown instead of a time.
                    if(time <= 2 && !isRecording){
                        binding.tvVoiceTime.setText("长按按键开始录制");
                    }else{
                        // Ticks are seconds while timeParse takes milliseconds, so a tick of 7
                        // becomes 7000.
                        binding.tvVoiceTime.setText(HelperUtils.timeParse(time * 1000));
                    }

                    break;
            }
        }
    };


    public void startRecord() {
        // A new recording replaces the file being played, so the player is released and the play
        // controls reset first.
        if (player != null) {
            player.release();
            player = null;
            isPlay = false;
            isPreparing = false;
            binding.ivVoicePlay.setImageResource(R.mipmap.ic_play_stop);
        }
        // Deletes the previous clip's file; when filePath is not a local file, delete just returns
        // false.
        if (filePath != null) {
            // 先删除之前编辑的音频文件
            File f = new File(filePath);
            f.delete();
        }
        // 保存录音
        File recordDir = FileUtil.getRecordFile();
        // An existing file at the target path is removed so the recorder starts a fresh file.
        if (recordDir.exists()){
            recordDir.delete();
        }
        filePath =recordDir.getAbsolutePath();
        log.error("-------filePath------------" + filePath);
        if (mMediaRecorder == null) {
            mMediaRecorder = new MediaRecorder();
        }
        // MediaRecorder needs this order: source, format, encoder, output, prepare, start. On
        // failure the recorder is released and set to null, and onTouch checks for that null to
        // report the failure.
        try {
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//  从哪里录制声音
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//录制的声音的保存格式
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);//录制声音编码格式
            mMediaRecorder.setOutputFile(filePath);// 设置输出到哪个文件
            mMediaRecorder.prepare(); // 准备录音
            mMediaRecorder.start();  // 开始录音

        }catch (IllegalStateException | IOException e) {
            e.printStackTrace();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void stopRecord() {
        try {
            // Stopping throws if no valid audio was captured, and it also fails if the recorder
            // was already released after the cap of ten; both reach the catch, since
            // NullPointerException is a RuntimeException.
            mMediaRecorder.stop();  // 停止录音
            mMediaRecorder.release();
            mMediaRecorder = null;
        }catch (RuntimeException e) {
            log.error("-----失败----—");
        }

    }

    /**
     * Formats milliseconds as mm:ss with the seconds rounded. Example: 65400 gives minute 1, and
     * 5400 / 1000f = 5.4 rounds to 5, so the result is "01:05".
     */
    public static String timeParse(long duration) {
        long minute = duration / 60000;
        long seconds = Math.round(duration % 60000/ 1000f);
        String ms = "";
        if (minute < 10) ms += "0";
        ms += minute+":";

        if (seconds < 10) ms += "0";
        ms += seconds;
        return ms;
    }

    private void myToast(String word) {
        ToastUtil.showShort(mContext,word);
    }


    private void postUserImageFromLocal(){
        // Opens the picker for a single picture; the choice arrives in the callback registered
        // next.
        PictureSelectorUtils.getInstance().chooseImageCompress(this, 1);
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                // An empty result does nothing, so no dialog is shown.
                if(result.size()>0) {
                    dialogShow();

                    List<OssPreUploadFileBean> ossPreUploadFileBeanList = new ArrayList<>();
                    String path = result.get(0).getPath();

                    // A content URI is resolved to a file path when possible; otherwise the
                    // picker's path is kept as it is.
                    String pathStr = HelperUtils.getRealPathFromUri(getBaseContext(), Uri.parse(path));

                    if (!TextUtils.isEmpty(pathStr)) {
                        path=pathStr;
                    }
                    RequestOptions mRequestOpation=new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(12));
                    // The preview appears at once, before the upload is known to have succeeded.
                    UploadFileUtil.glideImage(UpdateSettingHiNormalActivity.this,path, R.mipmap.ic_load_photo_fial, R.mipmap.ic_load_photo_fial,binding.imgPhoto,mRequestOpation);
                    // The compressed WebP file, not the original, is hashed and uploaded, and its
                    // path is the key that ossPreUploadResponse looks up.
                    compressStr = CompressUtils.compressToWebp(path);
                    String md5 = null;
                    try {
                        md5 = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    ossPreUploadFileBeanList.add(new OssPreUploadFileBean(compressStr,md5));

                    mPresenter.ossPreUpload(SharedUtil.getAccessToken(),"greetingImage",ossPreUploadFileBeanList);
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // All three permissions are checked on each press, because recording and
                    // writing the file need them even if they were refused earlier.
                    if(!HelperUtils.hasPermission(UpdateSettingHiNormalActivity.this,Manifest.permission.RECORD_AUDIO) ||
                    !HelperUtils.hasPermission(UpdateSettingHiNormalActivity.this,Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    !HelperUtils.hasPermission(UpdateSettingHiNormalActivity.this,Manifest.permission.WRITE_EXTERNAL_STORAGE) ){
                        myToast("请先打开录音权限和存储权限");
                        return true;
                    }
                    // Reset before the recorder and the counter thread start, so the release check
                    // sees only this press.
                    timeCount = 0;
                    startRecord();
                    // startRecord sets the recorder to null when prepare or start fails, which is
                    // how the failure is detected here.
                    if (mMediaRecorder == null) {
                        myToast("录音失败，请检查麦克风");
                        return true;
                    }
                    isRecording = true;
                    // Each press starts its own counter thread; an older thread stops because its
                    // loop also requires being the current timeThread.
                    timeThread = new Thread(this::countTime);
                    timeThread.start();

                    binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_ongoing);
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecord();
                    isRecording = false;
                    // Ticks fire at about 0 s, 1 s and 2 s after the press, so releasing at 2.5 s
                    // gives 3 and keeps the clip, while releasing at 1.5 s gives 2 and drops it.
                    if(timeCount > 2){
                        hasRecord = true;
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.linPlay.setVisibility(View.VISIBLE);
                    }else{
                        // Queued ticks are removed so they cannot overwrite the prompt; the
                        // counter thread's final tick still shows the prompt, because it carries 2
                        // or less while isRecording is false.
                        myHandler.removeMessages(TIME_COUNT);
                        myToast("录制的语音必须大于2S!");
                        binding.ivVoiceRecord.setImageResource(R.mipmap.page_record_voice_play);
                        // Only the path is cleared; the short file stays on disk until the next
                        // startRecord.
                        filePath = "";
                        binding.tvVoiceTime.setText("长按按键开始录制");

                    }
                    break;

                default:
                    break;

            }
            // Every event is consumed, which keeps the later ACTION_UP of the same gesture coming
            // to this listener.
            return true;

        }

        private void countTime() {
            // Runs on its own thread until isRecording turns false, either on ACTION_UP or when
            // the cap below is reached, or until a newer counter thread replaces it.
            while (isRecording && timeThread == Thread.currentThread()) {
                // The first tick, carrying 1, is sent right away, and each later tick follows a
                // one-second sleep.
                timeCount++;
                Message message = Message.obtain();
                message.what = TIME_COUNT;
                message.obj = timeCount;
                // The handler is read into a local because releaseResources can set the field to
                // null from the UI thread at any moment.
                Handler handler = myHandler;
                if (handler != null) handler.sendMessage(message);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                log.error("------timeCount--------" + timeCount);
                // At ten ticks the recording is stopped on this thread and the loop ends; the view
                // changes are posted to the UI thread.
                if(timeCount >= 10){
                    stopRecord();
                    isRecording = false;
                    runOnUiThread(() -> {
                        binding.ivVoiceRecord.setVisibility(View.GONE);
                        binding.linPlay.setVisibility(View.VISIBLE);
                        myToast("录制的语音已经达到上限时长!");
                    });
                }

            }

            // One last tick after the loop lets the handler show either the final time or the
            // prompt for a press that was too short.
            Message message = Message.obtain();
            message.what = TIME_COUNT;
            message.obj = timeCount;
            Handler handler = myHandler;
            if (handler != null) handler.sendMessage(message);

        }
    };


    /**
     * Handles the pre-upload reply: the usage tag picks the local file (compressStr for the
     * picture, filePath for audio), and the keys map gives that file's object key for the actual
     * upload.
     */
    public void ossPreUploadResponse(OssPreUploadResultBean resultBean,String usage) {
        String url ="";

        if(usage.equals("greetingImage"))
            url = compressStr;

        if(usage.equals("greetingAudio"))
            url = filePath;



        Map<String, String> keys = resultBean.getKeys();
        // Without keys there is nothing to upload, so only the waiting dialog is closed.
        if (keys==null || keys.isEmpty()) {
            dialogCancel();
            return;
        }

        // The same upload call serves both the picture and the audio; the callback tells the two
        // apart again by usage.
        UploadFileUtil.updateImage(url,keys.get(url), resultBean, new UploadFileUtil.PutObjectCallBack() {
            @Override
            public void putSuccessResponse(String response) {
                // The dialog is closed first, whatever the response contains.
                dialogCancel();

                Gson gson = new Gson();
                // The response is parsed as JSON into a plain map, and its "url" field is the
                // uploaded address stored below.
                HashMap mapResponseVisitor = gson.fromJson(response, new HashMap<>().getClass());
                String backPath = (String) mapResponseVisitor.get("url");

                if(usage.equals("greetingAudio")) {
                    if(!TextUtils.isEmpty(backPath)){
                        // The url is stored only when present, but hasRecord is cleared in either
                        // case.
                        voiceOssStr = backPath;

                        log.error("-------url----------" + backPath);

                        try {
                            MediaPlayer mediaPlayer = new MediaPlayer();

                            mediaPlayer.setDataSource(filePath);

                            mediaPlayer.prepare();

                            // getDuration returns milliseconds and the integer division runs
                            // before rounding, so 2900 ms becomes 2 seconds.
                            audioDuration = Math.round(mediaPlayer.getDuration() / 1000);
                            mediaPlayer.release();

                            myToast("录音已保存");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                    //打招呼语音已保存
                    hasRecord = false;
                }


                if(usage.equals("greetingImage")) {

                    // These fields are read here, and acted on only when a url came back.
                    String warnStr = (String) mapResponseVisitor.get("warn");
                    String errorStr = (String) mapResponseVisitor.get("error");
                    String messageStr = (String) mapResponseVisitor.get("message");
                    String codeStr = (String) mapResponseVisitor.get("code");

                    if (!TextUtils.isEmpty(backPath)) {

                        // Stored before the UI update, so a later submit includes the new picture
                        // whatever warnings follow.
                        imageOssStr =backPath;

                        //更新打招呼图片
                        runOnUiThread(() ->{
                            binding.imgClose.setVisibility(View.VISIBLE);

                            if (!TextUtils.isEmpty(warnStr)) {
                                myToast(getString(R.string.male_failed_tips));
                            }
                            if (!TextUtils.isEmpty(errorStr)) {
                                myToast(getString(R.string.male_failed_tips));
                            }

                            // The code is parsed as an integer; only 500 shows the server message,
                            // or a fixed text when the message is empty.
                            if (!TextUtils.isEmpty(codeStr)&&Integer.parseInt(codeStr) == 500) {
                                if (!TextUtils.isEmpty(messageStr)) {
                                    myToast(messageStr);
                                } else {
                                    myToast("未知错误");
                                }

                            }

                        });


                    }
                }

            }

            @Override
            public void putFailureResponse() {
                // A failed upload shows a toast for its usage and closes the dialog on the UI
                // thread, leaving the stored urls and flags unchanged.
                if(usage.equals("greetingImage")) {
                    runOnUiThread(() ->{
                        myToast("图片上传失败！");
                        dialogCancel();
                    });
                }

                if(usage.equals("greetingAudio")) {

                    runOnUiThread(() ->{
                        myToast("语音上传失败！");
                        dialogCancel();
                    });

                }
            }
        });


    }

    private void checkPermission(){
        // Requests the three permissions used for recording; the reason and result callbacks are
        // empty, and initPermissionDialog runs only when the library forwards to settings.
        PermissionX.init(this)
                .permissions(
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                })
                .onForwardToSettings((scope, deniedList) -> initPermissionDialog())
                .request((allGranted, grantedList, deniedList) -> {
                });
    }

    public void initPermissionDialog() {
        // Tapping outside only closes the dialog, while the back key closes the whole screen.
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

    @Override
    public void onPermissionSure() {
        // Opens the app's settings page, then closes the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        permissionDialogCancel();
    }

    public void permissionDialogCancel() {
        // permissionDialog is set only by initPermissionDialog, which shows it before its listener
        // can call here.
        permissionDialog.dismiss();
    }

}
