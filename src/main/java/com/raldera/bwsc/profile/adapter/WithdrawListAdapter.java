/*
 * Shows a list of gold order records, each with a description, a creation time and a signed
 * amount. When the description contains a double quote, the quotes are dropped and the quoted part
 * is colored through a ClickableSpan. The amount's sign and color come from the order's
 * orientation.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.GoldOrdersBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WithdrawListAdapter extends BaseQuickAdapter<GoldOrdersBean.DataDTO, BaseViewHolder> {

    private final static Logger log = LoggerFactory.getLogger(WithdrawListAdapter.class);

    private final Context context;

    public WithdrawListAdapter(Context context, int layoutResId, @Nullable List<GoldOrdersBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldOrdersBean.DataDTO item) {
        TextView tv_score_tip = helper.getView(R.id.tv_score_tip);
        TextView tv_score_time = helper.getView(R.id.tv_score_time);
        TextView tv_score_points = helper.getView(R.id.tv_score_points);

        String description = item.getDescription();

        // split with limit -1 keeps empty pieces. A leading quote therefore yields an empty first
        // piece and a trailing quote an empty last piece, and the index math below relies on these
        // positions.
        if (description.contains("\"")) {
            String[] split = description.split("\"", -1);
            int start = 0;
            int end = 0;

            // With a leading quote, end is the full length minus the two quotes minus the text
            // after the closing quote. For a description "ab" cd of length 7, the pieces are
            // empty, ab and " cd", so end is 7-2-3=2 and the span covers ab in abcd.
            if (split[0].length() == 0) {
                start = 0;

                end = item.getDescription().length() - 2 - split[2].length();
            } else {
                // The offsets use the trimmed pieces, as the builder below joins them. xy "ab" cd
                // gives start 2 and end 2+2=4, so the span covers ab in xyabcd.
                start = split[0].trim().length();

                end = start + split[1].trim().length();
            }

            StringBuilder builder = new StringBuilder();

            // Each piece is trimmed before joining, so spaces around the quoted part disappear
            // from the shown text.
            for (String value : split) {
                builder.append(value.trim());
            }

            SpannableString spannableString = new SpannableString(builder);

            ClickableSpan click_span = new ClickableSpan() {
                //重写updateDrawState()方法，去掉下划线
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#E9432C"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View view) {

                }
            };
            spannableString.setSpan(click_span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod lets the TextView pass touches to the ClickableSpan, and without
            // it the span is only drawn.
            tv_score_tip.setMovementMethod(LinkMovementMethod.getInstance());
            tv_score_tip.setText(spannableString);
        } else {
            tv_score_tip.setText(description);
        }

        tv_score_time.setText(item.getCreatedTime());

        // 1支出,2进账
        String rollScore = null;
        // Orientation 1 prints a minus sign and 2 a plus sign, each with two decimals, so an
        // amount of 12.5 becomes -12.50 or +12.50. Any other value leaves rollScore null and the
        // amount text empty.
        if (item.getOrientation() == 1) {
            rollScore = "-" + String.format("%.2f", Double.valueOf(item.getAmount()));//保留两位小数
            tv_score_points.setTextColor(context.getColor(R.color.color_FC1010));
        } else if (item.getOrientation() == 2) {
            rollScore = "+" + String.format("%.2f", Double.valueOf(item.getAmount()));//保留两位小数
            int color = context.getColor(R.color.color_7F5DFA);
            tv_score_points.setTextColor(color);
        }
        tv_score_points.setText(rollScore);
    }


}
