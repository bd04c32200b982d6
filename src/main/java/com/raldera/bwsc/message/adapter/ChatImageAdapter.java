/*
 * Turns a list of UserDepotBean.DataDTO items into rounded thumbnail cells, and opens
 * AtlasBigPhotoActivity when a cell is tapped. convert uses each item's photo type to pick the URL
 * to load and to decide whether the play overlay shows. The click listener is registered once in
 * the constructor. On each tap it rebuilds a list from the adapter's current data, so the viewer
 * gets every item plus the tapped position.
 */
package com.raldera.bwsc.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UserDepotBean;
import com.raldera.bwsc.discover.view.AtlasBigPhotoActivity;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatImageAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ChatImageAdapter.class);
    private final Context context;

    public ChatImageAdapter(Context context, int layoutResId, List<UserDepotBean.DataDTO> data) {
        super(layoutResId,data);
        this.context = context;
        // The list is built at tap time from getData(), so items added or removed after
        // construction are included. The position passed as "count" matches imgBean only because
        // both follow getData() order.
        setOnItemClickListener((adapter, view, position) -> {
            ArrayList<ImageSerializableBean2> imgBean = new ArrayList<>();
            for (UserDepotBean.DataDTO dataDTO:getData()) {
                // Only type 1 is tagged "atlasImage"; every other type is tagged "atlasVideo".
                imgBean.add(new ImageSerializableBean2(0,
                        dataDTO.getPhotoType() == 1 ? "atlasImage" : "atlasVideo",
                        dataDTO.getPhoto()));
            }
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", imgBean);
            context.startActivity(intent);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO dataDTO) {
        ImageView imageView = helper.getView(R.id.item_center_photo);
        ImageView iconPlay = helper.getView(R.id.item_center_play);
        String img;
        // Types 1 and 3 hide the overlay and prefer the thumbnail. They fall back to the full
        // photo when the thumbnail is null or empty. Every branch sets visibility because holders
        // are recycled.
        if (dataDTO.getPhotoType() == 1 || dataDTO.getPhotoType() == 3){
            iconPlay.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(dataDTO.getPhotoThumbnail())){
                img = dataDTO.getPhotoThumbnail();
            }else {
                img = dataDTO.getPhoto();
            }
        }else if (dataDTO.getPhotoType() == 4){
            iconPlay.setVisibility(View.VISIBLE);
            img=dataDTO.getPhoto();
        }else {
            iconPlay.setVisibility(View.VISIBLE);
            img=dataDTO.getCover();
        }
        // Rounding is applied after the center crop, so the 20 px corners sit on the cropped
        // bounds.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20));
        UploadFileUtil.glideImage(context,img, R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, imageView,options);
    }
}
