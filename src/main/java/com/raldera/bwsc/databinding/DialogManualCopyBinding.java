/*
 * Binds the dialog_manual_copy layout's RelativeLayout root together with the ImageView
 * iv_clipboard_cancel, the RelativeLayout not_free_layout and the TextView tv_clipboard. inflate
 * builds the tree and passes the root to bind. bind finds the three children by id in order and
 * throws on the first one absent.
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

public final class DialogManualCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClipboardCancel;

  /**
   * Looked up by id like the other children rather than taken from the root, so a layout lacking
   * not_free_layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout notFreeLayout;

  @NonNull
  public final TextView tvClipboard;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private DialogManualCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClipboardCancel, @NonNull RelativeLayout notFreeLayout,
      @NonNull TextView tvClipboard) {
    this.rootView = rootView;
    this.ivClipboardCancel = ivClipboardCancel;
    this.notFreeLayout = notFreeLayout;
    this.tvClipboard = tvClipboard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogManualCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogManualCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the optional addView below attaches the root, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_manual_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogManualCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if iv_clipboard_cancel is found and not_free_layout is not, the block is left
      // with id at R.id.not_free_layout and tv_clipboard is never searched.
      id = R.id.iv_clipboard_cancel;
      ImageView ivClipboardCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivClipboardCancel == null) {
        break missingId;
      }

      id = R.id.not_free_layout;
      RelativeLayout notFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (notFreeLayout == null) {
        break missingId;
      }

      id = R.id.tv_clipboard;
      TextView tvClipboard = ViewBindings.findChildViewById(rootView, id);
      if (tvClipboard == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the bound view is not a RelativeLayout.
      return new DialogManualCopyBinding((RelativeLayout) rootView, ivClipboardCancel,
          notFreeLayout, tvClipboard);
    }
    // id here is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
