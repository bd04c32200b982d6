/*
 * Binds blocked-user rows, each showing the user's avatar and nickname.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.BlockListBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BlockListAdapter extends BaseQuickAdapter<BlockListBean.DataDTO, BaseViewHolder> {
    private final Context context;

    private List<BlockListBean.DataDTO> list = new ArrayList<>();

    public BlockListAdapter(Context context, int layoutResId, List<BlockListBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        // The field now refers to the same list object passed in, replacing the empty ArrayList it
        // started with.
        this.list = data;
    }

    private static final Logger log = LoggerFactory.getLogger(BlockListAdapter.class);

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BlockListBean.DataDTO item) {
        ImageView item_head = baseViewHolder.getView(R.id.item_block_head);
        TextView item_name = baseViewHolder.getView(R.id.item_block_name);
        // One placeholder head serves as both placeholder and error image, and glideImage shows it
        // directly when the avatar URL is empty.
        UploadFileUtil.glideImage(context, item.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, item_head);
        item_name.setText(item.getNickName());
    }
}
