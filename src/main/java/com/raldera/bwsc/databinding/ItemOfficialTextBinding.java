/*
 * Binds the item_official_text layout, giving typed access to an icon and two text views. inflate
 * builds the tree and passes it to bind, which verifies all three children exist before
 * constructing the binding, so the fields are never null once an instance is returned.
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

/**
 * The view references are final and are set once by the private constructor.
 */
public final class ItemOfficialTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialText;

  @NonNull
  public final TextView tvOfficialTime;

  /**
   * Called only from bind, once all three children have been found.
   */
  private ItemOfficialTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView systemSrc,
      @NonNull TextView tvOfficialText, @NonNull TextView tvOfficialTime) {
    this.rootView = rootView;
    this.systemSrc = systemSrc;
    this.tvOfficialText = tvOfficialText;
    this.tvOfficialTime = tvOfficialTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller is responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens after inflation,
    // and addView throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_official_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialTextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_text;
      // A child with this id that is not a TextView triggers a ClassCastException on this
      // assignment instead of reaching the null check.
      TextView tvOfficialText = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialText == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout.
      return new ItemOfficialTextBinding((RelativeLayout) rootView, systemSrc, tvOfficialText,
          tvOfficialTime);
    }
    // Example: if system_src exists but tv_official_text does not, id was last assigned
    // tv_official_text, so that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
