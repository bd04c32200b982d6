/*
 * Declares the Retrofit calls behind the home screens. They cover the paged recommended, nearby
 * and weimi lists, nickname search and greetings. They also cover notices and barrage messages,
 * matching, reporting version and location, a user's post preview, blocking, received gifts and
 * unlocking WeChat. Every method returns an RxJava Observable and carries the login token as
 * access_token. Some calls come in pairs where the second tells the server something was shown:
 * popUpNotice for a notice from notice(), and homeRecordBarrage for a message from
 * getHomeBarrage().
 */
package com.raldera.bwsc.network.api;

import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.DynamicPreviewBean;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HeartBeatBean;
import com.raldera.bwsc.bean.HomeBarrageBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.NoticeBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UpdateLocationBodyBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeApi {

    /**
     * 首页推荐
     */
    @GET("/home/recommend")
    Observable<HomeUserBaseBean> getHomeRecommend(@Query("access_token") String token, @Query("page") int page, @Query("size") int size);

    /**
     * 首页附近
     */
    @GET("/home/nearby")
    Observable<HomeUserBaseBean> getHomeNearby(@Query("access_token") String token, @Query("page") int page, @Query("size") int size);

    /**
     * 微密圈
     */
    @GET("/home/weimi")
    Observable<HomeUserBaseBean> getWeimi(@Query("access_token") String token, @Query("page") int page, @Query("size") int size);

    /**
     * 按昵称搜索用户
     */
    @GET("/home/search")
    Observable<HomeUserBaseBean> findUserByNickName(@Query("access_token") String token, @Query("page") Integer page, @Query("size") Integer size, @Query("nickName") String nickName);

    /**
     * 打招呼
     */
    @FormUrlEncoded
    @POST("/greetings")
    Observable<GreetingsBean> homeGreetings(@Field("access_token") String token, @Field("toUserId") int toUserId);

    /**
     * 未认证用户的限制
     */
    @GET("/user/unverified-astrict")
    Observable<UnverifiedAstrictBean> unverifiedAstrict(@Query("access_token") String token, @Query("type") String type, @Query("receiverId") String receiverId);

    /**
     * 首页公告
     */
    @GET("/notice/popup")
    Observable<NoticeBean> notice(@Query("access_token") String token);

    /**
     * 公告已弹出
     */
    @FormUrlEncoded
    @POST("/notice/popup/read")
    Observable<BaseResponseBean> popUpNotice(@Field("access_token") String token, @Field("noticeId") int noticeId);

    /**
     * 心动匹配
     */
    @GET("/home/heart-beat-match")
    Observable<HeartBeatBean> heartBeatMatch(@Query("access_token") String token);

    /**
     * 上报版本信息
     */
    @FormUrlEncoded
    @POST("/user/version-info")
    Observable<BaseResponseBean> updateVersionInfo(@Field("access_token") String token, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel);

    /**
     * Same endpoint and fields as the overload above plus os. Java picks this one by its five
     * arguments, and only this one sends os. Because build is a Long, passing null drops it from
     * the form rather than sending a value.
     */
    @FormUrlEncoded
    @POST("/user/version-info")
    Observable<BaseResponseBean> updateVersionInfo(@Field("access_token") String token, @Field("build") Long build, @Field("version") String version, @Field("os") String os, @Field("channel") String channel);

    /**
     * 上报位置
     */
    @POST("/user/location")
    Observable<BaseResponseBean> updateLocation(@Query("access_token") String token, @Body UpdateLocationBodyBean body);

    /**
     * 用户主页动态预览
     */
    @GET("/bbs/preview")
    Observable<DynamicPreviewBean> dynamicPreview(@Query("access_token") String token, @Query("userId") Integer userId, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * 拉黑
     */
    @FormUrlEncoded
    @POST("/dislike")
    Observable<BaseResponseBean> disLikeUserId(@Field("access_token") String token, @Field("userId") Integer userId);

    /**
     * 收到的礼物
     */
    @GET("/gift/received")
    Observable<GiftReceiverBean> giftReceived(@Query("access_token") String token, @Query("userId") Integer userId);

    /**
     * 免费解锁微信次数
     */
    @GET("/user/free-connection")
    Observable<UserFreeConnectionBean> getUserFreeConnection(@Query("access_token") String token);

    /**
     * 解锁微信
     */
    @FormUrlEncoded
    @POST("/user/buy-wx")
    Observable<BuyUserWXBean> BuyUserWX(@Field("access_token") String token, @Field("userId") Integer userId);

    /**
     * 首页弹幕
     */
    @GET("/home/barrage")
    Observable<HomeBarrageBean> getHomeBarrage(@Query("access_token") String token);

    /**
     * 弹幕已展示
     */
    @FormUrlEncoded
    @POST("/home/barrage/record")
    Observable<BaseResponseBean> homeRecordBarrage(@Field("access_token") String token, @Field("barrageMessageId") Integer barrageMessageId);
}
