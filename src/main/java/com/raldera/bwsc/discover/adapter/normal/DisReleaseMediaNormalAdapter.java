/*
 * Renders the media thumbnails of the release screen. Each string is an image URL shown with a
 * visible delete icon, except the reserved add-marker string, which shows the add-photo drawable
 * with delete hidden. The constructor passes no data, so the list comes from the base adapter's
 * own setters. Behaviour depends on DiscoverReleaseNormalActivity.instance.mediaType, which is
 * read on each bind and must be non-null by then.
 */
package com.raldera.bwsc.discover.adapter.normal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.discover.view.normal.DiscoverReleaseNormalActivity;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisReleaseMediaNormalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    private static final Logger log = LoggerFactory.getLogger(DisReleaseMediaNormalAdapter.class);

    public DisReleaseMediaNormalAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, String item) {
        ImageView item_image = helper.getView(R.id.item_media_src);
        ImageView item_delete = helper.getView(R.id.item_media_delete);

        // In mode 1 the marker only counts in the last row, for example position 3 of a 4-item
        // list, and in mode 2 it counts in any row. Other modes change nothing in the recycled
        // cell.
        if (DiscoverReleaseNormalActivity.instance.mediaType == 1) {
            if (helper.getLayoutPosition() == getData().size() - 1) {
                // "1008611" marks the trailing "add" placeholder item
                if (item.equals("1008611")) {
                    item_delete.setVisibility(View.GONE);
                    item_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    item_delete.setVisibility(View.VISIBLE);
                    // The default person logo is passed for both drawable arguments of glideImage
                    // while the URL loads.
                    UploadFileUtil.glideImage(context, item, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, item_image);
                }
            } else {
                item_delete.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, item_image);
            }


        } else if (DiscoverReleaseNormalActivity.instance.mediaType == 2) {
            if (item.equals("1008611")) {
                item_delete.setVisibility(View.GONE);
                item_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
            } else {
                item_delete.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, item_image);
            }
        }
    }
}
