/*
 * Binds the header_view layout, a LinearLayout root holding 23 required child views: text, image
 * and layout views plus two custom types, CircleImageView and ChatGallery. inflate builds the tree
 * and calls bind, and bind resolves each child by ID in a fixed order, stopping at the first one
 * missing. Only when all 23 are found does the private constructor run, storing each as a public
 * final field that callers read directly. The root cast and every typed lookup assume header_view
 * still declares these IDs with matching view classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.view.ChatGallery;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ChatGallery chatImageRv;

  @NonNull
  public final ImageView chatReturn;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final ImageView ivHomeUserVip;

  @NonNull
  public final ImageView ivPersonalVoice;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout lineCopyWx;

  @NonNull
  public final LinearLayout lineNickName;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final RelativeLayout rlAge;

  /**
   * Field types follow the views in the layout, not the name prefix: rlChatCard, rlChatMore and
   * rlChatReal are ImageViews, and rlPersonalVoice is a LinearLayout.
   */
  @NonNull
  public final ImageView rlChatCard;

  @NonNull
  public final ImageView rlChatMore;

  @NonNull
  public final ImageView rlChatReal;

  @NonNull
  public final LinearLayout rlPersonalVoice;

  @NonNull
  public final TextView tvChatDistance;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvLookPerson;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvPersonalVoice;

  /**
   * Private so that instances come only from bind; the argument order must match the field list
   * and the call at the end of bind, since many parameters share a type and a swap would still
   * compile.
   */
  private HeaderViewBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView avatar, @NonNull ChatGallery chatImageRv,
      @NonNull ImageView chatReturn, @NonNull ImageView imgOnline, @NonNull ImageView ivHomeUserVip,
      @NonNull ImageView ivPersonalVoice, @NonNull ImageView ivSex,
      @NonNull LinearLayout lineCopyWx, @NonNull LinearLayout lineNickName,
      @NonNull LinearLayout lineTitle, @NonNull RelativeLayout rlAge,
      @NonNull ImageView rlChatCard, @NonNull ImageView rlChatMore, @NonNull ImageView rlChatReal,
      @NonNull LinearLayout rlPersonalVoice, @NonNull TextView tvChatDistance,
      @NonNull TextView tvChatTitle, @NonNull TextView tvCopy, @NonNull TextView tvLook,
      @NonNull TextView tvLookPerson, @NonNull TextView tvOnline,
      @NonNull TextView tvPersonalVoice) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.chatImageRv = chatImageRv;
    this.chatReturn = chatReturn;
    this.imgOnline = imgOnline;
    this.ivHomeUserVip = ivHomeUserVip;
    this.ivPersonalVoice = ivPersonalVoice;
    this.ivSex = ivSex;
    this.lineCopyWx = lineCopyWx;
    this.lineNickName = lineNickName;
    this.lineTitle = lineTitle;
    this.rlAge = rlAge;
    this.rlChatCard = rlChatCard;
    this.rlChatMore = rlChatMore;
    this.rlChatReal = rlChatReal;
    this.rlPersonalVoice = rlPersonalVoice;
    this.tvChatDistance = tvChatDistance;
    this.tvChatTitle = tvChatTitle;
    this.tvCopy = tvCopy;
    this.tvLook = tvLook;
    this.tvLookPerson = tvLookPerson;
    this.tvOnline = tvOnline;
    this.tvPersonalVoice = tvPersonalVoice;
  }

  /**
   * Returns the LinearLayout given at construction, typed more narrowly than the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root's layout_ attributes produce
    // no layout params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_view, parent, false);
    // Attaching is a separate step after inflation; passing true with a null parent fails on
    // addView, so callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its last value survives a break and can be named in the
    // error.
    int id;
    // The 23 lookups run in alphabetical order of the field names. If several views are missing,
    // only the first in this order is reported; e.g. with both avatar and tv_copy absent, the
    // message names avatar.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      // The generic lookup is cast to CircleImageView at this assignment, so a view with this ID
      // of a different class fails with ClassCastException rather than the missing-view error.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_image_rv;
      // ChatGallery is likewise cast at assignment; the binding only stores the reference and does
      // not configure it.
      ChatGallery chatImageRv = ViewBindings.findChildViewById(rootView, id);
      if (chatImageRv == null) {
        break missingId;
      }

      id = R.id.chat_return;
      ImageView chatReturn = ViewBindings.findChildViewById(rootView, id);
      if (chatReturn == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.iv_home_user_vip;
      ImageView ivHomeUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserVip == null) {
        break missingId;
      }

      id = R.id.iv_personal_voice;
      ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalVoice == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.line_copy_wx;
      LinearLayout lineCopyWx = ViewBindings.findChildViewById(rootView, id);
      if (lineCopyWx == null) {
        break missingId;
      }

      id = R.id.line_nick_name;
      LinearLayout lineNickName = ViewBindings.findChildViewById(rootView, id);
      if (lineNickName == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_chat_card;
      ImageView rlChatCard = ViewBindings.findChildViewById(rootView, id);
      if (rlChatCard == null) {
        break missingId;
      }

      id = R.id.rl_chat_more;
      ImageView rlChatMore = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMore == null) {
        break missingId;
      }

      id = R.id.rl_chat_real;
      ImageView rlChatReal = ViewBindings.findChildViewById(rootView, id);
      if (rlChatReal == null) {
        break missingId;
      }

      id = R.id.rl_personal_voice;
      LinearLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalVoice == null) {
        break missingId;
      }

      id = R.id.tv_chat_distance;
      TextView tvChatDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvChatDistance == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_look_person;
      TextView tvLookPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvLookPerson == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_personal_voice;
      TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalVoice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind must receive the header_view root itself; a
      // child view or a differently typed root throws ClassCastException.
      return new HeaderViewBinding((LinearLayout) rootView, age, avatar, chatImageRv, chatReturn,
          imgOnline, ivHomeUserVip, ivPersonalVoice, ivSex, lineCopyWx, lineNickName, lineTitle,
          rlAge, rlChatCard, rlChatMore, rlChatReal, rlPersonalVoice, tvChatDistance, tvChatTitle,
          tvCopy, tvLook, tvLookPerson, tvOnline, tvPersonalVoice);
    }
    // Reached only through a break, with id holding the missing view's ID. getResourceName turns
    // it into package:type/entry form, and a NullPointerException carries that name, in keeping
    // with the @NonNull fields never being null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
