/*
 * Shows one user's profile page and drives the chat, call, block, report and WeChat-unlock actions
 * from it. initData reads the viewer's token, gender, verification type and id from SharedUtil,
 * reads the profile id and an optional cached detail from the intent, and asks the presenter for
 * fresh detail. getUserDetailResponse then fills the header, location, voice signature,
 * wealth/charm titles and the WeChat block, and stores mDetailInfoBean, which almost every click
 * depends on. Clicks open dialogs whose callbacks come back to this activity; these lead to
 * presenter requests, and the public ...Response methods react to the results by opening more
 * dialogs, ChatActivity, or a call started through startService after overlay and runtime
 * permissions. Each dialog shown is appended to dialogs, so dismissAllDialog can close them all at
 * once, and mHandler drives the voice-signature timer.
 */
package com.raldera.bwsc.home.view;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.hyphenate.util.DensityUtil;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BuyUserWXBean;
import com.raldera.bwsc.bean.CallPreviewBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.ImageSerializableBean2;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.bean.UserFreeConnectionBean;
import com.raldera.bwsc.bean.WealthTitleBean;
import com.raldera.bwsc.databinding.ActivityPersonalCenterNormalBinding;
import com.raldera.bwsc.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.raldera.bwsc.discover.view.normal.ReportOtherNormalActivity;
import com.raldera.bwsc.easeim.util.YueMianMsgUtils;
import com.raldera.bwsc.home.presenter.normal.PersonalCenterlNormalPresenter;
import com.raldera.bwsc.home.weidget.CharmLeveDialog;
import com.raldera.bwsc.home.weidget.ChatCallSelectNormalDialog;
import com.raldera.bwsc.home.weidget.ChatUnlockWxDialog;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.home.weidget.PersonalNotCoinsCallDialog;
import com.raldera.bwsc.home.weidget.ReportBlockNormalDialog;
import com.raldera.bwsc.home.weidget.SureBlockDialog;
import com.raldera.bwsc.home.weidget.WealthLeveDialog;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.message.view.ChatVideoCallSentActivity;
import com.raldera.bwsc.oss.FileData;
import com.raldera.bwsc.oss.OssFile;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.personal.MyDynamicFragment;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.personal.MyImageNormalFragment;
import com.raldera.bwsc.profile.view.personal.MyInformationFragment;
import com.raldera.bwsc.profile.view.personal.MyVideoNormalFragment;
import com.raldera.bwsc.profile.view.update.UpdateUserInfoNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.raldera.bwsc.profile.widget.RequestPermissionDialog;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.yc.statusbar.utils.StatusBarUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterNormalActivity extends BaseActivity<PersonalCenterlNormalPresenter> implements ReportBlockNormalDialog.OnClickListener, SureBlockDialog.OnClickListener, ChatCallSelectNormalDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener, PersonalNotCoinsCallDialog.OnClickListener, GreetingNotGoldsDialog.OnClickListener, RequestPermissionDialog.OnClickListener {

    /**
     * Used only for the single error-level marker written in getUserDetailResponse.
     */
    private static final Logger log = LoggerFactory.getLogger(PersonalCenterNormalActivity.class);
    private ActivityPersonalCenterNormalBinding binding;
    /**
     * Id of the profile being shown, parsed from the "userId" intent extra; it stays 0 when that
     * extra is empty.
     */
    private int userId;
    /**
     * isPlay is true from the moment playback starts until the user stops it or it completes;
     * isPreparing is true while an asynchronous prepare is pending, so a second tap cannot queue
     * another prepareAsync.
     */
    private boolean isPlay;
    private boolean isPreparing;
    /**
     * The pager adapter reads only the size of fragments, while titles supplies both the tab text
     * and the tab count. releaseResources sets both lists to null.
     */
    private ArrayList<Class> fragments;
    private ArrayList<String> titles;
    private String access_token;
    /**
     * mGender is the viewer's gender string, and "1" selects the paying branches for chat and
     * calls; authenticationType "2" lets the viewer chat or call without the unverified-limit
     * check.
     */
    private String mGender;
    private String authenticationType;
    private MediaPlayer player;
    /**
     * Parsed from the title.json asset in initData; it holds the id-to-title lists for wealth and
     * charm, one set for each sex.
     */
    private WealthTitleBean wealthTitleBean;
    /**
     * The viewer's own id, or 0 when SharedUtil has none. Whenever it equals userId the page runs
     * in own-profile mode, and that includes the case where both ids are 0.
     */
    private int mUesrId;
    /**
     * The same four permissions that setPermission asks for; startService requests them before it
     * launches a call.
     */
    private final String[] REQUESTED_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};

    /**
     * Entries are only ever added and never removed, so the list keeps dialogs that are already
     * closed, and the wealth and charm dialogs can appear more than once. Calling dismiss on a
     * dialog that is not showing has no effect.
     */
    private final List<DialogInterface> dialogs = new ArrayList<>();
    /**
     * Stays null until a detail with non-null data arrives, either from the intent extra or from
     * the presenter.
     */
    private UserDetailInfoBean mDetailInfoBean = null;
    /**
     * Starts from the "weimi" intent extra and is overwritten by every detail response; when true,
     * the call button is replaced by the WeChat copy block.
     */
    private boolean isWeimi = false;
    /**
     * wxNum holds the unlocked WeChat number, and connected records whether the viewer has already
     * unlocked this user. Both are refreshed from the detail and by BuyUserWXResponse.
     */
    private String wxNum = "";
    private boolean connected = false;


    @Override
    public View createContentView() {
        // Every listed view routes to onClick. initScrollDistances runs here, before the root view is
        // returned.
        binding = ActivityPersonalCenterNormalBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.personalCenterMore.setOnClickListener(this);
        binding.rlPersonalVoice.setOnClickListener(this);
        binding.llPersonalChat.setOnClickListener(this);
        binding.llPersonalCall.setOnClickListener(this);
        binding.ivPersonalHead.setOnClickListener(this);
        binding.personalCenterBianji.setOnClickListener(this);
        binding.rlWealth.setOnClickListener(this);
        binding.rlCharm.setOnClickListener(this);
        binding.llCopyWx.setOnClickListener(this);
        initScrollDistances();
        return binding.getRoot();
    }


    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * The tab titles must exist before any detail response arrives, because setTabLayoutViewPager
     * reads titles; that is why initFragmentAndTitle runs before the detail request.
     */
    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        mGender = SharedUtil.getGender();
        authenticationType = SharedUtil.getAuthenticationtype();
        String title = HelperUtils.getJson("title.json", this);
        wealthTitleBean = new Gson().fromJson(title, WealthTitleBean.class);
        // Integer.parseInt throws NumberFormatException when the stored id or the intent extra is
        // not numeric. Empty strings are skipped, and the id then stays 0.
        if (!TextUtils.isEmpty(SharedUtil.getUserId())) {
            mUesrId = (Integer.parseInt(SharedUtil.getUserId()));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            userId = Integer.parseInt(getIntent().getStringExtra("userId"));
        }
        isWeimi = getIntent().getBooleanExtra("weimi", false);
        initFragmentAndTitle();

        // Detail passed with the intent (as JSON text) is rendered immediately with isFirstResponse
        // false when it holds data. Fresh detail is requested either way.
        UserDetailInfoBean userDetailInfoBean = new Gson().fromJson(getIntent().getStringExtra("userDetailInfo"), UserDetailInfoBean.class);
        if (userDetailInfoBean != null) {
            getUserDetailResponse(userDetailInfoBean, false);
        }
        // Always asks for fresh detail, even when a cached one was just rendered. The
        // "wealth,charm" argument is passed to the presenter unchanged.
        mPresenter.getUserDetail(access_token, userId, "wealth,charm");
        // The wealth/charm level row is shown only when the viewer's gender is known and is not
        // "1".
        if (!TextUtils.isEmpty(SharedUtil.getGender())) {
            if (SharedUtil.getGender().equals("1")) {
                binding.llLeve.setVisibility(View.GONE);
            } else {
                binding.llLeve.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llLeve.setVisibility(View.GONE);
        }
        // On the viewer's own profile the bottom chat/call bar and the more menu are hidden and
        // the edit icon is shown. On anyone else's profile it is the reverse, and both icons start
        // as their white variants.
        if (userId == mUesrId) {
            binding.rlPersonalBottom.setVisibility(View.GONE);
            binding.personalCenterMore.setVisibility(View.GONE);
            binding.personalCenterBianji.setVisibility(View.VISIBLE);
            binding.personalCenterBianji.setImageResource(R.mipmap.ic_bianji_bai);
        } else {
            binding.rlPersonalBottom.setVisibility(View.VISIBLE);
            binding.personalCenterMore.setVisibility(View.VISIBLE);
            binding.personalCenterBianji.setVisibility(View.GONE);
            binding.personalCenterMore.setImageResource(R.mipmap.ic_gengduo_bai);
        }
        // These collapsed-toolbar items stay hidden until the offset listener finds the app bar
        // more than 20% collapsed.
        binding.tvPersonalDistance.setVisibility(View.GONE);
        binding.tvOneTitle.setVisibility(View.GONE);
        binding.imgHeadSmall.setVisibility(View.GONE);
        binding.imgOnline.setVisibility(View.GONE);
        binding.oneTitleReturn.setImageResource(R.mipmap.ic_title_arrow_left2);

        binding.appBarLayout1.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //得到alpha的值（0~1）
                float alpha = (Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange());
                // The toolbar turns gradually from transparent to opaque white as the bar
                // collapses.
                binding.toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
                // Past 20% the dark icons, title, small avatar and distance fade in with alpha. At
                // or below 20% those items are hidden and the white icons are used instead.
                if (alpha > 0.2) {
                    binding.tvPersonalDistance.setVisibility(View.VISIBLE);
                    binding.tvOneTitle.setVisibility(View.VISIBLE);
                    binding.imgHeadSmall.setVisibility(View.VISIBLE);
                    binding.oneTitleReturn.setImageResource(R.mipmap.ic_title_arrow_left1);
                    // The online dot can only be judged once detail has loaded; until then its
                    // visibility is left as it was.
                    if (mDetailInfoBean != null) {
                        if (mDetailInfoBean.getData().getUserMessage().isOnline()) {
                            binding.imgOnline.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgOnline.setVisibility(View.GONE);
                        }
                    }
                    binding.tvPersonalDistance.setAlpha(alpha);
                    binding.tvOneTitle.setAlpha(alpha);
                    binding.imgHeadSmall.setAlpha(alpha);
                    binding.imgOnline.setAlpha(alpha);
                    binding.oneTitleReturn.setAlpha(alpha);
                    if (userId == mUesrId) {
                        binding.personalCenterBianji.setImageResource(R.mipmap.ic_bianji_hei);
                        binding.personalCenterBianji.setAlpha(alpha);
                    } else {
                        binding.personalCenterMore.setImageResource(R.mipmap.ic_gengduo_hei);
                        binding.personalCenterMore.setAlpha(alpha);
                    }

                } else {
                    binding.tvPersonalDistance.setVisibility(View.GONE);
                    binding.tvOneTitle.setVisibility(View.GONE);
                    binding.imgHeadSmall.setVisibility(View.GONE);
                    binding.imgOnline.setVisibility(View.GONE);
                    binding.oneTitleReturn.setImageResource(R.mipmap.ic_title_arrow_left2);
                    // The white icons fade out as the bar collapses: at alpha 0.1 they are drawn
                    // at 0.9.
                    binding.oneTitleReturn.setAlpha(1 - alpha);
                    if (userId == mUesrId) {
                        binding.personalCenterBianji.setImageResource(R.mipmap.ic_bianji_bai);
                        binding.personalCenterBianji.setAlpha(1 - alpha);
                    } else {
                        binding.personalCenterMore.setImageResource(R.mipmap.ic_gengduo_bai);
                        binding.personalCenterMore.setAlpha(1 - alpha);
                    }
                }
            }
        });
    }

    /**
     * Builds the four-page pager together with its tab strip; getUserDetailResponse calls it only
     * when isFirstResponse is true.
     */
    private void setTabLayoutViewPager() {
        binding.myAtlasVp2.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Positions 0 and 1 are the same for everyone. Pages 2 and 3 pass mode 0 to the
                // image and video fragments on the viewer's own profile and 1 otherwise. Page 0
                // gets mDetailInfoBean as it stands when that fragment is created.
                BaseFragment fragment = null;
                if (position == 0) {
                    fragment = new MyInformationFragment(userId, mDetailInfoBean);
                }
                if (position == 1) {
                    fragment = new MyDynamicFragment(userId);
                }
                if (userId == mUesrId) {
                    if (position == 2) {
                        fragment = new MyImageNormalFragment(0, userId);
                    }
                    if (position == 3) {
                        fragment = new MyVideoNormalFragment(0, userId);
                    }
                } else {
                    if (position == 2) {
                        fragment = new MyImageNormalFragment(1, userId);
                    }
                    if (position == 3) {
                        fragment = new MyVideoNormalFragment(1, userId);
                    }
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // Returns 4. Only the size of the class list is read here; the page order comes
                // from getItem and titles.
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four tabs across the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_ff8484a8));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_ff1e1a33));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap moves the pager. ViewPagerHelper.bind below keeps the
                        // indicator in step when the user swipes instead.
                        binding.myAtlasVp2.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator line is 12dp wide, 4dp high and has a 2dp corner radius.
                // MODE_EXACTLY keeps that fixed width rather than matching each title's width.
                indicator.setLineWidth(DensityUtils.dip2px(context, 12));
                indicator.setLineHeight(DensityUtils.dip2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.color_ff1e1a33));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        binding.userAtlasTab.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.userAtlasTab, binding.myAtlasVp2);
    }

    private void initFragmentAndTitle() {
        fragments = new ArrayList<>();
        fragments.add(MyInformationFragment.class);
        fragments.add(MyImageNormalFragment.class);
        fragments.add(MyVideoNormalFragment.class);
        fragments.add(MyDynamicFragment.class);

        // The title order (information, dynamic, album, videos) matches positions 0 to 3 in
        // getItem.
        titles = new ArrayList<>();
        titles.add(getString(R.string.information));
        titles.add(getString(R.string.dynamic));
        titles.add(getString(R.string.album));
        titles.add(getString(R.string.videos));
    }


    @Override
    public PersonalCenterlNormalPresenter createPresenter() {
        return new PersonalCenterlNormalPresenter();
    }


    @Override
    public void releaseResources() {
        // Queued messages are removed before the player is released, so a pending 200 tick cannot
        // read a released player. mHandler is then set to null.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        if (fragments != null) {
            fragments.clear();
        }
        if (titles != null) {
            titles.clear();
        }
        fragments = null;
        titles = null;
        // The player is stopped when it is still playing at teardown, and always released.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    /**
     * Every error and notice on this page is shown as a short toast through here.
     */
    private void myToast(String error) {
        ToastUtil.showShort(mContext, error);
    }

    //拉黑弹窗
    public void initBlockDialog() {
        // A new dialog is created on each call, and its block and report choices come back to
        // onBlock and onReport.
        ReportBlockNormalDialog reportBlockDialog = new ReportBlockNormalDialog(mContext);
        reportBlockDialog.setCanceledOnTouchOutside(true);
        reportBlockDialog.setDialogListener(this);
        reportBlockDialog.setCancelable(true);
        reportBlockDialog.show();
        dialogs.add(reportBlockDialog);
    }

    //拉黑确定弹窗
    public void sureDialogShow() {
        // Confirming in this dialog calls onSureBlock.
        SureBlockDialog sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
        dialogs.add(sureBlockDialog);
    }

    //通话方式选择弹窗
    public void initSelectCallDialog() {
        // The user's choice in this dialog comes back to onSelectVideoCall or onSelectVoiceCall.
        ChatCallSelectNormalDialog chatCallSelectDialog = new ChatCallSelectNormalDialog(mContext);
        chatCallSelectDialog.setCanceledOnTouchOutside(true);
        chatCallSelectDialog.setDialogListener(this);
        chatCallSelectDialog.setCancelable(true);
        chatCallSelectDialog.show();
        dialogs.add(chatCallSelectDialog);
    }

    //呼叫未认证
    public void initPersonalNotAuthDialog() {
        // Shown when unverifiedAstrictResponse reports that sendFlag is false; its action leads to
        // onPersonalToAuth.
        PersonalNotAuthDialog personalNotAuthDialog = new PersonalNotAuthDialog(mContext);
        personalNotAuthDialog.setCanceledOnTouchOutside(true);
        personalNotAuthDialog.setDialogListener(this);
        personalNotAuthDialog.setCancelable(true);
        personalNotAuthDialog.show();
        dialogs.add(personalNotAuthDialog);
    }

    //呼叫金币不足
    public void initPersonalNotCoinsCallDialog(String coin, String duration, String callType) {
        // coin arrives already formatted with two decimals by callPreviewResponse. The dialog's
        // recharge and invite actions come back to onCallToRecharge and onCallToInvite.
        PersonalNotCoinsCallDialog personalNotCoinsCallDialog = new PersonalNotCoinsCallDialog(mContext, coin, duration, callType);
        personalNotCoinsCallDialog.setCanceledOnTouchOutside(true);
        personalNotCoinsCallDialog.setDialogListener(this);
        personalNotCoinsCallDialog.setCancelable(true);
        personalNotCoinsCallDialog.show();
        dialogs.add(personalNotCoinsCallDialog);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Every click except the back arrow stops here with a toast until mDetailInfoBean has
        // been filled, either from the intent extra or from a detail response.
        if (mDetailInfoBean == null && id != R.id.one_title_return) {
            myToast("数据异常");
            return;
        }
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.personal_center_more) {
            initBlockDialog();
        } else if (id == R.id.rl_personal_voice) {
            // A first tap starts playback and a second tap stops it; isPlay decides which of the
            // two happens.
            if (!isPlay) {
                binding.ivPersonalVoice.setImageResource(R.mipmap.ic_zanting_voice);
                String voiceSignatures = mDetailInfoBean.getData().getUserMessage().getVoiceSignatures();
                Log.i("whTEst", "语音签名：" + voiceSignatures);
                // The player is created once and reused until its setup fails. A data source is set
                // only on this first creation.
                if (player == null) {
                    player = new MediaPlayer();
                    try {
                        if (!TextUtils.isEmpty(voiceSignatures)) {
                            if (voiceSignatures.contains(".encrypted")) {
                                // Recordings whose URL contains ".encrypted" go through
                                // UploadFileUtil.startInternal with a folder from
                                // FileData.getRootFolder. Its callback supplies the source to
                                // play, which is prepared asynchronously. Nothing happens if that
                                // source is null.
                                UploadFileUtil.startInternal(voiceSignatures, FileData.getRootFolder(OssFile.getObjectByUri(voiceSignatures)), source -> {
                                    if (source != null) {
                                        player.setDataSource(source);
                                        isPreparing = true;
                                        player.prepareAsync();
                                        player.setOnPreparedListener(mp -> {
                                            isPreparing = false;
                                            player.start();
                                            mHandler.sendEmptyMessage(200);
                                            isPlay = true;
                                        });
                                    }
                                });
                            } else {
                                // Other URLs are prepared synchronously on the UI thread, and the
                                // listener is attached after prepare returns.
                                player.setDataSource(voiceSignatures);
                                player.prepare();
                                player.setOnPreparedListener(mp -> {
                                    player.start();
                                    mHandler.sendEmptyMessage(200);
                                    isPlay = true;
                                });
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any setup failure restores the play icon and discards the player, so the
                        // next tap builds a new one.
                        binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                        player.release();
                        player = null;
                    }
                } else {
                    // A stopped MediaPlayer has to be prepared again before start. The existing
                    // player keeps its original data source, so only the prepare is repeated here.
                    if (voiceSignatures.contains(".encrypted")) {
                        if (isPreparing) return;
                        isPreparing = true;
                        player.prepareAsync();
                    } else {
                        try {
                            player.prepare();
                        } catch (IOException e) {
                            e.printStackTrace();
                            binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                            player.release();
                            player = null;
                            return;
                        }
                    }
                    player.setOnPreparedListener(mp -> {
                        isPreparing = false;
                        player.start();
                        mHandler.sendEmptyMessage(200);
                        isPlay = true;
                    });
                }
            } else {
                // Message 400 shows the position reached once, then playback stops. The player is
                // kept for the next tap.
                binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                mHandler.sendEmptyMessage(400);
                player.stop();
                isPlay = false;
            }
        } else if (id == R.id.ll_personal_chat) {
            if (mDetailInfoBean != null) {
                // A profile of the viewer's own gender cannot be messaged; the sex number is
                // compared as a string with mGender.
                if (mGender.equals(mDetailInfoBean.getData().getUserMessage().getSex() + "")) {
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }
                // Stops here whenever checkNetworkState() returns true.
                if (checkNetworkState()) return;
                // For a weimi profile, chat opens directly once the user is unlocked; otherwise
                // free-connection data is requested, and onUserFreeConnection builds the unlock
                // dialog from it.
                if (mDetailInfoBean.getData().getUserMessage().isWeimi()) {
                    if (connected) {
                        ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                        finish();
                    } else {
                        mPresenter.getUserFreeConnection(access_token);
                    }
                } else {
                    // Gender "1" viewers and verified viewers (type "2") chat straight away.
                    // Anyone else goes through unverifiedAstrict with type 2, and
                    // unverifiedAstrictResponse opens the chat only if sendFlag is set.
                    if (mGender.equals("1")) {
                        ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                        finish();
                    } else {
                        if (authenticationType.equals("2")) {
                            ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                            finish();
                        } else {
                            mPresenter.unverifiedAstrict(access_token, "1", userId + "", 2, null);
                        }
                    }
                }
            }
        } else if (id == R.id.ll_personal_call) {
            if (mDetailInfoBean != null) {
                if (mGender.equals(mDetailInfoBean.getData().getUserMessage().getSex() + "")) {
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }
                if (checkNetworkState()) return;

                boolean recordStatus = HelperUtils.hasPermission(mContext, Manifest.permission.RECORD_AUDIO);
                boolean cameraStatus = HelperUtils.hasPermission(mContext, Manifest.permission.CAMERA);
                // The two branches exclude each other: a tap that triggers the permission request
                // never opens the call dialog, so the user taps again after granting.
                if (!recordStatus || !cameraStatus) {
                    setPermission();
                }
                if (recordStatus && cameraStatus) {
                    initSelectCallDialog();
                }
            }
        } else if (id == R.id.iv_personal_head) {
            if (mDetailInfoBean != null) {
                ArrayList<ImageSerializableBean2> imageSerializableBeans = new ArrayList<>();
                // The avatar opens in the big-photo viewer as a one-image list, starting at index
                // 0.
                imageSerializableBeans.add(new ImageSerializableBean2(0, "atlasImage", mDetailInfoBean.getData().getUserMessage().getAvatar()));
                Intent it = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
                it.putExtra("count", 0);
                it.putExtra("ImageBean", imageSerializableBeans);
                startActivity(it);
            }
        } else if (id == R.id.personal_center_bianji) {
            PersonalCenterNormalActivity.this.startActivity(new Intent(PersonalCenterNormalActivity.this, UpdateUserInfoNormalActivity.class));
        } else if (id == R.id.rl_wealth) {
            // Both level dialogs open only when DefaultSelectedUtils.showWealthCharm allows it.
            if (DefaultSelectedUtils.showWealthCharm(PersonalCenterNormalActivity.this)) {
                initWealthDialog();
            }
        } else if (id == R.id.rl_charm) {
            if (DefaultSelectedUtils.showWealthCharm(PersonalCenterNormalActivity.this)) {
                initCharmDialog();
            }
        } else if (id == R.id.ll_copy_wx) {
            // Once unlocked, the number is copied as plain text, used both as the clip label and
            // as its content. Before that, tapping starts the unlock flow through the
            // free-connection request.
            if (isWeimi && connected) {
                ClipboardManager clipboardManager = mContext.getSystemService(ClipboardManager.class);
                ClipData clipData = ClipData.newPlainText(wxNum, wxNum);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
            } else {
                mPresenter.getUserFreeConnection(access_token);
            }
        }
    }

    private void setPermission() {
        // The explain and forward-to-settings handlers are empty, so the chain shows nothing of
        // its own. Any denial at all opens RequestPermissionDialog, whose confirm button leads to
        // the app's settings screen.
        PermissionX.init(PersonalCenterNormalActivity.this)
                .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                })
                .onForwardToSettings((scope, deniedList) -> {

                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (deniedList.size() > 0) {
                        initPermissionDialog();
                    }
                });
    }

    public void initPermissionDialog() {
        RequestPermissionDialog requestPermissionDialog = new RequestPermissionDialog(mContext, "拒绝权限，无法使用通话功能");
        requestPermissionDialog.setDialogListener(this);
        requestPermissionDialog.setCanceledOnTouchOutside(false);
        requestPermissionDialog.show();
        dialogs.add(requestPermissionDialog);
    }

    @Override
    public void onPermissionSure() {
        // Opens the app's details screen in system settings and closes every tracked dialog.
        HelperUtils.gotoAppDetailIntent(this);
        dismissAllDialog();
    }


    @Override
    public void onPermissionCancel() {
        dismissAllDialog();
    }

    /**
     * Runs on the looper of the thread that created the activity. Message 200 updates the elapsed
     * seconds and reposts itself with no delay while playback continues. Message 300 restores the
     * recorded length and stops playback. Message 400 writes the current position once.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 200:
                    // Whole seconds come from integer division: a position of 3500 ms shows as 3
                    // ".
                    binding.tvPersonalVoice.setText(player.getCurrentPosition() / 1000 + " \"");
                    if (player.isPlaying()) {
                        sendEmptyMessage(200);
                    }
                    // The completion listener is set again on every tick; completion posts 300,
                    // which resets the label and the icon.
                    player.setOnCompletionListener(mp -> {
                        sendEmptyMessage(300);
                    });
                    break;
                case 300:
                    if (mDetailInfoBean != null) {
                        binding.tvPersonalVoice.setText(mDetailInfoBean.getData().getUserMessage().getVoiceTime() + " \"");
                        binding.ivPersonalVoice.setImageResource(R.mipmap.ic_bofang);
                        player.stop();
                        isPlay = false;
                    }
                    break;
                case 400:
                    binding.tvPersonalVoice.setText(player.getCurrentPosition() / 1000 + " \"");
                    break;
            }
        }
    };

    public void getUserDetailResponse(UserDetailInfoBean detail, boolean isFirstResponse) {
        // A response with null data is ignored entirely. Nothing is stored or drawn when the
        // binding does not exist yet.
        UserDetailInfoBean.DataDTO data = detail.getData();
        if (data != null) {
            log.error("getUserDetailResponse");
            if (binding == null) return;
            mDetailInfoBean = detail;
            // The cached intent detail is passed with false, so the pager is built only on a call
            // with true. Its first page receives whichever detail is stored at that moment.
            if (isFirstResponse) {
                setTabLayoutViewPager();
            }
            UserDetailInfoBean.DataDTO.UserMessageDTO UserMessageDTO = data.getUserMessage();
            if (UserMessageDTO.isOnline()) {
                binding.imgOnline.setVisibility(View.VISIBLE);
                binding.lineOnline.setVisibility(View.VISIBLE);
            } else {
                binding.imgOnline.setVisibility(View.GONE);
                binding.lineOnline.setVisibility(View.GONE);
            }
            boolean vipPrivilege = HelperUtils.isVip(UserMessageDTO.getVipTime());
            if (vipPrivilege) {
                binding.ivHomeUserVip.setVisibility(View.VISIBLE);
            } else {
                binding.ivHomeUserVip.setVisibility(View.GONE);
            }
            // Uses the thumbnail, or the full avatar when no thumbnail exists. The big header
            // keeps its own placeholder, while the two round avatars share another.
            String avatarThumbnail = UserMessageDTO.getAvatarThumbnail();
            if (TextUtils.isEmpty(avatarThumbnail)) {
                avatarThumbnail = UserMessageDTO.getAvatar();
            }
            UploadFileUtil.glideImage(PersonalCenterNormalActivity.this, avatarThumbnail, R.mipmap.bg_person_default, R.mipmap.bg_person_default, binding.ivPersonalHeadBig);
            UploadFileUtil.glideImage(PersonalCenterNormalActivity.this, avatarThumbnail, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, binding.ivPersonalHead);
            UploadFileUtil.glideImage(PersonalCenterNormalActivity.this, avatarThumbnail, R.mipmap.ic_person_deault_logo, R.mipmap.ic_person_deault_logo, binding.imgHeadSmall);
            binding.tvId.setText("ID:" + UserMessageDTO.getUserId());
            binding.tvName.setText(UserMessageDTO.getNickName());
            binding.tvOneTitle.setText(UserMessageDTO.getNickName());
            StringBuilder stringBuilder = new StringBuilder();
            // Shows the city, followed by " · " and the distance when the display setting allows
            // and a distance exists. For example, 1234 gives "1.2km", 800 gives the value's own
            // text plus "m", and 300 gives "<500m". With no city, the text starts with the
            // separator.
            stringBuilder.append(!TextUtils.isEmpty(data.getUserMessage().getLastCity()) ? data.getUserMessage().getLastCity() : "");
            if (DefaultSelectedUtils.isShowCityOrDistance(mContext) && data.getDistance() != null) {
                String distanceStr = "";
                if (data.getDistance().doubleValue() > 1000) {
                    DecimalFormat df = new DecimalFormat("#0.0");
                    distanceStr = df.format(data.getDistance().doubleValue() / 1000.0) + "km";
                } else if (data.getDistance().doubleValue() <= 500) {
                    distanceStr = "<500m";
                } else {//>500m且<=1000m
                    distanceStr = data.getDistance() + "m";
                }
                stringBuilder.append(" · ").append(distanceStr);
            }
            binding.tvPersonalDistance.setText(stringBuilder);
            binding.tvCityDistance.setText(stringBuilder);
            if (!TextUtils.isEmpty(UserMessageDTO.getSignature())) {
                binding.tvSign.setVisibility(View.VISIBLE);
                binding.tvSign.setText(UserMessageDTO.getSignature());
            } else {
                binding.tvSign.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(UserMessageDTO.getVoiceSignatures())) {
                binding.rlPersonalVoice.setVisibility(View.VISIBLE);
                binding.tvPersonalVoice.setText(UserMessageDTO.getVoiceTime() + " \"");
            } else {
                binding.rlPersonalVoice.setVisibility(View.GONE);
            }
            // Title maps are keyed by the id as text, drawn from the male lists when sex is 1 and
            // from the female lists otherwise. Each level's groupId is then looked up in them. An
            // id with no entry yields null, and the TextView shows empty text.
            Map<String, String> wealthTitle = new HashMap<>();
            Map<String, String> charmTitle = new HashMap<>();
            if (UserMessageDTO.getSex() == 1) {
                for (int i = 0; i < wealthTitleBean.getMaleWealth().size(); i++) {
                    wealthTitle.put(wealthTitleBean.getMaleWealth().get(i).getId() + "", wealthTitleBean.getMaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getMaleCharm().size(); i++) {
                    charmTitle.put(wealthTitleBean.getMaleCharm().get(i).getId() + "", wealthTitleBean.getMaleCharm().get(i).getTitle());
                }
            } else {
                for (int i = 0; i < wealthTitleBean.getFemaleWealth().size(); i++) {
                    wealthTitle.put(wealthTitleBean.getFemaleWealth().get(i).getId() + "", wealthTitleBean.getFemaleWealth().get(i).getTitle());
                }
                for (int i = 0; i < wealthTitleBean.getFemaleCharm().size(); i++) {
                    charmTitle.put(wealthTitleBean.getFemaleCharm().get(i).getId() + "", wealthTitleBean.getFemaleCharm().get(i).getTitle());
                }
            }
            int charm = data.getCharm().getLevel().getGroupId();
            int wealth = data.getWealth().getLevel().getGroupId();
            binding.tvWealthTitle.setText(wealthTitle.get(wealth + ""));
            binding.tvCharmTitle.setText(charmTitle.get(charm + ""));
            // isWeimi has to be updated before onWeChatUnlocked runs, because that method reads
            // the field rather than a parameter.
            isWeimi = data.getUserMessage().isWeimi();
            connected = data.isConnected();
            onWeChatUnlocked(data.getUserMessage().getWxNum(), data.isConnected());
        }
    }

    /**
     * For weimi profiles the call button gives way to the WeChat block: a "look" prompt while
     * locked, or the number with a copy hint once connected. Other profiles show the call button
     * and hide the block.
     */
    private void onWeChatUnlocked(String wxNum, boolean connected) {
        this.wxNum = wxNum;
        if (isWeimi) {
            binding.llPersonalCall.setVisibility(View.GONE);
            binding.llCopyWx.setVisibility(View.VISIBLE);
            if (!connected) {
                binding.tvLook.setVisibility(View.VISIBLE);
                binding.tvCopy.setVisibility(View.GONE);
            } else {
                binding.tvLook.setVisibility(View.GONE);
                binding.tvCopy.setVisibility(View.VISIBLE);
                binding.tvCopy.setText(String.format("%s\n点击复制", wxNum));
            }
        } else {
            binding.llPersonalCall.setVisibility(View.VISIBLE);
            binding.llCopyWx.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBlock() {
        // Open dialogs are closed before the confirm dialog is shown, so the new dialog is not
        // dismissed along with them. Users cannot block themselves.
        dismissAllDialog();
        if (userId != mUesrId) {
            sureDialogShow();
        } else {
            myToast(getString(R.string.you_cant_pull_yourself_black));
        }
    }

    @Override
    public void onReport() {
        if (userId != mUesrId) {
            // Reports are sent with type "1" and the profile id as informedId. The menu dialog is
            // closed in either case.
            Intent intent = new Intent(mContext, ReportOtherNormalActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("informedId", userId + "");
            startActivity(intent);
        } else {
            myToast(getString(R.string.you_cant_report_yourself));
        }
        dismissAllDialog();
    }

    @Override
    public void onSureBlock() {
        dismissAllDialog();
        // Sends the block request; disLikeUserIdResponse then shows the confirmation toast without
        // checking the response body.
        mPresenter.disLikeUserId(access_token, userId);
    }

    public void disLikeUserIdResponse(BaseResponseBean bean) {
        myToast("该用户已拉黑");
    }


    //打招呼金币不足弹窗
    public void initGreetingNotGoldsDialog(String cost, String gold) {
        GreetingNotGoldsDialog greetingNotGoldsDialog = new GreetingNotGoldsDialog(mContext, cost, gold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
        dialogs.add(greetingNotGoldsDialog);
    }

    @Override
    public void onSendGiftToRecharge() {
        VoucherCenterNormalActivity.start(this);
        dismissAllDialog();
    }


    public void homeGreetingsResponse(GreetingsBean greetingsBean) {
        // Without data the detail is simply requested again. With data, the not-enough-gold dialog
        // shows the cost and the sender's gold.
        if (greetingsBean.getData() == null) {
            mPresenter.getUserDetail(access_token, userId, "wealth,charm");
        } else {
            initGreetingNotGoldsDialog(greetingsBean.getData().getCost() + "", greetingsBean.getData().getFromGold() + "");
        }

    }


    @Override
    public void onSelectVideoCall() {
        // Gender "1" viewers first get a balance preview from the presenter, which leads to
        // callPreviewResponse. Everyone else goes straight to startChatView. The voice variant
        // below follows the same rule.
        if (mGender.equals("1")) {
            mPresenter.callPreview(access_token, "video", YueMianMsgUtils.SINGLE_VIDEO_CALL);
        } else {
            startChatView(YueMianMsgUtils.SINGLE_VIDEO_CALL);
        }
    }

    @Override
    public void onSelectVoiceCall() {
        if (mGender.equals("1")) {
            mPresenter.callPreview(access_token, "voice", YueMianMsgUtils.SINGLE_VOICE_CALL);
        } else {
            startChatView(YueMianMsgUtils.SINGLE_VOICE_CALL);
        }
    }

    private void startChatView(String type) {
        // Verified viewers start the call with a bundle built from the stored detail. Other
        // viewers run the unverified check with type 3, passing the call type along as dialogType.
        if (authenticationType.equals("2")) {
            if (mDetailInfoBean != null) {
                String othersId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                String avatar = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String name = mDetailInfoBean.getData().getUserMessage().getNickName();
                String userCity = mDetailInfoBean.getData().getUserMessage().getLastCity();
                startFloatingService(mContext, getBundle(mDetailInfoBean.getData().getHxId(), othersId, avatar, name, type, userCity));
            }
        } else {
            dismissAllDialog();
            mPresenter.unverifiedAstrict(access_token, "1", userId + "", 3, type);
        }
    }


    @Override
    public void onPersonalToAuth() {
        navigateTo(AuthenticationCenterNormalActivity.class);
        dismissAllDialog();
    }

    @Override
    public void onCallToRecharge() {
        VoucherCenterNormalActivity.start(this);
        dismissAllDialog();
    }

    @Override
    public void onCallToInvite(String type, String duration) {
        // Double.parseDouble throws on text that is not a number. A duration of 0 or less means
        // the balance cannot cover any call time, and the open dialogs are closed in every case.
        double durationValue = Double.parseDouble(duration);
        if (durationValue > 0) {
            if (mDetailInfoBean != null) {
                String othersId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                String avatar = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                String name = mDetailInfoBean.getData().getUserMessage().getNickName();
                String userCity = mDetailInfoBean.getData().getUserMessage().getLastCity();
                startFloatingService(mContext, getBundle(mDetailInfoBean.getData().getHxId(), othersId, avatar, name, type, userCity));
            }
        } else {
            myToast("您的金币不足，请充值！");
        }
        dismissAllDialog();
    }

    public void callPreviewResponse(CallPreviewBean callPreviewBean, String type) {
        dismissAllDialog();
        if (callPreviewBean.getData() != null) {
            double gold = callPreviewBean.getData().getGold();
            // The balance is compared with a different threshold for voice and video. When it
            // falls short, it is shown with two decimals in the device locale, so 12.5 becomes
            // "12.50", or "12,50" in locales that use a comma.
            if ((type.equals(YueMianMsgUtils.SINGLE_VOICE_CALL) && gold < YueMianMsgUtils.CALL_GOLD_40)
                    || (type.equals(YueMianMsgUtils.SINGLE_VIDEO_CALL) && gold < YueMianMsgUtils.CALL_GOLD_100)) {
                initPersonalNotCoinsCallDialog(String.format(Locale.getDefault(), "%.2f", gold),
                        callPreviewBean.getData().getDuration() + "", type);
            } else {
                startChatView(type);
            }
        }
    }

    public void callPreviewError(String message) {
        dismissAllDialog();
        myToast(message);
    }

    /**
     * A null data field does nothing. sendFlag false opens the not-verified dialog. When sendFlag
     * is true, type 1 either greets (if not already greeted) or opens chat, type 2 opens chat, and
     * type 3 starts a call of the given dialogType.
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean unverifiedAstrictBean, int type, String dialogType) {
        if (unverifiedAstrictBean.getData() != null) {
            if (unverifiedAstrictBean.getData().isSendFlag()) {
                if (mDetailInfoBean != null) {
                    if (type == 1) {
                        if (!mDetailInfoBean.getData().isGreetings()) {
                            mPresenter.homeGreetings(access_token, mDetailInfoBean.getData().getUserMessage().getUserId());
                        } else {
                            ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                            finish();
                        }
                    } else if (type == 2) {
                        ChatActivity.startChatActivity(mContext, mDetailInfoBean.getData().getHxId(), 1);
                        finish();
                    } else if (type == 3) {
                        String othersId = mDetailInfoBean.getData().getUserMessage().getUserId() + "";
                        String avatar = mDetailInfoBean.getData().getUserMessage().getAvatarThumbnail();
                        String name = mDetailInfoBean.getData().getUserMessage().getNickName();
                        String userCity = mDetailInfoBean.getData().getUserMessage().getLastCity();
                        startFloatingService(mContext, getBundle(mDetailInfoBean.getData().getHxId(), othersId, avatar, name, dialogType, userCity));
                    }
                }
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    /**
     * These bundle keys are the extras placed on the ChatVideoCallSentActivity intent in
     * startService.
     */
    public Bundle getBundle(String conversationId, String userId, String avatar, String name, String callType, String userCity) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        bundle.putString("callType", callType);
        bundle.putString("userCity", userCity);
        return bundle;
    }


    /**
     * Dismisses every dialog ever added to the list; closed ones are left alone, and null entries
     * are skipped.
     */
    private void dismissAllDialog() {
        for (DialogInterface dl : dialogs) {
            if (dl != null) {
                dl.dismiss();
            }
        }
    }

    /**
     * Keeps the RGB channels and scales only the alpha, truncating the result. Opaque white with a
     * fraction of 0.5 gives alpha 127, which is 0x7FFFFFFF.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }


    int minDistance;
    int deltaDistance;

    protected void initScrollDistances() {
        // At density 3 with a 72px status bar, minDistance is 168 + 72 = 240 and deltaDistance is
        // 1329 - 240 = 1089.
        minDistance = DensityUtil.dip2px(this, 56) + StatusBarUtils.getStatusBarHeight(this);
        deltaDistance = DensityUtil.dip2px(this, 443) - minDistance;
    }

    WealthLeveDialog wealthLeveDialog = null;

    public void initWealthDialog() {
        if (mDetailInfoBean == null) return;
        // The dialog is built on first open from the detail and title text as they are at that
        // moment, and later opens reuse it. The charm dialog below behaves the same way.
        if (wealthLeveDialog == null) {
            wealthLeveDialog = new WealthLeveDialog(this, mDetailInfoBean, binding.tvWealthTitle.getText().toString());
            wealthLeveDialog.setCanceledOnTouchOutside(true);
            wealthLeveDialog.setCancelable(true);
        }
        wealthLeveDialog.show();
        dialogs.add(wealthLeveDialog);
    }

    CharmLeveDialog charmLeveDialog = null;

    public void initCharmDialog() {
        if (mDetailInfoBean == null) return;
        if (charmLeveDialog == null) {
            charmLeveDialog = new CharmLeveDialog(this, mDetailInfoBean, binding.tvCharmTitle.getText().toString());
            charmLeveDialog.setCanceledOnTouchOutside(true);
            charmLeveDialog.setCancelable(true);
        }
        charmLeveDialog.show();
        dialogs.add(charmLeveDialog);
    }


    public void startFloatingService(Context context, Bundle bundle) {
        // Does nothing when HelperUtils.isServiceWork reports the call class as running. Without
        // overlay permission, the bundle is kept in bundleTemp and the system overlay screen opens
        // with request code 0.
        if (HelperUtils.isServiceWork(context, "com.raldera.bwsc.message.view.ChatVideoCallSentActivity")) {
            return;
        } else {
            if (!Settings.canDrawOverlays(context)) {
                bundleTemp = bundle;
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName())), 0);
            } else {
                startService(bundle);
            }
        }
    }

    Bundle bundleTemp = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The overlay screen's result code does not report the grant, so canDrawOverlays is
        // checked again here and the saved call resumes if permission was granted.
        if (requestCode == 0)
            if (Settings.canDrawOverlays(this)) {
                if (bundleTemp != null) {
                    startService(bundleTemp);
                }
            }
    }

    public void startService(Bundle bundle) {
        // All four permissions must be granted. The call is then launched through
        // Context.startService with an Intent for ChatVideoCallSentActivity carrying the bundle;
        // that Intent argument selects the platform method rather than this one.
        PermissionX.init(PersonalCenterNormalActivity.this)
                .permissions(REQUESTED_PERMISSIONS)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    myToast("请手动开启权限");
                })
                .onForwardToSettings((scope, deniedList) -> {
                    myToast("请手动开启权限");
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        Intent service = new Intent(getApplicationContext(), ChatVideoCallSentActivity.class);
                        service.putExtras(bundle);
                        startService(service);
                    } else {
                        myToast("请手动开启权限");
                    }
                });
    }

    public void onUserFreeConnection(UserFreeConnectionBean bean) {
        UserFreeConnectionBean.DataDTO data = bean.getData();
        // The commodity price is truncated to an int for display. The dialog cannot be cancelled
        // by touch or back, so only its own buttons close it.
        ChatUnlockWxDialog unlockWxDialog = new ChatUnlockWxDialog(mContext, data.getIsVip(), data.getFreeConnection(), (int) data.getCommodityPrice());
        unlockWxDialog.setCanceledOnTouchOutside(false);
        unlockWxDialog.setDialogListener(new ChatUnlockWxDialog.OnClickListener() {
            @Override
            public void onBecomeVip() {
                VoucherCenterNormalActivity.startWithPage(PersonalCenterNormalActivity.this, 1);
                unlockWxDialog.dismiss();
            }

            @Override
            public void onUnlocking() {
                // The unlock dialog stays open during the purchase, and BuyUserWXResponse closes
                // it together with the others.
                mPresenter.BuyUserWX(access_token, userId);
            }

            @Override
            public void onPayment() {
                // Both values are truncated before they are compared. Gold of 99.9 against a price
                // of 100.0 is 99 < 100, so the user is sent to recharge. Gold of 100.5 against
                // 100.2 is 100 against 100, so the unlock goes ahead.
                if ((int) data.getUserGold() < (int) data.getCommodityPrice()) {
                    myToast("金币不足, 请先充值");
                    VoucherCenterNormalActivity.start(PersonalCenterNormalActivity.this);
                    unlockWxDialog.dismiss();
                } else {
                    onUnlocking();
                }
            }

            @Override
            public void onCancel() {
                unlockWxDialog.dismiss();
            }
        });
        unlockWxDialog.setCancelable(false);
        unlockWxDialog.show();
        dialogs.add(unlockWxDialog);
    }

    public void BuyUserWXResponse(BuyUserWXBean bean) {
        myToast("解锁成功");
        BuyUserWXBean.DataDTO data = bean.getData();
        // Marking the user as connected lets the chat and copy taps work directly from now on. The
        // WeChat block is redrawn with the purchased number and the current isWeimi.
        connected = true;
        onWeChatUnlocked(data.getWxNum(), connected);
        dismissAllDialog();
    }
}
