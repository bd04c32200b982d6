/*
 * Binds the item_discover_dynamic_head layout, a RelativeLayout root with nine children: six
 * ImageViews, two TextViews and one RelativeLayout. Only bind is offered, taking a view inflated
 * elsewhere. bind fetches each id in array order and throws on the first missing one, then casts
 * every found view to its field type.
 */
package com.raldera.bwsc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Views of R.layout.item_discover_dynamic_head (the author row of a post), included as line_head.
 */
public final class ItemDiscoverDynamicHeadBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView discoverHead;
    public final TextView discoverName;
    public final ImageView ivDiscoverSex;
    public final RelativeLayout rlDiscoverAge;
    public final TextView tvDiscoverAge;
    public final ImageView ivHomeUserVip;
    public final ImageView ivDiscoverReality;
    public final ImageView ivDiscoverName;
    public final ImageView ivDiscoverMsg;

    private ItemDiscoverDynamicHeadBinding(RelativeLayout rootView, ImageView discoverHead, TextView discoverName, ImageView ivDiscoverSex, RelativeLayout rlDiscoverAge, TextView tvDiscoverAge, ImageView ivHomeUserVip, ImageView ivDiscoverReality, ImageView ivDiscoverName, ImageView ivDiscoverMsg) {
        this.rootView = rootView;
        this.discoverHead = discoverHead;
        this.discoverName = discoverName;
        this.ivDiscoverSex = ivDiscoverSex;
        this.rlDiscoverAge = rlDiscoverAge;
        this.tvDiscoverAge = tvDiscoverAge;
        this.ivHomeUserVip = ivHomeUserVip;
        this.ivDiscoverReality = ivDiscoverReality;
        this.ivDiscoverName = ivDiscoverName;
        this.ivDiscoverMsg = ivDiscoverMsg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemDiscoverDynamicHeadBinding bind(View rootView) {
        // Array order must match the cast order below. For example, ids[3] is rl_discover_age, so
        // views[3] is cast to RelativeLayout, and views[4], from tv_discover_age, to TextView.
        int[] ids = {R.id.discover_head, R.id.discover_name, R.id.iv_discover_sex, R.id.rl_discover_age, R.id.tv_discover_age, R.id.iv_home_user_vip, R.id.iv_discover_reality, R.id.iv_discover_name, R.id.iv_discover_msg};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Stops at the first absent id, so later ids are never searched and only that one
                // is named.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast throws ClassCastException if the found view has another type, and the root
        // itself must be a RelativeLayout.
        return new ItemDiscoverDynamicHeadBinding((RelativeLayout) rootView, (ImageView) views[0], (TextView) views[1], (ImageView) views[2], (RelativeLayout) views[3], (TextView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8]);
    }
}
