// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView: shows the picker layout at the
// bottom of the activity (or in a dialog), over a dimmed backdrop that dismisses it when cancelable.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {
    protected final PickerOptions options;
    protected final View content;
    private final FrameLayout root;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        root = new FrameLayout(options.context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> {
            if (options.cancelable) {
                dismiss();
            }
        });
        content = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
        content.setBackgroundColor(options.bgColorWheel);
        content.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        root.addView(content, lp);
        if (options.customListener != null) {
            options.customListener.customLayout(content);
        }
    }

    protected WheelView wheel(String idName) {
        int id = options.context.getResources().getIdentifier(idName, "id", options.context.getPackageName());
        WheelView w = id == 0 ? null : content.findViewById(id);
        if (w != null) {
            w.setTextSize(options.textSizeContent);
            w.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            w.setItemsVisibleCount(options.itemsVisibleCount);
            w.setDividerType(options.dividerType);
        }
        return w;
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : root.getParent() != null;
    }

    /**
     * Shows at once here, with no animation. The library slides the content in from the bottom,
     * and its dismiss waits for a matching slide-out before detaching.
     */
    public void show() {
        if (isShowing()) {
            return;
        }
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setCancelable(options.cancelable);
            dialog.setContentView(root);
            dialog.show();
        } else {
            ViewGroup decor = ((Activity) options.context).findViewById(android.R.id.content);
            decor.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
