/*
 * Requests recharge data for the voucher coin fragment: Alipay gold orders, WeChat gold orders and
 * the gold mall commodity list. Each method sends one ProfileApi call through execute and an
 * anonymous BaseObserver; a 200 reply goes to the matching view method, 4001 is only logged, and
 * other codes or transport failures reach reponseError. None of these methods logs a successful
 * reply.
 */
package com.raldera.bwsc.profile.presenter;

import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.ProfileApi;
import com.raldera.bwsc.profile.view.recharge.MyVoucherCoinsFragment;

import com.raldera.bwsc.base.BasePresenter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.base.BaseObserver;

public class MyVoucherCoinsPresenter extends BasePresenter<EmptyModel, MyVoucherCoinsFragment> {
  public static final Logger logger = LoggerFactory.getLogger(MyVoucherCoinsPresenter.class);

  @Override
  public EmptyModel createModel() {
    // Passes this presenter to the model; no request below goes through the model.
    return new EmptyModel(this);
  }

  public void loadAlipayOrders(String token, String type) {
    try {

      // type is forwarded unchanged; the reply body is expected to carry the order data that
      // responseAlipayOrder consumes.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).getAlipayGoldOrders(token, type), new BaseObserver<AlipayOrderBean>() {
        public void handleResponse(AlipayOrderBean body) {
          int code = body.getCode();
          switch (code) {
            case 200:
              view.responseAlipayOrder(body);
              break;
            // For example, a reply with code 4001 writes one log line and the fragment receives
            // neither an order nor an error.
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(AlipayOrderBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          view.reponseError(error);
        }

      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void loadWechatOrders(String token, String type) {
    try {
      // The third argument is a fixed string literal, so every WeChat order request carries the
      // same app id regardless of caller input.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).getWechatGoldOrders(token, type, "YOUR_WECHAT_APP_ID"), new BaseObserver<WeChatPayBean>() {
        public void handleResponse(WeChatPayBean body) {
          int code = body.getCode();
          switch (code) {
            case 200:
              // Only a 200 body is passed on for payment; the fragment never sees a WeChat body
              // with any other code.
              view.responseWeChatPay(body);
              break;
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(WeChatPayBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          view.reponseError(error);
        }

      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void loadGoldCommodities(String token, String token1) {
    try {
      // token1 goes in the second argument position of mallGoldCommodities without any check.
      execute(IHttpClient.getInstance().getApi(ProfileApi.class).mallGoldCommodities(token, token1), new BaseObserver<GoldMallCommoditiesBean>() {
        public void handleResponse(GoldMallCommoditiesBean body) {
          int code = body.getCode();
          switch (code) {
            case 200:
              // The full response bean is handed over, so the fragment extracts the commodity list
              // itself.
              view.showCommodities(body);
              break;
            case 4001:
              logger.error("请求失败 ---权少参数");
              break;
            default:
              view.reponseError(body.getMessage());
              break;
          }
        }

        @Override
        public void onSuccess(GoldMallCommoditiesBean result) {
          handleResponse(result);
        }

        @Override
        public void onError(String error) {
          view.reponseError(error);
        }

      });
    } catch (Exception e) {
      // A failure while building or starting the call is only printed; the fragment is not
      // notified.
      e.printStackTrace();
    }
  }

  public static Logger getLogger() {
    return logger;
  }
}
