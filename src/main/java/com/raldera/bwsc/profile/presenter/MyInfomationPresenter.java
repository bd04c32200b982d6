/*
 * Presenter for MyInformationFragment with one HomeApi request that loads a user's received gifts.
 * The response is cast in onSuccess and routed by status code in onResult to the fragment held in
 * the inherited view field.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.profile.view.personal.MyInformationFragment;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyInfomationPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(MyInfomationPresenter.class);


    /**
     * The model is not used by loadGiftReceived, which builds its call through IHttpClient.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public MyInfomationPresenter() {

    }

    /**
     * Loads the gifts userId received, for MyInformationFragment. Code 200 goes to
     * onGiftReceivedLoaded. Transport errors and codes other than 4001 go to reponseError. 4001 is
     * only logged, which leaves the fragment without any callback.
     */
    public void loadGiftReceived(String token, Integer userId) {
        try {
            request(IHttpClient.getInstance().getApi(HomeApi.class).giftReceived(token,userId), new BaseObserver() {
                // This is an overload, not an override, reached only through the cast in
                // onSuccess.
                public void onResult(GiftReceiverBean result) {
                    logger.error("{收到的礼物}------请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        // The cast throws ClassCastException if the attached view is a different
                        // type.
                        MyInformationFragment fragment = (MyInformationFragment) view;
                        fragment.reponseError(result.getMessage());
                    } else {
                        MyInformationFragment fragment = (MyInformationFragment) view;
                        fragment.onGiftReceivedLoaded(result);
                    }
                }

                @Override
                public void onError(String message) {
                    MyInformationFragment fragment = (MyInformationFragment) view;
                    fragment.reponseError(message);
                }

                @Override
                public void onSuccess(Object data) {
                    onResult((GiftReceiverBean) data);
                }
            });

        } catch (Exception e) {
            // Exceptions raised while building or submitting the call are printed and swallowed,
            // with no callback to the fragment.
            e.printStackTrace();
        }
    }

    public static Logger getLogger() {
        return logger;
    }
}
