/*
 * Edits the profile's personal signature text and returns it to the caller. A text watcher shows
 * the current length against 36 as the user types. The complete button sends the trimmed text
 * under palText. On success the activity returns result code 3 with that text in the "sign" extra;
 * the return button and the back key return code 3 with an empty "sign".
 */
package com.raldera.bwsc.profile.view.update;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUpdateSignNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.UpdateSignNormalPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

public class UpdateSignNormalActivity extends BaseNormalActivity<UpdateSignNormalPresenter> {
    private ActivityUpdateSignNormalBinding binding;
    /**
     * signStr holds the text sent on complete, so the success callback returns exactly what was
     * saved.
     */
    private String access_token, signStr;
    @Override
    public View createContentView() {
        binding = ActivityUpdateSignNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updateNicknameTop.titleBtnTitle.setText("个性签名");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);

        access_token = SharedUtil.getAccessToken();

        binding.etUpdateSignInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the raw length, spaces included, while save trims: "  hi " shows
                // 5/36 but saves "hi".
                int length = s.length();
                binding.tvSignNumber.setText(length + "/36");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public UpdateSignNormalPresenter createPresenter() {
        return new UpdateSignNormalPresenter();
    }

    @Override
    public void reponseError(String msg) {
        // A failed update only shows the message; the screen stays open and keeps the input.
        ToastUtil.showShort(mContext,msg);
    }

    @SuppressLint({"NonConstantResourceId"})
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_btn_return:
                Intent intent =new Intent();
                intent.putExtra("sign","");
                // This is the same result code as a success, so the caller can tell a cancel apart
                // only by the empty sign.
                setResult(3,intent);
                finish();
                break;
            case R.id.title_btn_complete:
                signStr =binding.etUpdateSignInput.getText().toString().trim();
                // The success reply arrives in updateUserInfoResponse, which returns signStr as
                // set on this line.
                mPresenter.updateUserInfo(access_token,"palText",signStr);
                break;
            default:
                break;
        }
    }
    public void updateUserInfoResponse(BaseResponseBean baseResponseBean) {
        Intent intent =new Intent();
        intent.putExtra("sign",signStr);
        setResult(3,intent);
        finish();
    }

    @Override
    public void releaseResources() {

    }
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back gives the same empty result as the return button before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent =new Intent();
            intent.putExtra("sign","");
            setResult(3,intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
