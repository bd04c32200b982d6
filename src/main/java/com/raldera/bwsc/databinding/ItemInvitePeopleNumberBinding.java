/*
 * Binds the item_invite_people_number layout, a RelativeLayout root holding one CircleImageView
 * and two text views, to typed fields. Both inflate overloads funnel into bind, which finds the
 * three ids in a fixed order. bind builds the binding only when every id is present and otherwise
 * throws naming the first absent one.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ItemInvitePeopleNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup result is cast to the generic target type on assignment, so if item_number_head is
   * some other kind of view, bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView itemNumberHead;

  @NonNull
  public final TextView itemNumberName;

  @NonNull
  public final TextView itemNumberTime;

  private ItemInvitePeopleNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView itemNumberHead, @NonNull TextView itemNumberName,
      @NonNull TextView itemNumberTime) {
    this.rootView = rootView;
    this.itemNumberHead = itemNumberHead;
    this.itemNumberName = itemNumberName;
    this.itemNumberTime = itemNumberTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvitePeopleNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvitePeopleNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a RecyclerView or similar parent can add the root later. When
    // attachToParent is true, it is added immediately and parent must be non-null.
    View root = inflater.inflate(R.layout.item_invite_people_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvitePeopleNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // On the first null lookup, id still holds that view's id. For example, a missing
    // item_number_time lets the first two succeed and reports item_number_time.
    missingId: {
      id = R.id.item_number_head;
      CircleImageView itemNumberHead = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberHead == null) {
        break missingId;
      }

      id = R.id.item_number_name;
      TextView itemNumberName = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberName == null) {
        break missingId;
      }

      id = R.id.item_number_time;
      TextView itemNumberTime = ViewBindings.findChildViewById(rootView, id);
      if (itemNumberTime == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException for a root of any other type.
      return new ItemInvitePeopleNumberBinding((RelativeLayout) rootView, itemNumberHead,
          itemNumberName, itemNumberTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
