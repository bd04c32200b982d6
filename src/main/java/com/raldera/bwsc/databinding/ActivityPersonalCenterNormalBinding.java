/*
 * Binds the views of the activity_personal_center_normal layout to typed final fields, so callers
 * can reach them without calling findViewById themselves. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up each required child id in a fixed order and
 * throws at the first one it cannot find. Otherwise it builds the binding through the private
 * constructor. The object holds nothing but these references, each set once, and getRoot returns
 * the top RelativeLayout that all of them sit beneath.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPersonalCenterNormalBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot. It is typed RelativeLayout because
   * bind casts the inflated root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as its type. Java tells them apart by position: in a declaration
   * such as the bind local, the first NestedScrollView is the class and the second is the
   * variable.
   */
  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final AppBarLayout appBarLayout1;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * CircleImageView is a project widget class. The element with id img_head_small must be that
   * class or a subclass, or the assignment in bind throws ClassCastException. The same holds for
   * ivPersonalHead.
   */
  @NonNull
  public final CircleImageView imgHeadSmall;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final ImageView imgPraise;

  @NonNull
  public final ImageView ivCharmLogo;

  @NonNull
  public final ImageView ivHomeUserVip;

  @NonNull
  public final CircleImageView ivPersonalHead;

  @NonNull
  public final ImageView ivPersonalHeadBig;

  @NonNull
  public final ImageView ivPersonalVoice;

  @NonNull
  public final ImageView ivWealthLogo;

  @NonNull
  public final LinearLayout lineOnline;

  @NonNull
  public final LinearLayout linePraise;

  @NonNull
  public final LinearLayout llCopyWx;

  @NonNull
  public final LinearLayout llLeve;

  @NonNull
  public final LinearLayout llPersonalCall;

  @NonNull
  public final LinearLayout llPersonalChat;

  /**
   * This is the androidx.viewpager ViewPager class. The view found for my_atlas_vp2 must be an
   * instance of it for bind to succeed.
   */
  @NonNull
  public final ViewPager myAtlasVp2;

  @NonNull
  public final ImageView oneTitleReturn;

  @NonNull
  public final ImageView personalCenterBianji;

  @NonNull
  public final ImageView personalCenterMore;

  @NonNull
  public final RelativeLayout rlCharm;

  @NonNull
  public final LinearLayout rlPersonalBottom;

  @NonNull
  public final LinearLayout rlPersonalVoice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlWealth;

  /**
   * This is the AppCompat Toolbar from androidx.appcompat.widget, not the framework
   * android.widget.Toolbar. The layout must use a matching class, or the lookup's cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCharmTitle;

  @NonNull
  public final TextView tvCityDistance;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvPersonalDistance;

  @NonNull
  public final TextView tvPersonalVoice;

  @NonNull
  public final TextView tvPraiseNum;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvWealthTitle;

  /**
   * MagicIndicator comes from the net.lucode.hackware.magicindicator library. The view with id
   * user_atlas_tab must be of that type.
   */
  @NonNull
  public final MagicIndicator userAtlasTab;

  /**
   * Declared as plain View, so a widget of any class with id view satisfies this lookup. Only a
   * missing view can make it fail.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null.
   * Arguments are matched by position. Many neighbouring parameters share a type (ImageView,
   * LinearLayout, TextView), so swapping two of them in the call would still compile and would
   * quietly assign views to the wrong fields.
   */
  private ActivityPersonalCenterNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView NestedScrollView, @NonNull AppBarLayout appBarLayout1,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CircleImageView imgHeadSmall, @NonNull ImageView imgOnline,
      @NonNull ImageView imgPraise, @NonNull ImageView ivCharmLogo,
      @NonNull ImageView ivHomeUserVip, @NonNull CircleImageView ivPersonalHead,
      @NonNull ImageView ivPersonalHeadBig, @NonNull ImageView ivPersonalVoice,
      @NonNull ImageView ivWealthLogo, @NonNull LinearLayout lineOnline,
      @NonNull LinearLayout linePraise, @NonNull LinearLayout llCopyWx,
      @NonNull LinearLayout llLeve, @NonNull LinearLayout llPersonalCall,
      @NonNull LinearLayout llPersonalChat, @NonNull ViewPager myAtlasVp2,
      @NonNull ImageView oneTitleReturn, @NonNull ImageView personalCenterBianji,
      @NonNull ImageView personalCenterMore, @NonNull RelativeLayout rlCharm,
      @NonNull LinearLayout rlPersonalBottom, @NonNull LinearLayout rlPersonalVoice,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlWealth,
      @NonNull Toolbar toolbar, @NonNull TextView tvCharmTitle, @NonNull TextView tvCityDistance,
      @NonNull TextView tvCopy, @NonNull TextView tvId, @NonNull TextView tvLook,
      @NonNull TextView tvName, @NonNull TextView tvOneTitle,
      @NonNull TextView tvPersonalDistance, @NonNull TextView tvPersonalVoice,
      @NonNull TextView tvPraiseNum, @NonNull TextView tvSign, @NonNull TextView tvWealthTitle,
      @NonNull MagicIndicator userAtlasTab, @NonNull View view) {
    // These are plain reference stores. No view is read, checked or changed here.
    this.rootView = rootView;
    this.NestedScrollView = NestedScrollView;
    this.appBarLayout1 = appBarLayout1;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgHeadSmall = imgHeadSmall;
    this.imgOnline = imgOnline;
    this.imgPraise = imgPraise;
    this.ivCharmLogo = ivCharmLogo;
    this.ivHomeUserVip = ivHomeUserVip;
    this.ivPersonalHead = ivPersonalHead;
    this.ivPersonalHeadBig = ivPersonalHeadBig;
    this.ivPersonalVoice = ivPersonalVoice;
    this.ivWealthLogo = ivWealthLogo;
    this.lineOnline = lineOnline;
    this.linePraise = linePraise;
    this.llCopyWx = llCopyWx;
    this.llLeve = llLeve;
    this.llPersonalCall = llPersonalCall;
    this.llPersonalChat = llPersonalChat;
    this.myAtlasVp2 = myAtlasVp2;
    this.oneTitleReturn = oneTitleReturn;
    this.personalCenterBianji = personalCenterBianji;
    this.personalCenterMore = personalCenterMore;
    this.rlCharm = rlCharm;
    this.rlPersonalBottom = rlPersonalBottom;
    this.rlPersonalVoice = rlPersonalVoice;
    this.rlTitle = rlTitle;
    this.rlWealth = rlWealth;
    this.toolbar = toolbar;
    this.tvCharmTitle = tvCharmTitle;
    this.tvCityDistance = tvCityDistance;
    this.tvCopy = tvCopy;
    this.tvId = tvId;
    this.tvLook = tvLook;
    this.tvName = tvName;
    this.tvOneTitle = tvOneTitle;
    this.tvPersonalDistance = tvPersonalDistance;
    this.tvPersonalVoice = tvPersonalVoice;
    this.tvPraiseNum = tvPraiseNum;
    this.tvSign = tvSign;
    this.tvWealthTitle = tvWealthTitle;
    this.userAtlasTab = userAtlasTab;
    this.view = view;
  }

  /**
   * This fulfils the ViewBinding contract with a narrower return type. It gives back the same view
   * object that bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to turn into LayoutParams. The
   * returned tree is detached, so the caller must attach it.
   */
  @NonNull
  public static ActivityPersonalCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while using false for attachToRoot lets the inflater build LayoutParams
    // from the parent but keeps the view detached. addView below then attaches it with those
    // params.
    View root = inflater.inflate(R.layout.activity_personal_center_normal, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or addView throws
    // NullPointerException. If bind then throws, the root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any view whose tree holds all the required ids below it, not only one made by
   * inflate. It fails with NullPointerException naming the first id not found. It fails with
   * ClassCastException if a found view, or the root, is not of the declared type.
   */
  @NonNull
  public static ActivityPersonalCenterNormalBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The only normal way out of this block is the return at its end. Reaching the code after the
    // block therefore always means a lookup failed, with id left set to that lookup's resource.
    missingId: {
      id = R.id.NestedScrollView;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // takes the type of the receiving variable, so the cast to each declared type happens at the
      // assignment.
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.appBarLayout1;
      AppBarLayout appBarLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout1 == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.img_head_small;
      CircleImageView imgHeadSmall = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadSmall == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgOnline == null) {
        break missingId;
      }

      id = R.id.img_praise;
      ImageView imgPraise = ViewBindings.findChildViewById(rootView, id);
      if (imgPraise == null) {
        break missingId;
      }

      id = R.id.iv_charm_logo;
      ImageView ivCharmLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCharmLogo == null) {
        break missingId;
      }

      id = R.id.iv_home_user_vip;
      ImageView ivHomeUserVip = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeUserVip == null) {
        break missingId;
      }

      id = R.id.iv_personal_head;
      CircleImageView ivPersonalHead = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHead == null) {
        break missingId;
      }

      id = R.id.iv_personal_head_big;
      ImageView ivPersonalHeadBig = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalHeadBig == null) {
        break missingId;
      }

      id = R.id.iv_personal_voice;
      ImageView ivPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonalVoice == null) {
        break missingId;
      }

      id = R.id.iv_wealth_logo;
      ImageView ivWealthLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthLogo == null) {
        break missingId;
      }

      id = R.id.line_online;
      LinearLayout lineOnline = ViewBindings.findChildViewById(rootView, id);
      if (lineOnline == null) {
        break missingId;
      }

      id = R.id.line_praise;
      LinearLayout linePraise = ViewBindings.findChildViewById(rootView, id);
      if (linePraise == null) {
        break missingId;
      }

      id = R.id.ll_copy_wx;
      LinearLayout llCopyWx = ViewBindings.findChildViewById(rootView, id);
      if (llCopyWx == null) {
        break missingId;
      }

      id = R.id.ll_leve;
      LinearLayout llLeve = ViewBindings.findChildViewById(rootView, id);
      if (llLeve == null) {
        break missingId;
      }

      id = R.id.ll_personal_call;
      LinearLayout llPersonalCall = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalCall == null) {
        break missingId;
      }

      id = R.id.ll_personal_chat;
      LinearLayout llPersonalChat = ViewBindings.findChildViewById(rootView, id);
      if (llPersonalChat == null) {
        break missingId;
      }

      id = R.id.my_atlas_vp2;
      ViewPager myAtlasVp2 = ViewBindings.findChildViewById(rootView, id);
      if (myAtlasVp2 == null) {
        break missingId;
      }

      id = R.id.one_title_return;
      ImageView oneTitleReturn = ViewBindings.findChildViewById(rootView, id);
      if (oneTitleReturn == null) {
        break missingId;
      }

      id = R.id.personal_center_bianji;
      ImageView personalCenterBianji = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterBianji == null) {
        break missingId;
      }

      id = R.id.personal_center_more;
      ImageView personalCenterMore = ViewBindings.findChildViewById(rootView, id);
      if (personalCenterMore == null) {
        break missingId;
      }

      id = R.id.rl_charm;
      RelativeLayout rlCharm = ViewBindings.findChildViewById(rootView, id);
      if (rlCharm == null) {
        break missingId;
      }

      id = R.id.rl_personal_bottom;
      LinearLayout rlPersonalBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalBottom == null) {
        break missingId;
      }

      id = R.id.rl_personal_voice;
      LinearLayout rlPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalVoice == null) {
        break missingId;
      }

      // Checks run in field order, so only the first gap is reported. For example, if both
      // rl_title and tv_name are absent, the exception names rl_title, and tv_name is never
      // searched for.
      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wealth;
      RelativeLayout rlWealth = ViewBindings.findChildViewById(rootView, id);
      if (rlWealth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_city_distance;
      TextView tvCityDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDistance == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tv_personal_distance;
      TextView tvPersonalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalDistance == null) {
        break missingId;
      }

      id = R.id.tv_personal_voice;
      TextView tvPersonalVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalVoice == null) {
        break missingId;
      }

      id = R.id.tv_praise_num;
      TextView tvPraiseNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseNum == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_wealth_title;
      TextView tvWealthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWealthTitle == null) {
        break missingId;
      }

      id = R.id.user_atlas_tab;
      MagicIndicator userAtlasTab = ViewBindings.findChildViewById(rootView, id);
      if (userAtlasTab == null) {
        break missingId;
      }

      // This is the last lookup. Once it passes, all required views are present.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child lookup passes. A root of another
      // type therefore throws ClassCastException here, unless a missing child id has already been
      // reported first.
      return new ActivityPersonalCenterNormalBinding((RelativeLayout) rootView, NestedScrollView,
          appBarLayout1, collapsingToolbarLayout, imgHeadSmall, imgOnline, imgPraise, ivCharmLogo,
          ivHomeUserVip, ivPersonalHead, ivPersonalHeadBig, ivPersonalVoice, ivWealthLogo,
          lineOnline, linePraise, llCopyWx, llLeve, llPersonalCall, llPersonalChat, myAtlasVp2,
          oneTitleReturn, personalCenterBianji, personalCenterMore, rlCharm, rlPersonalBottom,
          rlPersonalVoice, rlTitle, rlWealth, toolbar, tvCharmTitle, tvCityDistance, tvCopy, tvId,
          tvLook, tvName, tvOneTitle, tvPersonalDistance, tvPersonalVoice, tvPraiseNum, tvSign,
          tvWealthTitle, userAtlasTab, view);
    }
    // getResourceName returns the "package:type/entry" form. For example, a missing toolbar gives
    // "com.raldera.bwsc:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller either gets a fully filled binding or an
    // exception that names the id that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
