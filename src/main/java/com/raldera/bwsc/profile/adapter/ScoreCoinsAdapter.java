/*
 * Binds coin-exchange options from the same ScoreCashBean.DataDTO type that ScoreCashAdapter uses,
 * showing the coins received with the coin suffix and the cost with the points suffix.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ScoreCashBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCoinsAdapter extends BaseQuickAdapter<ScoreCashBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ScoreCoinsAdapter.class);

    public ScoreCoinsAdapter(Context context, int layoutResId, List<ScoreCashBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreCashBean.DataDTO item) {
        ImageView iv_score_coins = helper.getView(R.id.iv_score_coins);
        TextView tv_coin_describe = helper.getView(R.id.tv_coin_describe);
        TextView tv_coin_score = helper.getView(R.id.tv_coin_score);
        // Concatenating with the suffix turns the numbers into text; for example, receive 100 and
        // cost 500 show as 100金币 and 500积分.
        tv_coin_describe.setText(item.getReceive()+"金币");
        tv_coin_score.setText(item.getCost()+"积分");
    }
}
