/*
 * Loads pages of the blocked-user list and removes users from it for the block-list screen.
 * loadBlockList and cancelBlock each send one request through the base request method. Their
 * observers cast the reply in onSuccess and route it by code in handleSuccess to
 * showBlockListPage, onCancelBlockSuccess or reponseError. The presenter keeps no list state, so
 * refreshing the list after an unblock is left to the screen.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.BlockListNormalActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class BlockListNormalPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(BlockListNormalPresenter.class);

    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    /**
     * The String and both Integers go to getBlockList in the order they arrive, and null values
     * are passed on as they are.
     */
    public void loadBlockList(String str, Integer num, Integer num2) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).getBlockList(str, num, num2), new BaseObserver() {
                public void handleSuccess(BlockListBean blockListBean) {
                    logger.error("{获取黑名单列表}------请求成功");
                    int code = blockListBean.getCode();
                    // Code 200 hands the whole BlockListBean to showBlockListPage. Code 4001 is
                    // only logged, so neither a page nor an error reaches the screen. Other codes
                    // show the server message.
                    if (code != 200) {
                        if (code != 4001) {
                            ((BlockListNormalActivity) BlockListNormalPresenter.this.view).reponseError(blockListBean.getMessage());
                        } else {
                            logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((BlockListNormalActivity) BlockListNormalPresenter.this.view).showBlockListPage(blockListBean);
                    }
                }

                @Override
                public void onError(String str) {
                    logger.error("{获取黑名单列表}------请求失败 " + str);
                    ((BlockListNormalActivity) BlockListNormalPresenter.this.view).reponseError(str);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((BlockListBean) o);
                }
            });
        } catch (Exception e) {
            // A failure while building the call is printed and dropped without notifying the view.
            e.printStackTrace();
        }
    }

    public void cancelBlock(String str, Integer num) {
        try {
            logger.error("---------取消拉黑------");
            // cancelBanned receives the Integer first and the String second, the reverse of this
            // method's parameter order.
            request(IHttpClient.getInstance().getApi(ProfileApi.class).cancelBanned(num,str), new BaseObserver() {
                public void handleSuccess(BaseResponseBean baseResponseBean) {
                    logger.error("{取消拉黑}------请求成功");
                    int code = baseResponseBean.getCode();
                    // Same routing as the list call: code 200 goes to onCancelBlockSuccess, 4001
                    // is only logged, and anything else goes to reponseError.
                    if (code != 200) {
                        if (code != 4001) {
                            ((BlockListNormalActivity) BlockListNormalPresenter.this.view).reponseError(baseResponseBean.getMessage());
                        } else {
                            logger.error("请求失败 ---权少参数");
                        }
                    } else {
                        ((BlockListNormalActivity) BlockListNormalPresenter.this.view).onCancelBlockSuccess(baseResponseBean);
                    }
                }

                @Override
                public void onError(String str) {
                    logger.error("{取消拉黑}------请求失败 " + str);
                    ((BlockListNormalActivity) BlockListNormalPresenter.this.view).reponseError(str);
                }

                @Override
                public void onSuccess(Object o) {
                    handleSuccess((BaseResponseBean) o);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
