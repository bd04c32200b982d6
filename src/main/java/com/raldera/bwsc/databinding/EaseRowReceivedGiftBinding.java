/*
 * Binds the ease_row_received_gift layout, giving typed access to its root LinearLayout and to the
 * bubble container, gift image, timestamp and gift-name text views. Either inflate overload
 * creates the view tree and delegates to bind. bind checks every required child and builds the
 * binding only when all four are present. bind alone can also wrap a row view created elsewhere.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class EaseRowReceivedGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  @NonNull
  public final ImageView ivGiftContent;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvGiftName;

  private EaseRowReceivedGiftBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bubble,
      @NonNull ImageView ivGiftContent, @NonNull TextView timestamp,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.ivGiftContent = ivGiftContent;
    this.timestamp = timestamp;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets the parent shape the layout
    // parameters while attachment stays under attachToParent.
    View root = inflater.inflate(R.layout.ease_row_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowReceivedGiftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Suppose bubble and iv_gift_content are found but timestamp is missing. At the break, id
    // still holds R.id.timestamp, so the message names a resource ending in id/timestamp.
    missingId: {
      id = R.id.bubble;
      RelativeLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.iv_gift_content;
      ImageView ivGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftContent == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      return new EaseRowReceivedGiftBinding((LinearLayout) rootView, bubble, ivGiftContent,
          timestamp, tvGiftName);
    }
    // getResourceName converts the numeric ID into its package:type/entry form so the message is
    // readable. It throws Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
