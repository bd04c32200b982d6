/*
 * Binds selectable tags. Each UserSelectTagCheckBean carries a tag and a check flag, and the flag
 * picks both the rounded background drawable and the text color, so a checked row looks different
 * from an unchecked one.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserSelectTagCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSelectTagAdapter extends BaseQuickAdapter<UserSelectTagCheckBean, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserSelectTagAdapter.class);
    private final Context context;

    public UserSelectTagAdapter(Context context, int layoutResId, List<UserSelectTagCheckBean> data) {
        super(layoutResId, data);
        // The context is kept for getColor when styling the tag text.
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSelectTagCheckBean item) {
        RelativeLayout rl_hot_tag_bg = helper.getView(R.id.rl_hot_tag_bg);
        TextView tv_hot_tag = helper.getView(R.id.tv_hot_tag);
        tv_hot_tag.setText(item.getTag());
        // Both branches set the background and the color, so a recycled row never keeps the
        // previous item's look. Context.getColor needs API 23 or later.
        if (item.isCheck()){
            rl_hot_tag_bg.setBackgroundResource(R.drawable.rectangle_f0ecff_ra30);
            tv_hot_tag.setTextColor(context.getColor(R.color.purple_500));
        }else {
            rl_hot_tag_bg.setBackgroundResource(R.drawable.rectangle_f7f7fe_ra30);
            tv_hot_tag.setTextColor(context.getColor(R.color.color_cccccc));
        }
    }
}
