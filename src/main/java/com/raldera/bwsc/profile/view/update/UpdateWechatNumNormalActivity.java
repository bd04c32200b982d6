/*
 * Edits the profile's wxNum value and hands it back to the screen that opened it. startForResult
 * launches the activity for a result. The complete button sends the trimmed input through
 * UpdateUserInfoPresenter, and showUpdateSuccess returns RESULT_OK with the saved text under
 * KEY_WECHAT_NUM. The return button and the back key return RESULT_CANCELED with no data.
 */
package com.raldera.bwsc.profile.view.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUpdateWechatNumNormalBinding;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class UpdateWechatNumNormalActivity extends BaseNormalActivity<UpdateUserInfoPresenter> implements
        UpdateUserInfoPresenter.View {
    private ActivityUpdateWechatNumNormalBinding binding;
    /**
     * nameStr is set on complete and read in showUpdateSuccess, so it holds the text that was
     * actually sent.
     */
    private String access_token, nameStr;
    /**
     * Extra key under which the caller finds the saved value.
     */
    public static final String KEY_WECHAT_NUM = "wechat";

    public static void startForResult(Activity activity, int requestCode) {
        // A null activity fails at once with a NullPointerException that names the parameter.
        if (activity == null) {
            throw new NullPointerException("activity is marked non-null but is null");
        }
        Intent intent = new Intent(activity, UpdateWechatNumNormalActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public View createContentView() {
        binding = ActivityUpdateWechatNumNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updateNicknameTop.titleBtnTitle.setText("修改微信号");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_return:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.title_btn_complete:
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "wxNum", nameStr);
                break;
            default:
                break;
        }
    }

    /**
     * Errors are not shown; the screen stays open, and no result is set until the user leaves or a
     * later save succeeds.
     */
    @Override
    public void reponseError(String msg) {

    }

    @Override
    public void showUpdateSuccess(BaseResponseBean baseResponseBean) {
        Intent intent = new Intent();
        intent.putExtra(KEY_WECHAT_NUM, nameStr);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back matches the return button: RESULT_CANCELED, then finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
