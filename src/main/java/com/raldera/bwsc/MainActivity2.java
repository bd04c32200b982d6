package com.raldera.bwsc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayoutMediator;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.audit.discover.view.Discover2Fragment;
import com.raldera.bwsc.audit.home.view.Home2Fragment;
import com.raldera.bwsc.audit.login.view.JoinYueMian2Activity;
import com.raldera.bwsc.audit.message.view.Message2Fragment;
import com.raldera.bwsc.audit.profile.view.Profile2Fragment;
import com.raldera.bwsc.base.BaseActivity2;
import com.raldera.bwsc.bean.TabItem;
import com.raldera.bwsc.databinding.MainActivityBinding;
import com.raldera.bwsc.databinding.MainTabItemBinding;
import com.raldera.bwsc.databinding.MainTabItemNormalBinding;
import com.raldera.bwsc.discover.view.DiscoverFragment;
import com.raldera.bwsc.event.LogoutEvent;
import com.raldera.bwsc.event.UnreadMessageCountEvent;
import com.raldera.bwsc.home.view.HomeFragment;
import com.raldera.bwsc.login.view.JoinYueMianActivity;
import com.raldera.bwsc.message.view.MessageFragment;
import com.raldera.bwsc.profile.view.ProfileFragment;
import com.raldera.bwsc.utils.SharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Main screen: four tabs (0 home, 1 discover, 2 message, 3 me). Extra "normal" picks the normal
 * fragments or the audit set; extra "page" picks the tab. The message tab shows a red dot while
 * chat messages are unread; a chat logout goes back to the join screen.
 */
public class MainActivity2 extends BaseActivity2 {

    public MainActivityBinding binding;
    public boolean normal;
    private TextView messageDot;

    public static Intent starter(Context context, int page, boolean normal) {
        return new Intent(context, MainActivity2.class).putExtra("page", page).putExtra("normal", normal);
    }

    public static Intent createIntentForPageAndMode(Context context, int page, boolean normal) {
        return starter(context, page, normal);
    }

    public static Intent newIntentForPage(Context context, int page) {
        return starter(context, page, SharedUtil.isNormalMode());
    }

    public static Intent newIntent(Context context) {
        return newIntentForPage(context, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        normal = getIntent().getBooleanExtra("normal", true);
        ArrayList<Fragment> fragments = normal
                ? new ArrayList<>(Arrays.asList(new HomeFragment(), new DiscoverFragment(), new MessageFragment(), new ProfileFragment()))
                : new ArrayList<>(Arrays.asList(new Home2Fragment(), new Discover2Fragment(), new Message2Fragment(), new Profile2Fragment()));
        List<TabItem> tabs = Arrays.asList(
                new TabItem(normal ? R.drawable.main_tab_home_normal : R.drawable.main_tab_home, "首页", null),
                new TabItem(normal ? R.drawable.main_tab_discovery_normal : R.drawable.main_tab_discovery, "发现", null),
                new TabItem(normal ? R.drawable.main_tab_messages_normal : R.drawable.main_tab_messages, "消息", null),
                new TabItem(normal ? R.drawable.main_tab_profile_normal : R.drawable.main_tab_profile, "我的", null));
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setAdapter(new DemoCollectionAdapter(this, fragments));
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            TabItem item = tabs.get(position);
            View view;
            TextView title;
            TextView redDot;
            if (normal) {
                MainTabItemNormalBinding tabBinding = MainTabItemNormalBinding.inflate(getLayoutInflater());
                view = tabBinding.getRoot();
                title = tabBinding.title;
                redDot = tabBinding.redDot;
            } else {
                MainTabItemBinding tabBinding = MainTabItemBinding.inflate(getLayoutInflater());
                view = tabBinding.getRoot();
                title = tabBinding.title;
                redDot = tabBinding.redDot;
            }
            title.setText(item.getTitle());
            title.setCompoundDrawablesWithIntrinsicBounds(0, item.getDrawableId(), 0, 0);
            redDot.setVisibility(View.GONE);
            if (position == 2) {
                messageDot = redDot;
            }
            tab.setCustomView(view);
        }).attach();
        showPage(getIntent());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showPage(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUnread();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showPage(Intent intent) {
        int page = intent.getIntExtra("page", 0);
        if (page >= 0 && page < binding.tabLayout.getTabCount()) {
            binding.viewPager.setCurrentItem(page, false);
        }
    }

    /** Red dot on the message tab while any conversation has unread messages. */
    public void refreshUnread() {
        int unread = 0;
        if (EMClient.getInstance().isLoggedIn()) {
            for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
                unread += conversation.getUnreadMsgCount();
            }
        }
        if (messageDot != null) {
            messageDot.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnreadMessageCount(UnreadMessageCountEvent event) {
        refreshUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(LogoutEvent event) {
        Intent intent = new Intent(this, normal ? JoinYueMianActivity.class : JoinYueMian2Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
