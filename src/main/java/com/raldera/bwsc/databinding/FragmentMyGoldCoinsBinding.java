/*
 * Gives typed access to the fragment_my_gold_coins layout, whose root is a LinearLayout: a list,
 * an empty-state container and a refresh layout. inflate produces the tree and hands it to bind.
 * bind resolves the three children in order and throws, naming the first ID it cannot find.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyGoldCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView goldCoinsRv;

  /**
   * Has the same LinearLayout type as the root but is a separate child, found under ll_not_data.
   */
  @NonNull
  public final LinearLayout llNotData;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMyGoldCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView goldCoinsRv, @NonNull LinearLayout llNotData,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.goldCoinsRv = goldCoinsRv;
    this.llNotData = llNotData;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyGoldCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyGoldCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout's own root. The parent only supplies
    // layout params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_gold_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyGoldCoinsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the exception below.
    int id;
    missingId: {
      id = R.id.gold_coins_rv;
      RecyclerView goldCoinsRv = ViewBindings.findChildViewById(rootView, id);
      if (goldCoinsRv == null) {
        break missingId;
      }

      id = R.id.ll_not_data;
      LinearLayout llNotData = ViewBindings.findChildViewById(rootView, id);
      if (llNotData == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here even when all three children were found.
      return new FragmentMyGoldCoinsBinding((LinearLayout) rootView, goldCoinsRv, llNotData,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
