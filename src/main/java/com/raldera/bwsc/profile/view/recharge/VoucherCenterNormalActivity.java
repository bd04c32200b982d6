/*
 * Hosts the two recharge pages, gold coins first and membership second, in a ViewPager with a
 * MagicIndicator tab strip. initData wires the title bar, builds the pager and the tabs through
 * setupViewPager, then moves to the index passed in the "page" extra. Callers use start to open
 * the first page or startWithPage to choose one.
 */
package com.raldera.bwsc.profile.view.recharge;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.raldera.bwsc.databinding.ActivityVoucherCenterNormalBinding;
import com.raldera.bwsc.utils.HelperUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.raldera.bwsc.event.WXPayResultEvent;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.SharedUtil;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import androidx.fragment.app.FragmentPagerAdapter;

public class VoucherCenterNormalActivity extends BaseActivity<EmptyPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(VoucherCenterNormalActivity.class);

    public ActivityVoucherCenterNormalBinding binding;

    /**
     * titles and fragments are parallel lists, where index 0 is the coins page and index 1 is the
     * membership page.
     */
    public final ArrayList<String> titles = new ArrayList<>();
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Both fragments are created with the activity, and the pager adapter returns these same
     * instances by position.
     */
    public MyVoucherCoinsFragment voucherCoinsFragment = new MyVoucherCoinsFragment();
    public MemberRechargeNormalFragment memberRechargeFragment = new MemberRechargeNormalFragment();

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityVoucherCenterNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    public static void start(Context context) {
        // Without a "page" extra, initData falls back to index 0, the coins page.
        Intent intent = new Intent(context, VoucherCenterNormalActivity.class);
        context.startActivity(intent);
    }

    public static void startWithPage(Context context, int page) {
        Intent intent = new Intent(context, VoucherCenterNormalActivity.class);
        // page indexes the fragments list: 0 for coins, 1 for membership.
        intent.putExtra("page", page);
        context.startActivity(intent);
    }

    /**
     * Appends to titles and fragments without clearing them, so it is meant to run once per
     * activity; initData calls it before setting the current page.
     */
    public final void setupViewPager() {
        titles.add("我的金币");
        titles.add("会员充值");
        fragments.add(voucherCoinsFragment);
        fragments.add(memberRechargeFragment);
        binding.myViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The count comes from titles while items come from fragments, so both lists must
                // stay the same length and order.
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly over the full width of the strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(HelperUtils.dp2px(context, 18));
                indicator.setLineHeight(HelperUtils.dp2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.color_1E1A33));
                indicator.setRoundRadius(HelperUtils.dp2px(context, 2));
                // MODE_EXACTLY draws the line at the fixed 18dp width set above instead of
                // matching the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Titles fade between the normal and selected colors as the pager scrolls.
                titleView.setNormalColor(getColor(R.color.color_ff8484a8));
                titleView.setSelectedColor(getColor(R.color.color_1E1A33));
                titleView.setText(titles.get(index));
                titleView.setTextSize(18);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab moves the pager, and the ViewPagerHelper binding below
                        // keeps the indicator in step with pager swipes.
                        binding.myViewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.myViewPager);
    }

    @Override
    public void initData() {
        // The activity's own onClick handles the back button and finishes the activity.
        binding.voucherCenterTop.oneTitleReturn.setOnClickListener(this);
        binding.voucherCenterTop.tvOneTitle.setText("充值中心");
        setupViewPager();
        // ViewPager clamps an index outside 0 to 1 to the nearest valid page, and the move is
        // smooth-scrolled.
        int page = getIntent().getIntExtra("page", 0);
        binding.myViewPager.setCurrentItem(page, true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            finish();
        }
    }

    @Subscribe
    public void Event(WXPayResultEvent event) {
        if (event.getCode() == 0) {
            String currentPage = SharedUtil.getCurrentPage();
            if (currentPage.equals("RechargeList")) {

            }
        }
    }
}
