/*
 * Binds each string in the list to a cell with an image and a delete icon, where one reserved
 * string value stands for the add-photo cell. That cell shows the add drawable and hides delete;
 * every other value is loaded as an image URL with delete shown. Which rule applies is read from
 * the static ReportOtherActivity.instance.mediaType on every bind, so that activity must have set
 * its instance before any row is bound.
 */
package com.raldera.bwsc.discover.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.view.ReportOtherActivity;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    private final List<String> list;
    private static final Logger log = LoggerFactory.getLogger(ReportImageAdapter.class);


    public ReportImageAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, String item) {
        ImageView item_image = helper.getView(R.id.item_report_src);
        ImageView item_delete = helper.getView(R.id.item_report_delte);

        // Mode 1 recognises the add cell only in the last row, and mode 2 recognises it at any
        // position. Any other mode leaves the recycled views exactly as the previous bind left
        // them.
        if (ReportOtherActivity.instance.mediaType == 1) {
            // With data ["a", "b", "1008611"] only position 2 is tested against the marker, so in
            // mode 1 a marker anywhere else is loaded as an image URL.
            if (helper.getLayoutPosition() == getData().size() - 1) {
                // "1008611" marks the trailing "add" placeholder item
                if (item.equals("1008611")) {
                    item_delete.setVisibility(View.GONE);
                    item_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    item_delete.setVisibility(View.VISIBLE);
                    // Real entries load the URL through glideImage, with separate placeholder and
                    // head-placeholder drawables passed as its two drawable arguments.
                    UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_placeholder, R.mipmap.page_iv_head_placeholder, item_image);
                }
            } else {
                item_delete.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_placeholder, R.mipmap.page_iv_head_placeholder, item_image);
            }


        } else if (ReportOtherActivity.instance.mediaType == 2) {
            if (item.equals("1008611")) {
                item_delete.setVisibility(View.GONE);
                item_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
            } else {
                item_delete.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_placeholder, R.mipmap.page_iv_head_placeholder, item_image);
            }
        }
    }
}
