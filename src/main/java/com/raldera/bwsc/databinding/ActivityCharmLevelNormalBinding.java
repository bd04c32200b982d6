/*
 * Binds the normal charm-level layout to typed fields, three of its four required children being
 * includes with their own bindings. inflate builds R.layout.activity_charm_level_normal and passes
 * the root to bind. bind looks up charmCenter, charmHead, charm_rv and charm_top in that order and
 * wraps each include in its nested binding as soon as it is found. A missing id stops the sequence
 * and is reported by name in a NullPointerException. Otherwise the private constructor stores the
 * results, and getRoot returns the RelativeLayout root.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityCharmLevelNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the charmCenter include; callers reach its views through this object, not
   * through fields of this class.
   */
  @NonNull
  public final IncludeLevelCenterBinding charmCenter;

  @NonNull
  public final IncludeWealthLevelHeadBinding charmHead;

  @NonNull
  public final RecyclerView charmRv;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding charmTop;

  /**
   * Private, so within this class only bind builds instances, and it does so after all four
   * lookups succeed.
   */
  private ActivityCharmLevelNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeLevelCenterBinding charmCenter,
      @NonNull IncludeWealthLevelHeadBinding charmHead, @NonNull RecyclerView charmRv,
      @NonNull IncludeOneTitleHeadNormalBinding charmTop) {
    this.rootView = rootView;
    this.charmCenter = charmCenter;
    this.charmHead = charmHead;
    this.charmRv = charmRv;
    this.charmTop = charmTop;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharmLevelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; parent only supplies layout
    // params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charm_level_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharmLevelNormalBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.charmCenter;
      View charmCenter = ViewBindings.findChildViewById(rootView, id);
      if (charmCenter == null) {
        break missingId;
      }
      // Each include is bound right after it is found, so a nested bind has already run even if a
      // later lookup such as charm_rv then fails.
      IncludeLevelCenterBinding binding_charmCenter = IncludeLevelCenterBinding.bind(charmCenter);

      id = R.id.charmHead;
      View charmHead = ViewBindings.findChildViewById(rootView, id);
      if (charmHead == null) {
        break missingId;
      }
      IncludeWealthLevelHeadBinding binding_charmHead = IncludeWealthLevelHeadBinding.bind(charmHead);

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
      IncludeOneTitleHeadNormalBinding binding_charmTop = IncludeOneTitleHeadNormalBinding.bind(charmTop);

      // The cast requires the layout's root to be a RelativeLayout, otherwise a ClassCastException
      // is thrown.
      return new ActivityCharmLevelNormalBinding((RelativeLayout) rootView, binding_charmCenter,
          binding_charmHead, charmRv, binding_charmTop);
    }
    // If charmHead were absent, id would still hold R.id.charmHead and the message would name
    // package:id/charmHead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
