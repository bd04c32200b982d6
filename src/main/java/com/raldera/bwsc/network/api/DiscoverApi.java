/*
 * Declares the Retrofit calls for the post feed: paged lists of the newest posts or of one user's
 * posts, one post's details, liking, deleting, publishing and reporting. Each method returns an
 * RxJava Observable and sends the login token as access_token.
 */
package com.raldera.bwsc.network.api;

import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.bean.ReleaseBodyBean;
import com.raldera.bwsc.bean.ReportBodyBean;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DiscoverApi {

    /**
     * 最新动态
     */
    @GET("/bbs/newest")
    Observable<BbsNewestDynamicBean> bbsNewestDynamic(@Query("access_token") String token, @Query("page") int page, @Query("size") int size);

    /**
     * 某用户的动态
     */
    @GET("/bbs/user")
    Observable<BbsNewestDynamicBean> findUserDynamic(@Query("access_token") String token, @Query("userId") Integer userId, @Query("page") int page, @Query("size") int size);

    /**
     * 动态详情
     */
    @GET("/bbs/details")
    Observable<DynamicDetailBean> getUserDynamicDetails(@Query("access_token") String token, @Query("bbsId") Integer bbsId);

    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("/bbs/praise")
    Observable<BaseResponseBean> bbsPraise(@Field("access_token") String token, @Field("bbsId") Integer bbsId);

    /**
     * 删除动态
     */
    @FormUrlEncoded
    @POST("/bbs/delete")
    Observable<BaseResponseBean> deleteDynamic(@Field("access_token") String token, @Field("bbsId") String bbsId);

    /**
     * 发布动态
     */
    @POST("/bbs/issue")
    Observable<BaseResponseBean> bbsIssue(@Query("access_token") String token, @Body ReleaseBodyBean body);

    /**
     * 举报
     */
    @POST("/inform/report")
    Observable<BaseResponseBean> informReport(@Query("access_token") String token, @Body ReportBodyBean body);
}
