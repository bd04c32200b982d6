/*
 * Binds CityCheckBean items to rows showing the city name, and marks each checked item with a
 * highlight color and a visible check icon. The adapter only reads each item's isCheck flag. To
 * change the marks, callers update the flags and refresh the adapter.
 */
package com.raldera.bwsc.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.CityCheckBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 城市
 * </p>
 */
public class CityAdapter extends BaseQuickAdapter<CityCheckBean, BaseViewHolder> {
    /**
     * Assigned the same list reference that the constructor hands to the base adapter, so it is
     * null whenever data is null.
     */
    private List<CityCheckBean> list = new ArrayList<>();
    private final Context context;

    public CityAdapter(Context context, int layoutResId, @Nullable List<CityCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
        list = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CityCheckBean item) {
        TextView procince = helper.getView(R.id.item_procince);
        ImageView imageView = helper.getView(R.id.item_city_check);
        procince.setText(item.getMallCityListDTO().getCityName());
        // Both branches set the color and the icon visibility. Recycled row views therefore never
        // keep a previous item's selected look.
        if (item.isCheck()) {
            procince.setTextColor(context.getResources().getColor(R.color.color_F36B26));
            imageView.setVisibility(View.VISIBLE);
        } else {
            procince.setTextColor(context.getResources().getColor(R.color.color_333333));
            imageView.setVisibility(View.GONE);
        }
    }
}
