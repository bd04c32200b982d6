/*
 * Binds the activity_voucher_center_normal layout to a MagicIndicator, a ViewPager and the
 * included empty-title header binding. Instances come from inflate, which builds the tree and
 * delegates to bind, or from bind directly. bind checks the three ids in a fixed order. It throws,
 * naming the first absent id, rather than return a partly filled object.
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
import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityVoucherCenterNormalBinding implements ViewBinding {
  /**
   * Same object as the view given to bind, narrowed to RelativeLayout; bind fails with
   * ClassCastException if the layout root is another type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager myViewPager;

  /**
   * Typed binding for the included header, built by IncludeOneTitleEmptyHeadBinding.bind from the
   * include's root view.
   */
  @NonNull
  public final IncludeOneTitleEmptyHeadBinding voucherCenterTop;

  private ActivityVoucherCenterNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager myViewPager,
      @NonNull IncludeOneTitleEmptyHeadBinding voucherCenterTop) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.myViewPager = myViewPager;
    this.voucherCenterTop = voucherCenterTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. If attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_voucher_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherCenterNormalBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the error path, with id naming the resource that
    // was missing.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.my_viewPager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      // The header is looked up last, so its nested binding is built only after both other views
      // have been found.
      id = R.id.voucher_center_top;
      View voucherCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (voucherCenterTop == null) {
        break missingId;
      }
      IncludeOneTitleEmptyHeadBinding binding_voucherCenterTop = IncludeOneTitleEmptyHeadBinding.bind(voucherCenterTop);

      return new ActivityVoucherCenterNormalBinding((RelativeLayout) rootView, magicIndicator,
          myViewPager, binding_voucherCenterTop);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
