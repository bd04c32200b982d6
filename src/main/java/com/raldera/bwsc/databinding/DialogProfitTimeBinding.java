package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * DialogProfitTimeBinding 类用于绑定 "dialog_profit_time" 布局
 */
public final class DialogProfitTimeBinding implements ViewBinding {

    /**
     * Unlike the other dialog bindings, the root here is a LinearLayout, and getRoot() returns
     * that type.
     */
    @NonNull
    private final LinearLayout rootView;  // 根布局

    @NonNull
    public final ImageView dialogBack;  // 返回按钮

    /**
     * Both date fields are EditText views, so their values are typed text, not picked dates.
     */
    @NonNull
    public final EditText dialogEndDate;  // 结束日期编辑文本框

    @NonNull
    public final Button dialogEnter;  // 确认按钮

    @NonNull
    public final EditText dialogStartDate;  // 开始日期编辑文本框

    /**
     * 构造函数
     *
     * @param rootView 根布局
     * @param dialogBack 返回按钮
     * @param dialogEndDate 结束日期编辑文本框
     * @param dialogEnter 确认按钮
     * @param dialogStartDate 开始日期编辑文本框
     */
    private DialogProfitTimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView dialogBack, @NonNull EditText dialogEndDate,
            @NonNull Button dialogEnter, @NonNull EditText dialogStartDate) {
        this.rootView = rootView;
        this.dialogBack = dialogBack;
        this.dialogEndDate = dialogEndDate;
        this.dialogEnter = dialogEnter;
        this.dialogStartDate = dialogStartDate;
    }

    /**
     * 获取根布局
     *
     * @return 根布局
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * 创建 DialogProfitTimeBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @return DialogProfitTimeBinding 实例
     */
    @NonNull
    public static DialogProfitTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view detached, without parent layout params; attaching is left to the caller.
        return inflate(inflater, null, false);
    }

    /**
     * 创建 DialogProfitTimeBinding 实例
     *
     * @param inflater LayoutInflater实例
     * @param parent 父视图
     * @param attachToParent 是否附加到父视图上
     * @return DialogProfitTimeBinding 实例
     */
    @NonNull
    public static DialogProfitTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root that bind expects,
        // whatever parent is given.
        View root = inflater.inflate(R.layout.dialog_profit_time, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定布局
     *
     * @param rootView 根布局
     * @return DialogProfitTimeBinding 实例
     */
    @NonNull
    public static DialogProfitTimeBinding bind(@NonNull View rootView) {
        // 绑定布局中的元素
        // 通过 ID 找到 'dialog_back' 元素
        int id = R.id.dialog_back;
        // Lookup order is back, end date, enter, start date. The first missing view in that order
        // is the one named in the exception.
        View dialogBackView = ViewBindings.findChildViewById(rootView, id);
        if (dialogBackView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ImageView dialogBack = (ImageView) dialogBackView;

        // 通过 ID 找到 'dialog_endDate' 元素
        id = R.id.dialog_endDate;
        // The ids dialog_endDate and dialog_startDate must match the layout's spelling, including
        // case.
        View dialogEndDateView = ViewBindings.findChildViewById(rootView, id);
        if (dialogEndDateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        EditText dialogEndDate = (EditText) dialogEndDateView;

        // 通过 ID 找到 'dialog_enter' 元素
        id = R.id.dialog_enter;
        View dialogEnterView = ViewBindings.findChildViewById(rootView, id);
        if (dialogEnterView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // dialog_enter must be a Button, or this cast throws ClassCastException.
        Button dialogEnter = (Button) dialogEnterView;

        // 通过 ID 找到 'dialog_startDate' 元素
        id = R.id.dialog_startDate;
        View dialogStartDateView = ViewBindings.findChildViewById(rootView, id);
        if (dialogStartDateView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // A start-date view of another type fails here, after the other three views were already
        // found.
        EditText dialogStartDate = (EditText) dialogStartDateView;

        // 返回 DialogProfitTimeBinding 实例
        return new DialogProfitTimeBinding((LinearLayout) rootView, dialogBack, dialogEndDate,
                dialogEnter, dialogStartDate);
    }
}
