/*
 * Inflates fragment_home_recommend and holds typed references to its list, its refresh container,
 * a waiting icon and two RelativeLayout panels, rlDataErrorRecommend and rlWaitingRecommend. Both
 * inflate overloads hand the root to bind, which finds all five children by id in a fixed order. A
 * binding is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing id.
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

public final class FragmentHomeRecommendBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final RecyclerView homeRecommendRv;
    public final ImageView imageWaitingIcon;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Both RelativeLayout panels are required by bind, so the layout must always contain them,
     * even if they are hidden at runtime.
     */
    public final RelativeLayout rlDataErrorRecommend;
    public final RelativeLayout rlWaitingRecommend;

    private FragmentHomeRecommendBinding(RelativeLayout rootView, RecyclerView home_recommend_rv, ImageView image_waiting_icon, SmartRefreshLayout refreshLayout, RelativeLayout rl_data_error_recommend, RelativeLayout rl_waiting_recommend) {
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

    public static FragmentHomeRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHomeRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false here, and the root is added to parent separately only
        // when requested; a null parent combined with true fails at addView.
        View root = inflater.inflate(R.layout.fragment_home_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHomeRecommendBinding bind(View rootView) {
        // Lookup order is home_recommend_rv, image_waiting_icon, refreshLayout,
        // rl_data_error_recommend, rl_waiting_recommend; id is set before each one so the thrown
        // message reports the earliest absent view.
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
                            // Arguments follow the constructor's parameter order; the two
                            // RelativeLayouts share a type, so swapping them would still compile.
                            return new FragmentHomeRecommendBinding((RelativeLayout) rootView, recyclerView, imageView, smartRefreshLayout, relativeLayout, relativeLayout2);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; the message holds the full resource name of id,
        // such as "...:id/rl_waiting_recommend".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
