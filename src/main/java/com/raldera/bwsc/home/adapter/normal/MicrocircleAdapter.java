/*
 * Binds user records into a single layout supplied by the caller, with load-more support from the
 * adapter library's LoadMoreModule. Each bind loads the avatar with center crop and corners
 * rounded on all four sides, sets the nickname, and toggles the real-person badge and the online
 * indicator. It then writes a bare age number.
 */
package com.raldera.bwsc.home.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MicrocircleAdapter extends BaseQuickAdapter<HomeUserBaseBean.DataDTO, BaseViewHolder> implements LoadMoreModule {


    private static final Logger log = LoggerFactory.getLogger(MicrocircleAdapter.class);
    private final Context context;

    /**
     * The caller chooses the layout, so it must contain every view id that convert looks up.
     */
    public MicrocircleAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeUserBaseBean.DataDTO item) {
        ImageView ivHead = holder.getView(R.id.home_user_head);
        String avatar;
        // The thumbnail is used when non-empty; otherwise the full avatar is loaded, with the
        // default mipmap as placeholder and error image.
        if (!TextUtils.isEmpty(item.getAvatarThumbnail())) {
            avatar = item.getAvatarThumbnail();
        } else {
            avatar = item.getAvatar();
        }
        // RoundedCorners(12) rounds all four corners, unlike the left-only rounding of the search
        // and recommend rows; CenterCrop comes first so the rounding applies to the cropped image.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(),
                new RoundedCorners(12));
        UploadFileUtil.glideImage(context, avatar, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, ivHead, requestOptions);

        ((TextView) (holder.getView(R.id.home_user_name))).setText(item.getNickname());
        ImageView ivHomeUserReality = holder.getView(R.id.iv_home_user_reality);
        // Only value 2 shows the badge; the else branch hides it so a recycled holder does not
        // keep a badge from its previous row.
        if (item.getAuthenticationType() == 2) {
            //真人
            ivHomeUserReality.setVisibility(View.VISIBLE);
        } else {
            //未真人
            ivHomeUserReality.setVisibility(View.GONE);
        }
        LinearLayout line_online = holder.getView(R.id.line_online);
        // The age line that follows shows a bare number with no unit, defaulting to 25 when the
        // birth value is empty.
        if (item.isOnline()) {
            //在线状态
            line_online.setVisibility(View.VISIBLE);
        } else {
            //下线状态
            line_online.setVisibility(View.GONE);
        }
        ((TextView) (holder.getView(R.id.tv_discover_age))).setText(TextUtils.isEmpty(item.getBron())?"25":String.valueOf(HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(item.getBron()))));
    }
}
