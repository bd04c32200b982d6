/*
 * Binds ProvinceCheckBean items to rows showing the province name, and marks each checked item
 * with a highlight color and a visible selection layout. The adapter only reads each item's
 * isCheck flag, so selection changes come from callers updating the flags and refreshing the
 * adapter.
 */
package com.raldera.bwsc.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ProvinceCheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 省份
 * </p>
 */
public class ProvinceAdapter extends BaseQuickAdapter<ProvinceCheckBean, BaseViewHolder> {
    /**
     * Assigned the same list reference that the constructor passes to the base adapter, replacing
     * the initial empty list. It is null when data is null.
     */
    private List<ProvinceCheckBean> list = new ArrayList<>();
    private final Context context;

    public ProvinceAdapter(Context context, int layoutResId, @Nullable List<ProvinceCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
        list = data;

    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProvinceCheckBean item) {
        TextView procince = helper.getView(R.id.item_procince);
        RelativeLayout llSelectedColor = helper.getView(R.id.selected_color);
        procince.setText(item.getAreaDTO().getProvinceName());
        // Both branches reset the color and the visibility. Recycled views would otherwise keep
        // the marked state of an earlier row.
        if (item.isCheck()) {
            procince.setTextColor(context.getResources().getColor(R.color.color_F36B26));
            llSelectedColor.setVisibility(View.VISIBLE);
        } else {
            procince.setTextColor(context.getResources().getColor(R.color.color_333333));
            llSelectedColor.setVisibility(View.GONE);
        }

    }
}
