/*
 * Shows the chat conversation list. loadConversations reads every local conversation, puts those
 * whose ext field contains "top" first, and cuts the result into pages of pageSize. Each page's
 * ids are looked up in the local user store on an io thread. A worker thread (ConversationSyncTask
 * or ConversationFallbackTask) then builds rows through addConversation into topConversations and
 * normalConversations. The worker posts message 201: the main-thread handler sorts both groups,
 * fills the adapter, records unread positions and asks for online status of the first rows via
 * message 200. Reloads go through message 202 under the loading flag, and EventBus events trigger
 * reloads, single-row updates and jumps to unread rows.
 */
package com.raldera.bwsc.message.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCursorResult;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.ConversationListBean;
import com.raldera.bwsc.bean.HxIdOnLineBean;
import com.raldera.bwsc.bean.SystemCountBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.message.presenter.MessagePresenter;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import androidx.room.rxjava3.EmptyResultSetException;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.message.adapter.CustomConversationAdapter;
import org.greenrobot.eventbus.EventBus;
import com.raldera.bwsc.databinding.FragmentMessageNormalBinding;
import com.google.gson.Gson;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.event.UnreadMessageCountEvent;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.utils.SharedUtil;

/**
 * 消息Fragment
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements View.OnClickListener {

    public FragmentMessageNormalBinding binding;
    public CustomConversationAdapter adapter;
    /**
     * Set by requestReload. Cleared when a page has been shown, when there are no conversations,
     * or when the user query fails. While it is set, further reload requests are dropped.
     */
    public boolean loading = false;
    public PopupWindow popupWindow;
    /**
     * selectedHxId, selectedPosition and selectedView hold the row chosen by the last long press,
     * and every popup action works on them.
     */
    public String selectedHxId;
    public int selectedPosition;
    public View selectedView = null;
    /**
     * Every local conversation with top-marked ones first, in the order pages are cut from it.
     */
    public List allConversations = new ArrayList<>();
    /**
     * Null until loadConversations runs. Each reload replaces it with a new list instead of
     * clearing it.
     */
    public List normalConversations = null;
    public List topConversations = new ArrayList<>();
    /**
     * Ids already placed in a row group. addConversation checks it so a conversation in the top
     * group stays out of the normal group.
     */
    public List conversationIds = new ArrayList<>();
    /**
     * Ids whose ext field contains "top", collected by loadConversations. A row enters the top
     * group only if its id is listed here.
     */
    public List topConversationIds = new ArrayList<>();
    /**
     * pageIndex is zero-based. pageCount is a ceiling division: for example, 61 conversations with
     * pageSize 30 give (61 + 29) / 30 = 3 pages.
     */
    public int pageIndex = 0;
    public int pageSize = 30;
    public int pageCount = 0;
    /**
     * User records parsed from message ext by buildConversationBean. saveUserInfos stores them in
     * bulk and then empties the list.
     */
    public List userInfos = new ArrayList<>();
    /**
     * Set when scrollToItem targets a row below the screen. The scroll listener finishes that move
     * once scrolling goes idle.
     */
    public boolean pendingScroll;
    public int scrollTargetPosition;
    /**
     * Main-thread handler on which every page load ends. onDestroy sets it to null, so the worker
     * tasks check it before posting.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Collects the ids of at most the first five rows and asks the presenter for their
                // online status. For example, 12 rows give 5 ids and 3 rows give 3 ids.
                case 200:
                    ArrayList hxIds = new ArrayList<>();
                    if (adapter.getData() != null && adapter.getData().size() > 0) {
                        if (adapter.getData().size() > 5) {
                            for (int i = 0; i < 5; i++) {
                                hxIds.add(adapter.getData().get(i).getHxId());
                            }
                        } else {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                hxIds.add(adapter.getData().get(i).getHxId());
                            }
                        }
                    }
                    if (hxIds.size() > 0) {
                        presenter.checkOnlineStatus(SharedUtil.getToken(), hxIds);
                    }
                    break;
                // Posted by the worker tasks after a page is built. The new list is the top group
                // followed by the normal group, each sorted newest first, so top rows stay above
                // normal rows whatever their times.
                case 201:
                    //有置顶还有普通
                    List topList = new ArrayList();
                    topList.addAll(topConversations);
                    sortByLastMessageTime(topList);
                    List normalList = new ArrayList();
                    normalList.addAll(normalConversations);
                    sortByLastMessageTime(normalList);
                    List total = new ArrayList();
                    total.addAll(topList);
                    total.addAll(normalList);
                    // Replaces the adapter data with the rows of every page loaded since the last
                    // reset, because the group lists keep growing until loadConversations clears
                    // them.
                    adapter.setList(total);
                    updateUnreadPositions();
                    // If an unread-count event asked for more rows and still no unread row is
                    // loaded, paging continues, and the flag stays set only while more pages
                    // remain. Otherwise the list scrolls to the next unread row and the flag is
                    // cleared.
                    if (isRefreshNeeded && unreadPositions.size() == 0) {
                        isRefreshNeeded = pageIndex + 1 < pageCount;
                        loadMore();
                    } else if (isRefreshNeeded) {
                        scrollToNextUnread();
                        isRefreshNeeded = false;
                    }
                    // Drops any pending status request so that at most the one below runs.
                    if (handler.hasMessages(200)) {
                        handler.removeMessages(200);
                    }
                    loading = false;
                    // Online status is requested only when the first page is shown, since message
                    // 200 covers only the first five rows.
                    if (pageIndex == 0) {
                        handler.sendEmptyMessage(200);
                    }
                    break;
                // Posted by requestReload, so a full reload always runs on the main thread through
                // the handler's queue.
                case 202:
                    //刷新加载会话列表
                    loadConversations();
                    break;
                default:
                    break;
            }
        }
    };
    public ArrayList<Integer> unreadPositions = new ArrayList<>();
    public boolean scrollToTopFlag = false;
    public boolean isRefreshNeeded = false;
    public int fetchCount = 0;


    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so the subscriber methods below receive events
        // while the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMessageNormalBinding.inflate(inflater, container, false);
        binding.tvOfficeMessage.setOnClickListener(this);
        binding.cardLookMe.setOnClickListener(this);
        binding.rlCustomerService.setOnClickListener(this);
        // setupList creates the adapter used by the click listeners and by every load, so it must
        // run before the loads below. setupPopupWindow must run before any long press.
        setupList();
        setupRefresh();
        setupPopupWindow();
        // The server fetch is asynchronous, so the local load that follows at once only sees
        // conversations already stored on the device.
        initServerConversations();
        loadConversations();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Pending messages are removed first. The worker tasks read this field and skip posting
        // once it is null.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the system unread count each time the page becomes visible.
        presenter.fetchUnreadSystemCount(SharedUtil.getToken());
    }

    @Override
    public void onClick(View v) {
        // None of the three entries opens without a network connection.
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            showToast("网络连接失败");
            return;
        }
        if (v.getId() == R.id.tv_office_message) {
            Intent intent = new Intent(requireActivity(), OfficialNewsActivity.class);
            requireActivity().startActivity(intent);
        } else if (v.getId() == R.id.card_look_me) {
            Intent intent = new Intent(requireActivity(), LookMineActivity.class);
            requireActivity().startActivity(intent);
        } else if (v.getId() == R.id.rl_customer_service) {
            Intent intent = new Intent(requireActivity(), ClientServiceNormalActivity.class);
            intent.putExtra("type", "other");
            requireActivity().startActivity(intent);
        }

    }

    /**
     * 聊天列表点击监听
     */
    public final void setupClickListeners() {
        // Opens the chat for the tapped row's id, but only when the connection check passes and
        // checkNetworkState returns false.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                showToast("网络连接失败");
                return;
            }
            if (checkNetworkState()) {
                return;
            }
            ChatActivity.startChatActivity(requireActivity(), adapter.getData().get(position).getHxId(), 1);
        });

        // Stores the row in the selected fields for the popup actions. It also labels the popup's
        // two toggles from the conversation's ext field, which holds the markers "top" and
        // "messageimmunity" as plain substrings.
        adapter.setOnItemLongClickListener((adapter1, view, position) -> {
            selectedView = view;
            selectedHxId = adapter.getItem(position).getHxId();
            selectedPosition = position;
            TextView moreText = view.findViewById(R.id.conversation_name);
            // The row stays highlighted while the popup is open; the popup's dismiss listener
            // restores its color.
            selectedView.setBackgroundColor(getResources().getColor(R.color.white));
            popupWindow.showAsDropDown(moreText);
            if (popupWindow != null) {
                TextView tvTop = popupWindow.getContentView().findViewById(R.id.message_top_list);
                TextView tvMessageImmunity = popupWindow.getContentView().findViewById(R.id.message_immunity_list);
                EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(selectedHxId);
                if (emConversation != null) {
                    if (emConversation.getExtField().contains("top")) {
                        tvTop.setText("取消置顶");
                    } else {
                        tvTop.setText("置顶聊天");
                    }
                    if (emConversation.getExtField().contains("messageimmunity")) {
                        tvMessageImmunity.setText("取消免打扰");
                    } else {
                        tvMessageImmunity.setText("消息免打扰");
                    }
                }
            }
            return true;
        });

    }

    public final void setupRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setEnableLoadMore(true);
        // Pull to refresh reloads from the first page, while load more adds the next page to the
        // rows already shown.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 刷新监听
     *
     * @param refreshLayout
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        requestReload();
        // The refresh indicator closes after a fixed delay, not when the reload finishes.
        refreshLayout.finishRefresh(1000);
    }

    /**
     * 加载更多
     */

    public final void loadMore() {
        // Advances to the next page and loads it only if that page exists. For example, with
        // pageCount 3, calls load pages 1 and 2, and the next call shows the no-more-data toast.
        // New rows join the existing groups.
        if (pageIndex + 1 < pageCount) {
            pageIndex += 1;
            loadConversationPage();
            binding.refreshLayout.finishLoadMore(1000);
        } else {
            showToast("暂无更多数据");
            binding.refreshLayout.finishLoadMore(100);
        }
    }


    /**
     * Toasts are shown only while the fragment is attached to an activity.
     */
    public final void showToast(String msg) {
        if (isAdded()) {
            ToastUtil.show(MyApplication.getInstance(), msg);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent event) {
        // Type "1" reloads the whole list and type "3" refreshes one conversation's row; other
        // types are ignored.
        if (event.getType().equals("1")) {
            requestReload();
        } else if (event.getType().equals("3")) {
            onConversationUpdated(event.getConversationId());
        }
    }

    /**
     * 更新单条会话
     *
     * @param emConversationId
     */
    public final void onConversationUpdated(String emConversationId) {
        if (adapter != null) {
            int index = -1;
            // If the id appears more than once, the last matching row is the one updated.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i).getHxId().equals(emConversationId)) {
                    index = i;
                }
            }
            if (index == -1) {
                //找不到说明未加载出来，重新请求
                requestReload();
            } else {
                // Only the unread count and last message are refreshed. The row keeps its place
                // even when its new message would sort it higher.
                EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(emConversationId);
                EMMessage lastMessage = emConversation.getLastMessage();
                adapter.getData().get(index).setUnCount(emConversation.getUnreadMsgCount());
                adapter.getData().get(index).setLastMessage(lastMessage);
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Rebuilds the positions of unread rows in ascending order; for example, unread rows 0 and 4
     * give [0, 4]. findNextUnreadPosition relies on this order.
     */
    public void updateUnreadPositions() {
        unreadPositions.clear();
        List<ConversationListBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) != null && data.get(i).getUnCount() > 0) {
                unreadPositions.add(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(UnreadMessageCountEvent event) {
        LOG.error("event.getCount():" + event.getCount());
        // A reported count larger than the loaded unread rows means more pages are needed. The
        // flag makes the 201 handler keep paging until an unread row appears or no pages remain.
        // Otherwise the list jumps to the next unread row.
        if (event.getCount() > unreadPositions.size()) {
            isRefreshNeeded = true;
            loadMore();
        } else {
            scrollToNextUnread();
        }
    }

    public void requestReload() {
        // Reloads are sent through message 202. While one is in progress, further requests are
        // dropped rather than queued.
        if (!loading) {
            loading = true;
            handler.sendEmptyMessage(202);
        }
    }


    /**
     * Applies online flags to the same first five rows that message 200 asked about. Ids missing
     * from the reply keep their old state. Afterwards the whole list is redrawn through
     * runOnUiThread.
     */
    public void onOnlineStatusLoaded(HxIdOnLineBean bean) {
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            if (adapter.getData().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    String hxId = adapter.getData().get(i).getHxId();
                    if (!TextUtils.isEmpty(hxId)) {
                        Boolean aBoolean = bean.getData().get(hxId);
                        if (aBoolean != null) {
                            adapter.getData().get(i).setOnline(aBoolean);
                        }
                    }
                }
            } else {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    String hxId = adapter.getData().get(i).getHxId();
                    if (!TextUtils.isEmpty(hxId)) {
                        Boolean aBoolean = bean.getData().get(hxId);
                        if (aBoolean != null) {
                            adapter.getData().get(i).setOnline(aBoolean);
                        }
                    }
                }
            }
        }
        if (isAdded()) {
            requireActivity().runOnUiThread(() -> adapter.notifyDataSetChanged());
        }

    }

    /**
     * 切换滚动位置
     */
    public final void scrollToNextUnread() {
        if (binding != null && unreadPositions != null) {
            // The layout position of the first attached child is taken as the current top row.
            int topPosition = binding.customRv.getChildLayoutPosition(binding.customRv.getChildAt(0));
            int nextPosition = findNextUnreadPosition(topPosition);
            if (scrollToTopFlag) {
                scrollToTopFlag = false;
                binding.customRv.smoothScrollToPosition(0);
            } else {
                scrollToItem(binding.customRv, nextPosition);
                if (unreadPositions.size() > 0 && binding.customRv.getChildLayoutPosition(binding.customRv.getChildAt(binding.customRv.getChildCount() - 1)) >= unreadPositions.get(unreadPositions.size() - 1)) {
                    scrollToTopFlag = true;
                }
            }
        }

    }

    // 查找下一个未读位置的函数
    public final int findNextUnreadPosition(int currentPosition) {
        int firstPosition = 0;
        if (unreadPositions != null) {
            for (int i = 0; i < unreadPositions.size(); i++) {
                if (unreadPositions.get(i) > currentPosition) {
                    return unreadPositions.get(i);
                }
            }
        }
        return firstPosition;
    }

    /**
     * Shared with the worker tasks, which log through it.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MessageFragment.class);

    public void onSystemCountChanged(SystemCountBean systemCountBean) {
        // The badge shows the count only when it is positive; a zero or absent count hides it.
        if (systemCountBean.getData() != null) {
            if (systemCountBean.getData() > 0) {
                binding.tvSameCityUnread.setVisibility(View.VISIBLE);
                binding.tvSameCityUnread.setText(systemCountBean.getData() + "");
            } else {
                binding.tvSameCityUnread.setVisibility(View.GONE);
            }
        } else {
            binding.tvSameCityUnread.setVisibility(View.GONE);
        }
    }

    public final void setupList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.customRv.setLayoutManager(linearLayoutManager);
        adapter = new CustomConversationAdapter(getActivity(), R.layout.item_custom_conversation_normal);
        binding.customRv.setAdapter(adapter);
        setupClickListeners();

        // Finishes two-step scrolls started by scrollToItem. When the target was below the screen,
        // the first smooth scroll only brings it into view. Once scrolling stops, the second call
        // aligns it to the top.
        binding.customRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    scrollToItem(binding.customRv, scrollTargetPosition);
                }
            }
        });
    }

    /**
     * Builds the long-press popup once. All three actions read selectedHxId, so they apply to
     * whichever row was long-pressed last. The popup is not focusable and closes on an outside
     * touch.
     */
    public final void setupPopupWindow() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_delete_conversion_list, null);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectedView != null) {
                    // Restores the color of the row that was highlighted on long press.
                    selectedView.setBackgroundColor(getResources().getColor(R.color.white_never));
                }
            }
        });

        TextView txtDeleteTalk = popView.findViewById(R.id.message_delete_con_list);
        TextView txtTopTalk = popView.findViewById(R.id.message_top_list);
        TextView txtMessageImmunity = popView.findViewById(R.id.message_immunity_list);
        txtDeleteTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                    showToast("网络连接失败");
                    return;
                }
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(selectedHxId);
                // The local conversation and its messages are deleted, and a type "1" event queues
                // a full reload. The row is also removed from the adapter at once.
                if (conversation != null) {
                    // 将所有未读消息标记为已读
                    conversation.markAllMessagesAsRead();
                    //删除会话中所有的消息,删除消息表和会话表中的消息（不保留消息）
                    EMClient.getInstance().chatManager().deleteConversation(selectedHxId, true);
                    //刷新当前页面
                    EventBus.getDefault().post(new MessageReceivedEvent("1"));
                    adapter.removeAt(selectedPosition);
                    popupWindow.dismiss();
                }
            }
        });
        txtTopTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the "top" marker in the ext field and mirrors it in the stored list of
                // top ids, then reloads so the row moves between groups. For example,
                // "messageimmunity" becomes "messageimmunitytop", and removing the marker gives
                // back "messageimmunity".
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(selectedHxId);
                if (conversation != null) {
                    String strTop = conversation.getExtField();
                    if (!TextUtils.isEmpty(strTop)) {
                        if (conversation.getExtField().contains("top")) {
                            String newStr = strTop.replace("top", "");
                            conversation.setExtField(newStr);
                            ArrayList list = SharedUtil.getTopConversationIds();
                            LOG.error("setOnClickListener list:" + list.size());
                            list.remove(selectedHxId);
                            LOG.error("setOnClickListenerlistnnn:" + list.size());
                            SharedUtil.setTopConversationIds(list);
                        } else {
                            String newStr = strTop + "top";
                            conversation.setExtField(newStr);
                            ArrayList list = SharedUtil.getTopConversationIds();
                            LOG.error("setOnClickListener listfff:" + list.size());
                            list.add(selectedHxId);
                            LOG.error("setOnClickListener listZZZ:" + list.size());
                            SharedUtil.setTopConversationIds(list);
                        }
                    } else {
                        // An empty ext field takes the same path as a field without the marker.
                        String newStr = strTop + "top";
                        conversation.setExtField(newStr);
                        ArrayList list = SharedUtil.getTopConversationIds();
                        LOG.error("setOnClickListener listfff:" + list.size());
                        list.add(selectedHxId);
                        LOG.error("setOnClickListener listZZZ:" + list.size());
                        SharedUtil.setTopConversationIds(list);
                    }
                    // Called directly, so this reload does not pass through the loading guard in
                    // requestReload.
                    loadConversations();
                }
                popupWindow.dismiss();
            }
        });
        txtMessageImmunity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the "messageimmunity" marker the same way; for example, "top" becomes
                // "topmessageimmunity". No stored id list is kept for this marker.
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(selectedHxId);
                LOG.error("messageImmunity---" + selectedHxId + ",,," + conversation.getExtField());
                String strTop = conversation.getExtField();
                if (!TextUtils.isEmpty(strTop)) {
                    if (conversation.getExtField().contains("messageimmunity")) {
                        String newStr = strTop.replace("messageimmunity", "");
                        conversation.setExtField(newStr);
                    } else {
                        String newStr = strTop + "messageimmunity";
                        conversation.setExtField(newStr);
                    }
                } else {
                    String newStr = strTop + "messageimmunity";
                    conversation.setExtField(newStr);
                }
                loadConversations();
                popupWindow.dismiss();
            }
        });
    }

    // 按最后一条消息时间倒序排列
    private static final Comparator<ConversationListBean> byLastMsgTimeDesc = (a, b) -> {
        // Orders rows newest first; for example, times 500 and 300 put the 500 row first. Every
        // row needs a last message, and addConversation only builds rows when one exists.
        if (a == null && b == null) {
            return 0;
        }
        if (a.getLastMessage().getMsgTime() < b.getLastMessage().getMsgTime()) {
            return 1;
        } else if (a.getLastMessage().getMsgTime() == b.getLastMessage().getMsgTime()) {
            return 0;
        } else {
            return -1;
        }
    };

    /**
     * Sorts in place. The 201 handler passes copies, so the group lists keep their insertion
     * order.
     */
    public static void sortByLastMessageTime(List list) {
        Collections.sort(list, byLastMsgTimeDesc);
    }


    public final void initServerConversations() {
        LOG.error("initConversationFromServer");
        // The server fetch runs only while the stored flag is unset. The first successful page
        // sets the flag, whether or not more pages follow.
        boolean isGetServerConversation = SharedUtil.isServerConversationsFetched();
        if (!isGetServerConversation) {
            LOG.error("获取服务器数据");
            fetchServerPage("");
        } else {
            LOG.error("已经加载过服务器数据");
        }
    }

    public final void fetchServerPage(String cursor) {
        //第一个参数表示要获取的会话个数
        EMClient.getInstance().chatManager().asyncFetchConversationsFromServer(50, cursor, new EMValueCallBack<EMCursorResult<EMConversation>>() {
            @Override
            public void onSuccess(EMCursorResult<EMConversation> result) {
                fetchCount += 1;
                List<EMConversation> conversations = result.getData();
                LOG.error("服务器数据conversations:" + conversations.size());
                if (conversations.size() > 49 && fetchCount < 2) {
                    SharedUtil.setServerConversationsFetched(true);
                    String nextCursor = result.getCursor();
                    fetchServerPage(nextCursor);
                } else {
                    SharedUtil.setServerConversationsFetched(true);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                LOG.error("asyncFetchConversationsFromServer,,,error:" + error + errorMsg);
            }
        });
    }

    /**
     * Handles three cases by where the target lies relative to the visible rows. Above them, it
     * smooth-scrolls to the target. On screen, it scrolls by the target's top offset so the row
     * lands at the top edge. Below them, it scrolls into view and sets pendingScroll so the
     * listener repeats the call. For example, with rows 10 to 17 visible and target 13, child
     * index 3 is used.
     */
    public final void scrollToItem(RecyclerView binding, int position) {
        // 找到第一个可见Item和最后一个可见Item
        int firstVisibleItemPosition = binding.getChildLayoutPosition(binding.getChildAt(0));
        int lastVisibleItemPosition = binding.getChildLayoutPosition(binding.getChildAt(binding.getChildCount() - 1));
        if (position < firstVisibleItemPosition) {
            // 如果目标Item在第一个可见Item的前面，直接滑到目标Item
            binding.smoothScrollToPosition(position);
        } else if (position <= lastVisibleItemPosition) {
            // 目标Item在可见范围内，计算偏移量并滑动
            int movePosition = position - firstVisibleItemPosition;
            // Guards the child index, because the visible range comes from the first and last
            // attached children.
            if (movePosition >= 0 && movePosition < binding.getChildCount()) {
                int top = binding.getChildAt(movePosition).getTop();
                binding.smoothScrollBy(0, top);
            }
        } else {
            // 目标Item在最后一个可见Item的后面，我们需要先将目标Item滑到可见范围内
            binding.smoothScrollToPosition(position);
            scrollTargetPosition = position;
            pendingScroll = true;
        }
    }


    /**
     * Builds one row and places it in the top group or the normal group. A stored user record
     * supplies the name, avatar and city; without one, buildConversationBean parses them from the
     * last message. A conversation without a last message, or one for which no row is built, is
     * skipped. The top group needs both the ext marker and an id in topConversationIds. The
     * conversationIds check then keeps the row out of the normal group and skips ids placed
     * earlier.
     */
    public void addConversation(EMConversation conversation, boolean hasUserInfo, String conversationId, EMMUser userEntity) {
        if (hasUserInfo) {
            int unCount = conversation.getUnreadMsgCount();
            LOG.error("uncount:" + unCount + ",," + "," + conversation.getExtField());
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                long currentTimeStamp = lastMessage.getMsgTime();
                String nickname = userEntity.getNickName();
                String avatarThumbnail = userEntity.getAvatarThumbnail();
                String city = userEntity.getCity();
                ConversationListBean conversationListBean = new ConversationListBean(conversationId, nickname, avatarThumbnail, city, unCount, lastMessage, currentTimeStamp);
                if (!TextUtils.isEmpty(conversation.getExtField()) && conversation.getExtField().contains("top")) {
                    // A top-marked row keeps the conversation's ext field on its bean.
                    conversationListBean.setExtField(conversation.getExtField());
                    if (topConversationIds.contains(conversation.conversationId())) {
                        topConversations.add(conversationListBean);
                        conversationIds.add(conversation.conversationId());
                    }
                }
                //非置顶会话
                if (!conversationIds.contains(conversation.conversationId())) {
                    normalConversations.add(conversationListBean);
                    conversationIds.add(conversation.conversationId());
                }
            }
        } else {
            //没找到
            int unCount = conversation.getUnreadMsgCount();
            EMMessage lastMessage = conversation.getLastMessage();
            if (lastMessage != null) {
                long currentTimeStamp = lastMessage.getMsgTime();
                ConversationListBean conversationListBean = buildConversationBean(lastMessage, unCount, currentTimeStamp);
                if (conversationListBean != null) {
                    if (!TextUtils.isEmpty(conversation.getExtField()) && conversation.getExtField().contains("top")) {
                        conversationListBean.setExtField(conversation.getExtField());
                        if (topConversationIds.contains(conversation.conversationId())) {
                            topConversations.add(conversationListBean);
                            conversationIds.add(conversation.conversationId());
                        }
                    }
                    //有是置顶，无是正常
                    //非置顶会话
                    if (!conversationIds.contains(conversation.conversationId())) {
                        normalConversations.add(conversationListBean);
                        conversationIds.add(conversation.conversationId());
                    }
                }

            }
        }
    }

    public final void loadConversations() {
        // Resets paging and every row group, then reads all local conversations in the manager's
        // sorted order and splits them by the "top" marker. Only the first page is requested here;
        // loadMore requests later pages.
        pageIndex = 0;
        topConversationIds.clear();
        topConversations.clear();
        allConversations.clear();
        normalConversations = new ArrayList<>();
        conversationIds.clear();
        List<EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversationsBySort();
        List listTop = new ArrayList<>();
        List listNormal = new ArrayList<>();
        for (int i = 0; i < conversations.size(); i++) {
            if (!TextUtils.isEmpty(conversations.get(i).getExtField())) {
                //有是置顶，无是正常
                if (conversations.get(i).getExtField().contains("top")) {
                    //置顶会话
                    topConversationIds.add(conversations.get(i).conversationId());
                    listTop.add(conversations.get(i));
                } else {
                    //非置顶会话
                    listNormal.add(conversations.get(i));
                }
            } else {
                listNormal.add(conversations.get(i));
            }
        }
        // Top conversations come first, so they fill the earliest pages.
        allConversations.addAll(listTop);
        allConversations.addAll(listNormal);
        LOG.error("getConversationData()" + allConversations.size() + "listTop:" + listTop.size() + ",,," + "listNormal:" + listNormal.size());
        if (allConversations.size() > 0) {
            pageCount = (allConversations.size() + pageSize - 1) / pageSize;
            loadConversationPage();
        } else {
            pageIndex = 0;
            pageCount = 0;
            loading = false;
        }

    }

    public final void loadConversationPage() {
        Hashtable conversationMap = new Hashtable<>();
        List<String> ids = new ArrayList<>();
        // Cuts the current page from allConversations. For example, pageIndex 2 with pageSize 30
        // and 75 conversations covers indexes 60 to 74.
        int endIndex = ((pageIndex + 1) * pageSize) > allConversations.size() ? allConversations.size() : (pageIndex + 1) * pageSize;
        for (int i = pageIndex * pageSize; i < endIndex; i++) {
            ids.add(((EMConversation) allConversations.get(i)).conversationId());
            conversationMap.put(((EMConversation) allConversations.get(i)).conversationId(), (EMConversation) allConversations.get(i));
        }
        LOG.error("-----kkkk----" + ids.size());
        // Nothing is queried when the page is empty or the presenter has no disposable container.
        // An empty result set arrives as an empty list, so the sync task falls back to ext
        // parsing; other errors go to ConversationFallbackTask.
        if (ids.size() > 0 && presenter.getCompositeDisposable() != null) {
            presenter.getCompositeDisposable().add(
                    DaoManager.getInstance(getActivity()).queryUsers(ids)
                            .onErrorResumeNext(this::recoverFromError)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    (users) -> onConversationsLoaded(ids, conversationMap, users),
                                    throwable -> onConversationsLoadFailed(ids, conversationMap, throwable)
                            )
            );
        }
    }

    private SingleSource<List<EMMUser>> recoverFromError(Throwable error) {
        // Clears loading on any query error. An empty result is turned into an empty list, and
        // anything else is passed on to the error callback.
        loading = false;
        if (error instanceof EmptyResultSetException) {
            return Single.<List<EMMUser>>just(new ArrayList<>());
        } else {
            return Single.error(error);
        }
    }


    private void onConversationsLoaded(List ids, Hashtable conversationMap, List users) {
        LOG.error("ttttt:" + users.size());
        // Rows are built on a new thread. The result reaches the screen only through message 201.
        Thread thread = new Thread(new ConversationSyncTask(this, users, ids, conversationMap));
        thread.start();
    }

    private void onConversationsLoadFailed(List ids, Hashtable conversationMap, Throwable error) {
        LOG.error("-----MMMM:-----");
        Thread thread = new Thread(new ConversationFallbackTask(this, ids, conversationMap));
        thread.start();
    }

    public void saveUserInfos() {
        // Stores the parsed user records in one io-thread call. The list is cleared whether the
        // save succeeds or fails.
        if (userInfos != null && userInfos.size() > 0 && presenter.getCompositeDisposable() != null) {
            presenter.getCompositeDisposable().add(
                    DaoManager.getInstance(context).saveUsers(userInfos)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> onUserInfoSaved(),
                                    throwable -> onUserInfoSaveFailed(throwable)
                            )
            );
        }
    }

    private void onUserInfoSaved() {
        userInfos.clear();
    }

    private void onUserInfoSaveFailed(Throwable throwable) {
        userInfos.clear();
    }

    /**
     * Builds a row from the last message's ext, which carries sendUser and receiveUser as JSON
     * strings. Both users are added to userInfos, keyed by the message's from and to ids. The row
     * shows the other party: the sender for a received message, the receiver for a sent one. It is
     * null when that party's JSON is missing. An empty ext gives a row with only the other party's
     * id.
     */
    public final ConversationListBean buildConversationBean(EMMessage lastMessage, int unCount, long currentTimeStamp) {
        ConversationListBean conversationListBean = null;
        Map<String, Object> ext = lastMessage.ext();
        if (!ext.isEmpty()) {
            HashMap hashMap = new HashMap();
            //从ext中解析双方的用户信息
            String sendUserStr = (String) ext.get("sendUser");
            LOG.error("------sendUserStr--------" + sendUserStr);
            Gson jsonParser = new Gson();
            Map sendMap = (Map) jsonParser.fromJson(sendUserStr, hashMap.getClass());
            // Gson returns null for a null string, so a missing sendUser skips this block.
            if (sendMap != null) {
                String avatarThumbnail = (String) sendMap.get("avatarThumbnail");
                String nickname = (String) sendMap.get("nickName");
                String city = (String) sendMap.get("city");
                String conversationId = lastMessage.getFrom();
                EMMUser userEntity = new EMMUser(conversationId, nickname, avatarThumbnail, city);
                userInfos.add(userEntity);
                if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                    conversationListBean = new ConversationListBean(lastMessage.getFrom(), nickname, avatarThumbnail, city, unCount, lastMessage, currentTimeStamp);
                }
            }
            Map jsonListMap = (Map) jsonParser.fromJson((String) ext.get("receiveUser"), hashMap.getClass());
            if (jsonListMap != null) {//这是接收用户信息
                String avatarThumbnail = (String) jsonListMap.get("avatarThumbnail");
                String nickname = (String) jsonListMap.get("nickName");
                String city = (String) jsonListMap.get("city");
                String conversationId = lastMessage.getTo();
                EMMUser userEntity = new EMMUser(conversationId, nickname, avatarThumbnail, city);
                userInfos.add(userEntity);
                if (lastMessage.direct() == EMMessage.Direct.SEND) {
                    conversationListBean = new ConversationListBean(lastMessage.getTo(), nickname, avatarThumbnail, city, unCount, lastMessage, currentTimeStamp);
                }
            }
        } else {
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                conversationListBean = new ConversationListBean(lastMessage.getTo(), null, null, null, unCount, lastMessage, currentTimeStamp);
            } else if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                conversationListBean = new ConversationListBean(lastMessage.getFrom(), null, null, null, unCount, lastMessage, currentTimeStamp);
            }
        }
        return conversationListBean;
    }

    public void reponseError(String msg) {
        // Shows the message as a toast, and only while the fragment is attached.
        showToast(msg);
    }

}
