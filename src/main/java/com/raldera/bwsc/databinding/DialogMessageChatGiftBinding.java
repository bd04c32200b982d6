/*
 * Binds the dialog_message_chat_gift layout: the TextView gift_title, the androidx ViewPager2
 * gift_viewpager2, the RelativeLayout rl_gift_recharge and the TextView tv_gift_coin.
 * rlDialogInvest is the root itself rather than a looked-up child. Both inflate overloads hand the
 * inflated root to bind. bind checks the four ids in order and throws on the first one absent.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;

public final class DialogMessageChatGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ViewPager2 giftViewpager2;

  /**
   * Same reference as rootView; bind takes it from the root, so it cannot be reported missing.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  @NonNull
  public final RelativeLayout rlGiftRecharge;

  @NonNull
  public final TextView tvGiftCoin;

  /**
   * Only bind calls this, with non-null views and rlDialogInvest equal to rootView.
   */
  private DialogMessageChatGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftTitle, @NonNull ViewPager2 giftViewpager2,
      @NonNull RelativeLayout rlDialogInvest, @NonNull RelativeLayout rlGiftRecharge,
      @NonNull TextView tvGiftCoin) {
    this.rootView = rootView;
    this.giftTitle = giftTitle;
    this.giftViewpager2 = giftViewpager2;
    this.rlDialogInvest = rlDialogInvest;
    this.rlGiftRecharge = rlGiftRecharge;
    this.tvGiftCoin = tvGiftCoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; attaching is done by addView below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_message_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageChatGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so if gift_title and tv_gift_coin are both absent only
      // gift_title is named.
      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gift_viewpager2;
      ViewPager2 giftViewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (giftViewpager2 == null) {
        break missingId;
      }

      // id still holds R.id.gift_viewpager2, but nothing here can break. A non-RelativeLayout root
      // throws ClassCastException at this cast once gift_title and gift_viewpager2 were found.
      RelativeLayout rlDialogInvest = (RelativeLayout) rootView;

      id = R.id.rl_gift_recharge;
      RelativeLayout rlGiftRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftRecharge == null) {
        break missingId;
      }

      id = R.id.tv_gift_coin;
      TextView tvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCoin == null) {
        break missingId;
      }

      // This repeated cast is already known to succeed because rlDialogInvest came from the same
      // cast.
      return new DialogMessageChatGiftBinding((RelativeLayout) rootView, giftTitle, giftViewpager2,
          rlDialogInvest, rlGiftRecharge, tvGiftCoin);
    }
    // Reached only through a break, with id naming the failed lookup; e.g. a missing
    // rl_gift_recharge is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
