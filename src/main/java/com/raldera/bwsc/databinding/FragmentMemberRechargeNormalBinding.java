/*
 * Collects the views of a NestedScrollView-rooted layout: the rl_pay_alipay and rl_pay_wechat rows
 * with their images, the member card, a list, a purchase button and others. The ll_vip_detail
 * section is held as a nested FragmentMemberPermissionCompartionNormalBinding. inflate builds the
 * tree from R.layout.fragment_member_recharge_normal and calls bind. bind looks up sixteen ids in
 * order and binds the nested section as soon as its container is found. A missing id, here or
 * inside the nested section, throws before the outer object exists, so every field is non-null
 * once construction succeeds.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class FragmentMemberRechargeNormalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView imgWx;

  @NonNull
  public final ImageView imgZfb;

  @NonNull
  public final CircleImageView ivMemberHead;

  @NonNull
  public final ImageView ivMemberKing;

  @NonNull
  public final ImageView ivPayAlipay;

  @NonNull
  public final ImageView ivPayWechat;

  @NonNull
  public final LinearLayout lineCharge;

  @NonNull
  public final FragmentMemberPermissionCompartionNormalBinding llVipDetail;

  @NonNull
  public final RecyclerView memberRv;

  @NonNull
  public final Button purchase;

  @NonNull
  public final RelativeLayout rlMemberCard;

  @NonNull
  public final RelativeLayout rlPayAlipay;

  @NonNull
  public final RelativeLayout rlPayWechat;

  @NonNull
  public final TextView tvMemberExptime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View view;

  private FragmentMemberRechargeNormalBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgWx, @NonNull ImageView imgZfb, @NonNull CircleImageView ivMemberHead,
      @NonNull ImageView ivMemberKing, @NonNull ImageView ivPayAlipay,
      @NonNull ImageView ivPayWechat, @NonNull LinearLayout lineCharge,
      @NonNull FragmentMemberPermissionCompartionNormalBinding llVipDetail,
      @NonNull RecyclerView memberRv, @NonNull Button purchase, @NonNull RelativeLayout rlMemberCard,
      @NonNull RelativeLayout rlPayAlipay, @NonNull RelativeLayout rlPayWechat,
      @NonNull TextView tvMemberExptime, @NonNull TextView tvNickname, @NonNull View view) {
    this.rootView = rootView;
    this.imgWx = imgWx;
    this.imgZfb = imgZfb;
    this.ivMemberHead = ivMemberHead;
    this.ivMemberKing = ivMemberKing;
    this.ivPayAlipay = ivPayAlipay;
    this.ivPayWechat = ivPayWechat;
    this.lineCharge = lineCharge;
    this.llVipDetail = llVipDetail;
    this.memberRv = memberRv;
    this.purchase = purchase;
    this.rlMemberCard = rlMemberCard;
    this.rlPayAlipay = rlPayAlipay;
    this.rlPayWechat = rlPayWechat;
    this.tvMemberExptime = tvMemberExptime;
    this.tvNickname = tvNickname;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberRechargeNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberRechargeNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below rather than here. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_member_recharge_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberRechargeNormalBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_wx;
      ImageView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.img_zfb;
      ImageView imgZfb = ViewBindings.findChildViewById(rootView, id);
      if (imgZfb == null) {
        break missingId;
      }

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

      id = R.id.iv_pay_alipay;
      ImageView ivPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (ivPayAlipay == null) {
        break missingId;
      }

      id = R.id.iv_pay_wechat;
      ImageView ivPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivPayWechat == null) {
        break missingId;
      }

      id = R.id.line_charge;
      LinearLayout lineCharge = ViewBindings.findChildViewById(rootView, id);
      if (lineCharge == null) {
        break missingId;
      }

      id = R.id.ll_vip_detail;
      // Looked up as a plain View because only the id is checked here. The type check is left to
      // the nested bind call below.
      View llVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (llVipDetail == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming the inner id, such as tv_info3,
      // if that section is incomplete. It throws ClassCastException if the container is not a
      // LinearLayout. Because it runs before member_rv is checked, a broken nested section is
      // reported ahead of any later outer id.
      FragmentMemberPermissionCompartionNormalBinding binding_llVipDetail = FragmentMemberPermissionCompartionNormalBinding.bind(llVipDetail);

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

      id = R.id.rl_pay_alipay;
      RelativeLayout rlPayAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlPayAlipay == null) {
        break missingId;
      }

      id = R.id.rl_pay_wechat;
      RelativeLayout rlPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlPayWechat == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Receives the nested binding instead of the raw ll_vip_detail view, so that container is
      // reachable only through llVipDetail.getRoot(). The cast requires a NestedScrollView root.
      return new FragmentMemberRechargeNormalBinding((NestedScrollView) rootView, imgWx, imgZfb,
          ivMemberHead, ivMemberKing, ivPayAlipay, ivPayWechat, lineCharge, binding_llVipDetail,
          memberRv, purchase, rlMemberCard, rlPayAlipay, rlPayWechat, tvMemberExptime, tvNickname,
          view);
    }
    // For example, if everything up to rl_pay_alipay is present and rl_pay_wechat is missing, the
    // message names id/rl_pay_wechat. tv_member_exptime, tv_nickname and view are then never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
