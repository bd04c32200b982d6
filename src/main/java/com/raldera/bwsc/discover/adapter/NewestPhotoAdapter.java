/*
 * Shows one photo per cell from a list of image location strings; DiscoverAdapter uses it for its
 * multi-photo grid. Each image is loaded through UploadFileUtil, cropped to fill the cell and
 * given corners rounded by 10 pixels.
 */
package com.raldera.bwsc.discover.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewestPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private final static Logger log = LoggerFactory.getLogger(NewestPhotoAdapter.class);

    private final Context context;

    public NewestPhotoAdapter(Context context, int item_newest_photo, List<String> data) {
        super(item_newest_photo, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView photo = helper.getView(R.id.item_newest_photo);

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        // Two different fallback drawables are passed here, where the other adapters pass the same
        // drawable twice.
        UploadFileUtil.glideImage(context, item, R.mipmap.page_iv_placeholder,
                R.mipmap.page_iv_head_placeholder, photo, options);
    }
}
