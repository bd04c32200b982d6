/*
 * Shows the logged-in user's profile screen: a header filled from the login-user response, and a
 * tab pager with album, video and dynamic pages. onCreateView reads the token, user id and gender
 * from SharedUtil, registers this fragment as click listener for the header and menu rows, and
 * builds the pager. On each onResume the token goes to the presenter, which answers through
 * getLoginUserResponse or reponseError. Those callbacks write through binding, so they must arrive
 * between onCreateView and onDestroyView. mBgAvatar carries the chosen background image from the
 * response to the big-header click.
 */
package com.raldera.bwsc.audit.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.audit.profile.persenter.Profile2Presenter;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.FragmentProfile2Binding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.view.AuthenticationCenterActivity;
import com.raldera.bwsc.profile.view.CharmLevelActivity;
import com.raldera.bwsc.profile.view.personal.MyDynamicFragment;
import com.raldera.bwsc.profile.view.MyImageFragment;
import com.raldera.bwsc.profile.view.MyVideoFragment;
import com.raldera.bwsc.profile.view.MyWalletActivity;
import com.raldera.bwsc.profile.view.TaskCenterActivity;
import com.raldera.bwsc.profile.view.UpdateProfileBgActivity;
import com.raldera.bwsc.profile.view.UpdateUserInfoActivity;
import com.raldera.bwsc.profile.view.UserSettingActivity;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.profile.view.WealthLevelActivity;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Profile2Fragment extends BaseFragment<Profile2Presenter> implements View.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(Profile2Fragment.class);

    /**
     * View binding inflated in onCreateView and set to null in onDestroyView, because the fragment
     * can outlive its view.
     */
    private FragmentProfile2Binding binding;

    /**
     * Read once per view creation and sent to the presenter on every resume.
     */
    private String access_token;
    /**
     * Parsed from the stored id string. Integer.parseInt throws NumberFormatException when that
     * string is null or not numeric.
     */
    private int userId;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    private String gender;
    /**
     * Background photo URL, or the avatar when there is none. It is null until the first non-null
     * response and is handed to UpdateProfileBgActivity.
     */
    private String mBgAvatar;
    /**
     * Index of the page selected most recently, 0 to 2, written by the page-change callback.
     */
    private int vpSelectPos;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProfile2Binding.inflate(inflater, container, false);
        this.access_token = SharedUtil.getAccessToken();
        this.userId = Integer.parseInt(SharedUtil.getUserId());
        this.gender = SharedUtil.getGender();
        binding.pronewHead.setOnClickListener(this);
        binding.pronewPen.setOnClickListener(this);
        binding.pronewSetting.setOnClickListener(this);
        binding.llPronewInvote.setOnClickListener(this);
        binding.llPronewWallet.setOnClickListener(this);
        binding.llPronewStrategy.setOnClickListener(this);
        binding.llPronewMoney.setOnClickListener(this);
        binding.proNewBigHead.setOnClickListener(this);
        binding.llPronewCharm.setOnClickListener(this);
        binding.llPronewWealth.setOnClickListener(this);
        binding.llPronewAuth.setOnClickListener(this);

        // The pager is set up last, after all header listeners are registered, and before the root
        // view is returned.
        setTabLayoutViewPager();
        return binding.getRoot();
    }

    /**
     * Builds the pager pages and their titles in the same order, so index 0 is album, 1 is videos
     * and 2 is dynamic. TabLayoutMediator then labels each tab by that shared index.
     */
    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new MyImageFragment());
        fragments.add(new MyVideoFragment());
        // The dynamic page gets the user id parsed again from SharedUtil, not the userId field.
        fragments.add(new MyDynamicFragment(Integer.parseInt(SharedUtil.getUserId())));

        titles = new ArrayList<>();
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        titles.add(getActivity().getString(R.string.album));
        titles.add(getActivity().getString(R.string.videos));
        titles.add(getActivity().getString(R.string.dynamic));

        binding.myAtlasVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this, fragments);
        binding.myAtlasVp2.setAdapter(adapter);

        new TabLayoutMediator(
                binding.userAtlasTab,
                binding.myAtlasVp2,
                (tab, position) -> {
                    // position comes from the adapter, so titles needs one entry per page. Both
                    // lists hold three.
                    tab.setText(titles.get(position));
                }).attach();

        // 监听viewPager滑动的位置
        binding.myAtlasVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // 页面滑动时调用，viewpager_page用来标记滑动的位置
            @Override
            public void onPageScrolled(int viewpager_page, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(viewpager_page, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int viewpager_page) {
                super.onPageSelected(viewpager_page);
                log.error("amy    " + viewpager_page);
                // Only the selected index is kept. The scroll callbacks just call super.
                vpSelectPos = viewpager_page;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // 设置保存子页面的数量
        binding.myAtlasVp2.setOffscreenPageLimit(3);

    }


    @Override
    public Profile2Presenter createPresenter() {
        return new Profile2Presenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume lets changes made in the activities this fragment opens show
        // when the user comes back.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Error path from the presenter: the message is shown as a short toast.
     */
    public void reponseError(String message) {
        myToast(message);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    /**
     * A null bean shows the content_error toast and leaves the header as it was.
     */
    public void getLoginUserResponse(LoginUserInfoBean bean) {
        if (bean == null) {
            myToast(getString(R.string.content_error));
            return;
        }
        // Once bean is non-null, this assumes getData() and its user message are also non-null.
        LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO = bean.getData().getUserMessage();

        String bgAvatar = messageDTO.getBackgroundPhoto();
        // Fallback for the big header: if the background photo is null or "", the avatar URL is
        // used. For example, no background and avatar "a.jpg" sets both image views to "a.jpg".
        if (TextUtils.isEmpty(bgAvatar)) {
            bgAvatar = messageDTO.getAvatar();
        }
        this.mBgAvatar = bgAvatar;
        // The same placeholder drawable is passed for both the loading image and the error image.
        UploadFileUtil.glideImage(requireActivity(), bgAvatar, R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.proNewBigHead);
        // 用户头像数据
        UploadFileUtil.glideImage(requireActivity(), messageDTO.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.pronewHead);

        // 昵称
        binding.pronewNickname.setText(messageDTO.getNickName());

        // Sex 1 shows the male icon, and any other value shows the female one. The age below is
        // computed from the birth-date string, then the year suffix is appended.
        if (messageDTO.getSex() == 1)
            binding.ivPronewAge.setImageResource(R.mipmap.page_profile_man);
        else
            binding.ivPronewAge.setImageResource(R.mipmap.page_profile_woman);
        // 年龄
        binding.pronewAge.setText(HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(messageDTO.getBron()))
                + getActivity().getString(R.string.year));

        // The city row is shown only for a non-empty last city. Otherwise it is removed from
        // layout with GONE.
        if (!TextUtils.isEmpty(messageDTO.getLastCity())) {
            binding.llPronewCity.setVisibility(View.VISIBLE);
            binding.pronewCity.setText(messageDTO.getLastCity());
        } else {
            binding.llPronewCity.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view id. The head and pen views share one destination.
        int viewId = v.getId();
        if (viewId == R.id.ll_pronew_strategy) {
            pushActivity(TaskCenterActivity.class);
        } else if (viewId == R.id.ll_pronew_wallet) {
            Intent walletIntent = new Intent(requireActivity(), MyWalletActivity.class);
            // The wallet screen gets the extra "type" = "other".
            walletIntent.putExtra("type", "other");
            requireActivity().startActivity(walletIntent);
            // 邀请中心
        } else if (viewId == R.id.ll_pronew_invote) {
            // 设置
        } else if (viewId == R.id.pronew_setting) {
            pushActivity(UserSettingActivity.class);
            // 我的信息
        } else if (viewId == R.id.pronew_head || viewId == R.id.pronew_pen) {
            pushActivity(UpdateUserInfoActivity.class);

        } else if (viewId == R.id.pro_new_big_head) {
            // mBgAvatar is null if the header is tapped before the first response arrives.
            UpdateProfileBgActivity.startActivity(getActivity(), mBgAvatar);
        } else if (viewId == R.id.ll_pronew_auth) {
            // 认证中心
            pushActivity(AuthenticationCenterActivity.class);
        } else if (viewId == R.id.ll_pronew_charm) {
            pushActivity(CharmLevelActivity.class);
        } else if (viewId == R.id.ll_pronew_wealth) {
            pushActivity(WealthLevelActivity.class);
        } else if (viewId == R.id.ll_pronew_money) {
            VoucherCenterActivity.start(requireActivity());
        }

    }

    /**
     * Starts the given activity with no extras, using the host activity as context.
     */
    protected void pushActivity(Class<?> mClass) {
        Intent intent = new Intent(getActivity(), mClass);
        startActivity(intent);
    }


}
