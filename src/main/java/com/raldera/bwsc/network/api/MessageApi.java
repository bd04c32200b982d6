/*
 * Declares the Retrofit endpoints behind the messaging screens: user lookup by chat id,
 * system-notice and drift-bottle lists, gifts, a pre-send purchase check, online status, video
 * calls and beauty settings. Each method only describes an HTTP request. Retrofit builds the
 * implementation, and the returned Observable performs the request when subscribed and emits the
 * converted response bean. The call endpoints form a family: getCallToken posts a
 * CallReceiverBodyBean to /call, and the /call/{id} methods report later events for one call, with
 * the id substituted into the path. Paged lists take page and size as query values.
 */
package com.raldera.bwsc.network.api;

import com.raldera.bwsc.bean.AdjustBeautyBody;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BeforeSendMessageBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.CallReceiverBodyBean;
import com.raldera.bwsc.bean.CallTokenBean;
import com.raldera.bwsc.bean.CheckBeautyBean;
import com.raldera.bwsc.bean.GetUserGoldBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.bean.HxIdOnLineBean;
import com.raldera.bwsc.bean.IncomingCallBean;
import com.raldera.bwsc.bean.NotificationSystemBean;
import com.raldera.bwsc.bean.PurchaseBeforeSendMsgBody;
import com.raldera.bwsc.bean.ReadUserAvatarBean;
import com.raldera.bwsc.bean.RefreshCallTokenBean;
import com.raldera.bwsc.bean.SelectReadMyBean;
import com.raldera.bwsc.bean.SystemCountBean;
import com.raldera.bwsc.bean.UserMessageByHxIdBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MessageApi {

    /**
     * Sends only access_token as a query value, with no paging or filters. The response body is
     * converted into GetUserGoldBean by the converter registered on the Retrofit instance, and
     * nothing is requested until the Observable is subscribed.
     */
    @GET("/user/getUserGold")
    Observable<GetUserGoldBean> getUserGold(@Query("access_token") String token);

    /**
     * 根据环信ID获取用户信息
     */
    @GET("/user/getUserMessageByHxId")
    Observable<UserMessageByHxIdBean> getUserMessageByHxId(@Query("access_token") String token, @Query("hxId") String hxId);

    /**
     * 消息页 系统通知页 -> 获取数量
     */
    @GET("/notification/system/count")
    Observable<SystemCountBean> getSystemCount(@Query("access_token") String token);

    /**
     * 系统通知列表
     */
    @GET("/notification/system")
    Observable<NotificationSystemBean> notificationSystem(@Query("access_token") String token, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 漂流瓶列表
     */
    @GET("/bbs/selectReadMy")
    Observable<SelectReadMyBean> selectReadMy(@Query("access_token") String token, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 匹配到用户头像
     */
    @GET("/bbs/read-my-user-avatars")
    Observable<ReadUserAvatarBean> readMyUserAvatars(@Query("access_token") String token);


    /**
     * 礼物列表
     */
    @GET("/gift/list")
    Observable<GiftListBean> getGiftList(@Query("access_token") String token, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 消息发送前预处理（强制购买）
     */
    @POST("/chat-messages/purchase-before-send-message")
    Observable<BeforeSendMessageBean> purchaseBeforeSendMsg(@Query("access_token") String token, @Body PurchaseBeforeSendMsgBody body);

    /**
     * 判断是否在线
     */
    @POST("/user/is-online")
    Observable<HxIdOnLineBean> hxIdIsOnline(@Query("access_token") String token, @Body ArrayList<String> hxIdList);

    /**
     * 通话预览
     */
    @GET("/call/preview")
    Observable<CallPreviewBean> callPreview(@Query("access_token") String token, @Query("type") String type);

    /**
     * 执行视频通话操作
     */
    @POST("/call")
    Observable<CallTokenBean> getCallToken(@Query("access_token") String token, @Body CallReceiverBodyBean body);

    /**
     * 拨出方视频通话连接成功通知后台接口
     */
    @POST("/call/{id}/pre-connected")
    @FormUrlEncoded
    Observable<BaseResponseBean> preConnected(@Field("access_token") String token, @Path("id") String id);

    /**
     * 被叫方收到来电通知中台接口
     */
    @POST("/call/{id}/on-incoming-call")
    @FormUrlEncoded
    Observable<IncomingCallBean> incomingCall(@Field("access_token") String token, @Path("id") Integer id);

    /**
     * 被叫方拒绝接听通知后台接口
     */
    @POST("/call/{id}/on-refused")
    @FormUrlEncoded
    Observable<BaseResponseBean> callOnRefused(@Field("access_token") String token, @Path("id") String id);

    /**
     * 呼叫中取消呼叫通知后台接口
     */
    @POST("/call/{id}/on-canceled")
    @FormUrlEncoded
    Observable<BaseResponseBean> callOnCanceled(@Field("access_token") String token, @Path("id") String id);

    /**
     * 呼叫方/接听方在给定时间內未操作，通知后台超时事件
     */
    @POST("/call/{id}/on-timeout")
    @FormUrlEncoded
    Observable<BaseResponseBean> callOnTimeout(@Field("access_token") String token, @Path("id") String id);

    /**
     * 当视频通话被接听通知后台接口
     */
    @POST("/call/{id}/on-connected")
    @FormUrlEncoded
    Observable<BaseResponseBean> callConnected(@Field("access_token") String token, @Path("id") String id);

    /**
     * 刷新通话token
     */
    @POST("/call/{id}/refresh-token")
    @FormUrlEncoded
    Observable<RefreshCallTokenBean> callRefreshToken(@Field("access_token") String token, @Path("id") String id);

    /**
     * 通话结束 拨出方/接听方通知后台接口
     */
    @POST("/call/{id}/on-end")
    @FormUrlEncoded
    Observable<BaseResponseBean> callOnEnd(@Field("access_token") String token, @Path("id") String id);

    /**
     * 检查美颜
     */
    @GET("/beauty/check")
    Observable<CheckBeautyBean> checkBeauty(@Query("access_token") String token);

    /**
     * 调整美颜
     */
    @POST("/beauty/adjust")
    Observable<BaseResponseBean> adjustBeauty(@Query("access_token") String token, @Body AdjustBeautyBody body);
}
