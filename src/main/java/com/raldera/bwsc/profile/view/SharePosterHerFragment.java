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
import com.raldera.bwsc.databinding.FragmentSharePosterHerBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.QRCodeUtils;
import com.raldera.bwsc.utils.SharedUtil;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Right poster page, index 2. The avatar appears twice, blurred as a large background and sharp as
 * the head image, together with the invite QR code.
 */
public class SharePosterHerFragment extends BaseFragment<EmptyPresenter> {

  public FragmentSharePosterHerBinding binding;

  private String userId;

  private String mAvatar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentSharePosterHerBinding.inflate(inflater, container, false);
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
    String url = "https://www.app.example/" + "sign-up/?code="
        + SharedUtil.getInviteCode();
    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo);
    // A 600 x 600 QR code for the same invite link as the other pages.
    Bitmap bitmap = QRCodeUtils.createQRCode(url, 600, 600, logo);
    binding.ivPosterHerCode.setImageBitmap(bitmap);
  }

  private void showAvatar() {
    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),
        new RoundedCorners(24));
    // Blur radius 25 with sampling 3: the image is shrunk to a third of its size before blurring,
    // which keeps the large background cheap to produce.
    UploadFileUtil.glideImage(requireActivity(), mAvatar, R.mipmap.page_iv_head_placeholder,
        R.mipmap.page_iv_head_placeholder, binding.ivPosterHerBigHead,
        RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));

    // Same avatar URL, loaded without blur: center-cropped with 24 px rounded corners.
    UploadFileUtil.glideImage(requireActivity(), mAvatar, R.mipmap.page_iv_head_placeholder,
        R.mipmap.page_iv_head_placeholder, binding.ivPosterHerHead, requestOptions);
  }

  /**
   * P层实例返回
   */
  @Override
  public EmptyPresenter createPresenter() {
    return new EmptyPresenter();
  }
}
