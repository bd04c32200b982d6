/*
 * Hosts the home screen: a two-page ViewPager2 of recommend and nearby fragments switched by two
 * tab buttons, plus a vertical barrage list that scrolls one row at a time. A fetch timer asks
 * Home2Presenter for barrage messages every PERIOD ms. Each response fills HomeBarrageAdapter and
 * restarts a step timer, whose ticks post SCROLL_CODE to mHandler, so scrolling, recording of each
 * row and the final CLEAR_CODE hiding run on the handler's looper thread rather than a timer
 * thread. pos and itemHeight are state shared between the response handler and the step messages.
 * onCreateView also reports the app version, and onDestroyView stops both timers and drops pending
 * messages.
 */
package com.raldera.bwsc.audit.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.audit.home.persenter.Home2Presenter;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.HomeBarrageBean;
import com.raldera.bwsc.bean.HomeBarrageEntity;
import com.raldera.bwsc.databinding.FragmentHomeBinding;
import com.raldera.bwsc.home.adapter.HomeBarrageAdapter;
import com.raldera.bwsc.utils.DeviceUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Home fragment根组建
 */
public class Home2Fragment extends BaseFragment<Home2Presenter> implements View.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(Home2Fragment.class);
    private FragmentHomeBinding binding;
    private String access_token;
    /**
     * Page fragments in page order: index 0 is the recommend page and index 1 the nearby page.
     * These indices match the tab buttons in onClick and onPageSelected.
     */
    private ArrayList<Fragment> fragments;
    /**
     * 弹幕View高度
     */
    private int itemHeight;
    /**
     * 弹幕列表适配器
     */
    private HomeBarrageAdapter adapter;
    /**
     * 轮询间隔
     */
    private static int PERIOD = 30000;
    /**
     * mFetchTimer polls the barrage list from onCreateView until onDestroyView. mTimer steps through
     * the fetched rows every 2 s, and a new one replaces it on each non-null response.
     */
    private Timer mTimer, mFetchTimer;
    /**
     * Index of the barrage row currently shown. 0 means stepping has not yet measured a row for
     * this batch, and any value past the last index means the batch is done.
     */
    private int pos = 0;

    /**
     * 轮询弹幕消息
     */
    private static final int SCROLL_CODE = 10086;
    /**
     * Message ids for mHandler. CLEAR_CODE is sent 3 s after the last row, or at once when a
     * response has no data.
     */
    private static final int CLEAR_CODE = 10010;
    /**
     * Delay in ms before the first fetch; later fetches follow every PERIOD ms.
     */
    private static final int DELAY = 100;

    /**
     * 更新ui
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROLL_CODE:
                    // The height of the first visible child is read once, when stepping starts,
                    // and reused for every step. With no laid-out row (no barrage, or the tab not
                    // shown) the step waits.
                    if (pos == 0) {
                        View childAt = binding.homeBarrageRv.getChildAt(0);
                        if (childAt == null) break;
                        // Every step scrolls by this first row's height in pixels, so all rows are
                        // moved by the same distance.
                        itemHeight = childAt.getHeight();
                    }
                    // Worked example with 3 rows: ticks move pos from 0 to 1 and from 1 to 2, each
                    // scrolling one row and recording that row. The third tick makes pos 3, past
                    // index 2, so the step timer stops and the list is hidden 3 s later.
                    pos++;
                    if (pos > (adapter.getData().size() - 1)) {
                        log.error("----------已经结束了--------------");
                        mTimer.cancel();
                        sendEmptyMessageDelayed(CLEAR_CODE, 3000);
                    } else {
                        binding.homeBarrageRv.smoothScrollBy(0, itemHeight);
                        // A barrage message id is reported for each row from index 1 on, as that
                        // row scrolls in.
                        mPresenter.recordBarrage(access_token, adapter.getData().get(pos).getDataDTO().getBarrageMessageId());
                    }
                    break;
                case CLEAR_CODE:
                    // This swaps the list for tvBarrage; getHomeBarrageResponse swaps them back
                    // when a new batch starts.
                    binding.homeBarrageRv.setVisibility(View.GONE);
                    binding.tvBarrage.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // The token is read once here and used by every fetch, record and version call for the
        // life of this view.
        access_token = SharedUtil.getAccessToken();
        binding.rlHomeRecommend.setOnClickListener(this);
        binding.rlHomeNearby.setOnClickListener(this);

        // The adapter must exist before startFetchTimer starts, because the first fetch fires after DELAY
        // ms and its response fills the adapter.
        setTabLayoutViewPager();
        initAdapter();
        //弹幕
        startFetchTimer();

        updateVersionInfo();

        return binding.getRoot();
    }

    /**
     * 提交当前应用的版本号、版本名和渠道名
     */
    private void updateVersionInfo() {
        long versionCode = DeviceUtil.getVersionCode(getActivity());
        String versionName = DeviceUtil.getVersionName(getActivity());
        String channelName = HelperUtils.getChannelName(getActivity());
        mPresenter.updateVersionInfo(access_token, versionCode, versionName, channelName);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        binding.homeBarrageRv.setLayoutManager(linearLayoutManager);
        adapter = new HomeBarrageAdapter(requireActivity());
        binding.homeBarrageRv.setAdapter(adapter);
        // The listener consumes every touch handed to the list view itself, so movement of the
        // list comes from the handler's smoothScrollBy.
        binding.homeBarrageRv.setOnTouchListener((v, event) -> true);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Barrage types 1 and 2 both open PersonalCenter2Activity for the row's userId, passed
            // as a string. Rows of any other type do nothing on click.
            if (this.adapter.getData().get(position).getDataDTO().getBarrageType() == 1) {
                Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + this.adapter.getData().get(position).getDataDTO().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
            if (this.adapter.getData().get(position).getDataDTO().getBarrageType() == 2) {
                Intent intent = new Intent(getActivity(), PersonalCenter2Activity.class);
                intent.putExtra("userId", "" + this.adapter.getData().get(position).getDataDTO().getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });

    }

    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeRecommend2Fragment());
        fragments.add(new HomeNearby2Fragment());

        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this, fragments);
        binding.homeVp2.setAdapter(adapter);

        binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Selecting a page, by swipe or by setCurrentItem in onClick, gives the selected
                // tab rectangle_7f57fa_ra5 and the other tab rectangle_222222_ra10.
                super.onPageSelected(position);
                log.error("amy    " + position);
                if (position == 0) {
                    binding.rlHomeRecommend.setBackground(requireActivity().getDrawable(R.drawable.rectangle_7f57fa_ra5));
                    binding.rlHomeNearby.setBackground(requireActivity().getDrawable(R.drawable.rectangle_222222_ra10));

                } else if (position == 1) {
                    binding.rlHomeRecommend.setBackground(requireActivity().getDrawable(R.drawable.rectangle_222222_ra10));
                    binding.rlHomeNearby.setBackground(requireActivity().getDrawable(R.drawable.rectangle_7f57fa_ra5));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // With only two pages, this limit keeps the other page attached while either one is shown.
        binding.homeVp2.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fetch task keeps calling mPresenter and the step task the views, so both timers stop
        // before the view goes away.
        mFetchTimer.cancel();
        // mTimer stays null until the first response with non-null data, hence the check.
        // mFetchTimer is always set in onCreateView.
        if (mTimer != null) mTimer.cancel();
        mPresenter.cancelAllRequest();
        //防止--内存泄漏
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public Home2Presenter createPresenter() {
        return new Home2Presenter();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        // The toast is skipped when the fragment is no longer added, since a response can arrive
        // after it is detached.
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), msg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_home_recommend) {
            binding.homeVp2.setCurrentItem(0);
        } else if (id == R.id.rl_home_nearby) {
            binding.homeVp2.setCurrentItem(1);
        }
    }

    public void getHomeBarrageResponse(HomeBarrageBean barrageBean) {
        // A null data list hides the barrage. A non-null list, even an empty one, adds its rows
        // and restarts stepping.
        if (barrageBean.getData() != null) {
            // A batch that has finished stepping is replaced by the new one.
            if (pos > adapter.getData().size() - 1) {
                // On the first response the adapter is empty, so pos 0 > -1 and this reset runs
                // too. A pending CLEAR from the finished batch is dropped so it cannot hide the
                // new rows, and pos 0 makes the next step measure itemHeight again.
                mHandler.removeMessages(CLEAR_CODE);
                adapter.getData().clear();
                pos = 0;
                binding.homeBarrageRv.scrollToPosition(0);
                binding.homeBarrageRv.setVisibility(View.VISIBLE);
                binding.tvBarrage.setVisibility(View.GONE);
            }
            // If the previous batch is still stepping, the new rows are appended after it and pos
            // carries on from its current value.
            for (int i = 0; i < barrageBean.getData().size(); i++) {
                // Server types map to adapter item types: 1 becomes 2, 2 becomes 1, and 3 becomes
                // 0. Rows of any other type are dropped.
                if (barrageBean.getData().get(i).getBarrageType() == 1) {
                    adapter.addData(new HomeBarrageEntity(barrageBean.getData().get(i), 2));
                } else if (barrageBean.getData().get(i).getBarrageType() == 2) {
                    adapter.addData(new HomeBarrageEntity(barrageBean.getData().get(i), 1));
                } else if (barrageBean.getData().get(i).getBarrageType() == 3) {
                    adapter.addData(new HomeBarrageEntity(barrageBean.getData().get(i), 0));
                }
            }

            // Each non-null response restarts the stepping timer.
            startScrollTimer();
        } else {
            // PERIOD is static, so 90 s only applies to a fetch timer scheduled later, as in the
            // next onCreateView. The running mFetchTimer keeps the period it was given.
            PERIOD = 1000 * 90;
            // The list is hidden at once.
            mHandler.sendEmptyMessage(CLEAR_CODE);
        }

        // This runs in both branches, after all rows have been added one by one.
        adapter.notifyDataSetChanged();
    }

    private void startScrollTimer() {
        // The old timer is cancelled first, so only one step task posts messages. The first tick
        // comes 2 s after the response, then one every 2 s.
        if (mTimer != null) mTimer.cancel();
        mTimer = new Timer();
        TimerTask scrollTask = new TimerTask() {
            @Override
            public void run() {
                //定时滚动到下一条弹幕
                mHandler.sendEmptyMessage(SCROLL_CODE);
            }
        };
        mTimer.schedule(scrollTask, 1000 * 2, 1000 * 2);
    }

    private void startFetchTimer() {
        // PERIOD is read only here, at scheduling time. The task runs on the Timer's own thread,
        // so getHomeBarrage is called off the main thread.
        mFetchTimer = new Timer();
        TimerTask fetchTask = new TimerTask() {
            @Override
            public void run() {
                //定时拉取弹幕
                mPresenter.getHomeBarrage(access_token);
            }
        };
        mFetchTimer.schedule(fetchTask, DELAY, PERIOD);
    }
}
