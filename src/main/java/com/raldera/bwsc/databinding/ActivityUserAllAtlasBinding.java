/*
 * Binds the activity_user_all_atlas layout: a ViewPager2, a TabLayout and an included title header
 * under a RelativeLayout root. The inflate overloads build the tree and return bind(root). bind
 * checks the three ids in the order pager, tab, header and leaves the labelled block at the first
 * view not found. It then converts that id to its resource name for the NullPointerException
 * message. Only when all three are present, with the header wrapped in IncludeOneTitleHeadBinding,
 * does the private constructor fill the final fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.raldera.bwsc.R;

public final class ActivityUserAllAtlasBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 myAtlasVp2;

  @NonNull
  public final TabLayout userAtlasTab;

  @NonNull
  public final IncludeOneTitleHeadBinding userAtlasTop;

  private ActivityUserAllAtlasBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 myAtlasVp2, @NonNull TabLayout userAtlasTab,
      @NonNull IncludeOneTitleHeadBinding userAtlasTop) {
    this.rootView = rootView;
    this.myAtlasVp2 = myAtlasVp2;
    this.userAtlasTab = userAtlasTab;
    this.userAtlasTop = userAtlasTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAllAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAllAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, and adding is done by hand
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_user_all_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAllAtlasBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it holds exactly the id that
      // failed.
      id = R.id.my_atlas_vp2;
      ViewPager2 myAtlasVp2 = ViewBindings.findChildViewById(rootView, id);
      if (myAtlasVp2 == null) {
        break missingId;
      }

      id = R.id.user_atlas_tab;
      TabLayout userAtlasTab = ViewBindings.findChildViewById(rootView, id);
      if (userAtlasTab == null) {
        break missingId;
      }

      id = R.id.user_atlas_top;
      View userAtlasTop = ViewBindings.findChildViewById(rootView, id);
      if (userAtlasTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_userAtlasTop = IncludeOneTitleHeadBinding.bind(userAtlasTop);

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityUserAllAtlasBinding((RelativeLayout) rootView, myAtlasVp2, userAtlasTab,
          binding_userAtlasTop);
    }
    // Only the first missing view in lookup order is named. For example,
    // com.raldera.bwsc:id/my_atlas_vp2 if the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
