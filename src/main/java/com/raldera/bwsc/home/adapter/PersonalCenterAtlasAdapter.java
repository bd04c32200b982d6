/*
 * Binds a photo grid for a personal center page, using a single layout and a list supplied by the
 * caller. Each cell shows the photo thumbnail, or the full photo when the thumbnail is empty,
 * center-cropped and rounded. A black mask is drawn over the third cell only when the static
 * PersonalCenterActivity.instance reports more than 3 photos. That instance must be set while
 * cells are bound.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.home.view.PersonalCenterActivity;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterAtlasAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {

    private final Context context;
    private static final Logger log = LoggerFactory.getLogger(PersonalCenterAtlasAdapter.class);

    public PersonalCenterAtlasAdapter(Context context,int layoutResId ,List<UserDepotBean.DataDTO> userDepotData) {
        super(layoutResId, userDepotData);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder,UserDepotBean.DataDTO dto) {
        ImageView iv_atlas_src = holder.getView(R.id.iv_atlas_src);
        RelativeLayout rl_mask_black = holder.getView(R.id.rl_mask_black);

        String avataUrl;
        if (!TextUtils.isEmpty(dto.getPhotoThumbnail())) {
            avataUrl = dto.getPhotoThumbnail();
        } else {
            avataUrl = dto.getPhoto();
        }
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(14));
        UploadFileUtil.glideImage(context, avataUrl, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                iv_atlas_src, options);

        // With atlasSize 5, only the cell at layout position 2 shows the mask. With atlasSize 3 or
        // fewer, no cell does. Positions count from 0, and the GONE branches reset recycled cells.
        if (PersonalCenterActivity.instance.atlasSize > 3) {
            if (holder.getLayoutPosition() == 2) {
                rl_mask_black.setVisibility(View.VISIBLE);
            } else {
                rl_mask_black.setVisibility(View.GONE);
            }
        } else {
            rl_mask_black.setVisibility(View.GONE);
        }
    }
}
