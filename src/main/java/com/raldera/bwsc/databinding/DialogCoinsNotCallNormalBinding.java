/*
 * Inflates or wraps the dialog_coins_not_call_normal layout and holds typed references to its
 * RelativeLayout root, an ImageView, a LinearLayout and three TextViews. The five child ids match
 * those DialogCoinsNotCallBinding uses, so both layouts must define them; renaming one in only one
 * layout breaks only that class's bind. Both inflate overloads reach the private constructor only
 * through bind.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class DialogCoinsNotCallNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout llNotCall;

  @NonNull
  public final TextView tvCoinsCallContent;

  @NonNull
  public final TextView tvCoinsCallRecharge;

  @NonNull
  public final TextView tvCoinsCallType;

  private DialogCoinsNotCallNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cancel, @NonNull LinearLayout llNotCall,
      @NonNull TextView tvCoinsCallContent, @NonNull TextView tvCoinsCallRecharge,
      @NonNull TextView tvCoinsCallType) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.llNotCall = llNotCall;
    this.tvCoinsCallContent = tvCoinsCallContent;
    this.tvCoinsCallRecharge = tvCoinsCallRecharge;
    this.tvCoinsCallType = tvCoinsCallType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinsNotCallNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsNotCallNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, leaving the parent to provide layout params only; attaching is done
    // by hand. attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_coins_not_call_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsNotCallNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each view's id before its lookup, so a break reports the first missing view in
    // the order cancel, ll_not_call, tv_coins_call_content, tv_coins_call_recharge,
    // tv_coins_call_type.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ll_not_call;
      LinearLayout llNotCall = ViewBindings.findChildViewById(rootView, id);
      if (llNotCall == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_content;
      TextView tvCoinsCallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallContent == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_recharge;
      TextView tvCoinsCallRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallRecharge == null) {
        break missingId;
      }

      id = R.id.tv_coins_call_type;
      TextView tvCoinsCallType = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsCallType == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, even after all five
      // children were found.
      return new DialogCoinsNotCallNormalBinding((RelativeLayout) rootView, cancel, llNotCall,
          tvCoinsCallContent, tvCoinsCallRecharge, tvCoinsCallType);
    }
    // The resource name shows which view was absent in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
