/*
 * Edits the user's WeChat number and returns it to the activity that opened it for a result.
 * Complete sends the trimmed input to UpdateUserInfoPresenter under the field name "wxNum". The
 * presenter calls back showUpdateSuccess, which returns RESULT_OK with the value under
 * KEY_WECHAT_NUM. Return and the Back key return RESULT_CANCELED with no data.
 */
package com.raldera.bwsc.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUpdateWechatNumBinding;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import lombok.NonNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateWechatNumActivity extends BaseActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoPresenter.View {
    /**
     * Callers read the new number from the result Intent under this key, and only when the result
     * is RESULT_OK.
     */
    public static final String KEY_WECHAT_NUM = "wechat";
    private static final Logger log = LoggerFactory.getLogger(UpdateWechatNumActivity.class);
    private ActivityUpdateWechatNumBinding binding;
    private String nameStr;
    private String access_token;

    /**
     * requestCode is passed through unchanged, so the caller matches it in its own
     * onActivityResult.
     */
    public static void startForResult(@NonNull Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UpdateWechatNumActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityUpdateWechatNumBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.titleBtnComplete.setOnClickListener(this);
        binding.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_complete:
                // The value is saved before the request so that showUpdateSuccess can return
                // exactly what was submitted.
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "wxNum", nameStr);
                break;
            case R.id.title_btn_return:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void showUpdateSuccess(BaseResponseBean bean) {
        Intent intent = new Intent();
        intent.putExtra(KEY_WECHAT_NUM, nameStr);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The result is set before finish so the caller sees RESULT_CANCELED; the key event is
        // still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
