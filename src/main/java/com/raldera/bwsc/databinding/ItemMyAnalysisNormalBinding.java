/*
 * Gives typed access to five TextViews in the item_my_analysis_normal layout, whose root must be a
 * LinearLayout. The inflate overloads hand the inflated root to bind. bind finds each TextView by
 * id and builds the binding only if all five are present. Otherwise it throws and names the first
 * missing id.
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

public final class ItemMyAnalysisNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemData;

  @NonNull
  public final TextView itemProfitJinBi;

  @NonNull
  public final TextView itemProfitText;

  @NonNull
  public final TextView itemProfitVideo;

  @NonNull
  public final TextView itemProfitVoice;

  /**
   * Private, so only bind can create instances, and it passes views it has already null-checked.
   */
  private ItemMyAnalysisNormalBinding(@NonNull LinearLayout rootView, @NonNull TextView itemData,
      @NonNull TextView itemProfitJinBi, @NonNull TextView itemProfitText,
      @NonNull TextView itemProfitVideo, @NonNull TextView itemProfitVoice) {
    this.rootView = rootView;
    this.itemData = itemData;
    this.itemProfitJinBi = itemProfitJinBi;
    this.itemProfitText = itemProfitText;
    this.itemProfitVideo = itemProfitVideo;
    this.itemProfitVoice = itemProfitVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAnalysisNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no LayoutParams to go into, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAnalysisNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out LayoutParams, because the inflater is told not to
    // attach. That way the returned view is this layout's root and not the parent. A true
    // attachToParent with a null parent fails on addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_analysis_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAnalysisNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out before the constructor call, and id keeps the id it failed on.
    // Example: if item_profitVideo is absent, item_data, item_profitJinBi and item_profitText are
    // found first, so the error names item_profitVideo and item_profitVoice is never checked.
    missingId: {
      id = R.id.item_data;
      TextView itemData = ViewBindings.findChildViewById(rootView, id);
      if (itemData == null) {
        break missingId;
      }

      id = R.id.item_profitJinBi;
      TextView itemProfitJinBi = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitJinBi == null) {
        break missingId;
      }

      id = R.id.item_profitText;
      TextView itemProfitText = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitText == null) {
        break missingId;
      }

      id = R.id.item_profitVideo;
      TextView itemProfitVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitVideo == null) {
        break missingId;
      }

      id = R.id.item_profitVoice;
      TextView itemProfitVoice = ViewBindings.findChildViewById(rootView, id);
      if (itemProfitVoice == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new ItemMyAnalysisNormalBinding((LinearLayout) rootView, itemData, itemProfitJinBi,
          itemProfitText, itemProfitVideo, itemProfitVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
