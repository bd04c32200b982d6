/*
 * Lets the user bulk-delete chat conversations grouped by how long ago their last message was
 * sent. initData shows a blocking waiting dialog and loads every conversation from the chat
 * client. It then looks up stored user records for those conversation ids through an RxJava query.
 * A worker thread turns each conversation into a ConversationListBean and sorts the beans into
 * four age buckets with divideByTime; setList then shows the bucket for the checked radio button
 * and dismisses the dialog. Deleting submits one pool task per checked row, and startThread polls
 * the pool until that many tasks have completed, then notifies subscribers through EventBus and
 * finishes.
 */
package com.raldera.bwsc.profile.view.setting;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.room.rxjava3.EmptyResultSetException;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.ConversationListBean;
import com.raldera.bwsc.dao.DaoManager;
import com.raldera.bwsc.dao.EMMUser;
import com.raldera.bwsc.databinding.ActivityClearConversationBinding;
import com.raldera.bwsc.event.MessageReceivedEvent;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.message.adapter.CustomConversationAdapter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ClearConversationActivity extends BaseNormalActivity<EmptyPresenter> {

    private ActivityClearConversationBinding binding;
    private final static Logger log = LoggerFactory.getLogger(ClearConversationActivity.class);

    /**
     * Stays null when the chat client has no conversations; otherwise it is created on the main
     * thread and then filled by conversation2Bean on a worker thread.
     */
    private List<ConversationListBean> allConversation = null;

    private CustomConversationAdapter adapter;
    /**
     * With an unbounded LinkedBlockingQueue, the pool never grows past its 3 core threads, so the
     * maximum has no effect; idle core threads time out after the 1 ms keep-alive. startThread reads this pool's completed-task
     * count to know when the deletes are finished.
     */
    final ThreadPoolExecutor exec = new ThreadPoolExecutor(3, Integer.MAX_VALUE, 1, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    /**
     * Loop flag for the poller started by startThread; volatile because the poller, the main
     * thread and releaseResources all write it from different threads.
     */
    private volatile boolean timeThreadStop = true;
    private Thread timeThread = null;
    private WaitingDialog waitingDialog;


    @Override
    public View createContentView() {
        binding = ActivityClearConversationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.tvOneTitle.setText("清理会话");
        // Lets the three core threads exit when idle, so the pool keeps no threads alive between
        // deletions.
        exec.allowCoreThreadTimeOut(true);
        initAdapter();
        // The dialog cannot be cancelled by the user, so it stays up until setList or the
        // no-conversation branch of getConversationData dismisses it.
        dialogShow();
        getConversationData();
        setListener();
    }

    private void setListener() {
        binding.icBack.setOnClickListener(this);
        binding.tvDel.setOnClickListener(this);
        binding.ckSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only rows in the bucket now shown are flagged. The buckets share bean objects,
                // so a flag set here also shows wherever the same conversation appears in another
                // bucket.
                log.error("点击选中" + isChecked);
                List<ConversationListBean> list = adapter.getData();
                log.error("点击选中" + list.size());
                if (isChecked) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passing the same list back makes the adapter redraw every row with its
                        // new flag.
                        adapter.setList(list);
                    }
                });
            }
        });

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the age range swaps the adapter to another bucket; check flags stay on
                // the shared bean objects.
                setList();
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ClearConversationActivity.this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new CustomConversationAdapter(ClearConversationActivity.this, R.layout.item_custom_conversation_normal, true);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Tapping a row flips its check flag; onClick later deletes every flagged row in
                // the adapter's current data.
                boolean isCheck = ((ConversationListBean) baseQuickAdapter.getData().get(position)).isCheck();
                ((ConversationListBean) baseQuickAdapter.getData().get(position)).setCheck(!isCheck);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getConversationData() {
        //获取所有会话
        List<EMConversation> allConversationsBySort = EMClient.getInstance().chatManager().getAllConversationsBySort();
        log.error("getConversationData()" + allConversationsBySort.size());
        if (allConversationsBySort.size() > 0) {
            allConversation = new ArrayList<>();
            Hashtable<String, EMConversation> result = new Hashtable<String, EMConversation>();
            List<String> keyList = new ArrayList<String>();
            for (int i = 0; i < allConversationsBySort.size(); i++) {
                keyList.add(allConversationsBySort.get(i).conversationId());
                result.put(allConversationsBySort.get(i).conversationId(), allConversationsBySort.get(i));
            }

            log.error("-----kkkk----" + keyList.size());

            // If there is no disposable container, the query is never made and no list is built.
            if (mPresenter.getCompositeDisposable() != null) {
                mPresenter.getCompositeDisposable().add(
                        DaoManager.getInstance(this)
                                .queryUserListByIDs(keyList)
                                .onErrorResumeNext(throwable -> {
                                    // Only EmptyResultSetException is mapped to a value here; any
                                    // other failure is passed on unchanged to the error consumer
                                    // below.
                                    if (throwable instanceof EmptyResultSetException) {
                                        return Single.just(null);
                                    }
                                    return Single.error(throwable);
                                })
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        emmUserList -> {
                                            log.error("ttttt:" + emmUserList.size());
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    log.error("-----kkkk:开始");
                                                    // When the counts match, each record is paired with
                                                    // the conversation under its hxId. Otherwise every
                                                    // conversation id is searched among the records, and
                                                    // an id with no record is converted from its last
                                                    // message's extension data. For example, 5
                                                    // conversations and 3 matching records give 3 beans
                                                    // built from stored user info and up to 2 built from
                                                    // message data.
                                                    if (emmUserList.size() == keyList.size()) {
                                                        for (int i = 0; i < emmUserList.size(); i++) {
                                                            EMMUser emmUser = emmUserList.get(i);
                                                            String hxId = emmUser.getHxId();
                                                            EMConversation emConversation = result.get(hxId);
                                                            conversation2Bean(emConversation, true, hxId, emmUser);
                                                        }
                                                    } else {
                                                        for (int j = 0; j < keyList.size(); j++) {
                                                            String hxId = keyList.get(j);
                                                            boolean hasUser = false;
                                                            for (int x = 0; x < emmUserList.size(); x++) {
                                                                if (hxId.equals(emmUserList.get(x).getHxId())) {
                                                                    EMMUser emmUser = emmUserList.get(x);
                                                                    EMConversation emConversation = result.get(hxId);
                                                                    conversation2Bean(emConversation, true, hxId, emmUser);
                                                                    hasUser = true;
                                                                }
                                                            }
                                                            if (!hasUser) {
                                                                // 无用户信息
                                                                EMConversation emConversation = result.get(hxId);
                                                                conversation2Bean(emConversation, false, null, null);
                                                            }
                                                        }
                                                    }
                                                    // Bucketing runs only after every bean has been
                                                    // added; setList posts to the main thread itself
                                                    // because this runs on a worker thread.
                                                    divideByTime();
                                                    setList();
                                                }
                                            }).start();
                                        }
                                        , error -> {
                                            // On a failed lookup every conversation is converted
                                            // from its last message alone, then bucketed and shown
                                            // the same way as on success.
                                            log.error("-----MMMM:-----");
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    log.error("-----MMMM:开始");
                                                    for (int j = 0; j < keyList.size(); j++) {
                                                        EMConversation emConversation = result.get(keyList.get(j));
                                                        conversation2Bean(emConversation, false, null, null);
                                                    }
                                                    divideByTime();
                                                    log.error("-----MMMM:结束");
                                                    setList();
                                                }
                                            }).start();
                                        })
                );
            }
        } else {
            // With no conversations nothing is loaded and the dialog is closed; the buckets stay
            // empty and the no-data view is not changed.
            dialogCancel();
        }
    }

    /**
     * Age buckets filled by divideByTime. They are cumulative: a conversation appears in every
     * bucket whose cutoff its last message predates.
     */
    private List<ConversationListBean> listBeforeThreeDay = new ArrayList<>();
    private List<ConversationListBean> listBeforeSevenDay = new ArrayList<>();
    private List<ConversationListBean> listBeforebeforeOneMonth = new ArrayList<>();
    private List<ConversationListBean> listBeforebeforeThreeMonth = new ArrayList<>();

    public void setList() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If no radio button is checked, the id matches no case and the adapter keeps its
                // data, but the dialog is dismissed either way.
                int id = binding.radioGroup.getCheckedRadioButtonId();
                switch (id) {
                    case R.id.radiobutton1: {
                        setData(listBeforeThreeDay);
                        break;
                    }
                    case R.id.radiobutton2: {
                        setData(listBeforeSevenDay);
                        break;
                    }
                    case R.id.radiobutton3: {
                        setData(listBeforebeforeOneMonth);
                        break;
                    }
                    case R.id.radiobutton4: {
                        setData(listBeforebeforeThreeMonth);
                        break;
                    }
                }
                dialogCancel();
            }
        });
    }

    /**
     * An empty bucket reveals the no-data view and empties the adapter.
     */
    public void setData(List<ConversationListBean> list) {
        if (list.size() > 0) {
            binding.tlNotData.setVisibility(View.GONE);
            adapter.setList(list);
        } else {
            binding.tlNotData.setVisibility(View.VISIBLE);
            adapter.setList(list);
        }
    }

    /**
     * A bean is built only when the conversation has a last message, so conversations without
     * messages appear in no bucket. With user info, the name, avatar and city come from the stored
     * record; without it, getUserInfoToDb reads them from the message, and a null result is
     * dropped.
     */
    public void conversation2Bean(EMConversation emConversation, boolean haveUserInfo, String hxID, EMMUser emmUser) {
        if (haveUserInfo) {

            int unreadMsgCount = emConversation.getUnreadMsgCount();
            EMMessage latestMessage = emConversation.getLastMessage();
            if (latestMessage != null) {
                long time = latestMessage.getMsgTime();
                String nickName = emmUser.getNickName();
                String avatar = emmUser.getAvatar();
                String city = emmUser.getCity();
                ConversationListBean conversationListBean = new ConversationListBean(hxID, nickName, avatar, city, unreadMsgCount, latestMessage, time);
                allConversation.add(conversationListBean);
            }
        } else {
            int unreadMsgCount = emConversation.getUnreadMsgCount();
            EMMessage latestMessage = emConversation.getLastMessage();
            if (latestMessage != null) {
                //获取对应扩展消息
                ConversationListBean userInfoToDb = getUserInfoToDb(latestMessage, unreadMsgCount, latestMessage.getMsgTime());
                if (userInfoToDb != null) {
                    allConversation.add(userInfoToDb);
                }
            }
        }
    }

    /**
     * 获取聊天详情头像昵称
     */
    private ConversationListBean getUserInfoToDb(EMMessage emMessage, int un, long time) {
        ConversationListBean conversationListBean = null;
        Map<String, Object> ext = emMessage.ext();
        // Both profiles are parsed whenever ext is non-empty, but only the one that fits the
        // message direction is used. A received message is keyed by its sender with the sendUser
        // profile; a sent message is keyed by its recipient with the receiveUser profile. If the
        // matching profile is absent, the method returns null.
        if (!ext.isEmpty()) {
            // A raw HashMap class is passed as the Gson target type. Gson returns null for a null
            // JSON string, and sendUserMap is null-checked for that case.
            Type sendUserType = new HashMap<String, String>().getClass();
            //发送方
            String sendUser = (String) ext.get("sendUser");
            Gson gson = new Gson();
            Map<String, String> sendUserMap = gson.fromJson(sendUser, sendUserType);
            if (sendUserMap != null) {
                String avatar = sendUserMap.get("avatarThumbnail");
                String nickName = sendUserMap.get("nickName");
                String city = sendUserMap.get("city");
                if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                    conversationListBean = new ConversationListBean(emMessage.getFrom(), nickName, avatar, city, un, emMessage, time);
                }
            }
            Type receiveUserType = new HashMap<String, String>().getClass();
            String receiveUser = (String) ext.get("receiveUser");
            Map<String, String> receiveUserMap = gson.fromJson(receiveUser, receiveUserType);
            if (receiveUserMap != null) {
                String avatar = receiveUserMap.get("avatarThumbnail");
                String nickName = receiveUserMap.get("nickName");
                String city = receiveUserMap.get("city");
                //判断是否是自己发的消息
                if (emMessage.direct() == EMMessage.Direct.SEND) {
                    conversationListBean = new ConversationListBean(emMessage.getTo(), nickName, avatar, city, un, emMessage, time);
                }
            }
        } else {
            // With no extension data, the bean is keyed by the other party and carries no name,
            // avatar or city.
            if (emMessage.direct() == EMMessage.Direct.SEND) {
                conversationListBean = new ConversationListBean(emMessage.getTo(), null, null, null, un, emMessage, time);
            } else if (emMessage.direct() == EMMessage.Direct.RECEIVE) {
                conversationListBean = new ConversationListBean(emMessage.getFrom(), null, null, null, un, emMessage, time);
            }
        }
        return conversationListBean;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tv_del:
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialogShow();
                    }
                });
                log.error("点击删除");
                // Only rows of the bucket currently shown in the adapter are considered.
                List<String> delID = new ArrayList<>();
                List<ConversationListBean> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isCheck()) {
                        delID.add(data.get(i).getHxId());
                    }
                }
                if (delID.size() > 0) {
                    // divideByTime locks the same activity monitor, so submitting the deletes and
                    // starting the poller cannot interleave with bucketing.
                    synchronized (this) {
                        for (int i = 0; i < delID.size(); i++) {
                            // The loop index is copied into an effectively final local so each
                            // task captures its own id.
                            int finali = i;
                            Runnable task = new Runnable() {
                                @Override
                                public void run() {
                                    EMClient.getInstance().chatManager().deleteConversation(delID.get(finali), true);
                                }
                            };
                            exec.submit(task);
                        }
                        // The poller receives the number of submitted tasks and compares it with
                        // the pool's completed-task count.
                        startThread(delID.size());
                    }
                } else {
                    dialogCancel();
                    // With nothing checked, the dialog opened above is closed again before the
                    // toast is shown.
                    ToastUtil.showShort(ClearConversationActivity.this, "请选择要删除的会话");
                }
                break;
        }
    }

    public void startThread(int size) {
        timeThreadStop = true;
        // Checks every 100 ms; with 4 deletes it waits until getCompletedTaskCount reports 4. The
        // flag is cleared before posting to the main thread, so the loop ends after this pass and
        // completion is posted only once.
        timeThread = new Thread(() -> {
            while (timeThreadStop) {
                log.error("exec.getCompletedTaskCount()" + exec.getCompletedTaskCount());
                if (exec.getCompletedTaskCount() == size) {
                    timeThreadStop = false;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            timeThreadStop = false;
                            dialogCancel();
                            // Posted after all deletes so subscribers to MessageReceivedEvent can
                            // react before this screen closes.
                            EventBus.getDefault().post(new MessageReceivedEvent("1"));
                            ToastUtil.showShort(getApplicationContext(), "删除成功");
                            finish();
                        }
                    });
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the poller by throwing out of its run
                    // method.
                    throw new RuntimeException(e);
                }
            }
        });
        timeThread.start();
    }


    public void dialogShow() {
        // A new dialog is created on each call and replaces the field, so dialogCancel dismisses
        // only the latest one.
        waitingDialog = new WaitingDialog(ClearConversationActivity.this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void reponseError(String cmd) {

    }

    @Override
    public void releaseResources() {
        // 释放资源
        timeThreadStop = false;
        if (waitingDialog != null && waitingDialog.isShowing()) dialogCancel();
    }

    public void divideByTime() {
        // Cutoffs come from HelperUtils, by day offset for 3 and 7 and by month offset for 1 and
        // 3. The comparisons are strict, so a message exactly at a cutoff does not count as older.
        // For example, a last message 40 days old lands in the 3-day, 7-day and one-month buckets
        // but not the three-month one.
        long threeDaysAgo = HelperUtils.getOldDate(-3);
        long sevenDaysAgo = HelperUtils.getOldDate(-7);
        long oneMonthAgo = HelperUtils.getOldDateByMonth(-1);
        long threeMonthsAgo = HelperUtils.getOldDateByMonth(-3);
        if (allConversation != null && allConversation.size() > 0) {
            synchronized (this) {

                for (int i = 0; i < allConversation.size(); i++) {
                    log.error("all");
                    if (allConversation.get(i).getTime() < threeDaysAgo) {
                        listBeforeThreeDay.add(allConversation.get(i));
                    }
                    if (allConversation.get(i).getTime() < sevenDaysAgo) {
                        listBeforeSevenDay.add(allConversation.get(i));
                    }
                    if (allConversation.get(i).getTime() < oneMonthAgo) {
                        listBeforebeforeOneMonth.add(allConversation.get(i));
                    }
                    if (allConversation.get(i).getTime() < threeMonthsAgo) {
                        listBeforebeforeThreeMonth.add(allConversation.get(i));
                    }
                }
            }
        }
    }
}
