/*
 * Binds the item_discover_dynamic_foot layout, a RelativeLayout root with six children: three
 * LinearLayouts, an ImageView and two TextViews. Only bind is offered, so the view must be
 * inflated elsewhere. bind finds each id in a loop and throws on the first one that is missing.
 */
package com.raldera.bwsc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Views of R.layout.item_discover_dynamic_foot (the action row of a post), included as line_foot.
 */
public final class ItemDiscoverDynamicFootBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final LinearLayout llDiscoverPraise;
    public final ImageView ivDiscoverPraise;
    public final TextView tvDiscoverPraise;
    public final LinearLayout llDiscoverReport;
    public final LinearLayout ivDiscoverDelete;
    public final TextView discoverSplicing;

    private ItemDiscoverDynamicFootBinding(RelativeLayout rootView, LinearLayout llDiscoverPraise, ImageView ivDiscoverPraise, TextView tvDiscoverPraise, LinearLayout llDiscoverReport, LinearLayout ivDiscoverDelete, TextView discoverSplicing) {
        this.rootView = rootView;
        this.llDiscoverPraise = llDiscoverPraise;
        this.ivDiscoverPraise = ivDiscoverPraise;
        this.tvDiscoverPraise = tvDiscoverPraise;
        this.llDiscoverReport = llDiscoverReport;
        this.ivDiscoverDelete = ivDiscoverDelete;
        this.discoverSplicing = discoverSplicing;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemDiscoverDynamicFootBinding bind(View rootView) {
        // ids and the casts below share one order, with index i of ids feeding views[i]. So
        // views[4], found by iv_discover_delete, must be a LinearLayout; reordering one list
        // without the other breaks the casts.
        int[] ids = {R.id.ll_discover_praise, R.id.iv_discover_praise, R.id.tv_discover_praise, R.id.ll_discover_report, R.id.iv_discover_delete, R.id.discover_splicing};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Names the missing id by its resource name; views after it in the array are not
                // looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ItemDiscoverDynamicFootBinding((RelativeLayout) rootView, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (TextView) views[5]);
    }
}
