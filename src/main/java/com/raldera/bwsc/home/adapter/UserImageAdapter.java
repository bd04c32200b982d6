/*
 * Binds each depot media entry into a grid cell. Image entries show the thumbnail or full photo,
 * with the play icon and duration hidden. Other entries show the video cover, the play icon and a
 * formatted duration. Every load goes through UploadFileUtil.glideImage, with one placeholder
 * resource for both drawable arguments.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserImageAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(UserImageAdapter.class);

    private final Context context;

    /**
     * Uses the layout-only constructor, so the list starts empty and data is supplied later
     * through the base adapter.
     */
    public UserImageAdapter(Context context, @LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, UserDepotBean.DataDTO dataDTO) {
        ImageView photoSrc = baseViewHolder.getView(R.id.item_photo_src);
        ImageView photoPlay = baseViewHolder.getView(R.id.item_photo_play);
        TextView photoTime = baseViewHolder.getView(R.id.item_photo_time);

        String url = "";
        // 1. 图片，其他为视频
        if (dataDTO.getPhotoType() == 1) {
            photoPlay.setVisibility(View.GONE);
            photoTime.setVisibility(View.GONE);
            url = !TextUtils.isEmpty(dataDTO.getPhotoThumbnail()) ?
                    dataDTO.getPhotoThumbnail() : dataDTO.getPhoto();
        } else {
            photoPlay.setVisibility(View.VISIBLE);
            photoTime.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(dataDTO.getVideoTime())) {
                // videoTime holds whole seconds as text and is multiplied by 1000 before
                // formatting, so "75" is passed on as 75000 ms. Non-numeric text makes
                // Long.parseLong throw NumberFormatException.
                photoTime.setText(HelperUtils.timeParse(Long.parseLong(dataDTO.getVideoTime()) * 1000));
            } else {
                // Cleared explicitly so that a recycled cell does not keep the previous video's
                // duration.
                photoTime.setText("");
            }
            url = dataDTO.getCover();
        }

        UploadFileUtil.glideImage(context, url, R.mipmap.page_iv_head_placeholder
                , R.mipmap.page_iv_head_placeholder, photoSrc);

    }
}
