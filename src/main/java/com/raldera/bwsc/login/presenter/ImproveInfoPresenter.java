/*
 * Backs the profile-completion screen with five requests: submitting the profile fields, loading
 * the logged-in user, an OSS pre-upload, fetching a random nickname and verifying a nickname. Each
 * method builds a call on LoginApi or ProfileApi, submits it through the inherited request helper,
 * and routes the reply to a method on the view. Four of them share one pattern: 200 calls a view
 * success method, 4001 is only logged, and anything else shows the server message through
 * reponseError. The pre-upload reply is handed to the view without a code check. The caller
 * supplies the access token on each call, and nothing is stored between calls.
 */
package com.raldera.bwsc.login.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.RandomNicknameBean;
import com.raldera.bwsc.login.view.ImproveInfoActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.LoginApi;
import com.raldera.bwsc.network.api.ProfileApi;

import java.util.List;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


public class ImproveInfoPresenter extends BasePresenter<EmptyModel, ImproveInfoActivity> {
    private static final Logger logger = LoggerFactory.getLogger(ImproveInfoPresenter.class);

    /**
     * 完善个人资料
     */
    public void completeUserInfo(String accessToken, String gender, String avatarUrl, String nickname, String birthday, String inviteCode, String displayTag, String city, String longitude, String latitude) {
        // Only exceptions raised while the call is built or submitted are caught by this try.
        try{
            // All ten profile values are passed in the same order as this method's parameters, and
            // none are checked or converted here.
            request(IHttpClient.getInstance().getApi(LoginApi.class).completeUserInfo(accessToken, gender, avatarUrl, nickname, birthday, inviteCode, displayTag, city, longitude, latitude), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // Only the fixed text is logged; the server or transport message goes to the
                    // view unlogged.
                    logger.error("请求失败");
                    ImproveInfoPresenter.this.view.reponseError(message);
                }

                public void handleResult(BaseResponseBean result) {
                    // The code is unboxed to int below, so a missing reply or code returns here
                    // with no view callback rather than failing on unboxing.
                    if (result == null || result.getCode() == null) return;
                    // Success is logged at error level, like the other handlers in this package.
                    logger.error("请求成功");
                    String message;
                    int code = result.getCode();
                    switch (code) {
                        case 200:
                            // A 200 hands the reply to onInfoSubmitted; this is the only path that
                            // tells the view the profile was accepted.
                            ImproveInfoPresenter.this.view.onInfoSubmitted(result);
                            break;
                        // 4001 produces a log line only; the view is not notified.
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Example: a reply with code 500 and message m reaches here and the
                            // view shows m.
                            message = result.getMessage();
                            ImproveInfoPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Caught exceptions are printed and the view is not told.
            e.printStackTrace();
        }
    }

    /**
     * 获取登录用户
     */
    public void loadLoginUser(String accessToken) {
        try{
            // Plain getLoginUser, without the inviteCode include that the login fragments request.
            request(IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(accessToken), new BaseObserver<LoginUserInfoBean>() {
                @Override
                public void onSuccess(LoginUserInfoBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    logger.error("请求失败");
                    ImproveInfoPresenter.this.view.reponseError(message);
                }

                public void handleResult(LoginUserInfoBean data) {
                    logger.error("请求成功");
                    String message;
                    // The reply code is read directly and unboxed into an int for the switch.
                    int code = data.getCode();
                    switch (code) {
                        case 200:
                            // On 200 the user bean goes to loginWithUserInfo.
                            ImproveInfoPresenter.this.view.loginWithUserInfo(data);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            message = data.getMessage();
                            ImproveInfoPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The model is an EmptyModel tied to this presenter, matching the other presenters in this
     * package.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }


    /**
     * 阿里云机签名（预上传）
     */
    public void uploadOssFiles(String accessToken, String usage, List<OssPreUploadFileBean> files) {
        try{
            // The file list is forwarded as given to ossPreUpload.
            request(IHttpClient.getInstance().getApi(ProfileApi.class).ossPreUpload(accessToken, usage, files), new BaseObserver<OssPreUploadResultBean>() {
                @Override
                public void onSuccess(OssPreUploadResultBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // Transport errors go straight to the view without being logged.
                    ImproveInfoPresenter.this.view.reponseError(message);
                }


                // Any reply that reaches onSuccess is passed on; its code is not inspected here.
                public void handleResult(OssPreUploadResultBean bean){
                    logger.error("{阿里云文件预上传}------请求成功");
                    // The view receives the whole pre-upload result through uploadAvatar and
                    // performs the next step with it.
                    ImproveInfoPresenter.this.view.uploadAvatar(bean);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 随机昵称
     */
    public void fetchRandomNickname(String gender, String accessToken) {
        try{
            // The gender value is passed through unchanged, and its format is decided by the caller.
            request(IHttpClient.getInstance().getApi(LoginApi.class).randomNickname(gender, accessToken), new BaseObserver<RandomNicknameBean>() {
                @Override
                public void onSuccess(RandomNicknameBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    // Failures are shown to the view without a log line.
                    ImproveInfoPresenter.this.view.reponseError(message);
                }

                public void handleResult(RandomNicknameBean bean) {
                    // The reply code is unboxed to int and drives the switch below.
                    int code = bean.getCode();
                    String message;
                    switch (code) {
                        case 200:
                            // On 200 the bean carrying the suggested nickname goes to
                            // onRandomNicknameLoaded.
                            ImproveInfoPresenter.this.view.onRandomNicknameLoaded(bean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            message = bean.getMessage();
                            ImproveInfoPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 验证昵称及信息
     */
    public void verifyNickname(String gender, String accessToken, String nickname) {
        try{
            // Arguments are sent in the order accessToken, gender, nickname, which differs from
            // this method's parameter order.
            request(IHttpClient.getInstance().getApi(LoginApi.class).verifyNickname(accessToken, gender, nickname), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean result) {
                    handleResult(result);
                }

                @Override
                public void onError(String message) {
                    ImproveInfoPresenter.this.view.reponseError(message);
                }

                public void handleResult(BaseResponseBean bean) {
                    // Same code dispatch as the other handlers; only the success target differs.
                    int code = bean.getCode();
                    String message;
                    switch (code) {
                        case 200:
                            // A 200 from the verification is the only route to showInfoPage.
                            ImproveInfoPresenter.this.view.showInfoPage(bean);
                            break;
                        case 4001://缺少参数
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            // Example: a reply with code 4003 and message m calls reponseError(m)
                            // and showInfoPage is not reached.
                            message = bean.getMessage();
                            ImproveInfoPresenter.this.view.reponseError(message);
                            break;
                    }
                }
            });
        }catch (Exception e){
            // Build or submit exceptions are printed only.
            e.printStackTrace();
        }
    }
}
