/*
 * Binds task rows: the remark and title go into two text views, and the task id picks the icon.
 * Each task id exists in a male- and a female- form, and both forms map to the same mipmap icon.
 * The checks are separate if statements, but every compared id is different, so at most one of
 * them sets the image.
 */
package com.raldera.bwsc.profile.adapter;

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

public class TaskCenterAdapter extends BaseQuickAdapter<NewComerTaskBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(TaskCenterAdapter.class);
    private final Context context;

    public TaskCenterAdapter(Context context, int layoutResId, List<NewComerTaskBean.DataDTO> data) {
        super(layoutResId, data);
        // The context is needed for ContextCompat.getDrawable.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewComerTaskBean.DataDTO item) {
        ImageView src_iv = helper.getView(R.id.src_iv);
        TextView gold_tv = helper.getView(R.id.gold_tv);
        TextView tips_tv = helper.getView(R.id.tips_tv);
        gold_tv.setText(item.getRemark());
        tips_tv.setText(item.getTitle());

        // The id must not be null, since equals is called on it. An id matching none of the seven
        // pairs leaves src_iv with whatever drawable it already had.
        if (item.getId().equals("male-my-tag")||item.getId().equals("female-my-tag")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_my_tag));
        }
        if(item.getId().equals("male-basics")||item.getId().equals("female-basics")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_basics));
        }
        if(item.getId().equals("male-biometric")||item.getId().equals("female-biometric")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_biometric));
        }
        if(item.getId().equals("male-signature")||item.getId().equals("female-signature")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_signature));
        }
        if(item.getId().equals("male-upload-avatar")||item.getId().equals("female-upload-avatar")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_upload_avatar));
       }
        if(item.getId().equals("male-upload-photos")||item.getId().equals("female-upload-photos")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_upload_photos));
        }
        if(item.getId().equals("male-voice-signatures")||item.getId().equals("female-voice-signatures")){
            src_iv.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.task_voice_signatures));
        }
    }
}
