/*
 * Binds the views of the activity_charges_norm layout: three price TextViews and an included
 * header wrapped as IncludeOneTitleHeadNormalBinding. The inflate overloads inflate the layout,
 * attach it if asked, and pass the root to bind. bind resolves the header first and then the three
 * text views. It either returns a filled instance or throws naming the first ID that is missing.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityChargesNormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the header's nested binding rather than its view, so the header's widgets are reached
   * through this field.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding chargerNormTop;

  @NonNull
  public final TextView tvPriceMsg;

  @NonNull
  public final TextView tvPriceVideo;

  @NonNull
  public final TextView tvPriceVoice;

  private ActivityChargesNormBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding chargerNormTop, @NonNull TextView tvPriceMsg,
      @NonNull TextView tvPriceVideo, @NonNull TextView tvPriceVoice) {
    this.rootView = rootView;
    this.chargerNormTop = chargerNormTop;
    this.tvPriceMsg = tvPriceMsg;
    this.tvPriceVideo = tvPriceVideo;
    this.tvPriceVoice = tvPriceVoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargesNormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargesNormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the root; addView below does, and only when asked. A null
    // parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_charges_norm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargesNormBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps out of this labeled block, skipping the constructor, with id naming
    // the failed ID.
    missingId: {
      id = R.id.charger_norm_top;
      // charger_norm_top is checked first, so its absence is reported ahead of any missing price
      // view.
      View chargerNormTop = ViewBindings.findChildViewById(rootView, id);
      if (chargerNormTop == null) {
      break missingId;
    }
    // The include root is wrapped by IncludeOneTitleHeadNormalBinding.bind. An exception thrown
    // inside that call leaves this method directly, not through the missingId path.
    IncludeOneTitleHeadNormalBinding binding_chargerNormTop = IncludeOneTitleHeadNormalBinding.bind(chargerNormTop);

      id = R.id.tv_price_msg;
      TextView tvPriceMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMsg == null) {
        break missingId;
      }

      id = R.id.tv_price_video;
      TextView tvPriceVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVideo == null) {
        break missingId;
      }

      id = R.id.tv_price_voice;
      TextView tvPriceVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceVoice == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, or it throws ClassCastException.
      return new ActivityChargesNormBinding((RelativeLayout) rootView, binding_chargerNormTop,
          tvPriceMsg, tvPriceVideo, tvPriceVoice);
    }
    // For example, a layout lacking only tv_price_video produces a message ending in that ID's
    // resource name, such as com.raldera.bwsc:id/tv_price_video.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
