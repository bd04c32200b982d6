/*
 * Wraps the item_charm_level_one layout without binding any child views, so the binding carries
 * only its RelativeLayout root. inflate creates the tree and bind wraps that root without any
 * lookups.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raldera.bwsc.R;

public final class ItemCharmLevelOneBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemCharmLevelOneBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmLevelOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharmLevelOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root gets layout params from parent, while the returned view stays the root and not
        // the parent.
        View root = inflater.inflate(R.layout.item_charm_level_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmLevelOneBinding bind(@NonNull View rootView) {
        // With no child lookup that could fail, this check is the only guard: a null root throws
        // NullPointerException with the message rootView before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a RelativeLayout throws ClassCastException here.
        return new ItemCharmLevelOneBinding((RelativeLayout) rootView);
    }
}
