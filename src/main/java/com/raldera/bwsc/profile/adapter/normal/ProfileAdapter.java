/*
 * Binds a list of ProfileBean entries into rows that show an icon and a title, using the layout
 * passed to the constructor.
 */
package com.raldera.bwsc.profile.adapter.normal;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ProfileBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileAdapter extends BaseQuickAdapter<ProfileBean, BaseViewHolder> {

    private final static Logger log = LoggerFactory.getLogger(ProfileAdapter.class);

    private final Context context;
    private List<ProfileBean> list = new ArrayList<>();

    public ProfileAdapter(Context context, int layoutResId, List<ProfileBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.list = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, ProfileBean item) {
        // getResourceID is used directly as a drawable resource id, so each bean must hold a valid
        // resource id rather than a URL.
        helper.setImageResource(R.id.img, item.getResourceID());
        helper.setText(R.id.tv_title, item.getTitle());


    }
}
