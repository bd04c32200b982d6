/*
 * Wallet screen with two tabs, a coin balance and a score balance, each shown by its own fragment.
 * Every resume reloads the login user. onUserInfoLoaded builds the pager from the first result and
 * afterwards pushes each new result into the two existing fragments. titles doubles as the
 * built-once flag: while it is empty, the pager has not been set up. The indicator is bound to the
 * pager, so swipes and title taps stay in step.
 */
package com.raldera.bwsc.profile.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.presenter.WalletNormalPresenter;
import com.raldera.bwsc.profile.view.gold.WalletCoinFragment;
import com.raldera.bwsc.profile.view.score.WalletScoreFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.raldera.bwsc.databinding.ActivityMyWalletNewBinding;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import androidx.fragment.app.FragmentPagerAdapter;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.HelperUtils;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class WalletNormalActivity extends BaseActivity<WalletNormalPresenter> {

    public static final Logger LOG = LoggerFactory.getLogger(WalletNormalActivity.class);
    /**
     * Filled only in setupViewPager. Once it is non-empty the pager counts as built, and it gives
     * both adapters their page count.
     */
    public final ArrayList<String> titles=new ArrayList<>();
    /**
     * Parallel to titles: index 0 is the coin fragment and index 1 the score fragment.
     * instantiateItem may swap restored instances into it.
     */
    public final ArrayList<Fragment> fragments=new ArrayList<>();
    public ActivityMyWalletNewBinding binding;
    public WalletCoinFragment coinFragment;
    public WalletScoreFragment scoreFragment;

    @Override
    public void releaseResources() {

    }


    @Override
    public WalletNormalPresenter createPresenter() {
        return new WalletNormalPresenter();
    }

    @Override
    public View createContentView() {
        binding=ActivityMyWalletNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadLoginUser(SharedUtil.getAccessToken());
    }

    public void onUserInfoLoaded(LoginUserInfoBean userInfo) {
        // On the first result the tabs are built, and a stored sex of "2" opens the score tab
        // (index 1). Later results only refresh the fragments, and the refresh is skipped if
        // either reference is null.
        if (titles.size()<=0){
            setupViewPager(userInfo);
            if ("2".equals(SharedUtil.getSex())){
                binding.myViewPager.setCurrentItem(1);
            }
        }else {
            if (coinFragment!=null&&scoreFragment!=null){
                coinFragment.updateUserInfo(userInfo);
                scoreFragment.updateScore(userInfo);
            }
        }
    }

    public final void setupViewPager(LoginUserInfoBean userInfo){
        // The first result reaches the fragments through their constructors. Later results arrive
        // through updateUserInfo and updateScore.
        coinFragment=new WalletCoinFragment(userInfo);
        scoreFragment=new WalletScoreFragment(userInfo);

        titles.add("金币余额");
        titles.add("积分余额");

        fragments.add(coinFragment);
        fragments.add(scoreFragment);

        binding.myViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter only calls this when its fragment manager holds no fragment
                // for the position yet.
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated the pager shows the restored fragments, not
                // getItem's new ones: the fields follow the shown ones, which get this load's info.
                Object shown = super.instantiateItem(container, position);
                // A fresh instance from getItem is the same object as the list entry and needs no
                // update. Position 0 is cast to the coin type and any other position to the score
                // type, which matches the order the fragments were added in.
                if (shown != fragments.get(position)) {
                    fragments.set(position, (Fragment) shown);
                    if (position == 0) {
                        coinFragment = (WalletCoinFragment) shown;
                        coinFragment.updateUserInfo(userInfo);
                    } else {
                        scoreFragment = (WalletScoreFragment) shown;
                        scoreFragment.updateScore(userInfo);
                    }
                }
                return shown;
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles evenly across the indicator width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // Sizes are converted from dp by HelperUtils.dp: an 18 by 5 line with radius 2.
                // MODE_EXACTLY draws the line at that set width rather than at the title's width.
                linePagerIndicator.setLineWidth(HelperUtils.dp(context, 18.0F));
                linePagerIndicator.setLineHeight(HelperUtils.dp(context, 5.0F));
                linePagerIndicator.setColors(getResources().getColor(R.color.color_1E1A33));
                linePagerIndicator.setRoundRadius(HelperUtils.dp(context, 2.0F));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getColor(R.color.color_ff8484a8));
                colorTransitionPagerTitleView.setSelectedColor(getColor(R.color.color_1E1A33));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                // index is captured for each title, so tapping the second title selects page 1.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.myViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        // The binding forwards pager scroll and selection events to the indicator, so its line
        // follows swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.myViewPager);
    }

    public void reponseError(String error) {
        showToast(error);
    }

    public final void showToast(String msg) {
        ToastUtil.show(getApplicationContext(), msg);
    }

    @Override
    public void initData() {
        // The return view uses the activity's onClick, which finishes only for the
        // one_title_return id.
        binding.topWalletNew.oneTitleReturn.setOnClickListener(this);
        binding.topWalletNew.tvOneTitle.setText("我的钱包");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return){
            finish();
        }
    }
}
