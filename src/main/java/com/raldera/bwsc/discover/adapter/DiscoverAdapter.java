/*
 * Binds a feed of posts, picking one of six row layouts per entry from its item type and filling
 * each row from the entry's post data. Every row first runs setBaseInfo, which fills the author,
 * praise and ownership views shared by all layouts. Its type method then fills the body: plain
 * text, a sized single image, a card image, a video cover, a three-column photo grid or a
 * signature line. Tapping a shown image builds a list of ImageSerializableBean2 and starts
 * AtlasBigPhotoActivity with that list and a start index.
 */
package com.raldera.bwsc.discover.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<NewestDynamicEntity, BaseViewHolder> {
    private final static Logger log = LoggerFactory.getLogger(DiscoverAdapter.class);

    private final Context context;

    /**
     * Each type constant is tied to a layout here. Because setBaseInfo runs for every type, each
     * of these layouts must contain all the shared header and action views it looks up.
     */
    public DiscoverAdapter(Context context) {
        this.context = context;
        addItemType(NewestDynamicEntity.TYPE_NO_IMAGE, R.layout.item_dis_newest_no_image);
        addItemType(NewestDynamicEntity.TYPE_ONE_IMAGE, R.layout.item_dis_newest_one);
        addItemType(NewestDynamicEntity.TYPE_MORE_IMAGE, R.layout.item_dis_newest_more_image);
        addItemType(NewestDynamicEntity.TYPE_SIGNATURE, R.layout.item_dis_newest_signature);
        addItemType(NewestDynamicEntity.TYPE_VIDEO, R.layout.item_dis_newest_video);
        addItemType(NewestDynamicEntity.TYPE_VISITING_CARD, R.layout.item_dis_newest_visit_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewestDynamicEntity item) {
        // Switches on the view type the holder was created for, which BaseMultiItemQuickAdapter
        // takes from the entry's item type. A type with no case here binds nothing.
        switch (helper.getItemViewType()) {
            case NewestDynamicEntity.TYPE_NO_IMAGE:
                initNoImageType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_ONE_IMAGE:
                initOneImageType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_MORE_IMAGE:
                initMoreImageType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_SIGNATURE:
                initSignatureType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_VIDEO:
                initVideoType(helper, item.getDataDTO());
                break;
            case NewestDynamicEntity.TYPE_VISITING_CARD:
                initOneImageCardType(helper, item.getDataDTO());
                break;
        }
    }

    // 无图片状态
    private void initNoImageType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        TextView content = helper.getView(R.id.tv_discover_content);
        content.setText(item.getBbs().getText());

    }

    // 视频状态
    private void initVideoType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        TextView content = helper.getView(R.id.tv_discover_content);
        ImageView photoView = helper.getView(R.id.iv_discover_content);


        // Absent text hides the view rather than leaving it blank. Visibility is set both ways
        // because a recycled row keeps the previous post's state.
        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getBbs().getText());
        } else content.setVisibility(View.GONE);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // The video cover is always a fixed 650 by 650 pixel box, whatever the screen size.
        layoutParams.width = 650;
        layoutParams.height = 650;
        photoView.setLayoutParams(layoutParams);

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        // Only the first photo entry is read, so a video post must carry at least one. Its cover
        // is shown in the row, while its photo field is what the viewer receives.
        UploadFileUtil.glideImage(context, item.getPhoto().get(0).getCover(), R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, photoView, options);

        // 视频
        photoView.setOnClickListener(v -> {
            // Tapping the cover opens the viewer at index 0 with a single entry tagged atlasVideo.
            List<ImageSerializableBean2> list = new ArrayList<>();
            list.add(new ImageSerializableBean2(0, "atlasVideo", item.getPhoto().get(0).getPhoto()));

            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) list);
            context.startActivity(intent);
        });
    }

    // 单图状态
    private void initOneImageType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        TextView content = helper.getView(R.id.tv_discover_content);
        ImageView photoView = helper.getView(R.id.iv_discover_content);


        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getBbs().getText());
        } else content.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // The first-photo size value picks the box. Null gives a fixed 450 by 650. A value below 1
        // keeps the height at 650 and scales the width, so 0.6 gives 390 by 650. A value of 1 or
        // more gives two thirds of the screen width by one third of its height, so a 1080 by 2340
        // screen gives 720 by 780.
        if (item.getBbs().getFirstPhotoSize() != null) {
            if (item.getBbs().getFirstPhotoSize() < 1) {
                layoutParams.height = 650;
                // The int cast truncates, so 0.33 gives 214 rather than 214.5.
                layoutParams.width = (int) (650 * item.getBbs().getFirstPhotoSize());
            } else {
                int iconHeight = screenHeight / 3;
                int iconWidth = screenWidth - (screenWidth / 3);
                layoutParams.width = iconWidth;
                layoutParams.height = iconHeight;
            }
        } else {
            layoutParams.width = 450;
            layoutParams.height = 650;
        }

        photoView.setLayoutParams(layoutParams);

        String url;
        // The thumbnail is preferred for display; the full photo is used when the thumbnail is
        // null or empty. Like the other single-image rows, this requires at least one photo entry.
        if (!TextUtils.isEmpty(item.getPhoto().get(0).getPhotoThumbnail())) {
            url = item.getPhoto().get(0).getPhotoThumbnail();
        } else {
            url = item.getPhoto().get(0).getPhoto();
        }

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(context, url, R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, photoView, options);

        photoView.setOnClickListener(v -> {
            List<ImageSerializableBean2> list = new ArrayList<>();
            // The viewer always gets the full photo, not the thumbnail shown in the row.
            list.add(new ImageSerializableBean2(0, "atlasImage", item.getPhoto().get(0).getPhoto()));

            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) list);
            context.startActivity(intent);

        });
    }

    // 名片状态
    private void initOneImageCardType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        TextView content = helper.getView(R.id.tv_discover_content);
        // Unlike the single-image row, no size is set on the image view here, so it keeps the
        // dimensions given by the card layout.
        ImageView photoView = helper.getView(R.id.iv_discover_content);


        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getBbs().getText());
        } else content.setVisibility(View.GONE);


        String url;
        if (!TextUtils.isEmpty(item.getPhoto().get(0).getPhotoThumbnail())) {
            url = item.getPhoto().get(0).getPhotoThumbnail();
        } else {
            url = item.getPhoto().get(0).getPhoto();
        }

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(context, url, R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, photoView, options);

        photoView.setOnClickListener(v -> {
            List<ImageSerializableBean2> list = new ArrayList<>();
            list.add(new ImageSerializableBean2(0, "atlasImage", item.getPhoto().get(0).getPhoto()));

            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) list);
            context.startActivity(intent);
        });
    }

    // 多图状态
    private void initMoreImageType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        TextView content = helper.getView(R.id.tv_discover_content);
        if (!TextUtils.isEmpty(item.getBbs().getText())) {
            content.setVisibility(View.VISIBLE);
            content.setText(item.getBbs().getText());
        } else content.setVisibility(View.GONE);
        RecyclerView photoList = helper.getView(R.id.discover_rv);

        // Two lists are filled in step: thumbnails (or full photos when there is no thumbnail) for
        // the grid, and full photos for the viewer. This way a grid position indexes the same
        // photo in both lists.
        List<String> newestPhotoList = new ArrayList<>();
        List<ImageSerializableBean2> imageList = new ArrayList<>();

        for (int i = 0; i < item.getPhoto().size(); i++) {
            String url;
            if (!TextUtils.isEmpty(item.getPhoto().get(i).getPhotoThumbnail())) {
                url = item.getPhoto().get(i).getPhotoThumbnail();
            } else {
                url = item.getPhoto().get(i).getPhoto();
            }
            newestPhotoList.add(url);

            imageList.add(new ImageSerializableBean2(0, "atlasImage", item.getPhoto().get(i).getPhoto()));
        }

        // A new three-column grid manager and NewestPhotoAdapter are created on every bind,
        // replacing whatever a recycled row held before.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        photoList.setLayoutManager(layoutManager);
        NewestPhotoAdapter newestPhotoAdapter = new NewestPhotoAdapter(context, R.layout.item_newest_photo, newestPhotoList);
        photoList.setAdapter(newestPhotoAdapter);
        newestPhotoAdapter.notifyDataSetChanged();

        newestPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            // The tapped grid position becomes the start index, so tapping the third cell opens
            // the viewer at index 2 of the full-photo list.
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", (Serializable) imageList);
            context.startActivity(intent);
        });
    }

    // 签名状态
    private void initSignatureType(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        setBaseInfo(helper, item);
        TextView sign = helper.getView(R.id.tv_discover_sign);
        TextView signTime = helper.getView(R.id.tv_dis_sign_time);

        sign.setText(item.getBbs().getText());
        // Shows the creation time followed by a fixed signature hashtag label.
        signTime.setText(item.getBbs().getCreatTime() + " #个性签名");
        // Switches the time view's own paint to stroke style so its glyphs are drawn as outlines.
        // Nothing resets this, so the style stays on that view across rebinds.
        signTime.getPaint().setStyle(Paint.Style.STROKE);
    }

    /**
     * Fills the header and action views common to all row types and is called first by every type
     * method. Each flag below sets its views in both branches so that recycled rows lose the
     * previous post's state.
     */
    private void setBaseInfo(BaseViewHolder helper, BbsNewestDynamicBean.DataDTO item) {
        ImageView head = helper.getView(R.id.discover_head);
        TextView name = helper.getView(R.id.discover_name);
        ImageView sex = helper.getView(R.id.iv_discover_sex);
        TextView age = helper.getView(R.id.tv_discover_age);
        ImageView reality = helper.getView(R.id.iv_discover_reality);
        ImageView realName = helper.getView(R.id.iv_discover_name);
        ImageView msg = helper.getView(R.id.iv_discover_msg);
        ImageView delete = helper.getView(R.id.iv_discover_delete);
        ImageView praiseImg = helper.getView(R.id.iv_discover_praise);
        TextView praiseNum = helper.getView(R.id.tv_discover_praise);
        TextView splicing = helper.getView(R.id.discover_splicing);
        RelativeLayout sexAge = helper.getView(R.id.rl_discover_age);
        LinearLayout llReport = helper.getView(R.id.ll_discover_report);

        String headUrl;
        // The avatar prefers the thumbnail and falls back to the full avatar when the thumbnail is
        // null or empty.
        if (!TextUtils.isEmpty(item.getAvatarThumbnail())) {
            headUrl = item.getAvatarThumbnail();
        } else {
            headUrl = item.getAvatar();
        }


        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));

        UploadFileUtil.glideImage(context, headUrl, R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, head, options);

        name.setText(item.getNickname());
        // The birthday text is parsed into a date by HelperUtils and turned into an age. The
        // empty-string concatenation makes the argument a String, because passing an int to
        // setText would be read as a resource id.
        age.setText(HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(item.getBirthday())) + "");
        // Only sex value 1 gets the man icon and its badge background; any other value gets the
        // woman icon and the other background.
        if (item.getBbs().getSex() == 1) {
            sex.setImageDrawable(context.getDrawable(R.mipmap.page_dis_man));
            sexAge.setBackground(context.getDrawable(R.drawable.rectangle_86c7fc_ra30));
        } else {
            sex.setImageDrawable(context.getDrawable(R.mipmap.page_dis_woman));
            sexAge.setBackground(context.getDrawable(R.drawable.rectangle_f99ec7_ra30));
        }

        // A non-null, non-empty city appends a space, the release-spot label and the city after
        // the creation time. Otherwise only the time is shown.
        if (item.getBbs().getCity() != null && !item.getBbs().getCity().equals("")) {
            splicing.setText(item.getBbs().getCreatTime() + " " +
                    context.getString(R.string.release_spot) + item.getBbs().getCity());
        } else {
            splicing.setText(item.getBbs().getCreatTime());
        }

        if (item.isPraiseFlag()) {
            praiseImg.setImageDrawable(context.getDrawable(R.mipmap.page_dis_praise_on));
        } else {
            praiseImg.setImageDrawable(context.getDrawable(R.mipmap.page_dis_praise_off));
        }

        // A vote count of zero or less shows a fixed praise label instead of the number.
        if (item.getBbs().getVoteCount() > 0) {
            praiseNum.setText(item.getBbs().getVoteCount() + "");
        } else {
            praiseNum.setText("点赞");
        }

        // Ownership is decided by comparing the stored user id string with the post's user id
        // turned into text, so both must use the same decimal form. The author sees the delete
        // icon with no message or report controls, and everyone else sees the reverse.
        if (SharedUtil.getUserId().equals(item.getBbs().getUserId() + "")) {
            msg.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            delete.setImageDrawable(context.getDrawable(R.mipmap.page_dis_delete));
            llReport.setVisibility(View.GONE);
        } else {
            msg.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
            llReport.setVisibility(View.VISIBLE);
            // For other users' posts, the greetings flag chooses between the message icon and the
            // hello icon.
            if (item.isGreetings()) {
                msg.setImageDrawable(context.getDrawable(R.mipmap.page_dis_msg));
            } else {
                msg.setImageDrawable(context.getDrawable(R.mipmap.page_dis_hello));
            }
        }

        // 认证类型为 2 时显示认证标识
        if (item.getBbs().getAuthenticationType() == 2) {
            reality.setVisibility(View.VISIBLE);
        } else {
            reality.setVisibility(View.GONE);
        }
        // 真实姓名（true：显示，false：隐藏）
        if (item.isAuthentication()) {
            realName.setVisibility(View.VISIBLE);
        } else {
            realName.setVisibility(View.GONE);
        }
    }
}
