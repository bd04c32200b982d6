/*
 * Binds the normal variant of the task-center layout, a LinearLayout root holding an included
 * header and one RecyclerView, to typed fields. inflate builds the tree and hands its root to
 * bind. bind resolves the two required children in order, wraps the header in its own binding, and
 * throws on the first child that is missing.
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

public final class ActivityTaskCenterNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the normal header binding rather than the one used by ActivityTaskCenterBinding, so
   * code written for one of these classes does not fit the other.
   */
  @NonNull
  public final IncludeOneTitleHeadNormalBinding taskCenterTop;

  @NonNull
  public final RecyclerView taskRv1;

  private ActivityTaskCenterNormalBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeOneTitleHeadNormalBinding taskCenterTop, @NonNull RecyclerView taskRv1) {
    this.rootView = rootView;
    this.taskCenterTop = taskCenterTop;
    this.taskRv1 = taskRv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCenterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned View the layout root. A caller passing
    // attachToParent true must also supply a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_center_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCenterNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.task_center_top;
      View taskCenterTop = ViewBindings.findChildViewById(rootView, id);
      if (taskCenterTop == null) {
        break missingId;
      }
      // The header's root View is wrapped before task_rv1 is looked up, so a missing header is
      // reported even if task_rv1 is also absent.
      IncludeOneTitleHeadNormalBinding binding_taskCenterTop = IncludeOneTitleHeadNormalBinding.bind(taskCenterTop);

      id = R.id.task_rv1;
      RecyclerView taskRv1 = ViewBindings.findChildViewById(rootView, id);
      if (taskRv1 == null) {
        break missingId;
      }

      return new ActivityTaskCenterNormalBinding((LinearLayout) rootView, binding_taskCenterTop,
          taskRv1);
    }
    // id holds whichever lookup broke out last; for example, a missing task_rv1 puts
    // package:id/task_rv1 into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
