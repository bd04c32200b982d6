/*
 * Binds fragment_profile2, whose root holds image, text, layout, ViewPager2, TabLayout and
 * CircleImageView children. inflate builds the tree from the layout and passes the root to bind.
 * bind checks ids one after another and stops at the first absent one, so the order of lookups
 * decides which id the error names when several are missing. Fields are final and set once, so a
 * binding always points at the views of the single tree it was given, and re-inflating means
 * creating a new binding.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

/**
 * Holds typed references to the 24 child views of fragment_profile2 under a CoordinatorLayout
 * root. bind requires every one of them. Removing any of these ids from the layout makes every
 * inflate of this binding throw.
 */
public final class FragmentProfile2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and bind searches beneath it for every field
   * below.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivPronewAge;

  @NonNull
  public final ImageView ivPronewInvote;

  @NonNull
  public final ImageView ivPronewReality;

  @NonNull
  public final ImageView ivPronewRealname;

  @NonNull
  public final ImageView ivPronewStrategy;

  @NonNull
  public final ImageView ivPronewWallet;

  @NonNull
  public final LinearLayout llPronewAge;

  @NonNull
  public final LinearLayout llPronewAuth;

  /**
   * Typed RelativeLayout, unlike the LinearLayout fields around it, so the element with id
   * ll_pronew_charm must be a RelativeLayout or a subclass. The same holds for llPronewMoney and
   * llPronewWealth.
   */
  @NonNull
  public final RelativeLayout llPronewCharm;

  @NonNull
  public final LinearLayout llPronewCity;

  @NonNull
  public final LinearLayout llPronewInvote;

  @NonNull
  public final RelativeLayout llPronewMoney;

  @NonNull
  public final LinearLayout llPronewStrategy;

  @NonNull
  public final LinearLayout llPronewWallet;

  @NonNull
  public final RelativeLayout llPronewWealth;

  /**
   * The element with id my_atlas_vp2 must be a ViewPager2, since the lookup result is assigned to
   * this type.
   */
  @NonNull
  public final ViewPager2 myAtlasVp2;

  @NonNull
  public final ImageView proNewBigHead;

  @NonNull
  public final TextView pronewAge;

  @NonNull
  public final TextView pronewCity;

  /**
   * Uses the app's own CircleImageView type, so the layout element with id pronew_head must be
   * that class or a subclass.
   */
  @NonNull
  public final CircleImageView pronewHead;

  @NonNull
  public final TextView pronewNickname;

  @NonNull
  public final ImageView pronewPen;

  @NonNull
  public final RelativeLayout pronewSetting;

  /**
   * A Material Components TabLayout. The element with id user_atlas_tab must be of this type for
   * bind to succeed.
   */
  @NonNull
  public final TabLayout userAtlasTab;

  /**
   * This is private, so instances exist only after bind has found all 24 views. This keeps every
   * public field non-null.
   */
  private FragmentProfile2Binding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivPronewAge,
      @NonNull ImageView ivPronewInvote, @NonNull ImageView ivPronewReality,
      @NonNull ImageView ivPronewRealname, @NonNull ImageView ivPronewStrategy,
      @NonNull ImageView ivPronewWallet, @NonNull LinearLayout llPronewAge,
      @NonNull LinearLayout llPronewAuth, @NonNull RelativeLayout llPronewCharm,
      @NonNull LinearLayout llPronewCity,
      @NonNull LinearLayout llPronewInvote, @NonNull RelativeLayout llPronewMoney,
      @NonNull LinearLayout llPronewStrategy, @NonNull LinearLayout llPronewWallet,
      @NonNull RelativeLayout llPronewWealth, @NonNull ViewPager2 myAtlasVp2,
      @NonNull ImageView proNewBigHead, @NonNull TextView pronewAge, @NonNull TextView pronewCity,
      @NonNull CircleImageView pronewHead, @NonNull TextView pronewNickname,
      @NonNull ImageView pronewPen, @NonNull RelativeLayout pronewSetting,
      @NonNull TabLayout userAtlasTab) {
    this.rootView = rootView;
    this.ivPronewAge = ivPronewAge;
    this.ivPronewInvote = ivPronewInvote;
    this.ivPronewReality = ivPronewReality;
    this.ivPronewRealname = ivPronewRealname;
    this.ivPronewStrategy = ivPronewStrategy;
    this.ivPronewWallet = ivPronewWallet;
    this.llPronewAge = llPronewAge;
    this.llPronewAuth = llPronewAuth;
    this.llPronewCharm = llPronewCharm;
    this.llPronewCity = llPronewCity;
    this.llPronewInvote = llPronewInvote;
    this.llPronewMoney = llPronewMoney;
    this.llPronewStrategy = llPronewStrategy;
    this.llPronewWallet = llPronewWallet;
    this.llPronewWealth = llPronewWealth;
    this.myAtlasVp2 = myAtlasVp2;
    this.proNewBigHead = proNewBigHead;
    this.pronewAge = pronewAge;
    this.pronewCity = pronewCity;
    this.pronewHead = pronewHead;
    this.pronewNickname = pronewNickname;
    this.pronewPen = pronewPen;
    this.pronewSetting = pronewSetting;
    this.userAtlasTab = userAtlasTab;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, so callers can use the root as a
   * CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfile2Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is returned detached and without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfile2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without adding the view. Attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_profile2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfile2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be reported
    // below.
    int id;
    // Any failed lookup jumps past the return to the exception code after the block. Code inside
    // the block can assume every earlier lookup succeeded.
    missingId: {
      // First of the ordered lookups. For example, if iv_pronew_age exists but iv_pronew_invote
      // does not, the break happens at the next step, id equals R.id.iv_pronew_invote, and the
      // remaining lookups are skipped.
      id = R.id.iv_pronew_age;
      ImageView ivPronewAge = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewAge == null) {
        break missingId;
      }

      id = R.id.iv_pronew_invote;
      ImageView ivPronewInvote = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewInvote == null) {
        break missingId;
      }

      id = R.id.iv_pronew_reality;
      ImageView ivPronewReality = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewReality == null) {
        break missingId;
      }

      id = R.id.iv_pronew_realname;
      ImageView ivPronewRealname = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewRealname == null) {
        break missingId;
      }

      id = R.id.iv_pronew_strategy;
      ImageView ivPronewStrategy = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewStrategy == null) {
        break missingId;
      }

      id = R.id.iv_pronew_wallet;
      ImageView ivPronewWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivPronewWallet == null) {
        break missingId;
      }

      id = R.id.ll_pronew_age;
      LinearLayout llPronewAge = ViewBindings.findChildViewById(rootView, id);
      if (llPronewAge == null) {
        break missingId;
      }

      id = R.id.ll_pronew_auth;
      LinearLayout llPronewAuth = ViewBindings.findChildViewById(rootView, id);
      if (llPronewAuth == null) {
        break missingId;
      }

      id = R.id.ll_pronew_charm;
      // The lookup result is assigned as a RelativeLayout here, so a differently typed view with
      // this id throws ClassCastException rather than the missing-view exception.
      RelativeLayout llPronewCharm = ViewBindings.findChildViewById(rootView, id);
      if (llPronewCharm == null) {
        break missingId;
      }

      id = R.id.ll_pronew_city;
      LinearLayout llPronewCity = ViewBindings.findChildViewById(rootView, id);
      if (llPronewCity == null) {
        break missingId;
      }

      id = R.id.ll_pronew_invote;
      LinearLayout llPronewInvote = ViewBindings.findChildViewById(rootView, id);
      if (llPronewInvote == null) {
        break missingId;
      }

      id = R.id.ll_pronew_money;
      RelativeLayout llPronewMoney = ViewBindings.findChildViewById(rootView, id);
      if (llPronewMoney == null) {
        break missingId;
      }

      id = R.id.ll_pronew_strategy;
      LinearLayout llPronewStrategy = ViewBindings.findChildViewById(rootView, id);
      if (llPronewStrategy == null) {
        break missingId;
      }

      id = R.id.ll_pronew_wallet;
      LinearLayout llPronewWallet = ViewBindings.findChildViewById(rootView, id);
      if (llPronewWallet == null) {
        break missingId;
      }

      id = R.id.ll_pronew_wealth;
      RelativeLayout llPronewWealth = ViewBindings.findChildViewById(rootView, id);
      if (llPronewWealth == null) {
        break missingId;
      }

      id = R.id.my_atlas_vp2;
      // Assigning to ViewPager2 requires the found view to be that type. A plain View with this id
      // would fail here.
      ViewPager2 myAtlasVp2 = ViewBindings.findChildViewById(rootView, id);
      if (myAtlasVp2 == null) {
        break missingId;
      }

      id = R.id.pro_new_big_head;
      ImageView proNewBigHead = ViewBindings.findChildViewById(rootView, id);
      if (proNewBigHead == null) {
        break missingId;
      }

      id = R.id.pronew_age;
      TextView pronewAge = ViewBindings.findChildViewById(rootView, id);
      if (pronewAge == null) {
        break missingId;
      }

      id = R.id.pronew_city;
      TextView pronewCity = ViewBindings.findChildViewById(rootView, id);
      if (pronewCity == null) {
        break missingId;
      }

      id = R.id.pronew_head;
      CircleImageView pronewHead = ViewBindings.findChildViewById(rootView, id);
      if (pronewHead == null) {
        break missingId;
      }

      id = R.id.pronew_nickname;
      TextView pronewNickname = ViewBindings.findChildViewById(rootView, id);
      if (pronewNickname == null) {
        break missingId;
      }

      id = R.id.pronew_pen;
      ImageView pronewPen = ViewBindings.findChildViewById(rootView, id);
      if (pronewPen == null) {
        break missingId;
      }

      id = R.id.pronew_setting;
      RelativeLayout pronewSetting = ViewBindings.findChildViewById(rootView, id);
      if (pronewSetting == null) {
        break missingId;
      }

      // Last lookup. Passing it means every argument handed to the constructor below is non-null.
      id = R.id.user_atlas_tab;
      TabLayout userAtlasTab = ViewBindings.findChildViewById(rootView, id);
      if (userAtlasTab == null) {
        break missingId;
      }

      // The layout's root element must be a CoordinatorLayout, or this cast throws
      // ClassCastException after all 24 lookups have passed.
      return new FragmentProfile2Binding((CoordinatorLayout) rootView, ivPronewAge, ivPronewInvote,
          ivPronewReality, ivPronewRealname, ivPronewStrategy, ivPronewWallet, llPronewAge,
          llPronewAuth, llPronewCharm, llPronewCity, llPronewInvote, llPronewMoney, llPronewStrategy,
          llPronewWallet,
          llPronewWealth, myAtlasVp2, proNewBigHead, pronewAge, pronewCity, pronewHead, pronewNickname,
          pronewPen, pronewSetting, userAtlasTab);
    }
    // Reached only through a break. id holds the first absent view's id, and getResourceName
    // converts it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException with the resource name attached, so the
    // failing id can be read from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
