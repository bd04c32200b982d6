/*
 * Binds the two TextViews of the ease_row_tip layout under a LinearLayout root. inflate builds the
 * tree and passes it to bind, which looks up timestamp and then tv_ease_tip. It builds the binding
 * only if both exist, and otherwise throws a NullPointerException that names the first absent id.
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

public final class EaseRowTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tvEaseTip;

  private EaseRowTipBinding(@NonNull LinearLayout rootView, @NonNull TextView timestamp,
      @NonNull TextView tvEaseTip) {
    this.rootView = rootView;
    this.timestamp = timestamp;
    this.tvEaseTip = tvEaseTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EaseRowTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EaseRowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ease_row_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EaseRowTipBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its resource name can be reported.
    int id;
    // If timestamp is missing, tv_ease_tip is never searched, and id still holds R.id.timestamp
    // for the message.
    missingId: {
      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tv_ease_tip;
      TextView tvEaseTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEaseTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both ids are found.
      return new EaseRowTipBinding((LinearLayout) rootView, timestamp, tvEaseTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
