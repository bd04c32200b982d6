/*
 * Binds one conversation row from the item_custom_conversation layout: a RelativeLayout root
 * holding a head image, name, content, time, city and unread-count texts, and a LinearLayout.
 * inflate turns the resource into a view tree and passes its root to bind, and bind resolves seven
 * children by id in a fixed order and throws on the first gap, so a returned binding has every
 * field set. The fields are final, so a binding stays tied to the tree it was made from.
 */
package com.raldera.bwsc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;

public final class ItemCustomConversationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView conversationCity;

    @NonNull
    public final TextView conversationContent;

    @NonNull
    public final ImageView conversationHead;

    @NonNull
    public final TextView conversationName;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final LinearLayout llConversationCity;

    /**
     * Declared as a TextView, so a count must be shown as text; an int passed to setText is read
     * as a string resource id, so convert the number to a string first.
     */
    @NonNull
    public final TextView unreadMsgNumber;

    private ItemCustomConversationBinding(@NonNull RelativeLayout rootView, @NonNull TextView conversationCity,
            @NonNull TextView conversationContent, @NonNull ImageView conversationHead,
            @NonNull TextView conversationName, @NonNull TextView conversationTime,
            @NonNull LinearLayout llConversationCity, @NonNull TextView unreadMsgNumber) {
        this.rootView = rootView;
        this.conversationCity = conversationCity;
        this.conversationContent = conversationContent;
        this.conversationHead = conversationHead;
        this.conversationName = conversationName;
        this.conversationTime = conversationTime;
        this.llConversationCity = llConversationCity;
        this.unreadMsgNumber = unreadMsgNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomConversationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the inflater the parent supplies the row root's layout params, while attachToRoot
        // false keeps the returned view the row root and not the parent.
        View root = inflater.inflate(R.layout.item_custom_conversation, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, since the add is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomConversationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.conversation_city;
            // Lookups follow field order, so with several children missing the error always names
            // the earliest one, here conversation_city.
            TextView conversationCity = ViewBindings.findChildViewById(rootView, id);
            if (conversationCity == null) {
                break missingId;
            }

            id = R.id.conversation_content;
            TextView conversationContent = ViewBindings.findChildViewById(rootView, id);
            if (conversationContent == null) {
                break missingId;
            }

            id = R.id.conversation_head;
            ImageView conversationHead = ViewBindings.findChildViewById(rootView, id);
            if (conversationHead == null) {
                break missingId;
            }

            id = R.id.conversation_name;
            TextView conversationName = ViewBindings.findChildViewById(rootView, id);
            if (conversationName == null) {
                break missingId;
            }

            id = R.id.conversation_time;
            TextView conversationTime = ViewBindings.findChildViewById(rootView, id);
            if (conversationTime == null) {
                break missingId;
            }

            id = R.id.ll_conversation_city;
            // A missing LinearLayout fails the whole bind just as a missing text would; none of
            // the seven children is optional.
            LinearLayout llConversationCity = ViewBindings.findChildViewById(rootView, id);
            if (llConversationCity == null) {
                break missingId;
            }

            id = R.id.unread_msg_number;
            TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
            if (unreadMsgNumber == null) {
                break missingId;
            }

            // All seven lookups succeeded; the root must also be a RelativeLayout or this cast
            // throws ClassCastException.
            return new ItemCustomConversationBinding((RelativeLayout) rootView, conversationCity, conversationContent,
                    conversationHead, conversationName, conversationTime, llConversationCity, unreadMsgNumber);
        }
        // For example, if city, content, head and name are found but conversation_time is not, id
        // still holds conversation_time and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
