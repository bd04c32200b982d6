// Stands in for the UI kit's EaseChatLayout (the project's EaseIMKit fork): message list plus input menu (its
// own, or the host's), sending through the chat manager once the fragment's addMsgAttrsBeforeSend allows it,
// voice recorded while the press-to-speak button is held (the microphone stand-in hears silence), and the message
// menu (copy, delete) on long press.
package com.hyphenate.easeui.modules.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class EaseChatLayout extends LinearLayout implements MessageListItemClickListener {
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private OnChatLayoutListener listener;
    private String conversationId;

    /** inputMenu: the host's input menu, or null for one of the layout's own. */
    public EaseChatLayout(Context context, EaseChatInputMenu inputMenu) {
        super(context);
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context, this);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (inputMenu == null) {
            inputMenu = new EaseChatInputMenu(context);
            addView(inputMenu, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        this.inputMenu = inputMenu;
    }

    void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    void init(String conversationId) {
        this.conversationId = conversationId;
        messageListLayout.setConversation(EMClient.getInstance().chatManager()
                .getConversation(conversationId, EMConversation.EMConversationType.Chat, true));
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    /** Held, the button records; let go after a second or more, the recording goes as a voice message of its whole seconds. */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        int seconds = (int) ((event.getEventTime() - event.getDownTime()) / 1000);
        if (event.getAction() == MotionEvent.ACTION_UP && seconds > 0) {
            send(EMMessage.Type.VOICE, new EMVoiceMessageBody(record(seconds), seconds));
        }
        return true;
    }

    /** The microphone's recording: an AMR file of that many seconds of silent (no-data) frames, 50 a second. */
    private String record(int seconds) {
        File file = new File(getContext().getCacheDir(), "voice" + System.currentTimeMillis() + ".amr");
        byte[] frames = new byte[seconds * 50];
        Arrays.fill(frames, (byte) 0x7C);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            out.write(frames);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getPath();
    }

    public void sendTextMessage(String content) {
        send(EMMessage.Type.TXT, new EMTextMessageBody(content));
    }

    public void sendTextMessage(String content, EMMessage replyMsg) {
        // This stub ignores replyMsg and sends the content as a plain text message. The kit's
        // layout sends the text as a reply to replyMsg.
        sendTextMessage(content);
    }

    public void sendImageMessage(Uri imageUri) {
        send(EMMessage.Type.IMAGE, new EMImageMessageBody(imageUri.toString()));
    }

    public void sendVideoMessage(Uri videoUri, int duration) {
        send(EMMessage.Type.VIDEO, new EMVideoMessageBody(videoUri.toString(), duration));
    }

    public void sendLocationMessage(double latitude, double longitude, String address, String buildingName) {
        send(EMMessage.Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude, buildingName));
    }

    private void send(EMMessage.Type type, EMMessageBody body) {
        EMMessage message = EMMessage.createSendMessage(type);
        message.addBody(body);
        sendMessage(message);
    }

    /** To this conversation unless addressed; the fragment's addMsgAttrsBeforeSend decides whether it goes. */
    public void sendMessage(EMMessage message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(() -> sendMessage(message));
            return;
        }
        if (message.getTo() == null) {
            message.setTo(conversationId);
        }
        OnHaveGoldCallBack answer = new OnHaveGoldCallBack() {
            @Override
            public void onAllowSend() {
                message.setMessageStatusCallback(new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        post(messageListLayout::refreshMessages);
                    }

                    @Override
                    public void onError(int code, String error) {
                        post(() -> {
                            messageListLayout.refreshMessages();
                            if (listener != null) {
                                listener.onChatError(code, error);
                            }
                        });
                    }
                });
                EMClient.getInstance().chatManager().sendMessage(message);
                post(messageListLayout::refreshToLatest);
            }

            @Override
            public void onNotAllowSend() {
            }
        };
        if (listener != null) {
            listener.addMsgAttrsBeforeSend(message, answer);
        } else {
            answer.onAllowSend();
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return listener != null && listener.onBubbleClick(message);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        if (listener != null && listener.onBubbleLongClick(v, message)) {
            return true;
        }
        Context context = getContext();
        int copyId = EaseCommonUtils.getId(context, "action_chat_copy");
        int deleteId = EaseCommonUtils.getId(context, "action_chat_delete");
        EasePopupWindowHelper helper = new EasePopupWindowHelper(v);
        if (message.getType() == EMMessage.Type.TXT) {
            helper.addItem(copyId, "复制");
        }
        helper.addItem(deleteId, "删除");
        if (listener != null) {
            listener.onPreMenu(helper, message, v);
        }
        helper.show(item -> {
            if (item.getItemId() == copyId) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
            } else if (item.getItemId() == deleteId) {
                messageListLayout.getConversation().removeMessage(message.getMsgId());
                messageListLayout.refreshMessages();
            }
            return true;
        });
        return true;
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (listener != null) {
            listener.onUserAvatarClick(username);
        }
    }

    @Override
    public void onUserAvatarLongClick(String username) {
        if (listener != null) {
            listener.onUserAvatarLongClick(username);
        }
    }
}
