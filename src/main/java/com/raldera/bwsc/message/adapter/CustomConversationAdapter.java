package com.raldera.bwsc.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.ConversationListBean;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Conversation list rows. In check mode each row also shows a selection tick.
 */
public class CustomConversationAdapter extends BaseQuickAdapter<ConversationListBean, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(CustomConversationAdapter.class);

    private final Context context;
    /**
     * Set only by the three-argument constructor. In check mode the tick is shown and non-"1"
     * genders see the real last message.
     */
    private boolean check = false;

    public CustomConversationAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    public CustomConversationAdapter(Context context, int layoutResId, boolean check) {
        super(layoutResId);
        this.context = context;
        this.check = check;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConversationListBean item) {
        ImageView imgHead = helper.getView(R.id.conversation_head);
        TextView tvName = helper.getView(R.id.conversation_name);
        TextView tvContent = helper.getView(R.id.conversation_content);
        TextView tvTime = helper.getView(R.id.conversation_time);
        TextView tvCity = helper.getView(R.id.conversation_city);
        TextView tvNotReadMsg = helper.getView(R.id.unread_msg_number);
        RelativeLayout rlConversation = helper.getView(R.id.rl_conversation);
        ImageView imgSelect = helper.getView(R.id.img_select);
        if (check) {
            imgSelect.setVisibility(View.VISIBLE);
            if (item.isCheck()) {
                imgSelect.setImageResource(R.mipmap.ic_denglu_hook_sel);
            } else {
                imgSelect.setImageResource(R.mipmap.ic_denglu_hook_dis);
            }
        } else {
            imgSelect.setVisibility(View.GONE);
        }
        //是否置顶
        if (TextUtils.isEmpty(item.getExtField())){
            rlConversation.setBackgroundResource(R.color.white);
        }else {
            if (item.getExtField().equals("top")){
                rlConversation.setBackgroundResource(R.color.color_fff0ecff);
            }else {
                rlConversation.setBackgroundResource(R.color.white);
            }
        }
        //是否在线
        ImageView img_online = helper.getView(R.id.img_online);
        TextView tv_online = helper.getView(R.id.tv_online);
        if (item.isOnline()) {
            img_online.setVisibility(View.VISIBLE);
            tv_online.setVisibility(View.VISIBLE);
        } else {
            img_online.setVisibility(View.GONE);
            tv_online.setVisibility(View.GONE);
        }

        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        log.error("------------data.getAvatar()-----"+item.getAvatar());
        // With a null avatar no load is issued and imgHead is left as it was.
        if (item.getAvatar() != null)
            UploadFileUtil.glideImage(context, item.getAvatar(), R.mipmap.ic_person_deault_logo,
                    R.mipmap.ic_person_deault_logo, imgHead, options);
        if (!TextUtils.isEmpty(item.getNickName())) {
            tvName.setText(item.getNickName());
        } else {
            // When the nickname is null or empty, the hx id is shown.
            tvName.setText(item.getHxId());
        }
        //允许显示时显示用户所在城市，否则显示未知
        if (DefaultSelectedUtils.isShowCityOrDistance(context)) {
            if (!TextUtils.isEmpty(item.getCity())) {
                tvCity.setText(item.getCity());
            } else {
                tvCity.setText("未知");
            }
        } else {
            tvCity.setText("未知");
        }
        long time = item.getTime();
        String newChatTime = HelperUtils.getNewChatTime(time);
        tvTime.setText(newChatTime);

        //显示最后一条消息
        String gender = SharedUtil.getGender();
        // The preview depends on the stored gender. "1" replaces the preview with a fixed notice
        // while unread messages exist. Any other value shows a fixed prompt when the last message
        // was received, unless in check mode. With no saved gender, tvContent is not set in this
        // bind.
        if (!TextUtils.isEmpty(gender)) {
            if (gender.equals("1")) {
                if (item.getUnCount() > 0) {
                    tvContent.setTextColor(context.getColor(R.color.color_E43244));
                    tvContent.setText("您有一条未读消息");
                } else {
                    tvContent.setTextColor(context.getColor(R.color.color_ff8484a8));
                    tvContent.setText(getEMMessageContent(item.getLastMessage()));
                }
            } else {
                // Requires a non-null last message for every conversation.
                EMMessage.Direct direction = item.getLastMessage().direct();
                if (check) {
                    tvContent.setTextColor(context.getColor(R.color.color_ff8484a8));
                    tvContent.setText(getEMMessageContent(item.getLastMessage()));
                } else {
                    if (direction == EMMessage.Direct.SEND) {
                        tvContent.setTextColor(context.getColor(R.color.color_ff8484a8));
                        tvContent.setText(getEMMessageContent(item.getLastMessage()));
                    } else {
                        tvContent.setTextColor(context.getColor(R.color.color_E43244));
                        tvContent.setText("[回消息得金币]");
                    }

                }
            }
        }
        //未读消息数量
        if (item.getUnCount() > 0) {
            tvNotReadMsg.setVisibility(View.VISIBLE);
            // Counts above 999 are capped, e.g. 1500 shows "999+".
            if (item.getUnCount() > 999) {
                tvNotReadMsg.setText("999+");
            } else {
                tvNotReadMsg.setText(item.getUnCount() + "");
            }
        } else {
            tvNotReadMsg.setVisibility(View.GONE);
        }
    }
    /**
     * 根据消息的类型，获取消息内容
     */
    private String getEMMessageContent(EMMessage message) {
        // Null is returned for types not listed and for CUSTOM messages with none of the flags
        // set.
        String digest = null;
        EMMessage.Type Type = message.getType();
        if (Type == EMMessage.Type.TXT) {
            EMTextMessageBody mBody = (EMTextMessageBody) message.getBody();
            digest = mBody.getMessage();
            // Null or empty text is returned unchanged.
            if (digest == null || digest.isEmpty()) {
                return digest;
            }
            // Runs at most once. Text longer than 5 UTF-16 units keeps the first 5 plus "***",
            // e.g. "abcdefg" becomes "abcde***".
            while (digest.length() > 5) {
                digest = digest.substring(0, 5) + "***";
                break;
            }
        } else if (Type == EMMessage.Type.IMAGE) {
            digest = "[图片]";
        } else if (Type == EMMessage.Type.VIDEO) {
            digest = "[视频]";
        } else if (Type == EMMessage.Type.VOICE) {
            digest = "[语音]";
        } else if (Type == EMMessage.Type.LOCATION) {
            digest = "[地址信息]";
        } else if (Type == EMMessage.Type.CUSTOM) {
            boolean videoCall = message.getBooleanAttribute("yuemian_message_video", false);
            boolean isGift = message.getBooleanAttribute("yuemian_message_gift", false);
            boolean voiceCall = message.getBooleanAttribute("yuemian_message_voice", false);
            boolean isTip = message.getBooleanAttribute("yuemian_message_tip", false);
            // Voice call takes precedence over video call, which takes precedence over gift.
            digest = voiceCall ? "[语音通话]" : videoCall ? "[视频通话]" : isGift ? "[礼物]" : digest;
            // The tip flag overrides all the other flags.
            if (isTip) {
                digest = "[系统消息]";

            }
        }
        return digest;
    }
}
