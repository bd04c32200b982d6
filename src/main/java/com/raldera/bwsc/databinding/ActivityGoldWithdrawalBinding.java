/*
 * Binds the views of the activity_gold_withdrawal layout to typed final fields, including one
 * nested binding for an included header. The inflate overloads inflate the layout without letting
 * the inflater attach it, optionally add it to the parent, and hand the root to bind. bind checks
 * eleven ids in order and builds the instance once all are found. It throws a NullPointerException
 * naming the first absent id. The header view is the last one looked up, so its binding class is
 * only called after every plain view has been found.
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

public final class ActivityGoldWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edBindAliName;

  @NonNull
  public final EditText edBindAliNumber;

  @NonNull
  public final EditText edIntputNum;

  @NonNull
  public final TextView goldCoinsNumber;

  @NonNull
  public final RelativeLayout rlWithdrawBtn;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvBindText;

  @NonNull
  public final TextView tvCash2;

  @NonNull
  public final TextView tvCashRmb;

  /**
   * Typed EditText despite its tv prefix. The lookup casts to EditText, so the layout must declare
   * an editable view under this id.
   */
  @NonNull
  public final EditText tvGoldCoinsTip;

  /**
   * Holds the binding made from the view under R.id.withdrawal_top, not the view itself.
   */
  @NonNull
  public final IncludeOneTitleEmptyHeadBinding withdrawalTop;

  /**
   * Private; only bind constructs it, after confirming that each of the eleven arguments besides
   * the root is non-null.
   */
  private ActivityGoldWithdrawalBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edBindAliName, @NonNull EditText edBindAliNumber,
      @NonNull EditText edIntputNum, @NonNull TextView goldCoinsNumber,
      @NonNull RelativeLayout rlWithdrawBtn, @NonNull TextView tip, @NonNull TextView tvBindText,
      @NonNull TextView tvCash2, @NonNull TextView tvCashRmb, @NonNull EditText tvGoldCoinsTip,
      @NonNull IncludeOneTitleEmptyHeadBinding withdrawalTop) {
    this.rootView = rootView;
    this.edBindAliName = edBindAliName;
    this.edBindAliNumber = edBindAliNumber;
    this.edIntputNum = edIntputNum;
    this.goldCoinsNumber = goldCoinsNumber;
    this.rlWithdrawBtn = rlWithdrawBtn;
    this.tip = tip;
    this.tvBindText = tvBindText;
    this.tvCash2 = tvCash2;
    this.tvCashRmb = tvCashRmb;
    this.tvGoldCoinsTip = tvGoldCoinsTip;
    this.withdrawalTop = withdrawalTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root itself. When attachToParent
    // is true, the parent receives the root by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_gold_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoldWithdrawalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id set to the view being sought. The only other way out
    // is the return at the end.
    missingId: {
      id = R.id.ed_bind_ali_name;
      EditText edBindAliName = ViewBindings.findChildViewById(rootView, id);
      if (edBindAliName == null) {
        break missingId;
      }

      id = R.id.ed_bind_ali_number;
      EditText edBindAliNumber = ViewBindings.findChildViewById(rootView, id);
      if (edBindAliNumber == null) {
        break missingId;
      }

      id = R.id.ed_intput_num;
      EditText edIntputNum = ViewBindings.findChildViewById(rootView, id);
      if (edIntputNum == null) {
        break missingId;
      }

      id = R.id.gold_coins_number;
      TextView goldCoinsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsNumber == null) {
        break missingId;
      }

      id = R.id.rl_withdraw_btn;
      RelativeLayout rlWithdrawBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlWithdrawBtn == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_bind_text;
      TextView tvBindText = ViewBindings.findChildViewById(rootView, id);
      if (tvBindText == null) {
        break missingId;
      }

      id = R.id.tv_cash_2;
      TextView tvCash2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCash2 == null) {
        break missingId;
      }

      id = R.id.tv_cash_rmb;
      TextView tvCashRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvCashRmb == null) {
        break missingId;
      }

      id = R.id.tv_gold_coins_tip;
      EditText tvGoldCoinsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCoinsTip == null) {
        break missingId;
      }

      id = R.id.withdrawal_top;
      View withdrawalTop = ViewBindings.findChildViewById(rootView, id);
      if (withdrawalTop == null) {
        break missingId;
      }
      // The found view is wrapped by IncludeOneTitleEmptyHeadBinding.bind, and only that binding
      // is passed on to the constructor.
      IncludeOneTitleEmptyHeadBinding binding_withdrawalTop = IncludeOneTitleEmptyHeadBinding.bind(withdrawalTop);

      // The root is cast to RelativeLayout, so a layout with another top element fails here even
      // though all the ids resolved.
      return new ActivityGoldWithdrawalBinding((RelativeLayout) rootView, edBindAliName, edBindAliNumber,
          edIntputNum, goldCoinsNumber, rlWithdrawBtn, tip, tvBindText, tvCash2, tvCashRmb,
          tvGoldCoinsTip, binding_withdrawalTop);
    }
    // Produces a name such as com.raldera.bwsc:id/withdrawal_top for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
