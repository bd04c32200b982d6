/*
 * Binds a feed of posts, choosing one of six row layouts by each entity's item type and filling it
 * from the entity's DataDTO. Every row first goes through setBaseInfo, which fills the shared
 * header and footer: avatar, name, an age badge tinted by sex, VIP and verification badges, time
 * and city, like state, and own-post versus other-post actions. The type-specific method then
 * fills the body text and media. Image and video rows open AtlasBigPhotoNormalActivity with a
 * serializable list of ImageSerializableBean2 and a start index under "count", and they read
 * item.getPhoto() expecting at least one entry.
 */
package com.raldera.bwsc.discover.adapter.normal;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BbsNewestDynamicBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.NewestDynamicEntity;
import com.raldera.bwsc.discover.adapter.NewestPhotoAdapter;
import com.raldera.bwsc.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverNormalAdapter extends BaseMultiItemQuickAdapter<NewestDynamicEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(DiscoverNormalAdapter.class);
    private final Context context;

    /**
     * Each item type is mapped to its own layout, and convert below uses the same constants to
     * pick the binder, so a type added here also needs a case there.
     */
    public DiscoverNormalAdapter(Context context) {
        super();
        this.context = context;
        addItemType(NewestDynamicEntity.TYPE_NO_IMAGE, R.layout.item_dis_newest_no_image_normal);
        addItemType(NewestDynamicEntity.TYPE_ONE_IMAGE, R.layout.item_dis_newest_one_normal);
        addItemType(NewestDynamicEntity.TYPE_MORE_IMAGE, R.layout.item_dis_newest_more_image_normal);
        addItemType(NewestDynamicEntity.TYPE_VIDEO, R.layout.item_dis_newest_video_normal);
        addItemType(NewestDynamicEntity.TYPE_VISITING_CARD, R.layout.item_dis_newest_visit_card_normal);
        addItemType(NewestDynamicEntity.TYPE_SIGNATURE, R.layout.item_dis_newest_signature_normal);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewestDynamicEntity item) {
        // Dispatches on the holder's view type, which the multi-item base adapter takes from the
        // entity's item type; an unregistered type falls to default and leaves the row unbound.
        switch (helper.getItemViewType()) {
            case NewestDynamicEntity.TYPE_NO_IMAGE:
                //无图
                initNoImageType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_ONE_IMAGE:
                //一图
                initOneImageType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_MORE_IMAGE:
                //多图
                initMoreImageType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_VISITING_CARD:
                //名片
                initOneImageCardType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_SIGNATURE:
                //签名
                initSignatureType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_VIDEO:
                //视频
                initVideoType(helper, item.getDataDTO());
                break;
            default:
                break;
        }

    }

    /**
     * Signature and no-image rows bind identically: the header goes through setBaseInfo, then the
     * post text is set unconditionally, so an empty text leaves the view visible but blank.
     */
    private void initSignatureType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);

        final TextView item_moment_content = helper.getView(R.id.tv_discover_content);
        item_moment_content.setText(item.getBbs().getText());

    }

    private void initNoImageType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);

        final TextView item_moment_content = helper.getView(R.id.tv_discover_content);
        item_moment_content.setText(item.getBbs().getText());

    }

    private void initVideoType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);

        final TextView item_moment_content = helper.getView(R.id.tv_discover_content);
        ImageView imageView = helper.getView(R.id.iv_discover_content);

        // Text visibility is set in both branches because rows are recycled; without the GONE
        // branch a reused row would keep showing an earlier post's text.
        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            item_moment_content.setVisibility(View.VISIBLE);
            item_moment_content.setText(item.getBbs().getText());
        } else {
            item_moment_content.setVisibility(View.GONE);
        }

        // CenterCrop runs before RoundedCorners, so the 10-pixel radius is cut on the final
        // cropped bitmap rather than on the uncropped source.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        // The cell previews the first entry's cover, while the click below passes that entry's
        // photo value to the viewer tagged "atlasVideo". An empty photo list throws here.
        UploadFileUtil.glideImage(context, item.getPhoto().get(0).getCover(), R.mipmap.page_iv_placeholder, R.mipmap.page_iv_head_placeholder, imageView, options);

        // Setting a new listener on every bind replaces the one left by the row's previous item,
        // and the lambda captures this item so the click opens the right media.
        imageView.setOnClickListener(v -> {
            List<ImageSerializableBean2> mList = new ArrayList<>();
            mList.add(new ImageSerializableBean2(0, "atlasVideo", item.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) mList);
            context.startActivity(intent);
        });
    }

    private void initOneImageType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        final TextView item_moment_content = helper.getView(R.id.tv_discover_content);
        ImageView imageView = helper.getView(R.id.iv_discover_content);

        // Fresh params carry no margins or weight, so they replace whatever the XML gave the
        // image. Width and height are set in pixels converted from dp through dp2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // A first-photo size below 1 picks the 172×228 dp box, which is logged as portrait; a
        // value of 1 or more, or no value at all, picks 210×210 dp. At density 3 that is 516×684
        // px versus 630×630 px.
        if (item.getBbs().getFirstPhotoSize() != null) {
            if (item.getBbs().getFirstPhotoSize() < 1) {
                log.error("竖图");
                params.width = (int) dp2px(172);
                params.height = (int) dp2px(228);
            } else {
                log.error("横图");
                params.width = (int) dp2px(210);
                params.height = (int) dp2px(210);
            }
        } else {
            log.error("图片默认尺寸");
            params.width = (int) dp2px(210);
            params.height = (int) dp2px(210);
        }

        imageView.setLayoutParams(params);

        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            item_moment_content.setVisibility(View.VISIBLE);
            item_moment_content.setText(item.getBbs().getText());
        } else {
            item_moment_content.setVisibility(View.GONE);
        }

        // The cell prefers the thumbnail and falls back to the full photo when the thumbnail is
        // null or empty; the viewer in this method gets the full photo.
        String imgUrl;
        if (!TextUtils.isEmpty(item.getPhoto().get(0).getPhotoThumbnail())) {
            imgUrl = item.getPhoto().get(0).getPhotoThumbnail();
        } else {
            imgUrl = item.getPhoto().get(0).getPhoto();
        }
        //设置圆角
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(context, imgUrl, R.mipmap.page_iv_placeholder, R.mipmap.page_iv_head_placeholder, imageView, options);
        // The viewer list holds a single "atlasImage" entry, so count is 0 here.
        imageView.setOnClickListener(v -> {
            List<ImageSerializableBean2> mList = new ArrayList<>();
            mList.add(new ImageSerializableBean2(0, "atlasImage", item.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) mList);
            context.startActivity(intent);
        });
    }

    /**
     * Visiting-card rows bind like one-image rows but keep the image size from the layout instead
     * of computing it.
     */
    private void initOneImageCardType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        final TextView item_moment_content = helper.getView(R.id.tv_discover_content);
        ImageView imageView = helper.getView(R.id.iv_discover_content);

        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            item_moment_content.setVisibility(View.VISIBLE);
            item_moment_content.setText(item.getBbs().getText());
        } else {
            item_moment_content.setVisibility(View.GONE);
        }

        String imgUrl;
        if (!TextUtils.isEmpty(item.getPhoto().get(0).getPhotoThumbnail())) {
            imgUrl = item.getPhoto().get(0).getPhotoThumbnail();
        } else {
            imgUrl = item.getPhoto().get(0).getPhoto();
        }

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(context, imgUrl, R.mipmap.page_iv_placeholder, R.mipmap.page_iv_head_placeholder, imageView, options);

        imageView.setOnClickListener(v -> {
            List<ImageSerializableBean2> mList = new ArrayList<>();
            mList.add(new ImageSerializableBean2(0, "atlasImage", item.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) mList);
            context.startActivity(intent);
        });
    }

    private void initMoreImageType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);

        RecyclerView moment_content_rv = helper.getView(R.id.discover_rv);
        final TextView item_moment_content = helper.getView(R.id.tv_discover_content);

        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            item_moment_content.setVisibility(View.VISIBLE);
            item_moment_content.setText(item.getBbs().getText());
        } else {
            item_moment_content.setVisibility(View.GONE);
        }

        // The two lists line up index for index, so the grid click position can be passed directly
        // as the viewer's start index into bigPhotoList.
        List<String> mList = new ArrayList<>();
        List<ImageSerializableBean2> bigPhotoList = new ArrayList<>();
        // Each photo contributes one grid URL (the thumbnail, or the full photo if the thumbnail
        // is empty) and one viewer entry holding the full photo.
        for (int i = 0; i < item.getPhoto().size(); i++) {
            String imgUrl;
            if (!TextUtils.isEmpty(item.getPhoto().get(i).getPhotoThumbnail())) {
                imgUrl = item.getPhoto().get(i).getPhotoThumbnail();
            } else {
                imgUrl = item.getPhoto().get(i).getPhoto();
            }
            mList.add(imgUrl);
            bigPhotoList.add(new ImageSerializableBean2(0, "atlasImage", item.getPhoto().get(i).getPhoto()));
        }

        NewestPhotoAdapter imageAdapter;

        // More than four photos use a 3-column grid with item_newest_photo_normal2, so 5 photos
        // give rows of 3 and 2. One to four photos use 2 columns, so 4 photos fill a 2×2 square.
        if (mList.size() > 4) {
            GridLayoutManager mLinearLayoutManager = new GridLayoutManager(context, 3);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            moment_content_rv.setLayoutManager(mLinearLayoutManager);
            // A new NewestPhotoAdapter and layout manager are installed on every bind, so a
            // recycled row's nested grid never keeps the previous post's images.
            imageAdapter = new NewestPhotoAdapter(context, R.layout.item_newest_photo_normal2, mList);
            moment_content_rv.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();

        } else {
            GridLayoutManager mLinearLayoutManager = new GridLayoutManager(context, 2);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            moment_content_rv.setLayoutManager(mLinearLayoutManager);
            imageAdapter = new NewestPhotoAdapter(context, R.layout.item_newest_photo_normal, mList);
            moment_content_rv.setAdapter(imageAdapter);
            imageAdapter.notifyDataSetChanged();
        }

        // The grid position is sent as "count", which is the viewer's start index into the whole
        // bigPhotoList, so tapping the third image opens at index 2.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", (Serializable) bigPhotoList);
            context.startActivity(intent);
        });
    }

    /**
     * Fills the header and footer shared by all six layouts. Every branch sets both the shown and
     * the hidden state of its view, because the holder may have displayed another post before.
     */
    private void setBaseInfo(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {

        CircleImageView discover_head = helper.getView(R.id.discover_head);
        final TextView discover_name = helper.getView(R.id.discover_name);
        ImageView iv_discover_sex = helper.getView(R.id.iv_discover_sex);
        final TextView tv_discover_age = helper.getView(R.id.tv_discover_age);

        ImageView iv_discover_reality = helper.getView(R.id.iv_discover_reality);
        final ImageView iv_discover_name = helper.getView(R.id.iv_discover_name);
        ImageView iv_discover_msg = helper.getView(R.id.iv_discover_msg);
        LinearLayout iv_discover_delete = helper.getView(R.id.iv_discover_delete);
        final ImageView iv_discover_praise = helper.getView(R.id.iv_discover_praise);
        final TextView tv_discover_praise = helper.getView(R.id.tv_discover_praise);

        TextView discover_splicing = helper.getView(R.id.discover_splicing);

        RelativeLayout rl_discover_age = helper.getView(R.id.rl_discover_age);

        LinearLayout ll_discover_report = helper.getView(R.id.ll_discover_report);

        ImageView iv_home_user_vip = helper.getView(R.id.iv_home_user_vip);

        String avatar;
        // The avatar thumbnail is preferred, with a fallback to the full avatar when the thumbnail
        // is null or empty.
        if (!TextUtils.isEmpty(item.getAvatarThumbnail())) {
            avatar = item.getAvatarThumbnail();
        } else {
            avatar = item.getAvatar();
        }

        //设置圆角
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        // The default person logo is passed for both drawable arguments of the avatar load.
        UploadFileUtil.glideImage(context, avatar, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, discover_head, options);

        discover_name.setText(item.getNickname());

        // Age comes from the birthday as parsed by HelperUtils; without a birthday the badge shows
        // the fixed text 25.
        if (!TextUtils.isEmpty(item.getBirthday())) {
            int age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(item.getBirthday()));
            tv_discover_age.setText(age + "");
        } else {
            tv_discover_age.setText("25");
        }

        // Sex 1 gets the male icon with the blue badge. Every other value, including 0 or unknown
        // codes, gets the female icon with the pink badge.
        if (item.getBbs().getSex() == 1) {
            iv_discover_sex.setImageDrawable(context.getDrawable(R.mipmap.ic_nan));
            rl_discover_age.setBackground(context.getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            tv_discover_age.setTextColor(context.getColor(R.color.color_4885FF));
        } else {
            iv_discover_sex.setImageDrawable(context.getDrawable(R.mipmap.iv_nv));
            rl_discover_age.setBackground(context.getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            tv_discover_age.setTextColor(context.getColor(R.color.color_FF487C));
        }

        // VIP status is judged by HelperUtils.isVip from the post's vipTime, and the badge is
        // hidden otherwise.
        if (HelperUtils.isVip(item.getBbs().getVipTime())) {
            iv_home_user_vip.setVisibility(View.VISIBLE);
        } else {
            iv_home_user_vip.setVisibility(View.GONE);
        }

        // With a city, the line reads the creation time, a space, the release_spot string and the
        // city. With a null or empty city, only the creation time is shown.
        if (item.getBbs().getCity() != null && !TextUtils.isEmpty(item.getBbs().getCity())) {
            String pos = item.getBbs().getCreatTime() + " " + context.getString(R.string.release_spot) + item.getBbs().getCity();
            discover_splicing.setText(pos);
        } else {
            discover_splicing.setText(item.getBbs().getCreatTime());
        }

        if (item.isPraiseFlag()) {
            iv_discover_praise.setImageDrawable(context.getDrawable(R.mipmap.ic_dianzan_sel));
            tv_discover_praise.setTextColor(context.getColor(R.color.color_8262FF));
        } else {
            iv_discover_praise.setImageDrawable(context.getDrawable(R.mipmap.ic_dianzan_dis));
            tv_discover_praise.setTextColor(context.getColor(R.color.color_ff8484a8));
        }

        // A positive vote count shows the number; zero or a negative count shows the 点赞 label
        // instead.
        if (item.getBbs().getVoteCount() > 0) {
            tv_discover_praise.setText(item.getBbs().getVoteCount() + "");
        } else {
            tv_discover_praise.setText("点赞");
        }

        // Ownership is decided by comparing the stored user id string with the post's user id
        // turned into text, so 42 matches only "42". Own posts show delete and hide message and
        // report. Other posts show message and report, with the private-message icon when
        // isGreetings is true and the greeting icon otherwise.
        if (SharedUtil.getUserId().equals(item.getBbs().getUserId() + "")) {//是自己
            iv_discover_msg.setVisibility(View.GONE);
            iv_discover_delete.setVisibility(View.VISIBLE);
            ll_discover_report.setVisibility(View.GONE);
        } else {//不是自己
            iv_discover_msg.setVisibility(View.VISIBLE);
            iv_discover_delete.setVisibility(View.GONE);
            ll_discover_report.setVisibility(View.VISIBLE);

            if (item.isGreetings()) {
                iv_discover_msg.setImageDrawable(context.getDrawable(R.mipmap.ic_sixin));
            } else {
                iv_discover_msg.setImageDrawable(context.getDrawable(R.mipmap.ic_dazhaohu));
            }
        }

        // Only authentication type 2 shows the reality badge; the separate isAuthentication flag
        // below drives the name-verified badge.
        if (item.getBbs().getAuthenticationType() == 2) {
            iv_discover_reality.setVisibility(View.VISIBLE);
        } else {
            iv_discover_reality.setVisibility(View.GONE);
        }

        //判断是否已认证
        if (item.isAuthentication()) {
            iv_discover_name.setVisibility(View.VISIBLE);
        } else {
            iv_discover_name.setVisibility(View.GONE);
        }
    }

    /**
     * Converts dp to pixels by multiplying by the display density and rounding down, so 210 dp at
     * density 2.75 gives 577.5, floored to 577. It uses the adapter's getContext rather than the
     * stored context.
     */
    protected double dp2px(double dp) {
        Resources res = getContext().getResources();
        float displayMetricsDensity = res.getDisplayMetrics().density;
        return Math.floor(dp * displayMetricsDensity);
    }
}
