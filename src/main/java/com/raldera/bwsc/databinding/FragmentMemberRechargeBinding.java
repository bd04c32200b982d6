/*
 * Keeps references to the images, list, purchase button, card container and two text views of a
 * ScrollView-rooted layout. inflate builds the tree from R.layout.fragment_member_recharge and
 * passes it to bind. bind checks seven ids in turn. It either builds the object or throws, naming
 * the first id it could not find. The only state is the final fields, which are fixed at
 * construction.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class FragmentMemberRechargeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircleImageView ivMemberHead;

  @NonNull
  public final ImageView ivMemberKing;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final Button purchase;

  @NonNull
  public final RelativeLayout rlMemberCard;

  @NonNull
  public final TextView tvMemberExptime;

  @NonNull
  public final TextView tvNickname;

  private FragmentMemberRechargeBinding(@NonNull ScrollView rootView,
      @NonNull CircleImageView ivMemberHead, @NonNull ImageView ivMemberKing,
      @NonNull RecyclerView memberRv, @NonNull Button purchase,
      @NonNull RelativeLayout rlMemberCard, @NonNull TextView tvMemberExptime,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivMemberHead = ivMemberHead;
    this.ivMemberKing = ivMemberKing;
    this.memberRv = memberRv;
    this.purchase = purchase;
    this.rlMemberCard = rlMemberCard;
    this.tvMemberExptime = tvMemberExptime;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching is done by hand below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRechargeBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_member_head;
      CircleImageView ivMemberHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberHead == null) {
        break missingId;
      }

      id = R.id.iv_member_king;
      ImageView ivMemberKing = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberKing == null) {
        break missingId;
      }

      id = R.id.member_rv;
      RecyclerView memberRv = ViewBindings.findChildViewById(rootView, id);
      if (memberRv == null) {
        break missingId;
      }

      id = R.id.purchase;
      Button purchase = ViewBindings.findChildViewById(rootView, id);
      if (purchase == null) {
        break missingId;
      }

      id = R.id.rl_member_card;
      RelativeLayout rlMemberCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberCard == null) {
        break missingId;
      }

      id = R.id.tv_member_exptime;
      TextView tvMemberExptime = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExptime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the root to be a
      // ScrollView.
      return new FragmentMemberRechargeBinding((ScrollView) rootView, ivMemberHead, ivMemberKing,
          memberRv, purchase, rlMemberCard, tvMemberExptime, tvNickname);
    }
    // For example, if purchase is missing, id is R.id.purchase. Later ids such as rl_member_card
    // are never looked up, so only the first absent view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
