/*
 * Shows search results as rows of user details, filled by the same rules the recommend list uses
 * for its VIP rows: left-rounded avatar, name, signature, an age, city and emotion line, a
 * greeting button and status badges. The constructor hands the result list to the base adapter and
 * also keeps it in a field. Each call to convert works on one item and the views of its recycled
 * holder.
 */
package com.raldera.bwsc.home.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description: 搜索结果适配器
 */
public class SearchAdapter extends BaseQuickAdapter<HomeUserBaseBean.DataDTO, BaseViewHolder> {


    private static final Logger log = LoggerFactory.getLogger(SearchAdapter.class);
    private final Context context;
    /**
     * Starts as an empty list, but the constructor replaces it with the caller's list, the same
     * reference passed to super.
     */
    private List<HomeUserBaseBean.DataDTO> list = new ArrayList<>();

    /**
     * The caller picks the layout, and it must hold all the view ids read in convert.
     */
    public SearchAdapter(Context context, int layoutResId, List<HomeUserBaseBean.DataDTO> list) {
        super(layoutResId, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeUserBaseBean.DataDTO item) {
        CircleImageView ivHead = holder.getView(R.id.home_user_head);
        TextView tvName = holder.getView(R.id.home_user_name);
        ImageView ivHomeUserReality = holder.getView(R.id.iv_home_user_reality);
        ImageView ivHomeUserName = holder.getView(R.id.iv_home_user_name);
        ImageView ivSayHi = holder.getView(R.id.iv_say_hi);
        TextView tv_home_user_splicing = holder.getView(R.id.home_user_splicing);
        TextView home_user_sign = holder.getView(R.id.home_user_sign);
        LinearLayout line_online = holder.getView(R.id.line_online);
        ImageView iv_home_user_vip = holder.getView(R.id.iv_home_user_vip);
        // Each toggle sets both states because a recycled holder keeps whatever the previous row
        // left.
        if (item.isOnline()) {
            //在线状态
            line_online.setVisibility(View.VISIBLE);
        } else {
            //下线状态
            line_online.setVisibility(View.GONE);
        }

        if (item.isVip()) {
            //vip
            iv_home_user_vip.setVisibility(View.VISIBLE);
        } else {
            //普通用户
            iv_home_user_vip.setVisibility(View.GONE);
        }


        // Falls back to the full avatar only when the thumbnail is null or empty.
        String avatar;
        if (!TextUtils.isEmpty(item.getAvatarThumbnail())) {
            avatar = item.getAvatarThumbnail();
        } else {
            avatar = item.getAvatar();
        }
        // Cropping precedes the left-corner rounding of radius 20 so the corners are cut on the
        // final image.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),
                new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        UploadFileUtil.glideImage(context, avatar, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, ivHead, requestOptions);
        tvName.setText(item.getNickname());
        home_user_sign.setText(item.getSignature());
        StringBuilder showText = new StringBuilder();
        // An empty birth value gives the fixed 25岁; otherwise the age from HelperUtils is followed
        // by R.string.year. With age 30, lastCity C and emotion state E, the line reads 30 plus
        // the year string, then · C E.
        showText.append(TextUtils.isEmpty(item.getBron()) ? "25岁" : HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(item.getBron())) + context.getString(R.string.year));
        if (!TextUtils.isEmpty(item.getLastCity())) {
            showText.append(" · ").append(item.getLastCity());
        }
        if (!TextUtils.isEmpty(item.getEmotionState())) {
            showText.append(" ").append(item.getEmotionState());
        }
        tv_home_user_splicing.setText(showText);
        // The numeric userId is made a string to match the stored current user id; the user's own
        // result shows no greeting button.
        if (SharedUtil.getUserId().equals(item.getUserId()+"")) {
            ivSayHi.setVisibility(View.GONE);
        } else {
            ivSayHi.setVisibility(View.VISIBLE);
            // ic_sixin is shown when isGreetings is true, ic_dazhaohu otherwise.
            if (item.isGreetings()) {
                ivSayHi.setImageResource(R.mipmap.ic_sixin);
            } else {
                ivSayHi.setImageResource(R.mipmap.ic_dazhaohu);
            }
        }
        // Only authenticationType 2 shows the real-person badge.
        if (item.getAuthenticationType() == 2) {
            //真人
            ivHomeUserReality.setVisibility(View.VISIBLE);
        } else {
            //未真人
            ivHomeUserReality.setVisibility(View.GONE);
        }
        // The real-name badge follows isAuthentication, independent of the real-person check, so a
        // row may show either badge, both or neither.
        if (item.isAuthentication()) {
            //实名
            ivHomeUserName.setVisibility(View.VISIBLE);
        } else {
            //未实名
            ivHomeUserName.setVisibility(View.GONE);
        }
    }
}
