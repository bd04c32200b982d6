package com.raldera.bwsc.profile.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.FragmentSharePosterBotBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.QRCodeUtils;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * Middle poster page. It shows the user's avatar and an invite QR code, and exposes its binding so
 * SharePosterActivity can render the poster to a bitmap.
 */
public class SharePosterBotFragment extends BaseFragment<EmptyPresenter> {

  public FragmentSharePosterBotBinding binding;

  private String userId;

  private String mAvatar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentSharePosterBotBinding.inflate(inflater, container, false);
    // Values are read from SharedUtil each time the view is created, so a rebuilt page shows the
    // current avatar and invite code.
    userId = SharedUtil.getUserId();
    mAvatar = SharedUtil.getHeadImage();
    createQRCode();
    showAvatar();
    return binding.getRoot();
  }

  /**
   * 生成二维码
   */
  private void createQRCode() {
    // The QR code encodes the sign-up link, with the user's invite code as the code query
    // parameter.
    String url = "https://www.app.example/" + "sign-up/?code="
        + SharedUtil.getInviteCode();
    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo);
    // Builds a 600 x 600 QR bitmap with the app logo passed in for the centre.
    Bitmap bitmap = QRCodeUtils.createQRCode(url, 600, 600, logo);
    binding.ivPosterBotCode.setImageBitmap(bitmap);
  }

  private void showAvatar() {
    // Center-crop first, then round the corners with a 24 px radius, so the rounding applies to
    // the cropped square.
    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),
        new RoundedCorners(24));
    UploadFileUtil.glideImage(requireActivity(), mAvatar, R.mipmap.page_iv_head_placeholder,
        R.mipmap.page_iv_head_placeholder, binding.ivPosterBotHead, requestOptions);
  }

  /**
   * P层实例返回
   */
  @Override
  public EmptyPresenter createPresenter() {
    return new EmptyPresenter();
  }
}
