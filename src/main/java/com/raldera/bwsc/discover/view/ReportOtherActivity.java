/*
 * Lets the user file a report: pick one of six reasons, add an optional description, attach images
 * or a video, then submit. Picked media paths are kept in two places: the adapter list, which may
 * also end with a "1008611" placeholder entry that opens the picker, and mediaList, which holds
 * only real files. Submitting with media first calls the presenter's ossPreUpload, whose answer
 * arrives in ossPreUploadResponse; each file is uploaded there and the returned URLs go into the
 * final informReport call. Submitting without media calls informReport directly.
 * informReportResponse then closes the waiting dialog that submit opened and finishes the screen.
 */
package com.raldera.bwsc.discover.view;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReportBodyBean;
import com.raldera.bwsc.databinding.ActivityReportOtherBinding;
import com.raldera.bwsc.discover.adapter.ReportImageAdapter;
import com.raldera.bwsc.discover.presenter.ReportOtherPresenter;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherActivity extends BaseActivity<ReportOtherPresenter> {
    private static final Logger log = LoggerFactory.getLogger(ReportOtherActivity.class);

    private ReportImageAdapter adapter;
    /**
     * Handed to the adapter as its data; every later access goes through adapter.getData().
     */
    private final List<String> photoList = new ArrayList<>();

    /**
     * Local paths of the picked files only, never the placeholder; submit reads this list, not the
     * adapter's, to decide what to upload.
     */
    private final List<String> mediaList = new ArrayList<>();
    /**
     * 0 until something is picked, then 1 for images or 2 for video, taken from the first picked
     * item's MIME type; deleting entries never resets it.
     */
    public int mediaType = 0;
    /**
     * Set in initData and cleared in releaseResources only while it still points at this activity.
     */
    public static ReportOtherActivity instance = null;
    private ActivityReportOtherBinding binding;
    private WaitingDialog waitingDialog;
    private String access_token;
    private int type;
    private int informedId;
    /**
     * Index 1 to 6 of the chosen reason, matching reportTv1 to reportTv6; it starts at 1, so the
     * first reason is sent if none is tapped.
     */
    private int selectText = 1;
    /**
     * Both are filled by submit and read again later in ossPreUploadResponse, so they must keep
     * their values between those two calls.
     */
    private String describe = null;
    private String text = null;

    @Override
    public View createContentView() {
        binding = ActivityReportOtherBinding.inflate(getLayoutInflater());
        binding.reportOtherTop.tvOneTitle.setText(getString(R.string.report));
        binding.reportOtherTop.oneTitleReturn.setOnClickListener(this);
        binding.ivReleaseSelect.setOnClickListener(this);
        binding.reportIv1.setOnClickListener(this);
        binding.reportIv2.setOnClickListener(this);
        binding.reportIv3.setOnClickListener(this);
        binding.reportIv4.setOnClickListener(this);
        binding.reportIv5.setOnClickListener(this);
        binding.reportIv6.setOnClickListener(this);
        binding.reportBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        instance = this;

        access_token = SharedUtil.getAccessToken();

        // Extras arrive as strings and are parsed only when non-empty; otherwise type and
        // informedId stay 0, and a non-numeric value makes parseInt throw.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")))
            type = Integer.parseInt(getIntent().getStringExtra("type"));

        if (!TextUtils.isEmpty(getIntent().getStringExtra("informedId")))
            informedId = Integer.parseInt(getIntent().getStringExtra("informedId"));

        initAdapter();
        clickListener();
        binding.ivReleaseSelect.setVisibility(View.VISIBLE);

        SpannableString spanStr = new SpannableString(getString(R.string.you_have_paid_the_unlocking_private_chat_fee_within_72_hours));
        // Colours the characters at indexes 16 to 20; the string resource must be at least 21
        // characters long or setSpan throws.
        spanStr.setSpan(new ForegroundColorSpan(getColor(R.color.color_7F5FFA)),
                16, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.reportTips.setText(spanStr);
    }

    private void initAdapter(){
        // Three columns, matching the three-file limit used by the picker calls.
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.reportRv.setLayoutManager(manager);
        adapter = new ReportImageAdapter(mContext, R.layout.item_report_image, photoList);
        binding.reportRv.setAdapter(adapter);
    }

    private void clickListener() {

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mediaType == 1){  //选的是图片
                // In image mode the placeholder is always the last entry, so only the last
                // position can mean "add more".
                if (position == adapter.getData().size() - 1){  //点到最后一个
                    if (adapter.getData().get(position).equals("1008611")){
                        // With only the placeholder left, every image has been deleted, so the
                        // user may again choose video. Example: two images plus placeholder give
                        // size 3, so 3 - 3 + 1 = 1 more image may be picked.
                        if (adapter.getData().size() == 1){
                            postMediaFromLocal(3- adapter.getData().size()+1, "all");
                        }else {
                            postMediaFromLocal(3- adapter.getData().size()+1, "image");
                        }
                    }else {
                        postBigPhoto(position);
                    }
                }else {
                    postBigPhoto(position);
                }
            }else {
                // In video mode, or before anything is picked, only the placeholder opens the
                // picker. After a video is deleted the list is just the placeholder, so 3 - 1 + 1
                // = 3 files may be picked.
                if (adapter.getData().get(position).equals("1008611")){
                    postMediaFromLocal(3- adapter.getData().size()+1, "all");
                }else {
                    postBigPhoto(position);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.item_report_delte);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_report_delte) {
                // mediaList is cleared by value, using the path read from the adapter at position.
                // That read must come before the adapter entry at position is removed, or a
                // different path is taken.
                mediaList.remove(this.adapter.getData().get(position));
                this.adapter.getData().remove(position);
                // Deleting frees a slot, so the placeholder comes back at the end unless it is
                // already there.
                if (!this.adapter.getData().contains("1008611")) {
                    this.adapter.addData("1008611");
                }
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 跳转到大图浏览
     */
    private void postBigPhoto(int pos) {
        ArrayList<ImageSerializableBean2> imageBeen = new ArrayList<>();
        // Works on a copy so the adapter's list keeps its placeholder. Since the placeholder is
        // always last, removing it leaves every real entry at the same index, and pos still points
        // at the tapped one.
        List<String> listTemp = new ArrayList<>(adapter.getData());
        listTemp.remove("1008611");  //移除最后加号图标
        for (int i = 0; i < listTemp.size(); i++) {
            String url = listTemp.get(i);
            ImageSerializableBean2 imageBean;
            // Every entry gets the same tag, chosen by the current mediaType, because the list
            // never mixes images and video.
            if (mediaType == 1) {
                imageBean = new ImageSerializableBean2(0, "atlasImage", url);
            } else {
                imageBean = new ImageSerializableBean2(0, "atlasVideo", url);
            }
            imageBeen.add(imageBean);
        }
        Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
        intent.putExtra("count", pos);
        intent.putExtra("ImageBean", imageBeen);
        startActivity(intent);
    }

    /**
     * 从本地选择图片或视频
     */
    private void postMediaFromLocal(int maxChoseSize, String way){
        // "all" lets the picker offer video as well as images; any other value opens the
        // compressed image-only picker.
        if (way.equals("all")){
            PictureSelectorUtils.getInstance().chooseMediaAll(this, maxChoseSize);
        }else {
            PictureSelectorUtils.getInstance().chooseImageCompress(this, maxChoseSize);
        }
        // A new callback is registered on each call, so the result is handled with the
        // maxChoseSize and mode of the latest request.
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectImage) {
                if(selectImage.size()>0){
                    // Only the first item's MIME type is checked, e.g. "image/jpeg" splits to
                    // "image" and sets 1; a type that is neither image nor video leaves mediaType
                    // unchanged.
                    String mediaType = selectImage.get(0).getMimeType();
                    String[] mimeParts = mediaType.split("/");
                    if (mimeParts[0].equals("image")){   // 图片
                        ReportOtherActivity.this.mediaType = 1;
                    }else if (mimeParts[0].equals("video")){  //视频
                        ReportOtherActivity.this.mediaType = 2;
                    }
                    // The placeholder is removed before the new paths are appended, so it can be
                    // re-added after them and stay last.
                    adapter.getData().remove("1008611");   //移除加号图标
                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.reportRv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < selectImage.size();i++){
                        String picturePath = selectImage.get(i).getPath();
                        // Falls back to the picker's own path when no real file path can be
                        // resolved from it.
                        String path = HelperUtils.getRealPathFromUri(ReportOtherActivity.this, Uri.parse(picturePath));
                        if(!TextUtils.isEmpty(path)) picturePath = path;
                        adapter.addData(picturePath);
                        mediaList.add(picturePath);
                    }
                    if (ReportOtherActivity.this.mediaType == 1){  //是图片的话
                        // Only image mode gets the placeholder back, while fewer than 3 entries
                        // are held. In video mode it returns only after a delete.
                        if (adapter.getData().size() < 3){  //未选满3张，加号图标留在列表
                            adapter.addData("1008611");   //显示加号图标
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    public void dialogShow() {
        // A new dialog is built on every call; dialogCancel dismisses whichever one was built
        // last, so it needs dialogShow to have run first.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    @Override
    public ReportOtherPresenter createPresenter() {
        return new ReportOtherPresenter();
    }

    @Override
    public void releaseResources() {
        // Checking identity keeps an older activity's teardown from clearing a newer instance.
        if (instance == this) instance = null;
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void reponseError(String msg){
        // Errors can arrive when no dialog was shown, so dismissal is guarded here, unlike in
        // informReportResponse.
        if(null!=waitingDialog&&waitingDialog.isShowing()){
            dialogCancel();
        }
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        // The six reason icons act as one single-choice group: each case sets selectText and shows
        // only its own icon as checked.
        ImageView iv1 = binding.reportIv1, iv2 = binding.reportIv2, iv3 = binding.reportIv3, iv4 = binding.reportIv4,
                iv5 = binding.reportIv5, iv6 = binding.reportIv6;
        switch (v.getId()) {
            case R.id.one_title_return:
                finish();
                break;
            case R.id.report_iv_1:
                selectText = 1;
                iv1.setImageResource(R.mipmap.page_report_check_on);
                iv2.setImageResource(R.mipmap.page_report_check_off);
                iv3.setImageResource(R.mipmap.page_report_check_off);
                iv4.setImageResource(R.mipmap.page_report_check_off);
                iv5.setImageResource(R.mipmap.page_report_check_off);
                iv6.setImageResource(R.mipmap.page_report_check_off);
                break;
            case R.id.report_iv_2:
                selectText = 2;
                iv1.setImageResource(R.mipmap.page_report_check_off);
                iv2.setImageResource(R.mipmap.page_report_check_on);
                iv3.setImageResource(R.mipmap.page_report_check_off);
                iv4.setImageResource(R.mipmap.page_report_check_off);
                iv5.setImageResource(R.mipmap.page_report_check_off);
                iv6.setImageResource(R.mipmap.page_report_check_off);
                break;
            case R.id.report_iv_3:
                selectText = 3;
                iv1.setImageResource(R.mipmap.page_report_check_off);
                iv2.setImageResource(R.mipmap.page_report_check_off);
                iv3.setImageResource(R.mipmap.page_report_check_on);
                iv4.setImageResource(R.mipmap.page_report_check_off);
                iv5.setImageResource(R.mipmap.page_report_check_off);
                iv6.setImageResource(R.mipmap.page_report_check_off);
                break;
            case R.id.report_iv_4:
                selectText = 4;
                iv1.setImageResource(R.mipmap.page_report_check_off);
                iv2.setImageResource(R.mipmap.page_report_check_off);
                iv3.setImageResource(R.mipmap.page_report_check_off);
                iv4.setImageResource(R.mipmap.page_report_check_on);
                iv5.setImageResource(R.mipmap.page_report_check_off);
                iv6.setImageResource(R.mipmap.page_report_check_off);
                break;
            case R.id.report_iv_5:
                selectText = 5;
                iv1.setImageResource(R.mipmap.page_report_check_off);
                iv2.setImageResource(R.mipmap.page_report_check_off);
                iv3.setImageResource(R.mipmap.page_report_check_off);
                iv4.setImageResource(R.mipmap.page_report_check_off);
                iv5.setImageResource(R.mipmap.page_report_check_on);
                iv6.setImageResource(R.mipmap.page_report_check_off);
                break;
            case R.id.report_iv_6:
                selectText = 6;
                iv1.setImageResource(R.mipmap.page_report_check_off);
                iv2.setImageResource(R.mipmap.page_report_check_off);
                iv3.setImageResource(R.mipmap.page_report_check_off);
                iv4.setImageResource(R.mipmap.page_report_check_off);
                iv5.setImageResource(R.mipmap.page_report_check_off);
                iv6.setImageResource(R.mipmap.page_report_check_on);
                break;
            case R.id.report_btn:
                submit();
                break;
            case R.id.iv_release_select:
                // The first pick starts from an empty list, so this allows 3 - 0 = 3 files.
                postMediaFromLocal(3 - adapter.getData().size(), "all");
                break;
        }
    }

    private void submit() {
        // The dialog stays up until informReportResponse or reponseError dismisses it.
        dialogShow();
        if (selectText == 1) text = binding.reportTv1.getText().toString().trim();
        if (selectText == 2) text = binding.reportTv2.getText().toString().trim();
        if (selectText == 3) text = binding.reportTv3.getText().toString().trim();
        if (selectText == 4) text = binding.reportTv4.getText().toString().trim();
        if (selectText == 5) text = binding.reportTv5.getText().toString().trim();
        if (selectText == 6) text = binding.reportTv6.getText().toString().trim();
        // Left unchanged when the field is blank, so it stays null unless a non-blank description
        // has been read.
        if (!TextUtils.isEmpty(binding.edReportContent.getText().toString().trim()))
            describe = binding.edReportContent.getText().toString().trim();
        if(mediaList.size()>0){
            List<OssPreUploadFileBean> fileBeanList = new ArrayList<>();
            String dir = null;
            if(mediaType==1){
                // Each image is compressed to WebP and the Base64 MD5 is taken of the compressed
                // file. An IOException skips only that image, so fewer files than were picked may
                // be sent.
                for (int i = 0; i < mediaList.size(); i++) {
                    try {
                        String webpName = CompressUtils.compressToWebp(mediaList.get(i));
                        String md5 = BinaryUtil.calculateBase64Md5(webpName);
                        fileBeanList.add(new OssPreUploadFileBean(webpName,md5));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dir = "informPhoto";
            }else if(mediaType==2){
                try {
                    // Only the first path is uploaded in video mode, and a failure here ends the
                    // submit with an error instead of sending the report.
                    String md5 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                    fileBeanList.add(new OssPreUploadFileBean(mediaList.get(0),md5));
                } catch (IOException e) {
                    e.printStackTrace();
                    reponseError("视频上传失败");
                    return;
                }
                dir = "informVideo";
            }
            // The presenter's answer comes back through ossPreUploadResponse, which finishes the
            // report.
            mPresenter.ossPreUpload(access_token,dir,fileBeanList);
        }else{
            ReportBodyBean bodyBean = new ReportBodyBean(text,type,null,informedId,describe);
            mPresenter.informReport(access_token, bodyBean);
        }
    }

    public void ossPreUploadResponse(OssPreUploadResultBean resultBean) {
        Map<String,String> keys = resultBean.getKeys();
        Map urlMaps = resultBean.getUrls();
        // Non-empty keys mean there are files to upload; otherwise the report is built from
        // urlMaps alone.
        if(null!=keys&&!keys.isEmpty()){
            List<String> oosList = new ArrayList<>();
            // An array cell so the anonymous callbacks can share and change one counter.
            int[] uploaded = {0};
            for(String localPath:keys.keySet()){
                UploadFileUtil.updateImage(localPath, keys.get(localPath), resultBean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String responseInfo) {
                        Map<String,String> res = new HashMap<>();
                        // The upload response is parsed as JSON into a map, and only its "url"
                        // value is used.
                        res = new Gson().fromJson(responseInfo, res.getClass());
                        String resUrl = res.get("url");
                        synchronized (oosList) {
                            if(!TextUtils.isEmpty(resUrl)){
                                log.error("-------url----------"+resUrl);
                                oosList.add(resUrl);
                            }
                            // one report, once the last file is up
                            if (++uploaded[0] < keys.size()) return;
                        }
                        // URLs from urlMaps are added after the uploaded ones, and their values
                        // are cast to String.
                        if(null!=urlMaps&&!urlMaps.isEmpty()){
                            for(String localPath:(Set<String>) urlMaps.keySet()){
                                oosList.add((String) urlMaps.get(localPath));
                            }
                        }
                        ReportBodyBean bodyBean = new ReportBodyBean(text,type,oosList,informedId,describe);
                        mPresenter.informReport(access_token, bodyBean);
                    }

                    @Override
                    public void putFailureResponse() {
                        // Upload callbacks may run off the main thread, and reponseError touches
                        // the dialog and shows a toast, so it is posted to the UI thread.
                        runOnUiThread(() -> reponseError("图片上传失败"));
                    }
                });
            }
        }else{
            List<String> oosList = new ArrayList<>();
            if(null!=urlMaps&&!urlMaps.isEmpty()){
                for(String localPath:(Set<String>) urlMaps.keySet()){
                    oosList.add((String) urlMaps.get(localPath));
                }
            }
            ReportBodyBean bodyBean = new ReportBodyBean(text,type,oosList,informedId,describe);
            mPresenter.informReport(access_token, bodyBean);
        }
    }

    public void informReportResponse(BaseResponseBean responseBean) {
        // Assumes submit opened the dialog; the screen closes before the success toast is shown.
        dialogCancel();
        finish();
        myToast("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~");
    }
}
