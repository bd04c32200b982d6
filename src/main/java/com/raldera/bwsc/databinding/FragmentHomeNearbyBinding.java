/*
 * Inflates the fragment_home_nearby layout, or wraps a root that is already inflated, and exposes
 * its RecyclerView and SmartRefreshLayout as final fields. Both inflate overloads end in bind,
 * which looks up each required child by id and either builds the binding or throws, so a
 * constructed binding never holds a null view.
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

public final class FragmentHomeNearbyBinding implements ViewBinding {
    /**
     * Private, and handed out by getRoot typed as RelativeLayout, which matches the cast that bind
     * makes on the root.
     */
    private final RelativeLayout rootView;
    public final RecyclerView homeRecommendRv;
    public final SmartRefreshLayout refreshLayout;

    private FragmentHomeNearbyBinding(RelativeLayout rootView, RecyclerView home_recommend_rv, SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.homeRecommendRv = home_recommend_rv;
        this.refreshLayout = refreshLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeNearbyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeNearbyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params, and then
        // attaches through addView if asked; a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_home_nearby, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeNearbyBinding bind(View rootView) {
        // id always holds the id being looked up, so when both views are absent the exception
        // names home_recommend_rv, the first one checked.
        int id = R.id.home_recommend_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_rv);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                return new FragmentHomeNearbyBinding((RelativeLayout) rootView, recyclerView, smartRefreshLayout);
            }
        }
        // getResourceName returns the full resource name, so the message ends in something like
        // ":id/refreshLayout".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
