/*
 * Holds typed references to the three child views of the item_block_list_normal layout under its
 * RelativeLayout root: a cancel text, a round head image and a name text. A caller gets an
 * instance through inflate, which builds the view tree and passes it to bind, or calls bind
 * directly on a tree it already has. bind looks up each required child by id and throws as soon as
 * one is absent, so every public field is set once an instance exists.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ItemBlockListNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView itemBlockCancel;

    @NonNull
    public final CircleImageView itemBlockHead;

    @NonNull
    public final TextView itemBlockName;

    private ItemBlockListNormalBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemBlockCancel,
            @NonNull CircleImageView itemBlockHead, @NonNull TextView itemBlockName) {
        this.rootView = rootView;
        this.itemBlockCancel = itemBlockCancel;
        this.itemBlockHead = itemBlockHead;
        this.itemBlockName = itemBlockName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBlockListNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBlockListNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params taken from the parent,
        // while attachToRoot false keeps the returned view the root itself rather than the parent,
        // which is what bind needs.
        View root = inflater.inflate(R.layout.item_block_list_normal, parent, false);
        if (attachToParent) {
            // parent is declared nullable but must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBlockListNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.item_block_cancel;
            TextView itemBlockCancel = ViewBindings.findChildViewById(rootView, id);
            if (itemBlockCancel == null) {
                break missingId;
            }

            id = R.id.item_block_head;
            CircleImageView itemBlockHead = ViewBindings.findChildViewById(rootView, id);
            if (itemBlockHead == null) {
                break missingId;
            }

            id = R.id.item_block_name;
            TextView itemBlockName = ViewBindings.findChildViewById(rootView, id);
            if (itemBlockName == null) {
                break missingId;
            }

            // All three lookups succeeded to reach here; the root must be a RelativeLayout or this
            // cast throws ClassCastException.
            return new ItemBlockListNormalBinding((RelativeLayout) rootView, itemBlockCancel, itemBlockHead,
                    itemBlockName);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view, for example item_block_head when the cancel text was found but the head was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
