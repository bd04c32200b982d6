/*
 * Nickname editing screen: the typed text is trimmed and sent to the presenter as the nickname
 * field. On success the activity finishes with result code 4 carrying the new name. The return
 * button or the back key also finishes with code 4, but with an empty nickname, so the caller can
 * tell a cancel from a change by the extra alone. initData must run first because it loads the
 * token the request sends.
 */
package com.raldera.bwsc.profile.view.update;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;

import com.raldera.bwsc.databinding.ActivityUpdateNicknameNormalBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * description:修改昵称
 */
public class UpdateNicknameNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements
    UpdateUserInfoPresenter.View {

  public static final Logger logger = LoggerFactory.getLogger(UpdateNicknameNormalActivity.class);

  public String access_token;
  /**
   * Set when the request is sent, so showUpdateSuccess returns the trimmed value that was actually
   * submitted.
   */
  public String newNickname;
  public ActivityUpdateNicknameNormalBinding binding;

  @Override
  public void releaseResources() {

  }

  @Override
  public View createContentView() {
    binding=ActivityUpdateNicknameNormalBinding.inflate(getLayoutInflater());
    return  binding.getRoot();
  }

  @Override
  public UpdateUserInfoPresenter createPresenter() {
    return new UpdateUserInfoPresenter();
  }

  @Override
  public void initData() {
    binding.updateNicknameTop.titleBtnTitle.setText("修改昵称");
    binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
    binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);

    access_token = SharedUtil.getAccessToken();

    binding.etUpdateNameInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the raw length over 5, so typing "abc" gives "3/5". Spaces count here even though
        // the complete action trims them.
        binding.tvNameNumber.setText(s.length()+"/5");
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });

  }

  @Override
  public void onClick(View v) {
    int vId = v.getId();
    if (vId == R.id.title_btn_complete) {
      String nickname = binding.etUpdateNameInput.getText().toString().trim();
      newNickname = nickname;
      // If the request fails, reponseError shows a toast and the screen stays open with
      // newNickname holding the unsaved value.
      presenter.updateUserInfo(access_token, "nickname", nickname);
    } else if (vId == R.id.title_btn_return) {
      Intent intent = new Intent();
      intent.putExtra("nickname", "");
      // Result code 4 is shared with the success path, and the empty nickname marks a cancel.
      setResult(4, intent);
      finish();
    }
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {

    // The hardware back key returns the same empty-nickname result as the return button, then the
    // superclass still handles the key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent intent = new Intent();
      intent.putExtra("nickname", "");
      setResult(4, intent);
      finish();
    }
    return super.onKeyUp(keyCode, event);
  }

  @Override
  public void showUpdateSuccess(BaseResponseBean data) {
    Intent intent = new Intent();
    intent.putExtra("nickname", newNickname);
    setResult(4, intent);
    finish();
  }

  @Override
  public void reponseError(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }
}
