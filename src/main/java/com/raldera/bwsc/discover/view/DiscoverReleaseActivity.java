/*
 * Lets the user compose a post of text, a batch of images or a video, and an optional location,
 * then publishes it. Picked media go into both the grid adapter and mediaList. On submit, images
 * are converted to WebP and hashed, and the presenter requests upload authorization;
 * ossPreUploadResponse then starts one upload per file, and myHandler publishes once the last
 * upload reports success. Without media the post is issued straight away. bbsIssueResponse posts a
 * ReleaseSuccessEvent and closes the screen, while reponseError shows the message and dismisses
 * the waiting dialog.
 */
package com.raldera.bwsc.discover.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.databinding.ActivityDiscoverReleaseBinding;
import com.raldera.bwsc.discover.adapter.DisReleaseMediaAdapter;
import com.raldera.bwsc.discover.presenter.DiscoverReleasePresenter;
import com.raldera.bwsc.event.ReleaseSuccessEvent;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.CompressUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverReleaseActivity extends BaseActivity<DiscoverReleasePresenter>
        implements RequestPermissionDialog.OnClickListener {
  private static final Logger log = LoggerFactory.getLogger(DiscoverReleaseActivity.class);

  /**
   * Static handle to the live screen. It is set in initData and cleared in releaseResources only
   * if it still points here, so an older instance cannot clear a newer one.
   */
  public static DiscoverReleaseActivity instance = null;

  /**
   * Holds only real file paths, while the adapter also holds the "1008611" add-tile entry; keeping
   * them apart lets the publish code skip that entry.
   */
  private final List<String> mediaList = new ArrayList<>();
  /**
   * URLs sent with the post, filled both from the authorization response and from each upload
   * result.
   */
  private final List<String> mOosList = new ArrayList<>();
  private String content,access_token;
  private ActivityDiscoverReleaseBinding binding;
  private DisReleaseMediaAdapter adapter;
  private int mapAllSize;//上传文件总数
  private WaitingDialog waitingDialog;
  private RequestPermissionDialog permissionDialog;

  public static void start(Context context) {
    Intent intent = new Intent(context, DiscoverReleaseActivity.class);
    context.startActivity(intent);
  }

  @Override
  public View createContentView() {
    binding = ActivityDiscoverReleaseBinding.inflate(getLayoutInflater());
    binding.oneTitleReturn.setOnClickListener(this);
    binding.rlReleaseLocation.setOnClickListener(this);
    binding.ivReleaseSelect.setOnClickListener(this);
    binding.titleBtnComplete.setOnClickListener(this);
    return binding.getRoot();
  }

  @Override
  public void initData() {
    instance = this;
    access_token = SharedUtil.getAccessToken();
    initAdapter();
    clickListener();
    binding.ivReleaseSelect.setVisibility(View.VISIBLE);

    binding.edReleaseContent.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the typed length against 140, e.g. "37/140".
        binding.releaseTvSize.setText(s.length() + "/" + 140);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

  }

  private String address = null;
  private String city = null;
  private Double longitude = 0.0, latitude = 0.0;

  /**
   * Width-to-height ratio of the first image in the last image batch, sent with every post; it
   * stays 0.0 unless images were picked.
   */
  private Double firstPhotoSize = 0.0;

  private void initAdapter() {
    // Lays the thumbnails out in three columns.
    GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
    layoutManager.setOrientation(GridLayoutManager.VERTICAL);
    binding.releaseRv.setLayoutManager(layoutManager);
    adapter = new DisReleaseMediaAdapter(mContext, R.layout.item_media_resources);
    binding.releaseRv.setAdapter(adapter);
  }

  private void clickListener() {

    //添加媒体文件
    adapter.setOnItemClickListener((adapter, view, position) -> {
      // In image mode the add tile is kept last, so tapping the last item opens the picker only if
      // it is that tile, and otherwise previews it. Free slots are 10 minus the item count because
      // the count includes the tile: 3 images plus the tile gives 10-4 = 6, reaching 9. When only
      // the tile is left, any media type may be picked again; otherwise only images.
      if (mediaType == 1) {
        if (position == this.adapter.getData().size() - 1) {
          if ((this.adapter.getData().get(position)).equals("1008611")) {
            if (this.adapter.getData().size() == 1) {
              postMediaFromLocal(10 - this.adapter.getData().size(), "all");
            }else {
              postMediaFromLocal(10 - this.adapter.getData().size(), "image");

            }
          } else {
            //查看大图
            postBigPhoto(position);
          }
        } else {
          postBigPhoto(position);
        }
      } else {
        // Outside image mode, a tap on the tile opens the picker with no type restriction.
        if ((this.adapter.getData().get(position)).equals("1008611")) {
          postMediaFromLocal(10 - this.adapter.getData().size(), "all");
        } else {
          postBigPhoto(position);
        }
      }

    });

    //删除媒体文件
    adapter.addChildClickViewIds(R.id.item_media_delete);
    adapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.item_media_delete) {
        // Removes the path from both lists, then restores the add tile if it is missing, so the
        // grid keeps a way to add media again.
        mediaList.remove(this.adapter.getData().get(position));
        this.adapter.getData().remove(position);
        if (!this.adapter.getData().contains("1008611")) {
          this.adapter.addData("1008611");
        }
        this.adapter.notifyDataSetChanged();
      }
    });

  }

  private void postBigPhoto(int pos) {
    log.error("--------点击查看大图--------" + pos);
    ArrayList<ImageSerializableBean2> list = new ArrayList<>();
    // Works on a copy so removing the tile leaves the adapter untouched. Since the tile sits last,
    // the real items keep their positions and pos still points at the tapped one.
    List<String> data = new ArrayList<>(this.adapter.getData());
    data.remove("1008611");
    for (int c = 0; c < data.size(); c++) {
      int index = 0;
      String path = data.get(c);
      list.add(mediaType == 1 ? new ImageSerializableBean2(index, "atlasImage", path) :
              new ImageSerializableBean2(index, "atlasVideo", path));
    }
    Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
    intent.putExtra("count", pos);
    intent.putExtra("ImageBean", list);
    startActivity(intent);

  }

  private void postMediaFromLocal(int count, String type) {
    // "all" allows images or videos; any other value limits the pick to compressed images.
    if (type.equals("all")) {
      PictureSelectorUtils.getInstance().chooseMediaAll(this, count);
    } else {//只能选择图片
      PictureSelectorUtils.getInstance().chooseImageCompress(this, count);
    }
    // The callback is set after the picker opens and is replaced on each call, so only the latest
    // pick is handled.
    PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
      @Override
      public void onPicSelectorResult(ArrayList<LocalMedia> result) {
        if (result.size() > 0) {
          // The first item's MIME prefix sets the mode for the whole batch: "image/jpeg" gives 1
          // and "video/mp4" gives 2. The aspect ratio is measured only in image mode.
          String[] split = result.get(0).getMimeType().split("/");
          if (split[0].equals("image")) {
            //当前发布的是图片
            DiscoverReleaseActivity.this.mediaType = 1;
            adapter.setMediaType(DiscoverReleaseActivity.this.mediaType);
            getFirstSize(result.get(0).getPath());

          } else if (split[0].equals("video")) {
            //当前发布的是视频
            DiscoverReleaseActivity.this.mediaType = 2;
            adapter.setMediaType(DiscoverReleaseActivity.this.mediaType);
          }

          // Drops the tile before appending so new items land ahead of it; it is added back at the
          // end only below nine items, so 9 images leave no tile.
          adapter.getData().remove("1008611");
          binding.ivReleaseSelect.setVisibility(View.GONE);
          binding.releaseRv.setVisibility(View.VISIBLE);

          for (int i = 0; i < result.size(); i++) {
            String path = result.get(i).getPath();
            // Content URIs are turned into file paths where possible, so later compression and
            // hashing work on files; an unresolved URI keeps the picker's path.
            String uri = HelperUtils.getRealPathFromUri(DiscoverReleaseActivity.this, Uri.parse(path));
            if (!TextUtils.isEmpty(uri)) {
              path = uri;
            }
            adapter.addData(path);
            mediaList.add(path);
          }
          if (DiscoverReleaseActivity.this.mediaType == 1  && adapter.getData().size()<9) {
            adapter.addData("1008611");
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
   * 0 before any pick, 1 for images, 2 for video; the click handler and the publish code branch on
   * it.
   */
  public int mediaType = 0;

  private void getFirstSize(String originPath) {
    String path = HelperUtils.getRealPathFromUri(this, Uri.parse(originPath));
    if (!TextUtils.isEmpty(path)) {
      originPath = path;
    }
    BitmapFactory.Options option = new BitmapFactory.Options();
    // Only the bounds are decoded, so no pixel memory is allocated. The ratio is width over
    // height: 1080x1920 gives 0.5625.
    option.inJustDecodeBounds = true;// 设置成了true,不占用内存，只获取bitmap宽高
    BitmapFactory.decodeFile(originPath, option);

    firstPhotoSize = ((double) option.outWidth / (double) option.outHeight);
    log.error("firstPhotoSize  Width == " + firstPhotoSize);
  }

  public void dialogShow() {
    // The user cannot dismiss this dialog; only dialogCancel closes it, and that needs dialogShow
    // to have run first.
    waitingDialog = new WaitingDialog(mContext);
    waitingDialog.setCanceledOnTouchOutside(false);
    waitingDialog.setCancelable(false);
    waitingDialog.show();
  }

  public void dialogCancel() {
    waitingDialog.dismiss();
  }

  @Override
  public DiscoverReleasePresenter createPresenter() {
    return new DiscoverReleasePresenter();
  }

  @Override
  public void reponseError(String message) {
    myToast(message);
    // The check keeps dialogCancel from running on a dialog that was never shown, since an error
    // can arrive before any publish.
    if (waitingDialog != null && waitingDialog.isShowing()) {
      dialogCancel();
    }
  }

  @Override
  public void releaseResources() {
    if (instance == this) instance = null;
  }

  private void myToast(String msg) {
    ToastUtil.showShort(mContext, msg);
  }


  @Override
  public void onClick(View v) {
    int i = v.getId();
    if (i == R.id.one_title_return) {
      finish();
    } else if (i == R.id.rl_release_location) {
      selectLocMap();
    } else if (i == R.id.iv_release_select) {
      // The adapter is empty before the first pick, so this offers 9 slots.
      postMediaFromLocal(9 - adapter.getData().size(), "all");
    } else if (i == R.id.title_btn_complete) {
      publishedContent();
    }
  }

  private void selectLocMap() {
    boolean hasLocationPermission = HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
    if (hasLocationPermission) {
      Intent intent = new Intent(mContext, ReleaseSelectLocationBaiduActivity.class);
      // 0X5C is the request code that onActivityResult matches to read the chosen place.
      startActivityForResult(intent, 0X5C);

    } else {
      checkLocationPermission();
    }
  }

  private void publishedContent() {
    content = binding.edReleaseContent.getText().toString();
    // A post needs text or at least one media file; if it has neither, a toast is shown and
    // nothing is sent.
    if (!TextUtils.isEmpty(content) || mediaList.size() != 0) {
      dialogShow();
      if (mediaList.size() > 0) {
        List<OssPreUploadFileBean> fileBeanList = new ArrayList<>();
        String operate = null;
        if (mediaType == 1) {
          //图片
          operate = "postPhoto";
          // Each image is converted to WebP and its Base64 MD5 is taken from the converted file.
          // An image that throws is left out and the others carry on.
          for (int i = 0; i < mediaList.size(); i++) {
            try {

              String md5;

              String compressImagePath = CompressUtils.compressToWebp(mediaList.get(i));
              md5 = BinaryUtil.calculateBase64Md5(compressImagePath);

              fileBeanList.add(new OssPreUploadFileBean(compressImagePath, md5));
            } catch (IOException e) {
              e.printStackTrace();
            }
          }
        } else if (mediaType == 2) {
          //视频
          operate = "postVideo";
          // In video mode only the first path is sent, unconverted. A hashing failure stops the
          // publish and closes the dialog.
          String md5;
          try {
            md5 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
            fileBeanList.add(new OssPreUploadFileBean(mediaList.get(0), md5));
          } catch (IOException e) {
            e.printStackTrace();
            dialogCancel();
            myToast("视频上传失败");
            return;
          }
        }
        //视频和图片需要有上传到OSS，需要先调用OSS直传接口
        mPresenter.ossPreUpload(access_token, operate, fileBeanList);

      } else {
        // The location is sent as "city·address", or as null until a location is chosen.
        ReleaseBodyBean releaseBean = new ReleaseBodyBean(
                content,
                TextUtils.isEmpty(city) ? null : city + "·" + address,
                null,
                longitude,
                latitude,
                firstPhotoSize
        );
        mPresenter.bbsIssue(access_token, releaseBean);
      }
    } else {
      myToast("发表的内容不能为空");
    }
  }

  private void checkLocationPermission() {
    PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
            })
            .onForwardToSettings((scope, deniedList) -> {
              //申请被拒，需要到应用设置界面重新打开
              initPermissionDialog();
            })
            .request((allGranted, grantedList, deniedList) -> {
            });
  }

  public void initPermissionDialog() {
    permissionDialog = new RequestPermissionDialog(this, "位置权限被拒绝");
    permissionDialog.setDialogListener(this);
    permissionDialog.show();
    permissionDialog.setCanceledOnTouchOutside(true);
  }

  public void permissionDialogCancel() {
    permissionDialog.dismiss();
  }

  @Override
  public void onPermissionSure() {
    HelperUtils.gotoAppDetailIntent(this);
    permissionDialogCancel();
  }

  @Override
  public void onPermissionCancel() {
    finish();
  }

  /**
   * It is built with the no-argument constructor while the activity is constructed, so messages
   * run on the main looper and upload results are handled one at a time there.
   */
  Handler myHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 200:
          // 最后一个文件上传完成后发布
          if ((int) msg.obj == mapAllSize - 1) {
            ReleaseBodyBean releaseBean = new ReleaseBodyBean(
                    content,
                    TextUtils.isEmpty(city) ? null : city + "·" + address,
                    mOosList,
                    longitude,
                    latitude,
                    firstPhotoSize
            );
            mPresenter.bbsIssue(access_token, releaseBean);
          }

          break;
        // A failed upload publishes nothing.
        case 404:
          // 有文件上传失败，不发布帖子
          break;
        default:

      }
    }
  };

  /**
   * Number given to the next upload success. It is reset for each batch and raised under the
   * mOosList lock.
   */
  private int countFlag = 0;

  /**
   * OSS预授权上传
   */
  public void ossPreUploadResponse(OssPreUploadResultBean data) {
    // A non-empty key map means files still have to be uploaded; an empty one lets the post go out
    // with the URLs from the url map alone.
    Map<String, String> keysMap = data.getKeys();
    Map<String, String> urlsMap = data.getUrls();
    if (keysMap != null && !keysMap.isEmpty()) {
      // The total, list and counter are reset before any upload starts, so a repeated publish
      // counts from zero against the new total.
      mapAllSize = keysMap.size();
      mOosList.clear();
      countFlag = 0;
      String url = null;
      if (urlsMap != null && !urlsMap.isEmpty()) {
        for (String key : urlsMap.keySet()) {
          url = urlsMap.get(key);
          mOosList.add(url);
        }
      }
      //开始直传上传
      for (String key : keysMap.keySet()) {
        // Every upload is started before any finishes, so completion order is unknown; only the
        // counter decides which success publishes.
        UploadFileUtil.updateImage(key, keysMap.get(key), data, new UploadFileUtil.PutObjectCallBack() {
          @Override
          public void putSuccessResponse(String successData) {
            HashMap<String, String> dataMap = new HashMap<>();
            // The success body is parsed as a flat JSON object and only its "url" field is used.
            // An empty or missing url adds nothing, but the success is still counted.
            dataMap = new Gson().fromJson(successData, dataMap.getClass());
            String url = dataMap.get("url");
            if (!TextUtils.isEmpty(url)) {
              log.error("-------url----------" + url);
              synchronized (mOosList) {
                mOosList.add(url);
              }
            }
            // Uploads finish on OSS worker threads, possibly at once: the counter is read and
            // raised in one step so each success carries its own number.
            Message msg = Message.obtain();
            msg.what = 200;
            synchronized (mOosList) {
              msg.obj = countFlag++;
            }
            myHandler.sendMessage(msg);
          }
          @Override
          public void putFailureResponse() {
            // The failure handling runs on the UI thread because it touches the dialog and shows a
            // toast.
            runOnUiThread(() -> {
              dialogCancel();
              myToast("图片上传失败");
              myHandler.sendEmptyMessage(404);
            });
          }
        });
      }
    } else {
      //直接发布发表帖子
      List<String> result = new ArrayList<>();
      String url = null;
      if (urlsMap != null && !urlsMap.isEmpty()) {
        for (String key : urlsMap.keySet()) {
          url = urlsMap.get(key);
          result.add(url);
        }
      }
      //直接发布帖子
      ReleaseBodyBean releaseBean = new ReleaseBodyBean(
              content,
              TextUtils.isEmpty(city) ? null : city + "·" + address,
              result,
              longitude,
              latitude,
              firstPhotoSize
      );
      mPresenter.bbsIssue(access_token, releaseBean);
    }
  }

  public void bbsIssueResponse(BaseResponseBean data) {
    // Closes the dialog and sends the event on the default EventBus before finishing.
    dialogCancel();
    EventBus.getDefault().post(new ReleaseSuccessEvent("1"));
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 0X5C) {
      String name = data.getStringExtra("Name");
      // An empty name means no place was picked, so the earlier location is kept. Latitude and
      // longitude fall back to 0 when the extras are absent.
      if (!name.equals("")) {
        address = data.getStringExtra("Name");
        city = data.getStringExtra("City");
        latitude = data.getDoubleExtra("Latitude", 0);
        longitude = data.getDoubleExtra("Longitude", 0);
        binding.ivReleaseLocation.setImageResource(R.mipmap.page_release_location_on);
        binding.tvReleaseLocation.setTextColor(getColor(R.color.color_49d990));
        binding.tvReleaseLocation.setText(name);
      }
    }
  }
}
