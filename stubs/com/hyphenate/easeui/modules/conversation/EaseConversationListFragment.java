// Stands in for the UI kit's EaseConversationListFragment (the project's EaseIMKit fork): the conversation list,
// kept current as messages arrive, with a long-press menu (delete conversation).
package com.hyphenate.easeui.modules.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.menu.EasePopupMenuHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseConversationListFragment extends Fragment {
    protected EaseConversationListLayout conversationListLayout;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            conversationListLayout.post(conversationListLayout::loadDefaultData);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        conversationListLayout = new EaseConversationListLayout(inflater.getContext(), this);
        return conversationListLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void initView(Bundle savedInstanceState) {
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    public void onItemClick(View view, int position) {
    }

    void showMenu(View view, int position) {
        EasePopupMenuHelper helper = new EasePopupMenuHelper(view);
        // This stub offers only delete. The UI kit's conversation menu has more items, such as
        // pinning a conversation to the top.
        helper.addItem(EaseCommonUtils.getId(requireContext(), "action_con_delete"), "删除会话");
        onMenuPreShow(helper, position);
        helper.show(item -> onMenuItemClick(item, position));
    }

    public void onMenuPreShow(EasePopupMenuHelper menuHelper, int position) {
    }

    /** position: the conversation's place in the list. True when handled. */
    public boolean onMenuItemClick(MenuItem item, int position) {
        if (item.getItemId() != EaseCommonUtils.getId(requireContext(), "action_con_delete")) {
            return false;
        }
        EMConversation conversation = (EMConversation) conversationListLayout.getItem(position).getInfo();
        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
        conversationListLayout.loadDefaultData();
        return true;
    }
}
