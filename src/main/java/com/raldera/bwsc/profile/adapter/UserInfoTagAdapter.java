/*
 * Shows each tag string unchanged in the row's single text view, using the layout id the caller
 * passes to the constructor.
 */
package com.raldera.bwsc.profile.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserInfoTagAdapter.class);

    public UserInfoTagAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tv_hot_tag = helper.getView(R.id.tv_hot_tag);
        tv_hot_tag.setText(item);
    }
}
