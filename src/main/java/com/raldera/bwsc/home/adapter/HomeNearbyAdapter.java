/*
 * Binds user cards for the nearby list, using a non-VIP and a VIP layout. Both view types call the
 * same setBaseInfo, so the layout is the only difference between them. setBaseInfo fills the
 * avatar, nickname, signature, one summary line (age, distance in metres or km, emotion state), a
 * greet or message button, and two badge icons. Every visual property is set on both branches,
 * because holders are recycled between rows.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import java.text.DecimalFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearbyAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {

    private final Context context;
    private static final Logger log = LoggerFactory.getLogger(HomeNearbyAdapter.class);


    public HomeNearbyAdapter(Context context) {
        this.context = context;
        // The layout is chosen from each HomeUserEntity's item type. Only these two constants are
        // registered, so other types get no layout here.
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
     * Each view is set to a definite state on every call (text, colour, VISIBLE or GONE), so a
     * recycled holder never keeps the previous row's look.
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
        // The thumbnail is preferred. A null or empty thumbnail falls back to the full avatar URL.
        if (!TextUtils.isEmpty(dto.getAvatarThumbnail())) {
            avataUrl = dto.getAvatarThumbnail();
        } else {
            avataUrl = dto.getAvatar();
        }
        // The image is center-cropped first, then rounded with radius 20 and margin 0 on the left
        // corners only.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        UploadFileUtil.glideImage(context, avataUrl, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                home_user_head, options);
        home_user_name.setText(dto.getNickname());
        // VIP names get HelperUtils.setTextViewStyles. Other names are reset to white, which
        // clears any style left by a recycled VIP row.
        if (dto.isVip()) {
            HelperUtils.setTextViewStyles(home_user_name);
        } else {
            home_user_name.setTextColor(context.getColor(R.color.white));
        }
        home_user_sign.setText(dto.getSignature());

        // The age is derived from the birth date string by HelperUtils. The summary line starts
        // with age followed by the R.string.year text.
        Date bron = HelperUtils.timeFormatToDate(dto.getBron());
        int age = HelperUtils.getAgeFromDate(bron);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(age + context.getString(R.string.year));
        String dts = "";
        // The distance is treated as metres. Above 1000, it is divided by 1000 and formatted
        // "#0.0", so 2560 becomes "2.6km". At 500 or below, it shows "<500m". From 501 to 1000
        // (1000 included), the raw value's own string is used, plus "m". If the distance is null,
        // the " · " part is omitted entirely.
        if (dto.getDistance() != null) {
            if (dto.getDistance().doubleValue() > 1000.0) {
                DecimalFormat formatter = new DecimalFormat("#0.0");
                String formatted = formatter.format(dto.getDistance().doubleValue() / 1000.0);
                dts = formatted + "km";
            } else if (dto.getDistance().doubleValue() <= 500.0) {
                dts = "<500m";
            } else {
                dts = dto.getDistance() + "m";
            }
            stringBuilder.append(" · " + dts);
        }
        // The emotion state is appended after a plain space, only when non-empty.
        if (!TextUtils.isEmpty(dto.getEmotionState())) {
            stringBuilder.append(" " + dto.getEmotionState());
        }
        home_user_splicing.setText(stringBuilder);
        // The current user's id from SharedUtil is compared as a string with this card's id. The
        // user's own card hides the greet/message button.
        if (SharedUtil.getUserId().equals(dto.getUserId() + "")) {
            rl_home_user_hellomsg.setVisibility(View.GONE);
        } else {
            rl_home_user_hellomsg.setVisibility(View.VISIBLE);
            // isGreetings selects the blue "私信" style. Otherwise the purple "打招呼" style is used.
            // Background, icon and label are always switched together.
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
        // The reality badge is shown only when the authentication type equals 2. Every other value
        // hides it.
        if (dto.getAuthenticationType() == 2) {
            iv_home_user_reality.setVisibility(View.VISIBLE);
        } else {
            iv_home_user_reality.setVisibility(View.GONE);
        }
        // The second badge follows isAuthentication alone, independent of the authentication type
        // above.
        if (dto.isAuthentication()) {
            iv_home_user_name.setVisibility(View.VISIBLE);
        } else {
            iv_home_user_name.setVisibility(View.GONE);
        }
    }
}
