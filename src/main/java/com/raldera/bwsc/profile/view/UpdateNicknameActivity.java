/*
 * Lets the user enter a new nickname, sends it through UpdateUserInfoPresenter under the
 * "nickname" field, and hands the outcome back to the calling screen. Every exit sets result code
 * 4 with a "nickname" extra: the trimmed name after a successful update, or an empty string when
 * the user leaves by the return button or the back key. A live counter under the input shows the
 * current length against 5.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.databinding.ActivityUpdateNicknameBinding;
import com.raldera.bwsc.profile.presenter.UpdateUserInfoPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateNicknameActivity extends BaseActivity<UpdateUserInfoPresenter> implements UpdateUserInfoPresenter.View {

    private ActivityUpdateNicknameBinding binding;
    /**
     * Read once in initData and passed with every update request.
     */
    private String access_token;

    private static final Logger log = LoggerFactory.getLogger(UpdateNicknameActivity.class);

    @Override
    public View createContentView() {
        binding = ActivityUpdateNicknameBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.titleBtnComplete.setOnClickListener(this);
        binding.titleBtnReturn.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();


        // Only onTextChanged does any work, so the counter is refreshed on every edit; typing
        // "abcd" shows "4/5".
        binding.etUpdateNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Counts the raw characters, so spaces are included.
                binding.tvNameNumber.setText(length + "/5");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public UpdateUserInfoPresenter createPresenter() {
        return new UpdateUserInfoPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_btn_complete:
                // Kept in a field so that showUpdateSuccess returns exactly the name that was
                // sent; trimming means "  abc " is saved as "abc".
                nameStr = binding.etUpdateNameInput.getText().toString().trim();
                mPresenter.updateUserInfo(access_token, "nickname", nameStr);
                break;
            case R.id.title_btn_return:
                Intent intent = new Intent();
                // An empty extra tells the caller that nothing changed, even though it carries the
                // same result code 4 as a success.
                intent.putExtra("nickname", "");
                setResult(4, intent);
                finish();
                break;
        }
    }

    /**
     * Written on each complete tap and read back in showUpdateSuccess.
     */
    private String nameStr;

    @Override
    public void showUpdateSuccess(BaseResponseBean responseBean) {
        Intent intent = new Intent();
        intent.putExtra("nickname", nameStr);
        setResult(4, intent);
        finish();
    }

    @Override
    public void reponseError(String msg) {
        // An error only shows a toast and keeps the screen open, so the user can retry.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 返回键返回数据
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing the back key sets the empty result before finish, so the caller gets the same
        // reply as from the return button; the event is still passed to super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent();
                intent.putExtra("nickname", "");
                setResult(4, intent);
                finish();
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void releaseResources() {

    }
}
