/*
 * Shows one row per SelectReadMyBean.DataDTO, filled with the avatar, nickname and created time.
 * It sets no click handling and holds no state beyond the context used for image loading.
 */
package com.raldera.bwsc.message.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.SelectReadMyBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LookMineAdapter extends BaseQuickAdapter<SelectReadMyBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(LookMineAdapter.class);
    private final Context context;


    public LookMineAdapter(Context context, int layoutResId, List<SelectReadMyBean.DataDTO> data) {
        super(layoutResId,data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectReadMyBean.DataDTO data) {
        ImageView ivLookHead = helper.getView(R.id.iv_look_head);
        TextView tvLookName = helper.getView(R.id.tv_look_name);
        TextView tvLookTime = helper.getView(R.id.tv_look_time);
        // The default person drawable is passed for both drawable arguments. Every bind overwrites
        // all three views, so recycled rows keep no stale values.
        UploadFileUtil.glideImage(context, data.getAvatar(), R.mipmap.ic_person_deault_logo,
                R.mipmap.ic_person_deault_logo, ivLookHead);
        tvLookName.setText(data.getNickName());
        // The created time is shown exactly as the bean returns it, with no formatting.
        tvLookTime.setText(data.getCreatedTime());

    }
}
