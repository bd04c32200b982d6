/*
 * Runs the invite-friends screen. initData wires the click handlers, sets up the rules list and
 * the two-fragment tab area, then asks the presenter for the invite code and the rules text.
 * inviteCodeResponse and detailRulesResponse take in those results, filling the code label and the
 * list and keeping the rules for the dialog. The share button opens a ChoosePosterShareDialog
 * whose choices call back into this activity to open the poster screen, copy the invite link, or
 * share a link card through JShare. A shared listener then closes the dialog and shows a toast
 * with the outcome.
 */
package com.raldera.bwsc.profile.view;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.raldera.bwsc.FragmentTabAdapter;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.DetailRulesBean;
import com.raldera.bwsc.bean.InviteCodeBean;
import com.raldera.bwsc.databinding.ActivityInvoteUserBinding;
import com.raldera.bwsc.profile.adapter.InviteUserTagListAdapter;
import com.raldera.bwsc.profile.presenter.InvoteUserPresenter;
import com.raldera.bwsc.profile.widget.ChoosePosterShareDialog;
import com.raldera.bwsc.profile.widget.DetailRulesDialog;
import com.raldera.bwsc.profile.widget.ManualCopyDialog;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvoteUserActivity extends BaseActivity<InvoteUserPresenter> implements ChoosePosterShareDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(InvoteUserActivity.class);
    /**
     * Backing data for the rules list; inviteCodeResponse appends to it and then notifies the
     * adapter that was built with it.
     */
    private final List<String> list = new ArrayList<>();
    private ActivityInvoteUserBinding binding;
    private String access_token;
    /**
     * Null until inviteCodeResponse runs; used for the clipboard copy and for building the invite
     * URL.
     */
    private String invoteCode;
    private String userId;
    private String nickName;
    private InviteUserTagListAdapter adapter;
    private ArrayList<Fragment> fragments;
    private FragmentTabAdapter tabAdapter;
    private DetailRulesDialog rulesDialog;
    /**
     * Null until detailRulesResponse runs; the rules click ignores taps while it is empty.
     */
    private String rulesContent;
    private ChoosePosterShareDialog shareDialog;
    private ShareParams shareParams;

    /**
     * Used by all four platform shares; each outcome closes the share dialog and shows a matching
     * toast, and logs at error level.
     */
    private final PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            shareDialogCancel();
            myToast(getString(R.string.share_success));
            log.error("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            log.error("分享失败:" + error.getMessage() + "---" + errorCode);
            shareDialogCancel();
            myToast(getString(R.string.share_failure));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            log.error("分享取消:");
            shareDialogCancel();
            myToast(getString(R.string.cancel_sharing));
        }

    };
    private ManualCopyDialog copyDialog;

    @Override
    public InvoteUserPresenter createPresenter() {
        return new InvoteUserPresenter();
    }

    @Override
    public void reponseError(String flag) {
        myToast(flag);
    }

    @Override
    public View createContentView() {
        binding = ActivityInvoteUserBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.invoteTop.tvOneTitle.setText("邀请好友");
        binding.invoteTop.oneTitleReturn.setOnClickListener(this);
        binding.rlInvoteShare.setOnClickListener(this);
        binding.rlInvoteCopy.setOnClickListener(this);
        binding.rlInvoteList.setOnClickListener(this);
        binding.rlInvoteNumber.setOnClickListener(this);
        binding.tvDetailRules.setOnClickListener(this);
        access_token = SharedUtil.getAccessToken();
        nickName = SharedUtil.getNickname();
        userId = SharedUtil.getUserId();
        // The adapter must exist before the invite-code request, because the response calls
        // notifyDataSetChanged on it.
        initAdapter();
        mPresenter.inviteCode(access_token);
        mPresenter.detailRules();
        initFragment();
    }

    /**
     * Index 0 is the money list and index 1 the people count; onClick selects them by these
     * indexes, so the order here must match.
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new InviteMoneyListFragment());
        fragments.add(new InvitePeopleNumberFragment());
        tabAdapter = new FragmentTabAdapter(this, fragments, R.id.invote_container);

        // Styles the two tab buttons for the selected index: the active one gets the white
        // background with red text, the other a red background with white text.
        tabAdapter.setOnTabChangeListener(position -> {
            if (position == 0) {
                binding.rlInvoteList.setBackground(getDrawable(R.drawable.rightangle_ffffff_ra10));
                binding.tvInvoteList.setTextColor(getColor(R.color.color_E9432C));
                binding.rlInvoteNumber.setBackground(getDrawable(R.drawable.rightangle_e9432c_ra10));
                binding.tvInvoteNumber.setTextColor(getColor(R.color.white));
            } else if (position == 1) {
                binding.rlInvoteList.setBackground(getDrawable(R.drawable.rightangle_e9432c_ra10));
                binding.tvInvoteList.setTextColor(getColor(R.color.white));
                binding.rlInvoteNumber.setBackground(getDrawable(R.drawable.rightangle_ffffff_ra10));
                binding.tvInvoteNumber.setTextColor(getColor(R.color.color_E9432C));
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.inviteRv.setLayoutManager(manager);
        adapter = new InviteUserTagListAdapter(mContext, R.layout.item_invite_user_tag, list);
        binding.inviteRv.setAdapter(adapter);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.one_title_return:
                finish();
                break;
            case R.id.rl_invote_share:
                shareDialogShow();
                break;
            case R.id.rl_invote_copy:
                // Copies the bare invite code as plain text with no label.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText(null, invoteCode));
                myToast("已经复制到剪切板");
                break;
            case R.id.rl_invote_number:
                tabAdapter.setCurrentFragment(1);
                break;
            case R.id.rl_invote_list:
                tabAdapter.setCurrentFragment(0);
                break;
            case R.id.tv_detail_rules:
                // Taps before the rules text has loaded do nothing.
                if (TextUtils.isEmpty(rulesContent)) return;
                dialogShow(rulesContent);
                break;
        }
    }

    private void myToast(String flag) {
        ToastUtil.showShort(mContext, flag);
    }

    public void inviteCodeResponse(InviteCodeBean inviteCodeBean) {
        // A response with no data leaves the screen unchanged; otherwise the same code goes to
        // shared storage, the field and the label.
        if (inviteCodeBean.getData() == null) return;
        SharedUtil.setInviteCode(inviteCodeBean.getData().getCode());
        invoteCode = inviteCodeBean.getData().getCode();
        binding.tvInvoteCode.setText(inviteCodeBean.getData().getCode());
        // The rules are appended to whatever the list already holds.
        list.addAll(inviteCodeBean.getData().getRules());
        adapter.notifyDataSetChanged();
    }

    public void detailRulesResponse(DetailRulesBean detailRulesBean) {
        rulesContent = detailRulesBean.getData();
    }

    /**
     * Back press and outside taps are both disabled, so closing the dialog is left to
     * dialogCancel.
     */
    public void dialogShow(String data) {
        rulesDialog = new DetailRulesDialog(mContext, data);
        rulesDialog.setCanceledOnTouchOutside(false);
        rulesDialog.setCancelable(false);
        rulesDialog.show();
    }

    /**
     * Precondition: dialogShow has run, otherwise rulesDialog is null.
     */
    public void dialogCancel() {
        rulesDialog.dismiss();
    }

    @Override
    public void releaseResources() {

    }

    /**
     * A new dialog is built on each tap; this activity is its listener, so the dialog's choices
     * arrive at the interface methods below.
     */
    public void shareDialogShow() {
        shareDialog = new ChoosePosterShareDialog(this);
        shareDialog.show();
        shareDialog.setDialogListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Called on every share outcome and choice; it relies on shareDialogShow having set
     * shareDialog.
     */
    public void shareDialogCancel() {
        shareDialog.cancel();
    }

    /**
     * Builds fresh params for each share: a link card titled with the nickname, pointing at the
     * invite URL, with the app icon as its image. Example: code "AB12" gives a URL ending in
     * ?code=AB12.
     */
    private void setShareParams(String flag) {
        Drawable defaultIcon = getDrawable(R.drawable.jpush_notification_icon);
        // The cast needs the drawable resource to be a plain bitmap; any other drawable type
        // throws ClassCastException here.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) defaultIcon;
        Bitmap bitmap = bitmapDrawable.getBitmap();
        String inviteUrl = "https://www.app-site.example/sign-up/?code=" + invoteCode;
        shareParams = new ShareParams();
        shareParams.setTitle(nickName + getString(R.string.invite_join_the_heidong_with_name));
        shareParams.setText(getString(R.string.secret_high_value_tribal_app_you_can_make_appointment_with_name));
        // share as a web page link
        shareParams.setShareType(3);
        shareParams.setUrl(inviteUrl);
        shareParams.setImageData(bitmap);
    }

    @Override
    public void onChooseShareqCode() {
        // Opens the poster screen first, then closes the chooser.
        navigateTo(SharePosterActivity.class);
        shareDialogCancel();
    }

    @Override
    public void onChooseShareqLink() {
        // This is the same invite URL as in setShareParams, copied as text instead of shared.
        String inviteUrl = "https://www.app-site.example/sign-up/?code=" + invoteCode;
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText(null, inviteUrl));
            myToast("已经复制到剪切板");
            shareDialogCancel();
        } catch (Exception e) {
            e.printStackTrace();
            shareDialogCancel();
            copyDialogShow(inviteUrl);
        }
    }

    @Override
    public void shareWechat() {
        // Each platform method rebuilds the params and passes its platform name to JShare; the
        // result arrives in mPlatActionListener.
        setShareParams("wechat");
        JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
    }

    @Override
    public void shareWechatMoments() {
        setShareParams("wechat-moments");
        JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
    }

    @Override
    public void shareSinaWeibo() {
        setShareParams("weibo");
        JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
    }

    @Override
    public void shareQQ() {
        setShareParams("qq");
        JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
    }

    public void copyDialogShow(String url) {
        copyDialog = new ManualCopyDialog(this, url);
        copyDialog.show();
        copyDialog.setCanceledOnTouchOutside(true);
    }

    public void copyDialogCancel() {
        // Assumes copyDialogShow has already set copyDialog.
        copyDialog.cancel();
    }
}
