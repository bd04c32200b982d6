package com.raldera.bwsc.profile.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivitySharePosterBinding;
import com.raldera.bwsc.profile.widget.ChooseShareDialog;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.youth.banner.transformer.MZScaleInTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Poster screen with three swipeable poster pages. The current page can be saved to the gallery or
 * shared as an image, once storage permission is granted.
 */
public class SharePosterActivity extends BaseActivity<EmptyPresenter> implements
    RequestPermissionDialog.OnClickListener {

  private static final Logger log = LoggerFactory.getLogger(SharePosterActivity.class);

  private ActivitySharePosterBinding binding;
  private SharePosterFragment sharePosterFragment;//展示海报
  private SharePosterBotFragment posterBotFragment;
  private SharePosterHerFragment posterHerFragment;
  private DemoCollectionAdapter adapter;

  private ChooseShareDialog shareDialog;

  private ShareParams shareParams;

  private RequestPermissionDialog permissionDialog;

  private final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

  //分为左右主页三页 0-左 1-中间 2-右
  private final ArrayList<Fragment> phFragments = new ArrayList<>();
  private int currentPos = 0;
  //权限通过后要执行的操作：保存图片或弹出分享
  private String clickType;

  /**
   * All three buttons route to onClick in this activity, which tells them apart by view id.
   */
  @Override
  public View createContentView() {
    binding = ActivitySharePosterBinding.inflate(getLayoutInflater());
    binding.sharePosterReturn.setOnClickListener(this);
    binding.rlSavePic.setOnClickListener(this);
    binding.rlShare.setOnClickListener(this);

    return binding.getRoot();
  }

  @Override
  public void initData() {
    sharePosterFragment = findRestored(SharePosterFragment.class);
    if (sharePosterFragment == null) {
      sharePosterFragment = new SharePosterFragment();
    }
    posterHerFragment = findRestored(SharePosterHerFragment.class);
    if (posterHerFragment == null) {
      posterHerFragment = new SharePosterHerFragment();
    }
    posterBotFragment = findRestored(SharePosterBotFragment.class);
    if (posterBotFragment == null) {
      posterBotFragment = new SharePosterBotFragment();
    }
    phFragments.add(sharePosterFragment);
    phFragments.add(posterBotFragment);
    phFragments.add(posterHerFragment);
    setViewPager2();
  }

  private <T extends Fragment> T findRestored(Class<T> type) {
    for (Fragment f : getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
    }
    return null;
  }

  private void setViewPager2() {
    binding.sharePosterVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    adapter =
        new DemoCollectionAdapter(this, phFragments);
    binding.sharePosterVp.setAdapter(adapter);
    binding.sharePosterVp.setCurrentItem(0, false);
    // With only three pages, a limit of 3 keeps the neighbours of the current page built as well.
    // saveImageFile and showShareDialog read the binding of whichever page is current.
    binding.sharePosterVp.setOffscreenPageLimit(3);
    binding.sharePosterVp.setPageTransformer(new MZScaleInTransformer());
    binding.sharePosterVp.registerOnPageChangeCallback(
        new ViewPager2.OnPageChangeCallback() {
          @Override
          public void onPageScrolled(int position, float positionOffset,
              int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
          }

          @Override
          public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Tracks the page a save or share renders. It starts at 0 to match setCurrentItem(0)
            // above, and stays in 0..2 because phFragments holds three pages.
            currentPos = position;
          }

          @Override
          public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
          }
        });
  }

  /**
   * 释放
   */
  @Override
  public void releaseResources() {

  }

  /**
   * P层实例返回
   */
  @Override
  public EmptyPresenter createPresenter() {
    return new EmptyPresenter();
  }

  /**
   * 简化Toast
   */
  private void myToast(String text) {
    ToastUtil.showShort(mContext, text);
  }

  @Override
  public void reponseError(String message) {

  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.share_poster_return) {
      finish();
    } else if (id == R.id.rl_save_pic) {
      // The action is recorded before any permission check, so the permission callback can resume
      // the same action once access is granted.
      clickType = "posterSaveImage";
      // Only the write permission decides whether to skip the request. The request itself asks for
      // both read and write.
      if (HelperUtils.hasPermission(mContext, WRITE_EXTERNAL_STORAGE)) {
        saveImageFile();
      } else {
        checkPermission();
      }
    } else if (id == R.id.rl_share) {
      clickType = "posterShowDialog";
      if (HelperUtils.hasPermission(mContext, WRITE_EXTERNAL_STORAGE)) {
        showShareDialog();
      } else {
        checkPermission();
      }
    }
  }

  /**
   * 保存图片到本地
   */
  private void saveImageFile() {
    // Renders the view of the current page into a bitmap. The index order matches phFragments: 0
    // main poster, 1 Bot page, 2 Her page.
    Bitmap bitmap = null;
    if (currentPos == 0) {
      bitmap = HelperUtils.createBitmap(sharePosterFragment.binding.rlSharePoster);
    }
    if (currentPos == 1) {
      bitmap = HelperUtils.createBitmap(posterBotFragment.binding.rlSharePosterBot);
    }
    if (currentPos == 2) {
      bitmap = HelperUtils.createBitmap(posterHerFragment.binding.rlSharePosterHer);
    }
    File imgFile = HelperUtils.saveBitmap(bitmap);
    Intent intent = new Intent();
    // Asks the media scanner to index the new file so the saved poster shows up in the gallery.
    intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    intent.setData(Uri.fromFile(imgFile));
    mContext.sendBroadcast(intent);
    myToast("保存海报成功");
  }

  private void showShareDialog() {
    Bitmap bitmap = null;
    if (currentPos == 0) {
      bitmap = HelperUtils.createBitmap(sharePosterFragment.binding.rlSharePoster);
    }
    if (currentPos == 1) {
      bitmap = HelperUtils.createBitmap(posterBotFragment.binding.rlSharePosterBot);
    }
    if (currentPos == 2) {
      bitmap = HelperUtils.createBitmap(posterHerFragment.binding.rlSharePosterHer);
    }
    setShareParams(bitmap);
    shareDialogShow();
  }

  public void shareDialogShow() {
    // Each call builds a new dialog from the current shareParams. The share callbacks below close
    // whichever dialog was created last.
    shareDialog = new ChooseShareDialog(this, shareParams, mPlatActionListener);
    shareDialog.show();
    shareDialog.setCanceledOnTouchOutside(true);
  }

  public void shareDialogCancel() {
    shareDialog.cancel();
  }

  /**
   * The share is sent as a file path, so the bitmap is written to a file first.
   */
  private void setShareParams(Bitmap bitmap) {
    File imgFile = HelperUtils.saveBitmap(bitmap);
    shareParams = new ShareParams();
    // 2: 图片分享
    shareParams.setShareType(2);
    shareParams.setImagePath(imgFile.getPath());
  }

  /**
   * Every share outcome (success, failure or cancel) closes the share dialog and shows a toast.
   * shareDialog is always set here, because these callbacks follow a share started from that
   * dialog.
   */
  private final PlatActionListener mPlatActionListener = new PlatActionListener() {
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
      shareDialogCancel();
      myToast(getString(R.string.share_success));
      log.error("分享成功");
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
      log.error("分享失败:" + error.getMessage() + "---" + errorCode);
      shareDialogCancel();
      myToast(getString(R.string.share_failure));
    }

    @Override
    public void onCancel(Platform platform, int action) {
      log.error("分享取消:");
      shareDialogCancel();
      myToast(getString(R.string.cancel_sharing));
    }
  };

  /**
   * check permission
   */
  private void checkPermission() {
    // Nothing happens if any permission is denied. A permanent denial instead opens the dialog
    // that points the user to app settings.
    PermissionX.init(this)
        .permissions(WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

        })
        .onForwardToSettings((scope, deniedList) -> {
          initPermissionDialog();
        })
        .request((allGranted, grantedList, deniedList) -> {
          if (allGranted) {
            // clickType is never null here, because onClick sets it before calling
            // checkPermission.
            if (clickType.equals("posterSaveImage")) {
              saveImageFile();
            } else if (clickType.equals("posterShowDialog")) {
              showShareDialog();
            }

          }
        });
  }

  /**
   * 没有权限弹窗
   */
  public void initPermissionDialog() {
    // Explains the storage denial. Its listener is this activity (onPermissionSure /
    // onPermissionCancel).
    permissionDialog = new RequestPermissionDialog(mContext, "读取内存卡权限被拒绝");
    permissionDialog.setDialogListener(this);
    permissionDialog.show();
    permissionDialog.setCanceledOnTouchOutside(true);
  }

  public void permissionDialogCancel() {
    permissionDialog.dismiss();
  }

  @Override
  public void onPermissionSure() {
    // Opens this app's system settings page so the user can grant storage access by hand, then
    // closes the dialog.
    HelperUtils.gotoAppDetailIntent(this);
    permissionDialogCancel();
  }

  @Override
  public void onPermissionCancel() {
    permissionDialogCancel();
  }
}
