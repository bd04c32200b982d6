/*
 * Binds the activity_voucher_center layout, exposing its TabLayout, a ViewPager2 and the included
 * header binding as final fields. inflate builds the tree from the layout and hands it to bind.
 * bind looks up the three required ids in order and wraps the header in
 * IncludeOneTitleHeadBinding. It then either returns the populated instance or throws, naming the
 * first missing id.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raldera.bwsc.R;

/**
 * 代金券中心
 */
public final class ActivityVoucherCenterBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; a different root element makes bind throw
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout voucherTab;

  @NonNull
  public final IncludeOneTitleHeadBinding voucherTop;

  @NonNull
  public final ViewPager2 voucherVp2;

  private ActivityVoucherCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout voucherTab, @NonNull IncludeOneTitleHeadBinding voucherTop,
      @NonNull ViewPager2 voucherVp2) {
    this.rootView = rootView;
    this.voucherTab = voucherTab;
    this.voucherTop = voucherTop;
    this.voucherVp2 = voucherVp2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root rather than parent is returned. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_voucher_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherCenterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the error path with id still set to the resource that was not
    // found.
    missingId: {
      id = R.id.voucher_tab;
      TabLayout voucherTab = ViewBindings.findChildViewById(rootView, id);
      if (voucherTab == null) {
        break missingId;
      }

      id = R.id.voucher_top;
      View voucherTop = ViewBindings.findChildViewById(rootView, id);
      if (voucherTop == null) {
        break missingId;
      }
      // The nested bind throws on its own if the header lacks one of its children, and it does so
      // before voucher_vp2 is checked.
      IncludeOneTitleHeadBinding binding_voucherTop = IncludeOneTitleHeadBinding.bind(voucherTop);

      id = R.id.voucher_vp2;
      ViewPager2 voucherVp2 = ViewBindings.findChildViewById(rootView, id);
      if (voucherVp2 == null) {
        break missingId;
      }

      return new ActivityVoucherCenterBinding((RelativeLayout) rootView, voucherTab,
          binding_voucherTop, voucherVp2);
    }
    // Converts the integer id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
