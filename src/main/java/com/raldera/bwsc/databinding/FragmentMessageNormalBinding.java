/*
 * Gives typed access to the views of the fragment_message_normal layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up nine required children by ID and
 * throws if any is absent; otherwise it builds one holder. Callers that already have the tree can
 * call bind directly, and getRoot returns the RelativeLayout the holder was built from.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and every field in a
 * returned holder is non-null.
 */
public final class FragmentMessageNormalBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so a layout with a different root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardLookMe;

  @NonNull
  public final FrameLayout cardSameCity;

  @NonNull
  public final RecyclerView customRv;

  @NonNull
  public final LinearLayout linMessage;

  /**
   * The pull-to-refresh container from the SmartRefreshLayout library, looked up by the
   * refreshLayout ID that the other layouts in this package also use.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView rlCustomerService;

  @NonNull
  public final TextView tvOfficeMessage;

  @NonNull
  public final TextView tvSameCityUnread;

  @NonNull
  public final TextView tvTitle;

  private FragmentMessageNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardLookMe, @NonNull FrameLayout cardSameCity,
      @NonNull RecyclerView customRv, @NonNull LinearLayout linMessage,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rlCustomerService,
      @NonNull TextView tvOfficeMessage, @NonNull TextView tvSameCityUnread,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardLookMe = cardLookMe;
    this.cardSameCity = cardSameCity;
    this.customRv = customRv;
    this.linMessage = linMessage;
    this.refreshLayout = refreshLayout;
    this.rlCustomerService = rlCustomerService;
    this.tvOfficeMessage = tvOfficeMessage;
    this.tvSameCityUnread = tvSameCityUnread;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentMessageNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root rather than the
    // parent. If a parent is given it only supplies layout params. Attaching is done by hand
    // below, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_message_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both card_look_me and
      // tv_title are absent, only card_look_me is reported.
      id = R.id.card_look_me;
      TextView cardLookMe = ViewBindings.findChildViewById(rootView, id);
      if (cardLookMe == null) {
        break missingId;
      }

      id = R.id.card_same_city;
      FrameLayout cardSameCity = ViewBindings.findChildViewById(rootView, id);
      if (cardSameCity == null) {
        break missingId;
      }

      id = R.id.custom_rv;
      RecyclerView customRv = ViewBindings.findChildViewById(rootView, id);
      if (customRv == null) {
        break missingId;
      }

      id = R.id.lin_message;
      LinearLayout linMessage = ViewBindings.findChildViewById(rootView, id);
      if (linMessage == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_customer_service;
      TextView rlCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_office_message;
      TextView tvOfficeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficeMessage == null) {
        break missingId;
      }

      id = R.id.tv_same_city_unread;
      TextView tvSameCityUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCityUnread == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentMessageNormalBinding((RelativeLayout) rootView, cardLookMe, cardSameCity,
          customRv, linMessage, refreshLayout, rlCustomerService, tvOfficeMessage,
          tvSameCityUnread, tvTitle);
    }
    // id still holds the ID of the lookup that failed. For example, a missing card_same_city gives
    // a message ending in a resource name of the form package:id/card_same_city.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
