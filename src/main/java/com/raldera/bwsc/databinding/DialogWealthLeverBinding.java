/*
 * Binds the dialog_wealth_lever layout: one root RelativeLayout plus nine required child views (a
 * CircleImageView, an ImageView and seven TextViews) exposed as final public fields. Inflation
 * always goes through bind, which resolves the children one by one in a fixed order. bind either
 * returns a fully populated binding or throws, so a caller never sees a binding with a null field.
 * Instances hold only these references. The constructor is private, so instances come only from
 * the static factories.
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
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class DialogWealthLeverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvWealthLevel;

  @NonNull
  public final TextView tvWealthNum;

  private DialogWealthLeverBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView circleImageView, @NonNull ImageView imageView2,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9,
      @NonNull TextView tvLevel, @NonNull TextView tvLevelName, @NonNull TextView tvWealthLevel,
      @NonNull TextView tvWealthNum) {
    this.rootView = rootView;
    this.circleImageView = circleImageView;
    this.imageView2 = imageView2;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.tvLevel = tvLevel;
    this.tvLevelName = tvLevelName;
    this.tvWealthLevel = tvWealthLevel;
    this.tvWealthNum = tvWealthNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWealthLeverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root gets no layout parameters from a container
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWealthLeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching layout parameters. Passing false here
    // and calling addView afterwards leaves attachment to the caller's flag.
    View root = inflater.inflate(R.layout.dialog_wealth_lever, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWealthLeverBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup sets id before searching, so any break leaves id naming the first absent view in
    // this order. For example, if both tv_level and tv_wealth_num are missing, only tv_level is
    // reported. Reordering these blocks changes which name appears in the error.
    missingId: {
      id = R.id.circleImageView;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when no
      // matching descendant exists.
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_name;
      TextView tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tv_wealth_level;
      TextView tvWealthLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthLevel == null) {
        break missingId;
      }

      id = R.id.tv_wealth_num;
      TextView tvWealthNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthNum == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new DialogWealthLeverBinding((RelativeLayout) rootView, circleImageView, imageView2,
          textView6, textView7, textView9, tvLevel, tvLevelName, tvWealthLevel, tvWealthNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
