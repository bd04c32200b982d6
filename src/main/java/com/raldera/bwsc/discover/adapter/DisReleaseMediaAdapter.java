/*
 * Renders the picked media of a post being composed. Each string is either an image location
 * loaded through UploadFileUtil or the marker value checked below, which draws an add-photo tile
 * with no delete icon. The owner must call setMediaType before items are bound. With type 1 the
 * marker counts only in the last position, and with type 2 it counts in any position. With any
 * other value, including the default 0, convert changes nothing in the row.
 */
package com.raldera.bwsc.discover.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisReleaseMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final static Logger log = LoggerFactory.getLogger(DisReleaseMediaAdapter.class);

    private final Context context;
    private int mediaType;

    public DisReleaseMediaAdapter(Context context, int dis_release_media_item) {
        super(dis_release_media_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, String item) {
        ImageView mediaSrc = viewHolder.getView(R.id.item_media_src);
        ImageView mediaDel = viewHolder.getView(R.id.item_media_delete);
        // 图片
        if (mediaType == 1) {
            // In image mode only the final row can become the add tile; every earlier row is
            // loaded as media whatever its value.
            if (viewHolder.getLayoutPosition() == getData().size() - 1) {
                // Both branches set the delete icon's visibility because a recycled row may still
                // show the state of the item it held before.
                if (item.equals("1008611")) {
                    mediaDel.setVisibility(View.GONE);
                    mediaSrc.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    mediaDel.setVisibility(View.VISIBLE);
                    UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_head_placeholder,
                            R.mipmap.page_iv_head_placeholder, mediaSrc);
                }
            } else {
                mediaDel.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_head_placeholder,
                        R.mipmap.page_iv_head_placeholder, mediaSrc);
            }
            // 视频
        } else if (mediaType == 2) {
            if (item.equals("1008611")) {
                mediaDel.setVisibility(View.GONE);
                mediaSrc.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
            } else {
                mediaDel.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_head_placeholder,
                        R.mipmap.page_iv_head_placeholder, mediaSrc);
            }
        }
    }

    /**
     * Takes effect only on the next bind; rows already on screen keep their look until they are
     * rebound.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }
}
