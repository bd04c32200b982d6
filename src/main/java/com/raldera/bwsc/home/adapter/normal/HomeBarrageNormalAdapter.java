/*
 * Renders home-screen barrage messages, each as one styled TextView. The item's view type selects
 * a builder that assembles a sentence from the item's HomeBarrageBean.DataDTO and marks names and
 * keywords with colored ClickableSpans. The builder then swaps the bracketed tag text at the end
 * of the sentence for icon ImageSpans. All three builders end in setImageStyle, which places the
 * two applause and two celebrate icons at offsets the builder computes from the assembled text.
 * The offsets are counted by hand from the literal strings, so any edit to a literal must be
 * matched in the span arithmetic, or icons land on the wrong characters or setSpan throws.
 */
package com.raldera.bwsc.home.adapter.normal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raldera.bwsc.R;
import com.raldera.bwsc.bean.HomeBarrageBean;
import com.raldera.bwsc.bean.HomeBarrageEntity;
import com.raldera.bwsc.home.view.PersonalCenterActivity;
import com.raldera.bwsc.utils.MyImageSpan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeBarrageNormalAdapter extends BaseMultiItemQuickAdapter<HomeBarrageEntity, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(HomeBarrageNormalAdapter.class);

    private final Context context;

    /**
     * Type 0 uses the gift layout, while types 1 and 2 share one layout, so both of their builders
     * rely on that layout holding a barrage_content TextView.
     */
    public HomeBarrageNormalAdapter(Context context) {
        super();
        this.context = context;
        addItemType(0, R.layout.item_home_barrage_gift_normal);
        addItemType(1, R.layout.item_home_barrage_nomal);
        addItemType(2, R.layout.item_home_barrage_nomal);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, HomeBarrageEntity homeBarrageEntity) {
        // Dispatches on the same numbers registered in the constructor; any other type binds
        // nothing.
        switch (baseViewHolder.getItemViewType()) {
            case 0:
                initGiftType(baseViewHolder, homeBarrageEntity.getDataDTO());
                break;

            case 1:
                initRechargeType(baseViewHolder, homeBarrageEntity.getDataDTO());
                break;

            case 2:
                initVipLoginType(baseViewHolder, homeBarrageEntity.getDataDTO());
                break;


            default:
                break;
        }
    }

    /**
     * Builds the gift sentence in this order: sender, a two-character connector, receiver, the
     * gift name inside corner brackets, then a fixed ending. After it come two [applause] tags and
     * two [celebrate] tags, which become icons. The sender nickname, receiver nickname and barrage
     * content must all be non-null, because their lengths are read.
     */
    private void initGiftType(BaseViewHolder baseViewHolder, HomeBarrageBean.DataDTO dataDTO) {
        TextView barrageContent = baseViewHolder.getView(R.id.barrage_content);

        String sendUserName = dataDTO.getSendGiftNickname();
        String receiveUserName = dataDTO.getReceiverGiftNickname();
        String giftName = dataDTO.getBarrageContent();
        String content = sendUserName + "送给" + receiveUserName + "「" + giftName + "」,赶紧去祝福他们吧！";
        String imageTag = content + "[applause][applause][celebrate][celebrate]";
        // Example with sender Ann (3 characters), receiver Bo (2) and gift Rose (4): the sender
        // span is 0..3. The receiver span is 5..7, after the two-character connector. The gift
        // span is 7..13, covering the opening bracket, Rose and the closing bracket.
        final int send_user_length = sendUserName.length();
        final int receive_user_start = sendUserName.length() + 2;
        final int receive_user_end = sendUserName.length() + 2 + receiveUserName.length();
        final int gift_end = dataDTO.getBarrageContent().length() + receive_user_end + 2;

        SpannableString strSpan = new SpannableString(imageTag);

        // Tapping the sender opens PersonalCenterActivity for that user, passing the id as a
        // string built by concatenation and the type Other.
        ClickableSpan sendSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", "" + dataDTO.getSendGiftUserId());
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            // Runs on every redraw of the span: it sets the text color and removes the underline
            // that ClickableSpan draws by default.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan receiveSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", "" + dataDTO.getReceiverGiftUserId());
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };

        // The gift span's click handler is empty, so the span only supplies its own color, which
        // differs from the color of the name spans.
        ClickableSpan giftSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4986"));
                ds.setUnderlineText(false);
            }
        };

        strSpan.setSpan(sendSpan, 0, send_user_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpan.setSpan(receiveSpan, receive_user_start, receive_user_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpan.setSpan(giftSpan, receive_user_end, gift_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod routes touches to the ClickableSpans; without it the names are drawn
        // colored but do not react to taps.
        barrageContent.setMovementMethod(LinkMovementMethod.getInstance());
        // [applause] is 10 characters and [celebrate] is 11, so the four icon ranges run from
        // content.length() plus 0..10, 10..20, 20..31 and 31..42. The last range ends exactly at
        // the end of imageTag.
        barrageContent.setText(setImageStyle(strSpan, content.length(), content.length() + 10,
                content.length() + 10, content.length() + 10 + 10,
                content.length() + 10 + 10, content.length() + 10 + 10 + 11,
                content.length() + 10 + 10 + 11, content.length() + 10 + 10 + 11 + 11));
    }

    /**
     * Builds the recharge sentence, using the barrage content as the user name, followed by spaced
     * tags for two crowns, two applause icons and two celebrate icons. The crowns are placed here
     * and the other icons by setImageStyle. Both ClickableSpans have empty click handlers and only
     * color text.
     */
    private void initRechargeType(BaseViewHolder baseViewHolder, HomeBarrageBean.DataDTO dataDTO) {
        TextView barrageContent = baseViewHolder.getView(R.id.barrage_content);

        String sendUserName = dataDTO.getBarrageContent();
        String content = sendUserName + " 刚刚充值了 会员 快去围观吧! ";
        // Each tag here has a space on either side, so every icon range is the tag length plus
        // two: 9 for [crown], 12 for [applause] and 13 for [celebrate]. That makes 68 characters
        // after content.
        String imageTag = content + " [crown]  [crown]  [applause]  [applause]  [celebrate]  [celebrate] ";
        final int send_user_length = sendUserName.length();

        SpannableString strSpan = new SpannableString(imageTag);
        ClickableSpan sendSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan vipSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };

        strSpan.setSpan(sendSpan, 0, send_user_length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // This span starts six characters past the name and is three characters long; with a
        // three-character name it covers offsets 9..12.
        strSpan.setSpan(vipSpan, dataDTO.getBarrageContent().length() + 6,
                dataDTO.getBarrageContent().length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        barrageContent.setMovementMethod(LinkMovementMethod.getInstance());

        // The offsets chain from content.length(). With a content length of 20, the crowns cover
        // 20..29 and 29..38, applause 38..50 and 50..62, and celebrate 62..75 and 75..88, which is
        // the end of imageTag.
        int crown1_start = content.length();
        int crown1_end = content.length() + 9;
        int crown2_end = crown1_end + 9;
        int clap1_end = crown2_end + 12;
        int clap2_end = clap1_end + 12;
        int blow1_end = clap2_end + 13;
        int blow2_end = blow1_end + 13;

        // The crown icons use plain ImageSpan with 16 by 17 dp bounds anchored at the origin,
        // while setImageStyle uses MyImageSpan for its icons.
        Drawable drawable_vip1 = context.getResources().getDrawable(R.mipmap.ic_crown);
        drawable_vip1.setBounds(0, 0, DensityUtils.dip2px(context, 16f), DensityUtils.dip2px(context, 17f));
        ImageSpan imageSpan_vip1 = new ImageSpan(drawable_vip1);
        strSpan.setSpan(imageSpan_vip1, crown1_start, crown1_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        Drawable drawable_vip2 = context.getResources().getDrawable(R.mipmap.ic_crown);
        drawable_vip2.setBounds(0, 0, DensityUtils.dip2px(context, 16f), DensityUtils.dip2px(context, 17f));
        ImageSpan imageSpan_vip2 = new ImageSpan(drawable_vip2);
        strSpan.setSpan(imageSpan_vip2, crown1_end, crown2_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // crown2_end, where the second crown ends, is also where the first applause range starts.
        barrageContent.setText(setImageStyle(strSpan, crown2_end, clap1_end,
                clap1_end, clap2_end,
                clap2_end, blow1_end,
                blow1_end, blow2_end));
    }

    /**
     * Builds the VIP welcome sentence: a fixed nine-character prefix, the user name, a fixed
     * suffix, then two [bling], two [applause] and two [celebrate] tags with no spaces between
     * them. The two bling icons are placed here and the rest by setImageStyle.
     */
    private void initVipLoginType(BaseViewHolder baseViewHolder, HomeBarrageBean.DataDTO dataDTO) {
        TextView barrageContent = baseViewHolder.getView(R.id.barrage_content);

        String sendUserName = dataDTO.getBarrageContent();
        String content = "欢迎 VIP 会员" + sendUserName + "闪亮登场 ";
        String imageTag = content + "[bling][bling][applause][applause][celebrate][celebrate]";
        final int send_user_length = sendUserName.length();

        SpannableString strSpan = new SpannableString(imageTag);
        ClickableSpan vipSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan vip2Span = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };
        // The three letters VIP sit at offsets 3..6 of the nine-character prefix, so the name span
        // runs from 9 to 9 plus the name length. Both spans have empty click handlers and only
        // color the text.
        strSpan.setSpan(vip2Span, 3, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        strSpan.setSpan(vipSpan, 9, send_user_length + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        barrageContent.setMovementMethod(LinkMovementMethod.getInstance());

        // [bling] is 7 characters, [applause] 10 and [celebrate] 11. clap1_end marks the end of
        // the second bling range and the start of the first applause range. With a content length
        // of 20: bling 20..27 and 27..34, applause 34..44 and 44..54, celebrate 54..65 and 65..76.
        int blingTop = content.length();
        int blingBottom = content.length() + 7;
        int clap1_end = blingBottom + 7;
        int clap2_end = blingBottom + 7 + 10;
        int blow1_end = clap2_end + 10;
        int blow2_end = blow1_end + 11;

        Drawable drawable_bling_top = context.getResources().getDrawable(R.mipmap.ic_bling);
        // The bling bounds run from 4 to 19 dp across and 0 to 16 dp down, so the icon is drawn 15
        // dp wide and 16 dp tall with a 4 dp left inset.
        drawable_bling_top.setBounds(DensityUtils.dip2px(context, 4f), 0, DensityUtils.dip2px(context, 19f)
                , DensityUtils.dip2px(context, 16f));
        ImageSpan imageSpan_bling_top = new ImageSpan(drawable_bling_top);
        strSpan.setSpan(imageSpan_bling_top, blingTop, blingBottom, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        Drawable drawable_bling_bottom = context.getResources().getDrawable(R.mipmap.ic_bling);
        drawable_bling_bottom.setBounds(DensityUtils.dip2px(context, 4f), 0, DensityUtils.dip2px(context, 19f)
                , DensityUtils.dip2px(context, 16f));
        ImageSpan imageSpan_bling_bottom = new ImageSpan(drawable_bling_bottom);
        strSpan.setSpan(imageSpan_bling_bottom, blingBottom, clap1_end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The last celebrate range ends at blow2_end + 11, which is the end of imageTag.
        barrageContent.setText(setImageStyle(strSpan, clap1_end, clap2_end,
                clap2_end, blow1_end,
                blow1_end, blow2_end,
                blow2_end, blow2_end + 11));
    }


    /**
     * 设置图片
     */
    public SpannableString setImageStyle(SpannableString strSpan, int applause1Start, int applause1End, int applause2Start, int applause2End, int celebrate1Start, int celebrate1End, int celebrate2Start, int celebrate2End) {
        //辅助 图片尺寸
        Drawable drawable3 = context.getResources().getDrawable(R.mipmap.ic_applause);
        // The two applause ranges get applause icons and the two celebrate ranges get celebrate
        // icons; each range is [start, end) and must lie inside strSpan, or setSpan throws
        // IndexOutOfBoundsException. strSpan is changed in place and also returned.
        drawable3.setBounds(DensityUtils.dip2px(context, 4f), DensityUtils.dip2px(context, 2f)
                , DensityUtils.dip2px(context, 26f), DensityUtils.dip2px(context, 19f));
        // The applause bounds span 4..26 dp across and 2..19 dp down, giving a 22 by 17 dp icon
        // inset 4 dp from the left and 2 dp from the top. Each span gets its own Drawable with its
        // own bounds.
        ImageSpan imageSpan3 = new MyImageSpan(drawable3);
        strSpan.setSpan(imageSpan3, applause1Start, applause1End, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //辅助 图片尺寸
        Drawable drawable4 = context.getResources().getDrawable(R.mipmap.ic_applause);
        drawable4.setBounds(DensityUtils.dip2px(context, 4f), DensityUtils.dip2px(context, 2f)
                , DensityUtils.dip2px(context, 26f), DensityUtils.dip2px(context, 19f));
        ImageSpan imageSpan4 = new MyImageSpan(drawable4);
        strSpan.setSpan(imageSpan4, applause2Start, applause2End, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //辅助 图片尺寸
        Drawable drawable5 = context.getResources().getDrawable(R.mipmap.ic_celebrate);
        // The celebrate icons are 18 by 18 dp (4..22 across, 0..18 down), with the same 4 dp left
        // inset as the applause icons but no top inset.
        drawable5.setBounds(DensityUtils.dip2px(context, 4f), 0
                , DensityUtils.dip2px(context, 22f), DensityUtils.dip2px(context, 18f));
        ImageSpan imageSpan5 = new MyImageSpan(drawable5);
        strSpan.setSpan(imageSpan5, celebrate1Start, celebrate1End, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        //辅助 图片尺寸
        Drawable drawable6 = context.getResources().getDrawable(R.mipmap.ic_celebrate);
        drawable6.setBounds(DensityUtils.dip2px(context, 4f), 0
                , DensityUtils.dip2px(context, 22f), DensityUtils.dip2px(context, 18f));
        ImageSpan imageSpan6 = new MyImageSpan(drawable6);
        strSpan.setSpan(imageSpan6, celebrate2Start, celebrate2End, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Returns the same SpannableString the caller passed in, so callers hand the result
        // straight to setText.
        return strSpan;
    }
}
