/*
 * Binds the my-data screen layout: two date TextViews, an included data-analysis section, a
 * RecyclerView, three LinearLayouts, an empty-state TextView and a SmartRefreshLayout. inflate
 * builds the view tree and delegates to bind, which resolves each id under the root in a fixed
 * order. The included section is bound through IncludeDataAnalysisBinding as soon as it is found.
 * Any id without a matching view stops binding and raises an exception naming that id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The class is final and all its fields are final, so a binding cannot change once created;
 * getRoot and the public fields are everything callers use.
 */
public final class ActivityMyDataBinding implements ViewBinding {

    // 布局根视图
    private final RelativeLayout rootView;

    // 结束日期
    public final TextView activityEndDate;
    // 开始日期
    public final TextView activityStartDate;
    // 引入我的数据分析布局
    public final IncludeDataAnalysisBinding data;
    // 列表视图
    public final RecyclerView fmImageRc;
    // 中心信息布局
    public final LinearLayout layoutCenter;
    // 标题布局
    public final LinearLayout layoutTitle;
    // 时间选择(开始和结束时间选择)
    public final LinearLayout llTime;
    // 无数据
    public final TextView noEmpty;
    // 刷新布局
    public final SmartRefreshLayout refreshLayout;

    private ActivityMyDataBinding(
            // 布局根视图
            RelativeLayout rootView,
            // 结束日期
            TextView activityEndDate,
            // 开始日期
            TextView activityStartDate,
            // 引入我的数据分析布局
            IncludeDataAnalysisBinding data,
            // 列表视图
            RecyclerView fmImageRc,
            // 中心信息布局
            LinearLayout layoutCenter,
            // 标题布局
            LinearLayout layoutTitle,
            // 时间选择(开始和结束时间选择)
            LinearLayout llTime,
            // 无数据
            TextView noEmpty,
            // 刷新布局
            SmartRefreshLayout refreshLayout
    ) {
        // Plain assignment only; bind, the sole caller, has already checked every argument.
        this.rootView = rootView;
        this.activityEndDate = activityEndDate;
        this.activityStartDate = activityStartDate;
        this.data = data;
        this.fmImageRc = fmImageRc;
        this.layoutCenter = layoutCenter;
        this.layoutTitle = layoutTitle;
        this.llTime = llTime;
        this.noEmpty = noEmpty;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    /**
     * Inflates unattached with no parent; the caller later places getRoot into its content.
     */
    @NonNull
    public static ActivityMyDataBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDataBinding inflate(
            @NonNull LayoutInflater inflater,
            // 父容器
            @Nullable ViewGroup parent,
            // 附着根开关
            boolean attachToRoot
    ) {
        // false is passed whatever attachToRoot says, so the inflater returns the layout's own
        // root rather than parent.
        View root = inflater.inflate(R.layout.activity_my_data, parent, false);
        // Attaching here keeps root pointing at the inflated view. parent has to be non-null
        // whenever attachToRoot is true.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    // 绑定布局类，缺少必需视图时抛出异常
    @NonNull
    public static ActivityMyDataBinding bind(@NonNull View rootView) {
        // Left holding the id of the last attempted lookup, which is the missing one whenever the
        // block is exited by break.
        int id;
        missingId:
        {
            // 结束日期
            id = R.id.activity_endDate;
            TextView activityEndDate = ViewBindings.findChildViewById(rootView, id);
            if (activityEndDate == null) break missingId;

            // 开始日期
            id = R.id.activity_startDate;
            TextView activityStartDate = ViewBindings.findChildViewById(rootView, id);
            if (activityStartDate == null) break missingId;

            // 引入我的数据分析布局
            id = R.id.data;
            View data = ViewBindings.findChildViewById(rootView, id);
            // The included view is checked for null here, then handed to
            // IncludeDataAnalysisBinding.bind, and only that binding is stored.
            if (data == null) break missingId;
            // 引入的我的数据分析布局绑定
            IncludeDataAnalysisBinding binding_data = IncludeDataAnalysisBinding.bind(data);

            // 列表视图
            id = R.id.fm_image_rc;
            RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
            if (fmImageRc == null) break missingId;

            // 中心信息布局
            id = R.id.layout_center;
            LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenter == null) break missingId;

            // 标题布局
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) break missingId;

            // 时间选择
            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) break missingId;

            // 无数据
            id = R.id.no_empty;
            TextView noEmpty = ViewBindings.findChildViewById(rootView, id);
            if (noEmpty == null) break missingId;

            // 刷新布局
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            // After this last check all nine lookups have succeeded. The constructor call also
            // casts the root, which must therefore be a RelativeLayout.
            if (refreshLayout == null) break missingId;

            // 实例化布局类
            return new ActivityMyDataBinding(
                    (RelativeLayout) rootView, activityEndDate, activityStartDate, binding_data,
                    fmImageRc, layoutCenter, layoutTitle, llTime, noEmpty, refreshLayout
            );
        }
        // Example: if the RecyclerView fm_image_rc is absent, both dates and the data include are
        // found first. The break then leaves id at R.id.fm_image_rc, and the message ends with its
        // package:id/fm_image_rc name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
