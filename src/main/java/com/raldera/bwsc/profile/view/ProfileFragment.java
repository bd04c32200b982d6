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

import unnamed.FragmentProfileBinding;
import unnamed.LoggerFactory;
import unnamed.Logger;
import unnamed.OssUploader;
import unnamed.ProfileAdapter;
import unnamed.RoleUtils;
import unnamed.UserPrefs;
import unnamed.AppUtils;
import unnamed.ToastUtils;

/**
 * Profile tab. It shows the logged-in user's header card and a three-column grid of feature tiles.
 * Header taps go through onClick, which switches on the view id.
 */
public class ProfileFragment extends BaseFragment<ProfilePresenter> implements View.OnClickListener {

    public static final Logger LOG = LoggerFactory.getLogger(ProfileFragment.class);

    public FragmentProfileBinding binding;

    public ProfileAdapter functionAdapter;
    public LoginUserInfoBean.DataDTO userInfo;

    @Override
    public ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    /**
     * Rebuilt on every bindUserInfo call, so the optional greeting-settings tile follows the role
     * check each time the user is reloaded.
     */
    public final void initFunctionGrid(){
        List<ProfileBean> functionList = new ArrayList<>();
        // The third argument is the click id the item listener dispatches on. It must equal one of
        // the branches there, or tapping the tile does nothing.
        functionList.add(new ProfileBean("任务中心", 2131689600, 2131297806));
        functionList.add(new ProfileBean("认证中心", 2131689601, 2131296980));
        functionList.add(new ProfileBean("魅力等级", 2131689563, 2131296981));
        functionList.add(new ProfileBean("财富等级", 2131689510, 2131296984));
        functionList.add(new ProfileBean("我的相册", 2131689656, 2131297732));
        functionList.add(new ProfileBean("我的视频", 2131689612, 2131297733));
        // Appended last. With it, 7 tiles fill two rows of 3 and start a third row; without it, 6
        // tiles fill exactly two rows.
        if (RoleUtils.isGreetingSettingEnabled()){
            functionList.add(new ProfileBean("招呼设置", 2131689665, 2131297788));
        }

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.functionRecycler.setLayoutManager(layoutManager);
        functionAdapter = new ProfileAdapter(getContext(), 2131493149, functionList);
        // Dispatches on the bean's click id, not its position, so reordering the list or toggling
        // the optional tile needs no change here.
        functionAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProfileBean pr = (ProfileBean) adapter.getItem(position);

            if (pr.getClickID() == 2131297806) {
                navigateTo(TaskCenterNormalActivity.class);
            }else if (pr.getClickID() == 2131296980){
                navigateTo(AuthenticationCenterNormalActivity.class);
            }else if (pr.getClickID() == 2131297732){
                navigateTo(MyImageActivity.class);
            }else if (pr.getClickID() == 2131297733){
                navigateTo(MyVideoActivity.class);
            }else if (pr.getClickID() == 2131296984){
                navigateTo(WealthLevelNormalActivity.class);
            }else if (pr.getClickID() == 2131296981){
                navigateTo(CharmLevelNormalActivity.class);
            }else if (pr.getClickID() == 2131297788){
                Intent intent=new Intent(getContext(), UpdateSettingHiNormalActivity.class);
                startActivity(intent);
            }else if (pr.getClickID() == 2131297705){
                if (RoleUtils.isProfitVisible(getContext())){
                    navigateTo(MyProfitActivity.class);
                }else {
                    navigateTo(MyDataAnalysisActivity.class);
                }
            }
        });
        binding.functionRecycler.setAdapter(functionAdapter);
    }

    public final void showToast(String msg) {
        ToastUtils.show(MyApplication.getAppContext(), msg);
    }

    public void navigateTo(Class<?> destination) {
        Intent intent = new Intent(getContext(), destination);
        startActivity(intent);
    }

    public void reponseError(String error) {
       showToast(error);
    }

    @Override
    public void onClick(View view) {
        // While offline, every header action is blocked, including ones that only open local
        // screens.
        if (!EaseCommonUtils.isNetWorkConnected(getContext())){
            showToast("网络连接失败");
            return;
        }
        int viewId=view.getId();
        // userInfo stays null until bindUserInfo has succeeded once, so a tap before the first
        // load is ignored.
        if (viewId==2131296483||viewId==2131297188){
            if (userInfo!=null&&AppUtils.isLoggedIn()){
                Intent intent=new Intent(getContext(), PersonalCenterNormalActivity.class);
                // The numeric id is turned into a string by concatenation, because the personal
                // center reads it as a string extra.
                intent.putExtra("userId",""+userInfo.getUserMessage().getUserId());
                intent.putExtra("type","Other");
                startActivity(intent);
            }
        }else if (viewId==2131296982){
            VoucherCenterNormalActivity.start(requireActivity());
        }else if (viewId==2131296983){
            Intent intent=new Intent(requireActivity(), WalletNormalActivity.class);
            requireActivity().startActivity(intent);
        }else if (viewId==2131297190){
            navigateTo(UserSettingNormalActivity.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileBinding.inflate(inflater, container, false);

        // All header entries share this fragment's onClick, which tells them apart by view id.
        binding.avatarImage.setOnClickListener(this);
        binding.settingEntry.setOnClickListener(this);
        binding.walletEntry.setOnClickListener(this);
        binding.rechargeEntry.setOnClickListener(this);
        binding.userInfoLayout.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made on screens opened from here show up when the
        // user comes back.
        presenter.loadLoginUser(UserPrefs.getUserId());
    }

    /**
     * Copies the profile into UserPrefs first, then refreshes the header views. A null bean only
     * shows a toast and leaves the previous userInfo and views unchanged.
     */
    public void bindUserInfo(LoginUserInfoBean userInfo) {
        if (userInfo == null) {
            showToast(getString(2131886185));
            return;
        }
        this.userInfo = userInfo.getData();
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessageDTO = userInfo.getData().getUserMessage();
        UserPrefs.setAvatar(userMessageDTO.getAvatarThumbnail());
        UserPrefs.setUserId(userMessageDTO.getUserId() + "");
        UserPrefs.setNickName(userMessageDTO.getNickName());
        UserPrefs.setBirthday(userMessageDTO.getBron());
        UserPrefs.setCity(userMessageDTO.getUserCity());
        UserPrefs.setJob(userMessageDTO.getJob());
        UserPrefs.setVipTime(userMessageDTO.getVipTime());

        UserPrefs.setAuthType(userMessageDTO.getAuthenticationType()+"");
        UserPrefs.setMessageFlag(userMessageDTO.getMessageFlag());
        UserPrefs.setScore(userMessageDTO.getScore()+"");
        // Gold is stored with two decimals, e.g. 12.5 becomes "12.50". String.format uses the
        // default locale, so that locale picks the decimal separator.
        UserPrefs.setGold(String.format("%.2f",userMessageDTO.getGold())+"");
        UserPrefs.setVipTime(userMessageDTO.getVipTime());
        // Any sex value other than 1 is stored as "2".
        if (userMessageDTO.getSex()==1){
            UserPrefs.setSex("1");
        }else {
            UserPrefs.setSex("2");
        }

        if (AppUtils.isVip(userMessageDTO.getVipTime())){
            binding.vipBadge.setVisibility(View.VISIBLE);
        }else {
            binding.vipBadge.setVisibility(View.GONE);
        }

        UserPrefs.setChannel(userMessageDTO.getChannel());

        // The avatar loads only while the fragment is attached, since getContext() is null once it
        // is detached.
        if (isAdded() && getContext() != null){
            OssUploader.loadImage(getContext(),userMessageDTO.getAvatarThumbnail(),2131689590,2131689590, binding.avatarImage);
        }

        initFunctionGrid();

        binding.nicknameText.setText(userMessageDTO.getNickName());
        binding.userIdText.setText("ID:"+userMessageDTO.getUserId());

        if (userMessageDTO.getAuthenticationType()==2){
            binding.authBadge.setVisibility(View.VISIBLE);
        }else {
            binding.authBadge.setVisibility(View.GONE);
        }
        // The real-person badge needs both benren == 2 and sex == 2. Every other combination hides
        // it.
        if (userMessageDTO.getBenren()==2){
            if (userMessageDTO.getSex()==2){
                binding.realPersonBadge.setVisibility(View.VISIBLE);
            }else {
                binding.realPersonBadge.setVisibility(View.GONE);
            }
        }else {
            binding.realPersonBadge.setVisibility(View.GONE);
        }

        // Only the exact string "pass" shows the badge. The status must be non-null, because
        // equals is called on it.
        if (userMessageDTO.getRealNameAuthStatus().equals("pass")){
            binding.realNameBadge.setVisibility(View.VISIBLE);
        }else {
            binding.realNameBadge.setVisibility(View.GONE);
        }

        // This default age text is used when no birthday is set. Otherwise the age is computed
        // from the parsed birthday, followed by a suffix string resource.
        String age="25岁";
        if (!TextUtils.isEmpty(userMessageDTO.getBron())){
            age=AppUtils.calculateAge(AppUtils.parseBirthday(userMessageDTO.getBron()))+getString(2131886570);
        }
        binding.ageText.setText(age);
        // Sex 1 gets one icon, background and text colour; every other value gets the other set.
        if (userMessageDTO.getSex()==1){
            binding.sexIcon.setImageDrawable(getContext().getDrawable(2131689564));
            binding.ageLayout.setBackground(getContext().getDrawable(2131231327));
            binding.ageText.setTextColor(getContext().getColor(2131099707));
        }else {
            binding.sexIcon.setImageDrawable(getContext().getDrawable(2131689677));
            binding.ageLayout.setBackground(getContext().getDrawable(2131231341));
            binding.ageText.setTextColor(getContext().getColor(2131099738));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
