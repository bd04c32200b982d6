/*
 * Lets the user edit a signature text, with a live character counter. On Complete, the trimmed
 * text goes to the presenter under the field name "palText". When the presenter reports success,
 * the activity returns that text to its caller. Return and the hardware Back key instead send an
 * empty "sign" extra. Every exit path uses result code 3.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUpdateSignBinding;
import com.raldera.bwsc.profile.presenter.UpdateSignPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

public class UpdateSignActivity extends BaseActivity<UpdateSignPresenter> {
    private ActivityUpdateSignBinding binding;
    private String signStr;
    private String access_token;

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityUpdateSignBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.titleBtnComplete.setOnClickListener(this);
        binding.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        binding.etUpdateSignInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts the raw, untrimmed text, so trailing spaces count. It is
                // shown against a fixed 36 (for example "12/36"); nothing in this class stops
                // input past 36.
                binding.tvSignNumber.setText(s.length() + "/36");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public UpdateSignPresenter createPresenter() {
        return new UpdateSignPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {
        ToastUtil.showShort(mContext, errorMsg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_complete:
                // The trimmed value is kept in a field so that updateUserInfoResponse can hand
                // back the same text that was sent.
                signStr = binding.etUpdateSignInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "palText", signStr);
                break;
            case R.id.title_btn_return:
                Intent intent = new Intent();
                // Cancelling uses the same result code 3 as success, so the only difference the
                // caller sees is the empty "sign" extra.
                intent.putExtra("sign", "");
                setResult(3, intent);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * The presenter calls this after the update succeeds; the response bean is ignored. The result
     * carries the signStr captured when Complete was clicked.
     */
    public void updateUserInfoResponse(BaseResponseBean bean) {
        Intent intent = new Intent();
        intent.putExtra("sign", signStr);
        setResult(3, intent);
        finish();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // This sets the cancel result and finishes on Back key release, but the event still goes
        // to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("sign", "");
            setResult(3, intent);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }
}
