/*
 * Connects the activity_improve_info layout to typed view references. Either inflate overload
 * loads the layout and passes its root to bind. bind looks up twenty-two child views by id in a
 * fixed order. Only when every one is found does it pass them, with the root, to the private
 * constructor. A missing view stops the lookups and ends in a NullPointerException naming its id,
 * so no binding object ever exists with a null field. The instance only holds references and keeps
 * no other state.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityImproveInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * RelativeLayout, so a layout whose root is another type fails there with a ClassCastException,
   * and only after all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatTextView although the name begins with et. The view under et_improve_city
   * must be an AppCompatTextView or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView etImproveCity;

  @NonNull
  public final AppCompatEditText etImproveInvoteCode;

  @NonNull
  public final AppCompatEditText etImproveNameInput;

  @NonNull
  public final AppCompatEditText etImproveWechatNo;

  @NonNull
  public final TextView femaleAvatarTip;

  @NonNull
  public final TextView femaleWechatNoTip;

  @NonNull
  public final RelativeLayout improveReturn;

  @NonNull
  public final TextView improveTitle;

  @NonNull
  public final ImageView improveUserHead;

  @NonNull
  public final ImageView improveUserState;

  @NonNull
  public final ImageView ivImproveMan;

  @NonNull
  public final ImageView ivImproveWoman;

  @NonNull
  public final RelativeLayout rlImproveAge;

  @NonNull
  public final RelativeLayout rlImproveBtn;

  @NonNull
  public final RelativeLayout rlImproveHead;

  @NonNull
  public final RelativeLayout rlImproveMan;

  @NonNull
  public final RelativeLayout rlImproveRandomName;

  @NonNull
  public final RelativeLayout rlImproveTop;

  @NonNull
  public final RelativeLayout rlImproveWoman;

  @NonNull
  public final TextView tvImproveAge;

  @NonNull
  public final TextView tvImproveMan;

  @NonNull
  public final TextView tvImproveWoman;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ActivityImproveInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView etImproveCity, @NonNull AppCompatEditText etImproveInvoteCode,
      @NonNull AppCompatEditText etImproveNameInput, @NonNull AppCompatEditText etImproveWechatNo,
      @NonNull TextView femaleAvatarTip, @NonNull TextView femaleWechatNoTip,
      @NonNull RelativeLayout improveReturn, @NonNull TextView improveTitle,
      @NonNull ImageView improveUserHead, @NonNull ImageView improveUserState,
      @NonNull ImageView ivImproveMan, @NonNull ImageView ivImproveWoman,
      @NonNull RelativeLayout rlImproveAge, @NonNull RelativeLayout rlImproveBtn,
      @NonNull RelativeLayout rlImproveHead, @NonNull RelativeLayout rlImproveMan,
      @NonNull RelativeLayout rlImproveRandomName, @NonNull RelativeLayout rlImproveTop,
      @NonNull RelativeLayout rlImproveWoman, @NonNull TextView tvImproveAge,
      @NonNull TextView tvImproveMan, @NonNull TextView tvImproveWoman) {
    this.rootView = rootView;
    this.etImproveCity = etImproveCity;
    this.etImproveInvoteCode = etImproveInvoteCode;
    this.etImproveNameInput = etImproveNameInput;
    this.etImproveWechatNo = etImproveWechatNo;
    this.femaleAvatarTip = femaleAvatarTip;
    this.femaleWechatNoTip = femaleWechatNoTip;
    this.improveReturn = improveReturn;
    this.improveTitle = improveTitle;
    this.improveUserHead = improveUserHead;
    this.improveUserState = improveUserState;
    this.ivImproveMan = ivImproveMan;
    this.ivImproveWoman = ivImproveWoman;
    this.rlImproveAge = rlImproveAge;
    this.rlImproveBtn = rlImproveBtn;
    this.rlImproveHead = rlImproveHead;
    this.rlImproveMan = rlImproveMan;
    this.rlImproveRandomName = rlImproveRandomName;
    this.rlImproveTop = rlImproveTop;
    this.rlImproveWoman = rlImproveWoman;
    this.tvImproveAge = tvImproveAge;
    this.tvImproveMan = tvImproveMan;
    this.tvImproveWoman = tvImproveWoman;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent is available to turn the layout
   * attributes on the root element into LayoutParams.
   */
  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it only to build the root's LayoutParams. Attaching
   * is done afterwards by addView, so bind always receives the layout root itself rather than the
   * parent. Passing attachToParent true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static ActivityImproveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_improve_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from activity_improve_info. findChildViewById searches the
   * descendants of rootView, not rootView itself. Its generic result is cast to the declared local
   * type, so a view of the wrong class under a listed id throws ClassCastException rather than
   * reaching the null check.
   */
  @NonNull
  public static ActivityImproveInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the constructor call and lands on the throw
    // below. The only way out without break is the return, so the code after the block runs only
    // when a lookup failed.
    missingId: {
      // Lookups run in field-name order. If, say, et_improve_city is found but
      // et_improve_invote_code is not, id still holds R.id.et_improve_invote_code when the break
      // runs, and that is the view reported.
      id = R.id.et_improve_city;
      AppCompatTextView etImproveCity = ViewBindings.findChildViewById(rootView, id);
      if (etImproveCity == null) {
        break missingId;
      }

      id = R.id.et_improve_invote_code;
      AppCompatEditText etImproveInvoteCode = ViewBindings.findChildViewById(rootView, id);
      if (etImproveInvoteCode == null) {
        break missingId;
      }

      id = R.id.et_improve_name_input;
      AppCompatEditText etImproveNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etImproveNameInput == null) {
        break missingId;
      }

      id = R.id.et_improve_wechat_no;
      AppCompatEditText etImproveWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (etImproveWechatNo == null) {
        break missingId;
      }

      id = R.id.female_avatar_tip;
      TextView femaleAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarTip == null) {
        break missingId;
      }

      id = R.id.female_wechat_no_tip;
      TextView femaleWechatNoTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleWechatNoTip == null) {
        break missingId;
      }

      id = R.id.improve_return;
      RelativeLayout improveReturn = ViewBindings.findChildViewById(rootView, id);
      if (improveReturn == null) {
        break missingId;
      }

      id = R.id.improve_title;
      TextView improveTitle = ViewBindings.findChildViewById(rootView, id);
      if (improveTitle == null) {
        break missingId;
      }

      id = R.id.improve_user_head;
      ImageView improveUserHead = ViewBindings.findChildViewById(rootView, id);
      if (improveUserHead == null) {
        break missingId;
      }

      id = R.id.improve_user_state;
      ImageView improveUserState = ViewBindings.findChildViewById(rootView, id);
      if (improveUserState == null) {
        break missingId;
      }

      id = R.id.iv_improve_man;
      ImageView ivImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveMan == null) {
        break missingId;
      }

      id = R.id.iv_improve_woman;
      ImageView ivImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (ivImproveWoman == null) {
        break missingId;
      }

      id = R.id.rl_improve_age;
      RelativeLayout rlImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveAge == null) {
        break missingId;
      }

      id = R.id.rl_improve_btn;
      RelativeLayout rlImproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveBtn == null) {
        break missingId;
      }

      id = R.id.rl_improve_head;
      RelativeLayout rlImproveHead = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveHead == null) {
        break missingId;
      }

      id = R.id.rl_improve_man;
      RelativeLayout rlImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveMan == null) {
        break missingId;
      }

      id = R.id.rl_improve_random_name;
      RelativeLayout rlImproveRandomName = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveRandomName == null) {
        break missingId;
      }

      id = R.id.rl_improve_top;
      RelativeLayout rlImproveTop = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveTop == null) {
        break missingId;
      }

      id = R.id.rl_improve_woman;
      RelativeLayout rlImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveWoman == null) {
        break missingId;
      }

      id = R.id.tv_improve_age;
      TextView tvImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveAge == null) {
        break missingId;
      }

      id = R.id.tv_improve_man;
      TextView tvImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveMan == null) {
        break missingId;
      }

      id = R.id.tv_improve_woman;
      TextView tvImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveWoman == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned non-null views. The argument order must
      // match the constructor's parameter order, because several neighbours share a type and a
      // swap would still compile.
      return new ActivityImproveInfoBinding((RelativeLayout) rootView, etImproveCity,
          etImproveInvoteCode, etImproveNameInput, etImproveWechatNo, femaleAvatarTip,
          femaleWechatNoTip, improveReturn, improveTitle, improveUserHead, improveUserState,
          ivImproveMan, ivImproveWoman, rlImproveAge, rlImproveBtn, rlImproveHead, rlImproveMan,
          rlImproveRandomName, rlImproveTop, rlImproveWoman, tvImproveAge, tvImproveMan,
          tvImproveWoman);
    }
    // getResourceName turns the numeric id into package:type/entry form, for instance
    // com.raldera.bwsc:id/et_improve_invote_code in the example above, and the message carries
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
