/*
 * Binds the views of the activity_dynamic_detail_normal layout to typed final fields, so callers
 * reach them without their own lookups. Callers enter through either inflate overload or through
 * bind on a root that is already inflated. Both inflate overloads end in bind, which looks up
 * every required id under the root. Three included sub-layouts are wrapped in their own binding
 * classes. bind either returns a fully populated instance or throws, naming the first id it could
 * not find.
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

public final class ActivityDynamicDetailNormalBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows ViewBinding's View return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dynamicDtPraiseRv;

  @NonNull
  public final RecyclerView dynamicDtRv;

  /**
   * Not a view itself: it holds the binding built from the view found under R.id.dynamic_top, so
   * that layout's children are reached through this nested object.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding dynamicTop;

  @NonNull
  public final ImageView ivDynamicDtContent;

  @NonNull
  public final ImageView ivDynamicDtStop;

  /**
   * Nested binding for the view under R.id.line_foot. lineHead below is built the same way from
   * R.id.line_head.
   */
  @NonNull
  public final ItemDiscoverDynamicFootBinding lineFoot;

  @NonNull
  public final ItemDiscoverDynamicHeadBinding lineHead;

  @NonNull
  public final LinearLayout llDynamicDtImage;

  @NonNull
  public final TextView tvDynamicDtContent;

  @NonNull
  public final TextView tvPraiseSize;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the ten
   * looked-up arguments is null.
   */
  private ActivityDynamicDetailNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dynamicDtPraiseRv, @NonNull RecyclerView dynamicDtRv,
      @NonNull IncludeOneTitleHeadNormalBinding dynamicTop, @NonNull ImageView ivDynamicDtContent,
      @NonNull ImageView ivDynamicDtStop, @NonNull ItemDiscoverDynamicFootBinding lineFoot,
      @NonNull ItemDiscoverDynamicHeadBinding lineHead, @NonNull LinearLayout llDynamicDtImage,
      @NonNull TextView tvDynamicDtContent, @NonNull TextView tvPraiseSize) {
    this.rootView = rootView;
    this.dynamicDtPraiseRv = dynamicDtPraiseRv;
    this.dynamicDtRv = dynamicDtRv;
    this.dynamicTop = dynamicTop;
    this.ivDynamicDtContent = ivDynamicDtContent;
    this.ivDynamicDtStop = ivDynamicDtStop;
    this.lineFoot = lineFoot;
    this.lineHead = lineHead;
    this.llDynamicDtImage = llDynamicDtImage;
    this.tvDynamicDtContent = tvDynamicDtContent;
    this.tvPraiseSize = tvPraiseSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root is not attached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. The parent still supplies layout
    // params, and inflate then returns the layout's own root rather than the parent, which is what
    // bind needs. The root is added by hand afterwards when asked.
    View root = inflater.inflate(R.layout.activity_dynamic_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicDetailNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still naming that view and skips the
    // return. Success can only leave through the return, so reaching the code after the block
    // always means a missing view.
    missingId: {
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

      id = R.id.dynamic_top;
      View dynamicTop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicTop == null) {
        break missingId;
      }
      // Only the binding made from the raw dynamic_top view is kept. The raw view itself is not
      // stored.
      IncludeOneTitleHeadNormalBinding binding_dynamicTop = IncludeOneTitleHeadNormalBinding.bind(dynamicTop);

      id = R.id.iv_dynamic_dt_content;
      ImageView ivDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.iv_dynamic_dt_stop;
      ImageView ivDynamicDtStop = ViewBindings.findChildViewById(rootView, id);
      if (ivDynamicDtStop == null) {
        break missingId;
      }

      id = R.id.line_foot;
      View lineFoot = ViewBindings.findChildViewById(rootView, id);
      if (lineFoot == null) {
        break missingId;
      }
      ItemDiscoverDynamicFootBinding binding_lineFoot = ItemDiscoverDynamicFootBinding.bind(lineFoot);

      id = R.id.line_head;
      View lineHead = ViewBindings.findChildViewById(rootView, id);
      if (lineHead == null) {
        break missingId;
      }
      ItemDiscoverDynamicHeadBinding binding_lineHead = ItemDiscoverDynamicHeadBinding.bind(lineHead);

      id = R.id.ll_dynamic_dt_image;
      LinearLayout llDynamicDtImage = ViewBindings.findChildViewById(rootView, id);
      if (llDynamicDtImage == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_dt_content;
      TextView tvDynamicDtContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDtContent == null) {
        break missingId;
      }

      id = R.id.tv_praise_size;
      TextView tvPraiseSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseSize == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new ActivityDynamicDetailNormalBinding((RelativeLayout) rootView, dynamicDtPraiseRv,
          dynamicDtRv, binding_dynamicTop, ivDynamicDtContent, ivDynamicDtStop, binding_lineFoot,
          binding_lineHead, llDynamicDtImage, tvDynamicDtContent, tvPraiseSize);
    }
    // getResourceName turns the numeric id into its full name, for example
    // com.raldera.bwsc:id/tv_praise_size when that lookup failed, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block, and no partly built binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
