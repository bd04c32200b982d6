/*
 * Presenter for MyRechargeListFragment that requests one page of gold orders through
 * ProfileApi.goldWithdrawOrders2. The response is cast in onSuccess, routed by status code in
 * onResult, and delivered to the fragment held in the inherited view field.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.GoldOrdersBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.gold.MyRechargeListFragment;

import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.BaseObserver;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyRechargeListPresenter extends BasePresenter {
    public static final Logger logger = LoggerFactory.getLogger(MyRechargeListPresenter.class);


    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }

    public MyRechargeListPresenter() {

    }

    /**
     * 200 goes to showOrders. Other codes except 4001, and transport errors, go to reponseError.
     * 4001 is only logged, so the fragment gets no callback for it.
     */
    public void loadWithdrawOrders(String token,Integer page) {
        try {
            request(IHttpClient.getInstance().getApi(ProfileApi.class).goldWithdrawOrders2(token,page), new BaseObserver() {
                public void onResult(GoldOrdersBean result) {
                    logger.error("请求成功");
                    int code = result.getCode();
                    if (code == 4001) {
                        logger.error("请求失败 ---权少参数");
                    } else if (code != 200) {
                        // The cast throws ClassCastException if the attached view is not a
                        // MyRechargeListFragment.
                        MyRechargeListFragment myRechargeListFragment = (MyRechargeListFragment)view;
                        myRechargeListFragment.reponseError(result.getMessage());
                    } else {
                        MyRechargeListFragment myRechargeListFragment = (MyRechargeListFragment)view;
                        myRechargeListFragment.showOrders(result);
                    }
                }

                @Override
                public void onError(String message) {
                    MyRechargeListFragment myRechargeListFragment = (MyRechargeListFragment)view;
                    myRechargeListFragment.reponseError(message);
                }

                @Override
                public void onSuccess(Object o) {
                    onResult((GoldOrdersBean) o);
                }

            });

        } catch (Exception e) {
            // Exceptions thrown while the call is built or submitted are printed and swallowed, so
            // the fragment is not told.
            e.printStackTrace();
        }
    }

    public static Logger getLogger() {
        return logger;
    }
}
