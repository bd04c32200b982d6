/*
 * Renders a custom gift message as a chat row. The row inflates a sender or receiver layout and
 * keeps handles to the name text and the gift image. On setup it reads the gift image source from
 * the custom body params and two JSON user records from the message ext. It then shows the other
 * party's nickname and loads the image through UploadFileUtil.
 */
package com.raldera.bwsc.easeim.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.raldera.bwsc.R;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.oss.UploadFileUtil;

public class ChatRowGift extends EaseChatRow {

    private static final Logger log = LoggerFactory.getLogger(ChatRowGift.class);

    private TextView giftNameView;
    private ImageView giftImageView;

    public ChatRowGift(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    public void onFindViewById() {
        giftNameView = (TextView) findViewById(R.id.gift_name);
        giftImageView = (ImageView) findViewById(R.id.iv_gift);
    }

    @Override
    public void onInflateView() {
        // isSender picks which layout is inflated; both must contain gift_name and iv_gift for
        // onFindViewById to find them.
        inflater.inflate(isSender ? R.layout.em_sender_gift_layout : R.layout.em_receiver_gift_layout, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSetUpView() {
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        String giftContent = msgBody.getParams().get("giftContent");

        EMMessage.Direct direct = message.direct();
        Map<String, Object> ext = message.ext();
        Map<String, String> receiveUserTemplate = new HashMap();

        Gson gson = new Gson();
        String receiveUserJson = (String) ext.get("receiveUser");
        // The empty HashMap only supplies a runtime class, so Gson parses the JSON object into an
        // untyped map keyed by field name.
        Map<String, String> receiveUser = gson.fromJson(receiveUserJson, receiveUserTemplate.getClass());
        String receiveNickName = receiveUser.get("nickName");

        Map<String, String> sendUserTemplate = new HashMap();
        String sendUserJson = (String) ext.get("sendUser");
        Gson sendUserGson = new Gson();
        Map<String, String> sendUser = sendUserGson.fromJson(sendUserJson, sendUserTemplate.getClass());
        String sendNickName = sendUser.get("nickName");

        // A sent gift names the receiver and a received one names the sender, so both JSON records
        // are parsed even though only one nickname is shown.
        if (direct == EMMessage.Direct.SEND) {
            giftNameView.setText("你给" + receiveNickName + "送了礼物");
        } else {
            giftNameView.setText(sendNickName + "给你送了礼物");
        }

        // The same placeholder resource is passed for both image arguments, and giftContent is
        // used as the image source.
        UploadFileUtil.loadImage(getContext(), giftContent, R.mipmap.placeholder_img, R.mipmap.placeholder_img, giftImageView);
    }


}
