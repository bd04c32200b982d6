/*
 * Binds one inflated item_improveinfo_step1 tree, whose root is a ConstraintLayout, and exposes
 * eighteen of its children as typed final fields. These include an AppCompatEditText and several
 * ImageView, TextView, LinearLayout and RelativeLayout views. The inflate overloads create the
 * tree from the layout and hand it to bind. bind looks up every child by id in a fixed order and
 * constructs the binding only if each one exists, otherwise it throws for the first absent id.
 * Each field refers to a view inside the tree that getRoot returns, so the binding and that tree
 * live together.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemImproveinfoStep1Binding implements ViewBinding {
  /**
   * Private and returned only by getRoot, typed ConstraintLayout to match the cast performed in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etImproveNameInput;

  @NonNull
  public final TextView femaleAvatarTip;

  @NonNull
  public final ImageView imgRandomNickname;

  @NonNull
  public final ImageView improveUserHead;

  @NonNull
  public final ImageView improveUserState;

  @NonNull
  public final ImageView ivImproveMan;

  @NonNull
  public final ImageView ivImproveWoman;

  @NonNull
  public final LinearLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final LinearLayout rlImproveMan;

  @NonNull
  public final LinearLayout rlImproveWoman;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvImproveMan;

  @NonNull
  public final TextView tvImproveWoman;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNicknameTip;

  @NonNull
  public final TextView tvRandomNickname;

  @NonNull
  public final TextView tvSexTip;

  /**
   * Called only from bind, with eighteen views that have each been checked for null. The order of
   * the parameters must match the argument order used in bind.
   */
  private ItemImproveinfoStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etImproveNameInput, @NonNull TextView femaleAvatarTip,
      @NonNull ImageView imgRandomNickname, @NonNull ImageView improveUserHead,
      @NonNull ImageView improveUserState, @NonNull ImageView ivImproveMan,
      @NonNull ImageView ivImproveWoman, @NonNull LinearLayout relativeLayout3,
      @NonNull RelativeLayout relativeLayout4, @NonNull LinearLayout rlImproveMan,
      @NonNull LinearLayout rlImproveWoman, @NonNull TextView textView2,
      @NonNull TextView tvImproveMan, @NonNull TextView tvImproveWoman, @NonNull TextView tvNext,
      @NonNull TextView tvNicknameTip, @NonNull TextView tvRandomNickname,
      @NonNull TextView tvSexTip) {
    this.rootView = rootView;
    this.etImproveNameInput = etImproveNameInput;
    this.femaleAvatarTip = femaleAvatarTip;
    this.imgRandomNickname = imgRandomNickname;
    this.improveUserHead = improveUserHead;
    this.improveUserState = improveUserState;
    this.ivImproveMan = ivImproveMan;
    this.ivImproveWoman = ivImproveWoman;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.rlImproveMan = rlImproveMan;
    this.rlImproveWoman = rlImproveWoman;
    this.textView2 = textView2;
    this.tvImproveMan = tvImproveMan;
    this.tvImproveWoman = tvImproveWoman;
    this.tvNext = tvNext;
    this.tvNicknameTip = tvNicknameTip;
    this.tvRandomNickname = tvRandomNickname;
    this.tvSexTip = tvSexTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImproveinfoStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container. The caller receives a detached tree whose root
    // has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImproveinfoStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that the root's layout attributes are resolved for that container
    // type. attachToRoot is false so that the returned view is the ConstraintLayout root itself
    // and not the parent.
    View root = inflater.inflate(R.layout.item_improveinfo_step1, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImproveinfoStep1Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the exception can name it.
    int id;
    // The eighteen checks run one after another, and the first null ends the block with id set to
    // that view. For example, if the first six are found but iv_improve_woman is not, the
    // exception names iv_improve_woman, and none of the later ids are looked up.
    missingId: {
      id = R.id.et_improve_name_input;
      // Assigned as AppCompatEditText, so the view under this id must be that class or a subclass.
      // Otherwise the generic lookup causes a ClassCastException here.
      AppCompatEditText etImproveNameInput = ViewBindings.findChildViewById(rootView, id);
      if (etImproveNameInput == null) {
        break missingId;
      }

      id = R.id.female_avatar_tip;
      TextView femaleAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarTip == null) {
        break missingId;
      }

      id = R.id.img_random_nickname;
      ImageView imgRandomNickname = ViewBindings.findChildViewById(rootView, id);
      if (imgRandomNickname == null) {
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

      id = R.id.relativeLayout3;
      // The lookup result is assigned to LinearLayout, so the view carrying this id must be a
      // LinearLayout or a subclass of it.
      LinearLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      // The lookup result is assigned to RelativeLayout, which the view under this id must be.
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.rl_improve_man;
      LinearLayout rlImproveMan = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveMan == null) {
        break missingId;
      }

      id = R.id.rl_improve_woman;
      LinearLayout rlImproveWoman = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveWoman == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      TextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_random_nickname;
      TextView tvRandomNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRandomNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex_tip;
      TextView tvSexTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSexTip == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast to ConstraintLayout throws a
      // ClassCastException if bind was given a root of any other class.
      return new ItemImproveinfoStep1Binding((ConstraintLayout) rootView, etImproveNameInput,
          femaleAvatarTip, imgRandomNickname, improveUserHead, improveUserState, ivImproveMan,
          ivImproveWoman, relativeLayout3, relativeLayout4, rlImproveMan, rlImproveWoman, textView2,
          tvImproveMan, tvImproveWoman, tvNext, tvNicknameTip, tvRandomNickname, tvSexTip);
    }
    // Converts the first absent id into its full resource name, so that the NullPointerException
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
