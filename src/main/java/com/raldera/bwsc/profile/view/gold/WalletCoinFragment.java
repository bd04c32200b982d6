/*
 * Shows the user's gold balance above three swipeable tabs: gold details, recharge records and
 * exchange records. The balance comes from the user info passed to the constructor or later to
 * updateUserInfo, and is formatted to two decimals. initData sets the recharge button's
 * visibility, wires the three click targets and then builds the tabs. In initTabs, a ViewPager2
 * hosts the tab fragments by class and a MagicIndicator navigator shows their titles, with the two
 * bound together. onClick routes each view id to its screen or to a tip toast.
 */
package com.raldera.bwsc.profile.view.gold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;

import java.util.ArrayList;
import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.raldera.bwsc.databinding.FragmentWalletCoinBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.raldera.bwsc.utils.ViewPager2Helper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.raldera.bwsc.utils.DefaultSelectedUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.adapter.DemoCollectionAdapter2;

/** 金币钱包 */
public class WalletCoinFragment
        extends BaseFragment<EmptyPresenter>
        implements View.OnClickListener{
    public static final Logger LOG = LoggerFactory.getLogger(WalletCoinFragment.class);

    public FragmentWalletCoinBinding binding;
    public LoginUserInfoBean userInfo;
    /**
     * Fragment classes, in tab order, that are handed to the pager adapter; index i must line up
     * with title i in initTabs.
     */
    public ArrayList fragmentClasses = new ArrayList();

    public WalletCoinFragment() {
    }

    /**
     * With the no-argument constructor userInfo stays null, so initData shows no balance until
     * updateUserInfo supplies one.
     */
    public WalletCoinFragment(LoginUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Needs binding to be inflated already, since it configures binding.viewPager and
     * binding.magicIndicator.
     */
    public final void initTabs() {
        if (fragmentClasses == null) {
            fragmentClasses = new ArrayList();
        }
        // The list is cleared first so that a repeated call does not add the three tabs twice.
        fragmentClasses.clear();
        fragmentClasses.add(MyGoldCoinsFragment.class);
        fragmentClasses.add(MyRechargeListFragment.class);
        fragmentClasses.add(GoldConvertScoreFragment.class);
        // 初始化ViewPager2
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter2 adapter =
                new DemoCollectionAdapter2(WalletCoinFragment.this, fragmentClasses);
        binding.viewPager.setAdapter(adapter);

        // 标题文字
        final ArrayList<String> titles = new ArrayList<>();
        titles.add("金币明细");
        titles.add("充值记录");
        titles.add("兑换记录");

        // 使用 Navigator 初始化导航指示器
        CommonNavigator navigator = new CommonNavigator(requireContext());
        // Adjust mode spreads the three titles evenly across the indicator's width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            // item数量
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }
            // item样式
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(getResources().getColor(R.color.gray_text_3f));
                titleView.setSelectedColor(getResources().getColor(R.color.main_blue_bf000a));
                // 标题
                titleView.setText(titles.get(index));
                titleView.setTextSize(14);
                // index is final and captured by this listener, so tapping title 1 always selects
                // page 1.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
            // 指示器
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Sizes are given in dp and converted to pixels for the current screen density.
                indicator.setLineWidth(HelperUtils.dp2px(context, 18));
                indicator.setLineHeight(HelperUtils.dp2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.main_blue_bf000a));
                // 指示器圆角
                indicator.setRoundRadius(HelperUtils.dp2px(context, 2));
                // MODE_EXACTLY draws the line at the fixed 18dp width instead of stretching it to
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        // 针对NavigatorMagicIndicator 与 ViewPager同步
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager);
    }

    /**
     * A null argument is ignored and keeps the previous user and balance.
     */
    public void updateUserInfo(LoginUserInfoBean userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            double gold = userInfo.getData().getUserMessage().getGold();
            // For example, a gold value of 3.5 shows as "3.50", and a locale such as German uses a
            // comma as the decimal separator.
            binding.tvGold.setText(String.format(Locale.getDefault(), "%.2f", gold));
        }
    }

    public void initData() {
        // The recharge button's visibility is decided once, when the view is created, from
        // DefaultSelectedUtils.showRecharge (channel switch).
        if (DefaultSelectedUtils.showRecharge(requireContext())) {
            binding.btnRecharge.setVisibility(View.GONE);
        } else {
            binding.btnRecharge.setVisibility(View.VISIBLE);
        }
        if (userInfo != null) {
            double gold = userInfo.getData().getUserMessage().getGold();
            binding.tvGold.setText(String.format(Locale.getDefault(), "%.2f", gold));
        }
        // All three click targets share this fragment's onClick, which dispatches on the view id.
        binding.btnRecharge.setOnClickListener(this);
        binding.btnExchange.setOnClickListener(this);
        binding.tvTip.setOnClickListener(this);
        // Tabs are built last, after the balance and listeners are set.
        initTabs();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_exchange) {
            startActivity(new Intent(requireContext(), GoldConvertScoreActivity.class));
        } else if (id == R.id.btn_recharge) {
            VoucherCenterNormalActivity.start(requireContext());
        } else if (id == R.id.tv_tip) {
            ToastUtil.show(requireContext(), "金币可以通过兑换成积分再提现");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without the container, and the returned root becomes the
        // fragment's view.
        binding = FragmentWalletCoinBinding.inflate(getLayoutInflater());
        initData();
        return binding.getRoot();
    }
}
