/*
 * Renders a user's video grid in one of two modes chosen by type. In mode 0 the first row is an
 * add tile. Every other row shows a cover with a review-state overlay, a play icon for videos that
 * passed review, and a selection mark gated by deleteZT. Any other mode shows only the cover.
 * deleteZT is read only inside convert, so a change reaches rows already on screen only once they
 * are rebound.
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

public class UserVideoNormalAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserVideoNormalAdapter.class);
    private final Context context;

    int type;// 0：首项为添加按钮，带审核状态与删除选择；其他：仅显示封面
    private boolean deleteZT = false;

    public boolean isDeleteZT() {
        return deleteZT;
    }

    public void setDeleteZT(boolean deleteZT) {
        this.deleteZT = deleteZT;
    }

    public UserVideoNormalAdapter(Context context, int layoutResId, int type) {
        super(layoutResId);
        this.context = context;
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder holder, UserDepotBean.DataDTO item) {

        ImageView ivDataImage = holder.getView(R.id.item_photo_src);
        RelativeLayout rlItemPhotoFail = holder.getView(R.id.item_photo_fail);
        ImageView ivItemPhotoFail = holder.getView(R.id.iv_photo_fail);
        ImageView ivPlay = holder.getView(R.id.item_photo_play);
        TextView tvItemPhotoFail = holder.getView(R.id.tv_photo_fail);
        ImageView img_check = holder.getView(R.id.img_check);
        if (type == 0) {
            // Position 0 is the add tile regardless of its item. The play icon, overlay and mark
            // are all hidden because the holder may be reused from a video row.
            if (holder.getLayoutPosition() == 0) {
                rlItemPhotoFail.setVisibility(View.GONE);
                ivPlay.setVisibility(View.GONE);
                Glide.with(context).load(R.mipmap.ic_tianjia2).placeholder(R.mipmap.ic_tianjia2).error(R.mipmap.ic_tianjia2).into(ivDataImage);
                img_check.setVisibility(View.GONE);
            } else {
                String uploadPhoto;//显示用封面
                // Selection is offered only for videos whose flag is not 0. Pending ones get a
                // cleared, hidden mark.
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
                // A null or empty cover falls back to getPhoto(), so an item without a cover loads
                // its photo URL instead.
                if (!TextUtils.isEmpty(item.getCover())) {
                    uploadPhoto = item.getCover();
                } else {
                    uploadPhoto = item.getPhoto();
                }
                RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(12));
                UploadFileUtil.glideImage(context, uploadPhoto, R.mipmap.ic_load_vedio_fail, R.mipmap.ic_load_vedio_fail, ivDataImage, options);
                // Flags 0 and 2 both show the overlay and its icon with a different label and hide
                // the play icon. Any other flag hides the overlay and shows the play icon. The
                // overlay icon image and text colour are not changed per state here.
                if (item.getPhotoFlag() == 0) {
                    rlItemPhotoFail.setVisibility(View.VISIBLE);
                    ivItemPhotoFail.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    tvItemPhotoFail.setText("审核中");
                } else if (item.getPhotoFlag() == 2) {
                    rlItemPhotoFail.setVisibility(View.VISIBLE);
                    ivItemPhotoFail.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.GONE);
                    tvItemPhotoFail.setText("未通过");
                } else {
                    rlItemPhotoFail.setVisibility(View.GONE);
                    ivPlay.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // Outside mode 0 only the cover is loaded. The play icon, overlay and mark keep their
            // layout-defined visibility.
            String uploadPhoto;
            if (!TextUtils.isEmpty(item.getCover())) {
                uploadPhoto = item.getCover();
            } else {
                uploadPhoto = item.getPhoto();
            }
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(12));
            UploadFileUtil.glideImage(context, uploadPhoto, R.mipmap.ic_load_vedio_fail, R.mipmap.ic_load_vedio_fail, ivDataImage, options);
        }
    }
}
