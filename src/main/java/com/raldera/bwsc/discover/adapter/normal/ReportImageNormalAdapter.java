/*
 * Binds thumbnail cells the same way as the report adapter, but keeps the mode in this adapter's
 * own mediaType field instead of reading it from an activity's static instance. Items are image
 * URL strings plus one reserved add-marker string, which shows the add-photo drawable with the
 * delete icon hidden.
 */
package com.raldera.bwsc.discover.adapter.normal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportImageNormalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final Context context;
    private final List<String> list;
    private static final Logger log = LoggerFactory.getLogger(ReportImageNormalAdapter.class);
    /**
     * Starts at 0, which matches neither branch in convert, so cells stay as inflated until
     * setMediaType picks 1 or 2. Changing the value does not rebind rows already on screen.
     */
    private int mediaType = 0;

    public ReportImageNormalAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;

    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    protected void convert(@NonNull @NotNull BaseViewHolder helper, String item) {
        ImageView item_image = helper.getView(R.id.item_report_src);
        ImageView item_delete = helper.getView(R.id.item_report_delte);

        // Mode 1 tests for the marker only at the last layout position, for example index 4 of
        // five items, while mode 2 tests every row.
        if (mediaType == 1) {
            if (helper.getLayoutPosition() == getData().size() - 1) {
                // "1008611" marks the trailing "add" placeholder item
                if (item.equals("1008611")) {
                    item_delete.setVisibility(View.GONE);
                    item_image.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    item_delete.setVisibility(View.VISIBLE);
                    // Real entries show the delete icon and load the URL, with the default person
                    // logo passed for both drawable arguments.
                    UploadFileUtil.glideImage(context, item, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, item_image);
                }
            } else {
                item_delete.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, item_image);
            }


        } else if (mediaType == 2) {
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
