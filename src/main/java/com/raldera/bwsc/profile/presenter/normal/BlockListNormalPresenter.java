/*
 * Manages the user's block list. getBlockList loads one page of blocked users, and cancelBanned
 * unblocks one user. Both go through ProfileApi on the IHttpClient singleton, are registered with
 * addDisposable, and report to BlockListNormalActivity. Each reply is routed the same way: 200
 * goes to the matching view callback, 4001 is only logged, and other codes and transport errors go
 * to reponseError. The presenter keeps no paging state and does not reload the list after an
 * unblock, so the caller tracks pageNum and decides when to refresh.
 */
package com.raldera.bwsc.profile.presenter.normal;

import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.setting.BlockListNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockListNormalPresenter extends BasePresenter<EmptyModel, BlockListNormalActivity> {
    private static final Logger log = LoggerFactory.getLogger(BlockListNormalPresenter.class);

    @Override
    public EmptyModel getModelInstance() {
        return new EmptyModel(this);
    }

    /**
     * pageNum and pageSize are forwarded as given, with no null or range check here. On code 200
     * the BlockListBean goes to blockListResponse.
     */
    public void getBlockList(String access_token, Integer pageNum, Integer pageSize) {
        try {
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).getBlockList(access_token, pageNum, pageSize),
                    new BaseObserver<BlockListBean>() {
                        @Override
                        public void onSuccess(BlockListBean bean) {
                            log.error("{获取黑名单列表}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.blockListResponse(bean);
                                    break;
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("{获取黑名单列表}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Failures while the request is built or registered are printed and swallowed; the
            // view gets no callback.
            e.printStackTrace();
        }
    }

    /**
     * The API call takes userId first and the token second, the reverse of this method's parameter
     * order, so keep that order when editing the call.
     */
    public void cancelBanned(String access_token, Integer userId) {
        try {
            log.error("---------取消拉黑------");
            addDisposable(IHttpClient.getInstance().getApi(ProfileApi.class).cancelBanned(userId, access_token),
                    new BaseObserver<BaseResponseBean>() {
                        @Override
                        public void onSuccess(BaseResponseBean bean) {
                            log.error("{取消拉黑}------请求成功");
                            switch (bean.getCode()) {
                                case 200:
                                    mView.cancelBannedResponse(bean);
                                    break;
                                // For 4001 the view gets neither cancelBannedResponse nor an error
                                // message.
                                case 4001:
                                    log.error("请求失败 ---权少参数");
                                    break;
                                default:
                                    mView.reponseError(bean.getMessage());
                                    break;

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            log.error("{取消拉黑}------请求失败 " + msg);
                            mView.reponseError(msg);
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while the request is built or registered reach here; they are
            // printed and not reported to the view.
            e.printStackTrace();
        }
    }
}
