/*
 * Binds the activity_update_user_select_tag layout: it finds a RecyclerView, the title bar's views
 * and the bar's container by id and keeps them as final fields. Both inflate methods route into
 * bind, which checks the five ids in field order and throws on the first one absent, so each view
 * held by a returned object is non-null.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityUpdateUserSelectTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView tagSelectRv;

  @NonNull
  public final TextView titleBtnComplete;

  /**
   * Typed as RelativeLayout, not TextView, so anything that reacts to a tap on it must be set on
   * this container.
   */
  @NonNull
  public final RelativeLayout titleBtnReturn;

  @NonNull
  public final TextView titleBtnTitle;

  /**
   * Here the top bar is bound as a plain RelativeLayout, and its title views are fields of this
   * class directly rather than of a nested binding.
   */
  @NonNull
  public final RelativeLayout updateTagTop;

  private ActivityUpdateUserSelectTagBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView tagSelectRv, @NonNull TextView titleBtnComplete,
      @NonNull RelativeLayout titleBtnReturn, @NonNull TextView titleBtnTitle,
      @NonNull RelativeLayout updateTagTop) {
    this.rootView = rootView;
    this.tagSelectRv = tagSelectRv;
    this.titleBtnComplete = titleBtnComplete;
    this.titleBtnReturn = titleBtnReturn;
    this.titleBtnTitle = titleBtnTitle;
    this.updateTagTop = updateTagTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateUserSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateUserSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated layout, not parent, becomes bind's root;
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_user_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateUserSelectTagBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Checked first, so a root lacking every one of these ids reports tag_select_rv.
      id = R.id.tag_select_rv;
      RecyclerView tagSelectRv = ViewBindings.findChildViewById(rootView, id);
      if (tagSelectRv == null) {
        break missingId;
      }

      id = R.id.title_btn_complete;
      TextView titleBtnComplete = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnComplete == null) {
        break missingId;
      }

      id = R.id.title_btn_return;
      RelativeLayout titleBtnReturn = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnReturn == null) {
        break missingId;
      }

      id = R.id.title_btn_title;
      TextView titleBtnTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBtnTitle == null) {
        break missingId;
      }

      id = R.id.update_tag_top;
      RelativeLayout updateTagTop = ViewBindings.findChildViewById(rootView, id);
      if (updateTagTop == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout, or it throws
      // ClassCastException after all five lookups pass.
      return new ActivityUpdateUserSelectTagBinding((RelativeLayout) rootView, tagSelectRv,
          titleBtnComplete, titleBtnReturn, titleBtnTitle, updateTagTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
