/*
 * Wraps R.layout.fragment_message_chat_gift, a RelativeLayout whose only required child is the
 * RecyclerView chat_gift_rv. inflate builds the tree and calls bind. bind either returns the
 * binding or throws, naming chat_gift_rv, if that list is absent.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class FragmentMessageChatGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatGiftRv;

  private FragmentMessageChatGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatGiftRv) {
    this.rootView = rootView;
    this.chatGiftRv = chatGiftRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller has to attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens below. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageChatGiftBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.chat_gift_rv;
      RecyclerView chatGiftRv = ViewBindings.findChildViewById(rootView, id);
      if (chatGiftRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentMessageChatGiftBinding((RelativeLayout) rootView, chatGiftRv);
    }
    // id can only be R.id.chat_gift_rv here, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
