/*
 * Shows a user's profile details: a chip row of basic facts, a chip row of display tags,
 * verification badges and, unless the stored gender is "1", a five-column grid of received gifts.
 * The user id and detail bean come from the constructor or from the saved-state bundle.
 * onCreateView builds the adapters and then fills every section from the bean, while the gift grid
 * is filled when onGiftReceivedLoaded receives the presenter's result. Each list is cleared before
 * it is refilled, so repeated calls replace entries rather than append them.
 */
package com.raldera.bwsc.profile.view.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.GiftReceiverBean;
import com.raldera.bwsc.bean.UserDetailInfoBean;
import com.raldera.bwsc.databinding.FragmentMyInfomationBinding;
import com.raldera.bwsc.home.adapter.PersonalCenterGiftAdapter;
import com.raldera.bwsc.profile.adapter.UserInfoTagAdapter;
import com.raldera.bwsc.profile.presenter.MyInfomationPresenter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyInformationFragment extends BaseFragment<MyInfomationPresenter> {

    private static final Logger log = LoggerFactory.getLogger(MyInformationFragment.class);

    /**
     * Set by the two-argument constructor or restored from saved state; used only to request the
     * gifts.
     */
    private int userId;
    private UserInfoTagAdapter adapter;
    private PersonalCenterGiftAdapter giftAdapter;
    private FragmentMyInfomationBinding binding;
    private UserInfoTagAdapter infoAdapter;
    /**
     * Chips for infoAdapter, rebuilt by initInformation.
     */
    private final ArrayList<String> infoList = new ArrayList<>();
    /**
     * Tags for adapter, rebuilt by initTagInformation.
     */
    private final ArrayList<String> selectList = new ArrayList<>();
    /**
     * Gifts for giftAdapter, replaced by onGiftReceivedLoaded.
     */
    private final ArrayList<GiftReceiverBean.DataDTO> giftList = new ArrayList<>();
    private UserDetailInfoBean userDetailInfoBean;


    public MyInformationFragment(){
        this.userId = 0;
    }

    public MyInformationFragment(int userId, UserDetailInfoBean userDetailInfoBean) {
        this.userId = userId;
        this.userDetailInfoBean = userDetailInfoBean;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyInfomationBinding.inflate(inflater,container,false);
        // Recreation goes through the empty constructor, which sets no bean, so both values are
        // read back from the bundle.
        if (savedInstanceState != null) {
            userId = savedInstanceState.getInt("userId");
            userDetailInfoBean = (UserDetailInfoBean) savedInstanceState.getSerializable("userDetailInfoBean");
        }
        // initData creates the adapters that the methods called by setUserDetail notify, so it
        // must run first.
        initData();
        setUserDetail(userDetailInfoBean);
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("userId", userId);
        outState.putSerializable("userDetailInfoBean",userDetailInfoBean);
    }

    private void clickListener() {
        
    }

    private void initData() {
        // Gender "1" hides the gift section and skips the request entirely.
        if (SharedUtil.getGender().equals("1")) {
            binding.tvPersonalCenterGift.setVisibility(View.GONE);
            binding.personalCenterGiftRv.setVisibility(View.GONE);
        } else {
            mPresenter.loadGiftReceived(SharedUtil.getAccessToken(), userId);
        }
        initAdapter();
    }

    private void initAdapter() {
        // 信息标签
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        //flex_direction样式设置
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //flex_wrap样式设置
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterInfoRv.setLayoutManager(flexboxLayoutManager);
        infoAdapter = new UserInfoTagAdapter(getActivity(),R.layout.item_personal_center_info_normal,infoList);
        binding.personalCenterInfoRv.setAdapter(infoAdapter);

        // 个人标签
        FlexboxLayoutManager flexTag = new FlexboxLayoutManager(getActivity());
        //flex_direction样式设置
        flexTag.setFlexDirection(FlexDirection.ROW);
        //flex_wrap样式设置
        flexTag.setFlexWrap(FlexWrap.WRAP);
        binding.personalCenterTagRv.setLayoutManager(flexTag);
        adapter = new UserInfoTagAdapter(getActivity(),R.layout.item_personal_center_tag_normal,selectList);
        binding.personalCenterTagRv.setAdapter(adapter);

        //收到的礼物
        GridLayoutManager giftManager = new GridLayoutManager(getActivity(),5);
        giftManager.setOrientation(RecyclerView.VERTICAL);
        binding.personalCenterGiftRv.setLayoutManager(giftManager);
        giftAdapter = new PersonalCenterGiftAdapter(getActivity(),R.layout.item_personal_center_gift,giftList);
        binding.personalCenterGiftRv.setAdapter(giftAdapter);

    }

    public void onGiftReceivedLoaded(GiftReceiverBean receiverBean){
        // binding is null after onDestroyView, so a result that arrives after the view is gone is
        // ignored.
        if (binding != null) {
            // A non-null list shows the section even when it is empty; only null data hides it.
            if (receiverBean.getData() != null) {
                binding.tvPersonalCenterGift.setVisibility(View.VISIBLE);
                binding.personalCenterGiftRv.setVisibility(View.VISIBLE);
                // Replaces the gifts already shown with this response.
                giftList.clear();
                giftList.addAll(receiverBean.getData());
                giftAdapter.notifyDataSetChanged();
            } else {
                binding.tvPersonalCenterGift.setVisibility(View.GONE);
                binding.personalCenterGiftRv.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initTagInformation(UserDetailInfoBean.DataDTO.UserMessageDTO userInfo) {
        // Cleared before the branch, so an empty tag string leaves no old tags in the list.
        selectList.clear();
        if (!TextUtils.isEmpty(userInfo.getDisplayTag())){
            binding.personalCenterTagTip.setVisibility(View.VISIBLE);
            binding.personalCenterTagRv.setVisibility(View.VISIBLE);
            // Tags are comma-separated; for example, "a,b,c" yields three chips.
            String[] split = userInfo.getDisplayTag().split(",");
            Collections.addAll(selectList, split);
            adapter.notifyDataSetChanged();
        } else {
            binding.personalCenterTagTip.setVisibility(View.GONE);
            binding.personalCenterTagRv.setVisibility(View.GONE);
        }
    }

    public void initAuthenticationInformation(UserDetailInfoBean.DataDTO.UserMessageDTO userInfo) {
        // Only authenticationType 2 counts as verified; every other value shows the unverified
        // badge.
        if (userInfo.getAuthenticationType() == 2) {
            binding.ivPersonalAuth.setImageResource(R.mipmap.ic_zhenren_authentication_sel);
            binding.tvPersonalAuth.setText("真人已认证");
        } else {
            binding.ivPersonalAuth.setImageResource(R.mipmap.ic_zhenren_authentication_dis);
            binding.tvPersonalAuth.setText("真人未认证");
        }

        // isWeimi decides which rows appear. True hides the real-name row and shows WeChat as
        // verified; false shows the real-name status from isAuthentication and hides the WeChat
        // row.
        if (userInfo.isWeimi()){//不显示
            binding.ivPersonalRealname.setVisibility(View.GONE);
            binding.tvPersonalRealname.setVisibility(View.GONE);
        } else {
            if (userInfo.isAuthentication()) {
                binding.ivPersonalRealname.setImageResource(R.mipmap.ic_real_name_authentication_sel);
                binding.tvPersonalRealname.setText("实名已认证");
            } else {
                binding.ivPersonalRealname.setImageResource(R.mipmap.ic_real_name_authentication_dis);
                binding.tvPersonalRealname.setText("实名未认证");
            }
        }

        if (userInfo.isWeimi()){
            binding.ivPersonalWx.setImageResource(R.mipmap.ic_wx_renzheng_check);
            binding.tvPersonalWx.setText("微信已认证");
        } else {
            binding.ivPersonalWx.setVisibility(View.GONE);
            binding.tvPersonalWx.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void initInformation(UserDetailInfoBean.DataDTO.UserMessageDTO userInfo) {
        infoList.clear();
        // Sex 1 is shown as 男 and any other value as 女.
        String gender = userInfo.getSex() == 1 ? "男":"女";
        String age;
        // A missing birth date falls back to a fixed 25岁; for example, sex 2 with no birth date
        // gives "女 25岁".
        if (TextUtils.isEmpty(userInfo.getBron())) {
            age = "25岁";
        } else {
            // getString needs an attached fragment, so when it is detached the age part stays
            // empty and only the gender and a space are shown.
            if (isAdded()) {
                age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(userInfo.getBron()))+getString(R.string.year);
            } else {
                age = "";
            }
        }
        // The first chip is always gender and age; the rest follow in this order and are added
        // only when present.
        String genderAndAge = gender +" "+ age;
        infoList.add(genderAndAge);

        if (!TextUtils.isEmpty(userInfo.getLastCity())){
            infoList.add(userInfo.getLastCity());
        }

        // Height and weight are checked for null and, when set, shown in their plain string form.
        if (userInfo.getHeight()!=null){
            infoList.add(userInfo.getHeight()+"");
        }

        if (userInfo.getWeight()!=null){
            infoList.add(userInfo.getWeight()+"");
        }

        if (!TextUtils.isEmpty(userInfo.getJob())){
            infoList.add(userInfo.getJob());
        }
        if (!TextUtils.isEmpty(userInfo.getEmotionState())){
            infoList.add(userInfo.getEmotionState());
        }

        if (!TextUtils.isEmpty(userInfo.getEducation())){
            infoList.add(userInfo.getEducation());
        }

        if (!TextUtils.isEmpty(userInfo.getIncome())){
            infoList.add(userInfo.getIncome());
        }
        infoAdapter.notifyDataSetChanged();
    }

    public void reponseError(String msg){
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(),msg);
    }


    @Override
    public MyInfomationPresenter createPresenter() {
        return new MyInfomationPresenter();
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return super.getDefaultViewModelCreationExtras();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Expects a non-null bean; a bean whose data is null leaves all three sections untouched.
     */
    public void setUserDetail(UserDetailInfoBean detailInfoBean) {
        UserDetailInfoBean.DataDTO data = detailInfoBean.getData();
        if (data != null) {
            // All three sections are filled from the same user message object.
            UserDetailInfoBean.DataDTO.UserMessageDTO userMessage = data.getUserMessage();
            // 用户信息
            initInformation(userMessage);
            // 用户认证
            initAuthenticationInformation(userMessage);

            // 个人标签
            initTagInformation(userMessage);
        }
    }
}
