/*
 * Edits the user's nickname. The user types into a field with a live character count, then taps
 * complete to send the trimmed text through the presenter under the "nickname" key. On success the
 * new name goes back to the caller. Every exit sets result code 4 with a "nickname" extra. That
 * extra holds the new name after a successful update and an empty string after the return button
 * or back key, so the caller can tell a change from a cancel.
 */
package com.raldera.bwsc.profile.view.normal;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUpdateNicknameNormalBinding;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateNicknameNormalActivity
        extends BaseNormalActivity<UpdateUserInfoPresenter>
        implements UpdateUserInfoPresenter.View {
    private static final Logger log =
            LoggerFactory.getLogger(UpdateNicknameNormalActivity.class);

    private ActivityUpdateNicknameNormalBinding binding;
    private String access_token;
    /**
     * Set when the user submits, so updateUserInfoResponse returns exactly the trimmed text that
     * was sent, even if the field is edited while the request runs.
     */
    private String nameStr;

    @Override
    public View createContentView() {
        binding = ActivityUpdateNicknameNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.updateNicknameTop.titleBtnTitle.setText("修改昵称");
        binding.updateNicknameTop.titleBtnComplete.setOnClickListener(this);
        binding.updateNicknameTop.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();

        binding.etUpdateNameInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(
                            CharSequence s, int start, int before, int count) {
                        // Shows the untrimmed length over 5; for example, "ab c" gives "4/5". It
                        // only updates the counter text.
                        binding.tvNameNumber.setText(s.length() + "/5");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });
    }

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_btn_complete:
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                // The field name "nickname" tells the shared update-user-info call which profile
                // field to change.
                mPresenter.updateUserInfo(access_token, "nickname", nameStr);
                break;
            case R.id.title_btn_return:
                final Intent intent1 = new Intent();
                intent1.putExtra("nickname", "");
                setResult(4, intent1);
                finish();
                break;
        }
    }

    @Override
    public void updateUserInfoResponse(BaseResponseBean baseResponseBean) {
        final Intent intent = new Intent();
        intent.putExtra("nickname", nameStr);
        setResult(4, intent);
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is handled on key release and gives the same empty-name result as the
        // return button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final Intent intent1 = new Intent();
            intent1.putExtra("nickname", "");
            setResult(4, intent1);
            finish();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void reponseError(String errorStr) {
        // On failure the error is shown as a toast, and the screen stays open with the text intact
        // so the user can submit again.
        Toast.makeText(this, errorStr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void releaseResources() {}
}
