/*
 * Fills one row of a daily overview: the date, chat count, voice and video call minutes, and a
 * fourth cell whose content depends on viewTag.
 */
package com.raldera.bwsc.profile.adapter.normal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.OverviewList;

public class UserProfitNormalAdapter extends BaseQuickAdapter<OverviewList.DataDTO, BaseViewHolder> {
    private boolean viewTag;

    // viewTag 是否显示收益金额
    public UserProfitNormalAdapter(int layoutResId, boolean viewTag) {
        super(layoutResId);
        this.viewTag = viewTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewList.DataDTO item) {
        // A null item returns before any view is written, so that row keeps the text its recycled
        // views already held.
        if (item == null) {
            return;
        }
        TextView itemData = helper.getView(R.id.item_data);
        TextView itemProfitText = helper.getView(R.id.item_profitText);
        TextView itemProfitVoice = helper.getView(R.id.item_profitVoice);
        TextView itemProfitVideo = helper.getView(R.id.item_profitVideo);
        TextView itemProfitJinBi = helper.getView(R.id.item_profitJinBi);
        // With viewTag set, total and gift income are printed with two decimals, e.g. 3.5 becomes
        // "3.50", using the default locale's decimal separator. %.2f needs a floating-point or
        // BigDecimal value or it throws. Without viewTag, the gift count is shown instead and the
        // total cell is never written.
        if (viewTag) {
            TextView tv_allProfit = helper.getView(R.id.item_allProfit);
            tv_allProfit.setText("" + String.format("%.2f", item.getTotalIncome()));
            itemProfitJinBi.setText("" + String.format("%.2f", item.getGiftIncome()));
        } else {
            itemProfitJinBi.setText("" + item.getGiftNum());
        }
        itemData.setText("" + item.getDate());
        itemProfitText.setText("" + item.getChatNum());
        itemProfitVoice.setText("" + item.getVoiceCallMinutes());
        itemProfitVideo.setText("" + item.getVideoCallMinutes());
    }
}
