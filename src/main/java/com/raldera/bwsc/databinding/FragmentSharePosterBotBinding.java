/*
 * Holds typed references to the views of the fragment_share_poster_bot layout: two ImageViews and
 * a RelativeLayout, under a RelativeLayout root. inflate builds that tree and passes it to bind,
 * and bind also serves trees inflated elsewhere. bind finds every required child before the
 * private constructor runs, so no field of a returned binding is null.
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

public final class FragmentSharePosterBotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPosterBotCode;

  @NonNull
  public final ImageView ivPosterBotHead;

  @NonNull
  public final RelativeLayout rlSharePosterBot;

  private FragmentSharePosterBotBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPosterBotCode, @NonNull ImageView ivPosterBotHead,
      @NonNull RelativeLayout rlSharePosterBot) {
    this.rootView = rootView;
    this.ivPosterBotCode = ivPosterBotCode;
    this.ivPosterBotHead = ivPosterBotHead;
    this.rlSharePosterBot = rlSharePosterBot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharePosterBotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharePosterBotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, but attaching
    // stays off so the call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_share_poster_bot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSharePosterBotBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first child not
    // found; e.g. with iv_poster_bot_head absent, id is R.id.iv_poster_bot_head when the throw
    // runs, and the message names that view.
    missingId: {
      id = R.id.iv_poster_bot_code;
      ImageView ivPosterBotCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterBotCode == null) {
        break missingId;
      }

      id = R.id.iv_poster_bot_head;
      ImageView ivPosterBotHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPosterBotHead == null) {
        break missingId;
      }

      id = R.id.rl_share_poster_bot;
      RelativeLayout rlSharePosterBot = ViewBindings.findChildViewById(rootView, id);
      if (rlSharePosterBot == null) {
        break missingId;
      }

      return new FragmentSharePosterBotBinding((RelativeLayout) rootView, ivPosterBotCode,
          ivPosterBotHead, rlSharePosterBot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
