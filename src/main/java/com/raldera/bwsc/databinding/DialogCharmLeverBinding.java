/*
 * Gives typed access to nine views of the dialog_charm_lever layout: a CircleImageView from the
 * project's profile widget package, an ImageView, and seven TextViews. inflate builds the tree and
 * hands the root to bind. bind checks each ID in a fixed order, stops at the first one missing,
 * and throws an exception naming it; otherwise it returns an immutable holder whose fields callers
 * fill or read directly.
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

public final class DialogCharmLeverBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to that type after every lookup has
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's CircleImageView, so the view at this ID must be that class or a
   * subclass. Another view type there fails in bind with ClassCastException at the assignment, not
   * with the missing-view exception.
   */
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

  private DialogCharmLeverBinding(@NonNull RelativeLayout rootView,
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
    // Returns the root narrowed to RelativeLayout, overriding ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static DialogCharmLeverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCharmLeverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result stays the layout root. Attaching is done
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_charm_lever, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCharmLeverBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Order matters for the error: if tv_level and tv_wealth_num are both absent, id is left at
    // R.id.tv_level, since tv_level is checked first and the break happens there.
    missingId: {
      id = R.id.circleImageView;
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

      // All nine children were found, so only the cast can still fail here, with
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogCharmLeverBinding((RelativeLayout) rootView, circleImageView, imageView2,
          textView6, textView7, textView9, tvLevel, tvLevelName, tvWealthLevel, tvWealthNum);
    }
    // getResourceName yields the "package:id/name" form, so the message ends e.g.
    // ":id/tv_wealth_num".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
