/*
 * Presenter for the normal chat-settings screen. Its one request blocks a user through HomeApi and
 * reports the result to the ChatSettingNormalActivity held in the inherited view field.
 */
package com.raldera.bwsc.message.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.message.view.ChatSettingNormalActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Package: com.raldera.bwsc.message.presenter
 */
public class ChatSettingNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(ChatSettingNormalPresenter.class);

    /**
     * 拉黑用户
     */
    public void dislikeUser(String token,Integer userId) {
        // userId is forwarded unchanged to disLikeUserId.
        try {
            // On 200 onBlockSuccess receives the bean, 4001 is only logged, and any other code or
            // an observer error shows a message through reponseError.
            execute(IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId( token,userId), new BaseObserver<BaseResponseBean>() {
                @Override
                public void onSuccess(BaseResponseBean baseResponseBean) {
                    // Written at error level on every reply, before the code is checked.
                    logger.error("{拉黑用户}------请求成功");
                    BaseResponseBean response = baseResponseBean;
                    switch (response.getCode()) {
                        case 200:
                            ((ChatSettingNormalActivity) view).onBlockSuccess(response);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatSettingNormalActivity) view).reponseError(response.getMessage());
                            break;
                    }

                }
                @Override
                public void onError(String msg) {
                    ((ChatSettingNormalActivity) view).reponseError(msg);
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while building and handing over the call are caught; they are
            // printed and the screen is not told.
            e.printStackTrace();
        }
    }

    /**
     * Supplies an EmptyModel bound to this presenter; the block request calls IHttpClient
     * directly.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

}
