/*
 * Bottom sheet for choosing a gift in chat. It splits the gift list into pages of ten, shows each
 * page with a MessageChatGiftFragment inside a horizontal ViewPager2, and displays the user's gold
 * balance. Each gift is wrapped in a ChatGiftCheckBean with its checked flag false and given to
 * its page fragment under the "gift" argument key. The optional flag is forwarded unchanged to
 * every page fragment. The recharge row is the only click this dialog handles; it calls
 * onJumpRecharge on the listener.
 */
package com.raldera.bwsc.message.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.bean.ChatGiftCheckBean;
import com.raldera.bwsc.bean.GiftListBean;
import com.raldera.bwsc.message.view.MessageChatGiftFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGiftDialog extends Dialog implements View.OnClickListener{

    private static final Logger log = LoggerFactory.getLogger(MessageChatGiftDialog.class);
    private final ArrayList<Fragment> fragments;
    private final Context mContext;
    private final GiftListBean mGiftListBean;
    private OnClickListener mClickListener;
    private final String mGold;
    /**
     * Stays 0 when the three-argument constructor is used; passed to each page fragment.
     */
    private int mFlag = 0;

    public MessageChatGiftDialog(@NonNull Context context, GiftListBean giftListBean, String gold) {
        super(context, R.style.DefaultDialog);
        fragments = new ArrayList<>();
        this.mContext = context;
        this.mGiftListBean = giftListBean;
        this.mGold = gold;
    }



    public MessageChatGiftDialog(@NonNull Context context, GiftListBean giftListBean, String gold, int flag) {
        super(context, R.style.DefaultDialog);
        fragments = new ArrayList<>();
        this.mContext = context;
        this.mGiftListBean = giftListBean;
        this.mGold = gold;
        this.mFlag = flag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void setDialogListener(OnClickListener ClickListener){
        this.mClickListener = ClickListener;
    }


    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.dialog_message_chat_gift, null);
        setContentView(view);
        TextView tvGiftCoin = view.findViewById(R.id.tv_gift_coin);
        RelativeLayout rlGiftRecharge = view.findViewById(R.id.rl_gift_recharge);
        ViewPager2 viewPager2 = view.findViewById(R.id.gift_viewpager2);

        rlGiftRecharge.setOnClickListener(this);

        // The page count rounds up: 23 gifts give ceil(2.3) = 3 pages. An empty list gives 0 pages
        // and the pager shows nothing. getData() must be non-null.
        int sizePage = (int) Math.ceil(( mGiftListBean.getData().size())/10.0);
        log.error("--------sizePage---------" + sizePage);
        log.error("--------mGold---------" + mGold);

        for (int j = 0; j < sizePage; j++) {
            List<ChatGiftCheckBean> list = new ArrayList<>();
            // Page j takes indices 10j to 10j+9 and stops at the end of the list. With 23 gifts,
            // page 2 holds indices 20 to 22.
            for (int i = j * 10; i < (j * 10) + 10; i++) {
                if (i < mGiftListBean.getData().size()) {
                    list.add(new ChatGiftCheckBean(mGiftListBean.getData().get(i), false));
                }
            }
            MessageChatGiftFragment giftFragment = new MessageChatGiftFragment(mFlag);
            Bundle item = new Bundle();
            // The page list is stored in the bundle as Serializable under the key "gift".
            item.putSerializable("gift", (Serializable) list);
            giftFragment.setArguments(item);
            fragments.add(giftFragment);
        }
        tvGiftCoin.setText(mGold);

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The cast requires the dialog to be built with a FragmentActivity context; any other
        // Context throws ClassCastException.
        viewPager2.setAdapter(new DemoCollectionAdapter((FragmentActivity) mContext, fragments));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("amy    " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);

            }
        });
        //设置缓存的页面数
        viewPager2.setOffscreenPageLimit(2);
    }

    @Override
    public void show() {
        super.show();
        // Anchored to the bottom at full width. Unlike the coin dialogs, a tap outside closes it.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_gift_recharge) {
            // Needs setDialogListener to have been called, or this throws NullPointerException.
            mClickListener.onJumpRecharge();
        }
    }

    public interface OnClickListener{
        void onJumpRecharge();
    }
}
