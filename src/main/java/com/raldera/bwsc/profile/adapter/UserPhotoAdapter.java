/*
 * Binds a grid of the user's photos where the first row is an add-photo slot. Rows after it load
 * the thumbnail, or the full photo when there is no thumbnail, and show a review overlay chosen by
 * the photo flag. The constructor passes no list, so items arrive later through the base adapter's
 * data methods.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPhotoAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserPhotoAdapter.class);
    private final Context context;

    public UserPhotoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        // The context is kept for ContextCompat.getDrawable and for glideImage.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView item_photo_src = helper.getView(R.id.item_photo_src);
        LinearLayout item_photo_fail = helper.getView(R.id.item_photo_fail);
        ImageView iv_photo_fail = helper.getView(R.id.iv_photo_fail);
        TextView tv_photo_fail = helper.getView(R.id.tv_photo_fail);
        // Position 0 always shows the add image and ignores its item, so the item bound at index 0
        // is never shown as a photo.
        if (helper.getLayoutPosition() == 0) {
            item_photo_fail.setVisibility(View.GONE);
            item_photo_src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_image_add_rectangle));
        } else {
            //利用glide框架加载图片
            String photoUrl;
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the full
            // photo URL.
            if (!TextUtils.isEmpty(item.getPhotoThumbnail())) {
                photoUrl = item.getPhotoThumbnail();
            } else {
                photoUrl = item.getPhoto();
            }
            UploadFileUtil.glideImage(context, photoUrl, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, item_photo_src);

            //审核状态（0.待审核，1.已通过，2.未通过）
            if (item.getPhotoFlag() == 0) {
                item_photo_fail.setVisibility(View.VISIBLE);
                iv_photo_fail.setVisibility(View.GONE);
                tv_photo_fail.setText("审核中");
            } else if (item.getPhotoFlag() == 2) {
                item_photo_fail.setVisibility(View.VISIBLE);
                iv_photo_fail.setVisibility(View.VISIBLE);
                tv_photo_fail.setText("未通过");
            } else {
                item_photo_fail.setVisibility(View.GONE);
            }
        }
    }
}
