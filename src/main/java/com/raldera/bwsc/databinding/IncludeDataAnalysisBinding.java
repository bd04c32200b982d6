/*
 * Binds the include_data_analysis layout: a RelativeLayout root with four TextViews, two
 * LinearLayouts and an included header section. The header is found as a plain View and wrapped in
 * an IncludeHeadNormaBinding, so its children are reached through the head field instead of being
 * flattened into this class. bind resolves the include first and the six remaining views after it,
 * throwing a NullPointerException with the resource name of the first ID it cannot find.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class IncludeDataAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than a View.
   */
  @NonNull
  public final IncludeHeadNormaBinding head;

  @NonNull
  public final TextView itemGiftCount;

  @NonNull
  public final TextView itemTextChat;

  @NonNull
  public final TextView itemVideoChat;

  @NonNull
  public final TextView itemVoiceChat;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitle1;

  private IncludeDataAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeHeadNormaBinding head, @NonNull TextView itemGiftCount,
      @NonNull TextView itemTextChat, @NonNull TextView itemVideoChat,
      @NonNull TextView itemVoiceChat, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTitle1) {
    this.rootView = rootView;
    this.head = head;
    this.itemGiftCount = itemGiftCount;
    this.itemTextChat = itemTextChat;
    this.itemVideoChat = itemVideoChat;
    this.itemVoiceChat = itemVoiceChat;
    this.layoutTitle = layoutTitle;
    this.layoutTitle1 = layoutTitle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDataAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDataAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when attachToParent is set, so the
    // returned binding always wraps the layout root.
    View root = inflater.inflate(R.layout.include_data_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDataAnalysisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      // The included layout's root is found by the include's ID and typed only as View, leaving
      // its concrete class for IncludeHeadNormaBinding.bind to handle.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The include is bound before the later lookups, so this runs even when a view further down
      // is missing and the method then throws.
      IncludeHeadNormaBinding binding_head = IncludeHeadNormaBinding.bind(head);

      id = R.id.item_giftCount;
      TextView itemGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftCount == null) {
        break missingId;
      }

      id = R.id.item_textChat;
      TextView itemTextChat = ViewBindings.findChildViewById(rootView, id);
      if (itemTextChat == null) {
        break missingId;
      }

      id = R.id.item_videoChat;
      TextView itemVideoChat = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoChat == null) {
        break missingId;
      }

      id = R.id.item_voiceChat;
      TextView itemVoiceChat = ViewBindings.findChildViewById(rootView, id);
      if (itemVoiceChat == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_1;
      LinearLayout layoutTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle1 == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, and binding_head fills the head slot; the six
      // remaining views follow in field order.
      return new IncludeDataAnalysisBinding((RelativeLayout) rootView, binding_head, itemGiftCount,
          itemTextChat, itemVideoChat, itemVoiceChat, layoutTitle, layoutTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
