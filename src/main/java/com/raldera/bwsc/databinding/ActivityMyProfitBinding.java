/*
 * Binds the my-profit screen layout, giving typed access to its date-range texts, income list,
 * included income-analysis section, layout containers, empty-state text and refresh container.
 * Either inflate overload produces the view tree and passes it to bind, which resolves each id in
 * turn under the root. The included section is wrapped in IncludeIncomeAnalysisBinding when found.
 * Construction happens only after all lookups pass; otherwise bind throws an exception naming the
 * first absent id.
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

public final class ActivityMyProfitBinding implements ViewBinding {

    // 布局根视图
    private final RelativeLayout rootView;

    // 结束日期
    public final TextView activityEndDate;
    // 开始日期
    public final TextView activityStartDate;
    // 我的收益列表视图
    public final RecyclerView fmImageRc;
    // 收益分析布局(引入)
    public final IncludeIncomeAnalysisBinding income;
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

    /**
     * Private constructor fed only by bind, so each argument has already been checked for null.
     */
    private ActivityMyProfitBinding(
            // 布局根视图
            RelativeLayout rootView,
            // 结束日期
            TextView activityEndDate,
            // 开始日期
            TextView activityStartDate,
            // 我的收益列表视图
            RecyclerView fmImageRc,
            // 收益分析布局(引入)
            IncludeIncomeAnalysisBinding income,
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
        this.rootView = rootView;
        this.activityEndDate = activityEndDate;
        this.activityStartDate = activityStartDate;
        this.fmImageRc = fmImageRc;
        this.income = income;
        this.layoutCenter = layoutCenter;
        this.layoutTitle = layoutTitle;
        this.llTime = llTime;
        this.noEmpty = noEmpty;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Returns the root passed to bind, which is what callers place on screen.
        return rootView;
    }

    @NonNull
    public static ActivityMyProfitBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Uses no parent and no attachment, so the caller must add getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyProfitBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToRoot
    ) {
        // Always inflated with attach set to false, so the returned view is this layout's own
        // root, not parent.
        View root = inflater.inflate(R.layout.activity_my_profit, parent, false);
        // attachToRoot true with a null parent throws here, because parent is used without a
        // check.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    // 绑定布局类，缺少必需视图时抛出异常
    @NonNull
    public static ActivityMyProfitBinding bind(@NonNull View rootView) {
        // After a break its final value is the id whose lookup returned null, which is used to
        // build the error.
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

            // 我的收益列表视图
            id = R.id.fm_image_rc;
            RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
            if (fmImageRc == null) break missingId;

            // 引入收益分析布局
            id = R.id.income;
            View income = ViewBindings.findChildViewById(rootView, id);
            // A missing include breaks out before IncludeIncomeAnalysisBinding.bind is called.
            if (income == null) break missingId;
            // Any exception from the include's own bind propagates out of this method, and the
            // lookups after it are skipped.
            IncludeIncomeAnalysisBinding binding_income = IncludeIncomeAnalysisBinding.bind(income);

            // 中心信息布局
            id = R.id.layout_center;
            LinearLayout layoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (layoutCenter == null) break missingId;

            // 标题布局
            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) break missingId;

            // 时间选择(开始和结束时间选择)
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
            // All nine lookups are done; the return still requires the root to be a RelativeLayout
            // for its cast.
            if (refreshLayout == null) break missingId;

            // 实例化布局类
            return new ActivityMyProfitBinding(
                    (RelativeLayout) rootView, activityEndDate, activityStartDate, fmImageRc,
                    binding_income, layoutCenter, layoutTitle, llTime, noEmpty, refreshLayout
            );
        }
        // Example: if no_empty is absent, the checks through ll_time pass, id stays R.id.no_empty,
        // and the message carries its package:id/no_empty resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
