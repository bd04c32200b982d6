/*
 * Loads the data for one user's profile page in PersonalCenter2Activity and performs actions on
 * that user. Each of the six request methods builds a call from ProfileApi or HomeApi through
 * IHttpClient, registers it with addDisposable and answers through a BaseObserver. Code 200 passes
 * the bean to a matching callback on mView, 4001 is only logged, and other codes send the server
 * message to mView.reponseError. Transport errors take the same reponseError path. No state is
 * shared between the calls, so each answer is handled on its own, whatever order they arrive in.
 * getAtlas returns a UserDepotBean, whose DataDTO items are the type PersonalCenterAtlas2Adapter
 * binds.
 */
package com.raldera.bwsc.audit.home.persenter;

import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.DynamicPreviewBean;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.ProfileApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The view type is the activity itself, so every success callback and every reponseError lands on
 * PersonalCenter2Activity.
 */
public class PersonalCenterl2Presenter extends BasePresenter<EmptyModel, PersonalCenter2Activity> {

       private static final Logger log = LoggerFactory.getLogger(PersonalCenterl2Presenter.class);

       @Override
       public EmptyModel getModelInstance() {
              // PersonalCenterl2Presenter.this is plain this here, because this method is not
              // inside an inner class.
              return new EmptyModel(PersonalCenterl2Presenter.this);
       }

       //获取用户详情信息
       public void getUserDetail(String access_token, Integer userId, String includes) {
              try {
                     addDisposable(IHttpClient.getInstance()
                             .getApi(ProfileApi.class)
                             .getUserDetail(access_token, userId, includes), new BaseObserver<UserDetailInfoBean>() {
                            @Override
                            public void onSuccess(UserDetailInfoBean detailBean) {
                                   switch (detailBean.getCode()) {
                                          case 200:
                                                 mView.getUserDetailResponse(detailBean);
                                                 break;
                                          case 4001:
                                                 // 4001 produces only a log line; the activity gets
                                                 // no callback, so nothing on screen changes.
                                                 log.error("请求失败 ---权少参数");
                                                 break;
                                          default:
                                                 mView.reponseError(detailBean.getMessage());
                                                 break;
                                   }
                            }

                            @Override
                            public void onError(String msg) {
                                   mView.reponseError(msg);
                            }
                     });
              } catch (Exception e) {
                     // Only exceptions raised while building and registering the call reach here;
                     // they are printed to stderr, not shown.
                     e.printStackTrace();
              }
       }


       //获取用户动态
       public void getDynamicPreview(String access_token, Integer userId, Integer page, Integer size) {
              try {
                     addDisposable(IHttpClient.getInstance()
                             .getApi(HomeApi.class)
                             .dynamicPreview(access_token, userId, page, size), new BaseObserver<DynamicPreviewBean>() {
                            @Override
                            public void onSuccess(DynamicPreviewBean dynamicPreviewBean) {
                                   switch (dynamicPreviewBean.getCode()) {
                                          case 200:
                                                 // The whole bean is handed over; reading its
                                                 // contents is left to the activity.
                                                 mView.dynamicPreviewResponse(dynamicPreviewBean);
                                                 break;
                                          case 4001:
                                                 log.error("请求失败 ---权少参数");
                                                 break;
                                          default:
                                                 mView.reponseError(dynamicPreviewBean.getMessage());
                                                 break;
                                   }
                            }

                            @Override
                            public void onError(String msg) {
                                   mView.reponseError(msg);
                            }
                     });
              } catch (Exception e) {
                     e.printStackTrace();
              }
       }


       //获取用户相册
       public void getAtlas(String access_token, Integer userId, String type, Integer page, Integer size) {
              try {
                     addDisposable(IHttpClient.getInstance()
                             .getApi(ProfileApi.class)
                             .userMapDepot(access_token, userId,type, page,size), new BaseObserver<UserDepotBean>() {
                            @Override
                            public void onSuccess(UserDepotBean userImageBean) {
                                   // Logged for every response before the code is checked, so this
                                   // success line also appears for 4001 and other failure codes.
                                   log.error("{获取用户相册}------请求成功");
                                   switch (userImageBean.getCode()) {
                                          case 200:
                                                 mView.getAtlasResponse(userImageBean);
                                                 break;
                                          case 4001:
                                                 log.error("请求失败 ---权少参数");
                                                 break;
                                          default:
                                                 mView.reponseError(userImageBean.getMessage());
                                                 break;
                                   }
                            }

                            @Override
                            public void onError(String msg) {
                                   mView.reponseError(msg);
                            }
                     });
              } catch (Exception e) {
                     e.printStackTrace();
              }
       }


       //拉黑用户
       public void disLikeUserId(String access_token, Integer userId) {
              try {
                     addDisposable(IHttpClient.getInstance()
                             .getApi(HomeApi.class)
                             .disLikeUserId(access_token, userId), new BaseObserver<BaseResponseBean>() {
                            @Override
                            public void onSuccess(BaseResponseBean baseResponseBean) {
                                   // As in the album call, this line logs before the code is
                                   // checked.
                                   log.error("{拉黑用户}------请求成功");
                                   switch (baseResponseBean.getCode()) {
                                          case 200:
                                                 mView.disLikeUserIdResponse(baseResponseBean);
                                                 break;
                                          case 4001:
                                                 log.error("请求失败 ---权少参数");
                                                 break;
                                          default:
                                                 mView.reponseError(baseResponseBean.getMessage());
                                                 break;
                                   }
                            }

                            @Override
                            public void onError(String msg) {
                                   mView.reponseError(msg);
                            }
                     });
              } catch (Exception e) {
                     e.printStackTrace();
              }
       }


       //接受到的礼物
       public void giftReceived(String access_token, Integer userId) {
              try {
                     addDisposable(IHttpClient.getInstance()
                             .getApi(HomeApi.class)
                             .giftReceived(access_token, userId), new BaseObserver<GiftReceiverBean>() {
                            @Override
                            public void onSuccess(GiftReceiverBean receiverBean) {
                                   // Also logged before the code is checked; only a 200 reaches
                                   // giftReceivedResponse.
                                   log.error("{收到的礼物}------请求成功");
                                   switch (receiverBean.getCode()) {
                                          case 200:
                                                 mView.giftReceivedResponse(receiverBean);
                                                 break;
                                          case 4001:
                                                 log.error("请求失败 ---权少参数");
                                                 break;
                                          default:
                                                 mView.reponseError(receiverBean.getMessage());
                                                 break;
                                   }
                            }

                            @Override
                            public void onError(String msg) {
                                   mView.reponseError(msg);
                            }
                     });
              } catch (Exception e) {
                     e.printStackTrace();
              }
       }

       //获取打招呼信息
       public void homeGreetings(String access_token, int userId) {
              try {
                     addDisposable(IHttpClient.getInstance()
                             .getApi(HomeApi.class)
                             .homeGreetings(access_token, userId), new BaseObserver<GreetingsBean>() {
                            @Override
                            public void onSuccess(GreetingsBean greetingsBean) {
                                   switch (greetingsBean.getCode()) {
                                          case 200:
                                                 mView.homeGreetingsResponse(greetingsBean);
                                                 break;
                                          case 4001:
                                                 log.error("请求失败 ---权少参数");
                                                 break;
                                          default:
                                                 mView.reponseError(greetingsBean.getMessage());
                                                 break;
                                   }
                            }

                            @Override
                            public void onError(String msg) {
                                   mView.reponseError(msg);
                            }
                     });
              } catch (Exception e) {
                     // The same setup-only catch as the other five methods.
                     e.printStackTrace();
              }
       }
}
