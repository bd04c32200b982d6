/*
 * Binds each received-gift entry into a list cell. The gift image is loaded through
 * UploadFileUtil.glideImage, with the same placeholder resource passed for both drawable
 * arguments, and the gift name and count are written as text.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterGiftAdapter extends BaseQuickAdapter<GiftReceiverBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterGiftAdapter.class);

    private final Context context;

    public PersonalCenterGiftAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<GiftReceiverBean.DataDTO> data) {
        super(layoutResId, data);
        // Keeps the caller's Context for image loading, while the item list itself is handed to
        // BaseQuickAdapter through super.
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GiftReceiverBean.DataDTO dataDTO) {
        ImageView itemGiftSrc = baseViewHolder.getView(R.id.iv_gift_src);
        TextView giftContent = baseViewHolder.getView(R.id.tv_gift_content);
        TextView giftNum = baseViewHolder.getView(R.id.tv_gift_number);

        UploadFileUtil.glideImage(context, dataDTO.getGiftPhoto(), R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, itemGiftSrc);

        giftContent.setText(dataDTO.getGiftName());
        // The count gets a literal x prefix, so a count of 3 shows as x3.
        giftNum.setText("x" + dataDTO.getGiftNum());
    }
}
