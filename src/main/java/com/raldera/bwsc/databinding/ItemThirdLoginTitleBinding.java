/*
 * Holds the single TextView of an item_third_login_title row, whose root is a LinearLayout.
 * inflate creates the row and passes it to bind. bind looks up tv_tourist and either returns a
 * binding or throws, so a binding object always carries a non-null tvTourist.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * A view binding class for the layout item_third_login_title.xml
 */
public final class ItemThirdLoginTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTourist;

  private ItemThirdLoginTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTourist) {
    this.rootView = rootView;
    this.tvTourist = tvTourist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThirdLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThirdLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than by the inflater, and it requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_third_login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThirdLoginTitleBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child the block has a single break, so reaching the throw means
    // tv_tourist was not found.
    missingId: {
      id = R.id.tv_tourist;
      TextView tvTourist = ViewBindings.findChildViewById(rootView, id);
      if (tvTourist == null) {
        break missingId;
      }

      return new ItemThirdLoginTitleBinding((LinearLayout) rootView, tvTourist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
