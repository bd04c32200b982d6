/*
 * Binds the include_one_title_right_head_normal layout: a complete TextView, a return ImageView
 * and a title TextView under a RelativeLayout root. inflate creates the tree and defers to bind.
 * bind looks up the three ids in the order complete, return, title and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class IncludeOneTitleRightHeadNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleBtnComplete;

  @NonNull
  public final ImageView titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  private IncludeOneTitleRightHeadNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleBtnComplete, @NonNull ImageView titleBtnReturn,
      @NonNull TextView titleBtnTitle) {
    this.rootView = rootView;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it solely through the
    // attachToParent branch below.
    View root = inflater.inflate(R.layout.include_one_title_right_head_normal, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOneTitleRightHeadNormalBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out of the block with its id.
    int id;
    missingId: {
      // Because complete is looked up first, a layout missing every title view reports
      // title_btn_complete in the exception.
      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      // The result is cast to ImageView on assignment; a title_btn_return of another view type
      // throws ClassCastException instead of the missing-view exception.
      ImageView titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new IncludeOneTitleRightHeadNormalBinding((RelativeLayout) rootView, titleBtnComplete,
          titleBtnReturn, titleBtnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
