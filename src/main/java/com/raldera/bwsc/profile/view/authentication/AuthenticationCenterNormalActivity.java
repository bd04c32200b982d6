/*
 * Shows the user's three verification statuses (real-person, real-name and phone) and sends taps
 * to the matching verification screen. On each resume the presenter reloads the logged-in user
 * with the token read in initData. showUserInfo renders a LoginUserInfoBean and keeps it in
 * userInfo. onClick reads that stored object to decide whether a tap navigates, so taps before any
 * info arrives, or when it has no user message, do nothing.
 */
package com.raldera.bwsc.profile.view.authentication;

import android.content.Intent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.presenter.AuthenticationCenterNormalPresenter;

import com.raldera.bwsc.databinding.ActivityAuthenticationCenterNormalBinding;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 用途：认证中心
 */
public class AuthenticationCenterNormalActivity extends BaseNormalActivity<AuthenticationCenterNormalPresenter> {

    public ActivityAuthenticationCenterNormalBinding binding;
    /**
     * Last info passed to showUserInfo, and null until then; onClick treats null as nothing to act
     * on.
     */
    public LoginUserInfoBean userInfo;
    public String access_token;

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityAuthenticationCenterNormalBinding.inflate(getLayoutInflater());
        binding.authTop.icBack.setOnClickListener(this);
        binding.rlAuthCard.setOnClickListener(this);
        binding.rlAuthPeople.setOnClickListener(this);
        binding.rlPhoneNum.setOnClickListener(this);

        return binding.getRoot();
    }

    public void showUserInfo(LoginUserInfoBean info) {
        this.userInfo = info;
        // The bean is stored before this check, so onClick still sees it, but with no user message
        // the status rows keep their layout defaults.
        if (info.getData().getUserMessage() == null) return;
        // authenticationType 0 shows a prompt to verify, 1 shows under review, and 2 shows the
        // passed style; any other value leaves this row untouched.
        switch (info.getData().getUserMessage().getAuthenticationType()) {
            case 0:
                binding.tvAuthPeople.setText("去认证");
                break;
            case 1:
                binding.tvAuthPeople.setText("审核中");
                break;
            case 2:
                binding.tvAuthPeople.setVisibility(View.INVISIBLE);
                binding.rlAuthPeople.setBackgroundResource(R.mipmap.bg_authentication_sel);
                break;
        }

        // A passed real-name status gets the same look as a passed real-person check: label
        // hidden, selected background. Statuses other than pass, unknown and auditing leave the
        // label as it was.
        if (userInfo.getData().getUserMessage().getRealNameAuthStatus().equals("pass")) {
            binding.tvAuthCard.setVisibility(View.INVISIBLE);
            binding.rlAuthCard.setBackgroundResource(R.mipmap.bg_authentication_sel);
        } else {
            switch (info.getData().getUserMessage().getRealNameAuthStatus()) {
                case "unknown":
                    binding.tvAuthCard.setText("去认证");
                    break;
                case "auditing":
                    binding.tvAuthCard.setText("审核中");
                    break;
            }
        }

        // A stored number longer than 11 characters counts as not yet bound, and 11 or fewer
        // counts as verified. For example, a 13-character value shows 去认证, and tapping the row
        // then opens BindPhoneNormalActivity.
        if (info.getData().getUserMessage().getPhoneNumber().length() > 11) {
            binding.tvPhoneNum.setText("去认证");
        } else {
            binding.tvPhoneNum.setVisibility(View.INVISIBLE);
            binding.rlPhoneNum.setBackgroundResource(R.mipmap.bg_authentication_sel);
        }
    }

    @Override
    public AuthenticationCenterNormalPresenter createPresenter() {
        return new AuthenticationCenterNormalPresenter();
    }

    @Override
    public void initData() {
        binding.authTop.tvOneTitle.setText("认证中心");
        access_token = SharedUtil.getAccessToken();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.rl_auth_card:
                //实名认证 需先完成真人认证
                if (userInfo != null && userInfo.getData().getUserMessage() != null) {
                    // Real-name verification is refused with an error toast while
                    // authenticationType is still 0.
                    if (userInfo.getData().getUserMessage().getAuthenticationType() == 0) {
                        ToastUtil.showError(context, "未完成真人认证");
                        break;
                    }
                    navigateTo(RealNameAuthNormalActivity.class);
                }
                break;
            case R.id.rl_auth_people:
                //真人认证
                if (userInfo != null && userInfo.getData().getUserMessage() != null) {
                    // Only an unstarted real-person check (type 0) opens the capture screen; taps
                    // while under review or passed are ignored.
                    if (userInfo.getData().getUserMessage().getAuthenticationType() != 0) {
                        break;
                    }
                    Intent intent = new Intent(this, RealPersonAuthNormalActivity.class);
                    // The current avatar goes along as the avatar extra.
                    intent.putExtra("avatar", userInfo.getData().getUserMessage().getAvatar());
                    startActivity(intent);
                }
                break;
            case R.id.rl_phone_num:
                //手机号认证
                if (userInfo != null && userInfo.getData().getUserMessage() != null) {
                    // Same length rule as showUserInfo, so only a row showing 去认证 navigates.
                    if (userInfo.getData().getUserMessage().getPhoneNumber().length() > 11) {
                        navigateTo(BindPhoneNormalActivity.class);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so the statuses refresh after returning from a sub-page. It
        // relies on access_token having been set in initData.
        presenter.loadLoginUser(access_token);
    }

    /**
     * Load errors are dropped, and the rows keep what they showed last.
     */
    public void reponseError(String error) {
    }

}
