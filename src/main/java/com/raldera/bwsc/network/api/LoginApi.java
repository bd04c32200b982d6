/*
 * Declares the Retrofit calls for signing in and setting up an account. These are sending an SMS
 * code, getting a token by code, password or one-tap login, and guest login. They also fetch the
 * signed-in user, complete the profile, suggest and check nicknames, reset the password and bind a
 * phone. The code, password and one-tap logins all post to /oauth/token and differ in their
 * fields, each sending grant_type and login_type. sendCode, the logins and updatePassword send no
 * access_token; every other call sends it.
 */
package com.raldera.bwsc.network.api;

import com.raldera.bwsc.bean.AuthTokenBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BindPhoneBean;
import com.raldera.bwsc.bean.BindPhoneBodyBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.RandomNicknameBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.UpdatePwdBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every /oauth/token login also sends client details: platform, identification, build, version,
 * channel, imei, androidId, oaid and jpushAppKey. guestLogin sends device fields with a timestamp
 * and sign instead. Any of these passed as null is dropped from the form by Retrofit.
 */
public interface LoginApi {

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/oauth/sendCode")
    Observable<SendCodeBean> sendCode(@Field("phone") String phone);

    /**
     * Overload that adds jpushAppKey to the form. The one-argument version above sends only the
     * phone.
     */
    @FormUrlEncoded
    @POST("/oauth/sendCode")
    Observable<SendCodeBean> sendCode(@Field("phone") String phone, @Field("jpushAppKey") String jpushAppKey);

    /**
     * 手机号验证码登录
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Observable<AuthTokenBean> numberLogin(@Field("grant_type") String grantType, @Field("login_type") String loginType, @Field("username") String username, @Field("code") String code, @Field("msg_id") String msgId, @Field("jiguang_id") String jiguangId, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid, @Field("jpushAppKey") String jpushAppKey);

    /**
     * Same as the numberLogin above with inviteCode added at the end. The two overloads differ
     * only in argument count, so that count alone decides which one Java calls.
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Observable<AuthTokenBean> numberLogin(@Field("grant_type") String grantType, @Field("login_type") String loginType, @Field("username") String username, @Field("code") String code, @Field("msg_id") String msgId, @Field("jiguang_id") String jiguangId, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid, @Field("jpushAppKey") String jpushAppKey, @Field("inviteCode") String inviteCode);

    /**
     * 账号密码登录
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Observable<AuthTokenBean> pwdLogin(@Field("grant_type") String grantType, @Field("login_type") String loginType, @Field("username") String username, @Field("password") String password, @Field("jiguang_id") String jiguangId, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid, @Field("jpushAppKey") String jpushAppKey);

    /**
     * 极光一键登录
     */
    @FormUrlEncoded
    @POST("/oauth/token")
    Observable<AuthTokenBean> jiGuangLogin(@Field("grant_type") String grantType, @Field("login_type") String loginType, @Field("loginToken") String loginToken, @Field("jiguang_id") String jiguangId, @Field("platform") String platform, @Field("identification") String identification, @Field("build") Long build, @Field("version") String version, @Field("channel") String channel, @Field("imei") String imei, @Field("androidId") String androidId, @Field("oaid") String oaid, @Field("jpushAppKey") String jpushAppKey);

    /**
     * 游客登录
     */
    @FormUrlEncoded
    @POST("/oauth/guest")
    Observable<AuthTokenBean> guestLogin(@Field("deviceType") String deviceType, @Field("deviceName") String deviceName, @Field("deviceModel") String deviceModel, @Field("deviceBrand") String deviceBrand, @Field("systemVersion") String systemVersion, @Field("appVersion") String appVersion, @Field("uid") String uid, @Field("sex") String sex, @Field("age") String age, @Field("timestamp") Long timestamp, @Field("sign") String sign, @Field("identification") String identification, @Field("jpushAppKey") String jpushAppKey);

    /**
     * 获取登录用户信息
     */
    @GET("/user/getLoginUser")
    Observable<LoginUserInfoBean> getLoginUser(@Query("access_token") String token);

    /**
     * Same endpoint as getLoginUser with the includes query value added. Passing null for includes
     * makes Retrofit drop it, which produces the same request as getLoginUser.
     */
    @GET("/user/getLoginUser")
    Observable<LoginUserInfoBean> getLoginUserIncludes(@Query("access_token") String token, @Query("includes") String includes);

    /**
     * 完善资料
     */
    @FormUrlEncoded
    @POST("/user/completeUserInfo")
    Observable<BaseResponseBean> completeUserInfo(@Field("access_token") String token, @Field("gender") String gender, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("birthday") String birthday, @Field("inviteCode") String inviteCode, @Field("displayTag") String displayTag, @Field("city") String city);

    /**
     * Overload of completeUserInfo that adds longitude and latitude as strings, so the caller
     * formats the coordinates. A null pair leaves them out of the form, matching the shorter
     * overload.
     */
    @FormUrlEncoded
    @POST("/user/completeUserInfo")
    Observable<BaseResponseBean> completeUserInfo(@Field("access_token") String token, @Field("gender") String gender, @Field("avatar") String avatar, @Field("nickname") String nickname, @Field("birthday") String birthday, @Field("inviteCode") String inviteCode, @Field("displayTag") String displayTag, @Field("city") String city, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * 随机昵称
     */
    @GET("/user/randomNickname")
    Observable<RandomNicknameBean> randomNickname(@Query("gender") String gender, @Query("access_token") String token);

    /**
     * 校验昵称
     */
    @FormUrlEncoded
    @POST("/user/verifyNickname")
    Observable<BaseResponseBean> verifyNickname(@Field("access_token") String token, @Field("gender") String gender, @Field("nickname") String nickname);

    /**
     * 通过验证码重设密码
     */
    @FormUrlEncoded
    @POST("/oauth/updatePassword")
    Observable<UpdatePwdBean> updatePassword(@Field("code") String code, @Field("msg_id") String msgId, @Field("password") String password, @Field("jpushAppKey") String jpushAppKey);

    /**
     * 绑定手机号
     */
    @POST("/user/bindPhone")
    Observable<BindPhoneBean> bindPhone(@Query("access_token") String token, @Body BindPhoneBodyBean body);
}
