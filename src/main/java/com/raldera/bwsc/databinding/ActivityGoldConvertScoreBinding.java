/*
 * Binds activity_gold_convert_score, a LinearLayout root holding an included title bar, four
 * TextViews and one EditText. bind looks up six required ids in a fixed order and either returns a
 * binding holding all of them or throws, naming the first id it could not find. Both inflate
 * overloads end in bind, so every binding obtained from this class has all fields non-null.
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

public final class ActivityGoldConvertScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view under gold_convert_top in its own IncludeOneTitleHeadNormalBinding, and the
   * bar's inner views are reached through this field.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding titleBar;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final EditText etCoins;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvConvert;

  private ActivityGoldConvertScoreBinding(@NonNull LinearLayout rootView, @NonNull IncludeOneTitleHeadNormalBinding titleBar, @NonNull TextView tvGold, @NonNull TextView tvRate, @NonNull EditText etCoins, @NonNull TextView tvScore, @NonNull TextView tvConvert) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvGold = tvGold;
    this.tvRate = tvRate;
    this.etCoins = etCoins;
    this.tvScore = tvScore;
    this.tvConvert = tvConvert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldConvertScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets matching layout params; attachToRoot stays
   * false, and addView is done here instead. If attachToParent is true with a null parent, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityGoldConvertScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gold_convert_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldConvertScoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    // For example, if tv_rate is absent, the message is "Missing required view with ID: " followed
    // by tv_rate's resource name.
    int id;
    missingId: {
      id = R.id.gold_convert_top;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_titleBar = IncludeOneTitleHeadNormalBinding.bind(titleBar);

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.et_coins;
      EditText etCoins = ViewBindings.findChildViewById(rootView, id);
      if (etCoins == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_convert;
      TextView tvConvert = ViewBindings.findChildViewById(rootView, id);
      if (tvConvert == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityGoldConvertScoreBinding((LinearLayout) rootView, binding_titleBar, tvGold, tvRate, etCoins, tvScore, tvConvert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
