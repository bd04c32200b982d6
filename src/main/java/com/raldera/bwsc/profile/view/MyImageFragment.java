/*
 * Shows the signed-in user's photo album as a three-column grid, loaded 20 items per page through
 * the presenter, with a placeholder first item that starts adding photos. Refresh, resume and a
 * finished submission reset the page to 0 and rebuild the list; load-more advances the page and
 * appends to it. Adding photos runs in stages: picked images are compressed to WebP and hashed,
 * then the presenter's pre-upload answer in ossPreUploadResponse supplies keys to upload and URLs
 * that already exist. Each upload callback posts a numbered message to myHandler, which submits
 * the collected URLs when the last number arrives. The waiting dialog opened at selection is
 * closed by approveAddPhotoResponse or reponseAddPhotoError.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.databinding.FragmentMyImageBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.UserPhotoAdapter;
import com.raldera.bwsc.profile.presenter.MyImagePresenter;
import com.raldera.bwsc.profile.widget.UserImageErrorTipDialog;
import com.raldera.bwsc.utils.CompressUtils;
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
 * 我的图集显示fragment
 */
public class MyImageFragment extends BaseFragment<MyImagePresenter> {

    private static final Logger log = LoggerFactory.getLogger(MyImageFragment.class);
    private FragmentMyImageBinding binding;
    private UserPhotoAdapter adapter;
    /**
     * Read once in onCreateView and passed to every presenter call in this class.
     */
    private String access_token;
    private int mUserId;
    /**
     * Replaced on each dialogShow, so dialogCancel dismisses only the most recent dialog;
     * dialogCancel needs dialogShow to have run first, since it dereferences this field without a
     * null check.
     */
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;

    /**
     * URLs submitted for the current batch: first the addresses already present in the pre-upload
     * response, then the URL of each successful upload. Its monitor also guards countFlag.
     */
    private final List<String> mOosList = new ArrayList<>();
    /**
     * Number of files in the current batch. The handler compares each upload's index, success or
     * failure, with mapAllSize - 1 to detect the last upload.
     */
    private int mapAllSize;
    /**
     * Zero-based page index sent with each request; 0 also tells getAtlasResponse to rebuild the
     * list instead of appending.
     */
    private Integer pageNum = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyImageBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        String userId = SharedUtil.getUserId();
        // Integer.parseInt throws NumberFormatException if the stored user id is not a decimal
        // number.
        mUserId = Integer.parseInt(userId);

        // The adapter must exist before clickListener registers its listeners on it.
        initAdapter();
        setSmartRefresh();

        clickListener();

        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.fmImageRc.setLayoutManager(gridLayoutManager);
        adapter = new UserPhotoAdapter(getActivity(), R.layout.item_user_photo);
        binding.fmImageRc.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        //设置 Header 为 经典 样式
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));

        //设置 Footer 为 球脉冲 样式
        smartRefreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh requests page 0 again; finishRefresh(1000) ends the animation after 1000
        // ms whatever the response.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });

        // The page is raised before the request, and getAtlasResponse lowers it again if the page
        // comes back empty.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageNum++;
            mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position == 0) {
                //首个item是添加按钮
                postUserImageFromLocal();
                return;
            }
            ArrayList<ImageSerializableBean> imageSerializableBean = new ArrayList<>();
            // Starting at 1 skips the placeholder. For that reason the viewer index is position - 1, so
            // tapping position 3 opens entry 2.
            for (int j = 1; j < this.adapter.getData().size(); j++) {
                Integer bigPicId = this.adapter.getData().get(j).getPhotoId();
                String bigPicUrl = this.adapter.getData().get(j).getPhoto();
                int bigPicFlag = this.adapter.getData().get(j).getPhotoFlag();
                imageSerializableBean.add(new ImageSerializableBean(bigPicId, bigPicUrl, bigPicFlag));
            }
            Intent intent = new Intent(getActivity(), BigPhotoDeleteActivity.class);
            // The viewer receives the list without the placeholder and the matching index into it.
            intent.putExtra("count", position - 1);
            intent.putExtra("ImageBean", imageSerializableBean);
            intent.putExtra("type", "atlasImage");
            startActivity(intent);
        });

        //设置子控件点击事件，显示审核失败提示信息
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        // Here position counts the placeholder too, so it indexes getData() directly.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_photo_fail) {
                failedTipShow(this.adapter.getData().get(position).getAuditMessage());
            }
        });
    }

    /**
     * Not cancelable, so it stays up until the submission result or an error closes it.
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
     * 上传图片
     */
    private void postUserImageFromLocal() {
        // Allows up to 9 images; the result callback on the shared selector instance is replaced
        // on every call.
        PictureSelectorUtils.getInstance().chooseImageCompress(requireActivity(), 9);
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                dialogShow();
                String localMedia;
                String filePath;
                List<OssPreUploadFileBean> fileList = new ArrayList<>();
                for (int i = 0; i < result.size(); i++) {
                    localMedia = result.get(i).getPath();
                    // A path that cannot be resolved from the Uri falls back to the selector's
                    // original path string.
                    filePath = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(localMedia));
                    filePath = !TextUtils.isEmpty(filePath) ? filePath : localMedia;

                    String compressFilePath = CompressUtils.compressToWebp(filePath);
                    String md5 = null;
                    try {
                        // If hashing fails, md5 stays null and the file is still added to the
                        // list.
                        md5 = BinaryUtil.calculateBase64Md5(compressFilePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    fileList.add(new OssPreUploadFileBean(compressFilePath, md5));
                }
                // The presenter answers through ossPreUploadResponse, which uploads the files.
                mPresenter.ossPreUpload(access_token, "albumPhoto", fileList);
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is rebuilt from page 0.
        pageNum=0;
        mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the waiting dialog if an upload or submission is still pending when the fragment
        // is destroyed.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone.
        binding = null;
    }

    @Override
    public MyImagePresenter createPresenter() {
        return new MyImagePresenter();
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
     * 获取图集信息
     */
    public void getAtlasResponse(UserDepotBean atlasBean) {
        //刷新时直接覆盖
        if (pageNum == 0) {
            // A rebuild always leaves the placeholder at index 0, which the click handlers rely
            // on.
            adapter.setNewInstance(new ArrayList<>());
            //首项为添加按钮的占位数据
            adapter.addData(new UserDepotBean.DataDTO(-10010,"111111111111"));
        }
        // A null or empty page adds nothing, but the placeholder from a refresh remains. An empty
        // load-more page steps the page number back, so the next load asks for that page again.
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
        // keys holds the files still to upload; urls holds addresses already available without
        // uploading.
        Map<String, String> keysMap = urlBean.getKeys();
        Map<String, String> urlsMap = urlBean.getUrls();
        if (keysMap != null && !keysMap.isEmpty()) {
            // Size, list and counter are reset before any upload starts, since callbacks may
            // arrive as soon as the first upload is issued.
            mapAllSize = keysMap.size();
            mOosList.clear();
            countFlag = 0;
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String key : urlsMap.keySet()) {
                    String urlStr = urlsMap.get(key);
                    mOosList.add(urlStr);
                }
            }
            for (String key : keysMap.keySet()) {
                // One upload per key; each callback, success or failure, posts exactly one
                // message.
                UploadFileUtil.updateImage(key, keysMap.get(key), urlBean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String data) {
                        Map<String, String> map = new HashMap<>();
                        Gson gson = new Gson();
                        // The upload result is parsed as a JSON object and only its "url" field is
                        // read; an empty or missing url adds nothing but is still counted.
                        map = gson.fromJson(data, map.getClass());
                        String url = map.get("url");
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            synchronized (mOosList) {
                                mOosList.add(url);
                            }
                        }
                        Message msg = Message.obtain();
                        msg.what = 200;
                        // Uploads finish on OSS worker threads, possibly at once: the counter is read
                        // and raised in one step so each success carries its own number. With 3 files
                        // the messages carry 0, 1 and 2, and 2 triggers the submit.
                        synchronized (mOosList) {
                            msg.obj = countFlag++;
                        }
                        //交给主线程判断是否全部上传完成
                        myHandler.sendMessage(msg);
                    }

                    @Override
                    public void putFailureResponse() {
                        //上传失败的话，添加失败流程并提示
                        requireActivity().runOnUiThread(() -> myToast("图片上传失败"));
                        // A failure is counted like a success, so the batch is submitted once,
                        // after every upload has finished.
                        Message msg = Message.obtain();
                        msg.what = 200;
                        synchronized (mOosList) {
                            msg.obj = countFlag++;
                        }
                        myHandler.sendMessage(msg);
                    }
                });
            }
        } else {
            //没有需要上传的文件时，直接提交响应中已有的地址
            List<String> oosList = new ArrayList<>();
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String key : urlsMap.keySet()) {
                    String urlStr = urlsMap.get(key);
                    oosList.add(urlStr);
                }
            }
            mPresenter.approveAddPhoto(access_token, oosList);
        }
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that created the
     * fragment, where the presenter is called.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 404:
                    mPresenter.approveAddPhoto(access_token, mOosList);
                    break;
                case 200:
                    // With a single file, mapAllSize is 1 and the only message carries 0, which
                    // equals mapAllSize - 1 and triggers the submit.
                    int position = (int) msg.obj;
                    log.error("-------url----------" + position);
                    if (position == mapAllSize - 1) {
                        mPresenter.approveAddPhoto(access_token, mOosList);
                    }
                    break;
            }
        }
    };

    /**
     * Number handed to the next finished upload; reset to 0 per batch and changed only while
     * holding the mOosList lock.
     */
    private int countFlag = 0;

    /**
     * 添加图片成功后刷新图集
     */
    public void approveAddPhotoResponse(BaseResponseBean response) {
        // Closes the dialog and reloads page 0 so the newly added photos appear after the
        // placeholder.
        dialogCancel();
        pageNum=0;
        mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
    }

    /**
     * 添加图片失败
     */
    public void reponseAddPhotoError(String errorInfo) {
        // Closes the dialog and shows the server's error text.
        dialogCancel();
        myToast(errorInfo);
    }

}
