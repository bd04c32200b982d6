/*
 * Binds gold-coin packages to rows. Each GoldCommoditiesCheckBean pairs a package with a check
 * flag that picks the selected or plain background. The package's purchase-limit flag shows or
 * hides the preferential badge.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListAdapter extends BaseQuickAdapter<GoldCommoditiesCheckBean, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(RechargeListAdapter.class);
    private final Context context;

    public RechargeListAdapter(Context context, int layoutResId, List<GoldCommoditiesCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCommoditiesCheckBean item) {
        TextView buy_gold_money = helper.getView(R.id.buy_gold_money);
        TextView tv_gold_number = helper.getView(R.id.tv_gold_number);
        RelativeLayout rl_preferential = helper.getView(R.id.rl_preferential);
        RelativeLayout rl_buy_gold = helper.getView(R.id.rl_buy_gold);
        if (item.isCheck()) {
            // Context.getDrawable needs API 21 or later.
            rl_buy_gold.setBackground(context.getDrawable(R.mipmap.ic_charge_sel));
        } else {
            rl_buy_gold.setBackground(context.getDrawable(R.mipmap.ic_charge_dis));
        }
        // Appending "" turns price and amount into their String.valueOf form, so setText receives
        // text whatever numeric type they are.
        buy_gold_money.setText(item.getDataDTO().getPrice() + "");
        tv_gold_number.setText(item.getDataDTO().getAmount() + "");
        // Both branches set visibility, so a recycled row never keeps the badge from an earlier
        // package.
        if (item.getDataDTO().isPurchaseLimited()) {
            rl_preferential.setVisibility(View.VISIBLE);
        } else {
            rl_preferential.setVisibility(View.GONE);
        }
    }
}
