/*
 * Profile tab that shows the signed-in user's header and a grid of shortcuts to other screens.
 * Each onResume calls the presenter's loadLoginUser with the stored access token. bindUserInfo
 * takes a loaded bean, copies its fields into SharedUtil, fills the header views and rebuilds the
 * shortcut grid. Taps on the header, wallet, recharge and settings views go through onClick, which
 * first checks the network and only shows a toast when it is down. The userInfo field is shared
 * state: it stays null until the first successful bind, and header taps do nothing before that.
 */
package com.raldera.bwsc.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.raldera.bwsc.R;
import com.raldera.bwsc.MyApplication;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.ProfileBean;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.profile.presenter.ProfilePresenter;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.personal.CharmLevelNormalActivity;
import com.raldera.bwsc.profile.view.personal.MyDataAnalysisActivity;
import com.raldera.bwsc.profile.view.personal.MyImageActivity;
import com.raldera.bwsc.profile.view.personal.MyProfitActivity;
import com.raldera.bwsc.profile.view.personal.MyVideoActivity;
import com.raldera.bwsc.profile.view.personal.WealthLevelNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.raldera.bwsc.profile.view.setting.UserSettingNormalActivity;
import com.raldera.bwsc.profile.view.update.UpdateSettingHiNormalActivity;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.databinding.FragmentProfileBinding;
import org.slf4j.LoggerFactory;
import org.slf4j.Logger;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.normal.ProfileAdapter;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;

public class ProfileFragment extends BaseFragment<ProfilePresenter> implements View.OnClickListener {

    public static final Logger LOG = LoggerFactory.getLogger(ProfileFragment.class);

    /**
     * Inflated in onCreateView. bindUserInfo and initFunctionGrid both dereference it, so they
     * must only run while the view exists.
     */
    public FragmentProfileBinding binding;

    public ProfileAdapter functionAdapter;
    /**
     * Null until bindUserInfo receives a non-null bean. onClick checks it before reading the user
     * id.
     */
    public LoginUserInfoBean.DataDTO userInfo;

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    /**
     * Builds six shortcut entries, plus a seventh when DefaultSelectedUtils.isShowSettingHiWord()
     * is true, and shows them in a three-column vertical grid. Each entry carries a view id that
     * serves only as a key: the click listener compares it against resource ids to pick the target
     * screen, so an entry whose key matches no branch does nothing. It runs on every successful
     * bindUserInfo and replaces the layout manager and adapter each time.
     */
    public final void initFunctionGrid(){
        List<ProfileBean> functionList = new ArrayList<>();
        functionList.add(new ProfileBean("任务中心", R.mipmap.ic_renwuzhongxin_normal, R.id.tv_task_center));
        functionList.add(new ProfileBean("认证中心", R.mipmap.ic_renzhengzhongxin, R.id.ll_pronew_auth));
        functionList.add(new ProfileBean("魅力等级", R.mipmap.ic_meilidengji, R.id.ll_pronew_charm));
        functionList.add(new ProfileBean("财富等级", R.mipmap.ic_caifudengji, R.id.ll_pronew_wealth));
        functionList.add(new ProfileBean("我的相册", R.mipmap.ic_wodexiangce, R.id.tv_my_photo));
        functionList.add(new ProfileBean("我的视频", R.mipmap.ic_shuikanguowo, R.id.tv_my_vedio));
        // With the optional entry there are seven items, so the three-column grid fills rows of 3,
        // 3 and 1.
        if (DefaultSelectedUtils.isShowSettingHiWord()){
            functionList.add(new ProfileBean("招呼设置", R.mipmap.ic_zhaohuyu, R.id.tv_say_hi));
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recycler.setLayoutManager(layoutManager);
        functionAdapter = new ProfileAdapter(getContext(), R.layout.item_profile, functionList);
        // Dispatch goes by the entry's stored key, not by position, so inserting or reordering
        // entries does not change where a tap leads.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProfileBean pr = (ProfileBean) adapter.getItem(position);

            if (pr.getClickID() == R.id.tv_task_center) {
                navigateTo(TaskCenterNormalActivity.class);
            }else if (pr.getClickID() == R.id.ll_pronew_auth){
                navigateTo(AuthenticationCenterNormalActivity.class);
            }else if (pr.getClickID() == R.id.tv_my_photo){
                navigateTo(MyImageActivity.class);
            }else if (pr.getClickID() == R.id.tv_my_vedio){
                navigateTo(MyVideoActivity.class);
            }else if (pr.getClickID() == R.id.ll_pronew_wealth){
                navigateTo(WealthLevelNormalActivity.class);
            }else if (pr.getClickID() == R.id.ll_pronew_charm){
                navigateTo(CharmLevelNormalActivity.class);
            }else if (pr.getClickID() == R.id.tv_say_hi){
                Intent intent=new Intent(getContext(), UpdateSettingHiNormalActivity.class);
                startActivity(intent);
            }else if (pr.getClickID() == R.id.tv_income_analysis){
                // The target depends on DefaultSelectedUtils.showRecharge: true opens the profit
                // screen, false opens the data analysis screen.
                if (DefaultSelectedUtils.showRecharge(getContext())){
                    navigateTo(MyProfitActivity.class);
                }else {
                    navigateTo(MyDataAnalysisActivity.class);
                }
            }
        });
        binding.recycler.setAdapter(functionAdapter);
    }

    /**
     * Uses the context from MyApplication rather than the fragment's, which can be null once the
     * fragment is detached.
     */
    public final void showToast(String msg) {
        ToastUtil.show(MyApplication.getAppContext(), msg);
    }

    /**
     * Starts the destination with a plain Intent that carries no extras.
     */
    public void navigateTo(Class<?> destination) {
        Intent intent = new Intent(getContext(), destination);
        startActivity(intent);
    }

    public void reponseError(String error) {
       showToast(error);
    }

    @Override
    public void onClick(View view) {
        // The network check runs before the view id is read, so with no connection every handled
        // tap, settings included, only shows a toast.
        if (!EaseCommonUtils.isNetWorkConnected(getContext())){
            showToast("网络连接失败");
            return;
        }
        int viewId=view.getId();
        // The header card and the avatar open the same personal center. The numeric user id is
        // sent as a string extra (1024 becomes "1024") together with type "Other". Nothing happens
        // before the first bind or while HelperUtils.isLoggedIn() is false.
        if (viewId==R.id.constraintLayout||viewId==R.id.pronew_head){
            if (userInfo!=null&&HelperUtils.isLoggedIn()){
                Intent intent=new Intent(getContext(), PersonalCenterNormalActivity.class);
                intent.putExtra("userId",""+userInfo.getUserMessage().getUserId());
                intent.putExtra("type","Other");
                startActivity(intent);
            }
        }else if (viewId==R.id.ll_pronew_money){
            VoucherCenterNormalActivity.start(requireActivity());
        }else if (viewId==R.id.ll_pronew_wallet){
            // requireActivity throws if the fragment is no longer attached to an activity.
            Intent intent=new Intent(requireActivity(), WalletNormalActivity.class);
            requireActivity().startActivity(intent);
        }else if (viewId==R.id.pronew_setting){
            navigateTo(UserSettingNormalActivity.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        binding.pronewHead.setOnClickListener(this);
        binding.pronewSetting.setOnClickListener(this);
        binding.llPronewWallet.setOnClickListener(this);
        binding.llPronewMoney.setOnClickListener(this);
        binding.constraintLayout.setOnClickListener(this);
        binding.pronewHead.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header and the grid are rebuilt each time the tab returns
        // to the foreground.
        presenter.loadLoginUser(SharedUtil.getAccessToken());
    }

    /**
     * Copies the profile into SharedUtil first, then refreshes the header views. A null bean only
     * shows a toast and leaves the previous userInfo and views unchanged.
     */
    public void bindUserInfo(LoginUserInfoBean userInfo) {
        if (userInfo == null) {
            showToast(getString(R.string.content_error));
            return;
        }
        // The inner data object is kept for onClick. getData() and getUserMessage() are not
        // null-checked, so a bean without data throws here.
        this.userInfo = userInfo.getData();
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO = userInfo.getData().getUserMessage();
        SharedUtil.setAvatar(userMessageDTO.getAvatarThumbnail());
        SharedUtil.setUserId(userMessageDTO.getUserId() + "");
        SharedUtil.setNickName(userMessageDTO.getNickName());
        SharedUtil.setBirthday(userMessageDTO.getBron());
        SharedUtil.setCity(userMessageDTO.getUserCity());
        SharedUtil.setJob(userMessageDTO.getJob());
        SharedUtil.setVipTime(userMessageDTO.getVipTime());

        SharedUtil.setAuthType(userMessageDTO.getAuthenticationType()+"");
        SharedUtil.setMessageFlag(userMessageDTO.getMessageFlag());
        SharedUtil.setScore(userMessageDTO.getScore()+"");
        // Gold is stored with two decimals, so 12.5 becomes "12.50". String.format uses the
        // default locale, so some locales write a comma as the decimal separator.
        SharedUtil.setGold(String.format("%.2f",userMessageDTO.getGold())+"");
        SharedUtil.setVipTime(userMessageDTO.getVipTime());
        // Any sex value other than 1, including 0, is stored as "2".
        if (userMessageDTO.getSex()==1){
            SharedUtil.setSex("1");
        }else {
            SharedUtil.setSex("2");
        }

        if (HelperUtils.isVip(userMessageDTO.getVipTime())){
            binding.ivHomeUserVip.setVisibility(View.VISIBLE);
        }else {
            binding.ivHomeUserVip.setVisibility(View.GONE);
        }

        SharedUtil.setChannel(userMessageDTO.getChannel());

        // Loading the avatar needs an attached context. The default logo serves as both the
        // placeholder and the error image.
        if (isAdded() && getContext() != null){
            UploadFileUtil.loadImage(getContext(),userMessageDTO.getAvatarThumbnail(),R.mipmap.ic_person_deault_logo,R.mipmap.ic_person_deault_logo, binding.pronewHead);
        }

        // The grid is rebuilt after the SharedUtil writes, on every bind.
        initFunctionGrid();

        binding.pronewNickname.setText(userMessageDTO.getNickName());
        binding.tvId.setText("ID:"+userMessageDTO.getUserId());

        if (userMessageDTO.getAuthenticationType()==2){
            binding.ivPronewReality.setVisibility(View.VISIBLE);
        }else {
            binding.ivPronewReality.setVisibility(View.GONE);
        }
        // The member badge needs both getBenren() == 2 and sex 2. Any other combination hides it.
        if (userMessageDTO.getBenren()==2){
            if (userMessageDTO.getSex()==2){
                binding.ivHuiyuan.setVisibility(View.VISIBLE);
            }else {
                binding.ivHuiyuan.setVisibility(View.GONE);
            }
        }else {
            binding.ivHuiyuan.setVisibility(View.GONE);
        }

        // Only the exact string "pass" shows the real-name badge. A null status throws, because
        // equals is called on it.
        if (userMessageDTO.getRealNameAuthStatus().equals("pass")){
            binding.ivPronewRealname.setVisibility(View.VISIBLE);
        }else {
            binding.ivPronewRealname.setVisibility(View.GONE);
        }

        // The views above are already set. This guard only protects the age and sex styling, which
        // read resources through the context.
        if (getContext() == null){
            return;
        }
        // With no birthday the label keeps the fixed default text. Otherwise it is the age
        // computed from the parsed birthday, followed by the year string resource.
        String age="25岁";
        if (!TextUtils.isEmpty(userMessageDTO.getBron())){
            age=HelperUtils.calculateAge(HelperUtils.parseBirthday(userMessageDTO.getBron()))+getString(R.string.year);
        }
        binding.tvDiscoverAge.setText(age);
        // Sex 1 gets one icon, background and text colour set. Every other value gets the second
        // set, which matches the SharedUtil mapping above.
        if (userMessageDTO.getSex()==1){
            binding.ivDiscoverSex.setImageDrawable(getContext().getDrawable(R.mipmap.ic_nan));
            binding.rlDiscoverAge.setBackground(getContext().getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            binding.tvDiscoverAge.setTextColor(getContext().getColor(R.color.color_4885FF));
        }else {
            binding.ivDiscoverSex.setImageDrawable(getContext().getDrawable(R.mipmap.iv_nv));
            binding.rlDiscoverAge.setBackground(getContext().getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            binding.tvDiscoverAge.setTextColor(getContext().getColor(R.color.color_FF487C));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
