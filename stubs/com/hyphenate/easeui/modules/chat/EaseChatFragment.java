// Stands in for the UI kit's EaseChatFragment (the project's EaseIMKit fork): the chat screen of one
// conversation (argument "conversationId"): its messages, kept current as messages arrive, and an input menu
// whose text and extend-menu items go to the hooks subclasses override.
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.constants.EaseConstant;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.List;

public class EaseChatFragment extends Fragment implements OnChatLayoutListener, ChatInputMenuListener {
    protected static final int REQUEST_CODE_LOCAL = 3;

    public EaseChatLayout chatLayout;
    protected FragmentActivity mContext;
    protected String conversationId;
    /** The host's input menu, null for the chat layout's own. */
    protected EaseChatInputMenu inputMenu;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.getUserName().equals(conversationId)) {
                    chatLayout.post(() -> {
                        if (isResumed()) {
                            chatLayout.getChatMessageListLayout().getConversation().markAllMessagesAsRead();
                        }
                        chatLayout.getChatMessageListLayout().refreshToLatest();
                    });
                    return;
                }
            }
        }
    };

    /** Extend-menu items: id name (an id of the app's resources) and title. */
    protected String[][] extendMenuItems() {
        return new String[][]{{"extend_item_take_picture", "拍照"}, {"extend_item_picture", "相册"},
                {"extend_item_location", "位置"}, {"extend_item_video", "视频"}, {"extend_item_voice", "语音通话"},
                {"extend_item_video_call", "视频通话"}, {"extend_item_gift", "礼物"}};
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (FragmentActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        chatLayout = new EaseChatLayout(mContext, inputMenu);
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationId = getArguments() == null ? null : getArguments().getString(EaseConstant.EXTRA_CONVERSATION_ID);
        initView();
        chatLayout.init(conversationId);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void initView() {
        chatLayout.setOnChatLayoutListener(this);
        EaseChatInputMenu menu = chatLayout.getChatInputMenu();
        menu.setChatInputMenuListener(this);
        EaseChatExtendMenu extendMenu = menu.getChatExtendMenu();
        if (extendMenu.getChildCount() == 0) {
            for (String[] item : extendMenuItems()) {
                extendMenu.registerMenuItem(item[1], EaseCommonUtils.getId(mContext, item[0]));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        chatLayout.getChatMessageListLayout().getConversation().markAllMessagesAsRead();
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    /** Picks a picture from the device; it is sent as an image message. */
    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCAL && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        }
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message, OnHaveGoldCallBack onHaveGoldCallBack) {
        onHaveGoldCallBack.onAllowSend();
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onUserAvatarClick(String username) {
    }

    @Override
    public void onUserAvatarLongClick(String username) {
    }

    /**
     * Empty in this stub, so a tap on an extend-menu item does nothing unless a subclass overrides
     * this method. The UI kit's fragment handles its own built-in items here, for example by
     * opening the album for the picture item.
     */
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
    }

    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public void onChatError(int code, String errorMsg) {
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onSendMessage(String content) {
        chatLayout.sendTextMessage(content);
    }

    @Override
    public void onSendMessage(String content, EMMessage replyMsg) {
        chatLayout.sendTextMessage(content, replyMsg);
    }

    @Override
    public void onExpressionClicked(Object emojicon) {
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        return chatLayout.onPressToSpeakBtnTouch(v, event);
    }
}
