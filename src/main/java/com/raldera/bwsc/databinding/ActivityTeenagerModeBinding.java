/*
 * Binds the activity_teenager_mode layout: a LinearLayout root with an included title header, a
 * password EditText and two TextViews. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind finds every child and wraps the header in its own binding; if a
 * child is absent, it throws one exception naming the first id it could not find.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldera.bwsc.R;

public final class ActivityTeenagerModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding teenagerTop;

  @NonNull
  public final EditText etTeenagePwd;

  @NonNull
  public final TextView tvOpenTeenage;

  @NonNull
  public final TextView tvCloseTeenage;

  private ActivityTeenagerModeBinding(@NonNull LinearLayout rootView, @NonNull IncludeOneTitleHeadNormalBinding teenagerTop, @NonNull EditText etTeenagePwd, @NonNull TextView tvOpenTeenage, @NonNull TextView tvCloseTeenage) {
    this.rootView = rootView;
    this.teenagerTop = teenagerTop;
    this.etTeenagePwd = etTeenagePwd;
    this.tvOpenTeenage = tvOpenTeenage;
    this.tvCloseTeenage = tvCloseTeenage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeenagerModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // next step does the adding. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_teenager_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeenagerModeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first missing view.
    // For example, without et_teenage_pwd the exception names that id, and the header has already
    // been bound by then.
    missingId: {
      id = R.id.teenager_top;
      View teenagerTop = ViewBindings.findChildViewById(rootView, id);
      if (teenagerTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_teenagerTop = IncludeOneTitleHeadNormalBinding.bind(teenagerTop);

      id = R.id.et_teenage_pwd;
      EditText etTeenagePwd = ViewBindings.findChildViewById(rootView, id);
      if (etTeenagePwd == null) {
        break missingId;
      }

      id = R.id.tv_open_teenage;
      TextView tvOpenTeenage = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTeenage == null) {
        break missingId;
      }

      id = R.id.tv_close_teenage;
      TextView tvCloseTeenage = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTeenage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityTeenagerModeBinding((LinearLayout) rootView, binding_teenagerTop, etTeenagePwd, tvOpenTeenage, tvCloseTeenage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
