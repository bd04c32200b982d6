/*
 * Keeps typed references to twelve children of the RelativeLayout-rooted
 * R.layout.fragment_message, among them a SmartRefreshLayout, a RecyclerView, three
 * CircleImageViews and several RelativeLayout containers. inflate creates the tree and passes it
 * to bind. bind checks the twelve ids one after another and constructs the object only when every
 * one of them resolves. Otherwise it throws, naming the first absent id. Each child is requested
 * by its class, so the XML must declare that class or a subclass at each id.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardLookMe;

  @NonNull
  public final RelativeLayout cardSameCity;

  @NonNull
  public final RecyclerView customRv;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final CircleImageView ivUnreadLook1;

  @NonNull
  public final CircleImageView ivUnreadLook2;

  @NonNull
  public final CircleImageView ivUnreadLook3;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCustomerService;

  @NonNull
  public final RelativeLayout rlDiscoverTop;

  @NonNull
  public final RelativeLayout rlLookmeUnread2;

  @NonNull
  public final TextView tvSameCityUnread;

  private FragmentMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardLookMe, @NonNull RelativeLayout cardSameCity,
      @NonNull RecyclerView customRv, @NonNull ImageView ivCustomerService,
      @NonNull CircleImageView ivUnreadLook1, @NonNull CircleImageView ivUnreadLook2,
      @NonNull CircleImageView ivUnreadLook3, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlCustomerService, @NonNull RelativeLayout rlDiscoverTop,
      @NonNull RelativeLayout rlLookmeUnread2, @NonNull TextView tvSameCityUnread) {
    this.rootView = rootView;
    this.cardLookMe = cardLookMe;
    this.cardSameCity = cardSameCity;
    this.customRv = customRv;
    this.ivCustomerService = ivCustomerService;
    this.ivUnreadLook1 = ivUnreadLook1;
    this.ivUnreadLook2 = ivUnreadLook2;
    this.ivUnreadLook3 = ivUnreadLook3;
    this.refreshLayout = refreshLayout;
    this.rlCustomerService = rlCustomerService;
    this.rlDiscoverTop = rlDiscoverTop;
    this.rlLookmeUnread2 = rlLookmeUnread2;
    this.tvSameCityUnread = tvSameCityUnread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's root. A true attachToParent with a null parent
    // fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a failing lookup leaves the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first one missing leaves the block
    // with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.card_look_me;
      RelativeLayout cardLookMe = ViewBindings.findChildViewById(rootView, id);
      if (cardLookMe == null) {
        break missingId;
      }

      id = R.id.card_same_city;
      RelativeLayout cardSameCity = ViewBindings.findChildViewById(rootView, id);
      if (cardSameCity == null) {
        break missingId;
      }

      id = R.id.custom_rv;
      RecyclerView customRv = ViewBindings.findChildViewById(rootView, id);
      if (customRv == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_unread_look_1;
      CircleImageView ivUnreadLook1 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadLook1 == null) {
        break missingId;
      }

      id = R.id.iv_unread_look_2;
      CircleImageView ivUnreadLook2 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadLook2 == null) {
        break missingId;
      }

      id = R.id.iv_unread_look_3;
      CircleImageView ivUnreadLook3 = ViewBindings.findChildViewById(rootView, id);
      if (ivUnreadLook3 == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // This id is written refreshLayout, unlike the underscored ids around it. It must match the
      // XML id exactly or this lookup fails.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      RelativeLayout rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.rl_discover_top;
      RelativeLayout rlDiscoverTop = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscoverTop == null) {
        break missingId;
      }

      id = R.id.rl_lookme_unread2;
      RelativeLayout rlLookmeUnread2 = ViewBindings.findChildViewById(rootView, id);
      if (rlLookmeUnread2 == null) {
        break missingId;
      }

      id = R.id.tv_same_city_unread;
      TextView tvSameCityUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCityUnread == null) {
        break missingId;
      }

      // Reached only once all twelve lookups succeed. The cast requires a RelativeLayout root.
      return new FragmentMessageBinding((RelativeLayout) rootView, cardLookMe, cardSameCity,
          customRv, ivCustomerService, ivUnreadLook1, ivUnreadLook2, ivUnreadLook3, refreshLayout,
          rlCustomerService, rlDiscoverTop, rlLookmeUnread2, tvSameCityUnread);
    }
    // For example, if custom_rv is absent, id is R.id.custom_rv and the nine ids after it are
    // never looked up, so the message names only that first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
