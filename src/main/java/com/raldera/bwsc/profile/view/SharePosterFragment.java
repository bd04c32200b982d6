package com.raldera.bwsc.profile.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldera.bwsc.R;
import com.raldera.bwsc.databinding.FragmentSharePosterBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.QRCodeUtils;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * Left poster page, index 0. It shows the avatar and the invite QR code, and its binding is public
 * so the activity can capture rlSharePoster.
 */
public class SharePosterFragment extends Fragment {

  public FragmentSharePosterBinding binding;

  private String userId;

  private String mAvatar;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = FragmentSharePosterBinding.inflate(inflater, container, false);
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
    // Same sign-up link as the other poster pages, carrying the user's invite code.
    String url = "https://www.app.example/"
        + "sign-up/?code="
        + SharedUtil.getInviteCode();
    Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.page_jpush_logo);
    // A 600 x 600 QR code with the app logo passed in for the centre.
    Bitmap bitmap = QRCodeUtils.createQRCode(url, 600, 600, logo);
    binding.ivPosterCode.setImageBitmap(bitmap);
  }

  private void showAvatar() {
    // Center-crop, then 24 px rounded corners, for the small head image.
    RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),
        new RoundedCorners(24));
    UploadFileUtil.glideImage(requireActivity(), mAvatar, R.mipmap.page_iv_head_placeholder,
        R.mipmap.page_iv_head_placeholder, binding.ivPosterHead, requestOptions);
  }
}
