/*
 * Loads the blocked-user list and unblocks users through ProfileApi, reporting back to a
 * BlockListActivity held in the inherited view field. Each call hands request an anonymous
 * BaseObserver whose onSuccess casts the result to the expected bean and routes on its code. Code
 * 200 reaches the screen's result method, 4001 is only logged, and any other code sends the server
 * message to reponseError. Failures reported through onError also go to reponseError. The view
 * must be a BlockListActivity, or the casts throw ClassCastException.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.BlockListActivity;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class BlockListPresenter extends BasePresenter {
    /**
     * Exposed through getLogger so that the anonymous observers log under this class's name.
     */
    public static final Logger logger = LoggerFactory.getLogger(BlockListPresenter.class);
    public static Logger getLogger(){
        return logger;
    }

    @Override
    public EmptyModel createModel() {
        // This presenter has no local data handling, so an EmptyModel bound to it satisfies the
        // base class.
        return new EmptyModel(this);
    }

    /**
     * pageNum and pageSize are forwarded as given, with no bounds check here.
     */
    public void loadBlockList(String access_token, Integer pageNum, Integer pageSize) {
        try{
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
            .getBlockList(access_token, pageNum,  pageSize), new BaseObserver() {
                public void handleResponse(BlockListBean response) {
                    getLogger().error("{获取黑名单列表}------请求成功");
                    switch (response.getCode()){
                        case 200:
                            ((BlockListActivity)view).onBlockListResult(response);
                            break;
                        // A 4001 reply reaches neither the success method nor the error method of
                        // the screen, so the screen gets no callback for it.
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((BlockListActivity)view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    getLogger().error("{获取黑名单列表}------请求失败 "+message);
                    ((BlockListActivity)view).reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((BlockListBean) o);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void unblockUser(String accessToken, Integer userId) {
        try {
            getLogger().error("---------取消拉黑------");
            request(IHttpClient.getInstance().getApi(ProfileApi.class)
            .cancelBanned(userId,accessToken), new BaseObserver() {
                public void handleResponse(BaseResponseBean response) {
                    getLogger().error("{取消拉黑}------请求成功");
                    switch (response.getCode()){
                        case 200:
                            ((BlockListActivity)view).onCancelBannedResult(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((BlockListActivity)view).reponseError(response.getMessage());
                            break;
                    }
                }

                @Override
                public void onError(String message) {
                    getLogger().error("{取消拉黑}------请求失败 "+message);
                    ((BlockListActivity)view).reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    handleResponse((BaseResponseBean) o);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
