/*
 * Gives typed access to the views of the activity_update_sign_normal layout: an input field, a
 * container, a counter text and an included header. inflate creates the layout and passes its root
 * to bind. bind resolves four IDs in order and throws, naming the ID, at the first one not found.
 * The header view is wrapped in IncludeOneTitleRightHeadNormalBinding, so its title controls are
 * reached through updateNicknameTop.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUpdateSignNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateSignInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvSignNumber;

  /**
   * A nested binding rather than a view; header controls live on this object.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  /**
   * Only bind constructs instances, after all four lookups return non-null.
   */
  private ActivityUpdateSignNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateSignInput, @NonNull RelativeLayout rlName,
      @NonNull TextView tvSignNumber,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateSignInput = etUpdateSignInput;
    this.rlName = rlName;
    this.tvSignNumber = tvSignNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSignNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSignNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching returns the layout root with parent-derived layout params.
    // Attaching here would return parent instead.
    View root = inflater.inflate(R.layout.activity_update_sign_normal, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSignNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block to the throw, with its ID still in id.
    missingId: {
      id = R.id.et_update_sign_input;
      EditText etUpdateSignInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateSignInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_sign_number;
      TextView tvSignNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSignNumber == null) {
        break missingId;
      }

      id = R.id.update_nickname_top;
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // Reached only once the header view exists, so the nested bind receives a non-null view.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      return new ActivityUpdateSignNormalBinding((RelativeLayout) rootView, etUpdateSignInput,
          rlName, tvSignNumber, binding_updateNicknameTop);
    }
    // For example, a layout without tv_sign_number passes the first two lookups, then breaks with
    // id set to R.id.tv_sign_number. The message names that entry, and update_nickname_top is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
