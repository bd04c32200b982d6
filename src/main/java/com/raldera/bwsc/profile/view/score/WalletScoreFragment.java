/*
 * Shows the user's score and hosts three history pages in a ViewPager2, with a tab strip built
 * from MagicIndicator. onCreateView inflates the layout and calls initData, which wires the
 * withdraw and exchange buttons, prints the score held in userInfo and then runs setupTabs to fill
 * the pager and the navigator. updateScore refreshes the shown score from newer user data once the
 * view exists.
 */
package com.raldera.bwsc.profile.view.score;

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

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.databinding.FragmentWalletScoreBinding;
import com.raldera.bwsc.adapter.DemoCollectionAdapter2;
import com.raldera.bwsc.utils.ViewPager2Helper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletScoreFragment extends BaseFragment<EmptyPresenter> implements View.OnClickListener {

    public FragmentWalletScoreBinding binding;
    public static final Logger LOG = LoggerFactory.getLogger(WalletScoreFragment.class);

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    /**
     * Page classes and titles share positions, so the titles must stay in the same order as the
     * fragments; a title click moves the pager to that same index. The list is cleared first so
     * that a recreated view does not add the pages twice.
     */
    public final void setupTabs() {

        if (fragments == null) fragments = new ArrayList<>(); else fragments.clear();
        fragments.add(MyScoreDetailFragment.class);
        fragments.add(MyWithdrawListFragment.class);
        fragments.add(ScoreConvertCoinFragment.class);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter2 pagerAdapter = new DemoCollectionAdapter2(this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);

        ArrayList<String> titles = new ArrayList<>();
        titles.add("积分明细");
        titles.add("提现记录");
        titles.add("兑换记录");
        CommonNavigator navigator = new CommonNavigator(requireContext());
        // Adjust mode spreads the three titles evenly across the available width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            // The indicator is a line with a fixed 18dp width in MODE_EXACTLY, 5dp high with 2dp
            // rounded ends, drawn in the same colour as the selected title.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(HelperUtils.dp(context, 18.0F));
                indicator.setLineHeight(HelperUtils.dp(context, 5.0F));
                indicator.setColors(getResources().getColor(R.color.blue663));
                indicator.setRoundRadius(HelperUtils.dp(context, 2.0F));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.darkGray));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.blue663));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(14);
                // Each title captures its own index, so tapping it selects the matching page.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(navigator);
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager);
    }

    public LoginUserInfoBean userInfo;
    /**
     * Holds fragment Class objects rather than instances, and setupTabs hands the list to the
     * pager adapter.
     */
    public ArrayList fragments=new ArrayList();
    /**
     * Android recreates fragments through this constructor, which leaves userInfo null, so
     * initData skips the score text until updateScore supplies data.
     */
    public WalletScoreFragment() {
    }

    /**
     * Only stores the data, because binding does not exist until onCreateView; initData prints the
     * score from it then.
     */
    public WalletScoreFragment(LoginUserInfoBean data) {
        userInfo=data;

    }

    /**
     * Writes to binding, so it works only after onCreateView; a null argument is ignored. The
     * score is printed with two decimals in the default locale, so 12.5 shows as 12.50.
     */
    public void updateScore(LoginUserInfoBean data){
        if (data!=null) {
            userInfo=data;
            double score = data.getData().getUserMessage().getScore();
            binding.tvScore.setText(String.format(java.util.Locale.getDefault(),"%.2f",score));
        }
    }

    public void initData() {
        binding.scoreWithdraw.setOnClickListener(this);
        binding.scoreExchange.setOnClickListener(this);

        if (userInfo!=null) {

            double score = userInfo.getData().getUserMessage().getScore();
            binding.tvScore.setText(String.format(java.util.Locale.getDefault(),"%.2f",score));
        }
        setupTabs();
    }

    /**
     * Both screens are started without extras, so the withdrawal screen loads its own data.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.score_exchange) {
            // 积分兑换金币
            startActivity(new Intent(requireContext(), ScoreConvertGoldActivity.class));
        } else if (id == R.id.score_withdraw) {
            // 积分提现
            startActivity(new Intent(requireContext(), ScoreWithdrawalActivity.class));
        }
    }

    /**
     * Builds the view and runs initData before returning it, so the listeners, the score text and
     * the pages are ready before the fragment shows the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWalletScoreBinding.inflate(getLayoutInflater());
        initData();
        return binding.getRoot();
    }
}
