/*
 * Binds user records into a multi-type list in which only view type 1 is registered, mapped to a
 * VIP-style row layout. For each bound row, convert takes the DataDTO wrapped by the entity and
 * passes it through initHaveVipType to setBaseInfo. setBaseInfo fills the avatar, name, signature
 * and a composed age, city and emotion line, and toggles the online, VIP, real-person, real-name
 * and greeting views. The context given at construction serves both image loading and string
 * lookup.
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
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommendNormalAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {


    private static final Logger log = LoggerFactory.getLogger(HomeRecommendNormalAdapter.class);

    /**
     * Used to load avatars through UploadFileUtil and to resolve R.string.year for the age text.
     */
    private final Context context;

    public HomeRecommendNormalAdapter(Context context) {
        super();
        this.context = context;
        // Only type 1 is registered, so convert below fills only rows of that type.
        addItemType(1, R.layout.item_home_user_vip_normal);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeUserEntity item) {
        // The view type comes from the holder, which the base adapter takes from each item; any
        // type other than 1 falls to default and leaves the row unbound.
        switch (holder.getItemViewType()) {
            case 1:
                initHaveVipType(holder, item.getDataDTO());
                break;
            default:
                break;
        }
    }


    /**
     * 设置无VIP用户信息
     */
    private void initNoVipType(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
    }

    /**
     * 设置VIP用户信息
     */
    private void initHaveVipType(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
    }


    /**
     * Every view's state is set in both branches below because holders are recycled: a branch that
     * only showed a view would leave it showing when the holder is reused for a row that should
     * hide it.
     */
    private void setBaseInfo(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        CircleImageView ivHead = holder.getView(R.id.home_user_head);
        TextView tvName = holder.getView(R.id.home_user_name);
        ImageView ivHomeUserReality = holder.getView(R.id.iv_home_user_reality);
        ImageView ivHomeUserName = holder.getView(R.id.iv_home_user_name);
        ImageView ivSayHi = holder.getView(R.id.iv_say_hi);
        TextView tv_home_user_splicing = holder.getView(R.id.home_user_splicing);
        TextView home_user_sign = holder.getView(R.id.home_user_sign);
        LinearLayout line_online = holder.getView(R.id.line_online);
        ImageView iv_home_user_vip = holder.getView(R.id.iv_home_user_vip);
        if (dataDTO.isOnline()) {
            //在线状态
            line_online.setVisibility(View.VISIBLE);
        } else {
            //下线状态
            line_online.setVisibility(View.GONE);
        }
        if (dataDTO.isVip()) {
            //vip
            iv_home_user_vip.setVisibility(View.VISIBLE);
        } else {
            //普通用户
            iv_home_user_vip.setVisibility(View.GONE);
        }
        // Prefers the thumbnail and falls back to the full avatar only when the thumbnail is null
        // or empty; the same default mipmap serves as placeholder and error image.
        String avatar;
        if (!TextUtils.isEmpty(dataDTO.getAvatarThumbnail())) {
            avatar = dataDTO.getAvatarThumbnail();
        } else {
            avatar = dataDTO.getAvatar();
        }

        // CenterCrop runs first so the rounding (radius 20, no margin, left corners only) is cut
        // on the final cropped bitmap rather than on the source.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),
                new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        UploadFileUtil.glideImage(context, avatar, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, ivHead, requestOptions);
        tvName.setText(dataDTO.getNickname());
        home_user_sign.setText(dataDTO.getSignature());
        StringBuilder showText = new StringBuilder();
        showText.append(TextUtils.isEmpty(dataDTO.getBron()) ? "25岁" : HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(dataDTO.getBron())) + context.getString(R.string.year));
        if (!TextUtils.isEmpty(dataDTO.getLastCity())) {
            showText.append(" · ").append(dataDTO.getLastCity());
        }
        // Emotion state is joined with a plain space, not the dot separator, so it follows the
        // city without a second divider.
        if (!TextUtils.isEmpty(dataDTO.getEmotionState())) {
            showText.append(" ").append(dataDTO.getEmotionState());
        }
        tv_home_user_splicing.setText(showText);

        // The item's userId is turned into a string to compare with the stored current user id, so
        // the greet button is hidden on the user's own row.
        if (SharedUtil.getUserId().equals(dataDTO.getUserId()+"")) {
            ivSayHi.setVisibility(View.GONE);
        }else{
            ivSayHi.setVisibility(View.VISIBLE);
            // isGreetings picks the icon: ic_sixin when true, ic_dazhaohu when false.
            if (dataDTO.isGreetings()) {
                ivSayHi.setImageResource(R.mipmap.ic_sixin);
            } else {
                ivSayHi.setImageResource(R.mipmap.ic_dazhaohu);
            }
        }
        // Only authenticationType 2 shows the real-person badge; every other value hides it.
        if (dataDTO.getAuthenticationType() == 2) {
            //真人
            ivHomeUserReality.setVisibility(View.VISIBLE);
        } else {
            //未真人
            ivHomeUserReality.setVisibility(View.GONE);
        }
        // The real-name badge depends on isAuthentication alone, so it is decided independently of
        // the authenticationType check above.
        if (dataDTO.isAuthentication()) {
            //实名
            ivHomeUserName.setVisibility(View.VISIBLE);
        } else {
            //未实名
            ivHomeUserName.setVisibility(View.GONE);
        }
    }
}
