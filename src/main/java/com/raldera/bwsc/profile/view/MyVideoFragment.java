/*
 * Shows the user's videos as a three-column grid, paged like the album but with type "2" in every
 * list request, and a placeholder first item that starts adding a video. Only the first selected
 * video is used: its duration is rounded to whole seconds and kept in duration, its file is
 * hashed, and the presenter is asked for pre-upload credentials. ossPreUploadResponse then either
 * uploads each key and submits each returned URL with the stored duration, or submits the first
 * existing URL when nothing needs uploading. The waiting dialog opened at selection closes on
 * submission success, on submission error or on upload failure.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.raldera.bwsc.databinding.FragmentMyVideoBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.UserVideoAdapter;
import com.raldera.bwsc.profile.presenter.MyVideoPresenter;
import com.raldera.bwsc.profile.widget.UserImageErrorTipDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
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

/**
 * 我的视频显示fragment
 */
public class MyVideoFragment extends BaseFragment<MyVideoPresenter> {
    private static final Logger log = LoggerFactory.getLogger(MyVideoFragment.class);
    private FragmentMyVideoBinding binding;
    private UserVideoAdapter adapter;
    /**
     * Read once in onCreateView and passed to every presenter call here.
     */
    private String access_token;
    private int mUserId;
    /**
     * dialogCancel dereferences this without a null check, so it needs dialogShow to have run
     * first.
     */
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyVideoBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        String userId = SharedUtil.getUserId();
        // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
        mUserId = Integer.parseInt(userId);

        // The adapter must exist before clickListener registers on it.
        initAdapter();
        setSmartRefresh();

        clickListener();
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.fmVideoRc.setLayoutManager(gridLayoutManager);
        // Reuses the photo item layout for video entries.
        adapter = new UserVideoAdapter(getActivity(), R.layout.item_user_photo);
        binding.fmVideoRc.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        //设置 Header 为 经典 样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));

        //设置 Footer 为 球脉冲 样式
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh reloads page 0; the animation ends after 1000 ms whatever the response.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum=0;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });

        // Load-more raises the page before asking; an empty answer lowers it again in
        // getAtlasResponse.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                //首个item是添加按钮
                postUserVideoFromLocal();
                return;
            }
            // The tapped position is read directly from getData(), which still holds the placeholder at
            // index 0. Items with flag 2 only show a toast and do not open the viewer.
            if (this.adapter.getData().get(position).getPhotoFlag() == 2) {
                //视频审核失败
                myToast("该视频审核未通过");
            } else {
                ArrayList<ImageSerializableBean> imageSerializableBean = new ArrayList<>();
                // Starting at 1 skips the placeholder, so the viewer index is position - 1. Items with
                // flag 2 are still included in the list passed to the viewer.
                for (int j = 1; j < this.adapter.getData().size(); j++) {
                    Integer bigPicId = this.adapter.getData().get(j).getPhotoId();
                    String bigPicUrl = this.adapter.getData().get(j).getPhoto();
                    int bigPicFlag = this.adapter.getData().get(j).getPhotoFlag();
                    imageSerializableBean.add(new ImageSerializableBean(bigPicId, bigPicUrl, bigPicFlag));
                }
                Intent intent = new Intent(getActivity(), BigPhotoDeleteActivity.class);
                // The viewer index skips the placeholder, matching the list built above.
                intent.putExtra("count", position - 1);
                intent.putExtra("ImageBean", imageSerializableBean);
                intent.putExtra("type", "atlasVideo");
                startActivity(intent);
            }
        });

        //设置子控件点击事件，显示审核失败提示信息
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        // The audit-failure tip opens only for items whose flag is 2; taps on other items' fail
        // view do nothing.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_photo_fail && this.adapter.getData().get(position).getPhotoFlag() == 2) {
                failedTipShow(this.adapter.getData().get(position).getAuditMessage());
            }
        });
    }

    /**
     * Not cancelable, so it stays until the submission result, an error or an upload failure
     * closes it.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(requireActivity());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    public void failedTipShow(String auditMessage){
        tipDialog = new UserImageErrorTipDialog(requireActivity(),auditMessage);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public void failedTipCancel(){
        tipDialog.dismiss();
    }

    /**
     * Seconds of the selected video, set on selection and sent with the submission as a string.
     */
    private int duration=0;
    private void postUserVideoFromLocal() {
        // The result callback on the shared selector instance is replaced on every call.
        PictureSelectorUtils.getInstance().chooseVideo(requireActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                dialogShow();
                String filePath, localMedia;
                List<OssPreUploadFileBean> fileList = new ArrayList<>();
                // Only the first item of the result is read, so the result must hold at least one
                // entry.
                localMedia = result.get(0).getPath();
                // Milliseconds to rounded seconds: 12400 becomes 12.4 and rounds to 12, 12500
                // becomes 12.5 and rounds to 13.
                duration= Math.round(result.get(0).getDuration()/1000f);
                filePath = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(localMedia));
                // If the Uri cannot be resolved to a path, the selector's path string is used as
                // is.
                filePath = !TextUtils.isEmpty(filePath) ? filePath : localMedia;
                String md5 = null;
                try {
                    // The video is hashed as picked, without compression; a failed hash leaves md5
                    // null.
                    md5 = BinaryUtil.calculateBase64Md5(filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                fileList.add(new OssPreUploadFileBean(filePath, md5));
                // The answer comes back through ossPreUploadResponse.
                mPresenter.ossPreUpload(access_token, "albumVideo", fileList);
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume rebuilds the list from page 0.
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    @Override
    public MyVideoPresenter createPresenter() {
        return new MyVideoPresenter();
    }

    /**
     * 通用错误信息
     */
    public void reponseError(String error) {
        myToast(error);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    /**
     * Zero-based page index; 0 makes getAtlasResponse rebuild the list with the placeholder first.
     */
    private Integer pageNum = 0;

    /**
     * 获取视频信息
     */
    public void getAtlasResponse(UserDepotBean atlasBean) {
        //刷新时直接覆盖
        if (pageNum == 0) {
            // After a rebuild the placeholder always sits at index 0, which the click handlers
            // rely on.
            adapter.setNewInstance(new ArrayList<>());
            //首项为添加按钮的占位数据
            adapter.addData(new UserDepotBean.DataDTO(-10010,"111111111111"));
        }
        // An empty load-more page steps pageNum back so the next load asks for the same page.
        if (atlasBean.getData() != null && atlasBean.getData().size() > 0) {
            adapter.addData(atlasBean.getData());
        } else if (pageNum > 0) {
            pageNum--;
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 预上传文件获取oss凭证
     */
    public void ossPreUploadResponse(OssPreUploadResultBean urlBean) {
        Map<String, String> keysMap = urlBean.getKeys();
        Map<String, String> urlsMap = urlBean.getUrls();
        if (keysMap != null && !keysMap.isEmpty()) {
            // Each key is uploaded on its own, and each successful upload sends its own
            // submission, so two keys would give two submissions.
            for (String key : keysMap.keySet()) {
                UploadFileUtil.updateImage(key, keysMap.get(key), urlBean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String data) {
                        Map<String, String> map = new HashMap<>();
                        Gson gson = new Gson();
                        // The upload result is read as a JSON object; only a non-empty "url" leads
                        // to a submission.
                        map = gson.fromJson(data, map.getClass());
                        String url = map.get("url");
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            // Overwritten by each successful upload and sent together with the
                            // duration chosen at selection.
                            oosVideoStr=url;
                            mPresenter.approveAddVideo(access_token,duration+"",new AddVideoBodyBean(oosVideoStr));
                        }
                    }

                    @Override
                    public void putFailureResponse() {
                        //上传失败的话，提示并关闭等待框
                        requireActivity().runOnUiThread(() -> {
                            myToast("视频上传失败");
                            dialogCancel();
                        });
                    }
                });
            }
        } else {
            //没有需要上传的文件时，直接提交响应中已有的地址及时长
            List<String> oosList = new ArrayList<>();
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String key : urlsMap.keySet()) {
                    String urlStr = urlsMap.get(key);
                    oosList.add(urlStr);
                }
            }
            // Takes the first URL of the response, so this branch needs the urls map to hold at
            // least one entry.
            oosVideoStr=oosList.get(0);
            mPresenter.approveAddVideo(access_token,duration+"",new AddVideoBodyBean(oosVideoStr));
        }
    }

    private String oosVideoStr;

    /**
     * 添加视频成功后刷新列表
     */
    public void approveAddVideoResponse(BaseResponseBean response) {
        // Closes the dialog and reloads page 0 so the new video appears.
        dialogCancel();
        pageNum=0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    /**
     * 添加视频失败
     */
    public void reponseAddVideoError(String errorInfo) {
        // Closes the dialog and shows the server's error text.
        dialogCancel();
        myToast(errorInfo);
    }
}
