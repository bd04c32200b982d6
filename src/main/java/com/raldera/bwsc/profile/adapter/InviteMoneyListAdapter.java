/*
 * Binds each score record to a list row showing a description with one quoted word highlighted, a
 * creation time and a signed amount. BaseQuickAdapter calls convert once per visible row with a
 * recycled holder, so each view the method touches is set on every call. The description is split
 * on double quotes. The first quoted piece gets a colored span, and the quotes themselves are
 * dropped from the shown text.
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

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InviteMoneyListAdapter extends BaseQuickAdapter<ScoreDetailBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(InviteMoneyListAdapter.class);
    private final Context context;

    public InviteMoneyListAdapter(Context context, int layoutResId, List<ScoreDetailBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.DataDTO item) {
        TextView tv_list_tip = helper.getView(R.id.tv_list_tip);
        TextView tv_list_time = helper.getView(R.id.tv_list_time);
        TextView tv_list_points = helper.getView(R.id.tv_list_points);
        String desc = item.getDescription();
        // Offsets come from the trimmed pieces, in the same way the builder below joins them.
        // Example: abc "X" def splits to "abc ", "X", " def". That gives start 3 and end 3+1 = 4,
        // marking "X" in "abcXdef". Spaces beside the quotes are optional, and text before or
        // after the quoted part may be absent.
        if (desc.contains("\"")) {
            // The split has no limit, so trailing empty pieces are dropped; for example, abc "X"
            // yields only "abc " and "X".
            String[] split = item.getDescription().split("\"");
            int start = split[0].trim().length();
            int end = start + split[1].trim().length();
            StringBuilder builder = new StringBuilder();
            // Every piece is joined, not only the first three, so a "X" b "Y" c shows as aXbYc
            // with only X marked.
            for (String s : split) {
                builder.append(s.trim());
            }
            SpannableString spannableString = new SpannableString(builder);
            ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the marked word in the fixed color and turns off the underline
                        // that ClickableSpan would otherwise draw.
                        ds.setColor(Color.parseColor("#E9432C"));
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                    }
                };
            // EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge of the word outside the
            // span.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //TextView添加点击事件，如果不添加，超链接时不可点击状态
            tv_list_tip.setMovementMethod(LinkMovementMethod.getInstance());
            tv_list_tip.setText(spannableString);
        } else {
            tv_list_tip.setText(desc);
        }
        tv_list_time.setText(item.getCreatedTime());
        // Orientation 1 puts a minus and orientation 2 a plus before the amount and the points
        // suffix; for example, 1 with amount 50 shows -50积分. Any other value leaves the text
        // unchanged.
        if (item.getOrientation() == 1) {
            tv_list_points.setText("-"+item.getAmount() + "积分");
        } else if (item.getOrientation() == 2) {
            tv_list_points.setText("+"+item.getAmount() + "积分");
        }
    }
}
