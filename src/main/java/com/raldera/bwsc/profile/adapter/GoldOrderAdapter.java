/*
 * Binds gold transaction rows. Each row shows the description with its quoted part highlighted and
 * the quotes removed, the creation time, and a two-decimal amount whose sign and colour come from
 * the orientation.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.GoldOrdersBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoldOrderAdapter extends BaseQuickAdapter<GoldOrdersBean.DataDTO, BaseViewHolder> {
    private final Context context;

    public GoldOrderAdapter(Context context, int layoutResId, List<GoldOrdersBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    private static final Logger log = LoggerFactory.getLogger(GoldOrderAdapter.class);

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoldOrdersBean.DataDTO item) {
        TextView tv_score_tip = baseViewHolder.getView(R.id.tv_score_tip);
        TextView tv_score_time = baseViewHolder.getView(R.id.tv_score_time);
        TextView tv_score_points = baseViewHolder.getView(R.id.tv_score_points);
        String text = item.getDescription();
        // The description must hold exactly one quoted part.
        // split keeps trailing empty pieces, so arrData[2] exists.
        if (text.contains("\"")) {
            String[] arrData = item.getDescription().split("\"", -1);
            int indexStart;
            int indexEnd;
            // Example: for `Gift "Rose" sent` (length 16) the pieces are "Gift ", "Rose" and "
            // sent". That gives start 4 and end 4+4=8, which marks "Rose" in
            // "GiftRosesent". Both use the trimmed lengths, matching the text that trim
            // joins.
            if (arrData[0].length() == 0) {
                // When the description starts with a quote, the end is the full length minus the
                // two quote marks minus the untrimmed last piece. Example: `"Rose" sent` has
                // length 11 and pieces "", "Rose" and " sent", so the end is 11-2-5 = 4, covering
                // "Rose" in "Rosesent".
                indexStart = 0;
                indexEnd = item.getDescription().length() - 2 - arrData[2].length();
            } else {
                indexStart = arrData[0].trim().length();
                indexEnd = indexStart + arrData[1].trim().length();
            }
            // Each piece is trimmed before joining, so spaces next to the quotes vanish along with
            // the quotes.
            StringBuilder sb = new StringBuilder();
            for (String string : arrData) {
                sb.append(string.trim());
            }
            SpannableString spannableString = new SpannableString(sb);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The span paints the quoted part in a fixed colour and drops the underline
                    // that ClickableSpan draws by default.
                    ds.setColor(Color.parseColor("#E9432C"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {

                }
            };
            spannableString.setSpan(clickableSpan, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A TextView only passes taps to a ClickableSpan once LinkMovementMethod is set.
            tv_score_tip.setMovementMethod(LinkMovementMethod.getInstance());
            tv_score_tip.setText(spannableString);
        } else {
            tv_score_tip.setText(text);
        }
        tv_score_time.setText(item.getCreatedTime());
        String scorePoint = null;
        // Orientation 1 prefixes a minus and 2 a plus, each with its own colour; for example, 12.5
        // with orientation 2 shows "+12.50". Any other orientation leaves scorePoint null, so no
        // amount is shown and the colour is left as it was.
        if (item.getOrientation() == 1) {
            scorePoint = "-" + String.format("%.2f", Double.valueOf(item.getAmount()));
            tv_score_points.setTextColor(context.getColor(R.color.color_FC1010));
        } else if (item.getOrientation() == 2) {
            scorePoint = "+" + String.format("%.2f", Double.valueOf(item.getAmount()));
            tv_score_points.setTextColor(context.getColor(R.color.color_7F5DFA));
        }
        tv_score_points.setText(scorePoint);
    }
}
