/*
 * Wraps the item_improveinfo_step2 layout so callers reach its nine child views through typed
 * final fields instead of looking them up by id. Both inflate overloads inflate that layout and
 * pass the root to bind. bind resolves each id in a fixed order, then either builds the binding
 * through the private constructor or throws as soon as one view is absent. An instance only holds
 * references taken at bind time, so it always points at the tree it was bound to.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemImproveinfoStep2Binding implements ViewBinding {
  /**
   * Returned by getRoot and typed as ConstraintLayout because bind casts the supplied root to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView etImproveCity;

  @NonNull
  public final AppCompatEditText etImproveInvoteCode;

  @NonNull
  public final AppCompatEditText etImproveWechatNo;

  @NonNull
  public final TextView femaleWechatNoTip;

  @NonNull
  public final AppCompatTextView rlImproveAge;

  @NonNull
  public final TextView rlImproveBtn;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvImproveAge;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore non-null
   * once construction succeeds.
   */
  private ItemImproveinfoStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView etImproveCity, @NonNull AppCompatEditText etImproveInvoteCode,
      @NonNull AppCompatEditText etImproveWechatNo, @NonNull TextView femaleWechatNoTip,
      @NonNull AppCompatTextView rlImproveAge, @NonNull TextView rlImproveBtn,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView tvImproveAge) {
    this.rootView = rootView;
    this.etImproveCity = etImproveCity;
    this.etImproveInvoteCode = etImproveInvoteCode;
    this.etImproveWechatNo = etImproveWechatNo;
    this.femaleWechatNoTip = femaleWechatNoTip;
    this.rlImproveAge = rlImproveAge;
    this.rlImproveBtn = rlImproveBtn;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvImproveAge = tvImproveAge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImproveinfoStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImproveinfoStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done by hand below. With attachToParent true, parent must therefore be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_improveinfo_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the nine ids, freshly inflated or not. The root itself
   * must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ItemImproveinfoStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is stored before its lookup, so a miss breaks out with exactly that id, and later
    // lookups never run. For example, if et_improve_wechat_no is absent, the first two views are
    // found, id holds R.id.et_improve_wechat_no, and the last six are skipped.
    missingId: {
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

      id = R.id.et_improve_wechat_no;
      AppCompatEditText etImproveWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (etImproveWechatNo == null) {
        break missingId;
      }

      id = R.id.female_wechat_no_tip;
      TextView femaleWechatNoTip = ViewBindings.findChildViewById(rootView, id);
      if (femaleWechatNoTip == null) {
        break missingId;
      }

      id = R.id.rl_improve_age;
      AppCompatTextView rlImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveAge == null) {
        break missingId;
      }

      id = R.id.rl_improve_btn;
      TextView rlImproveBtn = ViewBindings.findChildViewById(rootView, id);
      if (rlImproveBtn == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_improve_age;
      TextView tvImproveAge = ViewBindings.findChildViewById(rootView, id);
      if (tvImproveAge == null) {
        break missingId;
      }

      return new ItemImproveinfoStep2Binding((ConstraintLayout) rootView, etImproveCity,
          etImproveInvoteCode, etImproveWechatNo, femaleWechatNoTip, rlImproveAge, rlImproveBtn,
          textView3, textView4, tvImproveAge);
    }
    // getResourceName gives the package:type/entry form, ending in id/et_improve_wechat_no in the
    // example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
