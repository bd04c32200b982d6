/*
 * Shows each tip string with its first number, such as 12.5 or 20%, drawn in a highlight color.
 * One pattern finds the number: an optional digits-and-dot part, then digits, then an optional
 * percent sign. Splitting on that pattern gives the start offset, and a matcher gives the end. The
 * text is shown unchanged; only the span is added.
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

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteUserTagListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(InviteUserTagListAdapter.class);
    private final Context context;

    public InviteUserTagListAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_invote_tip = helper.getView(R.id.tv_invote_tip);
        // The pieces lie between numbers; for example, "Get 12.5% back" splits to "Get " and "
        // back", so start is 4.
        String[] split = item.split("(\\d+\\.)?\\d+%?");
        // Both stay 0 when split returns no pieces, as for a string that is only a number such as
        // "20%", so the span is then empty.
        int start = 0;
        int end = 0;
        // With no number, the single piece is the whole string and the span is empty at its end.
        // With two or more pieces, the span covers the first number.
        if (split.length == 1) {
            // Trailing empty pieces are dropped, so a string whose only number is at its end also
            // lands here: "get 5" splits to "get " alone, giving start 4 and end 5, which marks
            // the 5.
            start = split[0].length();
            end = item.length();
        }
        if (split.length >= 2) {
            start = split[0].length();
            // For "Get 12.5% back" the first match ends at 9, so the span covers 12.5% from 4 to
            // 9.
            Matcher matcher = Pattern.compile("(\\d+\\.)?\\d+%?").matcher(item);
            end = matcher.find() ? matcher.end() : item.length() - split[1].length();
        }
        SpannableString spannableString = new SpannableString(item);
        ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    super.updateDrawState(ds);
                                    // Draws the number in the fixed color with no underline.
                                    ds.setColor(Color.parseColor("#E13822"));
                                    ds.setUnderlineText(false);
                                }

                                @Override
                                public void onClick(@NonNull View widget) {
                                }
                            };
        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //TextView添加点击事件，如果不添加，超链接时不可点击状态
        tv_invote_tip.setMovementMethod(LinkMovementMethod.getInstance());
        tv_invote_tip.setText(spannableString);
    }
}
