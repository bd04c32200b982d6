/*
 * Shows gold recharge options, each wrapped in a GoldCommoditiesCheckBean that adds a selection
 * flag to the commodity data. The flag switches the item background, and a purchase limit shows
 * the rl_preferential view.
 */
package com.raldera.bwsc.profile.adapter.normal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;
import com.raldera.bwsc.utils.HelperUtils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListNormalAdapter extends BaseQuickAdapter<GoldCommoditiesCheckBean, BaseViewHolder> {

    private final static Logger log = LoggerFactory.getLogger(RechargeListNormalAdapter.class);

    private final Context context;

    public RechargeListNormalAdapter(Context context, int layoutResId, @Nullable List<GoldCommoditiesCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCommoditiesCheckBean item) {
        TextView buy_gold_money = helper.getView(R.id.buy_gold_money);
        TextView tv_gold_number = helper.getView(R.id.tv_gold_number);

        RelativeLayout rl_preferential = helper.getView(R.id.rl_preferential);
        RelativeLayout rl_buy_gold = helper.getView(R.id.rl_buy_gold);

        // Both branches set a background, so a recycled row never keeps another item's selected
        // look. The flag is read as stored, so changing the selection means updating the flag and
        // rebinding the row.
        if (item.isCheck()) {
            rl_buy_gold.setBackground(context.getDrawable(R.mipmap.ic_charge_sel));//充值item的选中背景
        } else {
            rl_buy_gold.setBackground(context.getDrawable(R.mipmap.ic_charge_dis));//充值item的不选中背景
        }

        buy_gold_money.setText(HelperUtils.getPriceToStr(item.getDataDTO().getPrice()));
        // Appending to an empty string turns the amount into text. If the amount is an int,
        // passing it straight to setText would be read as a string resource id.
        tv_gold_number.setText(item.getDataDTO().getAmount() + "");

        if (item.getDataDTO().isPurchaseLimited()) {
            rl_preferential.setVisibility(View.VISIBLE);
        } else {
            rl_preferential.setVisibility(View.GONE);
        }
    }
}
