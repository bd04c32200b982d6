/*
 * Binds score-history records to rows showing a description with a quoted word highlighted, a
 * creation time and a signed amount formatted to two decimals. It parses quotes the same way as
 * InviteMoneyListAdapter, but it keeps empty trailing pieces and draws the word in its own color.
 * Every call to convert sets the tip, time and points views, so recycled holders are refreshed.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ScoreDetailBean;

import java.text.DecimalFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreDetailAdapter extends BaseQuickAdapter<ScoreDetailBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ScoreDetailAdapter.class);
    private final Context context;

    public ScoreDetailAdapter(Context context, int layoutResId, List<ScoreDetailBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.DataDTO item) {
        TextView tv_score_tip = helper.getView(R.id.tv_score_tip);
        TextView tv_score_time = helper.getView(R.id.tv_score_time);
        TextView tv_score_points = helper.getView(R.id.tv_score_points);
        String desc = item.getDescription();

       // Expects head "word" tail; spaces beside the quotes are trimmed. Example: abc "X" def
       // (length 11) splits to "abc ", "X", " def". Start is the trimmed head length 3 and end adds
       // the trimmed word length to give 4, so "X" is marked in the trimmed "abcXdef". The limit
       // of -1 keeps empty parts when nothing follows a quote.
       if (desc.contains("\"")) {
            String[] split = item.getDescription().split("\"", -1);
            int start = split[0].trim().length();
            int end = start + split[1].trim().length();
            StringBuilder builder = new StringBuilder();
            // All pieces are joined, so a "X" b "Y" c shows as aXbYc with only X marked.
            for (String s : split) {
                builder.append(s.trim());
            }
            SpannableString spannableString = new SpannableString(builder);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Draws the quoted word in the fixed color and removes the underline that
                    // ClickableSpan draws by default.
                    ds.setColor(Color.parseColor("#EB6877"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                }
            };
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the word outside the span.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //TextView添加点击事件，如果不添加，超链接时不可点击状态
            tv_score_tip.setMovementMethod(LinkMovementMethod.getInstance());
            tv_score_tip.setText(spannableString);
        } else {
            tv_score_tip.setText(desc);
        }
        tv_score_time.setText(item.getCreatedTime());

        // The text starts as null, so an orientation other than 1 or 2 passes null to setText,
        // which a TextView shows as empty.
        String text=null;
        // The pattern forces at least one integer digit, exactly two decimals and no grouping: 5
        // shows 5.00, 0.5 shows 0.50 and 1234.5 shows 1234.50.
        DecimalFormat df = new DecimalFormat("#0.00");
        // Orientation 1 means minus and 2 means plus; for example, orientation 2 with amount 3
        // gives +3.00积分.
        if (item.getOrientation() == 1) {
            text="-"+df.format(item.getAmount()) + "积分";
        } else if (item.getOrientation() == 2) {
            text="+"+df.format(item.getAmount()) + "积分";
        }
        tv_score_points.setText(text);
    }
}
