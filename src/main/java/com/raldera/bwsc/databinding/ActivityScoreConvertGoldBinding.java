/*
 * Binds activity_score_convert_gold in the same way as ActivityGoldConvertScoreBinding but with
 * its own field names. Six ids are resolved in order, the first one not found is reported by
 * resource name, and otherwise a LinearLayout root is returned with an included title bar and five
 * typed views.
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

/**
 * Field names do not follow the ids: scoreText is tv_score, rateText is tv_rate, amountInput is
 * et_score, coinText is tv_gold and confirmButton is confirm_button.
 */
public final class ActivityScoreConvertGoldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by IncludeOneTitleHeadNormalBinding.bind from the view found under score_convert_top.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding titleBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView coinText;

  @NonNull
  public final TextView confirmButton;

  private ActivityScoreConvertGoldBinding(@NonNull LinearLayout rootView, @NonNull IncludeOneTitleHeadNormalBinding titleBar, @NonNull TextView scoreText, @NonNull TextView rateText, @NonNull EditText amountInput, @NonNull TextView coinText, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.scoreText = scoreText;
    this.rateText = rateText;
    this.amountInput = amountInput;
    this.coinText = coinText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreConvertGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent for addView. Otherwise a given parent only shapes
   * the inflated root's layout params.
   */
  @NonNull
  public static ActivityScoreConvertGoldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_convert_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreConvertGoldBinding bind(@NonNull View rootView) {
    // Lookups run from the title bar to confirm_button, and id keeps the last one tried. After a
    // break, the exception names exactly the view that was not found, and the views after it are
    // never looked up.
    int id;
    missingId: {
      id = R.id.score_convert_top;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_titleBar = IncludeOneTitleHeadNormalBinding.bind(titleBar);

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.et_score;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView coinText = ViewBindings.findChildViewById(rootView, id);
      if (coinText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what the @NonNull fields rely on. A root
      // that is not a LinearLayout fails on this cast.
      return new ActivityScoreConvertGoldBinding((LinearLayout) rootView, binding_titleBar, scoreText, rateText, amountInput, coinText, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
