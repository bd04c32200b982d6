/*
 * Customizes a chat screen built on the IM SDK's normal chat fragment. Extend-menu, bubble, avatar
 * and voice-button events pass through permission checks, then go either to the hosting
 * ChatActivity or to chatLayout's send methods, and each outgoing message is rewritten and given
 * extra attributes before sending. initView inflates a header view and attaches it to the message
 * list, and initHeadView fills it from a UserMessageByHxIdBean. Scroll callbacks then fade the
 * title bar passed through setLineTitle, and the activity's mask, by the scroll distance relative
 * to that header's height. The code casts mContext to ChatActivity throughout, and picker results
 * arrive through the shared PictureSelectorUtils singleton, whose listener is set again after each
 * picker is opened.
 */
package com.raldera.bwsc.easeim;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.EaseChatMessageListLayout;
import com.hyphenate.easeui.modules.chat.EaseChatNormalFragment;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.UserMessageByHxIdBean;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.message.view.ChatSettingNormalActivity;
import com.raldera.bwsc.profile.widget.CircleImageView;
import com.raldera.bwsc.view.ChatGallery;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.net.URISyntaxException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.StatusBarUtil;
import com.raldera.bwsc.utils.StringUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.PictureSelectorUtils;
import org.slf4j.Logger;
import com.iceteck.silicompressorr.SiliCompressor;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.login.widget.WaitingDialog;

public class ChatFragment extends EaseChatNormalFragment implements ChatInputMenuListener, View.OnClickListener, EaseChatMessageListLayout.OnMessageScrolledListener {

    private static final Logger log = LoggerFactory.getLogger(ChatFragment.class);
    /**
     * Looked up inside the header by initHeadView; it stays null until then, and changeTitleAlpaha
     * skips it while null.
     */
    View tvBarrage;


    /**
     * Request code matched in onActivityResult; the returned Intent is expected to carry latitude,
     * longitude, address and buildingName extras.
     */
    private static final int REQUEST_CODE_MAP = 10;

    /**
     * Inflated once in initView and set as the message list's header; initHeadView, showWxNum and
     * onScrolled all return early while it is null.
     */
    private View headView = null;
    /**
     * Assigned by initHeadView; onClick reads the peer's user id, avatar and nickname from it for
     * the avatar and more buttons, so those taps rely on initHeadView having run.
     */
    public UserMessageByHxIdBean mByHxIdBean;

    /**
     * Holds only the most recently shown dialog, because each waitingDialogShow call replaces the
     * reference; waitingDialogCancel dismisses that one.
     */
    private WaitingDialog waitingDialog;
    /**
     * Copied from the bean in initHeadView; it gates the distance suffix in the address line and
     * whether the llWxNum row is shown.
     */
    private boolean isweimi = false;
    /**
     * Copied from the bean in initHeadView; showWxNum uses it to choose between the unlock prompt
     * and the revealed number.
     */
    private boolean isconnected = false;
    /**
     * Title bar supplied by setLineTitle; onScrolled does nothing until it has been set.
     */
    private View lineTitle;

    /**
     * Callback that onUserAvatarClick forwards avatar taps to, after the host registers it with
     * setOnUserAvatarClickListener.
     */
    public interface OnUserAvatarClickListener {
        void onUserAvatarClick(String username);
    }

    private OnUserAvatarClickListener onUserAvatarClickListener;

    public void setOnUserAvatarClickListener(OnUserAvatarClickListener onUserAvatarClickListener) {
        this.onUserAvatarClickListener = onUserAvatarClickListener;
    }

    /**
     * Each item checks the permission it needs first; when that permission is missing, the
     * activity's confirm dialog is shown for it and the action is not performed, so the user has
     * to tap again after granting. The preview item has no permission check.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
        if (itemId == R.id.extend_item_take_pic) {
            //拍照
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                ((ChatActivity) mContext).showConfirmDialog("获取相机权限", "目的：为了用户更方便的使用" +
                        "更换头像，发送图片等功能", Manifest.permission.CAMERA);
            } else {
                selectPicFromCamera2();
            }
        } else if (itemId == R.id.extend_item_picture) {
            //相册

            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ((ChatActivity) mContext).showConfirmDialog("获取文件读写权限", "目的：为了发送图片及视频内容", Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                selectPicFromLocal();
            }
        } else if (itemId == R.id.ease_chat_extend_menu_video0) {
            // The video picker is gated on the same storage-read permission as the album picker.
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ((ChatActivity) mContext).showConfirmDialog("获取文件读写权限", "目的：为了发送图片及视频内容", Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                selectVideoFromLocal2();
            }
        } else if (itemId == R.id.ease_chat_extend_menu_voice_call) {
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                ((ChatActivity) mContext).showConfirmDialog("获取麦克风权限", "目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
            } else {
                ((ChatActivity) mContext).startCallIfConnected(YueMianMsgUtils.SINGLE_VOICE_CALL);
            }
        } else if (itemId == R.id.ease_chat_extend_menu_video_call) {
            // The video call item checks only the camera permission before asking the activity to
            // start the call.
            if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                ((ChatActivity) mContext).showConfirmDialog("获取相机权限", "目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
            } else {
                ((ChatActivity) mContext).startCallIfConnected(YueMianMsgUtils.SINGLE_VIDEO_CALL);
            }
        } else if (itemId == R.id.ease_chat_extend_menu_example) {
            ((ChatActivity) mContext).requestCallPreview();
        }
    }

    //打开相机拍照
    public void selectPicFromCamera2() {
        // The camera opens before the listener is registered; setListener replaces whatever
        // listener an earlier pick left on the shared singleton.
        PictureSelectorUtils.getInstance().openCamera(mContext);
        PictureSelectorUtils.getInstance().setListener(new PictureSelectorUtils.PicSelectorListener() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                // Only the first returned item is sent as an image; a null or empty result sends
                // nothing.
                if (result != null && result.size() > 0) {
                    chatLayout.sendImageMessage(Uri.parse(result.get(0).getPath()));
                }
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    //从本地选择视频
    public void selectVideoFromLocal2() {
        PictureSelectorUtils.getInstance().openVideoSelector(mContext);
        PictureSelectorUtils.getInstance().setListener(new PictureSelectorUtils.PicSelectorListener() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                // The dialog is shown before the path is resolved, and each branch below dismisses
                // it, either directly or on the UI thread after compression.
                waitingDialogShow();
                // The picker path is converted to a file path through HelperUtils; when that comes
                // back empty, the raw picker path is used instead.
                String url = HelperUtils.getRealPathFromUri(mContext, Uri.parse(result.get(0).getPath()));
                if (TextUtils.isEmpty(url)) {
                    url = result.get(0).getPath();
                }
                //超过10MB时先在子线程压缩视频再发送
                if (new File(url).length() > 10485760) {
                    final String videoPath = url;
                    // Compression runs on a new background thread so the UI stays responsive; the
                    // waiting dialog cannot be cancelled in the meantime.
                    new Thread(() -> {
                        String outPath = null;
                        try {
                            // Output goes to the public Pictures directory, with 960, 544 and
                            // 1200000 passed as output width, height and bitrate.
                            outPath = SiliCompressor.with(mContext)
                                    .compressVideo(videoPath, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath(), 960, 544, 1200000);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                        // The duration sent is the picker's duration for the original clip, cast
                        // to int.
                        if (chatLayout != null && outPath != null) {
                            chatLayout.sendVideoMessage(Uri.parse(outPath), (int) result.get(0).getDuration());
                        }
                        // Failure is judged only by a null output path, which also covers the
                        // URISyntaxException case; the flag is final so the UI lambda can capture
                        // it.
                        final boolean failed = outPath == null;
                        // Dismissing the dialog and showing the toast are UI work, so they are
                        // posted back with runOnUiThread.
                        mContext.runOnUiThread(() -> {
                            waitingDialogCancel();
                            if (failed) {
                                ToastUtil.showToast(MyApplication.getInstance(), "视频压缩失败");
                            }
                        });
                    }).start();
                } else {
                    // Files at or under the limit are sent from the resolved path without
                    // compression, and the dialog is dismissed right away.
                    if (chatLayout != null) {
                        chatLayout.sendVideoMessage(Uri.parse(url), (int) result.get(0).getDuration());
                    }
                    waitingDialogCancel();
                }
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    @Override
    public boolean onReferenceClick(EMMessage message) {
        return false;
    }

    @Override
    public void onExpressionClicked(Object emojicon) {

    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        // Only custom messages are handled: the yuemian_message_voice flag starts a voice call,
        // otherwise the yuemian_message_video flag starts a video call, each behind the same
        // permission prompt as the menu items. The method returns false in every case.
        if (message.getType() == EMMessage.Type.CUSTOM) {
            log.error("onBubbleClickonBubbleClick " + EMMessage.Type.CUSTOM);
            //点击语音通话或者视频通话
            if (message.getBooleanAttribute("yuemian_message_voice", false)) {
                log.error("--------我点击的是语音通话-----------");
                if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                    ((ChatActivity) mContext).showConfirmDialog("获取麦克风权限", "目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
                } else {
                    ((ChatActivity) mContext).startCallIfConnected(YueMianMsgUtils.SINGLE_VOICE_CALL);
                }
            } else {
                log.error("--------我点击的是视频通话-----------");
                // The voice flag is checked first, so a message carrying both flags starts a voice
                // call.
                if (message.getBooleanAttribute("yuemian_message_video", false)) {
                    if (!HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA)) {
                        ((ChatActivity) mContext).showConfirmDialog("获取相机权限", "目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
                    } else {
                        ((ChatActivity) mContext).startCallIfConnected(YueMianMsgUtils.SINGLE_VIDEO_CALL);
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View view, EMMessage message) {
        return false;
    }

    @Override
    public void onUserAvatarClick(String username) {
        // Nothing happens when no listener has been registered.
        if (onUserAvatarClickListener != null) {
            onUserAvatarClickListener.onUserAvatarClick(username);
        }
    }

    @Override
    public void onUserAvatarLongClick(String username) {
    }

    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        // Without microphone permission the event is not forwarded and false is returned. With
        // permission, chatLayout handles the touch and true reports the event as consumed.
        if (!HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
            ((ChatActivity) mContext).showConfirmDialog("获取麦克风权限", "目的：为了用户直接在软件内语音，简单方便", Manifest.permission.RECORD_AUDIO);
            return false;
        } else {
            chatLayout.onPressToSpeakBtnTouch(v, event);
            return true;
        }
    }

    @Override
    public void onChatError(int code, String errorMsg) {
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        // Every tap here, including back, is ignored with a toast while the network is down.
        if (!EaseCommonUtils.isNetWorkConnected(mContext)) {
            ToastUtil.showToast(MyApplication.getInstance(), "网络连接失败");
            return;
        }

        int id = v.getId();
        if (id == R.id.back_title) {
            mContext.finish();
        } else if (id == R.id.iv_avatar) {
            // HelperUtils.canClick throttles repeated taps. The peer's user id is passed as a
            // string with type "Other" to the personal center, and this chat activity is then
            // finished.
            if (HelperUtils.canClick()) {
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", mByHxIdBean.getData().getUserId() + "");
                intent.putExtra("type", "Other");
                startActivity(intent);
                mContext.finish();
            }
        } else if (id == R.id.more_title) {
            // The settings screen gets the conversation id plus the peer's id, avatar and nickname
            // in a Bundle; unlike the avatar tap, the chat stays open.
            String userId = String.valueOf(mByHxIdBean.getData().getUserId());
            String userAvatar = mByHxIdBean.getData().getAvatar();
            String nickName = mByHxIdBean.getData().getNickName();

            Bundle bundle = new Bundle();
            bundle.putString("conversationId", conversationId);
            bundle.putString("userId", userId);
            bundle.putString("avatar", userAvatar);
            bundle.putString("name", nickName);
            Intent intent = new Intent(mContext, ChatSettingNormalActivity.class);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        // This overload only swaps the argument order and delegates to the handler above.
        onChatExtendMenuItemClick(view, itemId);
    }


    @Override
    public void onSendMessage(String content) {
        // Empty text is rejected with a toast instead of being sent; the reply overload below
        // sends without this check.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(MyApplication.getInstance(), "发送的内容不能为空");
        } else {
            if (chatLayout != null) {
                chatLayout.sendTextMessage(content);
            }
        }
    }

    @Override
    public void onSendMessage(String content, EMMessage replyMsg) {
        if (chatLayout != null) {
            chatLayout.sendTextMessage(content, replyMsg);
        }
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message, OnHaveGoldCallBack onHaveGoldCallBack) {
        // Order matters: the text body is replaced first, then the sender and receiver attributes
        // are added, so the activity's checkSendPermission sees the final message.
        if (message.getType() == EMMessage.Type.TXT) {
            EMTextMessageBody txtBody = (EMTextMessageBody) message.getBody();
            String content;
            // A text with no sensitive words still gets a new body holding the same text; matches
            // are replaced with "**".
            if (StringUtils.containsSensitiveWords(txtBody.getMessage())) {
                content = StringUtils.replaceSensitiveWords(txtBody.getMessage(), "**");
            } else {
                content = txtBody.getMessage();
            }

            EMTextMessageBody body = new EMTextMessageBody(content);
            message.setBody(body);
        }
        addMsgExt(message);
        ((ChatActivity) mContext).checkSendPermission(message, onHaveGoldCallBack);

    }

    /**
     * Builds two maps with the same keys (avatarThumbnail, nickName, city), one for the local user
     * and one for the peer, and stores each on the message as a JSONObject attribute.
     */
    private void addMsgExt(EMMessage message) {
        //扩展自身消息
        String city = TextUtils.isEmpty(SharedUtil.getCity()) ? "未知" : SharedUtil.getCity();
        String nickName = SharedUtil.getNickName();
        // The avatarThumbnail key gets SharedUtil.getAvatarThumbnail(), despite the variable's
        // name.
        String userName = SharedUtil.getAvatarThumbnail();
        Map<String, Object> sendUser = new HashMap<>();
        sendUser.put("avatarThumbnail", userName);
        sendUser.put("nickName", nickName);
        sendUser.put("city", city);

        //扩展对方消息
        String toCity = "未知";
        // The peer's fields default to the unknown placeholder. When the activity has a
        // userMessageBean, only an empty city falls back to it; nickname and avatar are copied as
        // they are.
        String toNickName = "未知";
        String toUserName = "未知";
        if (((ChatActivity) mContext).userMessageBean != null) {
            if (TextUtils.isEmpty(((ChatActivity) mContext).userMessageBean.getData().getLastCity())) {
                toCity = "未知";
            } else {
                toCity = ((ChatActivity) mContext).userMessageBean.getData().getLastCity();
            }
            toNickName = ((ChatActivity) mContext).userMessageBean.getData().getNickName();
            toUserName = ((ChatActivity) mContext).userMessageBean.getData().getAvatar();
        }

        Map<String, Object> receiveUser = new HashMap<>();
        receiveUser.put("avatarThumbnail", toUserName);
        receiveUser.put("nickName", toNickName);
        receiveUser.put("city", toCity);
        message.setAttribute("sendUser", new JSONObject(sendUser));
        message.setAttribute("receiveUser", new JSONObject(receiveUser));

    }

    /**
     * 根据滑动距离改变标题字体颜色
     *
     * @param alpha (0-1)
     */
    private void changeTitleAlpaha(float alpha) {
        // The white background's alpha is scaled by the fraction through changeAlpha, so the bar
        // goes from fully transparent at 0 to opaque white at 1.
        lineTitle.setBackgroundColor(changeAlpha(getResources().getColor(R.color.color_FFFFFF), alpha));
        ImageView ivLeft = lineTitle.findViewById(R.id.back_title);
        ImageView ivRight = lineTitle.findViewById(R.id.more_title);
        TextView tvName = lineTitle.findViewById(R.id.tv_name);
        // Above 0.2 the title switches to primary-colored text and dark icons faded in by alpha;
        // at or below it, the title uses white text and white icons at 1 - alpha. For example,
        // 0.15 gives white icons at 0.85.
        if (alpha > 0.2) {
            tvName.setTextColor(mContext.getColor(R.color.colorPrimary));
            ivLeft.setImageResource(R.mipmap.chat_back);
            ivLeft.setAlpha(alpha);
            ivRight.setImageResource(R.mipmap.chat_more);
            ivRight.setAlpha(alpha);
        } else {
            tvName.setTextColor(mContext.getColor(R.color.color_FFFFFF));
            ivLeft.setImageResource(R.mipmap.chat_white_back);
            ivLeft.setAlpha(1 - alpha);
            ivRight.setImageResource(R.mipmap.chat_white_more);
            ivRight.setAlpha(1 - alpha);
        }
        if (tvBarrage != null) {
            // The barrage view is hidden outright once the fraction passes 0.58, with no gradual
            // fade.
            if (alpha > 0.58) {
                tvBarrage.setAlpha(0);
            } else {
                tvBarrage.setAlpha(1);
            }
        }
    }

    /**
     * Passes the same fraction to the activity's mask so it fades together with the title.
     */
    private void changeTipAlpaha(float alpha) {
        ((ChatActivity) getActivity()).updateMaskAlpha(alpha);
    }

    /**
     * 根据消息列表的滑动距离改变标题栏透明度
     *
     * @param dis 滑动距离
     */
    @Override
    public void onScrolled(int dis) {
        // Both the header and the title bar are needed for the ratio and the color changes, so
        // scrolling before either exists is ignored.
        if (headView == null) {
            return;
        }
        if (lineTitle == null) {
            return;
        }
        int headHeigt = headView.getHeight();
        float alpha = 0;
        // Beyond the header height the fraction is capped at 1; otherwise it is distance over
        // height, e.g. a 200 px header scrolled 50 px gives 0.25. A negative distance forces 1
        // below, whatever the ratio.
        if (dis > headHeigt) {
            alpha = 1;
        } else {
            //滑动距离占头部高度的比例作为透明度，达到渐变效果
            alpha = (float) Math.abs(dis) / headHeigt;
        }
        if (dis < 0) {
            changeTitleAlpaha(1f);
            changeTipAlpaha(1f);
        } else {
            changeTitleAlpaha(alpha);
            changeTipAlpaha(alpha);
        }
    }

    /**
     * Keeps the RGB channels and scales only the alpha; opaque white with 0.5 gives alpha (int)
     * 127.5 = 127.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    public void setLineTitle(LinearLayout lineTitle) {
        this.lineTitle = lineTitle;
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Returns before the bean is stored when headView is null, so it must run after initView or
     * mByHxIdBean stays unset.
     */
    public void initHeadView(UserMessageByHxIdBean mByHxIdBean) {
        if (headView == null) {
            return;
        }

        this.mByHxIdBean = mByHxIdBean;
        UserMessageByHxIdBean.DataDTO data = mByHxIdBean.getData();
        // These flags are stored before showWxNum is called at the end, which reads them.
        isconnected = data.isConnected();
        isweimi = data.isWeimi();

        tvBarrage = headView.findViewById(R.id.tvBarrage);
        View backView = headView.findViewById(R.id.back_title);
        View moreView = headView.findViewById(R.id.more_title);
        backView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        TextView tvName = headView.findViewById(R.id.tv_name);
        tvName.setText(data.getNickName());
        //是否上线
        ImageView ivOnline = headView.findViewById(R.id.iv_online);
        TextView tvOnlineTime = headView.findViewById(R.id.tv_online_time);
        if (data.isOnline()) {
            ivOnline.setVisibility(View.VISIBLE);
            tvOnlineTime.setVisibility(View.VISIBLE);
        } else {
            ivOnline.setVisibility(View.GONE);
            tvOnlineTime.setVisibility(View.GONE);
        }

        ChatGallery chatGallery = headView.findViewById(R.id.galleryLayout);
        chatGallery.loadCategory(data.getUserId());

        CircleImageView ivAvatar = headView.findViewById(R.id.iv_avatar);
        UploadFileUtil.loadImage(mContext, data.getAvatarThumbnail(), R.mipmap.ic_avatar_default, R.mipmap.ic_avatar_default, ivAvatar);
        ivAvatar.setOnClickListener(this);
        ImageView ivGender = headView.findViewById(R.id.iv_gender);
        TextView tvAge = headView.findViewById(R.id.tv_age);
        RelativeLayout rlGender = headView.findViewById(R.id.rl_gender);
        // Age is computed from the birth-date string through HelperUtils with the age_year suffix;
        // an empty date shows a fixed placeholder age instead.
        tvAge.setText(!TextUtils.isEmpty(data.getBron()) ? HelperUtils.getAge(HelperUtils.parseDate(data.getBron()))
                + mContext.getString(R.string.age_year) : "25岁");
        // Only sex 1 gets the male icon and blue styling; every other value gets the female icon
        // and pink styling.
        if (data.getSex() == 1) {
            ivGender.setImageResource(R.mipmap.ic_man_white_s);
            rlGender.setBackgroundResource(R.drawable.renyuan_blue);
            tvAge.setTextColor(mContext.getColor(R.color.color_b));
        } else {
            ivGender.setImageResource(R.mipmap.ic_woman_white_s);
            rlGender.setBackgroundResource(R.drawable.renyuan_pink);
            tvAge.setTextColor(mContext.getColor(R.color.color_pink));
        }
        ImageView vip = headView.findViewById(R.id.IvVip);
        //标识是否vip
        if (HelperUtils.isVipValid(data.getVipTime())) {
            vip.setVisibility(View.VISIBLE);
        } else {
            vip.setVisibility(View.GONE);
        }
        ImageView ivAuthentication = headView.findViewById(R.id.iv_authentication);
        // Two separate badges: one shown for authenticationType 2, the other for
        // getAuthentication() being true.
        if (data.getAuthenticationType() == 2) {
            ivAuthentication.setVisibility(View.VISIBLE);
        } else {
            ivAuthentication.setVisibility(View.GONE);
        }
        ImageView ivIsAuthentication = headView.findViewById(R.id.iv_is_authentication);
        //标识是否认证
        if (data.getAuthentication()) {
            ivIsAuthentication.setVisibility(View.VISIBLE);
        } else {
            ivIsAuthentication.setVisibility(View.GONE);
        }
        TextView tvAddress = headView.findViewById(R.id.tvAddress);
        //地址下方显示
        if (!TextUtils.isEmpty(data.getLastCity()) && data.getDistance() != null) {
            tvAddress.setVisibility(View.VISIBLE);
            StringBuilder addr = new StringBuilder();
            addr.append(!TextUtils.isEmpty(data.getLastCity()) ? data.getLastCity() : "未知");
            if (isweimi && data.getDistance() != null) {
                String distance = "";
                // Over 1000 the value is divided by 1000 and formatted with "#0.0" plus "km"; 500
                // or less shows "<500m" (e.g. 300), and anything between prints the raw value plus
                // "m".
                if (data.getDistance() > 1000) {
                    DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                    distance = decimalFormat.format(data.getDistance() / 1000) + "km";
                } else if (data.getDistance() <= 500) {
                    distance = "<500m";
                } else {
                    distance = data.getDistance() + "m";
                }

                addr.append(" · ").append(distance);
            }

            tvAddress.setText(addr);
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        //是否显示微信号
        showWxNum(data.getWxNum());

    }

    /**
     * Public so it can be called again to refresh the row; it relies on isweimi and isconnected
     * set by initHeadView. When isweimi is false, the whole row is hidden.
     */
    public void showWxNum(final String wxNum) {

        if (headView == null) {
            return;
        }

        LinearLayout vWxNum = headView.findViewById(R.id.llWxNum);
        if (isweimi) {
            vWxNum.setVisibility(View.VISIBLE);

            TextView tvUnlockWx = headView.findViewById(R.id.tvUnlockWx);
            TextView tvWxNum = headView.findViewById(R.id.tvWxNum);
            // When not connected, the number stays hidden behind the unlock prompt, and tapping
            // the row asks the activity to request user info.
            if (!isconnected) {
                tvUnlockWx.setVisibility(View.VISIBLE);
                tvWxNum.setVisibility(View.GONE);
                vWxNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ChatActivity) mContext).requestUserInfo();
                    }
                });
            } else {
                tvUnlockWx.setVisibility(View.GONE);
                // When connected, the number is shown above a copy hint, and tapping it puts wxNum
                // on the clipboard, using it as both label and text.
                tvWxNum.setText(String.format("%s\n点击复制", wxNum));
                tvWxNum.setVisibility(View.VISIBLE);
                tvWxNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager clipboardManager = mContext.getSystemService(ClipboardManager.class);
                        ClipData clipData = ClipData.newPlainText(wxNum, wxNum);
                        clipboardManager.setPrimaryClip(clipData);
                        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else {
            vWxNum.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a custom message with event "gift" and the id, name and image values as params, and
     * flags it with yuemian_message_gift. It is addressed to this conversation as a one-to-one
     * chat and sent only when chatLayout exists.
     */
    public void sendGiftMessageOnFragment(String giftId, String giftName, String giftImages) {
        EMMessage msg = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
        String event = "gift";
        EMCustomMessageBody body = new EMCustomMessageBody(event);
        Map<String, String> params = new HashMap<String, String>();
        params.put("giftId", giftId);
        params.put("giftName", giftName);
        params.put("giftContent", giftImages);
        body.setParams(params);
        msg.addBody(body);
        msg.setAttribute("yuemian_message_gift", true);
        msg.setTo(conversationId);
        msg.setChatType(EMMessage.ChatType.Chat);
        if (chatLayout != null) {
            chatLayout.sendMessage(msg);
        }
    }


    private void resetChatExtendMenu() {
    }

    @Override
    public void initView() {
        // super.initView runs first, and chatLayout is used right after it to reach the message
        // list and input menu.
        super.initView();
        StatusBarUtil.setStatusBarLightMode(mContext, true);
        // Inflated with no parent, then handed to the message list as its header; its height later
        // sets the scroll range for the title fade.
        headView = getLayoutInflater().inflate(R.layout.header_chat, null);

        EaseChatMessageListLayout messageListLayout = chatLayout.getChatMessageListLayout();

        messageListLayout.setHeadView(headView);
        // 17 sp is converted to pixels for the item text size, and avatar shape type 1 is passed
        // through to the list.
        messageListLayout.setItemTextSize((int) EaseCommonUtils.sp2px(mContext, 17));
        messageListLayout.setAvatarShapeType(1);
        if (chatLayout != null && chatLayout.getChatInputMenu() != null) {
            chatLayout.getChatInputMenu().setChatInputMenuListener(this);
        }
        // Registering this fragment as the scroll listener is what drives onScrolled and the title
        // fade.
        messageListLayout.setOnMessageScrolledListener(this);
        messageListLayout.getSrlRefresh().setBackgroundResource(R.color.color_FAFAFA);
        messageListLayout.getRvList().setBackgroundResource(R.color.color_FAFAFA);

        resetChatExtendMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //发送定位
        if (requestCode == REQUEST_CODE_MAP && data != null) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            String locationAddress = data.getStringExtra("address");
            String buildingName = data.getStringExtra("buildingName");
            if (locationAddress != null && !locationAddress.equals("")) {
                chatLayout.sendLocationMessage(latitude, longitude, locationAddress, buildingName);
            }

        }
    }

    public void waitingDialogShow() {
        // A new dialog is created on every call and made non-cancelable, so it stays up until
        // waitingDialogCancel dismisses it.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void waitingDialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
        super.onPreMenu(helper, message, v);
        // Applied after the base menu setup: recall is shown only for text, image, video,
        // location, voice and file messages, so custom messages such as gifts and call bubbles
        // have it hidden.
        helper.findItemVisible(R.id.action_chat_recall, message.getType() == EMMessage.Type.TXT ||
                message.getType() == EMMessage.Type.IMAGE ||
                message.getType() == EMMessage.Type.VIDEO ||
                message.getType() == EMMessage.Type.LOCATION ||
                message.getType() == EMMessage.Type.VOICE ||
                message.getType() == EMMessage.Type.FILE);
    }
}
