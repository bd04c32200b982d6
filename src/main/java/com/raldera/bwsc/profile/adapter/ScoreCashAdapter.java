/*
 * Binds cash-exchange options. The amount received appears on its own and again with the currency
 * unit, and the cost appears with the points suffix.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ScoreCashBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCashAdapter extends BaseQuickAdapter<ScoreCashBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ScoreCashAdapter.class);

    public ScoreCashAdapter(Context context, int layoutResId, List<ScoreCashBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreCashBean.DataDTO item) {
        TextView tv_cash_money = helper.getView(R.id.tv_cash_money);
        TextView tv_cash_describe = helper.getView(R.id.tv_cash_describe);
        TextView tv_cash_score = helper.getView(R.id.tv_cash_score);
        tv_cash_money.setText(item.getReceive() + "");
        // Purchase-limited items get a bracketed note after the amount, others get only the unit;
        // both branches set the text, so recycled rows are refreshed.
        if (item.isPurchaseLimited()) {
            tv_cash_describe.setText(item.getReceive() + "元（首次兑换专用）");
        } else {
            tv_cash_describe.setText(item.getReceive() + "元");
        }
        tv_cash_score.setText(item.getCost()+"积分");
    }
}
