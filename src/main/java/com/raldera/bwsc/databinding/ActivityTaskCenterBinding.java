/*
 * Binds the task-center layout, which has a LinearLayout root, to typed references for a tip
 * TextView, an included header and two RecyclerViews. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up each required child by id and builds the instance
 * through the private constructor. Callers that already have an inflated root can call bind
 * directly.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ActivityTaskCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newComeTip;

  /**
   * Holds the nested binding for the included header, not the header's root View, so the header's
   * children are reached through this object.
   */
  @NonNull
  public final IncludeOneTitleHeadBinding taskCenterTop;

  @NonNull
  public final RecyclerView taskRv1;

  @NonNull
  public final RecyclerView taskRv2;

  private ActivityTaskCenterBinding(@NonNull LinearLayout rootView, @NonNull TextView newComeTip,
      @NonNull IncludeOneTitleHeadBinding taskCenterTop, @NonNull RecyclerView taskRv1,
      @NonNull RecyclerView taskRv2) {
    this.rootView = rootView;
    this.newComeTip = newComeTip;
    this.taskCenterTop = taskCenterTop;
    this.taskRv1 = taskRv1;
    this.taskRv2 = taskRv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must place getRoot() into a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attaching is left false, so inflate returns the new root rather
    // than the parent. Attaching it by hand below keeps bind working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_task_center, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.new_come_tip;
      TextView newComeTip = ViewBindings.findChildViewById(rootView, id);
      if (newComeTip == null) {
        break missingId;
      }

      id = R.id.task_center_top;
      View taskCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterTop == null) {
        break missingId;
      }
      IncludeOneTitleHeadBinding binding_taskCenterTop = IncludeOneTitleHeadBinding.bind(taskCenterTop);

      id = R.id.task_rv1;
      RecyclerView taskRv1 = ViewBindings.findChildViewById(rootView, id);
      if (taskRv1 == null) {
        break missingId;
      }

      id = R.id.task_rv2;
      RecyclerView taskRv2 = ViewBindings.findChildViewById(rootView, id);
      if (taskRv2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTaskCenterBinding((LinearLayout) rootView, newComeTip,
          binding_taskCenterTop, taskRv1, taskRv2);
    }
    // This is reached only through a break, so id still holds the first id whose lookup failed.
    // For example, a missing task_rv1 gives a message naming package:id/task_rv1. Later views are
    // not looked up, so each call reports one failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
