/*
 * Binds the share poster layout to typed view references. inflate loads
 * R.layout.fragment_share_poster, optionally adds it to parent, and calls bind, which finds three
 * child views below the RelativeLayout root and stores them in final fields. If any is missing,
 * binding stops with a NullPointerException naming the first absent id.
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

/**
 * 分享海报布局。
 */
public final class FragmentSharePosterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPosterCode;

    @NonNull
    public final ImageView ivPosterHead;

    @NonNull
    public final RelativeLayout rlSharePoster;

    /**
     * Private, so every instance comes from bind with all three views non-null.
     */
    private FragmentSharePosterBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivPosterCode, @NonNull ImageView ivPosterHead,
            @NonNull RelativeLayout rlSharePoster) {
        this.rootView = rootView;
        this.ivPosterCode = ivPosterCode;
        this.ivPosterHead = ivPosterHead;
        this.rlSharePoster = rlSharePoster;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSharePosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSharePosterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. With attachToParent true, the following addView needs
        // a non-null parent and runs before bind, so a failed bind still leaves the root in
        // parent.
        View root = inflater.inflate(R.layout.fragment_share_poster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups go iv_poster_code, iv_poster_head, rl_share_poster; with both iv_poster_head and
     * rl_share_poster missing, the message names iv_poster_head. The root must itself be a
     * RelativeLayout for the final cast.
     */
    @NonNull
    public static FragmentSharePosterBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = R.id.iv_poster_code;
            ImageView ivPosterCode = ViewBindings.findChildViewById(rootView, id);
            if (ivPosterCode == null) {
                break missingId;
            }

            id = R.id.iv_poster_head;
            ImageView ivPosterHead = ViewBindings.findChildViewById(rootView, id);
            if (ivPosterHead == null) {
                break missingId;
            }

            id = R.id.rl_share_poster;
            RelativeLayout rlSharePoster = ViewBindings.findChildViewById(rootView, id);
            if (rlSharePoster == null) {
                break missingId;
            }

            return new FragmentSharePosterBinding((RelativeLayout) rootView, ivPosterCode,
                    ivPosterHead, rlSharePoster);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
