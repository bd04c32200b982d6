/*
 * Bottom-sheet dialog that splits a gift list into pages of ten, shows each page as a fragment in
 * a horizontal ViewPager2, and displays the user's coin balance. The view is built in onCreate,
 * which the framework runs on the first show. show then stretches the window to full width along
 * the bottom edge. A tap on the recharge row is forwarded to the listener set through
 * setDialogListener.
 */
package com.raldera.bwsc.audit.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.audit.message.view.MessageChatGift2Fragment;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.bean.GiftListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGift2Dialog extends Dialog implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(MessageChatGift2Dialog.class);

    /**
     * Used to inflate the layout and, after a cast to FragmentActivity, to host the page
     * fragments, so the caller must pass a FragmentActivity.
     */
    private final Context mContext;
    private OnClickListener mClickListener;
    private final GiftListBean mGiftListBean;
    private final String mGold;
    /**
     * Holds one fragment per page of gifts; initView fills it and hands it to the pager adapter.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    public MessageChatGift2Dialog(Context context, GiftListBean giftListBean, String gold) {
        super(context, R.style.DefaultDialog);
        this.mContext = context;
        this.mGiftListBean = giftListBean;
        this.mGold = gold;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * onClick calls this listener directly, so it has to be set before the recharge row is tapped.
     */
    public void setDialogListener(OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_message_chat_gift, null);
        setContentView(view);

        TextView tv_gift_coin = (TextView) view.findViewById(R.id.tv_gift_coin);
        RelativeLayout rl_gift_recharge = (RelativeLayout) view.findViewById(R.id.rl_gift_recharge);

        ViewPager2 viewPager = (ViewPager2) view.findViewById(R.id.gift_viewpager2);
        rl_gift_recharge.setOnClickListener(this);

        // The page count rounds up: 23 gifts give ceil(2.3) = 3 pages, and an empty list gives no
        // pages.
        int sizePage = (int) Math.ceil(mGiftListBean.getData().size() / 10.0);


        log.error("--------sizePage---------"+ sizePage);
        for (int i = 0; i < sizePage; i++) {
            List<ChatGiftCheckBean> chatGiftListBeans = new ArrayList<>();
            // Page i takes gifts from index i*10 up to the smaller of i*10+10 and the list size,
            // so with 23 gifts the last page holds indices 20 to 22.
            for (int j = i * 10; j < Math.min((i * 10) + 10, mGiftListBean.getData().size()); j++) {
                // Every gift starts unselected.
                chatGiftListBeans.add(new ChatGiftCheckBean(mGiftListBean.getData().get(j),false));
            }
            MessageChatGift2Fragment fragment = new MessageChatGift2Fragment();
            Bundle bundle = new Bundle();
            // The page's list is passed to its fragment as a serializable argument under the key
            // "gift".
            bundle.putSerializable("gift", (Serializable) chatGiftListBeans);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        tv_gift_coin.setText(mGold);

        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(new DemoCollectionAdapter((FragmentActivity) mContext, fragments));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("amy    "+position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
    }


    @Override
    public void show() {
        // The window is adjusted after super.show, once the view built in onCreate exists.
        super.show();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        mWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Sets full width and content height, anchored to the bottom with no decor padding.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(lp);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_gift_recharge) {
            mClickListener.onJumpRecharge();
        }
    }


    public interface OnClickListener {

        /**
         * 点击充值
         */
        void onJumpRecharge();
    }

}
