/*
 * Binds fragment_invite_people_number to typed references for its list, refresh container, no-data
 * panel and two text views for today's and total counts. inflate creates the tree and may attach
 * it, then bind finds the five children by id one after another. A binding is returned only when
 * all are found; otherwise a NullPointerException names the first missing view.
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

public final class FragmentInvitePeopleNumberBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView numberListRv;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout tlNotData;
    public final TextView tvTodayNumber;
    public final TextView tvTotalNumber;

    /**
     * Private, so callers must go through inflate or bind, which check every child first.
     */
    private FragmentInvitePeopleNumberBinding(RelativeLayout rootView, RecyclerView number_list_rv, SmartRefreshLayout refreshLayout, RelativeLayout tl_not_data, TextView tv_today_number, TextView tv_total_number) {
        this.rootView = rootView;
        this.numberListRv = number_list_rv;
        this.refreshLayout = refreshLayout;
        this.tlNotData = tl_not_data;
        this.tvTodayNumber = tv_today_number;
        this.tvTotalNumber = tv_total_number;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentInvitePeopleNumberBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentInvitePeopleNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false to the inflater; addView attaches the root afterwards
        // only when requested, and that path requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_invite_people_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInvitePeopleNumberBinding bind(View rootView) {
        // Five lookups in order, number_list_rv through tv_total_number; id is set before each so
        // the error names the earliest missing one.
        int id = R.id.number_list_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.number_list_rv);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
            if (smartRefreshLayout != null) {
                id = R.id.tl_not_data;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.tl_not_data);
                if (relativeLayout != null) {
                    id = R.id.tv_today_number;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_today_number);
                    if (textView != null) {
                        id = R.id.tv_total_number;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_total_number);
                        if (textView2 != null) {
                            // tv_today_number and tv_total_number are both TextViews, so their
                            // argument order is not checked by the compiler; the root is cast to
                            // RelativeLayout.
                            return new FragmentInvitePeopleNumberBinding((RelativeLayout) rootView, recyclerView, smartRefreshLayout, relativeLayout, textView, textView2);
                        }
                    }
                }
            }
        }
        // The message is built from the full resource name of id, such as "...:id/tl_not_data".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
