/*
 * Binds the search_empty_view layout, a RelativeLayout root holding an ImageView and a TextView,
 * to typed fields. Both inflate overloads inflate the layout and pass the root to bind, which
 * resolves the two children by ID and throws NullPointerException naming the first one it cannot
 * find.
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

public final class SearchEmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView tvNoData;

  private SearchEmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyView,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters at inflation; addView attaches the view
    // afterwards when asked, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.search_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchEmptyViewBinding bind(@NonNull View rootView) {
    // Lookup order is empty_view, then tv_no_data, so when both are absent only empty_view is
    // reported.
    int id;
    missingId: {
      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new SearchEmptyViewBinding((RelativeLayout) rootView, emptyView, tvNoData);
    }
    // id is the ID of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
