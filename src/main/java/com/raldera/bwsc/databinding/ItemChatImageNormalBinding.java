/*
 * Binds the item_chat_image_normal layout, whose RelativeLayout root holds two ImageViews for a
 * photo and a play image. inflate creates the view tree and hands the root to bind; bind looks up
 * the photo and then the play image and throws on the first missing one, so a returned binding
 * always has both set.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemChatImageNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemCenterPhoto;

    @NonNull
    public final ImageView itemCenterPlay;

    private ItemChatImageNormalBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemCenterPhoto,
            @NonNull ImageView itemCenterPlay) {
        this.rootView = rootView;
        this.itemCenterPhoto = itemCenterPhoto;
        this.itemCenterPlay = itemCenterPlay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatImageNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImageNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from the parent
        // while the inflater still returns the root that bind needs.
        View root = inflater.inflate(R.layout.item_chat_image_normal, parent, false);
        if (attachToParent) {
            // Attaching by hand needs a non-null parent; with false the parent may be null and the
            // view stays detached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImageNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.item_center_photo;
            // Order matters only for the error: with both images missing, the message names
            // item_center_photo.
            ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
            if (itemCenterPhoto == null) {
                break missingId;
            }

            id = R.id.item_center_play;
            // Only reached after the photo lookup succeeded, so a failure here reports
            // item_center_play.
            ImageView itemCenterPlay = ViewBindings.findChildViewById(rootView, id);
            if (itemCenterPlay == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root and throws ClassCastException otherwise.
            return new ItemChatImageNormalBinding((RelativeLayout) rootView, itemCenterPhoto, itemCenterPlay);
        }
        // id holds the last id assigned before the break, which is the missing view's id, and its
        // resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
