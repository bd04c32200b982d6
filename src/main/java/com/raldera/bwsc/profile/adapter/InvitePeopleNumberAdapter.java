/*
 * Fills an invitee row with the invitee's nickname, join time and avatar. The avatar goes through
 * UploadFileUtil.glideImage with the stored context, with the head placeholder passed for both
 * drawable arguments. Each call to convert sets all three views on the recycled holder.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.InviteesBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvitePeopleNumberAdapter extends BaseQuickAdapter<InviteesBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(InvitePeopleNumberAdapter.class);
    private final Context context;

    public InvitePeopleNumberAdapter(Context context, int layoutResId, List<InviteesBean.DataDTO> data) {
        super(layoutResId, data);
        // The context is kept because glideImage needs it to load the avatar.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteesBean.DataDTO item) {
        TextView item_number_name = helper.getView(R.id.item_number_name);
        TextView item_number_time = helper.getView(R.id.item_number_time);
        ImageView item_number_head = helper.getView(R.id.item_number_head);
        item_number_name.setText(item.getNickname());
        item_number_time.setText(item.getCreatedTime());
        //利用glide框架加载图片
        UploadFileUtil.glideImage(context, item.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, item_number_head);
    }
}
