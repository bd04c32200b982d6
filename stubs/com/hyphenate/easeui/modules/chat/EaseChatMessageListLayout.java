// Stands in for the UI kit's EaseChatMessageListLayout (the project's EaseIMKit fork): the conversation's
// messages in a RecyclerView, oldest first, with an optional header that scrolls with them.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.adapter.EaseMessageAdapter;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;

import java.util.ArrayList;

public class EaseChatMessageListLayout extends FrameLayout {
    public interface OnMessageScrolledListener {
        /** dis: how far the list is scrolled from its top, in pixels. */
        void onScrolled(int dis);
    }

    private final FrameLayout srlRefresh;
    private final RecyclerView rvList;
    private final EaseMessageAdapter adapter;
    private EMConversation conversation;
    private OnMessageScrolledListener scrolledListener;

    public EaseChatMessageListLayout(Context context, MessageListItemClickListener listener) {
        super(context);
        srlRefresh = new FrameLayout(context);
        rvList = new RecyclerView(context);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EaseMessageAdapter(listener);
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrolledListener != null) {
                    scrolledListener.onScrolled(recyclerView.computeVerticalScrollOffset());
                }
            }
        });
        srlRefresh.addView(rvList, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(srlRefresh, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    void setConversation(EMConversation conversation) {
        this.conversation = conversation;
        refreshToLatest();
    }

    EMConversation getConversation() {
        return conversation;
    }

    public RecyclerView getRvList() {
        return rvList;
    }

    public FrameLayout getSrlRefresh() {
        return srlRefresh;
    }

    public void setHeadView(View headView) {
        adapter.setHeadView(headView);
    }

    public void setItemTextSize(int textSizePx) {
        adapter.setItemTextSize(textSizePx);
    }

    /** Avatars keep the shape of their layout in this stand-in. */
    public void setAvatarShapeType(int shapeType) {
    }

    public void setOnMessageScrolledListener(OnMessageScrolledListener listener) {
        scrolledListener = listener;
    }

    /** Shows the conversation's messages as they are now. Main thread only. */
    void refreshMessages() {
        adapter.setMessages(conversation == null ? new ArrayList<>() : conversation.getAllMessages());
    }

    /** Shows the conversation's messages and scrolls to the newest. Main thread only. */
    public void refreshToLatest() {
        refreshMessages();
        if (adapter.getItemCount() > 0) {
            rvList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
