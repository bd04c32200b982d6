/*
 * Conversation list screen built on the EaseUI list fragment. It forwards each tapped conversation
 * to one optional OnitemClick listener and hides the delete entry in every item's popup menu. The
 * base click handling runs first; then the item at the tapped position is unwrapped into its
 * EMConversation and passed on.
 */
package com.raldera.bwsc.easeim;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.EaseConversationListFragment;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.menu.EasePopupMenuHelper;
import com.raldera.bwsc.R;

public class ConversationListFragment extends EaseConversationListFragment {
    private OnitemClick onitemClick;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        // The cast assumes the item's info is an EMConversation; nothing is forwarded while no
        // listener is set.
        EaseConversationInfo item = conversationListLayout.getItem(position);
        EMConversation nn = (EMConversation) item.getInfo();
        if (onitemClick != null) {
            onitemClick.onItemClick(nn);
        }
    }


    @Override
    public boolean onMenuItemClick(MenuItem item, int itemId) {
        return super.onMenuItemClick(item, itemId);
    }

    @Override
    public void onMenuPreShow(EasePopupMenuHelper menuHelper, int position) {
        super.onMenuPreShow(menuHelper, position);
        // 隐藏删除会话菜单项
        menuHelper.findItemVisible(R.id.action_con_delete, false);

    }

    /**
     * Single callback set through setOnitemClickLintener; a later call replaces the earlier
     * listener.
     */
    public interface OnitemClick {
        void onItemClick(EMConversation conversation);
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        onitemClick = listener;
    }
}
