/*
 * Wraps the fragment_invite_money_list layout with typed references to a button container, a list,
 * its refresh container, a no-data panel and two text views for today's and total points. The
 * inflate overloads create the tree and pass it to bind, which resolves all six children by id in
 * a fixed order. Binding succeeds only when every child exists; otherwise a NullPointerException
 * names the first one missing.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentInviteMoneyListBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Declared as RelativeLayout to match the cast in bind; the layout element with this id must
     * be a RelativeLayout or bind throws ClassCastException.
     */
    public final RelativeLayout llMoneyBtn;
    public final RecyclerView moneyListRv;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout tlNotData;
    public final TextView tvTodayPoints;
    public final TextView tvTotalPoints;

    private FragmentInviteMoneyListBinding(RelativeLayout rootView, RelativeLayout ll_money_btn, RecyclerView money_list_rv, SmartRefreshLayout refreshLayout, RelativeLayout tl_not_data, TextView tv_today_points, TextView tv_total_points) {
        this.rootView = rootView;
        this.llMoneyBtn = ll_money_btn;
        this.moneyListRv = money_list_rv;
        this.refreshLayout = refreshLayout;
        this.tlNotData = tl_not_data;
        this.tvTodayPoints = tv_today_points;
        this.tvTotalPoints = tv_total_points;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInviteMoneyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInviteMoneyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root keeps the parent's layout params, then adds it to
        // parent only when attachToParent is true; that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_invite_money_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInviteMoneyListBinding bind(View rootView) {
        // Order is ll_money_btn, money_list_rv, refreshLayout, tl_not_data, tv_today_points,
        // tv_total_points; id always holds the id under lookup, so the error reports the first gap
        // in that order.
        int id = R.id.ll_money_btn;
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.ll_money_btn);
        if (relativeLayout != null) {
            id = R.id.money_list_rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.money_list_rv);
            if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                if (smartRefreshLayout != null) {
                    id = R.id.tl_not_data;
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tl_not_data);
                    if (relativeLayout2 != null) {
                        id = R.id.tv_today_points;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_today_points);
                        if (textView != null) {
                            id = R.id.tv_total_points;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_points);
                            if (textView2 != null) {
                                // Argument order must match the constructor; the two
                                // RelativeLayouts and the two TextViews share types, so a swap
                                // would compile and bind the wrong views.
                                return new FragmentInviteMoneyListBinding((RelativeLayout) rootView, relativeLayout, recyclerView, smartRefreshLayout, relativeLayout2, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached if any lookup is null; the message ends in a resource name such as
        // ":id/tv_today_points".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
