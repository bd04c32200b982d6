/*
 * Binds the activity_login_normal layout, whose root is a ScrollView, to typed fields for its
 * views. Among these are a MagicIndicator, a ViewPager and the app's own KeyboardLayout, alongside
 * plain image, text and layout views. Both inflate overloads and any direct call end in bind. bind
 * checks each id in a fixed order and returns a binding only when all of them resolve. The first
 * id that fails ends the call with a NullPointerException carrying that id's resource name.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.login.widget.KeyboardLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the twelve views of activity_login_normal under a ScrollView root. Each field is non-null,
 * because bind refuses to construct the binding unless every lookup succeeds.
 */
public final class ActivityLoginNormalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgLogoWx;

  @NonNull
  public final LinearLayout lineTitle;

  @NonNull
  public final LinearLayout llLoginTips;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager myViewPager;

  @NonNull
  public final ImageView numberLoginCheck;

  @NonNull
  public final TextView numberLoginPrivacy;

  @NonNull
  public final ImageView numberLoginReturn;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvLoginGuest;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final KeyboardLayout keyboardLayout;

  /**
   * Parameters follow bind's lookup order, with keyboardLayout last, matching the order in which
   * bind passes them.
   */
  private ActivityLoginNormalBinding(@NonNull ScrollView rootView, @NonNull ImageView imgLogoWx,
      @NonNull LinearLayout lineTitle, @NonNull LinearLayout llLoginTips,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager myViewPager,
      @NonNull ImageView numberLoginCheck, @NonNull TextView numberLoginPrivacy,
      @NonNull ImageView numberLoginReturn, @NonNull RelativeLayout rlView,
      @NonNull TextView tvLoginGuest, @NonNull TextView tvRegister, @NonNull KeyboardLayout keyboardLayout) {
    // The assignment order differs from the parameter order but has no effect, since each final
    // field is set once.
    this.keyboardLayout = keyboardLayout;
    this.tvRegister = tvRegister;
    this.rootView = rootView;
    this.imgLogoWx = imgLogoWx;
    this.lineTitle = lineTitle;
    this.llLoginTips = llLoginTips;
    this.magicIndicator = magicIndicator;
    this.myViewPager = myViewPager;
    this.numberLoginCheck = numberLoginCheck;
    this.numberLoginPrivacy = numberLoginPrivacy;
    this.numberLoginReturn = numberLoginReturn;
    this.rlView = rlView;
    this.tvLoginGuest = tvLoginGuest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the ScrollView root is what bind receives; parent, if any,
    // only sets its layout params.
    View root = inflater.inflate(R.layout.activity_login_normal, parent, false);
    // addView is called on parent without a check, so a null parent with attachToParent true is
    // not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the twelve lookups, so a break out of this block always
    // leaves the failing id in it.
    missingId: {
      id = R.id.img_logo_wx;
      ImageView imgLogoWx = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoWx == null) {
        break missingId;
      }

      id = R.id.line_title;
      LinearLayout lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.ll_login_tips;
      LinearLayout llLoginTips = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTips == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The resource id here is my_viewPager, mixed case, while the field is myViewPager; any
      // rename in the layout must match this reference.
      id = R.id.my_viewPager;
      ViewPager myViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myViewPager == null) {
        break missingId;
      }

      id = R.id.number_login_check;
      ImageView numberLoginCheck = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginCheck == null) {
        break missingId;
      }

      id = R.id.number_login_privacy;
      TextView numberLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.number_login_return;
      ImageView numberLoginReturn = ViewBindings.findChildViewById(rootView, id);
      if (numberLoginReturn == null) {
        break missingId;
      }

      id = R.id.rl_view;
      RelativeLayout rlView = ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tv_login_guest;
      TextView tvLoginGuest = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginGuest == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The field keyboardLayout comes from the id keyboard; the names differ, so a search for a
      // keyboard_layout id finds nothing.
      id = R.id.keyboard;
      // Requesting the app's KeyboardLayout type means the view under this id must be that class
      // or a subclass.
      KeyboardLayout keyboardLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyboardLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root must be a ScrollView or the cast
      // throws ClassCastException.
      return new ActivityLoginNormalBinding((ScrollView) rootView, imgLogoWx, lineTitle, llLoginTips,
          magicIndicator, myViewPager, numberLoginCheck, numberLoginPrivacy, numberLoginReturn,
          rlView, tvLoginGuest, tvRegister, keyboardLayout);
    }
    // For example, a layout lacking both tv_register and keyboard reports only tv_register, since
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
