/*
 * Binds each photo entry of a dynamic preview into a grid cell. It picks an image URL from the
 * entry's accessory type and shows a play badge for non-image entries. It then loads the image
 * through UploadFileUtil.glideImage with a center-crop and rounded-corner transform. The only
 * state it keeps is the Context from the constructor, which it hands to every image load.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.DynamicPreviewBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterDynamicAdapter extends BaseQuickAdapter<DynamicPreviewBean.DataDTO.BbsPhotoListDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterDynamicAdapter.class);

    private final Context context;

    public PersonalCenterDynamicAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<DynamicPreviewBean.DataDTO.BbsPhotoListDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, DynamicPreviewBean.DataDTO.BbsPhotoListDTO dataDTO) {
        ImageView photoView = baseViewHolder.getView(R.id.item_center_photo);
        ImageView playView = baseViewHolder.getView(R.id.item_center_play);

        String url = "";
        // 1. 图片，其他为视频
        if (dataDTO.getAccessoryType() == 1) {
            // Type 1 is an image, so the thumbnail is preferred and the full photo is used when
            // the thumbnail is null or empty. The badge visibility is set in both branches because
            // a recycled cell keeps the visibility of the item it showed before.
            playView.setVisibility(View.GONE);
            url = !TextUtils.isEmpty(dataDTO.getPhotoThumbnail()) ? dataDTO.getPhotoThumbnail() : dataDTO.getPhoto();
        } else {
            playView.setVisibility(View.VISIBLE);
            // Any other type is a video, so its cover frame is shown, with no fallback when the
            // cover is missing.
            url = dataDTO.getCover();
        }

        // CenterCrop runs before RoundedCorners(10), so the corners are rounded on the already
        // cropped bitmap; the radius is in pixels.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),
                        new RoundedCorners(10));
        UploadFileUtil.glideImage(context, url, R.mipmap.page_iv_head_placeholder
                , R.mipmap.page_iv_head_placeholder, photoView, options);

    }
}
