/*
 * Binds purchasable membership items to the fixed item_member_buy_vip layout, showing the price
 * and title and marking the checked item. The checked flag on each item picks the selected or
 * plain background. The bonus-gold tip appears only on the checked item and only while
 * SharedUtil.isNormalMode() returns true.
 */
package com.raldera.bwsc.profile.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeAdapter extends BaseQuickAdapter<MallCommoditiesBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(MemberRechargeAdapter.class);

    public MemberRechargeAdapter(List<MallCommoditiesBean.DataDTO> data) {
        super(R.layout.item_member_buy_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCommoditiesBean.DataDTO item) {
        TextView buy_vip_money = helper.getView(R.id.buy_vip_money);
        TextView buy_vip_money_unit = helper.getView(R.id.buy_vip_money_unit);
        TextView tv_vip_title = helper.getView(R.id.tv_vip_title);
        TextView tv_tip_gold = helper.getView(R.id.tv_tip_gold);
        buy_vip_money.setText(HelperUtils.getPriceToStr(item.getPrice().doubleValue()));
        tv_vip_title.setText(item.getTitle());
        View rl_buy_vip = helper.getView(R.id.rl_buy_vip);
        // Both branches set the background and the tip's visibility, since a recycled row may
        // still carry the other state from its last item.
        if (item.isChecked()) {
            rl_buy_vip.setBackgroundResource(R.mipmap.ic_charge_sel);
            if (SharedUtil.isNormalMode()) {
                tv_tip_gold.setVisibility(View.VISIBLE);
                // The tip puts the item's gold count between two fixed words.
                tv_tip_gold.setText("送" + item.getGold() + "金币");
            } else {
                tv_tip_gold.setVisibility(View.GONE);
            }
        } else {
            rl_buy_vip.setBackgroundResource(R.mipmap.ic_charge_dis);
            tv_tip_gold.setVisibility(View.GONE);
        }

    }
}
