/*
 * Binds the item_block_list layout, exposing a cancel TextView, a CircleImageView and a name
 * TextView under a RelativeLayout root. inflate builds the tree and calls bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first missing one. Nothing is
 * cached across calls, so each call to inflate or bind creates a new holder for the view it is
 * given.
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
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ItemBlockListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemBlockCancel;

  /**
   * Declared with the CircleImageView type, so the layout must use that class for item_block_head,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView itemBlockHead;

  @NonNull
  public final TextView itemBlockName;

  private ItemBlockListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemBlockCancel, @NonNull CircleImageView itemBlockHead,
      @NonNull TextView itemBlockName) {
    this.rootView = rootView;
    this.itemBlockCancel = itemBlockCancel;
    this.itemBlockHead = itemBlockHead;
    this.itemBlockName = itemBlockName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params suited to that
    // parent without adding it. Callers can add it themselves or let attachToParent do so.
    View root = inflater.inflate(R.layout.item_block_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // item_block_cancel is checked first, so a layout missing all three views reports that id.
      id = R.id.item_block_cancel;
      TextView itemBlockCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockCancel == null) {
        break missingId;
      }

      id = R.id.item_block_head;
      CircleImageView itemBlockHead = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockHead == null) {
        break missingId;
      }

      id = R.id.item_block_name;
      TextView itemBlockName = ViewBindings.findChildViewById(rootView, id);
      if (itemBlockName == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemBlockListBinding((RelativeLayout) rootView, itemBlockCancel, itemBlockHead,
          itemBlockName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
