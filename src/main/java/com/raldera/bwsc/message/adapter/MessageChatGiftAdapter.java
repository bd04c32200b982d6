/*
 * Renders gift choices from ChatGiftCheckBean, and each cell holds two alternative layouts,
 * checked and unchecked. It is constructed without data, so items arrive later through the
 * adapter's data methods. Selection lives in each bean's isCheck flag, and this class sets no
 * listener. To change the highlighted gift, update the beans and notify the adapter.
 */
package com.raldera.bwsc.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGiftAdapter extends BaseQuickAdapter<ChatGiftCheckBean,BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(MessageChatGiftAdapter.class);

    private final Context context;

    public MessageChatGiftAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatGiftCheckBean item) {
        RelativeLayout rlGiftNotCheck = helper.getView(R.id.rl_gift_notcheck);
        RelativeLayout rlGiftCheck = helper.getView(R.id.rl_gift_check);
        ImageView ivGiftNotCheck = helper.getView(R.id.iv_gift_src);
        TextView tvGiftName = helper.getView(R.id.tv_gift_content);
        TextView tvGiftCoin = helper.getView(R.id.tv_gift_coin);
        ImageView ivGiftCheck = helper.getView(R.id.iv_gift_src2);
        TextView tvGiftCoin2 = helper.getView(R.id.tv_gift_coin2);
        // Both branches set both layouts, so exactly one is visible and recycled holders never
        // keep the previous item's state.
        if (item.isCheck()){
            rlGiftNotCheck.setVisibility(View.GONE);
            rlGiftCheck.setVisibility(View.VISIBLE);
        }else {
            rlGiftNotCheck.setVisibility(View.VISIBLE);
            rlGiftCheck.setVisibility(View.GONE);
        }
        // Both image views load the same gift photo, so the picture is present whichever layout is
        // showing.
        UploadFileUtil.glideImage(context, item.getDataDTO().getGiftPhoto(), R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, ivGiftNotCheck);
        UploadFileUtil.glideImage(context, item.getDataDTO().getGiftPhoto(), R.mipmap.page_iv_head_placeholder,
                R.mipmap.page_iv_head_placeholder, ivGiftCheck);
        tvGiftName.setText(item.getDataDTO().getGiftName());
        // The price is concatenated with a fixed suffix string. For example, a price of 10 yields
        // "10" followed by that suffix, and both coin views get identical text.
        tvGiftCoin.setText(item.getDataDTO().getGiftPrice()+"金币");
        tvGiftCoin2.setText(item.getDataDTO().getGiftPrice()+"金币");
    }
}
