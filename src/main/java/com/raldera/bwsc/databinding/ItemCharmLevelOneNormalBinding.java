/*
 * Wraps the item_charm_level_one_normal layout and binds no child views, so the only reference
 * kept is its RelativeLayout root. inflate builds the tree from the resource and hands it to bind,
 * which just checks and casts the root.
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

public final class ItemCharmLevelOneNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private ItemCharmLevelOneNormalBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmLevelOneNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharmLevelOneNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Supplying parent gives the root matching layout params; attachToRoot false keeps the
        // root, not the parent, as the returned view.
        View root = inflater.inflate(R.layout.item_charm_level_one_normal, parent, false);
        if (attachToParent) {
            // Callers passing true must also pass a non-null parent, since the add is made on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmLevelOneNormalBinding bind(@NonNull View rootView) {
        // Rejects a null root up front with the message rootView, as nothing else in bind would
        // touch the view before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Fails with ClassCastException unless the root is a RelativeLayout.
        return new ItemCharmLevelOneNormalBinding((RelativeLayout) rootView);
    }
}
