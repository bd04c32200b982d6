/*
 * Binds the item_charm_level_normal layout, whose LinearLayout root holds a level image and two
 * texts for the range and title of a level. inflate turns the layout resource into a view tree and
 * passes the root to bind, which looks up the three children in order and throws on the first one
 * not found.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemCharmLevelNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final TextView tvLevelRange;

    @NonNull
    public final TextView tvLevelTitle;

    private ItemCharmLevelNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel,
            @NonNull TextView tvLevelRange, @NonNull TextView tvLevelTitle) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.tvLevelRange = tvLevelRange;
        this.tvLevelTitle = tvLevelTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent supplies the root's layout params, while attachToRoot
        // false keeps the returned view the root that bind expects.
        View root = inflater.inflate(R.layout.item_charm_level_normal, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent this add fails, so a parent is required
            // whenever attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmLevelNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_level;
            // The lookup is generic, so a view of another type registered under iv_level is not
            // rejected by the search but fails with ClassCastException on this assignment.
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.tv_level_range;
            TextView tvLevelRange = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelRange == null) {
                break missingId;
            }

            id = R.id.tv_level_title;
            TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLevelTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ItemCharmLevelNormalBinding((LinearLayout) rootView, ivLevel, tvLevelRange, tvLevelTitle);
        }
        // id names whichever lookup broke out, for example tv_level_title when the image and range
        // were found but the title was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
