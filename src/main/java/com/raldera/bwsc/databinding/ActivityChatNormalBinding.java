/*
 * Binds the normal chat layout, rooted in a RelativeLayout, to nine typed child views, including
 * an EaseChatInputMenu, a FrameLayout container and two LinearLayout rows. inflate builds
 * R.layout.activity_chat_normal and passes the root to bind. bind looks up each child by id in a
 * fixed order. The first absent id ends the search and is reported by name in a
 * NullPointerException; otherwise the private constructor stores the views and getRoot returns the
 * root.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hyphenate.easeui.modules.chat.EaseChatInputMenu;
import com.raldera.bwsc.R;

public final class ActivityChatNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatReturn;

  @NonNull
  public final FrameLayout containerChat;

  @NonNull
  public final ImageView imgOnline;

  /**
   * This class only finds and stores the input menu; nothing here configures it.
   */
  @NonNull
  public final EaseChatInputMenu layoutMenu;

  @NonNull
  public final LinearLayout lineNickName;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final ImageView rlChatMore;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvOnline;

  /**
   * Private, so within this class only bind creates instances, and it does so only once all nine
   * lookups succeed.
   */
  private ActivityChatNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatReturn, @NonNull FrameLayout containerChat,
      @NonNull ImageView imgOnline, @NonNull EaseChatInputMenu layoutMenu,
      @NonNull LinearLayout lineNickName, @NonNull LinearLayout lineTitle,
      @NonNull ImageView rlChatMore, @NonNull TextView tvChatTitle, @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.chatReturn = chatReturn;
    this.containerChat = containerChat;
    this.imgOnline = imgOnline;
    this.layoutMenu = layoutMenu;
    this.lineNickName = lineNickName;
    this.lineTitle = lineTitle;
    this.rlChatMore = rlChatMore;
    this.tvChatTitle = tvChatTitle;
    this.tvOnline = tvOnline;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static ActivityChatNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout's own root; a non-null parent still
    // provides layout params for it.
    View root = inflater.inflate(R.layout.activity_chat_normal, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatNormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // If both img_online and tv_online were absent, only img_online would be reported, since it is
    // looked up first.
    missingId: {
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

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.layout_menu;
      // Held as EaseChatInputMenu, so layout_menu in the layout must be that class or a subclass,
      // or the assignment throws ClassCastException.
      EaseChatInputMenu layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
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

      id = R.id.rl_chat_more;
      ImageView rlChatMore = ViewBindings.findChildViewById(rootView, id);
      if (rlChatMore == null) {
        break missingId;
      }

      id = R.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // Reached only when every view was found; the cast needs the root to be a RelativeLayout.
      return new ActivityChatNormalBinding((RelativeLayout) rootView, chatReturn, containerChat,
          imgOnline, layoutMenu, lineNickName, lineTitle, rlChatMore, tvChatTitle, tvOnline);
    }
    // With line_title missing, id holds R.id.line_title and the message ends in
    // package:id/line_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
