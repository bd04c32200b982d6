/*
 * Gives typed access to the views of the item_personal_center_info_normal layout: its
 * RelativeLayout root plus the rlHotTagBg container and the tvHotTag text. The inflate overloads
 * create the tree and pass its root to bind. bind finds both children by id in a fixed order and
 * fails fast if either is missing. The constructor is private, so bind is the only way to get an
 * instance.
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

public final class ItemPersonalCenterInfoNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHotTagBg;

  @NonNull
  public final TextView tvHotTag;

  private ItemPersonalCenterInfoNormalBinding(@NonNull RelativeLayout rootView,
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
  public static ItemPersonalCenterInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a container and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalCenterInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching separately keeps the returned view as this
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.item_personal_center_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalCenterInfoNormalBinding bind(@NonNull View rootView) {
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

      // The cast assumes the root is a RelativeLayout; a view of any other class throws
      // ClassCastException.
      return new ItemPersonalCenterInfoNormalBinding((RelativeLayout) rootView, rlHotTagBg,
          tvHotTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
