/*
 * Looks up each view the activity_update_user_info_normal layout needs by id and holds them as
 * final, typed fields. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated root to bind. Both inflate methods end in bind, which is the only
 * place an instance is built. bind checks each id in a fixed order and stops at the first one that
 * is not found, throwing with that id's resource name, so every view looked up in a returned
 * binding is non-null. The view under update_info_top is not kept as a raw view but wrapped in its
 * own nested binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

/**
 * Implements ViewBinding so callers get the layout root through getRoot, typed here as
 * RelativeLayout because bind casts the root to that class.
 */
public final class ActivityUpdateUserInfoNormalBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to RelativeLayout; getRoot returns it unchanged on every
   * call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgUpdateNumber;

  @NonNull
  public final CircleImageView ivUpdateHead;

  /**
   * The RelativeLayout fields from rlUpdateAffective through rlUpdateWeight are only looked up and
   * stored; this class sets no listeners or state on them, so any behavior is wired by whoever
   * holds the binding.
   */
  @NonNull
  public final RelativeLayout rlUpdateAffective;

  @NonNull
  public final RelativeLayout rlUpdateAge;

  @NonNull
  public final RelativeLayout rlUpdateEducation;

  @NonNull
  public final RelativeLayout rlUpdateErcode;

  @NonNull
  public final RelativeLayout rlUpdateHead;

  @NonNull
  public final RelativeLayout rlUpdateHeight;

  @NonNull
  public final RelativeLayout rlUpdateJob;

  @NonNull
  public final RelativeLayout rlUpdateLoc;

  @NonNull
  public final RelativeLayout rlUpdateMoney;

  @NonNull
  public final RelativeLayout rlUpdateMytag;

  @NonNull
  public final RelativeLayout rlUpdateNickname;

  @NonNull
  public final RelativeLayout rlUpdateNumber;

  @NonNull
  public final RelativeLayout rlUpdateSex;

  @NonNull
  public final RelativeLayout rlUpdateSign;

  @NonNull
  public final RelativeLayout rlUpdateVoice;

  @NonNull
  public final RelativeLayout rlUpdateWechatNo;

  @NonNull
  public final RelativeLayout rlUpdateWeight;

  /**
   * Held as a plain RecyclerView; this class sets no adapter or layout manager, so the holder must
   * supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView tagInfoRv;

  @NonNull
  public final TextView tvUpdateAffective;

  @NonNull
  public final TextView tvUpdateAge;

  @NonNull
  public final TextView tvUpdateEducation;

  @NonNull
  public final TextView tvUpdateHeight;

  @NonNull
  public final TextView tvUpdateJob;

  @NonNull
  public final TextView tvUpdateLoc;

  @NonNull
  public final TextView tvUpdateMoney;

  @NonNull
  public final TextView tvUpdateMytag;

  /**
   * tvUpdateMytag and tvUpdateMytag2 are distinct views with separate ids, and both must exist in
   * the layout or bind fails.
   */
  @NonNull
  public final TextView tvUpdateMytag2;

  @NonNull
  public final TextView tvUpdateNickname;

  @NonNull
  public final TextView tvUpdateNumber;

  @NonNull
  public final TextView tvUpdateSex;

  @NonNull
  public final TextView tvUpdateSign;

  @NonNull
  public final TextView tvUpdateSignContent;

  @NonNull
  public final TextView tvUpdateVoice;

  @NonNull
  public final TextView tvUpdateWechatNo;

  @NonNull
  public final TextView tvUpdateWeight;

  /**
   * Nested binding built by IncludeOneTitleHeadNormalBinding.bind on the view found under
   * update_info_top; the included section's inner views are reached through this field, not
   * through this class.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding updateInfoTop;

  /**
   * Private, so bind is the single way to create an instance; the argument order must match the
   * call at the end of bind exactly, because many neighbouring parameters share a type and a swap
   * would compile but store the wrong view.
   */
  private ActivityUpdateUserInfoNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgUpdateNumber, @NonNull CircleImageView ivUpdateHead,
      @NonNull RelativeLayout rlUpdateAffective, @NonNull RelativeLayout rlUpdateAge,
      @NonNull RelativeLayout rlUpdateEducation, @NonNull RelativeLayout rlUpdateErcode,
      @NonNull RelativeLayout rlUpdateHead, @NonNull RelativeLayout rlUpdateHeight,
      @NonNull RelativeLayout rlUpdateJob, @NonNull RelativeLayout rlUpdateLoc,
      @NonNull RelativeLayout rlUpdateMoney, @NonNull RelativeLayout rlUpdateMytag,
      @NonNull RelativeLayout rlUpdateNickname, @NonNull RelativeLayout rlUpdateNumber,
      @NonNull RelativeLayout rlUpdateSex, @NonNull RelativeLayout rlUpdateSign,
      @NonNull RelativeLayout rlUpdateVoice, @NonNull RelativeLayout rlUpdateWechatNo,
      @NonNull RelativeLayout rlUpdateWeight, @NonNull RecyclerView tagInfoRv,
      @NonNull TextView tvUpdateAffective, @NonNull TextView tvUpdateAge,
      @NonNull TextView tvUpdateEducation, @NonNull TextView tvUpdateHeight,
      @NonNull TextView tvUpdateJob, @NonNull TextView tvUpdateLoc, @NonNull TextView tvUpdateMoney,
      @NonNull TextView tvUpdateMytag, @NonNull TextView tvUpdateMytag2,
      @NonNull TextView tvUpdateNickname, @NonNull TextView tvUpdateNumber,
      @NonNull TextView tvUpdateSex, @NonNull TextView tvUpdateSign,
      @NonNull TextView tvUpdateSignContent, @NonNull TextView tvUpdateVoice,
      @NonNull TextView tvUpdateWechatNo, @NonNull TextView tvUpdateWeight,
      @NonNull IncludeOneTitleHeadNormalBinding updateInfoTop) {
    this.rootView = rootView;
    this.imgUpdateNumber = imgUpdateNumber;
    this.ivUpdateHead = ivUpdateHead;
    this.rlUpdateAffective = rlUpdateAffective;
    this.rlUpdateAge = rlUpdateAge;
    this.rlUpdateEducation = rlUpdateEducation;
    this.rlUpdateErcode = rlUpdateErcode;
    this.rlUpdateHead = rlUpdateHead;
    this.rlUpdateHeight = rlUpdateHeight;
    this.rlUpdateJob = rlUpdateJob;
    this.rlUpdateLoc = rlUpdateLoc;
    this.rlUpdateMoney = rlUpdateMoney;
    this.rlUpdateMytag = rlUpdateMytag;
    this.rlUpdateNickname = rlUpdateNickname;
    this.rlUpdateNumber = rlUpdateNumber;
    this.rlUpdateSex = rlUpdateSex;
    this.rlUpdateSign = rlUpdateSign;
    this.rlUpdateVoice = rlUpdateVoice;
    this.rlUpdateWechatNo = rlUpdateWechatNo;
    this.rlUpdateWeight = rlUpdateWeight;
    this.tagInfoRv = tagInfoRv;
    this.tvUpdateAffective = tvUpdateAffective;
    this.tvUpdateAge = tvUpdateAge;
    this.tvUpdateEducation = tvUpdateEducation;
    this.tvUpdateHeight = tvUpdateHeight;
    this.tvUpdateJob = tvUpdateJob;
    this.tvUpdateLoc = tvUpdateLoc;
    this.tvUpdateMoney = tvUpdateMoney;
    this.tvUpdateMytag = tvUpdateMytag;
    this.tvUpdateMytag2 = tvUpdateMytag2;
    this.tvUpdateNickname = tvUpdateNickname;
    this.tvUpdateNumber = tvUpdateNumber;
    this.tvUpdateSex = tvUpdateSex;
    this.tvUpdateSign = tvUpdateSign;
    this.tvUpdateSignContent = tvUpdateSignContent;
    this.tvUpdateVoice = tvUpdateVoice;
    this.tvUpdateWechatNo = tvUpdateWechatNo;
    this.tvUpdateWeight = tvUpdateWeight;
    this.updateInfoTop = updateInfoTop;
  }

  /**
   * No view is looked up again after bind, so this is a plain field read.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not resolved against
   * any container and the root is attached nowhere.
   */
  @NonNull
  public static ActivityUpdateUserInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // attachToParent is false here, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * to it with parent.addView.
   */
  @NonNull
  public static ActivityUpdateUserInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent instead of the inflated layout, and bind needs the layout itself as its root; parent
    // is still used to build the root's layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_update_user_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, not only one inflated here. Lookup order is
   * fixed: if both rl_update_age and tv_update_age are missing, the exception names rl_update_age,
   * since it is checked first. A root that is not a RelativeLayout fails at the cast only after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityUpdateUserInfoNormalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    // This block can only be left by a break or by the return at its end, so reaching the code
    // after it means a lookup failed and id holds that view's id.
    missingId: {
      id = R.id.img_update_number;
      // findChildViewById searches the views under rootView; its generic result is cast to the
      // declared type at this assignment, so a view with this id but an incompatible class throws
      // ClassCastException here instead of yielding null.
      ImageView imgUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateNumber == null) {
        break missingId;
      }

      id = R.id.iv_update_head;
      CircleImageView ivUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_update_affective;
      RelativeLayout rlUpdateAffective = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateAffective == null) {
        break missingId;
      }

      id = R.id.rl_update_age;
      RelativeLayout rlUpdateAge = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateAge == null) {
        break missingId;
      }

      id = R.id.rl_update_education;
      RelativeLayout rlUpdateEducation = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateEducation == null) {
        break missingId;
      }

      id = R.id.rl_update_ercode;
      RelativeLayout rlUpdateErcode = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateErcode == null) {
        break missingId;
      }

      id = R.id.rl_update_head;
      RelativeLayout rlUpdateHead = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateHead == null) {
        break missingId;
      }

      id = R.id.rl_update_height;
      RelativeLayout rlUpdateHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateHeight == null) {
        break missingId;
      }

      id = R.id.rl_update_job;
      RelativeLayout rlUpdateJob = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateJob == null) {
        break missingId;
      }

      id = R.id.rl_update_loc;
      RelativeLayout rlUpdateLoc = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateLoc == null) {
        break missingId;
      }

      id = R.id.rl_update_money;
      RelativeLayout rlUpdateMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateMoney == null) {
        break missingId;
      }

      id = R.id.rl_update_mytag;
      RelativeLayout rlUpdateMytag = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateMytag == null) {
        break missingId;
      }

      id = R.id.rl_update_nickname;
      RelativeLayout rlUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateNickname == null) {
        break missingId;
      }

      id = R.id.rl_update_number;
      RelativeLayout rlUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateNumber == null) {
        break missingId;
      }

      id = R.id.rl_update_sex;
      RelativeLayout rlUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateSex == null) {
        break missingId;
      }

      id = R.id.rl_update_sign;
      RelativeLayout rlUpdateSign = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateSign == null) {
        break missingId;
      }

      id = R.id.rl_update_voice;
      RelativeLayout rlUpdateVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateVoice == null) {
        break missingId;
      }

      id = R.id.rl_update_wechat_no;
      RelativeLayout rlUpdateWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateWechatNo == null) {
        break missingId;
      }

      id = R.id.rl_update_weight;
      RelativeLayout rlUpdateWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlUpdateWeight == null) {
        break missingId;
      }

      id = R.id.tag_info_rv;
      RecyclerView tagInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (tagInfoRv == null) {
        break missingId;
      }

      id = R.id.tv_update_affective;
      TextView tvUpdateAffective = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAffective == null) {
        break missingId;
      }

      id = R.id.tv_update_age;
      TextView tvUpdateAge = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAge == null) {
        break missingId;
      }

      id = R.id.tv_update_education;
      TextView tvUpdateEducation = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateEducation == null) {
        break missingId;
      }

      id = R.id.tv_update_height;
      TextView tvUpdateHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateHeight == null) {
        break missingId;
      }

      id = R.id.tv_update_job;
      TextView tvUpdateJob = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateJob == null) {
        break missingId;
      }

      id = R.id.tv_update_loc;
      TextView tvUpdateLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLoc == null) {
        break missingId;
      }

      id = R.id.tv_update_money;
      TextView tvUpdateMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMoney == null) {
        break missingId;
      }

      id = R.id.tv_update_mytag;
      TextView tvUpdateMytag = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMytag == null) {
        break missingId;
      }

      id = R.id.tv_update_mytag2;
      TextView tvUpdateMytag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMytag2 == null) {
        break missingId;
      }

      id = R.id.tv_update_nickname;
      TextView tvUpdateNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNickname == null) {
        break missingId;
      }

      id = R.id.tv_update_number;
      TextView tvUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumber == null) {
        break missingId;
      }

      id = R.id.tv_update_sex;
      TextView tvUpdateSex = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSex == null) {
        break missingId;
      }

      id = R.id.tv_update_sign;
      TextView tvUpdateSign = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSign == null) {
        break missingId;
      }

      id = R.id.tv_update_sign_content;
      TextView tvUpdateSignContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSignContent == null) {
        break missingId;
      }

      id = R.id.tv_update_voice;
      TextView tvUpdateVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateVoice == null) {
        break missingId;
      }

      id = R.id.tv_update_wechat_no;
      TextView tvUpdateWechatNo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWechatNo == null) {
        break missingId;
      }

      id = R.id.tv_update_weight;
      TextView tvUpdateWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateWeight == null) {
        break missingId;
      }

      id = R.id.update_info_top;
      // Looked up as a plain View, since only the nested binding below needs the concrete types
      // inside it.
      View updateInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (updateInfoTop == null) {
        break missingId;
      }
      // The nested bind runs its own checks on the included section's views, and any exception it
      // throws propagates out of this method even though this class's own lookups all passed.
      IncludeOneTitleHeadNormalBinding binding_updateInfoTop = IncludeOneTitleHeadNormalBinding.bind(updateInfoTop);

      // Reached only when all lookups returned non-null; the root cast assumes the layout's top
      // element is a RelativeLayout.
      return new ActivityUpdateUserInfoNormalBinding((RelativeLayout) rootView, imgUpdateNumber,
          ivUpdateHead, rlUpdateAffective, rlUpdateAge, rlUpdateEducation, rlUpdateErcode,
          rlUpdateHead, rlUpdateHeight, rlUpdateJob, rlUpdateLoc, rlUpdateMoney, rlUpdateMytag,
          rlUpdateNickname, rlUpdateNumber, rlUpdateSex, rlUpdateSign, rlUpdateVoice,
          rlUpdateWechatNo, rlUpdateWeight, tagInfoRv, tvUpdateAffective, tvUpdateAge,
          tvUpdateEducation, tvUpdateHeight, tvUpdateJob, tvUpdateLoc, tvUpdateMoney, tvUpdateMytag,
          tvUpdateMytag2, tvUpdateNickname, tvUpdateNumber, tvUpdateSex, tvUpdateSign,
          tvUpdateSignContent, tvUpdateVoice, tvUpdateWechatNo, tvUpdateWeight, binding_updateInfoTop);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to catch this must catch NullPointerException; only the message text,
    // built from the resource name, tells which view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
