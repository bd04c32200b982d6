/*
 * Binds the normal variant of the nickname layout, a RelativeLayout root, to an input field, a
 * container, a count label and an included right-title header. inflate builds the tree and
 * delegates to bind. bind checks the three plain views first, then finds and wraps the header
 * last. Title controls that the other nickname binding exposes directly are reached here only
 * through the header binding.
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

public final class ActivityUpdateNicknameNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etUpdateNameInput;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final TextView tvNameNumber;

  /**
   * A nested binding over the included header; its children are reached through it rather than
   * through fields of this class.
   */
  @NonNull
  public final IncludeOneTitleRightHeadNormalBinding updateNicknameTop;

  private ActivityUpdateNicknameNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etUpdateNameInput, @NonNull RelativeLayout rlName,
      @NonNull TextView tvNameNumber,
      @NonNull IncludeOneTitleRightHeadNormalBinding updateNicknameTop) {
    this.rootView = rootView;
    this.etUpdateNameInput = etUpdateNameInput;
    this.rlName = rlName;
    this.tvNameNumber = tvNameNumber;
    this.updateNicknameTop = updateNicknameTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree without a parent or attachment; the result must be added to a container or
    // set as content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a true attachToParent then adds
    // it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_update_nickname_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_update_name_input;
      EditText etUpdateNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etUpdateNameInput == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.tv_name_number;
      TextView tvNameNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNumber == null) {
        break missingId;
      }

      // The header is the last lookup, so a layout missing both this id and an earlier one reports
      // the earlier id.
      id = R.id.update_nickname_top;
      View updateNicknameTop = ViewBindings.findChildViewById(rootView, id);
      if (updateNicknameTop == null) {
        break missingId;
      }
      // Only the header's root View is known to exist here; it is handed to the nested binding's
      // own bind.
      IncludeOneTitleRightHeadNormalBinding binding_updateNicknameTop = IncludeOneTitleRightHeadNormalBinding.bind(updateNicknameTop);

      return new ActivityUpdateNicknameNormalBinding((RelativeLayout) rootView, etUpdateNameInput,
          rlName, tvNameNumber, binding_updateNicknameTop);
    }
    // id names the failed lookup; for example, a missing tv_name_number gives
    // package:id/tv_name_number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
