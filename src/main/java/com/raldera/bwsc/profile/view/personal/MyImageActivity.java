/*
 * Shows the signed-in user's photo album as a three-column grid, with paged loading, preview,
 * multi-select deletion and uploads. Position 0 of the grid is always an add tile that
 * onUserDepotLoaded inserts on the first page. Picked images are compressed and hashed, then sent
 * to the presenter, which asks for upload targets. onOssPreUploaded starts one upload per key. A
 * main-thread Handler counts each finished upload and submits the collected URLs once all have
 * reported. pageNum, mOosList, mapAllSize and countFlag are shared between the load, upload and
 * callback paths.
 */
package com.raldera.bwsc.profile.view.personal;

import com.raldera.bwsc.profile.view.BigPhotoDeleteNormalActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.databinding.ActivityMyImageBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.normal.UserPhotoNormalAdapter;
import com.raldera.bwsc.profile.presenter.MyImageActPresenter;
import com.raldera.bwsc.profile.widget.UserImageErrorTipDialog;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.GlideEngine;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ImageCompressEngine;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.SpacesItemDecoration;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageActivity extends BaseNormalActivity<MyImageActPresenter> {

    private ActivityMyImageBinding binding;
    private UserPhotoNormalAdapter adapter;
    private String access_token;
    private int mUserId;
    private WaitingDialog waitingDialog;
    /**
     * Collects the URLs to submit: URLs the server already returned, plus the URL of each
     * successful upload.
     */
    private final List<String> mOosList = new ArrayList<>();
    /**
     * Zero-based page index. Zero means the adapter is rebuilt, and any higher value means rows
     * are appended.
     */
    private Integer pageNum = 0;
    /**
     * Number of uploads started in the current batch. The handler submits once countFlag reaches
     * it.
     */
    private int mapAllSize;
    private UserImageErrorTipDialog tipDialog;

    private static final Logger log = LoggerFactory.getLogger(MyImageActivity.class);
    /**
     * Created while the activity's fields are set up, so it runs on the main thread's looper. That
     * keeps mOosList and countFlag updates serialized even when upload callbacks arrive on other
     * threads.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // One message per finished upload, with its url as obj; counted here, on the main
                // thread, so the list is submitted once all mapAllSize uploads are in.
                case 200: {
                    if (!TextUtils.isEmpty((String) msg.obj)) {
                        mOosList.add((String) msg.obj);
                    }
                    if (++countFlag == mapAllSize) {
                        //代表文件全部上传完成后执行
                        mPresenter.submitApprovePhoto(access_token, mOosList);
                    }
                    break;
                }
                // A failed upload also counts toward completion; the URLs collected are submitted
                // once all mapAllSize uploads are in.
                case 404: {
                    //上传图片失败
                    if (++countFlag == mapAllSize) {
                        mPresenter.submitApprovePhoto(access_token, mOosList);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public View createContentView() {
        binding = ActivityMyImageBinding.inflate(getLayoutInflater());
        binding.tvOneTitle.setText("我的相册");
        binding.tvEdit.setOnClickListener(this);
        binding.imgSelectAll.setOnClickListener(this);
        binding.tvDel.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        if (!TextUtils.isEmpty(SharedUtil.getUserId())){
            // Left at 0 when no user id is stored.
            mUserId = Integer.parseInt(SharedUtil.getUserId());
        }
        initAdapter();
        setSmartRefresh();
        clickListener();
    }


    private void initAdapter() {
        GridLayoutManager managerLayout = new GridLayoutManager(this, 3);
        binding.fmImageRc.setLayoutManager(managerLayout);
        adapter = new UserPhotoNormalAdapter(this, R.layout.item_user_photo_normal, 0);
        binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));

        binding.fmImageRc.setAdapter(adapter);
        binding.icBack.setOnClickListener(this);
    }

    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            // Asks for page 0 with a page size of 20. Page 0 makes onUserDepotLoaded rebuild the
            // list, including the add tile.
            mPresenter.loadUserDepot(access_token, mUserId, "1", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加一页
            pageNum = pageNum + 1;
            mPresenter.loadUserDepot(access_token, mUserId, "1", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }


    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position 0 is the add tile. Outside delete mode it opens the picker; in delete mode
            // a tap on it does nothing.
            if (position == 0) {
                if (!((UserPhotoNormalAdapter) adapter).isDeleteZT()) {
                    //添加图片
                    postUserImageFromLocal();
                }
            } else {
                if (!((UserPhotoNormalAdapter) adapter).isDeleteZT()) {
                    //跳转大图预览
                    List<ImageSerializableBean> listBean = new ArrayList<>();
                    // Starting at 1 skips the add tile. The preview list is therefore shifted by
                    // one, and the start index passed is position - 1. For example, tapping
                    // position 3 opens preview item 2.
                    for (int i = 1; i < MyImageActivity.this.adapter.getData().size(); i++) {
                        Integer photoId = MyImageActivity.this.adapter.getData().get(i).getPhotoId();
                        // Prefers the thumbnail URL and falls back to the full photo URL when the
                        // thumbnail is empty.
                        String pathUrl = !TextUtils.isEmpty(((UserPhotoNormalAdapter) adapter).getData().get(i).getPhotoThumbnail()) ? ((UserPhotoNormalAdapter) adapter).getData().get(i).getPhotoThumbnail() : ((UserPhotoNormalAdapter) adapter).getData().get(i).getPhoto();
                        int photoFlag = MyImageActivity.this.adapter.getData().get(i).getPhotoFlag();
                        listBean.add(new ImageSerializableBean(photoId, pathUrl,photoFlag));
                    }
                    Intent intent = new Intent(this, BigPhotoDeleteNormalActivity.class);
                    intent.putExtra("count", position - 1);
                    intent.putExtra("ImageBean", (Serializable) listBean);
                    intent.putExtra("type", "atlasImage");
                    startActivity(intent);
                } else {
                    //删除状态选择
                    boolean check = MyImageActivity.this.adapter.getData().get(position).isCheck();
                    MyImageActivity.this.adapter.getData().get(position).setCheck(!check);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.addChildClickViewIds(R.id.img_check);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.img_check: {
                    boolean check = MyImageActivity.this.adapter.getData().get(position).isCheck();
                    MyImageActivity.this.adapter.getData().get(position).setCheck(!check);
                    adapter.notifyDataSetChanged();
                    break;
                }
                case R.id.item_photo_fail: {
                    //查看审核文本
                    if (!MyImageActivity.this.adapter.isDeleteZT()){
                        // Only items with photoFlag 2 have an audit message to show. Taps on other
                        // flags do nothing outside delete mode.
                        if (MyImageActivity.this.adapter.getData().get(position).getPhotoFlag() == 2){
                            //展示失败原因
                            failedTipShow(MyImageActivity.this.adapter.getData().get(position).getAuditMessage());
                        }
                    }else {
                        //删除失败图片
                        boolean check = MyImageActivity.this.adapter.getData().get(position).isCheck();
                        MyImageActivity.this.adapter.getData().get(position).setCheck(!check);
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
            }
        });
    }


    public void dialogShow() {
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Assumes dialogShow has already created waitingDialog.
        waitingDialog.dismiss();
    }


    public void failedTipShow(String msg){
        tipDialog = new UserImageErrorTipDialog(this,msg);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public void failedTipCancel(){
        // Assumes failedTipShow has already created tipDialog.
        tipDialog.dismiss();
    }

    private  PictureSelectorUtils.ResultCallback resultCallback =new PictureSelectorUtils.ResultCallback() {
        @Override
        public void onPicSelectorResult(ArrayList<LocalMedia> result) {
            dialogShow();
            List<OssPreUploadFileBean> fileList = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                // The picker path is treated as a URI and resolved to a file path. If that lookup
                // returns empty, the raw picker path is kept.
                String realPathFromUri = result.get(i).getPath();
                String imagePath = HelperUtils.getRealPathFromUri(MyImageActivity.this.getBaseContext(), Uri.parse((realPathFromUri)));

                if (!TextUtils.isEmpty(imagePath)) {
                    realPathFromUri = imagePath;
                }
                String compressPath = CompressUtils.compressToWebp(realPathFromUri);
                String md5 = null;
                try {
                    // If hashing fails, md5 stays null and the file is still added to the list.
                    md5 = BinaryUtil.calculateBase64Md5(compressPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                fileList.add(new OssPreUploadFileBean(compressPath, md5));
            }
            //调用获取oos上传路径
            mPresenter.uploadToOss(access_token, "albumPhoto", fileList);
        }

        @Override
        public void onPicSelectorCancel() {

        }
    };
    List<UserDepotBean.DataDTO> adapterData;

    private void postUserImageFromLocal() {

        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(MyImageActivity.this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.MULTIPLE) // 多选 or 单选/MULTIPLE or SINGLE
                .setMaxSelectNum(9)    // 最大图片选择数量
                .isDisplayCamera(true) // 是否显示拍照按钮
                .setImageEngine(GlideEngine.createGlideEngine())//设置图片加载引擎
                .setCompressEngine(new ImageCompressEngine())//压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        resultCallback.onPicSelectorResult(result);
                        //返回图片数据
                    }

                    @Override
                    public void onCancel() {
                        resultCallback.onPicSelectorCancel();
                        //取消
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 each time the screen returns to the foreground, so changes made in
        // the preview screen show up here.
        pageNum = 0;
        mPresenter.loadUserDepot(access_token, mUserId, "1", pageNum, 20);
    }

    @Override
    public void releaseResources() {
        // Pending messages are dropped and the field is nulled, so upload callbacks that arrive
        // later find null and skip sending.
        myHandler.removeCallbacksAndMessages(null);
        myHandler = null;
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public MyImageActPresenter createPresenter() {
        return new MyImageActPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getApplicationContext(), msg);
    }


    //网络返回处理
    public void onUserDepotLoaded(UserDepotBean response) {
        if (pageNum == 0) {
            // A first-page response rebuilds the list from scratch and puts the add tile at index
            // 0 before the real items.
            adapter.setNewInstance(new ArrayList<>());
            adapter.addData(new UserDepotBean.DataDTO(-10010, "111111111111"));
        }
        // A null or empty page adds nothing. On page 0 that leaves only the add tile.
        if (response.getData() != null && response.getData().size() > 0) {
            adapter.addData(response.getData());
        }
        adapter.notifyDataSetChanged();
    }


    public void onOssPreUploaded(OssPreUploadResultBean response) {
        Map<String, String> keys = response.getKeys();
        Map<String, String> urls = response.getUrls();
        //如果没有需要上传的文件，直接进行下一步
        if (keys == null || keys.isEmpty()) {
            List<String> filePath = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                for (String key : urls.keySet()) {
                    filePath.add(urls.get(key));
                }
            }
            mPresenter.submitApprovePhoto(access_token, filePath);
        } else {
            //有文件需要上传到alioss
            mapAllSize = keys.size();
            mOosList.clear();
            countFlag = 0;
            if (urls != null && !urls.isEmpty()) {
                for (String key : urls.keySet()) {
                    mOosList.add(urls.get(key));
                }
            }
            for (String keyTitle : keys.keySet()) {
                UploadFileUtil.updateImage(keyTitle, keys.get(keyTitle), response, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String jsonString) {
                        // The upload response is parsed as JSON, and its "url" field becomes the
                        // message payload. A missing field gives null, which the handler counts
                        // but does not add.
                        Map map = new HashMap();
                        Gson gson = new Gson();
                        map = gson.fromJson(jsonString, map.getClass());
                        String urlLast = (String) map.get("url");
                        Message message = Message.obtain();
                        message.what = 200;
                        message.obj = urlLast;
                        // The field is read once into a local, so a null set by releaseResources
                        // between the check and the send cannot be dereferenced.
                        Handler handler = myHandler;
                        if (handler != null) {
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void putFailureResponse() {
                        // The toast and dialog need the main thread. The 404 message still counts
                        // the failed file toward mapAllSize.
                        runOnUiThread(() -> {
                            myToast("图片上传失败");
                            dialogCancel();
                            if (myHandler != null) {
                                myHandler.sendEmptyMessage(404);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Counts handler messages, successes and failures alike, for the current upload batch.
     */
    private int countFlag = 0;

    public void onApprovePhotoSuccess(BaseResponseBean response) {
        dialogCancel();
        // After approval the album reloads from the first page to show the new photos.
        pageNum = 0;
        mPresenter.loadUserDepot(access_token, mUserId, "1", pageNum, 20);
    }


    public void onApprovePhotoError(String msg) {
        dialogCancel();
        myToast(msg);
    }

    List<UserDepotBean.DataDTO> listDel;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            // Only checked items with a positive photo id are sent for deletion, and listDel keeps
            // the matching beans. Items without a positive id, such as the add tile if its id is
            // not positive, never reach the request.
            case R.id.tv_del: {
                List<String> delList = new ArrayList<>();
                listDel = new ArrayList<>();
                adapterData = adapter.getData();
                for (int i = 0; i < adapterData.size(); i++) {
                    if (adapterData.get(i).isCheck()) {
                        if (adapterData.get(i).getPhotoId() > 0) {
                            delList.add(adapterData.get(i).getPhotoId() + "");
                            listDel.add(adapterData.get(i));
                        }
                    }
                }
                if (delList.size() > 0) {
                    String[] ids = delList.toArray(new String[delList.size()]);
                    mPresenter.deleteUserPhotos(access_token, ids);
                } else {
                    ToastUtil.showShort(getApplicationContext(), "请选择要删除的内容");
                }
                break;
            }
            case R.id.tv_edit:
                // Toggles delete mode. The adapter reads isDeleteZT when binding, and the delete
                // bar is shown only in that mode.
                if (!adapter.isDeleteZT()) {
                    adapter.setDeleteZT(true);
                    binding.tvEdit.setText("取消");
                    binding.lineDel.setVisibility(View.VISIBLE);
                } else {
                    adapter.setDeleteZT(false);
                    binding.tvEdit.setText("编辑");
                    binding.lineDel.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            // The icon and its label share one handler. Its selected state flips on every tap.
            case R.id.img_select_all:
            case R.id.tv_select_all:
                binding.imgSelectAll.setSelected(!binding.imgSelectAll.isSelected());
                List<UserDepotBean.DataDTO> listData = adapter.getData();
                if (binding.imgSelectAll.isSelected()) {
                    for (int m = 0; m < listData.size(); m++) {
                        // Select-all checks every item except those with photoFlag 0, which stay
                        // unchecked. Clearing unchecks every item.
                        if (listData.get(m).getPhotoFlag() == 0) {
                            listData.get(m).setCheck(false);
                        } else {
                            listData.get(m).setCheck(true);
                        }
                    }
                } else {
                    for (int m = 0; m < listData.size(); m++) {
                        listData.get(m).setCheck(false);
                    }
                }
                adapter.replaceData(listData);
                break;
        }
    }

    public void onDeletePhotosSuccess(BaseResponseBean response) {
        // Reloads from page 0 and leaves delete mode, so the grid shows the server's list without
        // the removed photos.
        pageNum = 0;
        mPresenter.loadUserDepot(access_token, mUserId, "1", pageNum, 20);
        binding.refreshLayout.finishRefresh(1000);
        adapter.setDeleteZT(false);
        binding.tvEdit.setText("编辑");
        binding.lineDel.setVisibility(View.GONE);
    }
}
