/*
 * Inflates or wraps the activity_account_close layout and holds its three text views. bind checks
 * the know, message and chat ids in that order and throws a NullPointerException naming the first
 * that is absent.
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

/**
 * Binding for activity_account_close. It requires its three text views to exist under a RelativeLayout
 * root.
 */
public final class ActivityAccountCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeAccountKnow;

  @NonNull
  public final TextView closeAccountMessage;

  @NonNull
  public final TextView closeAccountChat;

  private ActivityAccountCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeAccountKnow, @NonNull TextView closeAccountMessage, @NonNull TextView closeAccountChat) {
    // Assignment order does not matter here; every field is final and set exactly once.
    this.closeAccountChat = closeAccountChat;
    this.rootView = rootView;
    this.closeAccountKnow = closeAccountKnow;
    this.closeAccountMessage = closeAccountMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, this overload never reaches the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment false makes inflate return the layout root, not parent, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.activity_account_close, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCloseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this order, so if both close_account_know and close_account_chat are
    // missing, only close_account_know appears in the error.
    missingId: {
      id = R.id.close_account_know;
      TextView closeAccountKnow = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountKnow == null) {
        break missingId;
      }

      id = R.id.close_account_message;
      TextView closeAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountMessage == null) {
        break missingId;
      }

      id = R.id.close_account_chat;
      TextView closeAccountChat = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountChat == null) {
        break missingId;
      }

      // Cast happens after all three lookups succeed; a non-RelativeLayout root raises
      // ClassCastException here instead of the missing-id error.
      return new ActivityAccountCloseBinding((RelativeLayout) rootView, closeAccountKnow,
          closeAccountMessage, closeAccountChat);
    }
    // The resource name makes the exception identify the absent view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
