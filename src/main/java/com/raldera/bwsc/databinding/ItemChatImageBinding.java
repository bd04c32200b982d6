/*
 * Binds the item_chat_image layout: a RelativeLayout root with two ImageViews, one for a photo and
 * one for a play image. inflate builds the tree from the resource and passes its root to bind,
 * which resolves both images by id and throws on the first that is missing, so callers can use
 * both fields without null checks.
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

public final class ItemChatImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemCenterPhoto;

    @NonNull
    public final ImageView itemCenterPlay;

    private ItemChatImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemCenterPhoto,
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
    public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using parent only for layout params, with attachToRoot false, makes the inflater return
        // the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_chat_image, parent, false);
        if (attachToParent) {
            // parent must be non-null here; the nullable annotation holds only when attachToParent
            // is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatImageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.item_center_photo;
            // The photo is looked up first, so if both images are absent the error names
            // item_center_photo.
            ImageView itemCenterPhoto = ViewBindings.findChildViewById(rootView, id);
            if (itemCenterPhoto == null) {
                break missingId;
            }

            id = R.id.item_center_play;
            // Reached only when the photo was found; a failure here leaves id as item_center_play
            // for the message below.
            ImageView itemCenterPlay = ViewBindings.findChildViewById(rootView, id);
            if (itemCenterPlay == null) {
                break missingId;
            }

            // Requires the root to be a RelativeLayout, otherwise the cast throws.
            return new ItemChatImageBinding((RelativeLayout) rootView, itemCenterPhoto, itemCenterPlay);
        }
        // Converts the numeric id into its resource name, so the exception text reads as the
        // view's id name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
