/*
 * Requests one page of selectReadMy results for LookMineActivity. fetchViewedMeList sends a single
 * request through IHttpClient, and an anonymous BaseObserver casts the reply to SelectReadMyBean
 * and routes it by its code. Code 200 goes to onDataLoaded, code 4001 is only logged, and other
 * codes and transport failures go to reponseError.
 */
package com.raldera.bwsc.message.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.SelectReadMyBean;
import com.raldera.bwsc.message.view.LookMineActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.MessageApi;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class LookMinePresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(LookMinePresenter.class);

    @Override
    public EmptyModel createModel() {
        // Requests are sent straight through IHttpClient, not through this model.
        return new EmptyModel(this);
    }

    public static Logger getLogger() {
        return logger;
    }

    /**
     * 查询谁看过我列表
     */
    public void fetchViewedMeList(String token,int pageIndex,int pageSize) {
        // An exception while getting the API or subscribing is only printed, and the activity
        // receives no callback for it.
        try {
            // The arguments reach selectReadMy in this order: the String token first, then
            // pageIndex and pageSize.
            subscribe(IHttpClient.getInstance().getApi(MessageApi.class).selectReadMy(token,pageIndex, pageSize), new BaseObserver() {
                public void handleResponse(SelectReadMyBean response) {
                    // This line is logged for every decoded reply before its code is checked, so
                    // it also appears for code 4001 and for error codes.
                    getLogger().error("{查询谁看过我列表}------请求成功");
                    Integer code = response.getCode();
                    // A null code throws NullPointerException when it is unboxed. With code 4001,
                    // onDataLoaded and reponseError are both skipped.
                    switch (code) {
                        case 200:
                            ((LookMineActivity)view).onDataLoaded(response);
                            break;
                        case 4001:
                            getLogger().error("请求失败 ---权少参数");
                            break;
                        default:
                            ((LookMineActivity)view).reponseError(response.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {handleResponse((SelectReadMyBean) response);}
                @Override
                public void onError(String errMsg) {
                    ((LookMineActivity)view).reponseError(errMsg);
                }
            });
        } catch (Exception e) { e.printStackTrace();
        }
    }
}
