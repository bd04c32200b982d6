/*
 * Lists location points for picking and marks the checked one. A checked item gets one title
 * colour and a visible check mark, while an unchecked item gets another colour and no mark. Every
 * row shows the point's name and address. The list given to the constructor is handed to the base
 * adapter as its data, and each row's check state is read from its item when the row is bound.
 */
package com.raldera.bwsc.discover.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.LocationPoiCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationPoiAdapter extends BaseQuickAdapter<LocationPoiCheckBean, BaseViewHolder> {
    private final static Logger log = LoggerFactory.getLogger(LocationPoiAdapter.class);

    private final Context context;

    public LocationPoiAdapter(Context context, int item_discover_location, List<LocationPoiCheckBean> selectedList) {
        super(item_discover_location, selectedList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocationPoiCheckBean item) {
        TextView title = helper.getView(R.id.location_poi_title);
        TextView address = helper.getView(R.id.location_poi_address);
        ImageView check = helper.getView(R.id.location_poi_check);

        // Colour and visibility are both set in each branch because a recycled row still carries
        // the previous item's look.
        if (item.isCheck()) {
            title.setTextColor(context.getColor(R.color.color_A892F9));
            check.setVisibility(View.VISIBLE);
        } else {
            title.setTextColor(context.getColor(R.color.color_cccccc));
            check.setVisibility(View.GONE);
        }

        title.setText(item.getLocationPoiBean().getName());
        address.setText(item.getLocationPoiBean().getAddress());
    }
}
