/*
 * Hosts two recharge pages, coins and membership, in a ViewPager2 linked to a TabLayout.
 * setTabLayoutViewPager builds the fragment and title lists, attaches the adapter and the tab
 * mediator, and must run before the "page" extra is applied. A caller picks the first page with
 * start(Context, int), and the other start overload opens page 0. The only click handled is the
 * title bar's return button.
 */
package com.raldera.bwsc.profile.view;

import com.raldera.bwsc.profile.view.recharge.MyVoucherCoinsFragment;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.base.EmptyPresenter;
import com.raldera.bwsc.databinding.ActivityVoucherCenterBinding;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VoucherCenterActivity extends BaseActivity<EmptyPresenter> {
    private static final Logger log = LoggerFactory.getLogger(VoucherCenterActivity.class);
    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;
    /**
     * Set on inflate; initData and setTabLayoutViewPager use this screen's own binding.
     */
    private ActivityVoucherCenterBinding binding;

    /**
     * page is a zero-based index into the fragment list, so 0 is coin recharge and 1 is membership
     * recharge.
     */
    public static void start(Context mContext, int page) {
        Intent intent = new Intent(mContext, VoucherCenterActivity.class);
        intent.putExtra("page", page);
        mContext.startActivity(intent);
    }

    public static void start(Context mContext) {
        start(mContext, 0);
    }


    @Override
    public void releaseResources() {

    }

    @Override
    public View createContentView() {
        binding = ActivityVoucherCenterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.voucherTop.tvOneTitle.setText("充值中心");
        binding.voucherTop.oneTitleReturn.setOnClickListener(this);
        setTabLayoutViewPager();
        // This is read after the adapter is attached, so setCurrentItem lands on an existing page.
        // A missing extra yields page 0.
        int page = getIntent().getIntExtra("page", 0);
        binding.voucherVp2.setCurrentItem(page);
    }

    private void setTabLayoutViewPager() {
        // fragments and titles are parallel lists in the same order. The mediator's lambda looks
        // up the tab text by the same position, so adding a page means adding to both lists.
        fragments = new ArrayList<>();
        fragments.add(new MyVoucherCoinsFragment());
        fragments.add(new MemberRechargeFragment());
        titles = new ArrayList<>();
        titles.add("金币充值");
        titles.add("会员充值");
        binding.voucherVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this, fragments);
        binding.voucherVp2.setAdapter(adapter);
        // The mediator creates one tab per adapter item and keeps the selected tab and the current
        // page in sync once attach is called.
        TabLayoutMediator mediator = new TabLayoutMediator(binding.voucherTab, binding.voucherVp2, (tab, position) -> {
            tab.setText(titles.get(position));
        });
        mediator.attach();
        // Each override only delegates to super, so this callback adds no behaviour.
        binding.voucherVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // A limit of 1 keeps one neighbour page alive on each side. With two pages, both fragments
        // stay created after the first layout.
        binding.voucherVp2.setOffscreenPageLimit(1);
    }

    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        }
    }
}
