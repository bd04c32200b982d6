/*
 * Binds the fragment_home_recommend_normal layout, exposing the same five child views as the
 * recommend binding: a RecyclerView, a waiting ImageView, a SmartRefreshLayout and two
 * RelativeLayout panels. inflate produces the view tree and may attach it to a parent, then bind
 * looks each child up by id. Any missing child stops binding with a NullPointerException that
 * names it, so every field of a returned binding is set.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeRecommendNormalBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView homeRecommendRv;
    public final ImageView imageWaitingIcon;
    public final SmartRefreshLayout refreshLayout;
    public final RelativeLayout rlDataErrorRecommend;
    public final RelativeLayout rlWaitingRecommend;

    /**
     * Private; the only caller is bind, which passes views it has already checked for null.
     */
    private FragmentHomeRecommendNormalBinding(RelativeLayout rootView, RecyclerView home_recommend_rv, ImageView image_waiting_icon, SmartRefreshLayout refreshLayout, RelativeLayout rl_data_error_recommend, RelativeLayout rl_waiting_recommend) {
        this.rootView = rootView;
        this.homeRecommendRv = home_recommend_rv;
        this.imageWaitingIcon = image_waiting_icon;
        this.refreshLayout = refreshLayout;
        this.rlDataErrorRecommend = rl_data_error_recommend;
        this.rlWaitingRecommend = rl_waiting_recommend;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static FragmentHomeRecommendNormalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeRecommendNormalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; addView attaches the root
        // afterwards when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_home_recommend_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeRecommendNormalBinding bind(View rootView) {
        // The five lookups run in order, and id is reassigned before each, so if refreshLayout and
        // rl_waiting_recommend are both absent the message names refreshLayout.
        int id = R.id.home_recommend_rv;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.home_recommend_rv);
        if (recyclerView != null) {
            id = R.id.image_waiting_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_waiting_icon);
            if (imageView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.refreshLayout);
                if (smartRefreshLayout != null) {
                    id = R.id.rl_data_error_recommend;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_data_error_recommend);
                    if (relativeLayout != null) {
                        id = R.id.rl_waiting_recommend;
                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_waiting_recommend);
                        if (relativeLayout2 != null) {
                            // The root itself is cast to RelativeLayout; a root of another type
                            // throws ClassCastException rather than the missing-view message.
                            return new FragmentHomeRecommendNormalBinding((RelativeLayout) rootView, recyclerView, imageView, smartRefreshLayout, relativeLayout, relativeLayout2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
