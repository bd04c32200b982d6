/*
 * Binds each user who praised a post into one row of a list. The avatar thumbnail is loaded
 * through UploadFileUtil with a centre crop and rounded corners, and the nickname and creation
 * time are shown as given. The row layout id comes in through the constructor, and the three views
 * are looked up in it for every row.
 */
package com.raldera.bwsc.discover.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.DynamicDetailBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetailPraiseAdapter extends BaseQuickAdapter<DynamicDetailBean.DataDTO.PraiseUserDTO, BaseViewHolder> {
    private final static Logger log = LoggerFactory.getLogger(DetailPraiseAdapter.class);

    private final Context context;

    public DetailPraiseAdapter(Context context, int dis_praise_item) {
        super(dis_praise_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicDetailBean.DataDTO.PraiseUserDTO item) {

        ImageView headView = helper.getView(R.id.item_praise_head);
        TextView nameText = helper.getView(R.id.item_praise_name);
        TextView timeText = helper.getView(R.id.item_praise_time);


        // Transforms apply in order, so the image is first cropped to fill the view and then has
        // its corners rounded by 10 pixels. The same default-person drawable is passed for both
        // fallback slots.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        UploadFileUtil.glideImage(context, item.getPraiseAvatarThumbnail(), R.mipmap.ic_person_deault_logo,
                R.mipmap.ic_person_deault_logo, headView, options);


        nameText.setText(item.getNickname());
        timeText.setText(item.getCreateTime());

    }
}
