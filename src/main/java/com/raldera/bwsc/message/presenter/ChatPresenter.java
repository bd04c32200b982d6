/*
 * Presenter for the chat screen. Each public method either sends one request through MessageApi or
 * HomeApi via the inherited execute, or reads a cached contact from the local database, and passes
 * the outcome to the ChatActivity held in the inherited view field. Server replies are dispatched
 * on their code: 200 calls a screen-specific handler, 4001 is in most methods only logged, and
 * other codes show the reply's message through reponseError. The two message-sending checks carry
 * the EMMessage and OnHaveGoldCallBack through to the activity, so the activity finishes or stops
 * the send once the server has answered.
 */
package com.raldera.bwsc.message.presenter;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.raldera.bwsc.base.EmptyModel;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.bean.UserMessageByHxIdBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.network.IHttpClient;
import com.raldera.bwsc.network.api.HomeApi;
import com.raldera.bwsc.network.api.MessageApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.room.rxjava3.EmptyResultSetException;
import com.raldera.bwsc.base.BasePresenter;
import com.raldera.bwsc.message.widget.MyUserProvider;
import com.raldera.bwsc.base.BaseObserver;
import com.raldera.bwsc.dao.EMMUser;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Package: com.raldera.bwsc.message.presenter
 */

public class ChatPresenter extends BasePresenter {
    /**
     * Shared static logger; 4001 replies are written here at error level instead of being shown to
     * the user.
     */
    public static final Logger logger = LoggerFactory.getLogger(ChatPresenter.class);

    /**
     * 调用电话接口
     */
    public void callPreview2(String targetId, String  userId_2, String conversationId) {
        // Catches only what is thrown while the API is looked up and the call is handed to
        // execute; the trace is printed and the view is not notified, while reply-level failures
        // are handled by the observer below.
        try {
         // targetId and userId_2 go to callPreview; conversationId is not sent but captured, so on
         // 200 the activity receives it together with the preview.
         execute(IHttpClient.getInstance().getApi(MessageApi.class).callPreview( targetId,userId_2), new BaseObserver<CallPreviewBean>() {
             @Override
             public void onSuccess(CallPreviewBean callPreviewBean) {
                 CallPreviewBean response = callPreviewBean;
                 switch (response.getCode()) {
                     case 200:
                         ((ChatActivity) view).handleCallPreview(response,conversationId);
                         break;
                     // On 4001 nothing reaches the activity, so the screen gets neither the
                     // preview nor an error message.
                     case 4001:
                         logger.error("请求失败 ---权少参数");
                         break;
                     default:

                         ((ChatActivity) view).reponseError(response.getMessage());
                         break;
                 }
             }
             // Failures reported by the observer are shown with msg, the same way as a reply code
             // other than 200 or 4001.
             @Override
             public void onError(String msg) {

                 ((ChatActivity) view).reponseError(msg);
             }
         });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**获取礼物列表*/
    public void loadGiftList(String token, Integer page, Integer size) {
        try {
            // token, page and size are passed straight to getGiftList and are not checked here, so
            // null or out-of-range paging values go to the server as given.
            execute(IHttpClient.getInstance().getApi(MessageApi.class).getGiftList(token,page,size), new BaseObserver<GiftListBean>() {
                @Override
                public void onSuccess(GiftListBean giftListBean) {
                    GiftListBean response = giftListBean;
                    // Same code dispatch as callPreview2; on 200 the whole bean goes to
                    // onGiftListLoaded.
                    switch (response.getCode()) {
                        case 200:
                            ((ChatActivity) view).onGiftListLoaded(response);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatActivity) view).reponseError(response.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    ((ChatActivity) view).reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**获取账号余额*/
    public void loadUserGold(String userId ) {
        try {
            // Fetches the balance for userId; on 200 the activity receives the full
            // GetUserGoldBean.
            execute(IHttpClient.getInstance().getApi(MessageApi.class).getUserGold(userId), new BaseObserver<GetUserGoldBean>() {
                @Override
                public void onSuccess(GetUserGoldBean getUserGoldBean) {
                    GetUserGoldBean response = getUserGoldBean;
                    switch (response.getCode()) {
                        case 200:
                            ((ChatActivity) view).onUserGoldLoaded(response);
                            break;
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatActivity) view).reponseError(response.getMessage());
                            break;
                    }

                }

                @Override
                public void onError(String msg) {
                    ((ChatActivity) view).reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**购买微信*/
    public void buyUserWx(String userId,Integer sex) {

        // No try/catch here, unlike the methods above, so an exception while building the call
        // propagates to the caller; userId and sex go to HomeApi's BuyUserWX.
        execute(IHttpClient.getInstance().getApi(HomeApi.class).BuyUserWX( userId,sex), new BaseObserver<BuyUserWXBean>() {
            @Override
            public void onSuccess(BuyUserWXBean buyUserWXBean) {

                BuyUserWXBean response = buyUserWXBean;
                // Written at error level on every reply, before the code is examined.
                logger.error("请求用户数据");
                switch (response.getCode()) {
                    case 200:
                        ((ChatActivity) view).onWxUnlocked(response);
                        break;
                    case 4001:
                        logger.error("请求失败 ---权少参数");
                        break;
                    default:
                        ((ChatActivity) view).reponseError(response.getMessage());
                        break;
                }
            }
            @Override
            public void onError(String msg) {

                ((ChatActivity) view).reponseError(msg);
            }
        });

    }

    /** 按环信ID获取与指定用户的消息*/
    public void loadMessageByHxId(String token, String hxId) {
        // Looks up the peer by hxId and hands a 200 reply to onUserInfoLoaded; as with buyUserWx,
        // construction errors are not caught here.
        execute(IHttpClient.getInstance().getApi(MessageApi.class).getUserMessageByHxId( token,hxId), new BaseObserver<UserMessageByHxIdBean>() {
            @Override
            public void onSuccess(UserMessageByHxIdBean userMessageByHxIdBean) {
                UserMessageByHxIdBean response = userMessageByHxIdBean;
                switch (response.getCode()) {
                    case 200:
                        ((ChatActivity) view).onUserInfoLoaded(response);
                        break;
                    case 4001:
                        logger.error("请求失败 ---权少参数");
                        break;
                    default:
                        ((ChatActivity) view).reponseError(response.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String msg) {
                ((ChatActivity) view).reponseError(msg);
            }
        });
    }
    /**发送消息前扣费*/
    public void purchaseBeforeSendMsg2(String userId, PurchaseBeforeSendMsgBody purchaseBeforeSendMsgBody, EMMessage message, OnHaveGoldCallBack onHaveGoldCallBack) {
        try {
        // message and onHaveGoldCallBack are captured so that every reply and onError path passes
        // them back to the activity, through handleBeforeSendResult on 200 or rejectMessage
        // otherwise.
        execute(IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg( userId,purchaseBeforeSendMsgBody), new BaseObserver<BeforeSendMessageBean>() {
            @Override
            public void onSuccess(BeforeSendMessageBean beforeSendMessageBean) {
                BeforeSendMessageBean response = beforeSendMessageBean;
                switch (response.getCode()) {
                    case 200:
                        ((ChatActivity) view). handleBeforeSendResult(response, message, onHaveGoldCallBack);
                        break;
                    // On 4001 the error is logged and the message is rejected, so
                    // onHaveGoldCallBack still gets a call for this message.
                    case 4001:
                        logger.error("请求失败 ---权少参数");
                        ((ChatActivity) view).rejectMessage(response.getMessage(), message, onHaveGoldCallBack);
                        break;
                    // Any other code rejects the message with the server's text, just as onError
                    // below rejects it with the failure message.
                    default:
                        ((ChatActivity) view).rejectMessage(response.getMessage(), message, onHaveGoldCallBack);
                        break;
                }

            }
            @Override
            public void onError(String msg) {
                ((ChatActivity) view).rejectMessage(msg, message, onHaveGoldCallBack);
            }
        });

    } catch (Exception e) {
        // If building the call throws, neither handleBeforeSendResult nor rejectMessage runs, so
        // the pending message gets no answer from this method.
        e.printStackTrace();
    }


    }
    /**获取免费联系次数*/
    public void loadFreeConnection(String userId) {

        // Asks HomeApi for the user's free contact count; a 200 reply opens the dialog directly
        // with the bean.
        execute(IHttpClient.getInstance().getApi(HomeApi.class).getUserFreeConnection(userId), new BaseObserver<UserFreeConnectionBean>() {
            @Override
            public void onSuccess(UserFreeConnectionBean userFreeConnectionBean) {
                UserFreeConnectionBean response = userFreeConnectionBean;
                switch (response.getCode()) {
                    case 200:
                        ((ChatActivity) view).showFreeConnectionDialog(response);
                        break;
                    case 4001:
                        logger.error("请求失败 ---权少参数");
                        break;
                    default:
                        ((ChatActivity) view).reponseError(response.getMessage());
                        break;
                }

            }

            @Override
            public void onError(String msg) {
                // Unlike the other handlers, this onError also logs msg before showing it.
                logger.error("请求失败 " + msg);
                ((ChatActivity) view).reponseError(msg);
            }
        });
    }

    /**
     * Supplies an EmptyModel bound to this presenter; the requests in this class call IHttpClient
     * directly instead of going through a model.
     */
    @Override
    public EmptyModel createModel() {
        return new EmptyModel(this);
    }



    //获取联系人信息
    public void loadFromDatabase(String hxid) {
        // view is cast to Context for DaoManager, so it has to be an Android Context. The query
        // runs on the IO scheduler, its result is delivered on the main thread, and the
        // subscription is added to the presenter's disposable collection.
        getDisposable().add(DaoManager.getInstance((Context) view).queryUser(hxid)
                .onErrorResumeNext(throwable -> {
                    // Only EmptyResultSetException is given a fallback here. Any other failure is passed on
                    // unchanged to the error consumer.
                    if (throwable instanceof EmptyResultSetException) {
                        return Single.just(null);
                    } else {
                        return Single.error(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // Success path: a found contact is cached for the chat UI.
                            logResult(result);
                        },
                        throwable -> {
                            ignoreError(throwable);
                        }
                )
        );
    }

    /**
     * Copies hxId, nickname and avatar into MyUserProvider's contact store; a null result saves
     * nothing.
     */
    private void logResult(EMMUser result) {
        if(null != result){
            MyUserProvider.getInstance().saveContact(result.getHxId(),
                    result.getNickname(),result.getAvatar());
        }
    }

    // errors while loading the contact are ignored
    private void ignoreError(Throwable throwable) {
    }

    /**
     * 查询是否有未核实就发送的消息
     */
    public void checkUnverifiedAstrict(String targetId, String  userId_2, String conversationId,EMMessage message,OnHaveGoldCallBack onHaveGoldCallBack) {
        try {
            // Sends targetId, userId_2 and conversationId to HomeApi's unverifiedAstrict; on 200
            // the bean, message and onHaveGoldCallBack go to checkUnverifiedSend.
            execute(IHttpClient.getInstance().getApi(HomeApi.class).unverifiedAstrict( targetId,userId_2,conversationId), new BaseObserver<UnverifiedAstrictBean>() {
                @Override
                public void onSuccess(UnverifiedAstrictBean unverifiedAstrictBean) {
                    UnverifiedAstrictBean response = unverifiedAstrictBean;
                    switch (response.getCode()) {
                        case 200:
                            ((ChatActivity) view).checkUnverifiedSend(response,message,onHaveGoldCallBack);
                            break;
                        // Unlike purchaseBeforeSendMsg2, a 4001 or other non-200 code here never
                        // passes message or onHaveGoldCallBack back to the activity.
                        case 4001:
                            logger.error("请求失败 ---权少参数");
                            break;
                        default:
                            ((ChatActivity) view).reponseError(response.getMessage());
                            break;
                    }

                }
                @Override
                public void onError(String msg) {
                    ((ChatActivity) view).reponseError(msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
