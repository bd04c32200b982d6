/*
 * Renders a user's photo grid in one of two modes chosen by type. In mode 0 the first row is an
 * add tile. Every other row shows a thumbnail with a review-state overlay and, while deleteZT is
 * on, a selection mark driven by the item's check flag. In any other mode, rows show only the
 * image. The host toggles deleteZT through its setter, but the flag is read only inside convert,
 * so rows already bound change only after they are rebound.
 */
package com.raldera.bwsc.profile.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPhotoNormalAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserPhotoNormalAdapter.class);
    private final Context context;

    int type;// 0：首项为添加按钮，带审核状态与删除选择；其他：仅显示图片
    /**
     * Whether the selection marks are shown in mode 0; starts off.
     */
    private boolean deleteZT = false;

    public boolean isDeleteZT() {
        return deleteZT;
    }

    public void setDeleteZT(boolean deleteZT) {
        this.deleteZT = deleteZT;
    }

    public UserPhotoNormalAdapter(Context context, int layoutResId, int type) {
        super(layoutResId);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, UserDepotBean.DataDTO item) {

        ImageView ivDataImage = holder.getView(R.id.item_photo_src);
        RelativeLayout rlItemPhotoFail = holder.getView(R.id.item_photo_fail);
        ImageView ivItemPhotoFail = holder.getView(R.id.iv_photo_fail);
        TextView tvItemPhotoFail = holder.getView(R.id.tv_photo_fail);
        ImageView img_check = holder.getView(R.id.img_check);
        if (type == 0) {
            // The add tile is picked by layout position, so whatever item sits at position 0 is
            // never read. Hiding the overlay and the mark here matters because the holder may be
            // reused from a photo row.
            if (holder.getLayoutPosition() == 0) {
                rlItemPhotoFail.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_tianjia2).placeholder(R.mipmap.ic_tianjia2).error(R.mipmap.ic_tianjia2).into(ivDataImage);
                img_check.setVisibility(View.GONE);
            } else {
                String uploadPhoto;//显示用缩略图
                // Only photos whose flag is not 0 can be selected. Rows with flag 0 always have
                // their mark cleared and hidden, so pending photos are never offered for the
                // deletion choice.
                if (item.getPhotoFlag() != 0) {
                    if (item.isCheck()) {
                        img_check.setSelected(true);
                    } else {
                        img_check.setSelected(false);
                    }
                    if (deleteZT) {
                        img_check.setVisibility(View.VISIBLE);
                    } else {
                        img_check.setVisibility(View.GONE);
                    }
                } else {
                    img_check.setSelected(false);
                    img_check.setVisibility(View.GONE);
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing thumbnail falls
                // back to the full photo URL.
                if (!TextUtils.isEmpty(item.getPhotoThumbnail())) {
                    uploadPhoto = item.getPhotoThumbnail();
                } else {
                    uploadPhoto = item.getPhoto();
                }
                // CenterCrop runs before RoundedCorners, so the 12-pixel radius is cut into the
                // already cropped bitmap and the corners line up with the view's bounds.
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(12));
                UploadFileUtil.glideImage(context, uploadPhoto, R.mipmap.ic_load_photo_fial, R.mipmap.ic_load_photo_fial, ivDataImage, options);
                // Flag 0 shows the pending overlay, and flag 2 shows the rejected one with its own
                // icon and text colour. Any other value hides the overlay; for example, flag 1
                // shows the bare photo.
                if (item.getPhotoFlag() == 0) {
                    rlItemPhotoFail.setVisibility(View.VISIBLE);
                    tvItemPhotoFail.setText("审核中");
                    ivItemPhotoFail.setImageResource(R.mipmap.ic_shenhezhong);
                    tvItemPhotoFail.setTextColor(context.getResources().getColor(R.color.color_3CE795));
                } else if (item.getPhotoFlag() == 2) {
                    rlItemPhotoFail.setVisibility(View.VISIBLE);
                    tvItemPhotoFail.setText("未通过");
                    ivItemPhotoFail.setImageResource(R.mipmap.page_failed_pass_red_small);
                    tvItemPhotoFail.setTextColor(context.getResources().getColor(R.color.color_FF4350));
                } else {
                    rlItemPhotoFail.setVisibility(View.GONE);
                }
            }
        } else {
            // Outside mode 0 only the image is loaded. The overlay and the mark are never touched,
            // so they keep whatever visibility the layout gives them.
            String uploadPhoto;
            if (!TextUtils.isEmpty(item.getPhotoThumbnail())) {
                uploadPhoto = item.getPhotoThumbnail();
            } else {
                uploadPhoto = item.getPhoto();
            }
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(12));
            UploadFileUtil.glideImage(context, uploadPhoto, R.mipmap.ic_load_photo_fial, R.mipmap.ic_load_photo_fial, ivDataImage, options);
        }
    }

}
