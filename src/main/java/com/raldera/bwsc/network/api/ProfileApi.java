/*
 * Declares the Retrofit endpoints for the signed-in user's account: login codes and logout,
 * profile fields and media, preferences, tasks, invites, revenue reports, gold and score balances,
 * conversions and withdrawals, VIP and gold purchases through Alipay or WeChat Pay, identity
 * checks, uploads and teenage mode. Each method only describes a request. Retrofit generates the
 * implementation, and the returned Observable (or the Single from idCardOcr) sends it on
 * subscription and emits the converted bean. Most methods pass access_token as a query value,
 * while the @FormUrlEncoded ones send it, with their other values, as form fields. Several paths
 * are bound to more than one method with different parameters or response types.
 */
package com.raldera.bwsc.network.api;

import com.raldera.bwsc.bean.AddVideoBodyBean;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BindWeChatBody;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.bean.CashReceiverBean;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CheckVersion2Bean;
import com.raldera.bwsc.bean.ConverRateBean;
import com.raldera.bwsc.bean.DailyTaskBean;
import com.raldera.bwsc.bean.DetailRulesBean;
import com.raldera.bwsc.bean.ExchangeGoldOrdersBean;
import com.raldera.bwsc.bean.FindPreferenceBean;
import com.raldera.bwsc.bean.FirstPayVipBean;
import com.raldera.bwsc.bean.GetScoreNumBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.GoldOrdersBean;
import com.raldera.bwsc.bean.IdCardOcrRequest;
import com.raldera.bwsc.bean.IdCardOcrResponse;
import com.raldera.bwsc.bean.ImmortalApproveBean;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.bean.InviteSummaryBean;
import com.raldera.bwsc.bean.InviteesBean;
import com.raldera.bwsc.bean.LiveDetectionRequest;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.MallWithdrawBody;
import com.raldera.bwsc.bean.MyGreetingText;
import com.raldera.bwsc.bean.NewComerTaskBean;
import com.raldera.bwsc.bean.OssPreUploadFileBean;
import com.raldera.bwsc.bean.OssPreUploadResultBean;
import com.raldera.bwsc.bean.OverviewList;
import com.raldera.bwsc.bean.OverviewOrderBean;
import com.raldera.bwsc.bean.PayMentChannerlBean;
import com.raldera.bwsc.bean.RealNameVerifyBean;
import com.raldera.bwsc.bean.RealNameVerifyBody;
import com.raldera.bwsc.bean.ResponseWrapper;
import com.raldera.bwsc.bean.ScoreCashBean;
import com.raldera.bwsc.bean.ScoreDetailBean;
import com.raldera.bwsc.bean.SendCodeBean;
import com.raldera.bwsc.bean.TeenageModeBean;
import com.raldera.bwsc.bean.UploadImageRequest;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserSelectTagBean;
import com.raldera.bwsc.bean.VipPriceBean;
import com.raldera.bwsc.bean.VoiceSignTextBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.bean.WithdrawBodyBean;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProfileApi {
    /**
     * 发送验证码
     *
     * @param phone         手机号
     * @param jpushAppKey
     */
    @FormUrlEncoded
    @POST("/oauth/sendCode")
    Observable<SendCodeBean> sendCode(@Field("phone") String phone, @Field("jpushAppKey") String jpushAppKey);

    /**
     * 登录后发送验证码
     *
     */
    @POST("/oauth/after-login-send-code")
    Observable<SendCodeBean> loginSendCode(@Query("access_token")String  token);
    /**
     * 获取登录用户信息
     */
    @GET("/user/getLoginUser")
    Observable<LoginUserInfoBean> getLoginUser(@Query("access_token")String  token, @Query("includes") String typeName);

    /**
     * userMapDepot
     */
    @POST("/approve/userMapDepot")
    Observable<UserDepotBean> userMapDepot(@Query("access_token")String  token, @Query("userId") Integer userId, @Query("type") String type, @Query("page") Integer page, @Query("size") Integer size);

    /**
     * Sends no access token or other parameter; the request is a plain GET of the fixed path, with
     * the body mapped to VoiceSignTextBean.
     */
    @GET("/user/voice-signatures-text")
    Observable<VoiceSignTextBean> getVoiceSignText();

    /**
     * 更新用户信息
     */
    @POST("/user/update-userinfo")
    Observable<BaseResponseBean> updateUserInfoVoice(@Query("access_token")String  token, @Query("type") String type, @Query("value") String value, @Query("voiceTime") Integer voiceTime);

    /**
     * 更新用户信息
     */
    @POST("/user/update-userinfo")
    Observable<BaseResponseBean> updateUserInfo(@Query("access_token")String  token, @Query("type") String type, @Query("value") String value);

    /**
     * 获取会员价格和权益列表
     */
    @FormUrlEncoded
    @POST("/money/getVipPrice")
    Observable<VipPriceBean> getVipPrice(@Field("access_token")String  password, @Field("mobile")String  mobile);

    /**
     * 是否首次购买会员
     */
    @FormUrlEncoded
    @POST("/money/getFirstPayVipFlag")
    Observable<FirstPayVipBean> getFirstPayVip(@Field("access_token")String  password, @Field("mobile")String  mobile);

    /**
     * 获取用户的标签（兴趣爱好）
     */
    @POST("/dict/tag-dictionaries")
    Observable<UserSelectTagBean> tagDictionaries(@Query("access_token")String  token);

    /**
     * 修改推送偏好
     */
    @FormUrlEncoded
    @POST("/preference/updatePushPreference")
    Observable<BaseResponseBean> updatePushPreference(@Field("access_token")String  token, @Field("buttonState")boolean  buttonState, @Field("buttonType")String  buttonType);

    /**
     * findPreference
     */
    @GET("/preference/findPreference")
    Observable<FindPreferenceBean> findPreference(@Query("access_token")String  token);

    /**
     * getMyGreetingText
     * 获取打招呼文字
     */
    @GET("/my/greeting-text")
    Observable<ResponseWrapper<MyGreetingText>> getMyGreetingText(@Query("access_token") String token);

    /**
     * 更新用户打招呼文本
     */
    @PUT("/my/greeting-text")
    Observable<ResponseWrapper<Void>> putMyGreetingText(@Query("access_token") String token, @Body MyGreetingText textInfo);

    /**
     * 更新背景图
     */
    @FormUrlEncoded
    @PUT("/user/updateBackgroundPhoto")
    Observable<BaseResponseBean> updateBackgroundPhoto(@Field("access_token") String token, @Field("photo") String photo);

    /**
     * 添加照片
     */
    @POST("/approve/addPhoto")
    Observable<BaseResponseBean> approveAddPhoto(@Query("access_token") String token, @Body List<String> photoList);

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("/approve/delete-album-file")
    Observable<BaseResponseBean> deleteUserPhoto(@Field("access_token")String  token, @Field("photoId")Integer  photoId);

    /**
     * 删除照片
     */
    @POST("/approve/delete-album-file")
    Observable<BaseResponseBean> deleteUserPhotos(@Query("access_token")String  token, @Query("photoId") String[]  photoIds);

    /**
     * 添加视频
     */
    @POST("/approve/addVideo")
    Observable<BaseResponseBean> approveAddVideo(@Query("access_token") String token,@Query("videoTime") String  videoTime,@Body AddVideoBodyBean  body);

    /**
     * 我的黑名单
     */
    @GET("/dislike")
    Observable<BlockListBean> getBlockList(@Query("access_token") String token, @Query("page") Integer page, @Query("pageSize") Integer size);

    /**
     * 取消某人拉黑
     */
    @DELETE("/dislike/{userId}")
    Observable<BaseResponseBean> cancelBanned(@Path("userId") Integer userId, @Query("access_token") String token);

    /**
     * 用户详细信息
     */
    @GET("/user/getUserMessage")
    Observable<UserDetailInfoBean> getUserDetail(@Query("access_token") String token, @Query("userId") Integer userId, @Query("includes") String includes);

    /**
     * 新手任务配置
     */
    @GET("/newcomer-task/summary")
    Observable<NewComerTaskBean> newComerTaskSummary(@Query("access_token")String  token);
    /**
     * 周期任务配置
     */
    @GET("/daily-task/summary")
    Observable<DailyTaskBean> dailyTaskSummary(@Query("access_token")String  token);
    /**
     * 重新获取每日数据
     */
    @GET("/daily-task/summary")
    Observable<NewComerTaskBean> dailyTaskSummaryNormal(@Query("access_token")String  token);

    /**
     * 详细规则
     */
    @GET("/invite/detail-rules")
    Observable<DetailRulesBean> detailRules();

    /**
     * 邀请人列表
     */
    @GET("/invite/invitees")
    Observable<InviteesBean>  inviteInvitees(@Query("access_token")String  token, @Query("page")Integer page);

    /**
     * 邀请码和规则
     */
    @GET("/invite/code-and-rules")
    Observable<InviteCodeBean> inviteCode(@Query("access_token")String  token);

    /**
     * 邀请概要（邀请者）
     */
    @GET("/invite/invitee-summary")
    Observable<InviteSummaryBean> inviteeSummary(@Query("access_token")String  token);

    /**
     * 邀请概要（收益）
     */
    @GET("/invite/income-summary")
    Observable<InviteSummaryBean> incomeSummary(@Query("access_token")String  token);

    /**
     * 收益明细
     */
    @GET("/invite/income")
    Observable<ScoreDetailBean> inviteIncome(@Query("access_token")String  token,@Query("page") Integer page);

    /**
     * 提现转账
     */
    @POST("/score/mall/withdraw-orders")
    Observable<BaseResponseBean> withdrawOrders(@Query("access_token")String  token, @Body WithdrawBodyBean bodyBean);

    /**
     * 提现列表
     */
    @GET("/score/mall/withdraw-commodities")
    Observable<ScoreCashBean> withdrawCommodities(@Query("access_token")String  token);

    /**
     *群主数据分析 收益流水
     */
    @GET("/guild-revenue-analysis/overview")
    Observable<OverviewOrderBean> getDataAnalysis(@Query("access_token") String token);


    /**
     * 群主数据分析 默认当日数据
     */
    @GET("/guild-revenue-analysis")
    Observable<OverviewList> getDataAnalysisList(@Query("access_token") String token, @Query("from") String from, @Query("to") String to);


    /**
     *用户收益：收益流水
     */
    @GET("/revenue-analysis/overview")
    Observable<OverviewOrderBean> getOverview(@Query("access_token") String token);


    /**
     * 用户收益：默认当日数据
     */
    @GET("/revenue-analysis")
    Observable<OverviewList> getOverviewList(@Query("access_token") String token, @Query("from") String from, @Query("to") String to);

    /**
     * 提现收款人
     */
    @GET("/score/mall/withdraw-receiver")
    Observable<CashReceiverBean> withdrawReceiver(@Query("access_token")String  token);

    /**
     * 提现明细
     */
    @GET("/score/orders?types=6")
    Observable<ScoreDetailBean>   scoreWithdrawOrders(@Query("access_token")String  token, @Query("page")Integer page);

    /**
     * 余额
     */
    @GET("/score/getScoreNum")
    Observable<GetScoreNumBean> getScoreNum(@Query("access_token")String  token);

    /**
     * 我的等级 充值
     */
    @GET("/wealth/grouped-level")
    Observable<CharmLevelBean>  wealthGroupedLevel(@Query("access_token")String  token);

    /**
     * 我的等级  魅力
     */
    @GET("/charm/grouped-level")
    Observable<CharmLevelBean>  charmGroupedLevel(@Query("access_token")String  token);

    /**
     * 我的等级 我的魅力 购买充值
     */
    @GET("/charge-standard")
    Observable<ChargeStandardBean> chargeStandard(@Query("access_token")String  token);

    /**
     * 获取支付宝订单
     */
    @POST("/alipay/getOrder")
    @FormUrlEncoded
    Observable<AlipayOrderBean> getAlipayOrder(@Field("access_token")String access_token, @Field("orderType") Integer orderType, @Field("orderId") Integer orderId, @Field("orderNum") Integer orderNum);

    /**
     * Creates a VIP Alipay order for one commodity, with only the token and commodityId in the
     * query. Here commodityId is a String, whereas /alipay/getOrder takes Integer form fields.
     */
    @POST("/vip/mall/alipay-web-orders-2")
    Observable<AlipayOrderBean> getAlipayOrders(@Query("access_token")String token, @Query("commodityId")String commodityId);

    /**
     * Same request as the two-argument overload plus an oaid query value. A null oaid is dropped
     * from the URL, and the server then sees exactly what the shorter overload sends.
     */
    @POST("/vip/mall/alipay-web-orders-2")
    Observable<AlipayOrderBean> getAlipayOrders(@Query("access_token")String token, @Query("commodityId")String commodityId, @Query("oaid")String oaid);

    /**
     * 获取微信订单
     */
    @POST("/wxpay/getOrder")
    @FormUrlEncoded
    Observable<WeChatPayBean> getWeChatOrder(@Field("access_token")String access_token,@Field("orderType") Integer orderType,@Field("orderId") Integer orderId,@Field("orderNum") Integer orderNum);

    /**
     * WeChat Pay counterpart of getAlipayOrders. It uses the same commodityId query plus an appId
     * value that the Alipay form does not send, and the reply is a WeChatPayBean rather than an
     * AlipayOrderBean.
     */
    @POST("/vip/mall/wechat-pay-web-orders-2")
    Observable<WeChatPayBean> getWechatOrders(@Query("access_token")String token, @Query("commodityId")String commodityId, @Query("appId")String appId);

    /**
     * Inserts oaid before appId, so appId moves from the third to the fourth argument. Callers
     * switching between the two overloads must move that argument, because both are Strings and a
     * swap compiles without error.
     */
    @POST("/vip/mall/wechat-pay-web-orders-2")
    Observable<WeChatPayBean> getWechatOrders(@Query("access_token")String token, @Query("commodityId")String commodityId, @Query("oaid")String oaid, @Query("appId")String appId);


    /**
     * OCR识别
     */
    @POST("/approve/id-card-ocr")
    Single<ResponseWrapper<IdCardOcrResponse>> idCardOcr(@Query("access_token") String token,@Body IdCardOcrRequest body);

    /**
     * 实名认证
     */
    @POST("/approve/update-real-name-verify")
    Observable<RealNameVerifyBean> realNameVerify(@Query("access_token") String token, @Body RealNameVerifyBody realNameVerifyBody);

    /**
     * 版本检测
     * @param versionCode
     * @param versionName
     * @return
     */
    @POST("/package/versionDetection")
    @FormUrlEncoded
    Observable<CheckVersion2Bean> versionDetection(@Field("versionCode") Long versionCode, @Field("versionName") String versionName, @Field("channel") String channel);

    /**
     * 兑换流水
     */
    @GET("/gold/orders?type=33")
    Observable<GoldOrdersBean> goldConvertScoreOrders2(@Query("access_token") String token, @Query("page") Integer page);
    /**
     * 金币提现流水
     */
    @GET("/gold/orders?type=5")
    Observable<GoldOrdersBean> goldWithdrawOrders2(@Query("access_token")String  token, @Query("page")Integer page);
    /**
     * 金币提现流水
     */
    @GET("/gold/orders?type=3")
    Observable<GoldOrdersBean> goldWithdrawOrders(@Query("access_token")String  token, @Query("page")Integer page);

    /**
     * 金币明细
     */
    @GET("/gold/orders")
    Observable<GoldOrdersBean> goldOrders(@Query("access_token")String  token, @Query("page")Integer page);
    /**
     * 积分明细
     */
    @GET("/score/orders")
    Observable<ScoreDetailBean> scoreOrders(@Query("access_token")String  token, @Query("page")Integer page);

    /**
     * Shares its path with exchangeGoldOrders but sends an Integer amount query value instead of
     * commodityId, and reads only a BaseResponseBean. The two requests differ only in which query
     * key is present.
     */
    @POST("/score/mall/exchange/gold/orders")
    Observable<BaseResponseBean> scoreConvertGoldOrders2(@Query("access_token")String  token,@Query("amount")Integer amount);

    /**
     * Mirror of scoreConvertGoldOrders2 in the other direction: it posts an Integer amount to the
     * gold mall's score-exchange path. The rate for this direction is read from the sibling /rate
     * path by getGoldConvertScoreRate.
     */
    @POST("/gold/mall/exchange/score/orders")
    Observable<BaseResponseBean> goldConvertScoreOrders(@Query("access_token")String  token,@Query("amount")Integer amount);

    /**
     * 兑换流水
     */
    @GET("/score/orders?type=5")
    Observable<ScoreDetailBean> scoreConvertGoldOrders(@Query("access_token")String  token, @Query("page")Integer page);

    /**
     * Binds through a PUT carrying a JSON BindWeChatBody, with the token in the query rather than
     * in the body.
     */
    @PUT("/user/wechat")
    Observable<BaseResponseBean> bindWeChat(@Query("access_token")String  token,@Body BindWeChatBody body);

    /**
     * Reads the score-to-gold exchange commodities but reuses ScoreCashBean, the same response
     * type as withdrawCommodities, so a change to that bean affects both calls.
     */
    @GET("/score/mall/exchange/gold/commodities")
    Observable<ScoreCashBean> withdrawGoldCommodities(@Query("access_token")String  token);

    /**
     * Returns the rate for converting score into gold. getGoldConvertScoreRate reads the reverse
     * direction from the gold mall path, and both map to ConverRateBean.
     */
    @GET("/score/mall/exchange/gold/rate")
    Observable<ConverRateBean> getScoreConvertoldRate(@Query("access_token")String  token);

    /**
     * Exchange by commodity: posts commodityId to the same path as scoreConvertGoldOrders2. Unlike
     * that amount-based call, it parses the reply as ExchangeGoldOrdersBean.
     */
    @POST("/score/mall/exchange/gold/orders")
    Observable<ExchangeGoldOrdersBean> exchangeGoldOrders(@Query("access_token")String  token,@Query("commodityId")String  commodityId);

    /**
     * The relative URL already holds a bare query key, wechat-pay, with no value. Retrofit keeps
     * it and appends access_token after it, so the channel is selected by that key while the body
     * is the same MallWithdrawBody that scoreMallWithdraw sends.
     */
    @POST("/score/mall/withdraw-orders?wechat-pay")
    Observable<BaseResponseBean> scoreMallWithdrawWX(@Query("access_token")String  token, @Body MallWithdrawBody bodyBean);

    /**
     * Same request as scoreMallWithdrawWX except that the fixed query key is alipay.
     * getAvailablePaymentChannels reads from a sub-path of this same withdraw-orders resource.
     */
    @POST("/score/mall/withdraw-orders?alipay")
    Observable<BaseResponseBean> scoreMallWithdraw(@Query("access_token")String  token, @Body MallWithdrawBody bodyBean);

    /**
     * Uses the same query values as the VIP getWechatOrders, but on the /gold/mall path instead of
     * /vip/mall. The reply is the same WeChatPayBean.
     */
    @POST("/gold/mall/wechat-pay-web-orders-2")
    Observable<WeChatPayBean> getWechatGoldOrders(@Query("access_token")String token, @Query("commodityId")String commodityId, @Query("appId")String appId);

    /**
     * As with the VIP overload, oaid is inserted before appId, which shifts appId to the last
     * position. A null oaid is omitted, and the request then matches the three-argument form.
     */
    @POST("/gold/mall/wechat-pay-web-orders-2")
    Observable<WeChatPayBean> getWechatGoldOrders(@Query("access_token")String token, @Query("commodityId")String commodityId, @Query("oaid")String oaid, @Query("appId")String appId);

    /**
     * Creates an Alipay order under /gold/mall with only the token and commodityId. It mirrors
     * getAlipayOrders on the VIP path and returns the same AlipayOrderBean.
     */
    @POST("/gold/mall/alipay-web-orders-2")
    Observable<AlipayOrderBean> getAlipayGoldOrders(@Query("access_token")String token, @Query("commodityId")String commodityId);

    /**
     * Adds oaid as a final query value; when it is null it is dropped, and the request equals the
     * two-argument overload.
     */
    @POST("/gold/mall/alipay-web-orders-2")
    Observable<AlipayOrderBean> getAlipayGoldOrders(@Query("access_token")String token, @Query("commodityId")String commodityId, @Query("oaid")String oaid);

    /**
     * Gold withdrawal takes the same MallWithdrawBody as the score withdrawals but has no fixed
     * channel key in its URL. Nothing in this request names Alipay or WeChat Pay outside the body.
     */
    @POST("/gold/mall/withdraw-orders")
    Observable<BaseResponseBean> goldMallWithdraw(@Query("access_token")String  token,@Body MallWithdrawBody bodyBean);

    /**
     * Lists the channels for score withdrawals. It sits under the same /score/mall/withdraw-orders
     * path whose alipay and wechat-pay forms are scoreMallWithdraw and scoreMallWithdrawWX.
     */
    @GET("/score/mall/withdraw-orders/available-payment-channels")
    Observable<PayMentChannerlBean> getAvailablePaymentChannels(@Query("access_token")String  token);

    /**
     * 充值价格列表
     */
    @GET("/vip/mall/commodities")
    Observable<MallCommoditiesBean> mallCommodities(@Query("access_token") String token);
    /**
     * 充值金币价格列表
     */
    @GET("/gold/mall/commodities")
    Observable<GoldMallCommoditiesBean> mallGoldCommodities(@Query("access_token") String token,@Query("platform") String platform);

    /**
     * Fetches the gold balance but parses it into GetScoreNumBean, the same type getScoreNum uses
     * for score, so both balances share one bean shape.
     */
    @GET("/gold/getGoldNum")
    Observable<GetScoreNumBean> getGoldNum(@Query("access_token") String token);

    /**
     * Returns the rate for converting gold into score, read from the same gold mall exchange path
     * that goldConvertScoreOrders posts to.
     */
    @GET("/gold/mall/exchange/score/rate")
    Observable<ConverRateBean> getGoldConvertScoreRate(@Query("access_token")String  token);

    /**
     * image travels in the URL query rather than in a body, so the value is URL-encoded and counts
     * toward URL length. liveDetection returns the same ImmortalApproveBean.
     */
    @POST("/approve/immortalApprove")
    Observable<ImmortalApproveBean> immortalApprove(@Query("access_token") String token, @Query("image") String image);

    /**
     * Sends the OssPreUploadFileBean entries as a JSON array body, with token and usage in the
     * query. The reply is read as OssPreUploadResultBean.
     */
    @POST("/aliyun/oss/pre-upload")
    Observable<OssPreUploadResultBean> ossPreUpload(@Query("access_token") String token, @Query("usage") String usage, @Body List<OssPreUploadFileBean> fileNames);

    /**
     * Same request as ossPreUpload with one more query value, sleep, appended to the URL. A null
     * sleep is left out, which makes the request identical to ossPreUpload.
     */
    @POST("/aliyun/oss/pre-upload")
    Observable<OssPreUploadResultBean> ossPreUploadTest(@Query("access_token") String token, @Query("usage") String usage, @Body List<OssPreUploadFileBean> fileNames, @Query("sleep") String sleep);

    /**
     * Sends the image data as a JSON body and gets only a BaseResponseBean back. liveDetection,
     * by contrast, returns ImmortalApproveBean.
     */
    @POST("/approve/update-immortal-approve-2")
    Observable<BaseResponseBean> updateImmortalAprove2(@Query("access_token") String token, @Body UploadImageRequest imageRequest);

    /**
     * Posts a LiveDetectionRequest as a JSON body to the approve path without the -2 suffix. The
     * token stays in the query, as it does for the other approval uploads.
     */
    @POST("/approve/update-immortal-approve")
    Observable<ImmortalApproveBean> liveDetection(@Query("access_token") String token, @Body LiveDetectionRequest detectionRequest);


    /**
     * Form-encoded with access_token as its only field, so the token travels in the request body
     * instead of the URL. The reply is just a BaseResponseBean.
     */
    @POST("/oauth/loginout")
    @FormUrlEncoded
    Observable<BaseResponseBean> loginOut(@Field("access_token") String token);

    /**
     * Built the same way as loginOut, as a form POST whose single field is access_token, but sent
     * to /my/unsubscribe.
     */
    @POST("/my/unsubscribe")
    @FormUrlEncoded
    Observable<BaseResponseBean> unsubscribe(@Field("access_token") String token);

    @HTTP(method = "DELETE", path = "/teenage", hasBody = true)
    Observable<BaseResponseBean> delTeenageMode(@Query("access_token") String token, @Body TeenageModeBean teenageModeBean);

    /**
     * Enables the mode by posting the same TeenageModeBean to the same /teenage path that
     * delTeenageMode deletes, so both calls share one body shape.
     */
    @POST("/teenage")
    Observable<BaseResponseBean> openTeenageMode(@Query("access_token") String token, @Body TeenageModeBean teenageModeBean);

}
