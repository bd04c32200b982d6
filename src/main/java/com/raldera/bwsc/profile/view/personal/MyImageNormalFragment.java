/*
 * Shows a user's photo album as a three-column grid, loaded twenty items per page from the
 * presenter and reset to the first page on resume, on pull-to-refresh and after a successful add.
 * When type is 0, the first cell is an add tile. Tapping it opens a gallery picker; each picked
 * image is resolved to a file path, compressed to WebP and hashed, and the list goes to
 * ossPreUpload. ossPreUploadResponse either submits the returned URLs at once, or uploads each
 * returned key and collects the resulting URLs in mOosList, which myHandler submits once the
 * counter shows the last upload has finished.
 */
package com.raldera.bwsc.profile.view.personal;

import com.raldera.bwsc.profile.view.BigPhotoDeleteNormalActivity;
import android.annotation.SuppressLint;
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
import com.raldera.bwsc.databinding.FragmentMyImageNormalBinding;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.normal.UserPhotoNormalAdapter;
import com.raldera.bwsc.profile.presenter.normal.MyImageNormalPresenter;
import com.raldera.bwsc.profile.widget.UserImageErrorTipDialog;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.GlideEngine;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ImageCompressEngine;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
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

public class MyImageNormalFragment extends BaseFragment<MyImageNormalPresenter> {

    private static final Logger log = LoggerFactory.getLogger(MyImageNormalFragment.class);

    /**
     * Whose album is loaded. With type, it is set by the two-argument constructor and carried
     * across recreation through the saved-state bundle, because recreation goes through the empty
     * constructor.
     */
    private int mUserId;
    private FragmentMyImageNormalBinding binding;
    private UserPhotoNormalAdapter adapter;
    /**
     * Read once in onCreateView and passed to every presenter call.
     */
    private String access_token;
    /**
     * Number of files to upload in the current batch, the size of the keys map; myHandler compares
     * each upload's index against it.
     */
    private int mapAllSize;
    /**
     * URLs to submit for approval. The list is cleared at the start of each upload batch and
     * appended to from upload callbacks, whose writes lock on it.
     */
    private final List<String> mOosList = new ArrayList<>();
    //分页数
    private Integer pageNum = 0;
    /**
     * Counts finished upload callbacks. Each callback stamps its message with the current value
     * and raises it in one step (under mOosList's lock), so the last one to finish carries
     * mapAllSize - 1.
     */
    private int countFlag = 0;
    //请求类型
    private int type = 0;

    /**
     * Rebuilt on every failedTipShow call; failedTipCancel dismisses the latest one.
     */
    private UserImageErrorTipDialog tipDialog;

    /**
     * Blocking progress dialog, shown when picked photos start processing and dismissed on
     * approval success, on approval error, on an upload failure or in onDestroy.
     */
    private WaitingDialog waitingDialog;

    public MyImageNormalFragment() {

    }

    /**
     * Type 0 gives the grid with the add tile; any other type shows only the photos and changes
     * the index a tap passes to the viewer.
     */
    public MyImageNormalFragment(int type, int mUserId) {
        this.type = type;
        this.mUserId = mUserId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyImageNormalBinding.inflate(inflater,container,false);
        access_token = SharedUtil.getAccessToken();
        // Restores the values the constructor set, because a recreated fragment is built with the
        // empty constructor and would otherwise fall back to type 0 and user 0.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
            mUserId = savedInstanceState.getInt("mUserId");
        }
        // The adapter must exist before clickListener registers its listeners on it.
        initAdapter();
        setSmartRefresh();
        clickListener();
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
        outState.putInt("mUserId", mUserId);
    }

    private void initAdapter(){
        GridLayoutManager manager = new GridLayoutManager(getActivity(),3);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.fmImageRc.setLayoutManager(manager);
        adapter = new UserPhotoNormalAdapter(getActivity(),R.layout.item_user_photo_normal,type);
        binding.fmImageRc.setAdapter(adapter);
    }

    private void setSmartRefresh(){
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh restarts at page 0, so getAtlasResponse replaces the grid instead of appending
        // to it.
        refreshLayout.setOnRefreshListener(layout -> {
            //刷新
            pageNum = 0;
            mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
            // The spinner is closed after a fixed 1000 ms, not when the response arrives.
            layout.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            //加载
            pageNum ++;
            mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
            layout.finishLoadMore(1000);
        });
    }


    private void clickListener() {

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // In type 0 the add tile sits at position 0, so a tap there opens the picker and every
            // photo is shifted by one.
            if (type == 0) {
                if (position == 0) {
                    postUserImageFromLocal();
                } else {
                    // Builds the viewer's list from index 1, skipping the add tile, so the start
                    // index is position - 1; for example, tapping position 3 opens list entry 2.
                    ArrayList<ImageSerializableBean> list = new ArrayList<>();
                    for (int j = 1; j < this.adapter.getData().size(); j++) {
                        Integer photoId = this.adapter.getData().get(j).getPhotoId();
                        String photo = this.adapter.getData().get(j).getPhoto();
                        int photoFlag = this.adapter.getData().get(j).getPhotoFlag();
                        list.add(new ImageSerializableBean(photoId, photo, photoFlag));
                    }
                    Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
                    intent.putExtra("count", position - 1);
                    intent.putExtra("ImageBean", list);
                    intent.putExtra("type", "atlasImage");
                    intent.putExtra("flag", type);
                    startActivity(intent);
                }

            } else {
                // Without the add tile, the list is the whole adapter data and position is passed
                // unchanged.
                ArrayList<ImageSerializableBean> list = new ArrayList<>();
                for (int j = 0; j < this.adapter.getData().size(); j++) {
                    Integer photoId = this.adapter.getData().get(j).getPhotoId();
                    String photo = this.adapter.getData().get(j).getPhoto();
                    int photoFlag = this.adapter.getData().get(j).getPhotoFlag();
                    list.add(new ImageSerializableBean(photoId, photo, photoFlag));
                }
                Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
                intent.putExtra("count", position);
                intent.putExtra("ImageBean", list);
                intent.putExtra("type", "atlasImage");
                intent.putExtra("flag", type);
                startActivity(intent);
            }
        });

        // Only a cell's fail marker reports child clicks; tapping it shows that photo's audit
        // message.
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_photo_fail) {
                failedTipShow(this.adapter.getData().get(position).getAuditMessage());
            }
        });
    }

    public void dialogShow(){
        waitingDialog = new WaitingDialog(requireActivity());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel(){
        waitingDialog.dismiss();
    }

    public void failedTipShow(String content){
        tipDialog = new UserImageErrorTipDialog(requireActivity(),content);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public void failedTipCancel(){
        tipDialog.dismiss();
    }

    private void postUserImageFromLocal() {
        // Multi-select of up to nine images with a camera cell; both the result and a cancel are
        // forwarded to resultCallback.
        PictureSelector.create(requireActivity())
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(9)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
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

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen, including the first display, reloads from page 0 and
        // discards any later pages.
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog exists only after dialogShow, so it is checked for null and visibility before
        // dismissing.
        if (waitingDialog != null && waitingDialog.isShowing()){
            dialogCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped once the view is gone, so code that touches binding must run while a view
        // exists.
        binding = null;
    }

    @Override
    public MyImageNormalPresenter createPresenter() {
        return new MyImageNormalPresenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(),msg);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getAtlasResponse(UserDepotBean userDepotBean){
        // Page 0 means a fresh load: the grid is emptied and, for type 0, the add tile is put back
        // first so it stays at position 0.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
            if (type == 0) {
                // Placeholder entry for the add tile; its id and photo are not album values.
                adapter.addData(new UserDepotBean.DataDTO(-10010, "111111111111"));
            }
        }
        // A null or empty page appends nothing, leaving the grid unchanged, or holding only the
        // add tile on page 0.
        if (userDepotBean.getData() != null && userDepotBean.getData().size() > 0) {
            adapter.addData(userDepotBean.getData());
        }
        adapter.notifyDataSetChanged();
    }

    public void ossPreUploadResponse(OssPreUploadResultBean resultBean) {
        Map<String, String> keys = resultBean.getKeys();
        Map<String, String> urls = resultBean.getUrls();
        // No keys means nothing has to be uploaded. The values of urls are submitted directly, and
        // a missing urls map submits an empty list.
        if (keys == null || keys.isEmpty()) {
            List<String> oosList = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                for (String key: urls.keySet()) {
                    oosList.add(urls.get(key));
                }
            }
            mPresenter.approveAddPhoto(access_token, oosList);
        } else {
            // Starts a new batch. Size, URL list and counter are reset before any upload begins.
            mapAllSize = keys.size();
            mOosList.clear();
            countFlag = 0;
            // Values already present in urls are added first, so they are submitted together with
            // the uploaded ones.
            if (urls != null && !urls.isEmpty()) {
                for (String path: urls.keySet()) {
                    mOosList.add(urls.get(path));
                }
            }
            // Each keys entry is uploaded separately, with its key as the path and its value as
            // the second argument, alongside the whole resultBean.
            for (String path: keys.keySet()) {
                UploadFileUtil.updateImage(path, keys.get(path), resultBean, new UploadFileUtil.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String result) {
                        Map<String, String> map = new HashMap<>();
                        Gson gson = new Gson();
                        // The upload result is JSON and only its "url" field is read; a missing or
                        // empty url is still counted but adds nothing.
                        map = gson.fromJson(result, map.getClass());
                        String url = map.get("url");
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            synchronized (mOosList) {
                                mOosList.add(url);
                            }
                        }
                        // Completion goes through myHandler, so approval is sent from the main
                        // thread. Uploads finish on OSS worker threads, possibly at once: the
                        // counter is read and raised in one step so each success carries its own
                        // number.
                        Message message = Message.obtain();
                        message.what = 200;
                        synchronized (mOosList) {
                            message.obj = countFlag++;
                        }
                        myHandler.sendMessage(message);
                    }

                    @Override
                    public void putFailureResponse() {
                        // Toast and dialog need the UI thread. A failure is counted like a success,
                        // so the collected URLs are submitted once, after the last upload finishes.
                        Message message = Message.obtain();
                        message.what = 200;
                        synchronized (mOosList) {
                            message.obj = countFlag++;
                        }
                        requireActivity().runOnUiThread(() -> {
                            myToast("图片上传失败");
                            dialogCancel();
                            myHandler.sendMessage(message);
                        });
                    }


                });
            }
        }
    }

    /**
     * Closes the progress dialog and reloads page 0 so the added photos appear.
     */
    public void approveAddPhotoResponse(BaseResponseBean responseBean){
        dialogCancel();
        pageNum=0;
        mPresenter.getAtlas(access_token,mUserId,"1",pageNum,20);
    }

    /**
     * Closes the progress dialog so the screen is usable again after a failed submission.
     */
    public void reponseAddPhotoError(String msg){
        dialogCancel();
        myToast(msg);
    }


    // 200: one upload finished or failed (obj is its index); 404: submits what is collected at once
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what){
                case 200:
                    // Example: with three keys, mapAllSize is 3 and the callbacks carry 0, 1 and
                    // 2; only the message carrying 2 submits mOosList.
                    int index = (int) msg.obj;
                    log.error("-------url----------" + index);
                    if (index == mapAllSize - 1) {
                        mPresenter.approveAddPhoto(access_token, mOosList);
                    }
                    break;

                case 404:
                    mPresenter.approveAddPhoto(access_token, mOosList);
                    break;
            }
        }
    };

    /**
     * 选择结果回调
     */
    PictureSelectorUtils.ResultCallback resultCallback = new PictureSelectorUtils.ResultCallback() {
        // The progress dialog goes up first and stays until approval succeeds or fails.
        @Override
        public void onPicSelectorResult(ArrayList<LocalMedia> result) {
            dialogShow();
            List<OssPreUploadFileBean> filePairs = new ArrayList<>();
            for (int i = 0; i < result.size(); i++) {
                String path = result.get(i).getPath();
                // Uses the resolved file path when one is found; otherwise the picker's path is
                // kept.
                String realPath = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(path));
                if (!TextUtils.isEmpty(realPath)) {
                    path = realPath;
                }
                // Compression runs before hashing, so the MD5 describes the compressed file, which
                // is the path stored in the bean.
                path = CompressUtils.compressToWebp(path);
                String md5 = null;
                try {
                    // If reading the file throws, the bean is built with a null MD5.
                    md5 = BinaryUtil.calculateBase64Md5(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OssPreUploadFileBean bean = new OssPreUploadFileBean(path, md5);
                filePairs.add(bean);
            }
            // Sends all picked files in one request, tagged "albumPhoto".
            mPresenter.ossPreUpload(access_token, "albumPhoto", filePairs);
        }

        // Cancelling the picker does nothing; no dialog has been shown at that point.
        @Override
        public void onPicSelectorCancel() {

        }
    };

}
