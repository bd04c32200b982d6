/*
 * Binds a grid of user media tiles from UserDepotBean.DataDTO items. The row at layout position 0
 * is always drawn as an add tile, and every later row shows a thumbnail, an optional duration and
 * a review-state overlay. BaseQuickAdapter calls convert for each visible row. Because row views
 * are recycled, each branch sets the visibility of every overlay, time and play view it depends
 * on.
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
import com.raldera.bwsc.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserVideoAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {

    private final static Logger log = LoggerFactory.getLogger(UserVideoAdapter.class);

    private final Context context;

    public UserVideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView item_photo_src = helper.getView(R.id.item_photo_src);
        LinearLayout item_photo_fail = helper.getView(R.id.item_photo_fail);
        ImageView iv_photo_fail = helper.getView(R.id.iv_photo_fail);
        ImageView item_photo_play = helper.getView(R.id.item_photo_play);
        TextView tv_photo_fail = helper.getView(R.id.tv_photo_fail);
        TextView item_photo_time = helper.getView(R.id.item_photo_time);

        // Position 0 ignores the item's data and shows only the add image. The overlays are hidden
        // so that a recycled view from a media row does not keep its time or badge.
        if (helper.getLayoutPosition() == 0) {
            item_photo_fail.setVisibility(View.GONE);
            item_photo_time.setVisibility(View.GONE);
            item_photo_play.setVisibility(View.GONE);
            item_photo_src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_image_add_rectangle));

        } else {
            if (!TextUtils.isEmpty(item.getVideoTime())) {
                item_photo_time.setVisibility(View.VISIBLE);
                // The stored time is multiplied by 1000 before formatting, so a value of "65"
                // reaches timeParse as 65000L.
                item_photo_time.setText(HelperUtils.timeParse(Long.parseLong(item.getVideoTime()) * 1000L));
            } else {
                item_photo_time.setVisibility(View.GONE);
            }

            String url = "";
            // A non-empty thumbnail URL wins, and the code falls back to getPhoto only when the
            // thumbnail is null or empty.
            if (!TextUtils.isEmpty(item.getPhotoThumbnail())) {
                url = item.getPhotoThumbnail();//获取缩略图
            } else {
                url = item.getPhoto();
            }
            // The same placeholder resource is passed for both drawable arguments of glideImage.
            UploadFileUtil.glideImage(context, url, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, item_photo_src);

            // Flags 0 and 2 both show the overlay but differ in the fail icon and the label. Any
            // other flag counts as approved, which hides the overlay and shows the play icon
            // instead.
            if (item.getPhotoFlag() == 0) {//待审核
                item_photo_fail.setVisibility(View.VISIBLE);
                iv_photo_fail.setVisibility(View.GONE);
                item_photo_play.setVisibility(View.GONE);
                tv_photo_fail.setText("审核中");
            } else if (item.getPhotoFlag() == 2) {//审核失败
                item_photo_fail.setVisibility(View.VISIBLE);
                iv_photo_fail.setVisibility(View.VISIBLE);
                item_photo_play.setVisibility(View.GONE);
                tv_photo_fail.setText("未通过");
            } else {//审核通过
                item_photo_fail.setVisibility(View.GONE);
                item_photo_play.setVisibility(View.VISIBLE);
            }
        }
    }
}
