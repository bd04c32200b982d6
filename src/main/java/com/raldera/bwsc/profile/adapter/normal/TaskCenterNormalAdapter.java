/*
 * Binds each task entry to one list row: the remark and title go into two text views, a status
 * label is styled as finished or pending from the step counts, and the task id picks the row icon.
 * The caller supplies the row layout id and the initial list.
 */
package com.raldera.bwsc.profile.adapter.normal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.NewComerTaskBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaskCenterNormalAdapter extends BaseQuickAdapter<NewComerTaskBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(TaskCenterNormalAdapter.class);
    /**
     * Used only to resolve colours and drawables; Context.getColor(int), called on it below, needs
     * API level 23 or higher.
     */
    private final Context context;

    public TaskCenterNormalAdapter(Context context, int layoutResId, List<NewComerTaskBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, NewComerTaskBean.DataDTO item) {
        ImageView src_iv = helper.getView(R.id.src_iv);
        TextView gold_tv = helper.getView(R.id.gold_tv);
        TextView tips_tv = helper.getView(R.id.tips_tv);
        TextView state_tv = helper.getView(R.id.state_tv);
        gold_tv.setText(item.getRemark());
        tips_tv.setText(item.getTitle());
        // A task counts as finished only when it has at least one required step and all of them
        // are done. For example, 3 of 3 gives the finished style, while 0 of 0 or 2 of 3 gives the
        // pending one. Both branches set text, background and colour, so a recycled row never
        // keeps the other state's look.
        if (item.getRequiredSteps() > 0 && item.getDoneSteps() == item.getRequiredSteps()) {
            state_tv.setText("已完成");
            state_tv.setBackgroundResource(R.drawable.bg_task_finish);
            state_tv.setTextColor(context.getColor(R.color.color_ff8484a8));
        } else {
            state_tv.setText("去完成");
            state_tv.setBackgroundResource(R.drawable.bg_task_start);
            state_tv.setTextColor(context.getColor(R.color.color_8262FF));
        }
        // The check-in task is always styled as finished, overriding the step check above. getId()
        // must not be null here, since equals is called on it. An id matching none of these six
        // leaves the image view as it was.
        if (item.getId().equals("male-check-in")) {
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_meiriqiandao));
            state_tv.setText("已完成");
            state_tv.setBackgroundResource(R.drawable.bg_task_finish);
            state_tv.setTextColor(context.getColor(R.color.color_ff8484a8));
        }
        if (item.getId().equals("male-voice-signatures")) {
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_yuyingqianming));
        }
        if (item.getId().equals("male-signature")) {
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_gexingqianming));
        }
        if (item.getId().equals("male-my-tag")) {
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_wstag));
        }
        if (item.getId().equals("male-biometric")) {
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_real_person));
        }
        if (item.getId().equals("male-real-name")) {
            src_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_task_shiming));
        }
    }
}
