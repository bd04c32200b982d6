package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.login.view.RegisterActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;

import io.reactivex.rxjava3.core.Observable;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.utils.SharedUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * 登录业务的 Controller,
 */
public class RegisterPresenter extends BasePresenter {
    /**
     * Shared logger; getLogger() returns this same instance.
     */
    public static final Logger logger = LoggerFactory.getLogger(RegisterPresenter.class);

    //手机号密码登录
    public void loginWithNumber(String grantType, String loginType, String username, String code, String msgId,
                                String jiguangId, String platform, String identification, Long build, String version,
                                String channel, String imei, String androidId, String bant, String bant2,
                                String grantLoanType, String grantBondSec, String inviteCode){
        try {
            // The SMS-code form of /oauth/token with the invite code; the oaid and the app key are
            // appended. The bant, bant2, grant-loan-type and grant-bond-sec values are not sent.
            Observable<AuthTokenBean> observable = IHttpClient.getInstance().getApi(LoginApi.class)
                    .numberLogin(grantType, loginType, username, code, msgId, jiguangId, platform, identification,
                            build, version, channel, imei, androidId, SharedUtil.getOaid(), "YOUR_APP_KEY", inviteCode);

            // Every callback casts view to RegisterActivity, so this presenter only works when
            // attached to that activity.
            subscribe(observable, new BaseObserver() {
                public void onResult(AuthTokenBean bean) {
                    getLogger().error("请求成功");
                    // 200 hands the token to the activity; 403 and 4012 dismiss loading and show
                    // the server message as a tip; any other code dismisses loading and shows it
                    // as an error.
                    switch (bean.getCode()) {
                        // 响应处理
                        case 200:
                            ((RegisterActivity) view).onTokenReceived(bean);
                            break;
                        case 403:
                            ((RegisterActivity) view).dismissLoadingDialog();
                            ((RegisterActivity) view).showTipMessage(bean.getMessage());
                            break;
                        // 4001 is logged, then loading is dismissed and the server message shown.
                        case 4001:  // 缺少必要的参数
                            getLogger().error("请求失败 ---权少参数");
                            ((RegisterActivity) view).dismissLoadingDialog();
                            ((RegisterActivity) view).reponseError(bean.getMessage());
                            break;
                        case 4012:
                            ((RegisterActivity) view).dismissLoadingDialog();
                            ((RegisterActivity) view).showTipMessage(bean.getMessage());
                            break;
                        default:
                            ((RegisterActivity) view).dismissLoadingDialog();   // 错误之后dismiss loading
                            ((RegisterActivity) view).reponseError(bean.getMessage());  // 显示响应错误提示
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    ((RegisterActivity) view).dismissLoadingDialog();
                    ((RegisterActivity) view).reponseError(message);
                }

                @Override
                public void onSuccess(Object response) {
                    // BaseObserver delivers results here; the cast requires numberLogin to emit an
                    // AuthTokenBean.
                    onResult((AuthTokenBean) response);
                }

            });

        } catch (Exception e) {
            // Failures while building or subscribing are only printed; the view gets no callback,
            // so its loading dialog is not dismissed here.
            e.printStackTrace();
        }
    }

    // 发送验证码
    public void sendVerifyCode(String phone) {
        Observable<SendCodeBean> observable = null;
        try {
            // No loading dialog is shown or dismissed anywhere in this flow.
            observable =  IHttpClient.getInstance().getApi(LoginApi.class).sendCode(phone);
            subscribe(observable, new BaseObserver() {
                public void onResult(SendCodeBean bean) {
                    getLogger().error("请求成功");
                    // Only 200 reaches onSendCodeResult; 4001 is logged and every other code is
                    // shown as an error.
                    switch (bean.getCode()) {
                        case 200:
                            ((RegisterActivity) view).onSendCodeResult(bean);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((RegisterActivity) view).reponseError(bean.getMessage());  // 显示响应错误提示
                            break;
                    }
                }


                @Override
                public void onError(String message) {
                    ((RegisterActivity) view).reponseError(message);    // 显示响应错误提示

                }

                @Override
                public void onSuccess(Object response) {
                    onResult((SendCodeBean) response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取用户用户信息
    public void loadLoginUserInfo(String phone) {

        try {
            // User info is looked up by phone, with the include parameter fixed to "inviteCode".
            Observable<LoginUserInfoBean> observable = IHttpClient.getInstance().getApi(LoginApi.class).getLoginUserIncludes(phone,"inviteCode");
            subscribe(observable, new BaseObserver() {
                public void onResult(LoginUserInfoBean bean) {
                    getLogger().error("请求成功");
                    switch (bean.getCode()) {
                        case 200:
                            ((RegisterActivity) view).handleLoginResult(bean);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            ((RegisterActivity) view).dismissLoadingDialog();
                            ((RegisterActivity) view).reponseError(bean.getMessage());
                            break;
                        // Like 4001, every other non-200 code dismisses loading before showing
                        // the message.
                        default:                           // 错误之后dismiss loading
                            ((RegisterActivity) view).dismissLoadingDialog();

                            ((RegisterActivity) view).reponseError(bean.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    ((RegisterActivity) view).dismissLoadingDialog();
                    getLogger().error("请求失败 " + message);
                    ((RegisterActivity) view).reponseError(message);
                }

                @Override
                public void onSuccess(Object response) {
                    onResult((LoginUserInfoBean) response);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 获取日志工具对象.
     */
    public static Logger getLogger() {
        return logger;
    }

    /**
     * 获取 Presenter 所需的 Model 对象实例.
     *
     * @return 空白的 EmptyModel 对象.
     */
    @Override
    public EmptyModel createModel() {
        // This presenter calls the API directly, so the model is an EmptyModel bound to it.
        return new EmptyModel(this);
    }


}
