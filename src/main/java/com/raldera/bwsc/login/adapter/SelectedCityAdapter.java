/*
 * Binds SelectedCityBean items to rows that show only each city name. The row has no selection
 * state or click handling.
 */
package com.raldera.bwsc.login.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.SelectedCityBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 已选择城市
 * </p>
 */
public class SelectedCityAdapter extends BaseQuickAdapter<SelectedCityBean, BaseViewHolder> {
    /**
     * Refers to the same list object passed to the base adapter, or is null when the constructor
     * receives null data.
     */
    private List<SelectedCityBean> list = new ArrayList<>();
    private final Context context;

    public SelectedCityAdapter(Context context, int layoutResId, @Nullable List<SelectedCityBean> data) {
        super(layoutResId, data);
        this.context = context;
        list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectedCityBean item) {
        helper.setText(R.id.item_selected_city, item.getCityName());
    }
}
