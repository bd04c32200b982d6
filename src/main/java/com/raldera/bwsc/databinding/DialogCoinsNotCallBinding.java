/*
 * Inflates or wraps the dialog_coins_not_call layout and holds typed references to its
 * RelativeLayout root, an ImageView, a LinearLayout and three TextViews. Both inflate overloads
 * pass through bind, the only path to the private constructor, which finds each child by id. Every
 * view in a returned instance is non-null; if any child is absent, bind throws instead.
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

public final class DialogCoinsNotCallBinding implements ViewBinding {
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

  private DialogCoinsNotCallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout llNotCall, @NonNull TextView tvCoinsCallContent,
      @NonNull TextView tvCoinsCallRecharge, @NonNull TextView tvCoinsCallType) {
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
  public static DialogCoinsNotCallBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinsNotCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only supplies layout params; the explicit addView
    // handles attaching. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_coins_not_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinsNotCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id takes the next view's id, so a break leaves the first missing one, in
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

      // The root is cast rather than looked up; a root of another type throws ClassCastException.
      return new DialogCoinsNotCallBinding((RelativeLayout) rootView, cancel, llNotCall,
          tvCoinsCallContent, tvCoinsCallRecharge, tvCoinsCallType);
    }
    // Converts the stored id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
