/*
 * Binds the dialog_message_chat_gift2 layout: the View gift_dismiss, the TextView gift_title, the
 * androidx ViewPager gift_viewpager, the RelativeLayout rl_gift_recharge and the TextView
 * tv_gift_coin. The rlDialogInvest field is not looked up: it is the root itself. Both inflate
 * overloads feed the inflated root to bind. bind checks the five ids in order and throws on the
 * first one absent.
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
import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;

public final class DialogMessageChatGift2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers need a cast for any widget-specific method.
   */
  @NonNull
  public final View giftDismiss;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final ViewPager giftViewpager;

  /**
   * Holds the same object as rootView, since bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final RelativeLayout rlDialogInvest;

  @NonNull
  public final RelativeLayout rlGiftRecharge;

  @NonNull
  public final TextView tvGiftCoin;

  /**
   * Reached only from bind; rlDialogInvest and rootView arrive as the same reference.
   */
  private DialogMessageChatGift2Binding(@NonNull RelativeLayout rootView,
      @NonNull View giftDismiss, @NonNull TextView giftTitle, @NonNull ViewPager giftViewpager,
      @NonNull RelativeLayout rlDialogInvest, @NonNull RelativeLayout rlGiftRecharge,
      @NonNull TextView tvGiftCoin) {
    this.rootView = rootView;
    this.giftDismiss = giftDismiss;
    this.giftTitle = giftTitle;
    this.giftViewpager = giftViewpager;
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
  public static DialogMessageChatGift2Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMessageChatGift2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false and calling addView afterwards keeps attaching here;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_message_chat_gift2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMessageChatGift2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The first null lookup ends the search, so only that id is reported.
      id = R.id.gift_dismiss;
      View giftDismiss = ViewBindings.findChildViewById(rootView, id);
      if (giftDismiss == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.gift_viewpager;
      ViewPager giftViewpager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewpager == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root stands for this field. id keeps
      // R.id.gift_viewpager until the next assignment, which is harmless because no break can
      // occur on this line. A root that is not a RelativeLayout throws ClassCastException here,
      // before rl_gift_recharge is searched.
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

      // This second cast of rootView cannot fail, since the same cast above already succeeded.
      return new DialogMessageChatGift2Binding((RelativeLayout) rootView, giftDismiss, giftTitle,
          giftViewpager, rlDialogInvest, rlGiftRecharge, tvGiftCoin);
    }
    // getResourceName expands the failed id; e.g. a missing tv_gift_coin is reported by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
