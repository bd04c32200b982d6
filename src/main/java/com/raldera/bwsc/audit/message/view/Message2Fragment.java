package com.raldera.bwsc.audit.message.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.rxjava3.EmptyResultSetException;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.raldera.bwsc.R;
import com.raldera.bwsc.message.adapter.CustomConversationAdapter;
import com.raldera.bwsc.audit.message.persenter.Message2Presenter;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.ConversationListBean;
import com.raldera.bwsc.bean.ReadUserAvatarBean;
import com.raldera.bwsc.bean.SystemCountBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.databinding.FragmentMessageBinding;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.event.UnreadMessageCountEvent;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.ClientServiceActivity;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Message2Fragment extends BaseFragment<Message2Presenter> implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(Message2Fragment.class);
    private FragmentMessageBinding binding;
    private CustomConversationAdapter adapter;
    private PopupWindow popupWindow;
    private String deleteId;
    private int deletePos;
    List<EMMUser> listEMMUser = new ArrayList<>();
    private String accessToken;

    /**
     * 리스트 내림차순 정렬
     * @param conversations
     */
    public static void sortIntMethod(List conversations){
        // Newest first: a larger last-message time sorts earlier, so times 200, 500, 300 become
        // 500, 300, 200. Every element must be a ConversationListBean, or the cast fails.
        Collections.sort(conversations, (first, second) -> {
            long firstTime = ((ConversationListBean) first).getTime();
            long secondTime =   ((ConversationListBean) second).getTime();

            if(firstTime < secondTime)
                return 1;
            else if(firstTime == secondTime)
                return 0;
            else
                return  -1;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here is paired with unregister in onDetach, so each attach cycle registers
        // once. EventBus rejects a second register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);

        binding.cardLookMe.setOnClickListener(this);
        binding.cardSameCity.setOnClickListener(this);
        binding.rlCustomerService.setOnClickListener(this);

        // The token is read once per view creation, and the onResume requests reuse it.
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        itemClickListener();
        setSmartRefresh();
        initPopupWindow();
        getConversationData();

        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.customRv.setLayoutManager(layoutManager);
        adapter = new CustomConversationAdapter(getActivity(), R.layout.item_custom_conversation);
        binding.customRv.setAdapter(adapter);
    }

    private void itemClickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Position indexes the adapter's current list, which setList replaces on every reload.
            String supportedUserId = this.adapter.getData().get(position).getHxId();
            Chat2Activity.StartActivity(requireActivity(),supportedUserId, 1);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The id and position are kept for the delete popup, so its button acts on whatever
            // row was long-pressed last.
            deleteId = this.adapter.getItem(position).getHxId();
            deletePos = position;
            TextView textView = view.findViewById(R.id.conversation_name);
            popupWindow.showAsDropDown(textView);
            return true;
        });
    }

    private void setSmartRefresh() {
        RefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            getConversationData();
            // The header closes after 1000 ms whether or not the query has finished.
            refreshLayout1.finishRefresh(1000);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent messageEvent){
        getConversationData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both counters are requested again on every resume, so coming back from the linked
        // screens refreshes them.
        mPresenter.getSystemCount(accessToken);
        mPresenter.readMyUserAvatars(accessToken);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void reponseError(String result){
        myToast(result);
    }

    private void myToast(String msg) {
        // Toasts are dropped once the fragment is no longer added, because requireActivity would
        // throw.
        if(Message2Fragment.this.isAdded()) {
            ToastUtil.showShort(requireActivity(),msg);
        }
    }

    @Override
    public Message2Presenter createPresenter() {
        return new Message2Presenter();
    }

    /**
     * 获取会话列表数据
     */
    private void getConversationData() {
        //1、获取会话列表 key是hxId, value是对应的EMConversation
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // With no conversations, nothing is queried and the adapter keeps whatever it last showed.
        if (conversations.size() > 0) {
            // 最终的list
            List<ConversationListBean> beans = new ArrayList<>();

            List<String> hxIdList = new ArrayList<>();
            // Only conversations with a last message are looked up, so hxIdList can be shorter
            // than the map.
            for (String id : conversations.keySet()){
                if(conversations.get(id).getLastMessage() != null)
                    hxIdList.add(id);
            }

            //2、从数据库获取用户信息，rx
            if(mPresenter.getCompositeDisposable()==null){
                // Without a disposable container the query never starts, and the list keeps its
                // previous contents.
                return;
            }
            // The user query runs on the io scheduler and results come back on the main thread,
            // where the adapter is touched.
            mPresenter.getCompositeDisposable().add(DaoManager.getInstance(getActivity()).queryUserListByIDs(hxIdList)
                    .onErrorResumeNext(err -> {  // 处理数据库错误（可能为空集合）
                        // Every error except EmptyResultSetException passes unchanged to the error
                        // consumer.
                        if (err instanceof EmptyResultSetException) {
                            return Single.just(null);
                        }
                        return Single.error(err);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {

                        //3、转化从数据库获取的对应列表
                        if(result.size() == hxIdList.size()) {  // 本地库有全部对应数据
                            // Equal counts are taken to mean every id has a stored user, so rows
                            // come straight from the query result. For example, 3 conversations
                            // with 3 stored users use this loop, while 3 with 2 go to the matching
                            // loop below.
                            for (int i = 0; i < result.size(); i++) {
                                String hxId = result.get(i).getHxId();
                                EMMUser userInfo = result.get(i);
                                EMConversation emConversation = conversations.get(hxId);
                                int mUnReadMessageCount = emConversation.getUnreadMsgCount();
                                EMMessage mLastMessage = emConversation.getLastMessage();
                                if(mLastMessage == null){
                                    continue;
                                }
                                long time = mLastMessage.getMsgTime();
                                String avatar = userInfo.getAvatar();
                                String nickName = userInfo.getNickName();
                                String city = userInfo.getCity();
                                beans.add(new ConversationListBean(hxId, nickName, avatar, city, mUnReadMessageCount, mLastMessage, time));
                            }
                        } else {  // 本地库有一部分或者全部无对应数据
                            // Each id is compared with every stored user. An id with no stored
                            // user is rebuilt from its last message's ext fields, which also
                            // queues both sender and receiver in listEMMUser.
                            for (int j = 0; j < hxIdList.size(); j++) {
                                String hxId = hxIdList.get(j);
                                boolean found = false;

                                for (int i = 0; i < result.size(); i++) {
                                    if(hxId.equals(result.get(i).getHxId())) {
                                        EMMUser userInfo = result.get(i);
                                        EMConversation emConversation = conversations.get(hxId);
                                        int mUnReadMessageCount = emConversation.getUnreadMsgCount();
                                        EMMessage mLastMessage = emConversation.getLastMessage();
                                        if(mLastMessage != null){
                                            long time = mLastMessage.getMsgTime();
                                            String avatar = userInfo.getAvatar();
                                            String nickName = userInfo.getNickName();
                                            String city = userInfo.getCity();
                                            beans.add(new ConversationListBean(hxId, nickName, avatar, city, mUnReadMessageCount, mLastMessage, time));
                                        }
                                        found = true;
                                    }
                                }

                                // 本地库无此用户时，从消息扩展字段获取用户信息
                                if (!found) {
                                    EMConversation emConversation = conversations.get(hxId);
                                    int mUnReadMessageCount = emConversation.getUnreadMsgCount();
                                    EMMessage mLastMessage = emConversation.getLastMessage();
                                    if(mLastMessage != null){
                                        long time = mLastMessage.getMsgTime();
                                        beans.add(getUserInfoToDb(mLastMessage, mUnReadMessageCount, time));
                                    }
                                }
                            }

                            //5、数据库插入从server获取的对应列表的用户信息
                            if (listEMMUser != null && listEMMUser. size() > 0) {
                                // Users queued by getUserInfoToDb are written to the database. The
                                // queue is cleared on success and on failure alike, so the next
                                // reload starts from an empty queue.
                                if (mPresenter.getCompositeDisposable() != null) {
                                    mPresenter.getCompositeDisposable().add(DaoManager.getInstance(requireActivity())
                                            .insertUserList(listEMMUser)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            // 订阅结果
                                            .subscribe(
                                                    () -> { listEMMUser.clear(); },
                                                    throwable -> {
                                                        listEMMUser.clear();
                                                    }
                                            ));
                                }
                            }
                        }

                        //6、排序
                        sortIntMethod(beans);

                        //7、更新到适配器
                        adapter.setList(beans);
                        // This is already the main thread through observeOn, so the runnable runs
                        // immediately.
                        requireActivity().runOnUiThread(() -> {
                            adapter.notifyDataSetChanged();
                        });

                    }, throwable -> {
                        // When the query fails, every row is built from message ext fields, with
                        // no stored user data at all.
                        for (int j = 0; j < hxIdList.size(); j++) {

                            EMConversation emConversation = conversations.get(hxIdList.get(j));
                            int mUnReadMessageCount = emConversation.getUnreadMsgCount();
                            EMMessage mLastMessage = emConversation.getLastMessage();
                            if(mLastMessage == null){
                                continue;
                            }
                            long time = mLastMessage.getMsgTime();
                            beans.add(getUserInfoToDb(mLastMessage, mUnReadMessageCount, time));
                        }

                        //5、数据库插入从server获取的对应列表的用户信息
                        if (listEMMUser != null && listEMMUser.size() > 0) {
                            // Same write-back as the success path: the queue is cleared whatever
                            // the insert's outcome.
                            if (mPresenter.getCompositeDisposable() != null) {
                                mPresenter.getCompositeDisposable().add(DaoManager.getInstance(requireActivity())
                                        .insertUserList(listEMMUser)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        // 订阅结果
                                        .subscribe(
                                                () -> { listEMMUser.clear(); },
                                                err -> {
                                                    listEMMUser.clear();
                                                }
                                        ));
                            }
                        }

                        //6、排序
                        sortIntMethod(beans);

                        //7、更新到适配器
                        adapter.setList(beans);
                        requireActivity().runOnUiThread(() -> {
                            adapter.notifyDataSetChanged();
                        });
                    }));
        }
    }

    /**
     * Builds a row from the sendUser and receiveUser JSON in the message ext and queues both users
     * into listEMMUser for later insertion. The row is keyed by the other party: getTo for a sent
     * message, getFrom for a received one. For any other direction this returns null.
     */
    private ConversationListBean getUserInfoToDb(EMMessage mLastMessage, int mUnReadMessageCount, long time) {
        ConversationListBean conversationListBean = null;

        Map<String, Object> ext = mLastMessage.ext();
        if(!ext.isEmpty()){
            // sendUser转换
            Type sendUserType = new HashMap<String, String>().getClass();
            String sendUserStr = (String) ext.get("sendUser");
            log.error("------sendUserStr--------" + sendUserStr);
            // The type is a raw HashMap, so the String casts below hold only when these fields are
            // JSON strings.
            Map<String, String> sendUserMap = new Gson().fromJson(sendUserStr, sendUserType);
            String sendAvatar = sendUserMap.get("avatarThumbnail");
            String sendNickname = sendUserMap.get("nickName");
            String sendCity = sendUserMap.get("city");
            String sendHxId = mLastMessage.getFrom();
            EMMUser sender = new EMMUser(sendHxId, sendNickname, sendAvatar, sendCity);
            // The sender is queued even when it is the local user, so both sides of the message
            // end up in the database.
            listEMMUser.add(sender);

            // receiver转换
            Type receiveUserType = new HashMap<String, String>().getClass();
            String receiveUserStr = (String) ext.get("receiveUser");
            Map<String, String> receiveUserMap = new Gson().fromJson(receiveUserStr, receiveUserType);
            String receiverAvatar = receiveUserMap.get("avatarThumbnail");
            String receiverNickname = receiveUserMap.get("nickName");
            String receiverCity = receiveUserMap.get("city");
            String receiverHxId = mLastMessage.getTo();
            EMMUser receiver = new EMMUser(receiverHxId, receiverNickname, receiverAvatar, receiverCity);
            listEMMUser.add(receiver);

            if (mLastMessage.direct() == EMMessage.Direct.SEND) {
                conversationListBean = new ConversationListBean(mLastMessage.getTo(), receiverNickname, receiverAvatar, receiverCity, mUnReadMessageCount, mLastMessage, time);
            } else if (mLastMessage.direct() == EMMessage.Direct.RECEIVE) {
                conversationListBean = new ConversationListBean(mLastMessage.getFrom(), sendNickname, sendAvatar, sendCity, mUnReadMessageCount, mLastMessage, time);
            }
        } else {
            // 消息扩展字段为空时，用户信息先设置为空
            if (mLastMessage.direct() == EMMessage.Direct.SEND) {
                // With no ext data, the row carries only the peer id and nothing is queued for
                // insertion.
                conversationListBean = new ConversationListBean(mLastMessage.getTo(), null, null, null, mUnReadMessageCount, mLastMessage, time);
            } else if (mLastMessage.direct() == EMMessage.Direct.RECEIVE) {
                conversationListBean = new ConversationListBean(mLastMessage.getFrom(), null, null, null, mUnReadMessageCount, mLastMessage, time);
            }
        }

        return conversationListBean;
    }

    private void initPopupWindow() {
        View popuWindow = LayoutInflater.from(getActivity()).inflate(R.layout.popup_delete_conversion_list,null);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popuWindow);//设置内容
        // Alpha 0 makes the popup background fully transparent.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));//设置背景透明
        popupWindow.setOutsideTouchable(false);//触摸popupwindow外部，popupwindow不消失
        popupWindow.setFocusable(true);//设置可获取焦点
        TextView delete = popuWindow.findViewById(R.id.message_delete_con_list);
        delete.setOnClickListener(v -> {
            // Messages are marked read before deletion so the unread total drops. The event then
            // tells listeners to recount.
            EMClient.getInstance().chatManager().getConversation(deleteId).markAllMessagesAsRead();
            EMClient.getInstance().chatManager().deleteConversation(deleteId,true);
            // 通过EventBus通知未读消息数量更新
            EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
            // The row is removed in place instead of reloading. deletePos refers to the adapter
            // order at the time of the long-press.
            adapter.removeAt(deletePos);
            popupWindow.dismiss();
        });
    }

    /**
     * 获取系统通知回调
     * @param bean
     */
    public void getSystemCountResponse(SystemCountBean bean) {
        // A null or zero count hides the badge; any positive count is shown as text.
        if (bean.getData() != null) {
            if (bean.getData() > 0) {
                binding.rlLookmeUnread2.setVisibility(View.VISIBLE);
                binding.tvSameCityUnread.setText(bean.getData() + "");
            } else {
                binding.rlLookmeUnread2.setVisibility(View.GONE);
            }
        } else {
            binding.rlLookmeUnread2.setVisibility(View.GONE);
        }
    }

    /**
     * 获取谁看过我
     * @param avatarBean
     */
    public void readMyUserAvatarsResponse(ReadUserAvatarBean avatarBean) {

        ImageView imageView1 = binding.ivUnreadLook1;
        ImageView imageView2 = binding.ivUnreadLook2;
        ImageView imageView3 = binding.ivUnreadLook3;

        // Only sizes 1 to 3 change the three views. Any other size, including empty, leaves them
        // as they were.
        if (avatarBean.getData() != null && avatarBean.getData().getAvatar() != null) {
            List<String> avatar = new ArrayList<>(avatarBean.getData().getAvatar());
            if (avatar.size() == 1){
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.INVISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
                UploadFileUtil.glideImage(requireActivity(), avatar.get(0), R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,imageView1);
            }
            if (avatar.size() == 2){
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.INVISIBLE);
                UploadFileUtil.glideImage(requireActivity(), avatar.get(0), R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,imageView1);
                UploadFileUtil.glideImage(requireActivity(), avatar.get(1), R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,imageView2);
            }

            if (avatar.size() == 3){
                imageView1.setVisibility(View.VISIBLE);
                imageView2.setVisibility(View.VISIBLE);
                imageView3.setVisibility(View.VISIBLE);
                UploadFileUtil.glideImage(requireActivity(), avatar.get(0), R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,imageView1);
                UploadFileUtil.glideImage(requireActivity(), avatar.get(1), R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,imageView2);
                UploadFileUtil.glideImage(requireActivity(), avatar.get(2), R.mipmap.page_iv_head_placeholder,R.mipmap.page_iv_head_placeholder,imageView3);
            }
        } else {
            imageView1.setVisibility(View.INVISIBLE);
            imageView2.setVisibility(View.INVISIBLE);
            imageView3.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.card_same_city) {
            Intent intent = new Intent(requireActivity(), OfficialNews2Activity.class);
            requireActivity().startActivity(intent);
        }
        else if(id == R.id.card_look_me){
            Intent intent = new Intent(requireActivity(), LookMine2Activity.class);
            requireActivity().startActivity(intent);
        }
        else if (id == R.id.rl_customer_service) {
            Intent intent = new Intent(requireActivity(), ClientServiceActivity.class);
            intent.putExtra("type","other");
            requireActivity().startActivity(intent);
        }
    }

}
