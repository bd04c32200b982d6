/*
 * Binds the my-image screen layout, which holds an image list, a title bar with a back icon and a
 * title, edit and delete texts, a select-all icon and label, a delete row and a refresh container.
 * inflate produces the views and then calls bind, which looks up the ten ids in order and only
 * then constructs the object. No included layouts are involved, so every field is a direct view
 * reference. A missing id makes bind throw with that id's resource name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityMyImageBinding implements ViewBinding {

    // 布局根视图
    private final RelativeLayout rootView;

    // 我的图片列表
    public final RecyclerView fmImageRc;
    // 返回图标
    public final ImageView icBack;
    // 全选图标
    public final ImageView imgSelectAll;
    // 我的图片头部布局
    public final RelativeLayout layoutTitle;
    // 删除线性布局
    public final LinearLayout lineDel;
    // 刷新布局
    public final SmartRefreshLayout refreshLayout;
    // 删除
    public final TextView tvDel;
    // 编辑
    public final TextView tvEdit;
    // 标题
    public final TextView tvOneTitle;
    // 全选文字
    public final TextView tvSelectAll;

    /**
     * Reached only from bind once every view has been found, so the ten view fields and rootView
     * are all non-null.
     */
    private ActivityMyImageBinding(
            // 布局根视图
            RelativeLayout rootView,
            // 我的图片列表
            RecyclerView fmImageRc,
            // 返回图标
            ImageView icBack,
            // 全选图标
            ImageView imgSelectAll,
            // 我的图片头部布局
            RelativeLayout layoutTitle,
            // 删除线性布局
            LinearLayout lineDel,
            // 刷新布局
            SmartRefreshLayout refreshLayout,
            // 删除
            TextView tvDel,
            // 编辑
            TextView tvEdit,
            // 标题
            TextView tvOneTitle,
            // 全选文字
            TextView tvSelectAll
    ) {
        this.rootView = rootView;
        this.fmImageRc = fmImageRc;
        this.icBack = icBack;
        this.imgSelectAll = imgSelectAll;
        this.layoutTitle = layoutTitle;
        this.lineDel = lineDel;
        this.refreshLayout = refreshLayout;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvOneTitle = tvOneTitle;
        this.tvSelectAll = tvSelectAll;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // 返回根布局
        return rootView;
    }

    @NonNull
    public static ActivityMyImageBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // Delegates with a null parent and attachToRoot false; the result stays detached until the
        // caller adds getRoot somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyImageBinding inflate(
            @NonNull LayoutInflater inflater,
            // 父容器
            @Nullable ViewGroup parent,
            // 附着根开关
            boolean attachToRoot
    ) {
        // Inflation never attaches, so the returned root is the layout's own view and bind can
        // inspect it directly.
        View root = inflater.inflate(R.layout.activity_my_image, parent, false);
        // With attachToRoot true a non-null parent is required, because addView is called on it
        // without a check.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    // 绑定布局类，缺少必需视图时抛出异常
    @NonNull
    public static ActivityMyImageBinding bind(@NonNull View rootView) {
        // Tracks the id under test so that the failure path can report exactly which view was
        // absent.
        int id;
        missingId:
        {
            id = R.id.fm_image_rc;
            RecyclerView fmImageRc = ViewBindings.findChildViewById(rootView, id);
            // Each check below follows the same rule: a null lookup breaks out at once and leaves
            // the later ids unchecked.
            if (fmImageRc == null) break missingId;

            id = R.id.ic_back;
            ImageView icBack = ViewBindings.findChildViewById(rootView, id);
            if (icBack == null) break missingId;

            id = R.id.img_select_all;
            ImageView imgSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectAll == null) break missingId;

            id = R.id.layout_title;
            RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) break missingId;

            id = R.id.line_del;
            LinearLayout lineDel = ViewBindings.findChildViewById(rootView, id);
            if (lineDel == null) break missingId;

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            // The lookup is generic, so its result is cast to the variable's type; a view of
            // another type under this id would throw a ClassCastException.
            if (refreshLayout == null) break missingId;

            id = R.id.tv_del;
            TextView tvDel = ViewBindings.findChildViewById(rootView, id);
            if (tvDel == null) break missingId;

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) break missingId;

            id = R.id.tv_one_title;
            TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOneTitle == null) break missingId;

            id = R.id.tv_select_all;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            // This is the last check; the cast of the root to RelativeLayout on return must also
            // hold.
            if (tvSelectAll == null) break missingId;

            return new ActivityMyImageBinding(
                    (RelativeLayout) rootView, fmImageRc, icBack, imgSelectAll, layoutTitle, lineDel,
                    refreshLayout, tvDel, tvEdit, tvOneTitle, tvSelectAll
            );
        }
        // Example: with tv_edit missing, the checks up to tv_del pass, id equals R.id.tv_edit, and
        // the thrown message ends with its package:id/tv_edit resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
