/*
 * Binds the item_charm_level layout: a RelativeLayout root holding a level image, a nested
 * RelativeLayout and two texts for a level's range and title. inflate creates the view tree from
 * the layout resource and hands its root to bind, and bind can also wrap a tree built elsewhere.
 * Lookups run in a fixed order and stop at the first missing id, so a returned binding has all
 * four fields set, and as they are final they never change afterwards.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemCharmLevelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final RelativeLayout rlLevelTitle;

    @NonNull
    public final TextView tvLevelRange;

    @NonNull
    public final TextView tvLevelTitle;

    private ItemCharmLevelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLevel,
            @NonNull RelativeLayout rlLevelTitle, @NonNull TextView tvLevelRange, @NonNull TextView tvLevelTitle) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.rlLevelTitle = rlLevelTitle;
        this.tvLevelRange = tvLevelRange;
        this.tvLevelTitle = tvLevelTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCharmLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but attachToRoot false gives the root layout params from the
        // parent yet returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.item_charm_level, parent, false);
        if (attachToParent) {
            // Valid only with a non-null parent; the one-argument overload always passes null and
            // false, so it never reaches this add.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCharmLevelBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.iv_level;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.rl_level_title;
            // The nested RelativeLayout is found by id like any leaf view; none of its own
            // children get a field, so they are reachable only through it.
            RelativeLayout rlLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlLevelTitle == null) {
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

            // Reaching this line means all four lookups succeeded; the root must be a
            // RelativeLayout or the cast fails.
            return new ItemCharmLevelBinding((RelativeLayout) rootView, ivLevel, rlLevelTitle, tvLevelRange,
                    tvLevelTitle);
        }
        // Resolves the failing id to its full resource name, in the form package:id/entry, for
        // example ending in tv_level_range when the image and title block were found but the range
        // text was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
