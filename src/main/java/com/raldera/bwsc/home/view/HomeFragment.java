/*
 * Runs the home screen. It builds a tab pager whose third page and title appear only when the
 * stored sex value is "1", and it reports version info when the view is created. On each resume it
 * runs a popup chain: a notice at most once per calendar day, then a bind-phone reminder and a
 * heart-beat greeting popup. The reminder and the greeting are each repeated by a Timer every
 * 300000 ms, which posts message codes to a main-Looper Handler. Heart-beat dialog callbacks lead
 * to chat or to an outgoing call. A call checks sex and verification, may fetch a preview through
 * the presenter, passes through openCallActivity's overlay-permission check, and ends in
 * requestCallPermissions, which starts ChatVideoCallSentActivity as a service.
 */
package com.raldera.bwsc.home.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.HeartBeatBean;
import com.raldera.bwsc.bean.NoticeBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.presenter.HomePresenter;
import com.raldera.bwsc.home.view.normal.SearchActivity;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;
import com.raldera.bwsc.profile.view.TaskCenterNormalActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.authentication.BindPhoneNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.home.weidget.PersonalNotCoinsCallDialog;
import com.raldera.bwsc.databinding.FragmentHomeNormalBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ViewPager2Helper;
import com.raldera.bwsc.utils.DeviceUtil;
import com.permissionx.guolindev.PermissionX;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.raldera.bwsc.home.weidget.NoticeDialog;
import com.raldera.bwsc.home.weidget.ChatCallSelectNormalDialog;
import com.raldera.bwsc.home.weidget.HeartBeatDialog;
import com.permissionx.guolindev.request.ExplainScope;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.permissionx.guolindev.request.ForwardScope;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import org.slf4j.Logger;
import com.raldera.bwsc.home.weidget.BindPhoneDialog;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.adapter.DemoCollectionAdapter2;

public class HomeFragment extends BaseFragment<HomePresenter> implements
        View.OnClickListener, HeartBeatDialog.HeartBeatDialogListener, RequestPermissionDialog.OnClickListener, ChatCallSelectNormalDialog.OnClickListener,
         PersonalNotAuthDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, NoticeDialog.NoticeDialogListener {

    /**
     * Inflated in onCreateView; onDestroy, onDestroyView and the handler's float-view cases all
     * dereference it.
     */
    public FragmentHomeNormalBinding binding;

    /**
     * Built lazily on the first showBindPhoneDialog call and reused after that; its listener
     * restarts the five-minute reminder timer when the user cancels.
     */
    public BindPhoneDialog bindPhoneDialog;
    /**
     * Main-Looper handler for the popup message codes; onDestroy nulls it, and either timer task
     * rebuilds it through initHandler if it finds it null.
     */
    public Handler uiHandler;

    /**
     * Last heart-beat payload from onMatchRequest or onChatRequest; every call path reads the
     * peer's user fields from it and does nothing while it is null.
     */
    public HeartBeatBean heartBeat;
    /**
     * Compared as a string with "1". That value picks the male-side branches: promo image, third
     * tab, call preview and heart-beat popups.
     */
    public String userSex;
    public String token;

    public NoticeDialog noticeDialog;
    public HeartBeatDialog heartBeatDialog;

    /**
     * At most one instance is scheduled through startPopupTimer, because it cancels the previous
     * timer before creating a new one.
     */
    public Timer dialogTimer; // 提醒绑定手机号的定时器

    /**
     * Posts 10017 first after the time left in the current five-minute window, then every 300000
     * ms; it is replaced on each scheduleGreetingPopup reschedule.
     */
    public Timer greetingPopupTimer;

    /**
     * Camera plus microphone for video calls; dispatchCall picks this array or voicePermissions
     * from the bundle's callType.
     */
    public final String[] videoPermissions = {
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
    };
    public final String[] voicePermissions = {
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Holds page Class objects rather than fragment instances; initViewPager rebuilds it, and
     * onDestroy clears and nulls it.
     */
    public ArrayList fragmentList;

    public static final Logger LOGGER = LoggerFactory.getLogger(HomeFragment.class);
    /**
     * Set true whenever showNextPopup runs.
     */
    public boolean popupShown = false;

    /** Dialogs opened from this fragment, dismissed together. */
    public final List<DialogInterface> openDialogs = new ArrayList<>();

    /**
     * Pending call bundle stashed while waiting for the SYSTEM_ALERT_WINDOW
     * permission to be granted by the user. Re-dispatched from
     * {@link #onActivityResult} once Settings reports the grant.
     */
    public Bundle pendingCallBundle = null;

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the listeners and initViewPager below touch its views.
        binding = FragmentHomeNormalBinding.inflate(inflater, container, false);
        // These are cached at view creation. Later sex checks use userSex, while some paths read
        // SharedUtil again.
        token = SharedUtil.getToken();
        // token must be read before uploadVersionInfo, which sends it to the presenter.
        userSex = SharedUtil.getSex();


        binding.imgSearch.setOnClickListener(this);

        // initViewPager reads the sex from SharedUtil again rather than from userSex, to decide
        // whether a third page exists.
        initViewPager();
        uploadVersionInfo();

        // String.valueOf(1) is "1", so this is the same sex check used elsewhere; any other value
        // hides the promo image.
        if (SharedUtil.getSex().equals(String.valueOf(1))) {
            Glide.with(requireActivity()).asDrawable().load(R.mipmap.bg_shux_img).into(binding.promoImage);
            binding.promoImage.setOnClickListener(this);
        } else {
            binding.promoImage.setVisibility(View.GONE);
        }
        binding.imgTaskCenter.setOnClickListener(this);

        // The handler is built last, and the timers that use it are only started later from
        // showNextPopup.
        initHandler();

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter before clearing fragmentList keeps the pager from reading a list
        // that is being emptied.
        binding.homeVp2.setAdapter(null);
        if (fragmentList != null) {
            fragmentList.clear();
            fragmentList = null;
        }
        // Both timers are cancelled so their background threads stop posting 10016 and 10017.
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        if (greetingPopupTimer != null) {
            greetingPopupTimer.cancel();
        }
        presenter.detachView();
        // A null token removes every pending message and Runnable, including a delayed 10010 and
        // the 1000 ms Runnable from onNoticeLoaded.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;

        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the search and task-center images route to an activity here; any other id falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.img_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.img_task_center:
                startActivity(new Intent(getActivity(), TaskCenterNormalActivity.class));

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing the adapter when the view goes lets the pager drop its page fragments;
        // onDestroy repeats this on the same binding.
        binding.homeVp2.setAdapter(null);

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A notice already shown today skips straight to the other popups.
        long lastNoticeTs = SharedUtil.getLastNoticeTime();
        // Example: a stored time of 0 (never shown) or one from a previous day triggers
        // loadNotice; a time from earlier today goes straight to showNextPopup. showNoticePopup
        // writes the time read here.
        if (lastNoticeTs <= 0 || !HelperUtils.isSameDay(lastNoticeTs, System.currentTimeMillis())) {
            loadNotice();
        } else {
            showNextPopup();
        }
    }

    @Override
    public void onMatchRequest(HeartBeatBean heartBeat) {
        this.heartBeat = heartBeat;

        if (heartBeat != null) {
            // The peer's numeric sex is turned into a string with + "". For example, userSex "1"
            // and peer sex 1 give "1" equals "1", so only a toast appears.
            if (userSex.equals(heartBeat.getData().getUser().getSex() + "")) {
                showToast(getString(R.string.not_call_sex));
                return;
            }
            // A true result from checkNetworkState stops the flow before any dialog opens.
            if (checkNetworkState()) {
                return;
            }

            // The selection dialog reports back through onSelectVideoCall or onSelectVoiceCall on
            // this fragment.
            showFemaleMatchDialog();
        }
    }

    @Override
    public void onChatRequest(HeartBeatBean heartBeat) {
        this.heartBeat = heartBeat;
        if (heartBeat != null) {
            if (userSex.equals(heartBeat.getData().getUser().getSex() + "")) {
                showToast(getString(R.string.not_call_sex));
                return;
            }

            if (checkNetworkState()) {
                return;
            }

            // For "1" the chat opens at once. Otherwise it opens only for a peer with
            // authenticationType 2; any other type asks the presenter for verification with action
            // 2.
            if (userSex.equals("1")) {
                ChatActivity.startChatActivity(getContext(), heartBeat.getData().getUser().getHxId(), 1);
                dismissHeartBeatDialog();
            } else {
                if (heartBeat.getData().getUser().getAuthenticationType() == 2) {
                    ChatActivity.startChatActivity(getContext(), heartBeat.getData().getUser().getHxId(), 1);
                    dismissHeartBeatDialog();
                } else {
                    // Action code 2 is matched in handleVerifyResult, which opens the chat when
                    // the result's sendFlag is true.
                    presenter.loadUnverifiedAstrict(token, "1", heartBeat.getData().getUser().getUserId() + "", 2, null);
                }
            }

        }
    }

    @Override
    public void onCallToInvite(String type, String gold) {
        // gold is parsed as a double, so "0" or "0.00" counts as no coins and shows a toast;
        // non-numeric text makes Double.parseDouble throw NumberFormatException.
        if (Double.parseDouble(gold) > 0) {
            if (heartBeat != null) {
                String userId = heartBeat.getData().getUser().getUserId() + "";
                String avatar = heartBeat.getData().getUser().getAvatarThumbnail();
                String name = heartBeat.getData().getUser().getNickName();
                String userCity = heartBeat.getData().getUser().getLastCity();
                openCallActivity(requireActivity(), buildCallBundle(heartBeat.getData().getUser().getHxId(), userId, avatar, name, type, userCity));
            }
        } else {
            showToast("您的金币不足，请充值！");
        }
        // Runs on both branches, so the inviting dialog closes whether the call starts or the
        // toast shows.
        dismissAllDialogs();
    }

    @Override
    public void onSelectVideoCall() {
        // The explain and forward handlers are empty static methods, so PermissionX gets no
        // rationale or settings prompt from them; the outcome is handled in
        // onVideoPermissionResult.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> HomeFragment.explainVideoPermission(scope, deniedList, beforeRequest))
                .onForwardToSettings((scope, deniedList) -> HomeFragment.forwardVideoPermission(scope, deniedList))
                .request((allGranted, grantedList, deniedList) ->
                        onVideoPermissionResult(allGranted, grantedList, deniedList));
    }

    @Override
    public void onSelectVoiceCall() {
        // Same flow as onSelectVideoCall with the microphone only; onVoicePermissionResult handles
        // the outcome.
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> HomeFragment.explainVoicePermission(scope, deniedList, beforeRequest))
                .onForwardToSettings((scope, deniedList) -> HomeFragment.forwardVoicePermission(scope, deniedList))
                .request((allGranted, grantedList, deniedList) ->
                        onVoicePermissionResult(allGranted, grantedList, deniedList));
    }

    @Override
    public void onCallToRecharge() {
        VoucherCenterNormalActivity.start(getActivity());
        dismissAllDialogs();
    }

    @Override
    public void onPersonalToAuth() {
        startActivity(new Intent(getActivity(), AuthenticationCenterNormalActivity.class));
        dismissAllDialogs();
    }

    @Override
    public void onPermissionCancel() {
        dismissAllDialogs();
    }

    @Override
    public void onPermissionSure() {
        // Opens the app's system details page so the user can grant the denied call permissions by
        // hand.
        HelperUtils.gotoAppDetailIntent(requireActivity());
        dismissAllDialogs();
    }

    public void onPopupDismissed(String type) {
        // Resumes the popup chain after any dialog reports dismissal; type is not consulted.
        showNextPopup();
    }

    public void handleNoticeResult(NoticeBean notice) {
        // A notice shows only when data is present and its popup flag is set; every other case
        // moves straight on to showNextPopup.
        if (notice.getData() != null) {
            if (notice.getData().isPopupFlag()) {
                showNoticePopup(notice);
            } else {
                showNextPopup();
            }
        } else {
            showNextPopup();
        }
    }

    @Override
    public void onNoticeLoaded(NoticeBean notice) {
        // Reports the notice id with a freshly read token before closing the dialog.
        presenter.showPopUpNotice(SharedUtil.getToken(), notice.getData().getNoticeId());
        dismissNoticeDialog();
        // The next popup starts 1000 ms after the notice closes; onDestroy's
        // removeCallbacksAndMessages drops this Runnable if it has not run yet.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showNextPopup();
            }
        }, 1000L);
    }

    public void showHeartBeatPopup(HeartBeatBean heartbeat) {
        // Only the "1" side ever sees the heart-beat greeting dialog; other values ignore the
        // payload.
        if (userSex.equals("1")) {
            showHeartBeatDialog(heartbeat);
        }
    }

    public void onCallPreviewResult(CallPreviewBean previewBean, String callType) {
        // Earlier dialogs close first, so the price dialog or the call starts on a clean screen.
        dismissAllDialogs();
        if (previewBean.getData() != null) {
            double gold = previewBean.getData().getGold();
            // A callType other than the two single-call constants never counts as insufficient and
            // goes to startCall.
            boolean insufficient = (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold < YueMianMsgUtils.CALL_GOLD_40)
                    || (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold < YueMianMsgUtils.CALL_GOLD_100);
            if (insufficient) {
                // Gold is shown with two decimals in the default locale, e.g. 12.5 becomes
                // "12.50", or "12,50" in locales that use a decimal comma.
                showCallPriceDialog(String.format(Locale.getDefault(), "%.2f", gold),
                        previewBean.getData().getDuration() + "", callType);
            } else {
                startCall(callType);
            }
        }
    }

    public void dismissAndToast(String message) {
        dismissAllDialogs();
        showToast(message);
    }

    public void handleVerifyResult(UnverifiedAstrictBean verifyBean, int action, String callType) {
        // A null data object ends handling silently, with no toast and no dialog.
        if (verifyBean.getData() == null) {
            return;
        }
        if (verifyBean.getData().isSendFlag()) {
            if (heartBeat == null) {
                return;
            }
            // Action 2 comes from onChatRequest and opens chat; action 3 comes from startCall and
            // opens the call with the stored callType. Any other action does nothing.
            if (action == 2) {
                ChatActivity.startChatActivity(getActivity(),
                        heartBeat.getData().getUser().getHxId(), 1);
                dismissHeartBeatDialog();
            } else if (action == 3) {
                String userId = heartBeat.getData().getUser().getUserId() + "";
                String avatar = heartBeat.getData().getUser().getAvatarThumbnail();
                String name = heartBeat.getData().getUser().getNickName();
                String userCity = heartBeat.getData().getUser().getLastCity();
                openCallActivity(getActivity(),
                        buildCallBundle(heartBeat.getData().getUser().getHxId(),
                                userId, avatar, name, callType, userCity));
            }
        } else {
            // When sendFlag is false, the peer-not-verified dialog opens instead.
            showVerifyDialog();
        }
    }

    public void reponseError(String message) {
        showToast(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the startActivityForResult call in openCallActivity; resultCode
        // is ignored because the grant is read from Settings.canDrawOverlays.
        if (requestCode == 0) {
            if (Settings.canDrawOverlays(getActivity())) {
                // User returned from Settings and granted the overlay permission.
                if (pendingCallBundle != null) {
                    dispatchCall(pendingCallBundle);
                }
            }
        }
    }

    public final void initViewPager() {
        // The list is reused and cleared, so calling this again does not append duplicate pages.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        fragmentList.clear();
        fragmentList.add(HomeRecommendFragment.class);
        fragmentList.add(HomeNearbyFragment.class);
        // This must use the same condition as the third title below, or page and title counts
        // would differ and tab indexes would stop matching pages.
        if (SharedUtil.getSex().equals("1")) {
            fragmentList.add(MicrocircleFragment.class);
        }
        binding.homeVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter2 pAdapter = new DemoCollectionAdapter2(this, fragmentList);

        binding.homeVp2.setAdapter(pAdapter);

        binding.homeVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Logs each selected page index at error level.
                LOGGER.error("amy" + "    " + position);
            }
        });

        // A limit of 2 keeps up to two pages on each side alive, which covers all three tabs.
        binding.homeVp2.setOffscreenPageLimit(2);

        ArrayList<String> titleList = new ArrayList<>();

        // Title order must match the page order in fragmentList, because a title click selects the
        // pager item at the same index.
        titleList.add("推荐");
        titleList.add("附近");
        if (SharedUtil.getSex().equals("1")) {
            titleList.add("微密圈");
        }

        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdjustMode(false);
        // 46 dp of right padding is converted to pixels for the current display density.
        commonNavigator.setRightPadding(HelperUtils.dp2px(requireContext(), 46.0F));

        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count follows titleList, which is built by the same sex check as the pages.
                return titleList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a 12 x 4 dp bar with a 2 dp corner radius, drawn in the theme
                // color; MODE_EXACTLY uses that fixed line width.
                indicator.setLineWidth(HelperUtils.dp2px(context, 12.0F));
                indicator.setLineHeight(HelperUtils.dp2px(context, 4.0F));

                indicator.setColors(getResources().getColor(R.color.color_theme));
                indicator.setRoundRadius(HelperUtils.dp2px(context, 2.0F));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView clipPagerTitleView = new ColorTransitionPagerTitleView(context);
                clipPagerTitleView.setNormalColor(getResources().getColor(R.color.color_black_2));
                clipPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_theme));
                clipPagerTitleView.setText(titleList.get(index));
                clipPagerTitleView.setTextSize(21);
                // Tapping a title moves the pager to the same index; the pager and indicator are
                // tied together by ViewPager2Helper.bind.
                clipPagerTitleView.setOnClickListener(view -> selectPage(index, view));
                return clipPagerTitleView;
            }

            private void selectPage(int index, View view) {
                binding.homeVp2.setCurrentItem(index);
            }

        };

        commonNavigator.setAdapter(adapter);
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPager2Helper.bind(binding.magicIndicator, binding.homeVp2);
    }

    public final void initHandler() {
        // The handler is bound to the main Looper, whichever thread builds it. Codes: 10016
        // bind-phone reminder, 10017 greeting popup, 10086 arms 10010 after 3000 ms, 10010 shows
        // the float view unless detached, and 10015 shows it at once.
        uiHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 10016:
                        // bind-phone reminder timer
                        showBindPhoneDialog();
                        break;

                    case 10017:
                        // greeting popup timer
                        loadGreetingPopup();

                        break;
                    case 10086:
                        // 10086 does not show the float view itself; it posts 10010 to run 3 *
                        // 1000 = 3000 ms later.
                        uiHandler.sendEmptyMessageDelayed(10010, 3 * 1000);
                        break;
                    case 10010:
                        if (isDetached()) {
                            return;
                        }
                        binding.floatView.setVisibility(View.VISIBLE);
                        break;
                    case 10015:
                        binding.floatView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public final void uploadVersionInfo() {
        // All four values come from DeviceUtil and HelperUtils and are sent with the token cached
        // in onCreateView; this runs once per view creation.
        long versionCode = DeviceUtil.getVersionCode(getActivity());
        String versionName = DeviceUtil.getVersionName(getActivity());
        String appVersion = HelperUtils.getAppVersion(getActivity());
        String channel = DeviceUtil.getChannel(getActivity());
        presenter.updateVersionInfo(token, versionCode, versionName, appVersion, channel);
    }

    // ── Popup coordination ─────────────────────────────────────────────────

    /** Schedules the repeating timer that shows the bind-phone dialog. */
    public final void startPopupTimer(long delay) {
        // A zero or negative delay returns early, leaving any existing timer running as it was.
        if (delay <= 0) {
            return;
        }
        if (dialogTimer != null) {
            dialogTimer.cancel();
        }
        dialogTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, which has no Looper. initHandler
                // binds the handler to the main Looper, so it can be built here.
                if (uiHandler == null) {
                    initHandler();
                }
                uiHandler.sendEmptyMessage(10016);
            }
        };
        // The first run comes after delay ms, then repeats every 300000 ms (five minutes) with
        // fixed delay between runs.
        dialogTimer.schedule(task, delay, 300 * 1000);
    }

    /** Runs the bind-phone reminder and the greeting popup scheduling. */
    public void showNextPopup() {
        // The bind-phone reminder runs first, then the greeting popup is scheduled; both are
        // driven by their own timers after this.
        restartPopupTimer();
        popupShown = true;

        scheduleGreetingPopup();
    }

    public final void restartPopupTimer() {
        // When binding is not required, only a cancel runs here; dialogTimer is not nulled on this
        // branch.
        if (SharedUtil.isBindPhoneRequired()) {
            if (HelperUtils.isBindPhoneReminderDue()) {
                // When the reminder is due, the dialog shows at once and no timer starts here;
                // cancelling the dialog starts one.
                showBindPhoneDialog();
            } else {
                if (dialogTimer != null) {
                    dialogTimer.cancel();
                    dialogTimer = null;
                }
                // The value is subtracted from 300000. Example: 120000 gives
                // startPopupTimer(180000); 0 starts nothing; anything over 300000 gives a negative
                // delay, which startPopupTimer ignores.
                long remainingDelay = HelperUtils.getBindPhoneElapsed();
                if (remainingDelay > 0) {
                    startPopupTimer(300 * 1000 - remainingDelay);
                }
            }
        } else {
            if (dialogTimer != null) {
                dialogTimer.cancel();
            }
        }
    }

    public final void scheduleGreetingPopup() {
        LOGGER.error("initShowGrilPopA：" + SharedUtil.getLastHeartBeatPopupTime());
        // A stored time of 0 means the greeting has never shown, so it loads at once.
        if (SharedUtil.getLastHeartBeatPopupTime() > 0) {
            LOGGER.error("initShowGrilPopB：" + (System.currentTimeMillis() - SharedUtil.getLastHeartBeatPopupTime()));
            // Example: a popup 100000 ms ago leaves an offset of 300000 - 100000 = 200000 ms
            // before the timer first fires, then it repeats every 300000 ms. A gap of 300000 ms or
            // more loads at once.
            if (System.currentTimeMillis() - SharedUtil.getLastHeartBeatPopupTime() >= 300 * 1000) {
                loadGreetingPopup();
            } else {
                if (greetingPopupTimer != null) {
                    greetingPopupTimer.cancel();

                }
                // The time is read again here, so offset can differ by a few milliseconds from the
                // gap tested above.
                long offset = System.currentTimeMillis() - SharedUtil.getLastHeartBeatPopupTime();
                LOGGER.error("initShowGrilPopC：" + offset);
                offset = 300 * 1000 - offset;
                LOGGER.error("initShowGrilPopD：" + offset);
                greetingPopupTimer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        if (uiHandler == null) {
                            initHandler();
                        }
                        uiHandler.sendEmptyMessage(10017);
                    }
                };
                greetingPopupTimer.schedule(task, offset, 300 * 1000);
            }
        } else {
            loadGreetingPopup();
        }
    }

    public void loadNotice() {
        // The notice request uses a freshly read token rather than the cached field.
        presenter.loadNotice(SharedUtil.getToken());
    }

    public void loadGreetingPopup() {
        // Only an empty pending match id lets the heart-beat request go out; a non-empty id skips
        // it.
        if (SharedUtil.getPendingMatchId().isEmpty()) {
            presenter.matchHeartBeat(SharedUtil.getToken());
        }
    }

    public void showVerifyDialog() {
        PersonalNotAuthDialog authDialog = new PersonalNotAuthDialog(requireContext());
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);

        authDialog.show();
        // Added to openDialogs so dismissAllDialogs closes it; the notice, heart-beat and
        // bind-phone dialogs are not added and close on their own paths.
        openDialogs.add(authDialog);
    }

    public void showCallPriceDialog(String coinNum, String duration, String type) {
        // coinNum is already formatted by onCallPreviewResult; duration and type are passed
        // through as given.
        PersonalNotCoinsCallDialog priceDialog = new PersonalNotCoinsCallDialog(requireContext(), coinNum, duration, type);
        priceDialog.setCanceledOnTouchOutside(true);
        priceDialog.setDialogListener(this);
        priceDialog.setCancelable(true);
        priceDialog.show();
        openDialogs.add(priceDialog);
    }

    public void showFemaleMatchDialog() {
        ChatCallSelectNormalDialog matchDialog = new ChatCallSelectNormalDialog(requireContext());
        matchDialog.setCanceledOnTouchOutside(true);
        // Its selection callbacks return to onSelectVideoCall and onSelectVoiceCall on this
        // fragment.
        matchDialog.setDialogListener(HomeFragment.this);
        matchDialog.setCancelable(true);
        matchDialog.show();
        openDialogs.add(matchDialog);
    }

    public void showBindPhoneDialog() {
        // The time is saved before the show check, so it updates even when the dialog is already
        // on screen.
        SharedUtil.setLastBindPhoneTime(System.currentTimeMillis());

        if (bindPhoneDialog == null) {
            bindPhoneDialog = new BindPhoneDialog(requireActivity());
            bindPhoneDialog.setCanceledOnTouchOutside(false);
            bindPhoneDialog.setDialogListener(new BindPhoneDialog.BindPhoneDialogListener() {
                @Override
                public void onCancelClicked() {
                    bindPhoneDialog.dismiss();
                    // Cancel restarts the reminder a full 300000 ms from now.
                    startPopupTimer(300 * 1000);
                }

                @Override
                public void onBindClicked() {
                    bindPhoneDialog.dismiss();
                    Intent intent = new Intent(getActivity(), BindPhoneNormalActivity.class);
                    startActivity(intent);
                }
            });
            bindPhoneDialog.setCancelable(true);
        }

        // Skips the show when the dialog is already visible or the fragment has no activity.
        if (!bindPhoneDialog.isShowing() && getActivity() != null) {
            bindPhoneDialog.show();
        }
    }

    public void showHeartBeatDialog(HeartBeatBean heartbeat) {
        // scheduleGreetingPopup measures its next five-minute window from this saved time.
        SharedUtil.setLastHeartBeatPopupTime(System.currentTimeMillis());
        // Any earlier heart-beat dialog is closed first, so at most one is on screen.
        dismissHeartBeatDialog();

        heartBeatDialog = new HeartBeatDialog(requireActivity(), heartbeat);
        heartBeatDialog.setListener(this);
        heartBeatDialog.setCanceledOnTouchOutside(true);
        heartBeatDialog.setCancelable(true);
        heartBeatDialog.show();
    }

    public void dismissHeartBeatDialog() {
        if (heartBeatDialog != null) {
            heartBeatDialog.dismiss();
        }
    }

    public void showNoticePopup(NoticeBean notice) {
        // Saved so onResume skips the notice for the rest of the day.
        SharedUtil.setLastNoticeTime(System.currentTimeMillis());
        dismissNoticeDialog();

        noticeDialog = new NoticeDialog(requireActivity(), notice);
        noticeDialog.setListener(this);
        // The dialog ignores outside touches and Back, so it closes only through its listener or
        // dismissNoticeDialog.
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.setCancelable(false);
        noticeDialog.show();
    }

    public void dismissNoticeDialog() {
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
    }

    public final void showToast(String error) {
        // Toasts are dropped while the fragment is not added; the application instance serves as
        // the Context.
        if (isAdded()) {
            ToastUtil.show(MyApplication.getInstance(), error);
        }
    }

    /**
     * Empty handler: no rationale is shown for a video request.
     */
    public static void explainVideoPermission(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
    }

    public static void forwardVideoPermission(ForwardScope scope, List<String> deniedList) {
    }

    private void onVideoPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            // Permission granted: "1" must first fetch a call preview to check gold, while other
            // values start the call directly.
            if (userSex.equals("1")) {
                presenter.loadCallPreview(token, "video", YueMianMsgUtils.SINGLE_VIDEO_CALL);
            } else {
                startCall(YueMianMsgUtils.SINGLE_VIDEO_CALL);
            }
        }
        // A non-empty denied list opens the denial dialog, whose buttons route to
        // onPermissionCancel or onPermissionSure.
        if (deniedList.size() > 0) {
            showPermissionDeniedDialog();
        }
    }

    /**
     * Empty handler: no rationale is shown for a voice request.
     */
    public static void explainVoicePermission(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
    }

    public static void forwardVoicePermission(ForwardScope scope, List<String> deniedList) {
    }

    private void onVoicePermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            // Same split as onVideoPermissionResult, using the voice preview and voice call type.
            if (userSex.equals("1")) {
                presenter.loadCallPreview(token, "voice", YueMianMsgUtils.SINGLE_VOICE_CALL);
            } else {
                startCall(YueMianMsgUtils.SINGLE_VOICE_CALL);
            }
        }
        if (deniedList.size() > 0) {
            showPermissionDeniedDialog();
        }
    }

    public final void dismissAllDialogs() {
        // Entries are never removed here, so dialogs closed earlier are dismissed again on later
        // calls; null entries are skipped.
        for (DialogInterface dialog : openDialogs) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    public void showPermissionDeniedDialog() {
        // The message is fixed Chinese text; outside touches do not close the dialog.
        RequestPermissionDialog messageDialog = new RequestPermissionDialog(requireContext(), "拒绝权限，无法使用通话功能");
        messageDialog.setDialogListener(this);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.show();
        openDialogs.add(messageDialog);
    }

    public final void startCall(String type) {
        if (heartBeat != null) {
            // A peer with authenticationType 2 is called directly. Otherwise dialogs close and
            // verification runs with action 3, and handleVerifyResult opens the call on success.
            if (heartBeat.getData().getUser().getAuthenticationType() == 2) {
                String userId = heartBeat.getData().getUser().getUserId() + "";
                String avatar = heartBeat.getData().getUser().getAvatarThumbnail();
                String name = heartBeat.getData().getUser().getNickName();
                String userCity = heartBeat.getData().getUser().getLastCity();
                openCallActivity(getContext(), buildCallBundle(heartBeat.getData().getUser().getHxId(), userId, avatar, name, type, userCity));
            } else {
                dismissAllDialogs();
                presenter.loadUnverifiedAstrict(token, "1", heartBeat.getData().getUser().getUserId() + "", 3, type);
            }
        }
    }

    /**
     * Build the parameter bundle for ChatVideoCallSentActivity.
     */
    public Bundle buildCallBundle(String hxId, String userId, String avatar, String name,
                                   String type, String userCity) {
        Bundle bundle = new Bundle();
        // These keys become the service's intent extras in requestCallPermissions; dispatchCall
        // reads "callType" to choose permissions.
        bundle.putString("conversationId", hxId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        bundle.putString("callType", type);
        bundle.putString("userCity", userCity);
        return bundle;
    }

    /**
     * Entry point for outgoing-call dispatch. Does nothing while a call is
     * already running. If the overlay permission is already granted, dispatches
     * the call immediately via {@link #dispatchCall}; otherwise stashes the
     * bundle in {@link #pendingCallBundle}, jumps to Settings to let the user
     * grant, and resumes from {@link #onActivityResult}.
     */
    public void openCallActivity(Context context, Bundle bundle) {
        // The running check matches a name built from the package name; while it is running, a new
        // call is dropped silently.
        if (HelperUtils.isServiceRunning(context, context.getPackageName() + ".message.view.ChatVideoCallSentActivity")) {
            return;
        }

        if (!Settings.canDrawOverlays(context)) {
            pendingCallBundle = bundle;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, 0);
            return;
        }
        dispatchCall(bundle);
    }

    /**
     * Picks the runtime-permission set matching {@code bundle["callType"]}
     * (video → camera+mic; voice → mic-only) and forwards to
     * {@link #requestCallPermissions}.
     */
    public void dispatchCall(Bundle bundle) {
        // A callType that matches neither constant requests nothing and starts no call.
        if (bundle.getString("callType").equals(YueMianMsgUtils.SINGLE_VIDEO_CALL)) {
            requestCallPermissions(bundle, videoPermissions);
        } else if (bundle.getString("callType").equals(YueMianMsgUtils.SINGLE_VOICE_CALL)) {
            requestCallPermissions(bundle, voicePermissions);
        }
    }

    /**
     * Requests the given permissions and, once all are granted, starts the
     * outgoing call with the given bundle. Denials show a toast.
     */
    public void requestCallPermissions(Bundle bundle, String[] permissions) {
        PermissionX.init(this)
                .permissions(permissions)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> HomeFragment.this.explainCallPermission(scope, deniedList, beforeRequest))
                .onForwardToSettings((scope, deniedList) -> HomeFragment.this.forwardCallPermission(scope, deniedList))
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // The in-call flag is checked again when permissions are granted, since
                        // the request finishes asynchronously after the user answers.
                        if (!SharedUtil.isInCall()) {
                            Intent intent = new Intent(getActivity(), ChatVideoCallSentActivity.class);
                            intent.putExtras(bundle);
                            // The call screen is launched with startService rather than
                            // startActivity, carrying the bundle as extras.
                            getActivity().startService(intent);
                        } else {
                            showToast("正在通话中。。。");
                        }
                    } else {
                        showToast("请手动开启权限");
                    }
                });
    }

    private void explainCallPermission(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
        // Both PermissionX callbacks only show the manual-grant toast; neither calls the scope to
        // re-request or open settings.
        showToast("请手动开启权限");
    }

    private void forwardCallPermission(ForwardScope scope, List<String> deniedList) {
        showToast("请手动开启权限");
    }

}
