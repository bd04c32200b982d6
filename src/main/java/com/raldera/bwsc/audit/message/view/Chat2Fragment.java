/*
 * Customizes the EaseUI chat screen: it styles the message list, handles bubble taps, the
 * hold-to-talk button and the extend-menu items, and sends text, image, video, location and gift
 * messages through chatLayout. Most actions first check a runtime permission. When the permission
 * is missing, they ask the static Chat2Activity.instance to show an explanation dialog for it
 * instead of acting. Voice and video calls are also started through that activity. Before any
 * message is sent, addMsgAttrsBeforeSend attaches sender and receiver profile JSON and then hands
 * the message to the activity. Picked media arrive through callbacks on the shared
 * PictureSelectorUtils instance, and a chosen location comes back through onActivityResult under
 * request code 10.
 */
package com.raldera.bwsc.audit.message.view;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.EaseChatFragment;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.iceteck.silicompressorr.SiliCompressor;
import com.raldera.bwsc.R;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.view.ChatSendLocationBaiduActivity;
import com.raldera.bwsc.message.view.LocationMarkerBaiduActivity;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 聊天Fragment
 */
public class Chat2Fragment extends EaseChatFragment implements OnChatLayoutListener, ChatInputMenuListener {
    private static final Logger log = LoggerFactory.getLogger(Chat2Fragment.class);
    /**
     * Holds the most recently shown blocking dialog; waitingDialogCancel dismisses only the dialog
     * this field points to.
     */
    private WaitingDialog waitingDialog;
    /**
     * Set by the host through setOnitemClickLintener; while it is null, avatar taps are dropped.
     */
    private OnUserAvatarClick onUserAvatarClick;

    //头像的监听
    public void setOnitemClickLintener(OnUserAvatarClick onUserAvatarClick) {
        this.onUserAvatarClick = onUserAvatarClick;
    }

    /**
     * Callback the host implements to receive the user name of a tapped avatar.
     */
    public interface OnUserAvatarClick {
        void OnUserAvatarClick(String id);
    }

    /**
     * 显示
     */
    public void waitingDialogShow() {
        // Each call builds a new dialog and overwrites the field.
        waitingDialog = new WaitingDialog(mContext);
        // Neither a touch outside nor the back key closes it, so it stays up until
        // waitingDialogCancel runs.
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * 取消
     */
    public void waitingDialogCancel() {
        // Does nothing when no dialog has been shown yet.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void initView() {
        super.initView();
        EaseChatMessageListLayout chatMessageListLayout = chatLayout.getChatMessageListLayout();
        // Message text is set to 17 sp, converted to an int pixel size for setItemTextSize.
        chatMessageListLayout.setItemTextSize((int) EaseCommonUtils.sp2px(mContext, 17));
        chatMessageListLayout.setAvatarShapeType(1);

        /**
         * EaseChatInputMenu item menu点击监听
         */
        chatLayout.getChatInputMenu().setChatInputMenuListener(this);

        //修改聊天的背景色
        chatLayout.getChatMessageListLayout().getRvList().setBackgroundResource(R.color.color_f5f5f5);

        resetChatExtendMenu();
    }

    private void resetChatExtendMenu() {
        chatLayout.getChatInputMenu().getChatExtendMenu();
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
        // The base class prepares the long-press popup first; the translate action is then hidden
        // from it.
        super.onPreMenu(helper, message, v);
        helper.findItemVisible(R.id.action_chat_translate, false);
    }

    @Override
    public void onUserAvatarClick(String username) {
        // Forwards the tapped user name to the host listener, if one was registered.
        if (onUserAvatarClick != null) onUserAvatarClick.OnUserAvatarClick(username);
    }


    @Override
    public boolean onBubbleClick(EMMessage message) {
        // Location bubbles open a map screen with the stored coordinates under the lat and lng
        // extras, and report the tap as handled by returning true.
        if (message.getType() == EMMessage.Type.LOCATION) {
            EMLocationMessageBody locBody = (EMLocationMessageBody) message.getBody();

            double latitude = locBody.getLatitude();
            double longitude = locBody.getLongitude();
            String address = locBody.getAddress();

            Intent intent = new Intent(getActivity(), LocationMarkerBaiduActivity.class);
            intent.putExtra("lat", latitude);
            intent.putExtra("lng", longitude);
            startActivity(intent);
            return true;

        }
        else if (message.getType() == EMMessage.Type.CUSTOM) {
            log.error("onBubbleClickonBubbleClick " + message.getType());
            // Custom messages flagged yuemian_message_voice or yuemian_message_video start a new
            // outgoing call of that kind. The voice flag is checked first, so a message carrying
            // both starts a voice call. A missing flag reads as false, so other custom messages do
            // nothing here.
            if (message.getBooleanAttribute("yuemian_message_voice", false)) {
                log.error("--------我点击的是语音通话-----------");
                if (!HelperUtils.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO)) {
                    //没权限
                    Chat2Activity.instance.initPermissionTextDialog("获取麦克风权限", "目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
                } else {
                    //有权限---->>执行拨打方法
                    Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VOICE_CALL);
                }
            } else if (message.getBooleanAttribute("yuemian_message_video", false)) {
                if (!HelperUtils.hasPermission(getContext(), Manifest.permission.CAMERA)) {
                    //没权限
                    Chat2Activity.instance.initPermissionTextDialog("获取相机权限", "目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
                } else {
                    //有权限---->进行拨打方法
                    Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VIDEO_CALL);
                }
            }
        }
        // Every case except location ends here with false, including custom call bubbles after a
        // call has been started.
        return false;
    }

    @Override
    public void onSendMessage(String content) {
        chatLayout.sendTextMessage(content);
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Without microphone permission the touch is not consumed and never reaches chatLayout, so
        // no recording starts; with permission the event is passed on and true is returned.
        if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            //没权限---->提示文案解释
            Chat2Activity.instance.initPermissionTextDialog("获取麦克风权限", "目的：为了用户直接在软件内语音，简单方便", Manifest.permission.RECORD_AUDIO);
            return false;
        }
        chatLayout.onPressToSpeakBtnTouch(v, event);
        return true;
    }

    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        // The two listener interfaces declare this handler with swapped parameter order, so this
        // one forwards to the (View, int) version and both share one implementation.
        onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        // Each branch pairs an item with the permission it needs: camera for taking pictures and
        // for video calls, external storage read for picking images and videos, fine location for
        // sending a location, and microphone for voice calls. The gift item needs no permission
        // and opens the activity's gift dialog directly.
        if (itemId == R.id.extend_item_take_picture) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                //申请权限---->提示文案解释
                Chat2Activity.instance.initPermissionTextDialog("获取相机权限", "目的：为了用户更方便的使用更换头像，发送图片等功能", Manifest.permission.CAMERA);
            } else {
                //有权限---->相关操作
                selectPicFromCamera2();
            }

        } else if (itemId == R.id.extend_item_picture) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //权限判断---->提示文案解释
                Chat2Activity.instance.initPermissionTextDialog("获取文件读写权限",
                        "目的：为了发送图片及视频内容", Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                selectPicFromLocal();
            }
        } else if (itemId == R.id.extend_item_location) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                //权限判断---->提示文案解释
                Chat2Activity.instance.initPermissionTextDialog("获取位置信息的权限",
                        "目的：以此来获取该用户附近人的功能，发送位置信息所以需要获取用户的位置信息", Manifest.permission.ACCESS_FINE_LOCATION);
            } else {
                startMapLocation2(1);
            }
        } else if (itemId == R.id.extend_item_video) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                //权限判断---->提示文案解释
                Chat2Activity.instance.initPermissionTextDialog("获取文件读写权限",
                        "目的：为了发送图片及视频内容", Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                selectVideoFromLocal2();
            }
        } else if (itemId == R.id.extend_item_voice) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                //申请权限---->提示文案解释
                Chat2Activity.instance.initPermissionTextDialog("获取麦克风权限", "目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
            } else {
                //有权限---->相关操作
                Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VOICE_CALL);
            }
        } else if (itemId == R.id.extend_item_video_call) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                //申请权限---->提示文案解释
                Chat2Activity.instance.initPermissionTextDialog("获取相机权限", "目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
            } else {
                //有权限---->相关操作
                Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VIDEO_CALL);
            }
        } else if (itemId == R.id.extend_item_gift) {
            log.error("------礼物-----");
            Chat2Activity.instance.giftDialogShow();
        }
    }


    protected void startMapLocation2(int requestCode) {
        // Opens the location picker with request code 10, which is the code onActivityResult
        // matches.
        Intent intent = new Intent(getActivity(), ChatSendLocationBaiduActivity.class);
        startActivityForResult(intent, 10);
    }

    protected void selectVideoFromLocal2() {
        // Opens video picking with capture; the selection is handled by the callback registered
        // next on the same shared instance.
        PictureSelectorUtils.getInstance().chooseVideoOpenCapture(getActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                waitingDialogShow();//显示
                // Only the first selected item is used. Its path is resolved to a file path where
                // possible, and if that yields an empty string the raw picker path is used
                // instead.
                String realPathFromUri = HelperUtils.getRealPathFromUri(mContext, Uri.parse(result.get(0).getPath()));
                if (TextUtils.isEmpty(realPathFromUri)) realPathFromUri = result.get(0).getPath();
                File file = new File(realPathFromUri);
                // File.length returns 0 for a missing file, so an unresolvable path takes the
                // direct-send branch.
                long length = file.length();
                // 超过10MB的视频先压缩再发送
                if (length > (10 * 1024 * 1024)) {
                    // The threshold is 10 × 1024 × 1024 = 10,485,760 bytes, so a 12 MB clip is
                    // compressed and a 9 MB clip is sent as is. The path is copied into a final
                    // local so the lambda can capture it.
                    String finalRealPathFromUri = realPathFromUri;
                    // Compression runs off the main thread; waitingDialogCancel is posted back to
                    // the main thread once compression ends.
                    new Thread(() -> {
                        String filePath = null;
                        try {
                            // Compresses to 960 by 544 at a bitrate of 1,200,000 into the public
                            // Pictures directory and returns the new file's path.
                            filePath = SiliCompressor.with(mContext).compressVideo(finalRealPathFromUri,
                                    Environment.getExternalStoragePublicDirectory
                                            (Environment.DIRECTORY_PICTURES).getPath(), 960, 544, 1200000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // If compression throws, filePath stays null and nothing is sent, but the
                        // dialog is still dismissed below. On success the message is sent from the
                        // worker thread with the original clip's duration.
                        if (filePath != null) {
                            chatLayout.sendVideoMessage(Uri.parse(filePath), (int) result.get(0).getDuration());
                        }
                        new Handler(Looper.getMainLooper()).post(() -> waitingDialogCancel());
                    }).start();
                } else {
                    // Small videos are sent at once with the picker's duration cast to int, and
                    // the dialog closes right away.
                    chatLayout.sendVideoMessage(Uri.parse(realPathFromUri), (int) result.get(0).getDuration());
                    waitingDialogCancel();
                }
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    protected void selectPicFromCamera2() {
        PictureSelectorUtils.getInstance().openCameraImage(getActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                // Guards against a null or empty result. Only the first image is sent, straight
                // from its picker path without resolving it.
                if (result != null && result.size() > 0) {
                    String path = result.get(0).getPath();
                    chatLayout.sendImageMessage(Uri.parse(path));
                }
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message, OnHaveGoldCallBack callBack) {
        // Profile attributes are attached first so the message handed to
        // Chat2Activity.sendMsgBefore already carries them; the callback is passed through
        // unchanged.
        addMsgExt(message);
        Chat2Activity.instance.sendMsgBefore(message, callBack);
    }


    /**
     * Attaches two JSON attributes, sendUser and receiveUser, each with the keys avatarThumbnail,
     * nickName and city.
     */
    private void addMsgExt(EMMessage message) {

        String city;
        String nick;
        String headIcon;

        // An empty stored city becomes 未知, while the nickname and avatar are copied as stored,
        // even when empty.
        if (TextUtils.isEmpty(SharedUtil.getCity())) {
            city = "未知";
        } else {
            city = SharedUtil.getCity();
        }
        nick = SharedUtil.getNickname();
        headIcon = SharedUtil.getHeadImage();
        HashMap<String, String> sendUserMap = new HashMap<>();
        sendUserMap.put("avatarThumbnail", headIcon);
        sendUserMap.put("nickName", nick);
        sendUserMap.put("city", city);
        // The peer fields start as 未知 and keep that value for all three only when the activity has
        // no mByHxIdBean. When the bean exists, its nickname and avatar are copied even if empty,
        // and city stays 未知 only when the bean's last city is empty.
        String cCity = "未知";
        String cnick = "未知";
        String cheadIcon = "未知";
        if (Chat2Activity.instance.mByHxIdBean != null) {
            if (!TextUtils.isEmpty(Chat2Activity.instance.mByHxIdBean.getData().getLastCity())) {
                cCity = Chat2Activity.instance.mByHxIdBean.getData().getLastCity();
            }
            cnick = Chat2Activity.instance.mByHxIdBean.getData().getNickName();
            cheadIcon = Chat2Activity.instance.mByHxIdBean.getData().getAvatar();
        }
        HashMap<String, String> receiveUserMap = new HashMap<>();
        receiveUserMap.put("avatarThumbnail", cheadIcon);
        receiveUserMap.put("nickName", cnick);
        receiveUserMap.put("city", cCity);
        final JSONObject sendUserBody = new JSONObject(sendUserMap);
        final JSONObject receiveUserBody = new JSONObject(receiveUserMap);
        message.setAttribute("sendUser", sendUserBody);
        message.setAttribute("receiveUser", receiveUserBody);

    }


    //礼物订单发送信息
    public void sendGiftMessageOnFragment(String giftId, String giftName, String giftContent) {
        log.error("---------发送礼物消息---------");
        // Builds a custom message whose event is gift, carrying giftId, giftName and giftContent
        // as string params.
        EMMessage giftMessage = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        EMCustomMessageBody body = new EMCustomMessageBody("gift");
        Map<String, String> map = new HashMap();
        map.put("giftId", giftId);    //giftId
        map.put("giftName", giftName);  //giftName
        map.put("giftContent", giftContent);  //giftContent
        body.setParams(map);
        giftMessage.addBody(body);

        // The yuemian_message_gift flag marks the message as a gift. It is addressed to this
        // conversation as a one-to-one chat before chatLayout sends it.
        giftMessage.setAttribute("yuemian_message_gift", true);
        giftMessage.setTo(conversationId);
        giftMessage.setChatType(EMMessage.ChatType.Chat);
        chatLayout.sendMessage(giftMessage);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onExpressionClicked(Object emojicon) {

    }

    @Override
    public void onChatError(int code, String errorMsg) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onSendMessage(String content, EMMessage message) {
    }

    @Override
    public void onUserAvatarLongClick(String username) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10 that carry data are handled; missing coordinates
        // default to 0.
        if (requestCode == 10 && data != null) {
            // 获取传递的经纬度和地址信息
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String locationAddress = data.getStringExtra("address");
            String buildingName = data.getStringExtra("buildingName");
            // A null or empty address skips sending, so no location message goes out without an
            // address.
            if (locationAddress != null && !locationAddress.equals("")) {
                chatLayout.sendLocationMessage(latitude, longitude, locationAddress, buildingName);
            }
        }
    }
}
