/*
 * Binds the charm-level screen layout to typed fields so callers reach its views without their own
 * lookups. Either inflate overload builds the tree from R.layout.activity_charm_level and passes
 * the root to bind. bind finds each required child by id in a fixed order and wraps the charm_top
 * include in its own binding. Only when all ten lookups succeed does bind call the private
 * constructor, and the first failed lookup becomes a NullPointerException naming that id. The
 * result holds the views and returns the RelativeLayout root through getRoot.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ActivityCharmLevelBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView charmRv;

  /**
   * Holds the nested binding of the charm_top include rather than a View; the include's own
   * children are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding charmTop;

  @NonNull
  public final CircleImageView ivCharmHead;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCharmNumber;

  @NonNull
  public final TextView tvCharmTitle;

  @NonNull
  public final TextView tvLevelDifference;

  @NonNull
  public final TextView tvLevelMax;

  @NonNull
  public final TextView tvLevelMin;

  @NonNull
  public final TextView tvLevelNumber;

  /**
   * Private, so within this class only bind creates instances, and it does so only after every
   * argument was found non-null.
   */
  private ActivityCharmLevelBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView charmRv, @NonNull IncludeOneTitleHeadBinding charmTop,
      @NonNull CircleImageView ivCharmHead, @NonNull ProgressBar progressBar,
      @NonNull TextView tvCharmNumber, @NonNull TextView tvCharmTitle,
      @NonNull TextView tvLevelDifference, @NonNull TextView tvLevelMax,
      @NonNull TextView tvLevelMin, @NonNull TextView tvLevelNumber) {
    this.rootView = rootView;
    this.charmRv = charmRv;
    this.charmTop = charmTop;
    this.ivCharmHead = ivCharmHead;
    this.progressBar = progressBar;
    this.tvCharmNumber = tvCharmNumber;
    this.tvCharmTitle = tvCharmTitle;
    this.tvLevelDifference = tvLevelDifference;
    this.tvLevelMax = tvLevelMax;
    this.tvLevelMin = tvLevelMin;
    this.tvLevelNumber = tvLevelNumber;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root is not added to any container.
   */
  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated unattached, so the inflater returns the layout's own root and
    // not the parent, which is what bind needs; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_charm_level, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order below, so if several views are absent only the first in this order
    // is reported.
    missingId: {
      id = R.id.charm_rv;
      RecyclerView charmRv = ViewBindings.findChildViewById(rootView, id);
      if (charmRv == null) {
        break missingId;
      }

      id = R.id.charm_top;
      View charmTop = ViewBindings.findChildViewById(rootView, id);
      if (charmTop == null) {
        break missingId;
      }
      // The found include root goes straight to the nested binding's bind, which runs before the
      // remaining lookups here.
      IncludeOneTitleHeadBinding binding_charmTop = IncludeOneTitleHeadBinding.bind(charmTop);

      id = R.id.iv_charm_head;
      CircleImageView ivCharmHead = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmHead == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_charm_number;
      TextView tvCharmNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmNumber == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_level_difference;
      TextView tvLevelDifference = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelDifference == null) {
        break missingId;
      }

      id = R.id.tv_level_max;
      TextView tvLevelMax = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMax == null) {
        break missingId;
      }

      id = R.id.tv_level_min;
      TextView tvLevelMin = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelMin == null) {
        break missingId;
      }

      id = R.id.tv_level_number;
      TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumber == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs a RelativeLayout root, otherwise
      // a ClassCastException is thrown instead of the missing-view error.
      return new ActivityCharmLevelBinding((RelativeLayout) rootView, charmRv, binding_charmTop,
          ivCharmHead, progressBar, tvCharmNumber, tvCharmTitle, tvLevelDifference, tvLevelMax,
          tvLevelMin, tvLevelNumber);
    }
    // getResourceName turns the int id into a name of the form package:id/entry; if only
    // tv_level_max were absent, id would still hold R.id.tv_level_max and the message would end in
    // package:id/tv_level_max.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
