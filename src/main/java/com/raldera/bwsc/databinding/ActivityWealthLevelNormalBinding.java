/*
 * Binds the activity_wealth_level_normal layout. Three of its four required children are includes,
 * each with its own binding type, and only the RecyclerView is a plain view. inflate builds the
 * tree and delegates to bind. bind looks up wealthCenter, wealthHead, wealth_rv and wealth_top in
 * that order, builds each nested binding right after its include is found, and throws naming the
 * first absent id.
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

public final class ActivityWealthLevelNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested bindings for the included layouts; their own fields are resolved when bind calls each
   * one's bind method.
   */
  @NonNull
  public final IncludeLevelCenterBinding wealthCenter;

  @NonNull
  public final IncludeWealthLevelHeadBinding wealthHead;

  @NonNull
  public final RecyclerView wealthRv;

  @NonNull
  public final IncludeOneTitleHeadNormalBinding wealthTop;

  private ActivityWealthLevelNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeLevelCenterBinding wealthCenter,
      @NonNull IncludeWealthLevelHeadBinding wealthHead, @NonNull RecyclerView wealthRv,
      @NonNull IncludeOneTitleHeadNormalBinding wealthTop) {
    this.rootView = rootView;
    this.wealthCenter = wealthCenter;
    this.wealthHead = wealthHead;
    this.wealthRv = wealthRv;
    this.wealthTop = wealthTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWealthLevelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWealthLevelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root. When attachToParent is true, the
    // root is added to parent below, which must then not be null.
    View root = inflater.inflate(R.layout.activity_wealth_level_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWealthLevelNormalBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks here to the error path, and id then still names the missing
    // resource.
    missingId: {
      id = R.id.wealthCenter;
      View wealthCenter = ViewBindings.findChildViewById(rootView, id);
      if (wealthCenter == null) {
        break missingId;
      }
      // Built straight away, so a missing child inside the center include throws before wealthHead
      // is even looked up.
      IncludeLevelCenterBinding binding_wealthCenter = IncludeLevelCenterBinding.bind(wealthCenter);

      id = R.id.wealthHead;
      View wealthHead = ViewBindings.findChildViewById(rootView, id);
      if (wealthHead == null) {
        break missingId;
      }
      IncludeWealthLevelHeadBinding binding_wealthHead = IncludeWealthLevelHeadBinding.bind(wealthHead);

      id = R.id.wealth_rv;
      RecyclerView wealthRv = ViewBindings.findChildViewById(rootView, id);
      if (wealthRv == null) {
        break missingId;
      }

      id = R.id.wealth_top;
      View wealthTop = ViewBindings.findChildViewById(rootView, id);
      if (wealthTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadNormalBinding binding_wealthTop = IncludeOneTitleHeadNormalBinding.bind(wealthTop);

      // The root is cast to RelativeLayout, which the layout's top element must be, or this throws
      // ClassCastException.
      return new ActivityWealthLevelNormalBinding((RelativeLayout) rootView, binding_wealthCenter,
          binding_wealthHead, wealthRv, binding_wealthTop);
    }
    // Looks up the name of the failing id so the exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
