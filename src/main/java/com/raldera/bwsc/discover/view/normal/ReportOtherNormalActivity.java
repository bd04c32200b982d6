/*
 * Runs a report screen where the user picks one of six reasons, enters contact details and an
 * optional description, and may attach images or one video before sending the report through the
 * presenter. The target comes from the "type" and "informedId" intent extras. Submitting with no
 * media sends the report at once. With media, submit asks the presenter for a pre-upload,
 * ossPreUploadResponse uploads each returned key and merges the already stored URLs, and
 * informReportResponse closes the screen. The fields text, describe, visitorContactStr and
 * mediaType are set in submit and the picker callback, then read by these later asynchronous
 * callbacks.
 */
package com.raldera.bwsc.discover.view.normal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReportBodyBean;
import com.raldera.bwsc.databinding.ActivityReportOtherNormalBinding;
import com.raldera.bwsc.discover.adapter.normal.ReportImageNormalAdapter;
import com.raldera.bwsc.discover.presenter.ReportOtherNormalPresenter;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherNormalActivity extends BaseNormalActivity<ReportOtherNormalPresenter> {
    private final static Logger log = LoggerFactory.getLogger(ReportOtherNormalActivity.class);
    private ActivityReportOtherNormalBinding binding;

    /**
     * Read once in initData and passed with every presenter request.
     */
    private String access_token;
    /**
     * Parsed from a string extra, and left at 0 when that extra is missing or empty.
     */
    private int informedId;
    private int type;

    //视频图片列表
    private final List<String> photoList=new ArrayList<>();
    /**
     * Holds only the chosen file paths, never the placeholder entry, and is the list that submit
     * uploads; the delete handler keeps it in step with the grid.
     */
    private final List<String> mediaList=new ArrayList<>();
    //当前的媒体类型
    public int mediaType=0;

    /**
     * Displays the chosen media plus the "1008611" add placeholder; its data list is what the
     * click handlers inspect.
     */
    private ReportImageNormalAdapter adapter;

    private String visitorContactStr;
    /**
     * Starts at 1, matching the first reason option, so submitting without tapping any option uses
     * the first label.
     */
    private int selectText=1;
    /**
     * Stays null unless submit finds text in the description box.
     */
    private String describe=null;
    private String text=null;
    /**
     * Null until dialogShow first runs; dialogCancel calls dismiss without a null check.
     */
    private WaitingDialog waitingDialog;

    /**
     * 获取布局id
     */
    @Override
    public View createContentView() {
        binding= ActivityReportOtherNormalBinding.inflate(getLayoutInflater());
        binding.reportOtherTop.tvOneTitle.setText(getString(R.string.report));
        // Every listener registered here is this activity, so all taps land in onClick and are
        // routed by view id.
        binding.reportOtherTop.icBack.setOnClickListener(this);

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


    /**
     * 获取Presenter对象
     */
    @Override
    public ReportOtherNormalPresenter createPresenter() {
        return new ReportOtherNormalPresenter();
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();

        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))){
            // Integer.parseInt throws NumberFormatException if the extra is not a whole number.
            type=Integer.parseInt(getIntent().getStringExtra("type"));
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("informedId"))){
            informedId=Integer.parseInt(getIntent().getStringExtra("informedId"));
        }

        // initAdapter must run first, because clickListener registers its handlers on the adapter
        // it creates.
        initAdapter();
        clickListener();

        binding.ivReleaseSelect.setVisibility(View.VISIBLE);
    }

    private void initAdapter() {
        // Three columns, so up to three images fit on one row.
        GridLayoutManager manager=new GridLayoutManager(mContext,3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.reportRv.setLayoutManager(manager);
        adapter=new ReportImageNormalAdapter(mContext, R.layout.item_report_image, photoList);
        binding.reportRv.setAdapter(adapter);
    }

    private void clickListener(){
        //"1008611" 为列表中的添加占位项
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mediaType==1){
                if (position==adapter.getData().size()-1){
                    if (adapter.getData().get(position).equals("1008611")){
                        // In image mode, the all-media picker is offered only when the placeholder
                        // is the sole item, so a video cannot be mixed with existing images.
                        if (adapter.getData().size()==1)
                            postMediaFromLocal(3-adapter.getData().size()+1,"all");
                        else
                            postMediaFromLocal(3-adapter.getData().size()+1,"image");
                    }else {
                        postBigPhoto(position);
                    }
                }else {
                    // In image mode the placeholder is only ever added at the end, so any earlier
                    // position is a real image and opens the preview.
                    postBigPhoto(position);
                }
            }else {
                // Before any choice, or in video mode, tapping the placeholder opens the all-media
                // picker; any other item opens the preview.
                if (adapter.getData().get(position).equals("1008611")){
                    postMediaFromLocal(3-adapter.getData().size()+1,"all");
                }else {
                    postBigPhoto(position);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.item_report_delte);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_report_delte) {
                // Removes the path from mediaList by value first, because the adapter entry at
                // that position is deleted on the next line.
                mediaList.remove(this.adapter.getData().get(position));
                this.adapter.getData().remove(position);
                // Restores the add tile after any deletion, including after the only video is
                // removed; mediaType keeps its last value.
                if (!this.adapter.getData().contains("1008611"))
                    this.adapter.addData("1008611");
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the preview list without the placeholder and passes pos as the starting index.
     * Positions still match because the placeholder sits after the real items.
     */
    private void postBigPhoto(int pos){
        List<ImageSerializableBean2> items = new ArrayList<>();
        //去掉添加的占位项然后预览轮播
        final List<String> photoList=new ArrayList<>(adapter.getData());
        photoList.remove("1008611");
        for (int j = 0; j < photoList.size(); j++) {
            String url = photoList.get(j);
            // Every entry is tagged as an image when mediaType is 1, and as a video otherwise.
            ImageSerializableBean2 image = new ImageSerializableBean2(0,mediaType==1?"atlasImage":"atlasVideo", url);
            items.add(image);
        }
        Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
        intent.putExtra("count", pos);
        intent.putExtra("ImageBean", (ArrayList<ImageSerializableBean2>) items);
        startActivity(intent);
    }

    /**
     * A "type" of "all" opens the any-media picker, and any other value opens the compressing
     * image-only picker. The result callback is then set on the shared PictureSelectorUtils
     * instance, replacing any earlier callback.
     */
    private void postMediaFromLocal(int count,String type){
        if (type.equals("all")) {
            PictureSelectorUtils.getInstance().chooseMediaAll(ReportOtherNormalActivity.this,count);
        } else {
            PictureSelectorUtils.getInstance().chooseImageCompress(ReportOtherNormalActivity.this, count);
        }

        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> resultMedia) {
                if (resultMedia.size()>0) {
                    // The mode is taken from the first item's MIME type only. For example,
                    // "image/jpeg" splits to "image" and gives 1, while a prefix that is neither
                    // image nor video leaves mediaType unchanged.
                    String[] mediaType = resultMedia.get(0).getMimeType().split("/");
                    if (mediaType[0].equals("image")){
                        ReportOtherNormalActivity.this.mediaType =1;//添加的是图片
                    }else if (mediaType[0].equals("video")){
                        ReportOtherNormalActivity.this.mediaType =2;//添加的是视频
                    }

                    adapter.setMediaType(ReportOtherNormalActivity.this.mediaType);
                    // The placeholder is removed before new paths are appended, so that it can be
                    // added back after them at the end.
                    adapter.getData().remove("1008611");

                    // Once media is chosen, the large select button is hidden and the grid takes
                    // its place.
                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.reportRv.setVisibility(View.VISIBLE);

                    for (int i = 0; i < resultMedia.size(); i++) {
                        //能解析出真实路径时使用真实路径，否则使用原路径
                        String data = resultMedia.get(i).getPath();
                        String realPath = HelperUtils.getRealPathFromUri(ReportOtherNormalActivity.this, Uri.parse(data));
                        // When no real file path can be resolved from the URI, the picker's own
                        // path string is kept instead.
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = data;
                        }

                        adapter.addData(realPath);
                        mediaList.add(realPath);
                    }

                    // Only image mode gets the add tile back, and only while fewer than three
                    // entries are shown. For example, two images give size 2, then 3 with the
                    // placeholder; after a video, no add tile is shown.
                    if (ReportOtherNormalActivity.this.mediaType==1){
                        if (adapter.getData().size()<3){
                            //重新添加加号
                            adapter.addData("1008611");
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

    /**
     * 显示等待提示框
     */

    public void dialogShow(){
        // A new dialog is created on each call and overwrites the field, so dialogCancel dismisses
        // only the most recent one.
        waitingDialog = new WaitingDialog(mContext);
        //点击屏幕之外的区域,Dialog不消失
        waitingDialog.setCanceledOnTouchOutside(false);
        //按返回键时Dialog不消失
        waitingDialog.setCancelable(false);
        waitingDialog.show();

    }

    /**
     * 关闭提示框
     */

    public void dialogCancel(){
        waitingDialog.dismiss();
    }

    //吐司信息
    private void myToast(String msg){
        ToastUtil.showShort(mContext,msg);
    }

    @Override
    public void reponseError(String error) {
        // Checks that the dialog exists and is showing, since errors can arrive before dialogShow
        // has run.
        if (waitingDialog!=null && waitingDialog.isShowing()){
            dialogCancel();
        }
        myToast(error);
    }

    @Override
    public void onClick(View view) {
        // Local aliases for the six reason checkmarks that the branches below update.
        final ImageView reportIv1 = binding.reportIv1;
        final ImageView reportIv2 = binding.reportIv2;
        final ImageView reportIv3 = binding.reportIv3;
        final ImageView reportIv4 = binding.reportIv4;
        final ImageView reportIv5 = binding.reportIv5;
        final ImageView reportIv6 = binding.reportIv6;

        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.report_iv_1) {
            // Each reason branch stores its index in selectText, shows the check image on the
            // tapped option and resets the other five to the plain background.
            selectText = 1;
            reportIv1.setImageResource(R.mipmap.page_report_check_on);
            reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
        } else if (id == R.id.report_iv_2) {
            selectText = 2;
            reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv2.setImageResource(R.mipmap.page_report_check_on);
            reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
        } else if (id == R.id.report_iv_3) {
            selectText = 3;
            reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv3.setImageResource(R.mipmap.page_report_check_on);
            reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
        } else if (id == R.id.report_iv_4) {
            selectText = 4;
            reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv4.setImageResource(R.mipmap.page_report_check_on);
            reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
        } else if (id == R.id.report_iv_5) {
            selectText = 5;
            reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv5.setImageResource(R.mipmap.page_report_check_on);
            reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
        } else if (id == R.id.report_iv_6) {
            selectText = 6;
            reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
            reportIv6.setImageResource(R.mipmap.page_report_check_on);
        } else if (id == R.id.report_btn) {
            // Contact validation and the choice between direct send and pre-upload both happen in
            // submit.
            submit();
        } else if (id == R.id.iv_release_select) {
            // This button is visible only while nothing is chosen, so with an empty grid the count
            // is 3.
            postMediaFromLocal(3-adapter.getData().size(),"all");
        }
    }

    //提交举报信息
    private void submit() {
        visitorContactStr = binding.edReportPhone.getText().toString().trim();
        // An empty contact field is checked first, then the value must pass either the WeChat-ID
        // check or the mobile-number check in HelperUtils.
        if (TextUtils.isEmpty(visitorContactStr)) {
            ToastUtil.show(getApplicationContext(), "请先输入您的手机号/微信号", Toast.LENGTH_SHORT);
        } else if (!HelperUtils.isWeixin(visitorContactStr) && !HelperUtils.isMobile(visitorContactStr)) {
            ToastUtil.show(getApplicationContext(), "请输入正确的手机号/微信号", Toast.LENGTH_SHORT);
        } else {
            // The dialog stays up until informReportResponse, reponseError, the video failure
            // branch or an upload failure callback closes it.
            dialogShow();
            // selectText is always between 1 and 6, so exactly one of these branches sets text to
            // the matching label.
            if (selectText == 1) {
                text = binding.reportTv1.getText().toString().trim();
            }

            if (selectText == 2) {
                text = binding.reportTv2.getText().toString().trim();
            }

            if (selectText == 3) {
                text = binding.reportTv3.getText().toString().trim();
            }

            if (selectText == 4) {
                text = binding.reportTv4.getText().toString().trim();
            }

            if (selectText == 5) {
                text = binding.reportTv5.getText().toString().trim();
            }

            if (selectText == 6) {
                text = binding.reportTv6.getText().toString().trim();
            }

            // describe is only assigned when the trimmed box has text; otherwise it keeps its
            // current value, which is null on the first submit.
            if (!TextUtils.isEmpty(binding.edReportContent.getText().toString().trim())) {
                describe = binding.edReportContent.getText().toString().trim();
            }

            if (mediaList.size()>0){
                // The directory name sent with the pre-upload request depends on the mode:
                // "informPhoto" for images and "informVideo" for a video.
                String directory=null;
                List<OssPreUploadFileBean> ossFileList=new ArrayList<>();
                if (this.mediaType==1){
                    directory="informPhoto";
                    // Each image is compressed to WebP and hashed as a Base64 MD5. A file that
                    // throws IOException is skipped after its stack trace is printed, so
                    // ossFileList can hold fewer entries than mediaList.
                    for (int i = 0; i < mediaList.size(); i++) {
                        try {
                            //压缩图片为webp格式
                            String webpPhoto = CompressUtils.compressToWebp(mediaList.get(i));
                            //计算压缩后的文件的md5码
                            String photoMd5 = BinaryUtil.calculateBase64Md5(webpPhoto);
                            OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(webpPhoto, photoMd5);
                            ossFileList.add(ossPreUploadFileBean);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }else if (this.mediaType==2){
                    directory="informVideo";
                    // Only the first path is hashed, uncompressed, since video mode holds one
                    // file. On IOException the dialog closes, a toast is shown and submit returns.
                    try {
                        //计算视频文件的md5码
                        String videoMd5 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                        OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(mediaList.get(0), videoMd5);
                        ossFileList.add(ossPreUploadFileBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialogCancel();
                        myToast("视频上传失败");
                        return;
                    }
                }
                // The result arrives in ossPreUploadResponse, which sends the actual report.
                mPresenter.ossPreUpload(access_token,directory,ossFileList);
            }else {
                // With no media, the report is sent directly with a null file-URL list.
                ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, null, informedId, describe, visitorContactStr);
                mPresenter.informReport(access_token,reportBodyBean);
            }
        }
    }

    public void ossPreUploadResponse(OssPreUploadResultBean response){
        //本次预上传多个文件时返回的文件key
        Map<String, String> keyMap = response.getKeys();
        //oss中已存在的文件地址
        Map<String, String> urlMaps = response.getUrls();

        // Non-empty keys mean files still need uploading; otherwise the else branch reports using
        // only the existing URLs.
        if (keyMap!=null&&!keyMap.isEmpty()){
            final  List<String> oosList=new ArrayList<>();
            // A one-element array lets the anonymous callbacks share a mutable counter, and every
            // change to it happens under the oosList lock.
            final int[] uploaded = {0};
            // One upload runs per key; informReport is sent once, from the last success callback.
            for (String fileName : keyMap.keySet()) {
                UploadFileUtil.updateImage(fileName,keyMap.get(fileName),response, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String url) {
                        HashMap<String,String> accessMaps=new HashMap<>();
                        Gson gson = new Gson();
                        // The success payload is a JSON string parsed into a map, from which only
                        // the "url" entry is read.
                        Map<String, String> map = gson.fromJson(url,accessMaps.getClass());
                        String filePath = map.get("url");
                        synchronized (oosList) {
                            // An upload that returns an empty url is not added, but it is still
                            // counted toward completion.
                            if (!TextUtils.isEmpty(filePath)){
                                log.error("-------url----------"+filePath);
                                //将解析的地址存入集合中
                                oosList.add(filePath);
                            }
                            // Only the callback that brings the count up to keyMap.size()
                            // continues. For example, with three keys the first two return at
                            // counts 1 and 2, and the third reaches 3.
                            if (++uploaded[0] < keyMap.size()) return;
                        }

                        // URLs of files that were already stored are appended after the newly
                        // uploaded ones.
                        if (urlMaps!=null&& !urlMaps.isEmpty()){
                            for (String localPath : urlMaps.keySet()) {
                                oosList.add(urlMaps.get(localPath));
                            }
                        }

                        ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, oosList, informedId, describe, visitorContactStr);
                        mPresenter.informReport(access_token,reportBodyBean);
                    }

                    @Override
                    public void putFailureResponse() {
                        // The failure toast runs on the UI thread. A failed upload never
                        // increments the counter, so no report is sent for that batch.
                        runOnUiThread(()->{
                            if (waitingDialog!=null && waitingDialog.isShowing()){
                                dialogCancel();
                            }
                            myToast("图片上传失败");
                        });
                    }
                });
            }
        }else {
            // Nothing needed uploading, so the report is built from the already stored URLs alone,
            // which may leave the list empty.
            List<String> oosList=new ArrayList<>();
            if (urlMaps!=null&& !urlMaps.isEmpty()){
                for (String localPath : urlMaps.keySet()) {
                    oosList.add(urlMaps.get(localPath));
                }
            }

            ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, oosList, informedId, describe, visitorContactStr);
            mPresenter.informReport(access_token,reportBodyBean);
        }
    }

    public void informReportResponse(BaseResponseBean response){
        // Closes the dialog and the screen before showing the success toast.
        dialogCancel();
        finish();
        myToast("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~");
    }

    @Override
    public void releaseResources() {

    }
}
