/*
 * Binds nearby-user cards. For view type 1, the only registered type, it fills the avatar, name
 * and signature, plus a joined line of age, distance and emotion state. It also toggles several
 * badge views from the user's DataDTO. The avatar loads through UploadFileUtil.glideImage with
 * center-crop and left-only rounded corners. The greeting icon depends on the logged-in user id
 * read from SharedUtil, and the distance part depends on a setting read through
 * DefaultSelectedUtils.
 */
package com.raldera.bwsc.home.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearbyNormalAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(HomeNearbyNormalAdapter.class);

    private final Context context;

    public HomeNearbyNormalAdapter(Context context) {
        super();
        this.context = context;
        // Only type 1 is registered, and convert binds nothing for any other type.
        addItemType(1, R.layout.item_home_user_vip_normal);

    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeUserEntity homeUserEntity) {
        switch (baseViewHolder.getItemViewType()) {
            case 1:
                initHaveVipType(baseViewHolder, homeUserEntity.getDataDTO());
                break;

            default:
                break;
        }
    }

    private void initNoVipType(BaseViewHolder baseViewHolder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(baseViewHolder, dataDTO);
    }

    private void initHaveVipType(BaseViewHolder baseViewHolder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(baseViewHolder, dataDTO);
    }

    /**
     * Every visibility is set in both branches so that a recycled card never keeps the previous
     * user's badges.
     */
    private void setBaseInfo(BaseViewHolder baseViewHolder, HomeUserBaseBean.DataDTO dataDTO) {
        CircleImageView userHead = baseViewHolder.getView(R.id.home_user_head);
        TextView userName = baseViewHolder.getView(R.id.home_user_name);
        ImageView userReality = baseViewHolder.getView(R.id.iv_home_user_reality);
        ImageView userVip = baseViewHolder.getView(R.id.iv_home_user_name);
        ImageView userSayHi = baseViewHolder.getView(R.id.iv_say_hi);
        TextView userSplicing = baseViewHolder.getView(R.id.home_user_splicing);
        TextView userSign = baseViewHolder.getView(R.id.home_user_sign);
        LinearLayout lineOnline = baseViewHolder.getView(R.id.line_online);
        ImageView userIsVip = baseViewHolder.getView(R.id.iv_home_user_vip);
        if (dataDTO.isOnline()) {
            lineOnline.setVisibility(View.VISIBLE);
        } else {
            lineOnline.setVisibility(View.GONE);
        }
        if (dataDTO.isVip()) {
            userIsVip.setVisibility(View.VISIBLE);
        } else {
            userIsVip.setVisibility(View.GONE);
        }

        String url = "";
        // Prefers the avatar thumbnail and falls back to the full avatar when the thumbnail is
        // null or empty.
        if (!TextUtils.isEmpty(dataDTO.getAvatarThumbnail())) {
            url = dataDTO.getAvatarThumbnail();
        } else {
            url = dataDTO.getAvatar();
        }
        //图片加圆角
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),
                        new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        // RoundedCornersTransformation(20, 0, LEFT) rounds only the left corners, with radius 20
        // and no margin, after CenterCrop has sized the bitmap.
        UploadFileUtil.glideImage(context, url, R.mipmap.ic_person_deault_logo,
                R.mipmap.ic_person_deault_logo, userHead, options);

        userName.setText(dataDTO.getNickname());
        userSign.setText(dataDTO.getSignature());

        //拼接字符
        StringBuilder builder = new StringBuilder();
        // The age comes from the bron date string through HelperUtils, plus the localized year
        // suffix. When bron is null or empty, a fixed literal is used instead.
        builder.append(!TextUtils.isEmpty(dataDTO.getBron()) ?
                HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(dataDTO.getBron())) + context.getString(R.string.year)
                : "25岁");
        // Distance is added only when the setting allows it and a value exists. Values over 1000
        // become kilometres with one decimal (1234 gives 1.2km), and values of 500 or less become
        // <500m. Values in between use the value's own string form plus m.
        if (DefaultSelectedUtils.isShowCityOrDistance(context)) {
            if (dataDTO.getDistance() != null) {
                String distance = "";
                if (dataDTO.getDistance().doubleValue() > 1000.0) {
                    distance = new DecimalFormat("#0.0").format(dataDTO.getDistance().doubleValue() / 1000.0) + "km";
                } else if (dataDTO.getDistance().doubleValue() <= 500.0) {
                    distance = "<500m";
                } else {
                    distance = dataDTO.getDistance() + "m";
                }
                builder.append(" · " + distance);
            }
        }
        // Emotion state is appended after a space only when it is non-empty, so the line never
        // ends with a stray space.
        if (!TextUtils.isEmpty(dataDTO.getEmotionState())) {
            builder.append(" " + dataDTO.getEmotionState());
        }
        userSplicing.setText(builder);

        // The check compares string forms, so the numeric userId is turned into text first, and
        // SharedUtil.getUserId() must be non-null. The user's own card hides the greeting button;
        // on other cards the icon depends on isGreetings.
        if (SharedUtil.getUserId().equals(dataDTO.getUserId() + "")) {
            userSayHi.setVisibility(View.GONE);
        } else {
            userSayHi.setVisibility(View.VISIBLE);
            if (dataDTO.isGreetings()) {
                userSayHi.setImageResource(R.mipmap.ic_sixin);
            } else {
                userSayHi.setImageResource(R.mipmap.ic_dazhaohu);
            }
        }

        // Only authenticationType 2 shows the reality badge; any other value hides it.
        if (dataDTO.getAuthenticationType() == 2) {
            userReality.setVisibility(View.VISIBLE);
        } else {
            userReality.setVisibility(View.GONE);
        }

        if (dataDTO.isAuthentication()) {
            userVip.setVisibility(View.VISIBLE);
        } else {
            userVip.setVisibility(View.GONE);
        }
    }
}
