/*
 * Keeps typed references into the item_release_hot_tag layout: the RelativeLayout root, the
 * rlHotTagBg RelativeLayout and the tvHotTag TextView. Both inflate variants inflate the tree and
 * hand its root to bind, the single place where children are resolved. bind checks the ids one at
 * a time and throws on the first that is missing, so the public fields are never null.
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

public final class ItemReleaseHotTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  private ItemReleaseHotTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHotTagBg, @NonNull TextView tvHotTag) {
    this.rootView = rootView;
    this.rlHotTagBg = rlHotTagBg;
    this.tvHotTag = tvHotTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReleaseHotTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReleaseHotTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so bind always
    // receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.item_release_hot_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReleaseHotTagBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.rl_hot_tag_bg;
      RelativeLayout rlHotTagBg = ViewBindings.findChildViewById(rootView, id);
      if (rlHotTagBg == null) {
        break missingId;
      }

      id = R.id.tv_hot_tag;
      TextView tvHotTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTag == null) {
        break missingId;
      }

      return new ItemReleaseHotTagBinding((RelativeLayout) rootView, rlHotTagBg, tvHotTag);
    }
    // Reached only through break. Turning the id into its resource name makes the exception
    // message readable instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
