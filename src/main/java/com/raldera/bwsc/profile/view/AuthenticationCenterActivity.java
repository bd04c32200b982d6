/*
 * Shows the state of the real-person and real-name verification steps and opens the screen for a
 * step that is still open. On each onResume the presenter is asked for the current user, using the
 * token read once in initData. getLoginUserResponse stores the result in mInfoBean and updates
 * both rows, so returning from a verification screen refreshes the labels. onClick decides only
 * from the stored mInfoBean.
 */
package com.raldera.bwsc.profile.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityAuthenticationCenterBinding;
import com.raldera.bwsc.profile.presenter.AuthenticationCenterPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

public class AuthenticationCenterActivity extends BaseActivity<AuthenticationCenterPresenter> {
    private ActivityAuthenticationCenterBinding binding;
    private String access_token;
    private LoginUserInfoBean mInfoBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, AuthenticationCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = ActivityAuthenticationCenterBinding.inflate(getLayoutInflater());
        binding.authTop.oneTitleReturn.setOnClickListener(this);
        binding.rlAuthCard.setOnClickListener(this);
        binding.rlAuthPeople.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.authTop.tvOneTitle.setText("认证中心");
        // The token is read once here, so later onResume calls keep sending this value for the
        // life of the activity.
        access_token = SharedUtil.getAccessToken();
    }

    @Override
    public AuthenticationCenterPresenter createPresenter() {
        return new AuthenticationCenterPresenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which lets status changes made on the pushed verification screens
        // show up on return.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String errorMassage) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_auth_card) {
            // mInfoBean is null until a response with the user message arrives, so taps before
            // that are ignored.
            if (mInfoBean == null) {
                return;
            }
            //判断真人是否认证
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() != 2) {
                ToastUtil.showShort(mContext, "未完成真人认证");
                return;
            }
            //判断实名是否已认证
            if ("pass".equals(mInfoBean.getData().getUserMessage().getRealNameAuthStatus())) {
                // An already passed real-name step makes the tap do nothing.
                return;
            }
            navigateTo(RealNameAuthActivity.class);
        } else if (id == R.id.rl_auth_people) {
            if (mInfoBean == null) {
                return;
            }
            //判断真人认证状态 0：未认证,1认证中(待审核)2已认证
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() != 0) {
                return;
            }
            navigateTo(RealPersonAuthActivity.class);
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean data) {
        // A response without a user message is dropped whole, leaving the previous mInfoBean and
        // labels as they were.
        if (data.getData().getUserMessage() == null) {
            return;
        }
        mInfoBean = data;

        //真人认证
        int authenticationType = data.getData().getUserMessage().getAuthenticationType();
        // Status values other than 0, 1 and 2 leave the real-person row unchanged.
        if (authenticationType == 0) {
            binding.tvAuthPeople.setText("去认证");
        } else if (authenticationType == 1) {
            binding.tvAuthPeople.setText("审核中");
        } else if (authenticationType == 2) {
            binding.tvAuthPeople.setVisibility(View.INVISIBLE);
            binding.ivAuthPeople.setVisibility(View.VISIBLE);
        }

        //实名认证
        if ("pass".equals(data.getData().getUserMessage().getRealNameAuthStatus())) {
            binding.tvAuthCard.setVisibility(View.INVISIBLE);
            binding.ivAuthCard.setVisibility(View.VISIBLE);
        } else {
            binding.tvAuthCard.setText("去认证");
        }
    }
}
