/*
 * Runs a report screen where the user picks one of six report categories, attaches up to three
 * images or one video in a three-column grid, and sends the report with a phone number or WeChat
 * ID. Media picked through PictureSelector2 goes into both the adapter list and selectedPaths, and
 * a sentinel "1008611" entry stands for the add tile. On submit, selected files are first
 * registered with the presenter through preUploadToOss, while uploadImagesAndReport uploads keyed
 * files with OssUploader and then builds the ReportBodyBean. The loading dialog opened on submit
 * is closed by onReportSuccess or reponseError.
 */
package com.raldera.bwsc.discover.view;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReportBodyBean;
import com.raldera.bwsc.discover.presenter.ReportOtherNormalPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CommonUtils;
import unnamed.FileBytesReader;
import unnamed.ImageGridAdapter;
import unnamed.LoadingDialog;
import unnamed.OssUploader;
import unnamed.PictureSelector2;
import unnamed.ReportActivityBinding;
import unnamed.ToastUtils;
import unnamed.UserPrefs;
import unnamed.a60;
import unnamed.f9;
import unnamed.sg0;
import unnamed.ug0;

/**
 * The presenter type parameter is what createPresenter returns, so calls on presenter reach
 * ReportOtherNormalPresenter.
 */
public class ReportOtherNormalActivity extends BaseNormalActivity<ReportOtherNormalPresenter> {
   public static final sg0 log = ug0.i(ReportOtherNormalActivity.class);
    public ReportActivityBinding binding;
    /**
     * Handed to the image adapter in initRecyclerView; it can hold media paths plus the "1008611"
     * add-tile entry.
     */
    public final List<String> adapterData = new ArrayList<>();
    /**
     * Only real media paths, never the add-tile entry; submitReport uploads from this list, and
     * deletions remove from it by value.
     */
    public final List<String> selectedPaths = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    /**
     * 0 until the first pick, then 1 for images or 2 for video, taken from the MIME type of the
     * first picked item.
     */
    public int mediaType = 0;
    /**
     * Ranges 1 to 6 and picks which optionTextN field submitReport reads into contact; it starts
     * at 1, so category 1 is used if the user taps none.
     */
    public int selectedCategory = 1;
    /**
     * Both stay null until submitReport fills them; description is set only when the input is
     * non-empty.
     */
    public String description = null;
    public String contact = null;
    public String requestId;//用户id
    public String phone;//用户手机号/微信号
    public int reportType;
    public int informedId;//被举报人id
    public LoadingDialog loadingDialog;


    @Override
    public void releaseResources() {
    }

    /**
     * binding is created here, and every other method reads views through it.
     */
    @Override
    public View createContentView() {
        binding = ReportActivityBinding.inflate(getLayoutInflater());
        binding.titleBar.titleText.setText(getString(R.string.report));
        binding.titleBar.backButton.setOnClickListener(this);
        binding.addMedia.setOnClickListener(this);
        binding.radio1.setOnClickListener(this);
        binding.radio2.setOnClickListener(this);
        binding.radio3.setOnClickListener(this);
        binding.radio4.setOnClickListener(this);
        binding.radio5.setOnClickListener(this);
        binding.radio6.setOnClickListener(this);
        binding.commitButton.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Must run after initRecyclerView, because it dereferences imageAdapter.
     */
    public final void initListeners() {
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            onImageItemClick(adapter, view, position);
        });


        imageAdapter.f(R.id.bg_del);
        // The child handler only acts on the bg_del id, so other child clicks are ignored.
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onImageChildClick(adapter, view, position);
        });

    }

    /**
     * In image mode the add tile can only be the last entry, so other positions always preview.
     * Example: data [photo, "1008611"] has size 2, so tapping index 1 asks for up to 3 - 2 + 1 = 2
     * images. The +1 keeps the add tile from using up one of the three slots.
     */
    private void onImageItemClick(f9 adapter, View view, int position) {
        if (mediaType == 1) {//如果选择的类型为图片
            if (position == adapter.getData().size() - 1) {//如果点击了最后一个Item
                if (adapter.getData().get(position).equals("1008611")) {//如果childView类型为添加按钮
                    // With only the add tile left, all earlier images were deleted, so the picker
                    // opens in mixed mode and video becomes possible again.
                    if (adapter.getData().size() == 1) {//如果只有一个添加按钮
                        selectImages(3 - adapter.getData().size() + 1, "all");
                    } else {
                        selectImages(3 - adapter.getData().size() + 1, "image");
                    }
                } else {//如果childView类型为图片
                    previewImages(position);
                }
            } else {//如果点击了不是最后一个Item
                previewImages(position);
            }
        } else {//如果选择的类型为视频or有可能还没有选择
            if (adapter.getData().get(position).equals("1008611")) {//如果childView类型为添加按钮
                selectImages(3 - adapter.getData().size() + 1, "all");
            } else {//如果childView类型为视频
                previewImages(position);
            }
        }
    }

    /**
     * The path is removed from selectedPaths by value before the adapter entry is removed by
     * position, so the lookup still finds the right string.
     */
    private void onImageChildClick(f9 adapter, View view, int position) {
        if (view.getId() == R.id.bg_del) {//删除多媒体图片
            selectedPaths.remove(imageAdapter.getData().get(position));
            imageAdapter.getData().remove(position);
            // Restores the add tile after a delete, including in video mode, which never shows one
            // while a video is present.
            if (!imageAdapter.getData().contains("1008611")) {
                imageAdapter.addData("1008611");
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Missing or empty extras leave reportType and informedId at 0; a non-numeric value makes
     * Integer.parseInt throw NumberFormatException.
     */
    @Override
    public void initData() {
        requestId = UserPrefs.getUserId();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type")))
            reportType = Integer.parseInt(getIntent().getStringExtra("type"));
        if (!TextUtils.isEmpty(getIntent().getStringExtra("informedId")))
            informedId = Integer.parseInt(getIntent().getStringExtra("informedId"));
        // The adapter has to exist before initListeners attaches its click handlers.
        initRecyclerView();
        initListeners();
        binding.addMedia.setVisibility(View.VISIBLE);
    }


    @Override
    public ReportOtherNormalPresenter createPresenter() {
        return new ReportOtherNormalPresenter();
    }

    /**
     * Closes the dialog before finishing, so no window leaks. It relies on showLoading having
     * already run in submitReport.
     */
    public void onReportSuccess(BaseResponseBean baseResponse) {
        dismissLoading();//隐藏加载框
        finish();
        showToast("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~");//toast提示用户举报成功
    }

    public final void initRecyclerView() {
        // Three columns match the limit of three media items.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.mediaRecyclerView.setLayoutManager(layoutManager);
        imageAdapter = new ImageGridAdapter(context, R.layout.image_grid_item, adapterData);
        binding.mediaRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * Each category tap sets selectedCategory and marks only its own indicator, so exactly one
     * appears chosen.
     */
    @Override
    public void onClick(View v) {
        final ImageView iv1 = binding.radio1;
        final ImageView iv2 = binding.radio2;
        final ImageView iv3 = binding.radio3;
        final ImageView iv4 = binding.radio4;
        final ImageView iv5 = binding.radio5;
        final ImageView iv6 = binding.radio6;
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl1) {
            selectedCategory = 1;
            iv1.setImageResource(R.mipmap.icon_right);
            iv2.setImageResource(R.drawable.radio_normal);
            iv3.setImageResource(R.drawable.radio_normal);
            iv4.setImageResource(R.drawable.radio_normal);
            iv5.setImageResource(R.drawable.radio_normal);
            iv6.setImageResource(R.drawable.radio_normal);
        } else if (id == R.id.rl2) {
            selectedCategory = 2;
            iv1.setImageResource(R.drawable.radio_normal);
            iv2.setImageResource(R.mipmap.icon_right);
            iv3.setImageResource(R.drawable.radio_normal);
            iv4.setImageResource(R.drawable.radio_normal);
            iv5.setImageResource(R.drawable.radio_normal);
            iv6.setImageResource(R.drawable.radio_normal);
        } else if (id == R.id.rl3) {
            selectedCategory = 3;
            iv1.setImageResource(R.drawable.radio_normal);
            iv2.setImageResource(R.drawable.radio_normal);
            iv3.setImageResource(R.mipmap.icon_right);
            iv4.setImageResource(R.drawable.radio_normal);
            iv5.setImageResource(R.drawable.radio_normal);
            iv6.setImageResource(R.drawable.radio_normal);
        } else if (id == R.id.rl4) {
            selectedCategory = 4;
            iv1.setImageResource(R.drawable.radio_normal);
            iv2.setImageResource(R.drawable.radio_normal);
            iv3.setImageResource(R.drawable.radio_normal);
            iv4.setImageResource(R.mipmap.icon_right);
            iv5.setImageResource(R.drawable.radio_normal);
            iv6.setImageResource(R.drawable.radio_normal);
        } else if (id == R.id.rl5) {
            selectedCategory = 5;
            iv1.setImageResource(R.drawable.radio_normal);
            iv2.setImageResource(R.drawable.radio_normal);
            iv3.setImageResource(R.drawable.radio_normal);
            iv4.setImageResource(R.drawable.radio_normal);
            iv5.setImageResource(R.mipmap.icon_right);
            iv6.setImageResource(R.drawable.radio_normal);
        } else if (id == R.id.rl6) {
            selectedCategory = 6;
            iv1.setImageResource(R.drawable.radio_normal);
            iv2.setImageResource(R.drawable.radio_normal);
            iv3.setImageResource(R.drawable.radio_normal);
            iv4.setImageResource(R.drawable.radio_normal);
            iv5.setImageResource(R.drawable.radio_normal);
            iv6.setImageResource(R.mipmap.icon_right);
        } else if (id == R.id.commit) {
            submitReport();
        } else if (id == R.id.add_img_uni) {
            // The grid is still empty here, so the picker is offered up to 3 items with no add
            // tile to offset.
            selectImages(3 - imageAdapter.getData().size(), "all");
        }
    }

    public final void showToast(String content) {
        ToastUtils.show(context, content);
    }


    /**
     * Keys are files still to upload, and urls are links added directly to the report. With no
     * keys the report is sent at once with the url values; otherwise it is sent only after every
     * upload has called back with success.
     */
    public void uploadImagesAndReport(OssPreUploadResultBean ossBean) {
        Map<String, String> stringStringMap = ossBean.getKeys();
        Map<String, String> urlsMap = ossBean.getUrls();
        if (stringStringMap != null && !stringStringMap.isEmpty()) {
            List<String> imgUrls = new ArrayList<>();
            // A one-element array lets the anonymous callback change the counter that every upload
            // shares.
            final int[] uploaded = {0};
            for (String key : stringStringMap.keySet()) {
                OssUploader.upload(key, stringStringMap.get(key), ossBean, new OssUploader.ImageUploadCallback() {
                    @Override
                    public void onSuccess(String json) {
                        Map<String, String> result = new HashMap<>();
                        result = new a60().i(json, result.getClass());
                        String imageUrl = result.get("url");
                        // The lock on imgUrls keeps the add and the increment together when
                        // callbacks overlap, so exactly one callback sees the count reach the
                        // total.
                        synchronized (imgUrls) {
                            if (!TextUtils.isEmpty(imageUrl)) {
                                log.error("-------url----------" + imageUrl);
                                imgUrls.add(imageUrl);//上传图片成功，保存图片服务器返回的新地址
                            }
                            // Example with 3 keys: the first two successes see 1 and 2, which are
                            // below 3, and return. The third sees 3 and sends the report. A failed
                            // upload never adds to the count, so the report is then never sent.
                            if (++uploaded[0] < stringStringMap.size()) {
                                return;
                            }
                        }
                        // Only the final callback gets here, so the url values come after all
                        // uploaded URLs without needing the lock.
                        if (urlsMap != null && !urlsMap.isEmpty()) {
                            for (String key2 : urlsMap.keySet()) {
                                imgUrls.add(urlsMap.get(key2));
                            }
                        }
                        ReportBodyBean reportBean = new ReportBodyBean(contact, reportType, imgUrls, informedId, description, phone);
                        presenter.submitReport(requestId, reportBean);
                    }

                    @Override
                    public void onFailure() {
                        // The error path touches the dialog and shows a toast, so it is posted to
                        // the UI thread.
                        runOnUiThread(this::showUploadFailure);
                    }

                    private void showUploadFailure() {
                        reponseError("图片上传失败");
                    }
                });
            }
        } else {
            List<String> imgUrls = new ArrayList<>();
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String key2 : urlsMap.keySet()) {
                    imgUrls.add(urlsMap.get(key2));
                }
            }
            ReportBodyBean reportBean = new ReportBodyBean(contact, reportType, imgUrls, informedId, description, phone);
            presenter.submitReport(requestId, reportBean);
        }

    }




    /**
     * 查看图片
     */
    public final void previewImages(int count) {
        ArrayList<ImageSerializableBean2> imageBeanList = new ArrayList<>();
        ArrayList<String> temp = new ArrayList<>(imageAdapter.getData());
        // Removes only the first sentinel; the adapter holds at most one.
        temp.remove("1008611");
        for (int i = 0; i < temp.size(); i++) {
            if (mediaType == 1) {//如果选择的类型为图片
                imageBeanList.add(new ImageSerializableBean2(0,"atlasImage",temp.get(i)));
            } else {//如果选择的类型为视频
                imageBeanList.add(new ImageSerializableBean2(0,"atlasVideo",temp.get(i)));
            }

        }

        Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);

        intent.putExtra("count", count);
        intent.putExtra("ImageBean", imageBeanList);
        startActivity(intent);
    }

    /**
     * Assumes showLoading has created the dialog; reponseError checks for null before calling it.
     */
    public void dismissLoading() {
        loadingDialog.dismiss();
    }

    /**
     * Makes a new dialog on every submit that the user cannot cancel, so it stays until success or
     * an error closes it.
     */
    public void showLoading() {
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    public void reponseError(String msg) {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                dismissLoading();
            }
        }
        showToast(msg);
    }

    /**
     * Sets the listener after opening the picker on the shared PictureSelector2 instance. Each
     * call replaces the earlier listener, so results go to this screen's current state.
     */
    public final void selectImages(int maxTotal, final String type) {
        if (type.equals("all")) {
            PictureSelector2.getInstance().selectMixed(this, maxTotal);
        } else {
            PictureSelector2.getInstance().selectImage(this, maxTotal);
        }
        PictureSelector2.getInstance().setPicSelectorListener(new PictureSelector2.PicSelectorListener() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectList) {//图片选择结果监听
                // An empty result changes nothing, so the add button and grid keep their old
                // visibility.
                if (selectList.size() > 0) {
                    String mimeType = selectList.get(0).getMimeType();
                    // Example: "video/mp4" splits to "video", so mediaType becomes 2. Only the
                    // first item is checked, so one type applies to the whole batch.
                    String[] split = mimeType.split("/");
                    if (split[0].equals("image")) {//如果选择的类型为图片
                        mediaType = 1;
                    } else if (split[0].equals("video")) {//如果选择的类型为视频
                        mediaType = 2;
                    }
                    imageAdapter.setMediaType(mediaType);
                    // The add tile is taken off before new paths are added so it can go back at
                    // the end; a video batch never gets it back.
                    imageAdapter.getData().remove("1008611");
                    binding.addMedia.setVisibility(View.GONE);
                    binding.mediaRecyclerView.setVisibility(View.VISIBLE);
                    for (int j = 0; j < selectList.size(); j++) {
                        String path2 = selectList.get(j).getPath();
                        // A non-empty resolved file path replaces the picker's path; otherwise the
                        // original string is kept.
                        String realPathFromURI = CommonUtils.getPath(ReportOtherNormalActivity.this, Uri.parse(path2));
                        if (!TextUtils.isEmpty(realPathFromURI)) {
                            path2 = realPathFromURI;
                        }
                        //添加数据到适配器
                        imageAdapter.addData(path2);
                        selectedPaths.add(path2);
                    }
                    if (mediaType == 1) {//如果选择的类型是图片
                        // Example: one photo picked leaves size 1, so the add tile goes back.
                        // Three photos reach size 3, so it does not.
                        if (imageAdapter.getData().size() < 3) {
                            imageAdapter.addData("1008611");//如果数据总数小于3个在最后一个添加添加按钮
                        }
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicSelectorCancel() {//取消回调
            }
        });
    }

    /**
     * 提交被举报信息
     */
    public final void submitReport() {
        // Validation runs before showLoading, so a rejected number returns without leaving a
        // dialog open.
        phone = binding.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showWithDuration(getApplicationContext(), "请先输入您的手机号/微信号", 0);
            return;
        } else if (!CommonUtils.isPhoneNumber(phone) && !CommonUtils.isWeChatId(phone)) {
            ToastUtils.showWithDuration(getApplicationContext(), "请输入正确的手机号/微信号", 0);
            return;
        }
        showLoading();
        if (selectedCategory == 1) {
            contact = binding.optionText1.getText().toString().trim();
        }
        if (selectedCategory == 2) {
            contact = binding.optionText2.getText().toString().trim();
        }
        if (selectedCategory == 3) {
            contact = binding.optionText3.getText().toString().trim();
        }
        if (selectedCategory == 4) {
            contact = binding.optionText4.getText().toString().trim();
        }
        if (selectedCategory == 5) {
            contact = binding.optionText5.getText().toString().trim();
        }
        if (selectedCategory == 6) {
            contact = binding.optionText6.getText().toString().trim();
        }
        if (!TextUtils.isEmpty(binding.descriptionInput.getText().toString().trim())) {
            description = binding.descriptionInput.getText().toString().trim();
        }
        // With no media the report is sent straight away with a null image list; otherwise files
        // are registered through preUploadToOss.
        if (selectedPaths.size() > 0) {
            List<OssPreUploadFileBean> list = new ArrayList<>();
            String type = null;//图片或视频
            if (mediaType == 1) {//如果选择的类型为图片
                type = "informPhoto";//图片：informPhoto，视频：informVideo
                //读取所有选中的图片文件内容
                for (int i = 0; i < selectedPaths.size(); i++) {
                    try {
                        String base64Content = FileBytesReader.readBytes(selectedPaths.get(i));
                        String base64Md5 = BinaryUtil.calculateBase64Md5(base64Content.getBytes(StandardCharsets.UTF_8));
                        OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(base64Content, base64Md5);
                        list.add(ossPreUploadFileBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (mediaType == 2) {//如果选择的类型为视频
                // Only the first path is used for video. The OSS BinaryUtil overload that takes a
                // string reads it as a file path, so the MD5 covers the video file itself.
                type = "informVideo";
                try {
                    String base64Md5 = BinaryUtil.calculateBase64Md5(selectedPaths.get(0));
                    OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(selectedPaths.get(0), base64Md5);
                    list.add(ossPreUploadFileBean);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            //开始进行文件上传操作
            presenter.preUploadToOss(requestId, type, list);
        } else {//如果没有图片
            ReportBodyBean reportBean = new ReportBodyBean(contact, reportType, null, informedId, description, phone);
            presenter.submitReport(requestId, reportBean);
        }

    }
}
