/*
 * Wraps one inflated activity_dynamic_detail layout, whose root must be a RelativeLayout, and
 * exposes its 27 required child views plus a nested binding for the included header under
 * dynamic_top. Both inflate overloads end in bind, which can also be called on a root inflated
 * elsewhere. bind searches each id in the order the fields are declared and constructs the object
 * only after all 28 lookups succeed, throwing on the first miss, so no instance ever holds a null
 * view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

/**
 * Every field is final and set once in the private constructor, so a fresh layout needs a new
 * inflate or bind call rather than an update to an existing object.
 */
public final class ActivityDynamicDetailBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; it is the same view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dynamicDtHead;

  @NonNull
  public final TextView dynamicDtName;

  @NonNull
  public final RecyclerView dynamicDtPraiseRv;

  @NonNull
  public final RecyclerView dynamicDtRv;

  @NonNull
  public final TextView dynamicDtSplicing;

  /**
   * Holds the result of IncludeOneTitleHeadBinding.bind on the view with id dynamic_top, rather
   * than that view itself.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding dynamicTop;

  @NonNull
  public final ImageView ivDynamicDtContent;

  @NonNull
  public final ImageView ivDynamicDtDelete;

  @NonNull
  public final ImageView ivDynamicDtMarks;

  @NonNull
  public final ImageView ivDynamicDtMsg;

  @NonNull
  public final ImageView ivDynamicDtName;

  @NonNull
  public final ImageView ivDynamicDtPraise;

  @NonNull
  public final ImageView ivDynamicDtReality;

  @NonNull
  public final ImageView ivDynamicDtReport;

  @NonNull
  public final ImageView ivDynamicDtSex;

  @NonNull
  public final ImageView ivDynamicDtStop;

  @NonNull
  public final LinearLayout llDynamicDtImage;

  @NonNull
  public final LinearLayout llDynamicDtPraise;

  @NonNull
  public final LinearLayout llDynamicDtReport;

  @NonNull
  public final RelativeLayout rlDynamicDtAge;

  @NonNull
  public final RelativeLayout rlDynamicDtSign;

  @NonNull
  public final TextView tvDisSignTime;

  @NonNull
  public final TextView tvDynamicDtAge;

  @NonNull
  public final TextView tvDynamicDtContent;

  @NonNull
  public final TextView tvDynamicDtPraise;

  @NonNull
  public final TextView tvDynamicDtReport;

  @NonNull
  public final TextView tvDynamicDtSign;

  @NonNull
  public final TextView tvPraiseSize;

  /**
   * Takes its arguments in the same order as the field declarations and the lookups in bind; many
   * neighbouring parameters share a type, so swapping two of the same type would still compile and
   * store each view under the other's field.
   */
  private ActivityDynamicDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dynamicDtHead, @NonNull TextView dynamicDtName,
      @NonNull RecyclerView dynamicDtPraiseRv, @NonNull RecyclerView dynamicDtRv,
      @NonNull TextView dynamicDtSplicing, @NonNull IncludeOneTitleHeadBinding dynamicTop,
      @NonNull ImageView ivDynamicDtContent, @NonNull ImageView ivDynamicDtDelete,
      @NonNull ImageView ivDynamicDtMarks, @NonNull ImageView ivDynamicDtMsg,
      @NonNull ImageView ivDynamicDtName, @NonNull ImageView ivDynamicDtPraise,
      @NonNull ImageView ivDynamicDtReality, @NonNull ImageView ivDynamicDtReport,
      @NonNull ImageView ivDynamicDtSex, @NonNull ImageView ivDynamicDtStop,
      @NonNull LinearLayout llDynamicDtImage, @NonNull LinearLayout llDynamicDtPraise,
      @NonNull LinearLayout llDynamicDtReport, @NonNull RelativeLayout rlDynamicDtAge,
      @NonNull RelativeLayout rlDynamicDtSign, @NonNull TextView tvDisSignTime,
      @NonNull TextView tvDynamicDtAge, @NonNull TextView tvDynamicDtContent,
      @NonNull TextView tvDynamicDtPraise, @NonNull TextView tvDynamicDtReport,
      @NonNull TextView tvDynamicDtSign, @NonNull TextView tvPraiseSize) {
    this.rootView = rootView;
    this.dynamicDtHead = dynamicDtHead;
    this.dynamicDtName = dynamicDtName;
    this.dynamicDtPraiseRv = dynamicDtPraiseRv;
    this.dynamicDtRv = dynamicDtRv;
    this.dynamicDtSplicing = dynamicDtSplicing;
    this.dynamicTop = dynamicTop;
    this.ivDynamicDtContent = ivDynamicDtContent;
    this.ivDynamicDtDelete = ivDynamicDtDelete;
    this.ivDynamicDtMarks = ivDynamicDtMarks;
    this.ivDynamicDtMsg = ivDynamicDtMsg;
    this.ivDynamicDtName = ivDynamicDtName;
    this.ivDynamicDtPraise = ivDynamicDtPraise;
    this.ivDynamicDtReality = ivDynamicDtReality;
    this.ivDynamicDtReport = ivDynamicDtReport;
    this.ivDynamicDtSex = ivDynamicDtSex;
    this.ivDynamicDtStop = ivDynamicDtStop;
    this.llDynamicDtImage = llDynamicDtImage;
    this.llDynamicDtPraise = llDynamicDtPraise;
    this.llDynamicDtReport = llDynamicDtReport;
    this.rlDynamicDtAge = rlDynamicDtAge;
    this.rlDynamicDtSign = rlDynamicDtSign;
    this.tvDisSignTime = tvDisSignTime;
    this.tvDynamicDtAge = tvDynamicDtAge;
    this.tvDynamicDtContent = tvDynamicDtContent;
    this.tvDynamicDtPraise = tvDynamicDtPraise;
    this.tvDynamicDtReport = tvDynamicDtReport;
    this.tvDynamicDtSign = tvDynamicDtSign;
    this.tvPraiseSize = tvPraiseSize;
  }

  /**
   * Returns the concrete RelativeLayout, narrowing the View return type of ViewBinding.getRoot, so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching; LayoutInflater only builds the root's layout
   * params when it is given a parent.
   */
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach regardless of attachToParent so that LayoutInflater returns the
    // layout root itself, which bind needs, rather than the parent; the parent is used here only
    // to create matching layout params.
    View root = inflater.inflate(R.layout.activity_dynamic_detail, parent, false);
    // A true attachToParent with a null parent reaches addView on null, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so if a required view is missing the exception is thrown
    // with the root already attached to the parent.
    return bind(root);
  }

  /**
   * Stops at the first missing view, so a layout lacking several ids reports only the earliest one
   * in this sequence; each search covers the views at any depth below rootView.
   */
  @NonNull
  public static ActivityDynamicDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The shared id variable is overwritten before every lookup, which is what lets the code
      // after the block name the failing view; a new lookup must keep this assign-then-search
      // pattern or the message will name the wrong id.
      id = R.id.dynamic_dt_head;
      ImageView dynamicDtHead = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtHead == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_name;
      TextView dynamicDtName = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtName == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_praise_rv;
      RecyclerView dynamicDtPraiseRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtPraiseRv == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_rv;
      RecyclerView dynamicDtRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtRv == null) {
        break missingId;
      }

      id = R.id.dynamic_dt_splicing;
      TextView dynamicDtSplicing = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDtSplicing == null) {
        break missingId;
      }

      id = R.id.dynamic_top;
      // Fetched as a plain View because it is only handed to IncludeOneTitleHeadBinding.bind; the
      // null check still reports dynamic_top by name if the view is absent.
      View dynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTop == null) {
        break missingId;
      }
      // Bound at once, before the remaining lookups; any exception from this nested bind
      // propagates out of this method directly instead of going through the missingId message
      // below.
      IncludeOneTitleHeadBinding binding_dynamicTop = IncludeOneTitleHeadBinding.bind(dynamicTop);

      id = R.id.iv_dynamic_dt_content;
      ImageView ivDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_delete;
      ImageView ivDynamicDtDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtDelete == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_marks;
      ImageView ivDynamicDtMarks = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtMarks == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_msg;
      ImageView ivDynamicDtMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtMsg == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_name;
      ImageView ivDynamicDtName = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtName == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_praise;
      ImageView ivDynamicDtPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtPraise == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_reality;
      ImageView ivDynamicDtReality = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtReality == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_report;
      ImageView ivDynamicDtReport = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtReport == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_sex;
      ImageView ivDynamicDtSex = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtSex == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_stop;
      ImageView ivDynamicDtStop = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtStop == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_dt_image;
      LinearLayout llDynamicDtImage = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtImage == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_dt_praise;
      LinearLayout llDynamicDtPraise = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtPraise == null) {
        break missingId;
      }

      id = R.id.ll_dynamic_dt_report;
      LinearLayout llDynamicDtReport = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtReport == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_dt_age;
      RelativeLayout rlDynamicDtAge = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicDtAge == null) {
        break missingId;
      }

      id = R.id.rl_dynamic_dt_sign;
      RelativeLayout rlDynamicDtSign = ViewBindings.findChildViewById(rootView, id);
      if (rlDynamicDtSign == null) {
        break missingId;
      }

      id = R.id.tv_dis_sign_time;
      TextView tvDisSignTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisSignTime == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_age;
      TextView tvDynamicDtAge = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtAge == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_content;
      TextView tvDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_praise;
      TextView tvDynamicDtPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtPraise == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_report;
      TextView tvDynamicDtReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtReport == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_sign;
      TextView tvDynamicDtSign = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtSign == null) {
        break missingId;
      }

      // Last required view; for example, with all 27 earlier lookups successful and this one null,
      // the break leaves id equal to tv_praise_size and the message names that id.
      id = R.id.tv_praise_size;
      TextView tvPraiseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every lookup; a root of any other type
      // passes all searches and then fails with ClassCastException.
      return new ActivityDynamicDetailBinding((RelativeLayout) rootView, dynamicDtHead, dynamicDtName,
          dynamicDtPraiseRv, dynamicDtRv, dynamicDtSplicing, binding_dynamicTop, ivDynamicDtContent,
          ivDynamicDtDelete, ivDynamicDtMarks, ivDynamicDtMsg, ivDynamicDtName, ivDynamicDtPraise,
          ivDynamicDtReality, ivDynamicDtReport, ivDynamicDtSex, ivDynamicDtStop, llDynamicDtImage,
          llDynamicDtPraise, llDynamicDtReport, rlDynamicDtAge, rlDynamicDtSign, tvDisSignTime,
          tvDynamicDtAge, tvDynamicDtContent, tvDynamicDtPraise, tvDynamicDtReport, tvDynamicDtSign,
          tvPraiseSize);
    }
    // Reached only through a break, so id is always the one that failed; getResourceName converts
    // it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, which keeps the
    // @NonNull return; callers that catch exceptions from bind should expect NullPointerException
    // for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
