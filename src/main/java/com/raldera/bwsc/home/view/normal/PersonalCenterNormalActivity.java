/*
 * Shows a user's profile page, either the viewer's own or another user's, and drives the actions
 * taken from it. initData reads the viewer's identity from UserPrefs and the target id from the
 * intent, then shows any cached detail passed in the intent and asks the presenter for charge
 * standards and fresh details. The presenter answers through the public get…Response and
 * onCallPreview methods, which fill the header, tabs, level titles and weimi panel, or open
 * dialogs. Dialog listener callbacks come back to the interface methods here, and every dialog
 * shown is kept in one list so dismissDialogs can close them together. Voice-signature playback
 * shares one lazily built MediaPlayer with a Handler that refreshes the elapsed-time label.
 */
package com.raldera.bwsc.home.view.normal;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.hyphenate.util.DensityUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.bean.WealthTitleBean;
import com.raldera.bwsc.discover.view.AtlasBigPhotoNormalActivity;
import com.raldera.bwsc.discover.view.ReportOtherNormalActivity;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.presenter.PersonalCenterlNormalPresenter;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;
import com.raldera.bwsc.oss.FileData;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.personal.MyDynamicFragment;
import com.raldera.bwsc.profile.view.personal.MyImageNormalFragment;
import com.raldera.bwsc.profile.view.personal.MyInformationFragment;
import com.raldera.bwsc.profile.view.personal.MyVideoNormalFragment;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import unnamed.ActivityPersonalCenterBinding;
import unnamed.AppUtils;
import unnamed.CallPriceDialog;
import unnamed.CallTypeDialog;
import unnamed.CharmDialog;
import unnamed.CommonNavAdapter;
import unnamed.CostDialog;
import unnamed.FreeConnectionDialog;
import unnamed.IndicatorBinder;
import unnamed.JsonParser;
import unnamed.LevelIconUtils;
import unnamed.LoggerFactory;
import unnamed.Logger;
import unnamed.LoginUtils;
import unnamed.MatchDialog;
import unnamed.MessageDialog;
import unnamed.OssUploader;
import unnamed.PageFragmentAdapter;
import unnamed.PagerIndicator;
import unnamed.PagerTitleView;
import unnamed.PathUtils;
import unnamed.PermissionDeniedCallback;
import unnamed.PermissionRequest;
import unnamed.PermissionRequestChain;
import unnamed.PersonalCenterActionDialog;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;
import unnamed.UserPrefs;
import unnamed.VerifyTipDialog;
import unnamed.VoiceSource;
import unnamed.WealthDialog;

public class PersonalCenterNormalActivity extends BaseActivity<PersonalCenterlNormalPresenter>
        implements CallTypeDialog.CallTypeDialogListener,
        PersonalCenterActionDialog.PersonalCenterActionListener,
        MatchDialog.MatchDialogListener,
        VerifyTipDialog.AuthTipDialogListener,
        CallPriceDialog.CallPriceDialogListener,
        CostDialog.GreetingsCostDialogListener,
        MessageDialog.MessageDialogListener{
    private static final Logger LOGGER = LoggerFactory.getLogger(PersonalCenterNormalActivity.class);
    /**
     * Inflated in createContentView; getUserDetailResponse returns early while it is still null.
     */
    private ActivityPersonalCenterBinding binding;

    /**
     * The same four permissions are requested when the call button is tapped without them and
     * again before a call screen is started.
     */
    private String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA};
    /**
     * 当前对话框数组
     */
    private List dialogs = new ArrayList<>();

    /**
     * Read from UserPrefs in initData and compared as strings: a sex of "1" and a user type of "2"
     * each select shorter paths in the message and call flows.
     */
    private String accountId, mySex,myUserType;
    /**
     * Filled in initTabs and cleared in releaseResources; the indices match the tab positions used
     * in setupTabs.
     */
    ArrayList pageTitles;
    /**
     * Only its size is read, as the ViewPager page count; the fragments themselves are built by
     * position in setupTabs.
     */
    ArrayList fragmentClasses;
    /**
     * Both stay 0 when the pref or the intent extra is empty; when they are equal the page is
     * treated as the viewer's own profile.
     */
    private int myUserId, targetUserId;
    /**
     * 56dp of toolbar plus the status bar height, set in computeScrollMetrics.
     */
    private int toolbarHeight;
    /**
     * Null until getChargeStandardResponse arrives; it is handed to MatchDialog as is.
     */
    private ChargeStandardBean chargeStandard;
    /**
     * Created on the first play tap and reused afterwards; released and set to null after a failed
     * prepare and in releaseResources.
     */
    private MediaPlayer voicePlayer;
    /**
     * True from start() until stop(); onClick uses it to choose between the play and stop
     * branches.
     */
    private boolean voicePlaying;
    /**
     * True while an asynchronous prepare is pending, so repeated taps on an encrypted voice file
     * do not start a second prepare.
     */
    private boolean voicePreparing;
    /**
     * Parsed from the title.json asset in initData; holds the male and female wealth and charm
     * title lists that getUserDetailResponse turns into id-to-title maps.
     */
    WealthTitleBean wealthTitles;
    /**
     * 详细信息
     */
    private UserDetailInfoBean userDetail = null;
    /**
     * 443dp minus toolbarHeight, set in computeScrollMetrics.
     */
    private int scrollDistance;
    // 微密模式
    private boolean weimiMode = false;
    /**
     * Set in setWeimiTheme and copied to the clipboard by the weimi panel tap.
     */
    private String wxNumber = "";
    // 是否连接
    private boolean connected = false;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Handles three message codes: 200 shows elapsed seconds and re-posts itself while playback
     * continues, 300 resets the label and icon when playback ends, and 400 shows the position once
     * when the user stops.
     */
    private Handler voiceHandler = new Handler() {

        private void disconnect(MediaPlayer bm) {
            // Playback completion is routed through message 300 so the reset runs inside
            // handleMessage like the other label updates.
            sendEmptyMessage(300);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    // Milliseconds are integer-divided into whole seconds, so a position of 12500
                    // ms is shown as 12 followed by a quote mark.
                    binding.voiceTimeText.setText(voicePlayer.getCurrentPosition() / 1000 + " \"");
                    if (voicePlayer.isPlaying()){
                        // The message is re-sent with no delay for as long as the player reports
                        // playing, which keeps the label updating; it stops once playing ends or
                        // releaseResources removes pending messages.
                        sendEmptyMessage(200);
                    }
                    // The completion listener is set again on every tick so the end of playback
                    // always reaches case 300.
                    voicePlayer.setOnCompletionListener(mp -> disconnect(mp));
                    break;
                case 300:
                    if (userDetail != null) {
                        // After playback the label goes back to the total voice length from the
                        // detail rather than the last elapsed value.
                        binding.voiceTimeText.setText(userDetail.getData().getUserMessage().getVoiceTime() + " \"");
                        binding.voicePlayImage.setImageResource(R.drawable.ic_smallplay);
                        voicePlayer.stop();
                        voicePlaying = false;
                    }
                    break;
                case 400:
                    binding.voiceTimeText.setText(voicePlayer.getCurrentPosition() / 1000 + " \"");
                    break;
            }
        }
    };
    private WealthDialog wealthDialog = null;
    private CharmDialog charmDialog = null;

    @Override
    public void initData() {
        // Viewer identity is read first because later steps compare the target against it.
        accountId = UserPrefs.getAccountId();
        mySex = UserPrefs.getSex();
        myUserType = UserPrefs.getUserType();
        String result = AppUtils.readAsset("title.json", this);
        wealthTitles = (WealthTitleBean) new JsonParser().parse(result, WealthTitleBean.class);
        // The id strings are parsed only when present; an empty value leaves the int at 0.
        if (!TextUtils.isEmpty(UserPrefs.getUserId()))myUserId = Integer.parseInt(UserPrefs.getUserId());
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId")))targetUserId = Integer.parseInt(getIntent().getStringExtra("userId"));
        weimiMode = getIntent().getBooleanExtra("weimi", false);

        // initTabs only builds the title and class lists; the ViewPager adapter is attached later
        // by setupTabs on a refreshing detail response.
        initTabs();

        presenter.loadChargeStandard(accountId);

        // A detail passed in the intent is shown at once with isRefresh false, so the header has
        // content before the network answer but the tabs are not yet built.
        userDetail = (UserDetailInfoBean) getIntent().getSerializableExtra("userDetailInfo");
        if (userDetail != null) {
            getUserDetailResponse(userDetail, false);
        }
        // 刷新用户详细信息
        presenter.loadUserDetail(accountId, targetUserId, "wealth,charm");

        // The female-only section is hidden when the viewer's sex is "1" or not stored, and shown
        // for any other value.
        if (!TextUtils.isEmpty(UserPrefs.getSex())) {
            String mySex = UserPrefs.getSex();
            if (mySex.equals("1")) {
                binding.femaleOnlyLayout.setVisibility(View.GONE);
            }else{
                binding.femaleOnlyLayout.setVisibility(View.VISIBLE);
            }
        }else{
            binding.femaleOnlyLayout.setVisibility(View.GONE);
        }

        // On the viewer's own profile the message and call bar and the more button are hidden and
        // the settings icon is shown instead.
        if (targetUserId == myUserId) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.moreImage.setVisibility(View.GONE);
            binding.settingsImage.setVisibility(View.VISIBLE);
            binding.settingsImage.setImageResource(R.drawable.ic_mydetailmoresetting);
        } else {
            binding.bottomLayout.setVisibility(View.VISIBLE);
            binding.moreImage.setVisibility(View.VISIBLE);
            binding.settingsImage.setVisibility(View.GONE);
            binding.moreImage.setImageResource(R.drawable.ic_moredetailmore);
        }

        // Collapsed-toolbar views start hidden; the offset listener below reveals them as the
        // header scrolls away.
        binding.toolbarAddressText.setVisibility(View.GONE);
        binding.toolbarNickNameText.setVisibility(View.GONE);
        binding.toolbarAvatarImage.setVisibility(View.GONE);
        binding.toolbarOnlineView.setVisibility(View.GONE);
        binding.backImage.setImageResource(R.drawable.ic_mydetailback);

        // 收缩监听
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The fraction of the header scrolled away: an offset of -300 with a scroll range
                // of 600 gives 0.5, and 0 when fully expanded.
                float alpha = Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange();
                // The toolbar colour keeps its RGB and has its alpha scaled by the scroll
                // fraction, fading in as the header collapses.
                binding.toolbar.setBackgroundColor(blendColorAlpha(getResources().getColor(R.color.color_ea2e38),   alpha));
                // Above 0.2 the collapsed-toolbar views fade in with the scroll fraction and white
                // icon variants are used; at or below it they are hidden and the original icons
                // fade out with 1 - alpha, so at 0.1 the back icon has alpha 0.9.
                if (alpha > 0.2) {
                    binding.toolbarAddressText.setVisibility(View.VISIBLE);
                    binding.toolbarNickNameText.setVisibility(View.VISIBLE);
                    binding.toolbarAvatarImage.setVisibility(View.VISIBLE);
                    binding.backImage.setImageResource(R.drawable.ic_mydetailbackgood);
                    // The online dot follows the loaded detail; before any detail arrives its
                    // visibility is left unchanged.
                    if (userDetail != null) {
                        if (userDetail.getData().getUserMessage().isOnline()){
                            binding.toolbarOnlineView.setVisibility(View.VISIBLE);
                        }else{
                            binding.toolbarOnlineView.setVisibility(View.GONE);
                        }
                    }
                    binding.toolbarAddressText.setAlpha(alpha);
                    binding.toolbarNickNameText.setAlpha(alpha);
                    binding.toolbarAvatarImage.setAlpha(alpha);
                    binding.toolbarOnlineView.setAlpha(alpha);
                    binding.backImage.setAlpha(alpha);
                    if (targetUserId == myUserId) {
                        binding.settingsImage.setImageResource(R.drawable.ic_mydetailwhite_more_setting);
                        binding.settingsImage.setAlpha(alpha);
                    }else{
                        binding.moreImage.setImageResource(R.drawable.ic_detailpurewhite_more);
                        binding.moreImage.setAlpha(alpha);
                    }
                } else {
                    binding.toolbarAddressText.setVisibility(View.GONE);
                    binding.toolbarNickNameText.setVisibility(View.GONE);
                    binding.toolbarAvatarImage.setVisibility(View.GONE);
                    binding.toolbarOnlineView.setVisibility(View.GONE);
                    binding.backImage.setImageResource(R.drawable.ic_mydetailback);

                    binding.backImage.setAlpha(1 - alpha);

                    if (targetUserId == myUserId) {
                        binding.settingsImage.setImageResource(R.drawable.ic_mydetailmoresetting);
                        binding.settingsImage.setAlpha(1 - alpha);
                    }else{
                        binding.moreImage.setImageResource(R.drawable.ic_moredetailmore);
                        binding.moreImage.setAlpha(1-alpha);
                    }

                }
            }
        });

    }

    /**
     * 初始化 fragment 以及标题
     */
    private void initTabs() {
        // The order here must match the positions in setupTabs: information, images, videos,
        // dynamics.
        fragmentClasses = new ArrayList();
        fragmentClasses.add(MyInformationFragment.class);
        fragmentClasses.add(MyImageNormalFragment.class);
        fragmentClasses.add(MyVideoNormalFragment.class);
        fragmentClasses.add(MyDynamicFragment.class);

        pageTitles = new ArrayList();
        pageTitles.add(getString(R.string.userinformation));
        pageTitles.add(getString(R.string.userphoto));
        pageTitles.add(getString(R.string.uservideo));
        // The fourth title, for the dynamics tab, is read by numeric resource id.
        pageTitles.add(getString(2131886559));

    }
    /**
     * Holds the call arguments while the overlay-permission screen is open, so onActivityResult
     * can resume the call.
     */
    private  Bundle pendingCallBundle = null;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one startCallActivity uses for the overlay-permission screen; the
        // result code is ignored and the permission is checked directly.
        if (requestCode == 0) {
            if (Settings.canDrawOverlays(this)) {
                if (pendingCallBundle != null) {
                    startCallWithPermissions(pendingCallBundle);
                }
            }
        }
    }

    /**
     * Only the result callback acts: any denied permission opens the rejection dialog. The explain
     * and forward-to-settings callbacks do nothing.
     */
    private void initPermission() {
        PermissionRequest.init(this).permissions(permissions)
                .onExplainRequestReason((chain, data, all) -> onPermissionAllowed(chain, data, all))
                .onForwardToSettings((callback, data) -> onPermissionRejected(callback, data))
                .request((all, granted, denied) -> onPermissionsDenied(all, granted, denied)
        );
    }

    private static void onPermissionAllowed(PermissionRequestChain chain, List permission, boolean before22) {

    }

    private static void onPermissionRejected(PermissionDeniedCallback callback, List permission) {
    }

    /**
     * Attaches the pager adapter and the title indicator; it runs on each refreshing detail
     * response, so a new adapter replaces the old one each time.
     */
    private void setupTabs() {
        binding.viewPager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                BaseFragment fragment = null;
                if (position == 0) {
                    fragment = new MyInformationFragment(targetUserId, userDetail);
                }
                if (position == 3) {
                    fragment = new MyDynamicFragment(targetUserId);
                }
                // Images and videos get mode 0 on the viewer's own profile and 1 on someone
                // else's; the information and dynamics tabs take the same arguments either way.
                if (targetUserId == myUserId) {
                    if (position == 1) {
                        fragment = new MyImageNormalFragment(0, targetUserId);
                    }
                    if (position == 2) {
                        fragment = new MyVideoNormalFragment(0, targetUserId);
                    }
                }else{
                    if (position == 1) {
                        fragment = new MyImageNormalFragment(1, targetUserId);
                    }
                    if (position == 2) {
                        fragment = new MyVideoNormalFragment(1, targetUserId);
                    }
                }
                // Only positions 0 to 3 produce a fragment; the count from fragmentClasses keeps
                // the pager within that range.
                return fragment;
            }
            @Override
            public int getCount() {
                return fragmentClasses.size();
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return (CharSequence) pageTitles.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavAdapter() {
            @Override
            public int getCount() {
                return pageTitles == null ? 0 : pageTitles.size();
            }

            @Override
            public PagerIndicator createIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a 12dp by 4dp bar with a 2dp corner radius, fixed in width by
                // MODE_EXACTLY.
                indicator.setLineWidth(AppUtils.dp2px(context, 12f));
                indicator.setLineHeight(AppUtils.dp2px(context, 4f));
                indicator.setColors(getResources().getColor(R.color.color_ff4777));
                indicator.setRoundRadius(AppUtils.dp2px(context, 2f));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_999999));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ff4777));
                simplePagerTitleView.setText((CharSequence) pageTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         // Tapping a title moves the pager; IndicatorBinder below keeps the
                         // indicator in step when the pager is swiped instead.
                         binding.viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);

        IndicatorBinder.bind(binding.magicIndicator, binding.viewPager);
    }

    private void onPermissionsDenied(boolean before29, List granted, List denied) {
        // A single denied permission is enough to show the dialog that says calls cannot be used.
        if (denied.size() > 0) {
            showPermissionRejectedDialog();
        }
    }

    /**
     * Runs after an asynchronous prepare of a downloaded file: clears the preparing flag, starts
     * playback and kicks off the 200 label loop.
     */
    private void onAsyncVoicePrepared(MediaPlayer bm) {
        voicePreparing = false;
        voicePlayer.start();
        voiceHandler.sendEmptyMessage(200);
        voicePlaying = true;
    }

    /**
     * Used after the synchronous prepare of a first-time plain URL; no preparing flag was set on
     * that path, so none is cleared.
     */
    private void onVoicePreparedPlay(MediaPlayer bm) {
        voicePlayer.start();
        voiceHandler.sendEmptyMessage(200);
        voicePlaying = true;
    }

    /**
     * Used after re-preparing an existing player; clears the preparing flag, which the encrypted
     * branch sets before prepareAsync.
     */
    private void onVoiceReprepared(MediaPlayer bm) {
        voicePreparing = false;
        voicePlayer.start();
        voiceHandler.sendEmptyMessage(200);
        voicePlaying = true;
    }

    private void prepareVoiceAsync(VoiceSource path) {
        // A null path from the download callback is ignored and nothing is prepared.
        if (path != null) {
            voicePlayer.setDataSource(path);
            voicePreparing = true;
            voicePlayer.prepareAsync();

            PersonalCenterNormalActivity activity = this;
            voicePlayer.setOnPreparedListener(mp -> activity.onAsyncVoicePrepared(mp));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Every button except back is ignored with a toast until the user detail has loaded.
        if (userDetail == null && id != R.id.back_im) {
            showToast("数据异常");
            return;
        }
        if (id == R.id.back_im) {
            finish();
        } else if (id == R.id.more_layout_im) {
            showOptionsDialog();

        } else if (id == R.id.signatureimageplay_im) {
            if (!voicePlaying) {
                // The icon switches to stop before loading begins, so it shows the stop state
                // during download or prepare.
                binding.voicePlayImage.setImageResource(R.drawable.ic_newsmallstop);

                String voiceSignatures = userDetail.getData().getUserMessage().getVoiceSignatures();
                // The first tap builds the player; later taps reuse it and only re-prepare, since
                // a MediaPlayer must be prepared again after stop() before it can start.
                if (voicePlayer == null) {
                    voicePlayer = new MediaPlayer();
                    try {
                        if (!TextUtils.isEmpty(voiceSignatures)) {
                            // A URL containing ".encrypted" is first downloaded to a local file
                            // and prepared asynchronously from there; any other URL is set
                            // directly and prepared synchronously.
                            if (voiceSignatures.contains(".encrypted")) {
                                String fileName = PathUtils.resolveName(voiceSignatures);
                                // The local save path is built from the root folder and the name
                                // resolved from the URL.
                                String saveFilePath = FileData.getRootFolder(fileName);
                                OssUploader.download(voiceSignatures, saveFilePath, path -> {
                                    prepareVoiceAsync(path);
                                });
                            } else {
                                voicePlayer.setDataSource(voiceSignatures);
                                voicePlayer.prepare();

                                PersonalCenterNormalActivity activity = this;
                                voicePlayer.setOnPreparedListener(mp -> activity.onVoicePreparedPlay(mp));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        binding.voicePlayImage.setImageResource(R.drawable.ic_smallplay);
                        voicePlayer.release();
                        voicePlayer = null;
                    }

                } else {
                    // Encrypted files are re-prepared asynchronously and a tap during a pending
                    // prepare is ignored; plain URLs are re-prepared synchronously.
                    if (voiceSignatures.contains(".encrypted")) {
                        if (voicePreparing) return;
                        voicePreparing = true;
                        voicePlayer.prepareAsync();
                    } else {
                        try {
                            voicePlayer.prepare();
                        } catch (IOException e) {
                            // The IOException is printed, the play icon restored and the player
                            // released, so it does not leave onClick and the next tap starts over.
                            e.printStackTrace();
                            binding.voicePlayImage.setImageResource(R.drawable.ic_smallplay);
                            voicePlayer.release();
                            voicePlayer = null;
                            return;
                        }
                    }

                    PersonalCenterNormalActivity activity = this;
                    // The listener is replaced on each re-prepare so the start comes through
                    // onVoiceReprepared, which also clears voicePreparing.
                    voicePlayer.setOnPreparedListener(mp -> activity.onVoiceReprepared(mp));
                }
            } else {
                binding.voicePlayImage.setImageResource(R.drawable.ic_smallplay);
                // Message 400 records the position at the moment of stopping, before stop() is
                // called.
                voiceHandler.sendEmptyMessage(400);
                voicePlayer.stop();
                voicePlaying = false;
            }
        }else if (id == R.id.connectnotreplythred_tv) {
            if(userDetail==null) return;
            // The viewer's sex string is compared with the target's numeric sex turned into a
            // string, so "1" matches a target sex of 1; matching sexes end the action with a
            // toast.
            if(mySex.equals(""+userDetail.getData().getUserMessage().getSex())){
                showToast(getString(R.string.usersexsame));
                return;
            }
            // A true result from checkNetworkState ends the tap here.
            if (checkNetworkState()) return;
            // For weimi targets, an existing connection opens chat, otherwise the free-connection
            // flow starts; for others, viewers of sex "1" or user type "2" open chat directly and
            // everyone else goes through the server check with type 2.
            if (userDetail.getData().getUserMessage().isWeimi()) {
                if (connected) {
                    // 写信
                    ChatActivity.startChatActivity(context, userDetail.getData().getHxId(), 1);
                    finish();
                } else {
                    // 购买微信号
                    presenter.loadUserFreeConnection(accountId);
                }
            } else {
                if (mySex.equals("1")) {
                    // 普通写信
                    ChatActivity.startChatActivity(context, userDetail.getData().getHxId(), 1);
                    finish();
                } else {
                    if (myUserType.equals("2")) {
                        ChatActivity.startChatActivity(context, userDetail.getData().getHxId(), 1);
                        finish();
                    } else {
                        // Type 2 makes getUnverifiedResponse open chat once the check passes.
                        presenter.loadUnverifiedAstrictWithTarget(accountId, "1", targetUserId + "", 2, null);
                    }
                }
            }
        } else if (id == R.id.summoncall_tv) {
            if(userDetail==null) return;
            if(mySex.equals(""+userDetail.getData().getUserMessage().getSex())){
                showToast(getString(R.string.usersexsame));
                return;
            }
            if (checkNetworkState()) return;
            // Both permissions are read before any request, so the charge dialog only opens when
            // both were already held at tap time; after granting them the user has to tap again.
            boolean recordAudio = AppUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO);
            boolean camera = AppUtils.hasPermission(context, Manifest.permission.CAMERA);
            if (!recordAudio || !camera) {
                initPermission();
            }
            if (recordAudio && camera){
                showChargeDialog(chargeStandard);
            }
        } else if (id == R.id.userheader_im) {
            if (userDetail == null) return;
            // The big-photo screen receives a one-item list holding the avatar, with count 0 as
            // the starting index.
            ArrayList<ImageSerializableBean2> biggerlist = new ArrayList<>();
            biggerlist.add(new ImageSerializableBean2(0, "atlasImage",
                    userDetail.getData().getUserMessage().getAvatar()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", biggerlist);
            startActivity(intent);
        } else if (id == R.id.usermodification_im) {
            Intent intent = new Intent(this, UpdateUserInfoNormalActivity.class);
            startActivity(intent);
        } else if (id == R.id.moneytype_ll) {
            // Wealth and charm dialogs open only for a logged-in viewer.
            if (LoginUtils.isLoggedIn(this)){
                showWealthDialog();
            }
        } else if (id == R.id.charmvalue_ll) {
            if (LoginUtils.isLoggedIn(this)){
                showCharmDialog();
            }
        }else if (id == R.id.weimi_layout) {
            // 判断是否连接
            if (weimiMode && connected) {
                // 复制微信号
                ClipboardManager cm = context.getSystemService(ClipboardManager.class);
                // The number is used both as the clip label and as the copied text.
                ClipData mClipData = ClipData.newPlainText(wxNumber, wxNumber);
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            } else {
                presenter.loadUserFreeConnection(accountId);
            }
        }
    }
    /**
     * 设置微型主题样式效果
     */
    private void setWeimiTheme(String wxNumber, boolean connected) {
        // The number is stored even when not connected, which lets getBuyUserWXResponse replace it
        // and a later tap copy it.
        this.wxNumber = wxNumber;
        if (weimiMode) {
            binding.messageLayout.setVisibility(View.GONE);
            binding.weimiLayout.setVisibility(View.VISIBLE);

            // Without a connection only the lock text is shown; with one the number appears in
            // place of the lock.
            if (!connected) {
                binding.weimiLockText.setVisibility(View.VISIBLE);
                binding.wxNumberText.setVisibility(View.GONE);
            } else {
                binding.weimiLockText.setVisibility(View.GONE);
                binding.wxNumberText.setVisibility(View.VISIBLE);

                // The number is followed by a newline and the copy hint, so it reads as two lines.
                binding.wxNumberText.setText(String.format("%s\n点击复制", wxNumber));
            }
        } else {
            binding.messageLayout.setVisibility(View.VISIBLE);
            binding.weimiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 购买微信
     */
    public void getBuyUserWXResponse(BuyUserWXBean wxBean) {
        // A successful purchase marks the target connected, shows the number and closes all open
        // dialogs, including the free-connection dialog.
        showToast("解锁成功");
        BuyUserWXBean.DataDTO data = wxBean.getData();
        connected = true;
        setWeimiTheme(data.getWxNum(), connected);
        dismissDialogs();
    }

    public void getGreetingsResponse(GreetingsBean baseResponseBean) {
        // With no greeting data the detail is reloaded; otherwise the cost dialog shows the cost
        // and the fromGold value as strings.
        if (baseResponseBean.getData() == null) {
            presenter.loadUserDetail(accountId, targetUserId, "wealth,charm");
        } else {
            showGreetingsDialog(baseResponseBean.getData().getCost() + "", baseResponseBean.getData().getFromGold() + "");
        }
    }

    private void showToast(String text) {
        ToastUtils.show(context, text);
    }

    /**
     * 拉黑响应
     */
    public void getUserBlacklistResponse(BaseResponseBean myUserBean) {
        // Only shows a toast; the page stays open.
        showToast("该用户已拉黑");
    }

    /**
     * 显示魅力值对话框
     */
    public void showCharmDialog() {
        if (userDetail != null) {
            // The dialog is built once with the title text shown at that moment and reused
            // afterwards, so later title changes do not reach it.
            if (charmDialog == null ) {
                charmDialog = new CharmDialog(this, userDetail, binding.charmTitleText.getText().toString());
                charmDialog.setCanceledOnTouchOutside(true);
                charmDialog.setCancelable(true);
            }
            charmDialog.show();
            // Added again on every show, so the list can hold the same dialog more than once.
            dialogs.add(charmDialog);
        }
    }
    /**
     * 显示财富值对话框
     */
    public void showWealthDialog() {
        if (userDetail != null) {
            // Same create-once pattern as the charm dialog, using the wealth title text captured
            // at creation.
            if (wealthDialog == null) {
                wealthDialog = new WealthDialog(this, userDetail, binding.wealthTitleText.getText().toString());
                wealthDialog.setCanceledOnTouchOutside(true);
                wealthDialog.setCancelable(true);
            }
            wealthDialog.show();
            dialogs.add(wealthDialog);
        }
    }
    /**
     * Keeps the colour's RGB and scales only its alpha: full alpha 255 with ratio 0.5 gives 127.5,
     * truncated to 127.
     */
    public int blendColorAlpha(int color, float ratio){
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int)((float)(Color.alpha(color))*ratio);
        int blended = Color.argb( alpha,red, green, blue);
        return blended;
    }
    /**
     * 用户信息结果回调
     */
    public void getUserDetailResponse(UserDetailInfoBean userDetailInfoBean, boolean isRefresh) {
        // A response with no data is ignored and the previous detail stays in place.
        if (userDetailInfoBean.getData() == null) return;
        LOGGER.error("getUserDetailResponse");

        if (binding == null) return;
        userDetail = userDetailInfoBean;
        // 刷新tabs
        if (isRefresh){
            setupTabs();
        }
        UserDetailInfoBean.DataDTO.UserMessageDTO userMessage = userDetailInfoBean.getData().getUserMessage();
        // Weimi targets show the weimi tag and hide both online dots regardless of online status.
        if (userMessage.isWeimi()){
            binding.weimiTagView.setVisibility(View.VISIBLE);
            binding.toolbarOnlineView.setVisibility(View.GONE);
            binding.onlineView.setVisibility(View.GONE);
        }else{
            binding.weimiTagView.setVisibility(View.GONE);
            if(userMessage.isOnline()){
                binding.toolbarOnlineView.setVisibility(View.VISIBLE);
                binding.onlineView.setVisibility(View.VISIBLE);
            }else{
                binding.toolbarOnlineView.setVisibility(View.GONE);
                binding.onlineView.setVisibility(View.GONE);
            }
        }
        // VIP标识
        if(AppUtils.isVipValid(userMessage.getVipTime())){
            binding.vipImage.setVisibility(View.VISIBLE);
        }else{
            binding.vipImage.setVisibility(View.GONE);
        }
        // The thumbnail is preferred and the full avatar used when it is empty; the same URL feeds
        // the background, the avatar and the toolbar avatar with different placeholders.
        String headerUrl = userMessage.getAvatarThumbnail();
        if (TextUtils.isEmpty(headerUrl)) {
            headerUrl = userMessage.getAvatar();
        }
        OssUploader.loadImage(this, headerUrl, R.drawable.ic_default, R.drawable.ic_default, binding.avatarBackgroundImage);
        OssUploader.loadImage(this, headerUrl, R.drawable.ic_newuserdeafaultheadimg, R.drawable.ic_newuserdeafaultheadimg, binding.avatarImage);
        OssUploader.loadImage(this, headerUrl, R.drawable.ic_newuserdeafaultheadimg, R.drawable.ic_newuserdeafaultheadimg, binding.toolbarAvatarImage);

        binding.userIdText.setText("ID:" + userMessage.getUserId());
        binding.nickNameText.setText(userMessage.getNickName());
        binding.toolbarNickNameText.setText(userMessage.getNickName());

        // The address is the last city, or empty, with a distance appended for weimi targets only.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(userDetailInfoBean.getData().getUserMessage().getLastCity())) {
            address.append(userDetailInfoBean.getData().getUserMessage().getLastCity());
        } else {
            address.append("");
        }

        if (userMessage.isWeimi()){
            if (userDetailInfoBean.getData().getDistance() != null) {
                String distance = "";
                // Over 1000 m the distance is shown in km with one decimal, so 1500 becomes
                // "1.5km"; at 500 or less it is "<500m"; from 501 to 1000 the metres are shown as
                // is, so 1000 gives "1000m".
                if (userDetailInfoBean.getData().getDistance() > 1000) {
                    DecimalFormat df = new DecimalFormat("#0.0");
                    distance = df.format(userDetailInfoBean.getData().getDistance() / 1000.00) + "km";
                } else if (userDetailInfoBean.getData().getDistance() <= 500) {
                    distance = "<500m";
                } else {
                    distance = userDetailInfoBean.getData().getDistance() + "m";
                }
                address.append(" · ");
                address.append(distance);
            }
        }
        binding.toolbarAddressText.setText(address);
        binding.addressText.setText(address);

        if (!TextUtils.isEmpty(userMessage.getSignature())) {
            binding.signatureText.setVisibility(View.VISIBLE);
            binding.signatureText.setText(userMessage.getSignature());
        } else {
            binding.signatureText.setVisibility(View.GONE);
        }

        // The voice row is shown only when a voice URL exists, labelled with the stored voice
        // length.
        if (!TextUtils.isEmpty(userMessage.getVoiceSignatures())) {
            binding.voiceLayout.setVisibility(View.VISIBLE);
            binding.voiceTimeText.setText(userMessage.getVoiceTime() + " \"");
        } else {
            binding.voiceLayout.setVisibility(View.GONE);
        }

        // Title maps are keyed by id as a string and built from the male lists when the target's
        // sex is 1 and from the female lists for any other value.
        Map titleCharm = new HashMap<>();
        Map titleWealth = new HashMap<>();
        if (userMessage.getSex() == 1) {
            for (int i = 0; i < wealthTitles.getMaleWealth().size(); i++) {
                titleWealth.put(wealthTitles.getMaleWealth().get(i).getId() + "", wealthTitles.getMaleWealth().get(i).getTitle());
            }
            for (int i = 0; i < wealthTitles.getMaleCharm().size(); i++) {
                titleCharm.put(wealthTitles.getMaleCharm().get(i).getId() + "", wealthTitles.getMaleCharm().get(i).getTitle());
            }
        } else {
            for (int i = 0; i < wealthTitles.getFemaleWealth().size(); i++) {
                titleWealth.put(wealthTitles.getFemaleWealth().get(i).getId() + "", wealthTitles.getFemaleWealth().get(i).getTitle());
            }
            for (int i = 0; i < wealthTitles.getFemaleCharm().size(); i++) {
                titleCharm.put(wealthTitles.getFemaleCharm().get(i).getId() + "", wealthTitles.getFemaleCharm().get(i).getTitle());
            }
        }
        // The charm and wealth group ids choose both the level icons and the title text; a group
        // id missing from a map leaves that text null.
        int level = userDetailInfoBean.getData().getCharm().getLevel().getGroupId();
        int levelWealth = userDetailInfoBean.getData().getWealth().getLevel().getGroupId();

        LevelIconUtils.setWealthIcon(this, levelWealth, binding.wealthLevelImage);
        LevelIconUtils.setCharmIcon(this, level, binding.charmLevelImage);

        LevelIconUtils.setCharmTitleIcon(this, level, binding.charmTitleText);
        LevelIconUtils.setWealthTitleIcon(this, levelWealth, binding.wealthTitleText);

        binding.wealthTitleText.setText((CharSequence) titleWealth.get(levelWealth + ""));
        binding.charmTitleText.setText((CharSequence) titleCharm.get(level + ""));

        // Server values replace the intent's weimi flag and the connection state before the weimi
        // panel is drawn.
        weimiMode = userDetailInfoBean.getData().getUserMessage().isWeimi();
        connected = userDetailInfoBean.getData().isConnected();

        // 获取微密信息
        setWeimiTheme(userDetailInfoBean.getData().getUserMessage().getWxNum(), userDetailInfoBean.getData().isConnected());

        // The real-person badge shows only when benren is 2 and the target's sex is 2.
        binding.realPersonImage.setVisibility(userDetailInfoBean.getData().getUserMessage().getBenren() == 2 ?
                userDetailInfoBean.getData().getUserMessage().getSex()==2 ? View.VISIBLE : View.GONE : View.GONE);
    }

    /**
     * 充值标准结果回调
     */
    public void getChargeStandardResponse(ChargeStandardBean chargeStandardBean) {
        // Stored for the next charge dialog; nothing is redrawn here.
        this.chargeStandard = chargeStandardBean;
    }

    /**
     * 检测条件不满足结果回调
     *
     * @param type             1 写信，2点击并发消息或认证页面，3 点击语音视频通话或认证页面
     */
    public void getUnverifiedResponse(UnverifiedAstrictBean baseResponseBean, int type, String callType) {
        // With data and sendFlag set, type 1 opens chat or first loads greetings when none has
        // been sent, type 2 opens chat, and type 3 starts a call of the given callType; without
        // sendFlag the verification dialog opens.
        if (baseResponseBean.getData() == null) return;
        if (baseResponseBean.getData().isSendFlag()) {
            if (userDetail == null) return;
            if (type == 1) {
                // 写信
                if (!userDetail.getData().isGreetings()) {
                    presenter.loadGreetings(accountId, userDetail.getData().getUserMessage().getUserId());
                } else {
                    ChatActivity.startChatActivity(context, userDetail.getData().getHxId(), 1);
                    finish();
                }
            } else if (type == 2) {
                ChatActivity.startChatActivity(context, userDetail.getData().getHxId(), 1);
                finish();
            } else if (type == 3) {
                String userId = userDetail.getData().getUserMessage().getUserId() + "";

                String userHeadImg = userDetail.getData().getUserMessage().getAvatarThumbnail();
                String nickName = userDetail.getData().getUserMessage().getNickName();
                String userCity = userDetail.getData().getUserMessage().getLastCity();

                String hxId = userDetail.getData().getHxId();

                Bundle bundle = buildCallBundle(hxId, userId, userHeadImg, nickName, callType, userCity);
                startCallActivity(context, bundle);
            }
        } else {
            showUnverifiedDialog();
        }
    }
    /**
     * Packs the target's chat id, user id, avatar, name, call type and city under fixed keys for
     * the call screen.
     */
    public Bundle buildCallBundle(String conversationId, String userId, String avatar, String name, String callType, String userCity) {
        Bundle result = new Bundle();
        result.putString("conversationId", conversationId);
        result.putString("userId", userId);
        result.putString("avatar", avatar);
        result.putString("name", name);
        result.putString("callType", callType);
        result.putString("userCity", userCity);
        return result;
    }
    public void startCallActivity(Context context, Bundle args) {
        // Nothing happens when the call screen is already on top.
        if (AppUtils.isActivityTop(context, context.getPackageName() + ".message.view.ChatVideoCallSentActivity")) {
            return;
        }
        // Without overlay permission the bundle is stashed and the settings screen is opened with
        // request code 0; onActivityResult resumes the call once the permission is granted.
        if (!Settings.canDrawOverlays(context)) {
            pendingCallBundle = args;
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            startCallWithPermissions(args);
        }
    }
    /**
     * Requests the four permissions and passes the call bundle to the result callback; both the
     * explain and forward callbacks only show a toast.
     */
    private void startCallWithPermissions(Bundle args) {
        PermissionRequest.init(this).permissions(permissions)
                .onExplainRequestReason((chain, data, all) -> showManualPermissionTip(chain, data, all))
                .onForwardToSettings((callback, data) -> showManualPermissionTipRejected(callback, data))
                .request((all, granted, denied) -> startVideoCallIfPermitted(args, all, granted, denied));
    }

    private void showManualPermissionTip(PermissionRequestChain chain, List permission, boolean before22) {
        showToast("请手动开启权限");
    }

    private void showManualPermissionTipRejected(PermissionDeniedCallback callback, List permission) {
        showToast("请手动开启权限");
    }
    private void startVideoCallIfPermitted(Bundle args, boolean all, List granted, List denied) {
        // With every permission granted and no call in progress, an intent for
        // ChatVideoCallSentActivity carrying the bundle as extras is passed to startService;
        // otherwise a toast explains why nothing started.
        if (all) {
            if (!UserPrefs.isInCall()) {
                Intent intent = new Intent(getApplicationContext(), ChatVideoCallSentActivity.class);
                intent.putExtras(args);
                startService(intent);
            } else {
                showToast("正在通话中。。。");
            }
        } else {
            showToast("请手动开启权限");
        }
    }
    public void getFreeConnectionResponse(UserFreeConnectionBean freeConnectionBean) {
        UserFreeConnectionBean.DataDTO data = freeConnectionBean.getData();

        // The dialog receives the VIP flag, the free-connection count and the price, and cannot be
        // dismissed by back or an outside touch.
        FreeConnectionDialog mFreeConnectionDialog = new FreeConnectionDialog(context,
                data.getIsVip(),
                data.getFreeConnection(),
                data.getCommodityPrice());
        mFreeConnectionDialog.setCanceledOnTouchOutside(false);
        mFreeConnectionDialog.setDialogListener(new FreeConnectionDialog.FreeConnectionDialogListener() {
            @Override
            public void onPurchaseConfirmed() {
                presenter.buyUserWX(accountId, targetUserId);
            }

            @Override
            public void onRechargeClicked() {
                VoucherCenterNormalActivity.startWithPage(PersonalCenterNormalActivity.this, 1);
                mFreeConnectionDialog.dismiss();
            }

            @Override
            public void onPurchaseClicked() {
                // When gold is below the price the viewer is sent to recharge and the dialog
                // closes; otherwise the purchase goes to the presenter and the dialog stays open
                // until getBuyUserWXResponse dismisses it.
                if (data.getUserGold() < data.getCommodityPrice()) {
                    showToast("金币不足, 请先充值");
                    VoucherCenterNormalActivity.start(PersonalCenterNormalActivity.this);
                    mFreeConnectionDialog.dismiss();
                } else {
                    // Calls the listener's own onPurchaseConfirmed, not the activity's.
                    this.onPurchaseConfirmed();
                }
            }

            @Override
            public void onCancel() {
                mFreeConnectionDialog.dismiss();
            }
        });
        mFreeConnectionDialog.setCancelable(false);
        mFreeConnectionDialog.show();
        dialogs.add(mFreeConnectionDialog);
    }

    @Override
    public PersonalCenterlNormalPresenter createPresenter() {
        return new PersonalCenterlNormalPresenter();
    }

    @Override
    public View createContentView() {
        // Every clickable view is routed to onClick, which tells them apart by view id.
        binding = ActivityPersonalCenterBinding.inflate(getLayoutInflater());
        binding.backImage.setOnClickListener(this);
        binding.moreImage.setOnClickListener(this);
        binding.voiceLayout.setOnClickListener(this);
        binding.callLayout.setOnClickListener(this);
        binding.messageLayout.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.settingsImage.setOnClickListener(this);
        binding.charmLayout.setOnClickListener(this);
        binding.wealthLayout.setOnClickListener(this);
        binding.weimiLayout.setOnClickListener(this);

        computeScrollMetrics();
        return binding.getRoot();
    }

    /**
     * 计算标题栏高度及可滚动距离
     */
    public void computeScrollMetrics() {
        // Example: 56dp at density 3 is 168px, plus a 72px status bar gives 240px, so
        // scrollDistance is 1329px minus 240px, 1089px.
        toolbarHeight = DensityUtil.dip2px(this, 56.0F) + StatusBarUtils.getStatusBarHeight(this);
        scrollDistance = DensityUtil.dip2px(this, 443.0F) - toolbarHeight;
    }

    @Override
    public void releaseResources() {
        // Removing pending messages ends the self-repeating 200 loop before the handler reference
        // is dropped.
        voiceHandler.removeCallbacksAndMessages(null);
        voiceHandler = null;

        if (fragmentClasses != null) fragmentClasses.clear();
        if (pageTitles != null) pageTitles.clear();
        fragmentClasses = null;
        pageTitles = null;

        if (voicePlayer != null) {
            // Playback is stopped only if running, then the player is released and cleared so no
            // later code reuses it.
            if (voicePlayer.isPlaying()) voicePlayer.stop();
            voicePlayer.release();
            voicePlayer = null;
        }
    }

    public void showOptionsDialog() {
        // The chosen option comes back through this activity's listener methods; the dialog is
        // recorded so it can be dismissed with the rest.
        CallTypeDialog dialog = new CallTypeDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();

        dialogs.add(dialog);
    }

    @Override
    public void onConfirmClicked() {
        // Open dialogs close first; the action dialog is then offered only for another user's
        // profile.
        dismissDialogs();
        if (targetUserId != myUserId) {
            showConfirmDialog();
        } else {
            showToast(getString(R.string.cannotdisagreeyourself));
        }
    }

    @Override
    public void onVoiceCallSelected() {
        // Viewers of sex "1" first fetch a call preview with their balance; others go straight to
        // startCall.
        if (mySex.equals("1")) {
            presenter.loadCallPreview(accountId, "voice", YueMianMsgUtils.SINGLE_VOICE_CALL);
        } else {
            startCall(YueMianMsgUtils.SINGLE_VOICE_CALL);
        }
    }

    @Override
    public void onVideoCallSelected() {
        if (mySex.equals("1")) {
            presenter.loadCallPreview(accountId, "video", YueMianMsgUtils.SINGLE_VIDEO_CALL);
        } else {
            startCall(YueMianMsgUtils.SINGLE_VIDEO_CALL);
        }
    }
    /**
     * 调用充值界面
     */
    @Override
    public void onRechargeClicked() {
        VoucherCenterNormalActivity.start(PersonalCenterNormalActivity.this);
        dismissDialogs();
    }
    @Override
    public void onCallCostConfirmed(String callType, String gold) {
        // The gold string is parsed as a number: above 0 the call starts, 0 or below gives a
        // top-up toast; the dialogs close in either case.
        if (Double.parseDouble(gold) > 0) {

            if (userDetail != null) {
                String userId = userDetail.getData().getUserMessage().getUserId() + "";
                String userHeadImg = userDetail.getData().getUserMessage().getAvatarThumbnail();
                String nickName = userDetail.getData().getUserMessage().getNickName();
                String userCity = userDetail.getData().getUserMessage().getLastCity();
                String hxId = userDetail.getData().getHxId();

                Bundle bundle = buildCallBundle(hxId, userId, userHeadImg, nickName, callType, userCity);
                startCallActivity(context, bundle);
            }
        } else {
            showToast("您的金币不足，请充值！");
        }
        dismissDialogs();
    }
    /**
     * 进行当前的拨打类型选择
     * @param callType 拨打类型
     */
    private void startCall(String callType) {
        // User type "2" starts the call at once; any other type closes the dialogs and asks the
        // server check with type 3, which getUnverifiedResponse turns into a call.
        if (myUserType.equals("2")) {
            if (userDetail != null) {
                String userId = userDetail.getData().getUserMessage().getUserId() + "";
                String userHeadImg = userDetail.getData().getUserMessage().getAvatarThumbnail();
                String nickName = userDetail.getData().getUserMessage().getNickName();
                String userCity = userDetail.getData().getUserMessage().getLastCity();
                String hxId = userDetail.getData().getHxId();

                Bundle bundle = buildCallBundle(hxId, userId, userHeadImg, nickName, callType, userCity);
                startCallActivity(context, bundle);
            }
        } else {
            dismissDialogs();
            presenter.loadUnverifiedAstrictWithTarget(accountId, "1", targetUserId + "", 3, callType);
        }
    }
    @Override
    public void onAuthenticationClicked() {
        navigateTo(AuthenticationCenterNormalActivity.class);
        dismissDialogs();
    }
    @Override
    public void onChargeClicked() {
        VoucherCenterNormalActivity.start(PersonalCenterNormalActivity.this);
        dismissDialogs();
    }
    @Override
    public void onSettingsClicked() {
        AppUtils.openAppSettings(this);
        dismissDialogs();
    }

    @Override
    public void onCancelClicked() {
        dismissDialogs();
    }

    public void showChargeDialog(ChargeStandardBean chargeStandardBean) {
        // chargeStandard is passed as it stands, so it is null if the charge response has not
        // arrived yet.
        MatchDialog dialog = new MatchDialog(context, chargeStandardBean);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();

        dialogs.add(dialog);
    }

    public void showCallPriceDialog(String priceString, String durationString, String callType) {
        CallPriceDialog dialog = new CallPriceDialog(context, priceString, durationString, callType);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();

        dialogs.add(dialog);
    }

    public void showPermissionRejectedDialog() {

        MessageDialog dialog = new MessageDialog(context, "拒绝权限，无法使用通话功能");
        dialog.setDialogListener(this);
        // Outside touches do not close this dialog; it closes through its listener or
        // dismissDialogs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogs.add(dialog);
    }

    public void showUnverifiedDialog() {
        VerifyTipDialog dialog = new VerifyTipDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();

        dialogs.add(dialog);
    }

    public void showGreetingsDialog(String coins, String greetings) {
        CostDialog dialog = new CostDialog(context, coins, greetings);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.setCancelable(true);
        dialog.show();

        dialogs.add(dialog);
    }

    public void showConfirmDialog() {
        PersonalCenterActionDialog dialog = new PersonalCenterActionDialog(context);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setDialogListener(this);
        dialog.show();

        dialogs.add(dialog);
    }
    @Override
    public void onBlockClicked() {
        // Dialogs close before the block request is sent.
        dismissDialogs();
        presenter.disLikeUser(accountId, targetUserId);
    }
    /**
     * 关闭正在显示的对话框
     */
    private void dismissDialogs() {
        // 取消对话框
        for (Object dialog : dialogs) {
            // The list is never cleared, so each call dismisses every dialog shown so far,
            // including ones already closed.
            if (dialog != null) {
                ((DialogInterface) dialog).dismiss();
            }
        }
    }
    @Override
    public void onReportClicked() {
        if (targetUserId != myUserId) {
            // Reports go out with type "1" and the target id as a string; the viewer's own profile
            // gets a toast instead.
            Intent intent = new Intent(context, ReportOtherNormalActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("informedId", targetUserId + "");
            startActivity(intent);
        } else {
            showToast(getString(R.string.cannotreortyourself));
        }
        dismissDialogs();
    }

    /**
     * 检测是否条件全部满足，页面才跳转
     */
    public void onCallPreview(CallPreviewBean convIdBean, String callType) {
        dismissDialogs();
        if (convIdBean.getData() == null) return;

        double coins = convIdBean.getData().getGold();
        // A voice call below CALL_GOLD_40 or a video call below CALL_GOLD_100 opens the price
        // dialog; any other balance continues to startCall.
        if (callType.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && (coins < YueMianMsgUtils.CALL_GOLD_40)
                || (callType.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && (coins < YueMianMsgUtils.CALL_GOLD_100))) {
            // The balance is shown with two decimals in the default locale, so 25.5 is shown as
            // 25.50, together with the duration from the preview.
            showCallPriceDialog(String.format(Locale.getDefault(), "%.2f", coins), convIdBean.getData().getDuration() + "", callType);
        } else {
            startCall(callType);
        }
    }

    /**
     * 失败时关闭对话框并提示信息。
     */
    public void showErrorAndDismiss(String error_message) {
        // Dialogs close before the error toast so it is not hidden behind them.
        dismissDialogs();
        showToast(error_message);
    }

    public void reponseError(String message) {
        showToast(message);
    }

}
