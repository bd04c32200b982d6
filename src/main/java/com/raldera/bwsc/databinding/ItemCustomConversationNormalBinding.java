/*
 * Binds the item_custom_conversation_normal row: a RelativeLayout root holding a CircleImageView
 * head, a ConstraintLayout, two ImageViews for online and selection, two LinearLayouts, and texts
 * for name, content, time, city, online state and unread count. inflate builds the tree from the
 * resource and passes the root to bind. bind looks up twelve children by id in order and takes the
 * thirteenth field, rlConversation, straight from the root, so that field and getRoot() return the
 * same object. The first missing id aborts the bind with a NullPointerException that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raldera.bwsc.R;
import com.raldera.bwsc.profile.widget.CircleImageView;

public final class ItemCustomConversationNormalBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView conversationCity;

    @NonNull
    public final TextView conversationContent;

    /**
     * Typed as the app's CircleImageView, so the view under conversation_head must be of that
     * class or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView conversationHead;

    @NonNull
    public final TextView conversationName;

    @NonNull
    public final TextView conversationTime;

    @NonNull
    public final ConstraintLayout coslayHead;

    @NonNull
    public final ImageView imgOnline;

    @NonNull
    public final ImageView imgSelect;

    @NonNull
    public final LinearLayout lineNickName;

    @NonNull
    public final LinearLayout llConversationCity;

    /**
     * Same object as rootView, since bind casts the root instead of searching for a child; changes
     * through either reference affect the whole row.
     */
    @NonNull
    public final RelativeLayout rlConversation;

    @NonNull
    public final TextView tvOnline;

    /**
     * A TextView, so counts must be converted to strings; an int handed to setText would be taken
     * as a resource id.
     */
    @NonNull
    public final TextView unreadMsgNumber;

    private ItemCustomConversationNormalBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView conversationCity, @NonNull TextView conversationContent,
            @NonNull CircleImageView conversationHead, @NonNull TextView conversationName,
            @NonNull TextView conversationTime, @NonNull ConstraintLayout coslayHead, @NonNull ImageView imgOnline,
            @NonNull ImageView imgSelect, @NonNull LinearLayout lineNickName, @NonNull LinearLayout llConversationCity,
            @NonNull RelativeLayout rlConversation, @NonNull TextView tvOnline, @NonNull TextView unreadMsgNumber) {
        this.rootView = rootView;
        this.conversationCity = conversationCity;
        this.conversationContent = conversationContent;
        this.conversationHead = conversationHead;
        this.conversationName = conversationName;
        this.conversationTime = conversationTime;
        this.coslayHead = coslayHead;
        this.imgOnline = imgOnline;
        this.imgSelect = imgSelect;
        this.lineNickName = lineNickName;
        this.llConversationCity = llConversationCity;
        this.rlConversation = rlConversation;
        this.tvOnline = tvOnline;
        this.unreadMsgNumber = unreadMsgNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCustomConversationNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomConversationNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the row layout params from the
        // parent and still returns the row root for bind.
        View root = inflater.inflate(R.layout.item_custom_conversation_normal, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; the one-argument overload passes null and
            // false and never reaches this add.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomConversationNormalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required child view that is missing.
        int id;
        missingId: {
            id = R.id.conversation_city;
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
            // The lookup result is assigned to CircleImageView, so a plain ImageView under this id
            // fails with ClassCastException here rather than being skipped.
            CircleImageView conversationHead = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.coslay_head;
            // A missing ConstraintLayout stops the bind and the message names coslay_head, even
            // though the head image inside the same row was already found.
            ConstraintLayout coslayHead = ViewBindings.findChildViewById(rootView, id);
            if (coslayHead == null) {
                break missingId;
            }

            id = R.id.img_online;
            ImageView imgOnline = ViewBindings.findChildViewById(rootView, id);
            if (imgOnline == null) {
                break missingId;
            }

            id = R.id.img_select;
            ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
            if (imgSelect == null) {
                break missingId;
            }

            id = R.id.line_nick_name;
            LinearLayout lineNickName = ViewBindings.findChildViewById(rootView, id);
            if (lineNickName == null) {
                break missingId;
            }

            id = R.id.ll_conversation_city;
            LinearLayout llConversationCity = ViewBindings.findChildViewById(rootView, id);
            if (llConversationCity == null) {
                break missingId;
            }

            // Not searched for: rlConversation is the root cast to RelativeLayout, so this step
            // can never break out and it does not change id.
            RelativeLayout rlConversation = (RelativeLayout) rootView;

            // If this lookup fails, id has just been set to tv_online, so the message names the
            // missing text and not the root.
            id = R.id.tv_online;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.unread_msg_number;
            TextView unreadMsgNumber = ViewBindings.findChildViewById(rootView, id);
            if (unreadMsgNumber == null) {
                break missingId;
            }

            // The root is cast twice here in effect, once directly and once through
            // rlConversation, and both refer to the same object, so a non-RelativeLayout root
            // would already have thrown at the earlier cast.
            return new ItemCustomConversationNormalBinding((RelativeLayout) rootView, conversationCity,
                    conversationContent, conversationHead, conversationName, conversationTime, coslayHead, imgOnline,
                    imgSelect, lineNickName, llConversationCity, rlConversation, tvOnline, unreadMsgNumber);
        }
        // For example, if every view up to img_select is found but line_nick_name is not, id holds
        // line_nick_name's value and the message ends with that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
