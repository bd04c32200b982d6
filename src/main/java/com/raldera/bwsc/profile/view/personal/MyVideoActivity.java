/*
 * Shows the user's videos in a two-column grid, loaded from the presenter in pages of 20 with type
 * "2", and always keeps an add-video entry at position 0. Picking a video hashes the file, asks
 * the presenter to prepare an upload, and then either submits a returned URL directly or uploads
 * each returned key and submits the URL it gets back. A successful add or delete reloads page 0.
 * pageNum is shared between the request side and onDepotLoaded: refresh, resume, delete and add
 * reset it to 0, load-more increments it, and onDepotLoaded reads its value when the response
 * arrives to decide between replacing and appending. Edit mode lives in the adapter's isDeleteZT
 * flag, which changes what item taps and checkbox taps do.
 */
package com.raldera.bwsc.profile.view.personal;

import com.raldera.bwsc.profile.view.BigPhotoDeleteNormalActivity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.databinding.ActivityMyVideoBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.normal.UserVideoNormalAdapter;
import com.raldera.bwsc.profile.presenter.MyVideoActPresenter;
import com.raldera.bwsc.profile.widget.UserImageErrorTipDialog;
import com.raldera.bwsc.utils.GlideEngine;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVideoActivity extends BaseNormalActivity<MyVideoActPresenter> {
    /**
     * Used only to log the URL read from each successful object upload.
     */
    private static final Logger log = LoggerFactory.getLogger(MyVideoActivity.class);
    private ActivityMyVideoBinding binding;
    private UserVideoNormalAdapter adapter;
    private String access_token;
    /**
     * Rebuilt on every delete tap with the checked entries whose ids are sent to deleteUserPhotos.
     */
    List<UserDepotBean.DataDTO> listDel;
    List<UserDepotBean.DataDTO> adapterData;
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;
    /**
     * Length of the most recently picked video in whole seconds. It is sent as a string with every
     * approveAddVideo call that follows, including each call from a per-key upload.
     */
    private int duration = 0;
    /**
     * Page 0 means a fresh load. onDepotLoaded rebuilds the list only when pageNum is 0 and
     * appends otherwise.
     */
    private Integer pageNum = 0;
    /**
     * Holds the URL most recently passed to approveAddVideo. Each successful upload callback
     * overwrites it.
     */
    private String oosVideoStr;

    @Override
    public View createContentView() {
        binding= ActivityMyVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Sent with every loadUserDepot request. It is set once in initData.
     */
    private int mUserId;
    @Override
    public void initData() {
        // The token is read once here and reused for every later request, so a token changed while
        // the screen is open is not picked up.
        access_token = SharedUtil.getAccessToken();
        // mUserId stays 0 when no user id is stored. A stored id that is not numeric makes
        // parseInt throw.
        if (!TextUtils.isEmpty(SharedUtil.getUserId())){
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        }
        binding.icBack.setOnClickListener(this);
        binding.tvOneTitle.setText("我的视频");
        binding.tvEdit.setOnClickListener(this);
        binding.imgSelectAll.setOnClickListener(this);
        binding.tvDel.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        //初始化适配器
        initAdapter();
        //设置刷新控件
        setSmartRefresh();
        //设置点击事件
        clickListener();

    }

    //初始化适配器
    private void initAdapter() {
        // Two columns, so the add-video entry and the videos fill the grid two per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.fmVideoRc.setLayoutManager(manager);

        adapter = new UserVideoNormalAdapter(this,R.layout.item_user_vedio_normal,0);
        binding.fmVideoRc.setAdapter(adapter);
    }
    //设置刷新控件
    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh and load-more both end their spinner after 1 second, whether or not the request
        // has returned.
        refreshLayout.setOnRefreshListener(layout -> {
            // Resets to the first page, so the response replaces the list instead of appending to
            // it.
            pageNum=0;
            //刷新数据
            mPresenter.loadUserDepot(access_token,mUserId,"2",pageNum,20);
            refreshLayout.finishRefresh(1000);
        });
        // The page number is increased before the request is sent, so onDepotLoaded sees a
        // non-zero pageNum and appends. For example, the first load-more asks for page 1.
        refreshLayout.setOnLoadMoreListener(layout -> {
            //加载更多数据
            pageNum = pageNum + 1;
            mPresenter.loadUserDepot(access_token,mUserId,"2",pageNum,20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    //设置点击事件
    private void clickListener() {
        // In edit mode, a tap on position 0 does nothing, because both branches for it require
        // edit mode to be off.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is always the add-video entry, because onDepotLoaded puts it first on
            // every page-0 load.
            if (position == 0) {
                // 0 添加视频
                if (!this.adapter.isDeleteZT()) {
                    postUserVideoFromLocal();
                }
            } else {
                //点击视频item
                if (!this.adapter.isDeleteZT()) {
                    // An entry with photoFlag 2 only shows a toast and does not open the viewer.
                    if (this.adapter.getData().get(position).getPhotoFlag() == 2){
                        myToast("该视频审核未通过");
                    }else {
                        // The list handed to the viewer starts at adapter index 1, so it holds
                        // videos only. The tapped item is therefore at position - 1; for example,
                        // tapping position 3 opens the viewer at index 2.
                        ArrayList<ImageSerializableBean> serializableBeanList = new ArrayList<>();
                        // 排除第一个添加视频
                        for (int i = 1; i < this.adapter.getData().size(); i++) {
                            Integer photoId = this.adapter.getData().get(i).getPhotoId();
                            String url = this.adapter.getData().get(i).getPhoto();
                            int photoFlag = this.adapter.getData().get(i).getPhotoFlag();
                            serializableBeanList.add(new ImageSerializableBean(photoId, url, photoFlag));
                        }
                        Intent itn = new Intent(this, BigPhotoDeleteNormalActivity.class);
                        itn.putExtra("count", position - 1);
                        itn.putExtra("ImageBean", serializableBeanList);
                        itn.putExtra("type","atlasVideo");
                        startActivity(itn);
                    }
                } else {
                    //编辑图片勾选图标
                    boolean checked = this.adapter.getData().get(position).isCheck();
                    this.adapter.getData().get(position).setCheck(!checked);
                    this.adapter.notifyDataSetChanged();
                }
            }
        });
        //点击'图片'勾选按钮
        adapter.addChildClickViewIds(R.id.img_check);
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The checkbox toggles the entry's check state even when edit mode is off.
                case R.id.img_check:
                    //编辑图片勾选图标
                    boolean checked = this.adapter.getData().get(position).isCheck();
                    this.adapter.getData().get(position).setCheck(!checked);
                    this.adapter.notifyDataSetChanged();
                    break;
                // Outside edit mode this view opens the audit-failure dialog only for photoFlag 2.
                // In edit mode it toggles the check state like the checkbox does.
                case R.id.item_photo_fail:
                    if (!this.adapter.isDeleteZT()) {
                        if (this.adapter.getData().get(position).getPhotoFlag() == 2){
                            //审核失败弹窗
                            failedTipShow(this.adapter.getData().get(position).getAuditMessage());
                        }
                    }else {
                        //编辑图片勾选图标
                        boolean selectSwitch = this.adapter.getData().get(position).isCheck();
                        this.adapter.getData().get(position).setCheck(!selectSwitch);
                        this.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles edit mode and the delete bar together. The full notify then redraws every
            // item with or without its checkbox.
            case R.id.tv_edit:
                if (!adapter.isDeleteZT()) {
                    adapter.setDeleteZT(true);
                    binding.tvEdit.setText("取消");
                    binding.lineDel.setVisibility(View.VISIBLE);
                } else {
                    //取消按钮 不显示勾选框
                    adapter.setDeleteZT(false);
                    binding.tvEdit.setText("编辑");
                    binding.lineDel.setVisibility(View.GONE);
                }
                //编辑数据
                adapter.notifyDataSetChanged();
                break;
            // The image's selected state is the select-all flag, and either view flips it.
            case R.id.img_select_all:
            case R.id.tv_select_all:
                //全选按钮
                binding.imgSelectAll.setSelected(!binding.imgSelectAll.isSelected());
                List<UserDepotBean.DataDTO> list = adapter.getData();
                //根据全选按钮处理图标全选还是全不选
                if (binding.imgSelectAll.isSelected()) {
                    // Select-all leaves entries with photoFlag 0 unchecked and checks every other
                    // entry.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getPhotoFlag() == 0){
                            list.get(i).setCheck(false);
                        }else {
                            list.get(i).setCheck(true);
                        }
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                }
                // The same list the adapter returned is passed back, so the check flags set above
                // are what gets redrawn.
                adapter.replaceData(list);
                break;
            case R.id.tv_del:
                //删除图片--提醒
                ArrayList<String> photoIdList = new ArrayList<>();
                listDel = new ArrayList<>();
                adapterData = adapter.getData();
                // Only entries that are checked and have a positive photoId are collected, so
                // entries with a zero or negative id are never sent for deletion.
                for (int i = 0; i < adapterData.size(); i++) {
                    //勾选后--提交数据
                    if (adapterData.get(i).isCheck() && adapterData.get(i).getPhotoId() > 0) {
                        photoIdList.add(adapterData.get(i).getPhotoId() + "");
                        listDel.add(adapterData.get(i));
                    }
                }
                if (photoIdList.size() > 0) {
                    // The ids are sent as strings, built by appending the integer photoId to an
                    // empty string.
                    String[] ids = photoIdList.toArray(new String[photoIdList.size()]);
                    mPresenter.deleteUserPhotos(access_token,ids);
                } else {
                    ToastUtil.showShort(this, "请选择要删除的内容");
                }
                break;
            case R.id.ic_back:
                finish();
                break;
            default:break;
        }
    }

    /**
     * Called after the presenter reports a successful delete. The reset order matters: pageNum
     * must be 0 before the response arrives so the list is rebuilt rather than appended.
     */
    public void onDeleteSuccess(BaseResponseBean responseBean) {
        // After a delete the list reloads from page 0 and edit mode is switched off.
        pageNum=0;
        mPresenter.loadUserDepot(access_token,mUserId,"2",pageNum,20);
        binding.refreshLayout.finishRefresh(1000);
        adapter.setDeleteZT(false);
        binding.tvEdit.setText("编辑");
        binding.lineDel.setVisibility(View.GONE);
    }

    /**
     * This dialog cannot be dismissed by the user. Only dialogCancel closes it, on upload success,
     * on failure or on destroy.
     */
    public void dialogShow() {
        // Each call creates a new dialog and replaces the stored reference, so dialogCancel only
        // dismisses the most recent one.
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    //显示视频审核失败弹窗
    public void failedTipShow(String msg) {
        //提示需要传递msg--描述
        tipDialog = new UserImageErrorTipDialog(this, msg);
        // Like the waiting dialog, this one cannot be closed by touching outside it or pressing
        // back.
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * failedTipShow must have run first, because tipDialog is only created there.
     */
    public void failedTipCancel() {
        tipDialog.dismiss();
    }

    private void postUserVideoFromLocal() {
        // Opens the gallery for videos only, with no camera tile and at most one selection, so the
        // callback's list holds one item.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setMaxSelectNum(1)
                .setRecordVideoMaxSecond(30)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Hands the selection to the resultCallback field, which starts the
                        // upload.
                        resultCallback.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        resultCallback.onPicSelectorCancel();
                    }
                });
    }

    /**
     * A field initializer, so the callback exists as soon as the activity is constructed, before
     * any selection can return.
     */
    PictureSelectorUtils.ResultCallback resultCallback = new PictureSelectorUtils.ResultCallback() {
        @Override
        public void onPicSelectorResult(ArrayList<LocalMedia> result) {
            //弹出加载弹窗
            dialogShow();
            List<OssPreUploadFileBean> list = new ArrayList<>();
            // Only the first item is used, which matches the single-selection limit set on the
            // selector.
            String path = result.get(0).getPath();
            // Converts milliseconds to rounded seconds, for example 15500 ms becomes 16.
            duration = Math.round(result.get(0).getDuration() / 1000.0F);
            // The selector's path is parsed as a Uri and resolved to a file path where possible,
            // and that file is the one hashed below.
            String realPathFromUri = HelperUtils.getRealPathFromUri(getBaseContext(), Uri.parse(path));
            // The resolved file path is used when one is found. Otherwise the path from the
            // selector is kept.
            if (!TextUtils.isEmpty(realPathFromUri)) {
                path = realPathFromUri;
            }
            String fileHash = null;
            // If the file cannot be read, the hash stays null and the request is still sent with
            // it.
            try {
                // The Base64 MD5 of the file is sent with the path so the server side can identify
                // the file before any upload.
                fileHash = BinaryUtil.calculateBase64Md5(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // One entry for the one selected video.
            list.add(new OssPreUploadFileBean(path, fileHash));
            /**
             * 请求上传接口
             */
            mPresenter.preUploadToOss(access_token, "albumVideo", list);
        }

        @Override
        public void onPicSelectorCancel() {

        }
    };

    /**
     * initData sends no list request, so this reload from page 0 is also what fills the list when
     * the screen first appears, and it refreshes the list whenever the user comes back from the
     * viewer.
     */
    @Override
    public void onResume() {
        super.onResume();
        //返回获取最新数据
        pageNum = 0;
        mPresenter.loadUserDepot(access_token, mUserId, "2", pageNum, 20);
    }

    @Override
    public MyVideoActPresenter createPresenter() {
        return new MyVideoActPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * Replace-or-append is decided from pageNum at response time, not at request time. If a
     * refresh resets pageNum while a load-more response is still pending, that later response is
     * treated as page 0.
     */
    public void onDepotLoaded(UserDepotBean userDepotBean) {
        if (pageNum == 0) {
            ArrayList<UserDepotBean.DataDTO> listData = new ArrayList<>();
            // A new backing list with the placeholder added first keeps the add-video entry at
            // position 0.
            adapter.setNewInstance(listData);
            // 第一次 0 为添加视频
            adapter.addData(new UserDepotBean.DataDTO(-10010, "111111111111"));
        }
        // A null or empty page adds nothing. On page 0 that leaves only the add-video entry.
        if (userDepotBean.getData() != null && userDepotBean.getData().size() > 0) {
            adapter.addData(userDepotBean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Receives the presenter's pre-upload result. The waiting dialog from the selection stays open
     * until the add succeeds or an error closes it.
     */
    public void onUploadSuccess(OssPreUploadResultBean ossPreUploadResultBean) {
        Map<String, String> keys = ossPreUploadResultBean.getKeys();
        Map<String, String> urls = ossPreUploadResultBean.getUrls();
        // With no upload keys, nothing is uploaded and the first URL in the urls map is submitted
        // directly. If urls is empty as well, the upload is reported as failed.
        if (keys == null || keys.isEmpty()) {
            List<String> urlStrList = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                // The URL used comes from the first key in the map's iteration order.
                for (String key : urls.keySet()) {
                    urlStrList.add(urls.get(key));
                }
            }
            if (urlStrList.isEmpty()) {
                showError("视频上传失败");
                return;
            }
            oosVideoStr = urlStrList.get(0);
            mPresenter.approveAddVideo(access_token,duration+"",new AddVideoBodyBean(oosVideoStr));
        } else {
            // Each key is uploaded separately, and each successful upload submits its own URL.
            for (String key : keys.keySet()) {
                // Uploads one object using the key and its value from the keys map, together with
                // the whole pre-upload result.
                UploadFileUtil.updateImage(key,
                        keys.get(key),
                        ossPreUploadResultBean,
                        new UploadFileUtil.PutObjectCallBack() {
                            @Override
                            public void putSuccessResponse(String result) {
                                Map<String, String> resultMap = new HashMap<>();
                                Gson gson = new Gson();
                                // The upload result is read as JSON, and only its "url" field is
                                // used.
                                resultMap = gson.fromJson(result, resultMap.getClass());
                                String url = resultMap.get("url");
                                log.info("on put object success: {}", url);
                                //上传成功后提交视频地址
                                if (!TextUtils.isEmpty(url)) {
                                    oosVideoStr = url;
                                    mPresenter.approveAddVideo(access_token,duration+"",new AddVideoBodyBean(oosVideoStr));
                                }
                            }

                            // A failed object upload closes the waiting dialog. Another key's
                            // callback may still succeed and submit its URL afterwards.
                            @Override
                            public void putFailureResponse() {
                                // Posted to the main thread so the toast and the dialog dismissal
                                // run there, whichever thread reports the failure.
                                runOnUiThread(() -> {
                                    myToast("视频上传失败");
                                    dialogCancel();
                                });
                            }
                        });
            }
        }
    }

    /**
     * After the video is added, the list reloads from page 0 so the new entry appears.
     */
    public void onApproveSuccess(BaseResponseBean baseResponseBean) {
        //关闭加载弹窗
        dialogCancel();
        // Same reset as after a delete: page 0 must be set before the request so the response
        // rebuilds the list with the add entry first.
        pageNum = 0;
        mPresenter.loadUserDepot(access_token, mUserId, "2", pageNum, 20);
    }

    /**
     * Closes the waiting dialog before showing the message, so the screen can be used again after
     * a failure.
     */
    public void showError(String err) {
        //关闭加载弹窗
        dialogCancel();
        myToast(err);
    }

    /**
     * Only the waiting dialog is dismissed here. The audit tip dialog is not checked.
     */
    @Override
    public void releaseResources() {

        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        if (waitingDialog!=null&&waitingDialog.isShowing()){
            dialogCancel();
        }

    }

}
