/*
 * Binds the popup_delete_conversion_list layout, a RelativeLayout root with a CardView and two
 * TextViews. Both inflate overloads inflate the layout and pass the root to bind, which resolves
 * the three children by ID in order. It returns a binding only if all three are found, and
 * otherwise throws NullPointerException with the missing view's resource name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class PopupDeleteConversionListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CardView, so the view with ID ll_discover_select must be a CardView in the layout;
   * any other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final CardView llDiscoverSelect;

  @NonNull
  public final TextView messageDeleteConList;

  @NonNull
  public final TextView messageTopList;

  private PopupDeleteConversionListBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView llDiscoverSelect, @NonNull TextView messageDeleteConList,
      @NonNull TextView messageTopList) {
    this.rootView = rootView;
    this.llDiscoverSelect = llDiscoverSelect;
    this.messageDeleteConList = messageDeleteConList;
    this.messageTopList = messageTopList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeleteConversionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeleteConversionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view while still using the parent's layout
    // parameters; the explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_delete_conversion_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeleteConversionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_discover_select;
      CardView llDiscoverSelect = ViewBindings.findChildViewById(rootView, id);
      if (llDiscoverSelect == null) {
        break missingId;
      }

      id = R.id.message_delete_con_list;
      TextView messageDeleteConList = ViewBindings.findChildViewById(rootView, id);
      if (messageDeleteConList == null) {
        break missingId;
      }

      id = R.id.message_top_list;
      TextView messageTopList = ViewBindings.findChildViewById(rootView, id);
      if (messageTopList == null) {
        break missingId;
      }

      return new PopupDeleteConversionListBinding((RelativeLayout) rootView, llDiscoverSelect,
          messageDeleteConList, messageTopList);
    }
    // Reached only by a break; id then holds whichever of the three IDs was looked up last, which
    // is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
