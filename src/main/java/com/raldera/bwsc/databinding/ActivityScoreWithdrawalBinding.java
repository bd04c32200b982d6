/*
 * Binds activity_score_withdrawal: seventeen required ids under a LinearLayout root, one of them
 * an included header wrapped in IncludeOneTitleEmptyHeadBinding. bind resolves them in declaration
 * order. It throws a NullPointerException naming the first id not found, and otherwise returns a
 * binding whose fields are all non-null. Both inflate overloads pass the new view through bind.
 * The Alipay and WeChat sections are both required, so a layout that left either out, rather than
 * hiding it, would make bind throw.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldera.bwsc.R;

public final class ActivityScoreWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The header binding made from the view under withdrawal_top; its inner views are reached
   * through it, not through this class.
   */
  @NonNull
  public final IncludeOneTitleEmptyHeadBinding topBar;

  @NonNull
  public final LinearLayout layoutLoginHint;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvWithdrawRatio;

  @NonNull
  public final EditText etWithdrawAmount;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final LinearLayout layoutWithdrawType;

  /**
   * radioGroup, radiobutton1 and radiobutton2 are each looked up from the root, so the buttons are
   * found whether or not they sit inside the group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  /**
   * layoutAlipay with its two EditTexts and layoutWechat with its two TextViews are separate
   * required views. The binding holds both sets at once and does not choose between them.
   */
  @NonNull
  public final LinearLayout layoutAlipay;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView scoreWechatConnect;

  @NonNull
  public final TextView scoreWechatConnected;

  @NonNull
  public final TextView scoreButtonWithdraw;

  /**
   * Receives only views that bind has already found, after all seventeen lookups succeed, so no
   * argument is null.
   */
  private ActivityScoreWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull IncludeOneTitleEmptyHeadBinding topBar, @NonNull LinearLayout layoutLoginHint, @NonNull TextView tvScoreNum, @NonNull TextView tvWithdrawRatio, @NonNull EditText etWithdrawAmount, @NonNull TextView tvActualAmount, @NonNull LinearLayout layoutWithdrawType, @NonNull RadioGroup radioGroup, @NonNull RadioButton radiobutton1, @NonNull RadioButton radiobutton2, @NonNull LinearLayout layoutAlipay, @NonNull EditText etAlipayName, @NonNull EditText etAlipayAccount, @NonNull LinearLayout layoutWechat, @NonNull TextView scoreWechatConnect, @NonNull TextView scoreWechatConnected, @NonNull TextView scoreButtonWithdraw) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.layoutLoginHint = layoutLoginHint;
    this.tvScoreNum = tvScoreNum;
    this.tvWithdrawRatio = tvWithdrawRatio;
    this.etWithdrawAmount = etWithdrawAmount;
    this.tvActualAmount = tvActualAmount;
    this.layoutWithdrawType = layoutWithdrawType;
    this.radioGroup = radioGroup;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.layoutAlipay = layoutAlipay;
    this.etAlipayName = etAlipayName;
    this.etAlipayAccount = etAlipayAccount;
    this.layoutWechat = layoutWechat;
    this.scoreWechatConnect = scoreWechatConnect;
    this.scoreWechatConnected = scoreWechatConnected;
    this.scoreButtonWithdraw = scoreButtonWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since addView is called on it. With
   * false, a given parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityScoreWithdrawalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_score_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScoreWithdrawalBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break out of missingId it still holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.withdrawal_top;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      IncludeOneTitleEmptyHeadBinding binding_topBar = IncludeOneTitleEmptyHeadBinding.bind(topBar);

      id = R.id.layout_login_hint;
      LinearLayout layoutLoginHint = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginHint == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_ratio;
      TextView tvWithdrawRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRatio == null) {
        break missingId;
      }

      id = R.id.et_withdraw_amount;
      EditText etWithdrawAmount = ViewBindings.findChildViewById(rootView, id);
      if (etWithdrawAmount == null) {
        break missingId;
      }

      id = R.id.tv_actual_amount;
      TextView tvActualAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvActualAmount == null) {
        break missingId;
      }

      id = R.id.layout_withdraw_type;
      LinearLayout layoutWithdrawType = ViewBindings.findChildViewById(rootView, id);
      if (layoutWithdrawType == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.layout_alipay;
      LinearLayout layoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAlipay == null) {
        break missingId;
      }

      id = R.id.et_alipay_name;
      EditText etAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.et_alipay_account;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.score_wechat_connect;
      TextView scoreWechatConnect = ViewBindings.findChildViewById(rootView, id);
      if (scoreWechatConnect == null) {
        break missingId;
      }

      id = R.id.score_wechat_connected;
      TextView scoreWechatConnected = ViewBindings.findChildViewById(rootView, id);
      if (scoreWechatConnected == null) {
        break missingId;
      }

      id = R.id.score_button_withdraw;
      TextView scoreButtonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (scoreButtonWithdraw == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      // The arguments must follow the constructor's parameter order: many share a type, so a swap
      // would still compile but would put views in the wrong fields.
      return new ActivityScoreWithdrawalBinding((LinearLayout) rootView, binding_topBar, layoutLoginHint, tvScoreNum, tvWithdrawRatio, etWithdrawAmount, tvActualAmount, layoutWithdrawType, radioGroup, radiobutton1, radiobutton2, layoutAlipay, etAlipayName, etAlipayAccount, layoutWechat, scoreWechatConnect, scoreWechatConnected, scoreButtonWithdraw);
    }
    // The resource name of the id that failed. For example, a layout without et_alipay_account
    // gives a message ending in that entry's full name, and every view earlier in the order had
    // been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
