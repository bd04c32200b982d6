/*
 * Gives typed access to eight child views of the item_message_chat_gift layout: two images, three
 * RelativeLayouts and three text views. The root must be a RelativeLayout. Both inflate overloads
 * pass the inflated root to bind. bind checks the children one at a time, in the order of its id
 * assignments, and builds the binding only when all eight are found. Otherwise it throws and names
 * the first id that was not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemMessageChatGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGiftSrc;

  @NonNull
  public final ImageView ivGiftSrc2;

  @NonNull
  public final RelativeLayout rlGiftCheck;

  @NonNull
  public final RelativeLayout rlGiftGive;

  @NonNull
  public final RelativeLayout rlGiftNotcheck;

  @NonNull
  public final TextView tvGiftCoin;

  @NonNull
  public final TextView tvGiftCoin2;

  @NonNull
  public final TextView tvGiftContent;

  /**
   * Only bind calls this private constructor, and only after every argument has passed its null
   * check.
   */
  private ItemMessageChatGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivGiftSrc, @NonNull ImageView ivGiftSrc2,
      @NonNull RelativeLayout rlGiftCheck, @NonNull RelativeLayout rlGiftGive,
      @NonNull RelativeLayout rlGiftNotcheck, @NonNull TextView tvGiftCoin,
      @NonNull TextView tvGiftCoin2, @NonNull TextView tvGiftContent) {
    this.rootView = rootView;
    this.ivGiftSrc = ivGiftSrc;
    this.ivGiftSrc2 = ivGiftSrc2;
    this.rlGiftCheck = rlGiftCheck;
    this.rlGiftGive = rlGiftGive;
    this.rlGiftNotcheck = rlGiftNotcheck;
    this.tvGiftCoin = tvGiftCoin;
    this.tvGiftCoin2 = tvGiftCoin2;
    this.tvGiftContent = tvGiftContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout_ attributes are then ignored
    // until a container gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps resolve the root's LayoutParams even though the inflater is told not to
    // attach. The manual addView after it runs only on request, and passing attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_message_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageChatGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if rl_gift_give is missing, the two image lookups and rl_gift_check succeed, then
    // id is set to R.id.rl_gift_give and the break jumps past the return. The last four lookups
    // never run, so the error names only that one id even if others are also missing.
    missingId: {
      id = R.id.iv_gift_src;
      // findChildViewById is generic, so the assignment casts the result to ImageView. A view of
      // another class under this id throws ClassCastException and does not reach the break. The
      // search covers the root's descendants but not the root itself.
      ImageView ivGiftSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSrc == null) {
        break missingId;
      }

      id = R.id.iv_gift_src2;
      ImageView ivGiftSrc2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftSrc2 == null) {
        break missingId;
      }

      id = R.id.rl_gift_check;
      RelativeLayout rlGiftCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftCheck == null) {
        break missingId;
      }

      id = R.id.rl_gift_give;
      RelativeLayout rlGiftGive = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftGive == null) {
        break missingId;
      }

      id = R.id.rl_gift_notcheck;
      RelativeLayout rlGiftNotcheck = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftNotcheck == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin2;
      TextView tvGiftCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin2 == null) {
        break missingId;
      }

      id = R.id.tv_gift_content;
      TextView tvGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. A different root class throws
      // ClassCastException here.
      return new ItemMessageChatGiftBinding((RelativeLayout) rootView, ivGiftSrc, ivGiftSrc2,
          rlGiftCheck, rlGiftGive, rlGiftNotcheck, tvGiftCoin, tvGiftCoin2, tvGiftContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
