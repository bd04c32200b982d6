/*
 * Binds daily task rows. For each task it sets a done or not-done label, shows the remark and
 * title, and picks an icon by matching the task id against fixed strings.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.DailyTaskBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DayTaskCenterAdapter extends BaseQuickAdapter<DailyTaskBean.DataDTO, BaseViewHolder> {
    private final Context context;

    public DayTaskCenterAdapter(Context context, int layout, List<DailyTaskBean.DataDTO> data) {
        super(layout, data);
        this.context = context;
    }

    private static final Logger log = LoggerFactory.getLogger(DayTaskCenterAdapter.class);

    @Override
    protected void convert(BaseViewHolder holder, DailyTaskBean.DataDTO item) {
        ImageView src_iv = holder.getView(R.id.src_iv);
        TextView gold_tv = holder.getView(R.id.gold_tv);
        TextView state_tv = holder.getView(R.id.state_tv);
        TextView tips_tv = holder.getView(R.id.tips_tv);

        // Both branches set the text, colour and background, so a recycled view shows
        // the state of the task it is bound to.
        if (item.isDone()) {
            // isDone alone decides the label, its text colour and its background; there is no
            // third state.
            state_tv.setText("已完成");
            state_tv.setTextColor(context.getColor(R.color.white));
            state_tv.setBackgroundResource(R.drawable.bg_task_center_item_completed);
        } else {
            state_tv.setText("未完成");
            state_tv.setTextColor(context.getColor(R.color.color_12151B));
            state_tv.setBackgroundResource(R.drawable.bg_task_center_item_uncompleted);
        }

        gold_tv.setText(item.getRemark());
        tips_tv.setText(item.getTitle());

        // The id string picks the icon, and the male- and female- forms of a task share one icon.
        // "female-receive-gift" has no male form. The ids are distinct, so at most one of the
        // separate ifs matches. An id matching none leaves the image unchanged, which on a
        // recycled row is the previous task's icon.
        String type = item.getId();
        if (type.equals("male-check-in") || type.equals("female-check-in"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_check_in));
        if (type.equals("male-greetings") || type.equals("female-greetings"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_greetings));
        if (type.equals("male-chat") || type.equals("female-chat"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_chat));
        if (type.equals("male-give-gift") || type.equals("female-give-gift"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_give_gift));
        if (type.equals("male-post-activities") || type.equals("female-post-activities"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_post_activities));
        if (type.equals("male-voice-call") || type.equals("female-voice-call"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_voice_call));
        if (type.equals("male-face-time") || type.equals("female-face-time"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_face_time));
        if (type.equals("male-invite-friend") || type.equals("female-invite-friend"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_invite_friend));
        if (type.equals("female-receive-gift"))
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.task_receive_gift));
    }
}
