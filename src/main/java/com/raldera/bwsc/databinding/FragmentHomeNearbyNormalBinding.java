/*
 * Binds the fragment_home_nearby_normal layout to typed references for its RecyclerView and
 * SmartRefreshLayout. The inflate overloads create the view tree and pass it to bind; bind
 * resolves both children by id and throws if either is absent, so callers get either a complete
 * binding or an exception.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeNearbyNormalBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView homeRecommendRv;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Private; instances come only from bind, after both child lookups have succeeded.
     */
    private FragmentHomeNearbyNormalBinding(RelativeLayout rootView, RecyclerView home_recommend_rv, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.homeRecommendRv = home_recommend_rv;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeNearbyNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeNearbyNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attachToParent is false, so the root gets the parent's layout
        // params without being added; addView then attaches it only when the caller asks.
        View root = inflater.inflate(R.layout.fragment_home_nearby_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeNearbyNormalBinding bind(View rootView) {
        // Lookups run in a fixed order, home_recommend_rv then refreshLayout, and id is updated
        // before each one so the error names the first view that is missing.
        int id = R.id.home_recommend_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_rv);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                // Casts the root to RelativeLayout; a root of any other type throws
                // ClassCastException here instead of the missing-view error.
                return new FragmentHomeNearbyNormalBinding((RelativeLayout) rootView, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
