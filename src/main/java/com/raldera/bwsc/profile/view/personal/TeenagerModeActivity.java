/*
 * Sends the typed password to the server to open or close the mode. The screen closes only when
 * the server answers with code 200.
 */
package com.raldera.bwsc.profile.view.personal;

import android.text.TextUtils;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.TeenageModeBean;
import com.raldera.bwsc.databinding.ActivityTeenagerModeBinding;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import io.reactivex.rxjava3.core.Observable;

/**
 * 青少年模式: turns the mode on or off on the server, guarded by a password the user sets.
 */
public class TeenagerModeActivity extends BaseNormalActivity<EmptyPresenter> {

    private ActivityTeenagerModeBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityTeenagerModeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void initData() {
        binding.teenagerTop.tvOneTitle.setText("青少年模式");
        binding.teenagerTop.icBack.setOnClickListener(this);
        binding.tvOpenTeenage.setOnClickListener(this);
        binding.tvCloseTeenage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
            return;
        }
        // Trimmed, so a password of only spaces counts as empty. Both buttons stop here until one
        // is typed.
        String pwd = binding.etTeenagePwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(context, "请输入密码");
            return;
        }
        TeenageModeBean bean = new TeenageModeBean();
        bean.setPassword(pwd);
        ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
        // Open is chosen only for tvOpenTeenage; any other view takes the delete call. Both send
        // the same password body.
        boolean open = v == binding.tvOpenTeenage;
        Observable<BaseResponseBean> call = open ? api.openTeenageMode(SharedUtil.getAccessToken(), bean)
                : api.delTeenageMode(SharedUtil.getAccessToken(), bean);
        presenter.addDisposable(call, new BaseObserver<BaseResponseBean>() {
            @Override
            public void onSuccess(BaseResponseBean result) {
                // A reply can arrive successfully with another code. Then the server's message is
                // shown and the screen stays open for another try.
                if (result.getCode() == 200) {
                    ToastUtil.show(context, open ? "青少年模式已开启" : "青少年模式已关闭");
                    finish();
                } else {
                    ToastUtil.show(context, result.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(context, msg);
            }
        });
    }

    @Override
    public void releaseResources() {
    }
}
