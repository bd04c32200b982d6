/*
 * Gives typed access to six TextViews in the item_my_profit_normal layout, whose root must be a
 * LinearLayout. Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * each TextView and throws on the first one it cannot find, so a built binding has all six. The
 * field set matches the analysis item binding, plus itemAllProfit.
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

public final class ItemMyProfitNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAllProfit;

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
   * Private, so every instance comes from bind, with each view already checked for null.
   */
  private ItemMyProfitNormalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAllProfit, @NonNull TextView itemData,
      @NonNull TextView itemProfitJinBi, @NonNull TextView itemProfitText,
      @NonNull TextView itemProfitVideo, @NonNull TextView itemProfitVoice) {
    this.rootView = rootView;
    this.itemAllProfit = itemAllProfit;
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
  public static ItemMyProfitNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent LayoutParams and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyProfitNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never handed to the inflater, so bind always receives this layout's root. If
    // attachToParent is true, the manual addView that follows needs a non-null parent, or it
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_my_profit_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyProfitNormalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with item_profitText missing, item_allProfit, item_data and item_profitJinBi are
    // found. id is then set to R.id.item_profitText, the break skips the return, and the thrown
    // message ends in id/item_profitText.
    missingId: {
      id = R.id.item_allProfit;
      TextView itemAllProfit = ViewBindings.findChildViewById(rootView, id);
      if (itemAllProfit == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemMyProfitNormalBinding((LinearLayout) rootView, itemAllProfit, itemData,
          itemProfitJinBi, itemProfitText, itemProfitVideo, itemProfitVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
