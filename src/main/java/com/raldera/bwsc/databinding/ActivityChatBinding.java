/*
 * Binds the chat layout, rooted in a LinearLayout, to fourteen typed child views, among them a
 * ChatGallery, a CircleImageView, a FrameLayout container and a ConstraintLayout. inflate builds
 * R.layout.activity_chat and hands the root to bind. bind looks up every child by id and stops at
 * the first absent one, turning its id into a named NullPointerException. When all are found, the
 * private constructor stores them and getRoot returns the root. Nothing here sets content or
 * listeners; the class only finds and holds the views.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.view.ChatGallery;

public final class ActivityChatBinding implements ViewBinding {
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
  public final FrameLayout containerChat;

  @NonNull
  public final LinearLayout llChatAuth;

  /**
   * Declared as ConstraintLayout, so ll_chat_info in the layout must be that class or a subclass,
   * or the lookup's assignment fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llChatInfo;

  @NonNull
  public final TextView nickname;

  /**
   * rl_chat_card, rl_chat_more and rl_chat_real are all held as ImageView, so the layout must
   * declare each as an ImageView or subclass.
   */
  @NonNull
  public final ImageView rlChatCard;

  @NonNull
  public final ImageView rlChatMore;

  @NonNull
  public final ImageView rlChatReal;

  @NonNull
  public final TextView tvChatDistance;

  @NonNull
  public final TextView tvChatTitle;

  /**
   * Held as a Button, so the layout's wechat view must be a Button or subclass.
   */
  @NonNull
  public final Button wechat;

  /**
   * Private, so within this class only bind creates instances, and it does so only after every one
   * of the fourteen views was found.
   */
  private ActivityChatBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull CircleImageView avatar, @NonNull ChatGallery chatImageRv,
      @NonNull ImageView chatReturn, @NonNull FrameLayout containerChat,
      @NonNull LinearLayout llChatAuth, @NonNull ConstraintLayout llChatInfo,
      @NonNull TextView nickname, @NonNull ImageView rlChatCard, @NonNull ImageView rlChatMore,
      @NonNull ImageView rlChatReal, @NonNull TextView tvChatDistance,
      @NonNull TextView tvChatTitle, @NonNull Button wechat) {
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.chatImageRv = chatImageRv;
    this.chatReturn = chatReturn;
    this.containerChat = containerChat;
    this.llChatAuth = llChatAuth;
    this.llChatInfo = llChatInfo;
    this.nickname = nickname;
    this.rlChatCard = rlChatCard;
    this.rlChatMore = rlChatMore;
    this.rlChatReal = rlChatReal;
    this.tvChatDistance = tvChatDistance;
    this.tvChatTitle = tvChatTitle;
    this.wechat = wechat;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root is neither attached nor given layout params by a
   * container.
   */
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the layout's own root for bind; parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The lookups run in alphabetical id order from age to wechat; a layout missing both avatar
    // and wechat reports only avatar.
    missingId: {
      id = R.id.age;
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chat_image_rv;
      ChatGallery chatImageRv = ViewBindings.findChildViewById(rootView, id);
      if (chatImageRv == null) {
        break missingId;
      }

      id = R.id.chat_return;
      ImageView chatReturn = ViewBindings.findChildViewById(rootView, id);
      if (chatReturn == null) {
        break missingId;
      }

      id = R.id.container_chat;
      FrameLayout containerChat = ViewBindings.findChildViewById(rootView, id);
      if (containerChat == null) {
        break missingId;
      }

      id = R.id.ll_chat_auth;
      LinearLayout llChatAuth = ViewBindings.findChildViewById(rootView, id);
      if (llChatAuth == null) {
        break missingId;
      }

      id = R.id.ll_chat_info;
      // The looked-up view is assigned to a ConstraintLayout variable, so a view of another class
      // here throws ClassCastException rather than the missing-view error.
      ConstraintLayout llChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChatInfo == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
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

      id = R.id.wechat;
      Button wechat = ViewBindings.findChildViewById(rootView, id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only with all fourteen views found; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityChatBinding((LinearLayout) rootView, age, avatar, chatImageRv, chatReturn,
          containerChat, llChatAuth, llChatInfo, nickname, rlChatCard, rlChatMore, rlChatReal,
          tvChatDistance, tvChatTitle, wechat);
    }
    // If only tv_chat_distance were absent, id would hold R.id.tv_chat_distance and the message
    // would end in the name package:id/tv_chat_distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
