/*
 * Binds each album item to a grid cell: it picks the thumbnail or the full photo, loads it through
 * UploadFileUtil with centre-crop and rounded corners, then shows or hides a dark mask layer. The
 * mask depends on the static PersonalCenter2Activity.instance and its atlasSize, so that activity
 * must exist and hold the album's total count whenever cells are bound.
 */
package com.raldera.bwsc.audit.home.adapter;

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
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterAtlas2Adapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(PersonalCenterAtlas2Adapter.class);
    /**
     * Context used only by the image loader in convert.
     */
    private final Context context;

    public PersonalCenterAtlas2Adapter(Context context, int layoutResId, List<UserDepotBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, UserDepotBean.DataDTO item) {
        ImageView image = holder.getView(R.id.iv_atlas_src);
        RelativeLayout viewById = holder.getView(R.id.rl_mask_black);

        // The thumbnail wins whenever it is non-null and non-empty; otherwise the full photo is
        // used, even if it is empty too.
        String img = "";
        if (!TextUtils.isEmpty(item.getPhotoThumbnail())){
            img = item.getPhotoThumbnail();
        }else{
            img = item.getPhoto();
        }
        RequestOptions glideOption = new RequestOptions().transform(
                //按比例缩放
                new CenterCrop(),
                //圆角
                new RoundedCorners(14)
        );
        // The same placeholder is passed for both drawable arguments, so one image shows while
        // loading and on failure.
        UploadFileUtil.glideImage(context, img, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, image, glideOption);
        //（一半只展示三条数据,第三条数据加个蒙层）
        int atlasSize = PersonalCenter2Activity.instance.atlasSize;

        // Only the third cell (position 2) is masked, and only when there are more than three
        // items. For example, atlasSize 5 masks position 2 and atlasSize 3 masks none. The
        // explicit GONE branches reset recycled views that were masked before.
        if (atlasSize>3){
            if (holder.getLayoutPosition() == 2){
                viewById.setVisibility(View.VISIBLE);
            }else{
                viewById.setVisibility(View.GONE);
            }
        }else{
            viewById.setVisibility(View.GONE);
        }
    }

}
