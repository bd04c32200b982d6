/*
 * Binds a scrolling list of short barrage messages in three view types: gift (0), recharge (1) and
 * VIP login (2). Types 1 and 2 share the same layout. Each binder loads an image into barrage_head
 * and builds one SpannableString. In it, the nickname range is drawn in #FFF600 without underline,
 * and the text view gets LinkMovementMethod so ClickableSpans receive taps. Only the gift message
 * links names to PersonalCenterActivity, opening the tapped user's profile.
 */
package com.raldera.bwsc.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeBarrageBean;
import com.raldera.bwsc.bean.HomeBarrageEntity;
import com.raldera.bwsc.home.view.PersonalCenterActivity;
import com.raldera.bwsc.oss.UploadFileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeBarrageAdapter extends BaseMultiItemQuickAdapter<HomeBarrageEntity, BaseViewHolder> {

    private final Context context;
    private static final Logger log = LoggerFactory.getLogger(HomeBarrageAdapter.class);

    public HomeBarrageAdapter(Context context) {
        this.context = context;
        // These keys must match the item type each HomeBarrageEntity reports, because
        // BaseMultiItemQuickAdapter chooses the layout from that value.
        addItemType(0, R.layout.item_home_barrage_gift);
        addItemType(1, R.layout.item_home_barrage);
        addItemType(2, R.layout.item_home_barrage);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBarrageEntity item) {
        // getItemViewType returns the key registered in the constructor. A type outside 0–2 would
        // inflate nothing here and is left unbound by this switch.
        int type = holder.getItemViewType();
        switch (type) {
            case 0:
                initGiftType(holder, item.getDataDTO());
                break;
            case 1:
                initRechargeType(holder, item.getDataDTO());
                break;
            case 2:
                initVipLoginType(holder, item.getDataDTO());
                break;
        }
    }

    //礼物
    private void initGiftType(BaseViewHolder holder, HomeBarrageBean.DataDTO dataDTO) {
        ImageView barrage_head = holder.getView(R.id.barrage_head);
        TextView barrage_content = holder.getView(R.id.barrage_content);

        // The gift message shows the gift's photo, not the sender's avatar, in the head image
        // view.
        UploadFileUtil.glideImage(context, dataDTO.getGiftPhoto(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                barrage_head);

        String sendGiftNickname = dataDTO.getSendGiftNickname();
        String receiverGiftNickname = dataDTO.getReceiverGiftNickname();
        // Span offsets assume "给" is exactly one char, so the receiver starts at sender length +
        // 1. For sender "Ann" and receiver "Bo", "Ann给Bo送了…" gives a sender span of [0,3) and a
        // receiver span of [4,6). Both nicknames must be non-null, since length() is called on
        // them.
        String contents = sendGiftNickname + "给" + receiverGiftNickname + "送了" + dataDTO.getBarrageContent();
        int senderStart = 0;
        int senderEnd = sendGiftNickname.length();//发送人
        int receiverStart = sendGiftNickname.length() + 1;
        int receiverEnd = sendGiftNickname.length() + 1 + receiverGiftNickname.length();//接收人

        SpannableString spannableString = new SpannableString(contents);
        ClickableSpan senderSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                // The user id is turned into a String by concatenating with "", and the profile
                // screen is opened in "Other" mode.
                intent.putExtra("userId", dataDTO.getSendGiftUserId() + "");
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // updateDrawState runs on every draw of the span. It keeps the name yellow and
                // removes the default link underline.
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan receiverSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", dataDTO.getReceiverGiftUserId() + "");
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at either edge from joining the name span.
        spannableString.setSpan(senderSpan, senderStart, senderEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(receiverSpan, receiverStart, receiverEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, a TextView does not dispatch touches to
        // ClickableSpan.onClick.
        barrage_content.setMovementMethod(LinkMovementMethod.getInstance());
        barrage_content.setText(spannableString);
    }

    //充值
    private void initRechargeType(BaseViewHolder holder, HomeBarrageBean.DataDTO dataDTO) {
        ImageView barrage_head = holder.getView(R.id.barrage_head);
        TextView barrage_content = holder.getView(R.id.barrage_content);

        UploadFileUtil.glideImage(context, dataDTO.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                barrage_head);

        // The name comes first, so the highlighted range is simply [0, name length). For "Mia",
        // "Mia充值了VIP" highlights [0,3).
        String content = dataDTO.getBarrageContent() + "充值了VIP";
        int start = 0;
        int end = dataDTO.getBarrageContent().length();

        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };

        spannableString.setSpan(clickSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        barrage_content.setMovementMethod(LinkMovementMethod.getInstance());
        barrage_content.setText(spannableString);
    }

    //会员登录
    private void initVipLoginType(BaseViewHolder holder, HomeBarrageBean.DataDTO dataDTO) {
        ImageView barrage_head = holder.getView(R.id.barrage_head);
        TextView barrage_content = holder.getView(R.id.barrage_content);

        UploadFileUtil.glideImage(context, dataDTO.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder,
                barrage_head);

        String content = "欢迎VIP会员" + dataDTO.getBarrageContent() + "登场";
        // The prefix "欢迎VIP会员" is 7 chars, so the name starts at index 7. For name "Li",
        // "欢迎VIP会员Li登场" highlights [7,9).
        int start = 7;
        int end = start + dataDTO.getBarrageContent().length();

        SpannableString spannableString = new SpannableString(content);
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {

            }
        };

        spannableString.setSpan(clickSpan1, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        barrage_content.setMovementMethod(LinkMovementMethod.getInstance());
        barrage_content.setText(spannableString);
    }
}
