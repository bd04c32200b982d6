/*
 * Lists a user's videos in a two-column grid with paging and, when type is 0, lets the user add a
 * video. With type 0, a placeholder entry at position 0 opens a gallery picker. The picked file's
 * Base64 MD5 goes into a pre-upload request, whose response either gives a ready URL or gives keys
 * to upload through UploadFileUtil, and then approveAddVideo submits the URL and the list reloads
 * from page 0. Refresh, load-more, onResume and the list callback all share pageNum, and
 * getAtlasResponse clears the adapter only when pageNum is 0. Clicking an entry opens
 * BigPhotoDeleteNormalActivity with the real entries, except that entries with photo flag 2 only
 * show a toast.
 */
package com.raldera.bwsc.profile.view.personal;

import com.raldera.bwsc.profile.view.BigPhotoDeleteNormalActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.databinding.FragmentMyVideoNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.normal.UserVideoNormalAdapter;
import com.raldera.bwsc.profile.presenter.normal.MyVideoNormalPresenter;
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

public class MyVideoNormalFragment extends BaseFragment<MyVideoNormalPresenter> {

    private static final Logger log = LoggerFactory.getLogger(MyVideoNormalFragment.class);

    private FragmentMyVideoNormalBinding binding;
    private UserVideoNormalAdapter adapter;
    /**
     * Length of the picked video in whole seconds, rounded from milliseconds, and sent with
     * approveAddVideo.
     */
    private int duration = 0;
    /**
     * oosVideoStr holds the URL of the uploaded video that is submitted through approveAddVideo.
     */
    private String access_token, oosVideoStr;
    /**
     * Zero-based page index; when it is 0, the next getAtlasResponse rebuilds the list instead of
     * appending to it.
     */
    private Integer pageNum = 0;
    /**
     * 0 adds the upload placeholder and the upload click path; any other value only allows
     * viewing.
     */
    private int type = 0;
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;
    /**
     * Id of the user whose videos are requested.
     */
    private int mUserId;

    public MyVideoNormalFragment() {
    }

    /**
     * When the system recreates the fragment it uses the empty constructor, so these values are
     * also written in onSaveInstanceState and read back in onCreateView.
     */
    public MyVideoNormalFragment(int type ,int mUserId) {
        this.type = type;
        this.mUserId = mUserId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyVideoNormalBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        if(savedInstanceState != null){
            type = savedInstanceState.getInt("type");
            mUserId = savedInstanceState.getInt("mUserId");
        }
        // initAdapter must run before clickListener, which registers its listeners on the adapter.
        initAdapter();
        setSmartRefresh();
        clickListener();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putInt("mUserId",mUserId);
    }

    /* 初始化适配器 */
    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.fmVideoRc.setLayoutManager(gridLayoutManager);
        adapter = new UserVideoNormalAdapter(getActivity(), R.layout.item_user_vedio_normal,type);
        binding.fmVideoRc.setAdapter(adapter);
    }

    /* 设置下拉刷新和上拉加载 */
    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // A refresh restarts at page 0 with 20 items per page; the spinner stops after a fixed
        // 1000 ms rather than when the response arrives.
        refreshLayout.setOnRefreshListener(layout -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // pageNum is advanced before the request, so pages are fetched in the order 1, 2, 3,
            // and responses for pages above 0 are appended.
            pageNum++;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            layout.finishLoadMore(1000);
        });
    }

    /* 点击事件监听 */
    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {

            //type为0时，可以上传视频
            if (type == 0){
                //type为0，position为0 ，上传视频
                if (position == 0) {
                    //本地选择视频
                    postUserVideoFromLocal();
                } else {
                    //审核未通过的视频不能查看
                    if (this.adapter.getData().get(position).getPhotoFlag() == 2){
                        myToast("该视频审核未通过");
                    }else{
                        //点击查看视频
                        ArrayList<ImageSerializableBean> imageList = new ArrayList<>();
                        // The loop starts at 1 to skip the placeholder, so count is position - 1;
                        // clicking position 3, for example, opens the viewer at index 2 of a list
                        // that has no placeholder.
                        for (int i = 1; i < this.adapter.getData().size(); i++) {
                            Integer id = this.adapter.getData().get(i).getPhotoId();
                            String photo = this.adapter.getData().get(i).getPhoto();
                            int photoFlag = this.adapter.getData().get(i).getPhotoFlag();
                            imageList.add(new ImageSerializableBean(id, photo, photoFlag));
                        }
                        Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
                        intent.putExtra("count", position - 1);
                        intent.putExtra("ImageBean", imageList);
                        intent.putExtra("type", "atlasVideo");
                        intent.putExtra("flag", type);
                        startActivity(intent);
                    }
                }
            }else {
                // Other types have no placeholder, so every entry is passed and count equals
                // position.
                if (this.adapter.getData().get(position).getPhotoFlag() == 2){
                    myToast("该视频审核未通过");
                }else{
                    //点击查看视频
                    ArrayList<ImageSerializableBean> imageList = new ArrayList<>();
                    for (int i = 0; i < this.adapter.getData().size(); i++) {
                        Integer id = this.adapter.getData().get(i).getPhotoId();
                        String photo = this.adapter.getData().get(i).getPhoto();
                        int photoFlag = this.adapter.getData().get(i).getPhotoFlag();
                        imageList.add(new ImageSerializableBean(id, photo, photoFlag));
                    }
                    Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
                    intent.putExtra("count", position);
                    intent.putExtra("ImageBean", imageList);
                    intent.putExtra("type", "atlasVideo");
                    intent.putExtra("flag", type);
                    startActivity(intent);

                }
            }
        });
        /* 点击审核未通过的图片提示用户查看原因*/
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        // Child clicks reach this listener only for the view ids registered with
        // addChildClickViewIds above.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.item_photo_fail:
                    if (this.adapter.getData().get(position).getPhotoFlag() == 2) {
                        failedTipShow(this.adapter.getData().get(position).getAuditMessage());
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /* 显示等待框 */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(requireActivity());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /* 取消弹窗 */
    public void dialogCancel() {
        // Requires an earlier dialogShow, because waitingDialog is null until then.
        waitingDialog.dismiss();
    }

    /* 弹出窗口用户提示审核失败 */
    public void failedTipShow(String tipMessage) {
        tipDialog = new UserImageErrorTipDialog(requireActivity(), tipMessage);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /* 取消审核失败提示弹窗 */
    public void failedTipCancel() {
        // Requires an earlier failedTipShow, because tipDialog is null until then.
        tipDialog.dismiss();
    }

    /* 本地选择并上传视频 */
    private void postUserVideoFromLocal() {
        // Opens the gallery for videos only, without a camera entry; the 30-second limit applies
        // to recording, and results go to resultCallback.
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setRecordVideoMaxSecond(30)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        resultCallback.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        resultCallback.onPicSelectorCancel();
                    }
                });
    }

    /* 选择视频后的回调 */
    PictureSelectorUtils.ResultCallback resultCallback = new PictureSelectorUtils.ResultCallback() {
        @Override
        public void onPicSelectorResult(ArrayList<LocalMedia> result) {
            //显示等待框
            dialogShow();
            //发送预上传请求
            List<OssPreUploadFileBean> list = new ArrayList<>();
            // Only the first selected item is used, and its path is replaced by the resolved real
            // path when one is found.
            String path = result.get(0).getPath();
            // Rounds from milliseconds, so for example 12600 ms becomes 12.6 and then 13.
            duration = Math.round(result.get(0).getDuration() / 1000.0F);
            //获取文件真实路径
            String trueUri = HelperUtils.getRealPathFromUri(requireActivity(),Uri.parse(path));
            if(!TextUtils.isEmpty(trueUri)){
                path = trueUri;
            }
            String md5 = null;
            // If computing the MD5 fails, md5 stays null and the pre-upload is still sent with it.
            try {
                md5 = BinaryUtil.calculateBase64Md5(path);
            } catch (IOException e) {
                e.printStackTrace();
            }
            list.add(new OssPreUploadFileBean(path, md5));
            // The response arrives in ossPreUploadResponse, and the waiting dialog stays open
            // while that chain runs.
            mPresenter.ossPreUpload(access_token, "albumVideo", list);
        }

        @Override
        public void onPicSelectorCancel() {
        }
    };

    /* 销毁 */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /* 每次显示时重新加载第一页 */
    @Override
    public void onResume() {
        super.onResume();
        // Resetting pageNum makes getAtlasResponse rebuild the list rather than append to it.
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    @Override
    public MyVideoNormalPresenter createPresenter() {
        return new MyVideoNormalPresenter();
    }

    /* 异常回调 */
    public void reponseError(String errorMsg) {
        // Only shows the message and leaves waitingDialog as it is.
        myToast(errorMsg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    /* 获取到用户视频，刷新视频页面 */
    public void getAtlasResponse(UserDepotBean bean) {
        // Page 0 starts a fresh list; for type 0 a placeholder DataDTO goes first, and this is the
        // position-0 entry that the click handler treats as the upload entry.
        if (pageNum == 0){
            adapter.setNewInstance(new ArrayList<>());
            if (type == 0){
                adapter.addData(new UserDepotBean.DataDTO(-10010,"111111111111"));
            }
        }
        // A null or empty page adds nothing, so loading past the end leaves the list unchanged
        // while pageNum has still advanced.
        if (bean.getData()!=null && bean.getData().size()>0){
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    /* 上传阿里云OOS */
    public void ossPreUploadResponse(OssPreUploadResultBean bean) {
        Map<String, String> keys = bean.getKeys();
        Map<String, String> urls = bean.getUrls();
        // With no keys, the first URL in the map's iteration order is submitted directly. With
        // keys, each key is uploaded and the submission happens in the upload callback.
        if (keys == null || keys.isEmpty()) {
            List<String> newUrls = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                for (String key : urls.keySet()) {
                    newUrls.add(urls.get(key));
                }
            }
            // If urls is empty as well, the upload is reported as failed.
            if (newUrls.isEmpty()) {
                reponseAddVideoError("视频上传失败");
                return;
            }
            oosVideoStr = newUrls.get(0);
            mPresenter.approveAddVideo(access_token, duration + "", new AddVideoBodyBean(oosVideoStr));
        } else {
            for (String key : keys.keySet()) {
                // Each key gets one upload and, on success, one approveAddVideo call; the failure
                // path posts its UI work with runOnUiThread.
                UploadFileUtil.updateImage(key, keys.get(key), bean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String resultUrl) {
                        Map<String, String> map = new HashMap<>();
                        // resultUrl is parsed as JSON into a map and its "url" field is read; if
                        // that field is empty or missing, nothing is submitted.
                        String newUrl = (String) new Gson().fromJson(resultUrl, map.getClass()).get("url");
                        if (!TextUtils.isEmpty(newUrl)) {
                            log.error("-------url----------" + newUrl);
                            oosVideoStr = newUrl;
                            //视频上传成功，提交视频
                            mPresenter.approveAddVideo(access_token, duration + "", new AddVideoBodyBean(oosVideoStr));
                        }
                    }

                    @Override
                    public void putFailureResponse() {
                        requireActivity().runOnUiThread(() -> {
                            myToast("视频上传失败");
                            //如果上传失败，则关闭等待框
                            dialogCancel();
                        });
                    }
                });
            }
        }
    }
    /* 提交视频后刷新视频 */
    public void approveAddVideoResponse(BaseResponseBean bean) {
        // Closes the dialog opened in onPicSelectorResult and reloads from page 0 so the new video
        // appears.
        dialogCancel();
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    /* 提交上传的视频失败，隐藏弹窗 */
    public void reponseAddVideoError(String errorMsg) {
        // ossPreUploadResponse also calls this when it has no URL to submit.
        dialogCancel();
        myToast(errorMsg);
    }
}
