/*
 * Hosts a two-tab recharge screen: initAdapter2 fills titleList and viewList in matching order. A
 * FragmentPagerAdapter serves those fragments to the ViewPager, while a CommonNavigator draws the
 * tab titles and a line indicator that ViewPagerHelper binds to the pager. The start overloads
 * launch the screen, the second one adding a "page" extra that initData uses as the first tab
 * shown.
 */
package com.raldera.bwsc.profile.view.normal;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivityVoucherCenterNormalBinding;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoucherCenterNormalActivity extends BaseActivity<EmptyPresenter> {
    private static final Logger log = LoggerFactory.getLogger(VoucherCenterNormalActivity.class);
    private ActivityVoucherCenterNormalBinding binding;
    /**
     * titleList and viewList must stay index-aligned: the pager's getCount uses titleList's size
     * while getItem reads viewList, so an extra title without a fragment would fail at that index.
     */
    private final ArrayList<String> titleList = new ArrayList<>();
    private final ArrayList<Fragment> viewList = new ArrayList<>();
    /**
     * Both fragments are created with the activity and kept in viewList, and the adapter hands out
     * these same instances.
     */
    MyVoucherCoinsFragment myVoucherCoinsFragment = new MyVoucherCoinsFragment();
    MemberRechargeNormalFragment memberRechargeNormalFragment = new MemberRechargeNormalFragment();

    public static void start(Context context) {
        context.startActivity(new Intent(context, VoucherCenterNormalActivity.class));
    }

    /**
     * page is a tab index: 0 is the coins page and 1 is member recharge, following the order in
     * initAdapter2.
     */
    public static void start(Context context, int page) {
        Intent intent = new Intent(context, VoucherCenterNormalActivity.class);
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    @Override
    public View createContentView() {
        this.binding = ActivityVoucherCenterNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        this.binding.voucherCenterTop.oneTitleReturn.setOnClickListener(this);
        this.binding.voucherCenterTop.tvOneTitle.setText("充值中心");
        initAdapter2();
        // This must run after initAdapter2 has set the adapter. A missing extra defaults to 0, and
        // ViewPager clamps out-of-range indexes to the first or last page.
        binding.myViewPager.setCurrentItem(getIntent().getIntExtra("page", 0), true);
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    private void myToast(String text) {
        // Uses the application context, so the toast doesn't depend on this activity's lifecycle.
        ToastUtil.showShort(getApplicationContext(), text);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.one_title_return) {
            finish();
        }
    }

    @Override
    public void releaseResources() {

    }

    @Subscribe
    public void Event(WXPayResultEvent event) {
        // Only events whose code is 0 enter this branch.
        if (event.getCode() == 0) {
            SharedUtil.getWxtype().equals("RechargeList");
        }
    }


    private void initAdapter2() {
        //设置顺序
        titleList.add("我的金币");
        titleList.add("会员充值");
        //加载页面
        viewList.add(myVoucherCoinsFragment);
        viewList.add(memberRechargeNormalFragment);

        //给ViewPager设置适配器
        binding.myViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return viewList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        });
        //给滑块标题设置适配器
        CommonNavigator commonNavigator2 = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator2.setAdjustMode(true);
        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between the normal and selected colors as the pager scrolls;
                // the captured index makes a tap jump to that tab.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getColor(R.color.color_ff8484a8));
                colorTransitionPagerTitleView.setSelectedColor(getColor(R.color.color_1E1A33));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.myViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line is 18dp wide, 5dp tall and has a 2dp corner radius. MODE_EXACTLY draws
                // it at that fixed width rather than the title's width.
                indicator.setLineWidth(DensityUtils.dip2px(context, 18));
                indicator.setLineHeight(DensityUtils.dip2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.color_1E1A33));
                indicator.setRoundRadius(DensityUtils.dip2px(context, 2));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        };
        commonNavigator2.setAdapter(commonNavigatorAdapter);
        // The navigator must be set on the indicator before binding, so pager scroll events have
        // something to drive.
        binding.magicIndicator.setNavigator(commonNavigator2);
        //装载
        ViewPagerHelper.bind(binding.magicIndicator, binding.myViewPager);
    }
}
