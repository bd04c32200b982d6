package com.raldera.bwsc.profile.view.normal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityAuthenticationCenterNormalBinding;
import com.raldera.bwsc.profile.presenter.normal.AuthenticationCenterNormalPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

/**
 * Verification center for real-person, real-name and phone checks. All statuses come from the
 * login-user request.
 */
public class AuthenticationCenterNormalActivity extends BaseNormalActivity<AuthenticationCenterNormalPresenter> {
    private ActivityAuthenticationCenterNormalBinding binding;

    private String access_token;
    private LoginUserInfoBean mInfoBean;

    public static void start(Context sourceContext) {
        Intent intent = new Intent(sourceContext, AuthenticationCenterNormalActivity.class);
        sourceContext.startActivity(intent);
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

    @Override
    public void initData() {
        binding.authTop.tvOneTitle.setText("认证中心");
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public void reponseError(String errorMsg) {

    }

    @Override
    public AuthenticationCenterNormalPresenter createPresenter() {
        return new AuthenticationCenterNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The request runs on every resume, so coming back from a verification screen refreshes
        // the statuses.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_back:
                finish();
                break;
            case R.id.rl_auth_card:
                // Taps do nothing until the first response has set mInfoBean.
                if (null != mInfoBean && null != mInfoBean.getData().getUserMessage()) {
                    // Real-name verification needs real-person type 2 (verified) first. It is not
                    // opened when already authenticated or while the status is "auditing" or
                    // "pass".
                    if (mInfoBean.getData().getUserMessage().getAuthenticationType()!=2) {
                        ToastUtil.showShort(mContext, "未完成真人认证");
                        return;
                    }
                    if (mInfoBean.getData().getUserMessage().isAuthentication()){
                        return;
                    }
                    if (mInfoBean.getData().getUserMessage().getRealNameAuthStatus().equals("auditing")
                      || mInfoBean.getData().getUserMessage().getRealNameAuthStatus().equals("pass")) {
                        return;
                    }
                    navigateTo(RealNameAuthNormalActivity.class);
                }
                break;
            case R.id.rl_auth_people:
                if (null != mInfoBean && null != mInfoBean.getData().getUserMessage()) {
                    // The real-person screen opens only from type 0 (not verified). While in
                    // review or once verified, the tap is ignored.
                    if (mInfoBean.getData().getUserMessage().getAuthenticationType()!=0){
                        return;
                    }
                    navigateTo(RealPersonAuthNormalActivity.class);
                }
                break;
            case R.id.rl_phone_num:
                if (null != mInfoBean && null != mInfoBean.getData().getUserMessage()) {
                    // A number longer than 11 characters counts as not bound, so only then does
                    // the bind screen open. An 11-character number counts as bound.
                    if (mInfoBean.getData().getUserMessage().getPhoneNumber().length()>11){
                        navigateTo(BindPhoneNormalActivity.class);
                    }
                }
                break;
        }
    }

    /**
     * 处理接口返回值有关视图的代码
     */
    public void getLoginUserResponse(LoginUserInfoBean infoBean) {
        // mInfoBean is stored even when userMessage is null. In that case the views are left
        // unchanged.
        mInfoBean = infoBean;
        if (null == infoBean.getData().getUserMessage()) { return; }

        /* 真人认证状态(0 未认证 1 审核中 2 已认证) */
        if (infoBean.getData().getUserMessage().getAuthenticationType() == 0) {
            binding.tvAuthPeople.setText("去认证");
        } else if (infoBean.getData().getUserMessage().getAuthenticationType() == 1) {
            binding.tvAuthPeople.setText("审核中");
        } else if (infoBean.getData().getUserMessage().getAuthenticationType() == 2) {
            binding.tvAuthPeople.setVisibility(View.INVISIBLE);
            binding.rlAuthPeople.setBackgroundResource(R.mipmap.bg_authentication_sel);
        }
        /* 实名认证功能 true 已经验证 false 未通过认证 */
        if (infoBean.getData().getUserMessage().isAuthentication()) {
            /* true 通过 */
            binding.tvAuthCard.setVisibility(View.INVISIBLE);
            binding.rlAuthCard.setBackgroundResource(R.mipmap.bg_authentication_sel);
        } else {
            /* unknown未认证 auditing审核中 pass通过 */
            switch (infoBean.getData().getUserMessage().getRealNameAuthStatus()) {
                case "unknown":
                    binding.tvAuthCard.setText("去认证");
                    break;
                case "auditing":
                    binding.tvAuthCard.setText("审核中");
                    break;
                case "pass":
                    break;
            }
        }
        /* 电话号码认证 */
        if (infoBean.getData().getUserMessage().getPhoneNumber().length() > 11) {
            binding.tvPhoneNum.setText("去认证");
        } else {
            binding.tvPhoneNum.setVisibility(View.INVISIBLE);
            binding.rlPhoneNum.setBackgroundResource(R.mipmap.bg_authentication_sel);
        }
    }

}
