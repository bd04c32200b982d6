/*
 * Binds the fragment_share_poster_her layout, exposing three ImageViews and a RelativeLayout found
 * beneath its RelativeLayout root. The inflate overloads differ only in whether a parent is used
 * and the view is attached. Both end in bind, which checks each required ID in turn and either
 * builds the binding or throws, naming the absent view.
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

public final class FragmentSharePosterHerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPosterHerBigHead;

  @NonNull
  public final ImageView ivPosterHerCode;

  @NonNull
  public final ImageView ivPosterHerHead;

  @NonNull
  public final RelativeLayout rlSharePosterHer;

  private FragmentSharePosterHerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPosterHerBigHead, @NonNull ImageView ivPosterHerCode,
      @NonNull ImageView ivPosterHerHead, @NonNull RelativeLayout rlSharePosterHer) {
    this.rootView = rootView;
    this.ivPosterHerBigHead = ivPosterHerBigHead;
    this.ivPosterHerCode = ivPosterHerCode;
    this.ivPosterHerHead = ivPosterHerHead;
    this.rlSharePosterHer = rlSharePosterHer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePosterHerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePosterHerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_share_poster_her, parent, false);
    // parent must be non-null when attachToParent is true; the no-parent overload always passes
    // false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePosterHerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and falls through to the error path, with id
    // set to the view that was not found.
    missingId: {
      id = R.id.iv_poster_her_big_head;
      ImageView ivPosterHerBigHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterHerBigHead == null) {
        break missingId;
      }

      id = R.id.iv_poster_her_code;
      ImageView ivPosterHerCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterHerCode == null) {
        break missingId;
      }

      id = R.id.iv_poster_her_head;
      ImageView ivPosterHerHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterHerHead == null) {
        break missingId;
      }

      id = R.id.rl_share_poster_her;
      RelativeLayout rlSharePosterHer = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePosterHer == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout assumes bind got this layout's own root; any other root
      // type raises ClassCastException here, after all four lookups have already succeeded.
      return new FragmentSharePosterHerBinding((RelativeLayout) rootView, ivPosterHerBigHead,
          ivPosterHerCode, ivPosterHerHead, rlSharePosterHer);
    }
    // getResourceName yields the full package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
