/*
 * Binds the views of the activity_clear_conversation layout to typed final fields, so callers can
 * reach the select-all box, back icon, four radio buttons, list, empty-state panel and delete
 * controls without repeated lookups. Either inflate overload loads the layout and hands the root
 * to bind. bind looks up every required child by ID in a fixed order and only then calls the
 * private constructor. If any child is missing, bind throws and names the first missing ID in that
 * order, so an instance always holds a non-null reference in every field.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityClearConversationBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox ckSelectAll;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final LinearLayout lineDel;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radiobutton1;

  @NonNull
  public final RadioButton radiobutton2;

  @NonNull
  public final RadioButton radiobutton3;

  @NonNull
  public final RadioButton radiobutton4;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout tlNotData;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvOneTitle;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private ActivityClearConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox ckSelectAll, @NonNull ImageView icBack,
      @NonNull RelativeLayout layoutTitle, @NonNull LinearLayout lineDel,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radiobutton1,
      @NonNull RadioButton radiobutton2, @NonNull RadioButton radiobutton3,
      @NonNull RadioButton radiobutton4, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout tlNotData, @NonNull TextView tvDel, @NonNull TextView tvOneTitle) {
    this.rootView = rootView;
    this.ckSelectAll = ckSelectAll;
    this.icBack = icBack;
    this.layoutTitle = layoutTitle;
    this.lineDel = lineDel;
    this.radioGroup = radioGroup;
    this.radiobutton1 = radiobutton1;
    this.radiobutton2 = radiobutton2;
    this.radiobutton3 = radiobutton3;
    this.radiobutton4 = radiobutton4;
    this.recyclerView = recyclerView;
    this.tlNotData = tlNotData;
    this.tvDel = tvDel;
    this.tvOneTitle = tvOneTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClearConversationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflater has no parent to build
    // LayoutParams from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a non-null parent it still uses that parent
    // to build layout params, and attachment happens separately below so that the returned view is
    // the layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_clear_conversation, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException, so
      // callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearConversationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    // Each lookup either succeeds and falls through to the next or breaks out to the error path,
    // so the order decides which ID is reported when several are missing. For example, if both
    // tv_del and tv_one_title are absent, the message names tv_del.
    missingId: {
      id = R.id.ck_select_all;
      // findChildViewById searches below rootView and returns null when no view carries the ID,
      // which is what triggers the break.
      CheckBox ckSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ckSelectAll == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.line_del;
      LinearLayout lineDel = ViewBindings.findChildViewById(rootView, id);
      if (lineDel == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radiobutton1;
      RadioButton radiobutton1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton1 == null) {
        break missingId;
      }

      id = R.id.radiobutton2;
      RadioButton radiobutton2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton2 == null) {
        break missingId;
      }

      id = R.id.radiobutton3;
      RadioButton radiobutton3 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton3 == null) {
        break missingId;
      }

      id = R.id.radiobutton4;
      RadioButton radiobutton4 = ViewBindings.findChildViewById(rootView, id);
      if (radiobutton4 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tl_not_data;
      RelativeLayout tlNotData = ViewBindings.findChildViewById(rootView, id);
      if (tlNotData == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_one_title;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all lookups have passed.
      return new ActivityClearConversationBinding((RelativeLayout) rootView, ckSelectAll, icBack,
          layoutTitle, lineDel, radioGroup, radiobutton1, radiobutton2, radiobutton3, radiobutton4,
          recyclerView, tlNotData, tvDel, tvOneTitle);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry, so
    // the message ends in something like id/tv_del.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view. Nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
