/*
 * Binds user cards for the recommend list. It follows the same structure as HomeNearbyAdapter,
 * with two layouts that both call setBaseInfo. The differences are in the summary line, which
 * shows the user's last city instead of a distance, and in the colour lookup, which uses
 * ContextCompat. All views are set explicitly on every bind so recycled holders start clean.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.HomeUserEntity;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {

    private final Context context;
    private static final Logger log = LoggerFactory.getLogger(HomeRecommendAdapter.class);

    public HomeRecommendAdapter(Context context) {
        this.context = context;
        // The non-VIP and VIP item types map to separate layouts. Both layouts must contain every
        // view id read in setBaseInfo.
        addItemType(HomeUserEntity.TYPE_NO_VIP, R.layout.item_home_user);
        addItemType(HomeUserEntity.TYPE_HAVE_VIP, R.layout.item_home_user_vip);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeUserEntity ite) {
        int type = holder.getItemViewType();
        switch (type) {
            case HomeUserEntity.TYPE_NO_VIP:
                initNoVipType(holder, ite.getDataDTO());
                break;
            case HomeUserEntity.TYPE_HAVE_VIP:
                initHaveVipType(holder, ite.getDataDTO());
                break;
        }
    }

    //非会员
    private void initNoVipType(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
    }

    //会员
    private void initHaveVipType(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
    }

    /**
     * Each call overwrites text, colour and visibility on all views, so the result does not depend
     * on what the holder showed before.
     */
    private void setBaseInfo(BaseViewHolder holder, HomeUserBaseBean.DataDTO dto) {
        ImageView home_user_head = holder.getView(R.id.home_user_head);
        TextView home_user_name = holder.getView(R.id.home_user_name);
        ImageView iv_home_user_reality = holder.getView(R.id.iv_home_user_reality);
        ImageView iv_home_user_name = holder.getView(R.id.iv_home_user_name);
        RelativeLayout rl_home_user_hellomsg = holder.getView(R.id.rl_home_user_hellomsg);
        ImageView iv_home_user_hellomsg = holder.getView(R.id.iv_home_user_hellomsg);
        TextView tv_home_user_hellomsg = holder.getView(R.id.tv_home_user_hellomsg);
        TextView home_user_splicing = holder.getView(R.id.home_user_splicing);
        TextView home_user_sign = holder.getView(R.id.home_user_sign);

        String avataUrl;
        // An empty or null thumbnail falls back to the full avatar URL.
        if (!TextUtils.isEmpty(dto.getAvatarThumbnail())) {
            avataUrl = dto.getAvatarThumbnail();
        } else {
            avataUrl = dto.getAvatar();
        }
        // The avatar is center-cropped, then the left corners are rounded with radius 20 and no
        // margin.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        UploadFileUtil.glideImage(context, avataUrl, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                home_user_head, options);
        home_user_name.setText(dto.getNickname());
        if (dto.isVip()) {
            HelperUtils.setTextViewStyles(home_user_name);
        } else {
            // ContextCompat.getColor resolves the colour on API levels where Context.getColor is
            // not available.
            home_user_name.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        home_user_sign.setText(dto.getSignature());

        // The age is computed from the birth date string via HelperUtils and is always the first
        // part of the summary line.
        Date bron = HelperUtils.timeFormatToDate(dto.getBron());
        int age = HelperUtils.getAgeFromDate(bron);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(age + context.getString(R.string.year));
        // The city is added with " · " only when non-empty. For age 25, city "Suzhou" and emotion
        // "Single", the line is "25" + year text + " · Suzhou Single".
        if (!TextUtils.isEmpty(dto.getLastCity())) {
            stringBuilder.append(" · " + dto.getLastCity());
        }
        if (!TextUtils.isEmpty(dto.getEmotionState())) {
            stringBuilder.append(" " + dto.getEmotionState());
        }
        home_user_splicing.setText(stringBuilder);
        // The user's own card, found by matching ids as strings, never shows the greet/message
        // button.
        if (SharedUtil.getUserId().equals(dto.getUserId() + "")) {
            rl_home_user_hellomsg.setVisibility(View.GONE);
        } else {
            rl_home_user_hellomsg.setVisibility(View.VISIBLE);
            // True shows the blue private-message style, false the purple greeting style.
            if (dto.isGreetings()) {//私信
                rl_home_user_hellomsg.setBackground(context.getDrawable(R.drawable.giadual_43bbf0_33dffd_ra30));
                iv_home_user_hellomsg.setImageResource(R.mipmap.page_personal_msg);
                tv_home_user_hellomsg.setText("私信");
            } else {//打招呼
                rl_home_user_hellomsg.setBackground(context.getDrawable(R.drawable.giadual_99aff3_7f5dfa_ra30));
                iv_home_user_hellomsg.setImageResource(R.mipmap.page_personal_greet);
                tv_home_user_hellomsg.setText("打招呼");
            }
        }
        // Only authentication type 2 shows this badge.
        if (dto.getAuthenticationType() == 2) {
            iv_home_user_reality.setVisibility(View.VISIBLE);
        } else {
            iv_home_user_reality.setVisibility(View.GONE);
        }
        // This badge is driven by isAuthentication alone.
        if (dto.isAuthentication()) {
            iv_home_user_name.setVisibility(View.VISIBLE);
        } else {
            iv_home_user_name.setVisibility(View.GONE);
        }
    }
}
