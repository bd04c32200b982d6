/*
 * Wraps the item_report_image layout, a RelativeLayout root with two ImageViews, itemReportDelte
 * and itemReportSrc. inflate produces the tree and hands it to bind. bind looks up
 * item_report_delte, then item_report_src, stores both in final fields and returns the holder. A
 * missing child ends in an exception instead of a partly filled binding.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemReportImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemReportDelte;

  @NonNull
  public final ImageView itemReportSrc;

  private ItemReportImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemReportDelte, @NonNull ImageView itemReportSrc) {
    this.rootView = rootView;
    this.itemReportDelte = itemReportDelte;
    this.itemReportSrc = itemReportSrc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so the returned view is this
    // layout's root, which bind expects.
    View root = inflater.inflate(R.layout.item_report_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.item_report_delte;
      ImageView itemReportDelte = ViewBindings.findChildViewById(rootView, id);
      if (itemReportDelte == null) {
        break missingId;
      }

      id = R.id.item_report_src;
      ImageView itemReportSrc = ViewBindings.findChildViewById(rootView, id);
      if (itemReportSrc == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind receives a root of another
      // class.
      return new ItemReportImageBinding((RelativeLayout) rootView, itemReportDelte, itemReportSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of whichever ImageView was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
