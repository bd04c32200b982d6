/*
 * Binds the item_official_voice layout, giving typed access to two image views and two text views.
 * inflate produces the view tree and calls bind. bind requires each of the four children to exist,
 * in the order listed, and throws with the first missing id, so a returned binding has no null
 * fields.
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
 * Root and children are held in final fields assigned by the private constructor.
 */
public final class ItemOfficialVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialSrc;

  @NonNull
  public final ImageView systemSrc;

  @NonNull
  public final TextView tvOfficialContent;

  @NonNull
  public final TextView tvOfficialTime;

  /**
   * Only bind invokes this, passing views it has already null-checked.
   */
  private ItemOfficialVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficialSrc, @NonNull ImageView systemSrc,
      @NonNull TextView tvOfficialContent, @NonNull TextView tvOfficialTime) {
    this.rootView = rootView;
    this.ivOfficialSrc = ivOfficialSrc;
    this.systemSrc = systemSrc;
    this.tvOfficialContent = tvOfficialContent;
    this.tvOfficialTime = tvOfficialTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent supplied, its layout params are applied to the root, but attaching waits for
    // addView, which throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_official_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialVoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_official_src;
      // Lookup order decides which id gets reported, and iv_official_src comes first here.
      ImageView ivOfficialSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialSrc == null) {
        break missingId;
      }

      id = R.id.system_src;
      ImageView systemSrc = ViewBindings.findChildViewById(rootView, id);
      if (systemSrc == null) {
        break missingId;
      }

      id = R.id.tv_official_content;
      TextView tvOfficialContent = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContent == null) {
        break missingId;
      }

      id = R.id.tv_official_time;
      TextView tvOfficialTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialTime == null) {
        break missingId;
      }

      // The layout root has to be a RelativeLayout for this cast to succeed, otherwise a
      // ClassCastException is thrown.
      return new ItemOfficialVoiceBinding((RelativeLayout) rootView, ivOfficialSrc, systemSrc,
          tvOfficialContent, tvOfficialTime);
    }
    // Example: if system_src and tv_official_time are both absent, the first failing check is
    // system_src, so only system_src appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
