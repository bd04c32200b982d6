/*
 * Shows the user's charm level header and a four-column grid of every charm level. initData asks
 * the presenter for the user's info, and showCharmInfo stores it, fills the header and progress
 * bar, and only then requests the level list. showLevelList therefore relies on userInfo already
 * being set. It appends the levels to the adapter and looks up the title for the user's level
 * group in an id-to-title map built from the same list.
 */
package com.raldera.bwsc.profile.view.personal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.profile.presenter.CharmLevelNormalPresenter;

import java.util.HashMap;
import java.util.Map;

import com.raldera.bwsc.profile.adapter.normal.CharmLevelNormalAdapter;
import com.raldera.bwsc.databinding.ActivityCharmLevelNormalBinding;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.SharedUtil;

/** 魅力值明细 */
public class CharmLevelNormalActivity
        extends BaseNormalActivity<CharmLevelNormalPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(CharmLevelNormalActivity.class);
    public CharmLevelNormalAdapter adapter;
    public String access_token;
    /**
     * Assigned in showCharmInfo before the level list is requested, and read later by
     * showLevelList.
     */
    public LoginUserInfoBean userInfo;
    public ActivityCharmLevelNormalBinding binding;

    @Override
    public CharmLevelNormalPresenter createPresenter() {
        return new CharmLevelNormalPresenter();
    }

    public final void initAdapter() {
        binding.charmHead.layoutLevelHeadBg.setBackground(getDrawable(R.drawable.bg_personal_profile_gradient));
        // Four levels per grid row.
        binding.charmRv.setLayoutManager(new GridLayoutManager(this.context, 4));
        adapter = new CharmLevelNormalAdapter(this.context);
        binding.charmRv.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.charmTop.tvOneTitle.setText("我的魅力等级");
        access_token = SharedUtil.getToken();
        initAdapter();
        presenter.loadLoginUserInfo(access_token, "charm");
    }

    /**
     * 显示魅力等级列表
     *
     * @param charmLevelBean 魅力等级列表
     */
    public void showLevelList(CharmLevelBean charmLevelBean) {
        // Keys are level ids as strings, so a group id of 3 is looked up as "3".
        Map<String, String> map = new HashMap<>();
        if (charmLevelBean.getData() != null) {
            // 添加列表数据
            for (int i = 0; i < charmLevelBean.getData().size(); i++) {
                // Each call appends to the adapter without clearing it.
                adapter.addData(new CharmLevelEntity(charmLevelBean.getData().get(i), CharmLevelEntity.TYPE_OTHER));
                map.put(
                        charmLevelBean.getData().get(i).getId() + "",
                        charmLevelBean.getData().get(i).getTitle());
            }
        }
        adapter.notifyDataSetChanged();
        // With no user data, the grid is still filled but the header title and background are left
        // unchanged.
        if (userInfo.getData() == null) {
            return;
        }
        // 跟进当前等级显示用户信息
        int level = userInfo.getData().getCharm().getLevel().getGroupId();
        binding.charmHead.tvWealthTitle.setText(map.get(level + ""));
        CharmLevelNormalAdapter.setCharmLevelBackground(this, level, binding.charmHead.rlLevelTitle);
    }

    /**
     * 显示默魅力值信息
     *
     * @param userInfo 默魅力值信息Bean
     */
    public void showCharmInfo(LoginUserInfoBean userInfo) {
        this.userInfo = userInfo;
        // The level list is requested only after userInfo is stored, which keeps showLevelList's
        // read of it in order.
        presenter.loadCharmLevel(access_token);
        if (userInfo.getData() != null) {
            CharmLevelNormalAdapter.setLevelImageHead(
                    this, userInfo.getData().getCharm().getLevel().getId(), binding.charmHead.ivWealthHead);
            CharmLevelNormalAdapter.setLevelBackgroundWo(
                    this, userInfo.getData().getCharm().getLevel().getId(), binding.charmHead.layoutLevelHeadBg);

            // intValue drops any fraction, so 249.9 becomes 249.
            int charmValue = userInfo.getData().getCharm().getValue().intValue();
            binding.charmHead.tvWealthNumber.setText("魅力值   " + charmValue);
            binding.charmHead.tvLevelNumber.setText(
                    "等级     " + userInfo.getData().getCharm().getLevel().getId());
            binding.charmHead.tvLevelMin.setText("Lv" + userInfo.getData().getCharm().getLevel().getId());
            binding.charmHead.tvLevelMax.setText(
                    "Lv" + (userInfo.getData().getCharm().getLevel().getId() + 1));
            // For example, a max of 300 and a value of 250 show 50; a value above max gives a
            // negative figure.
            binding.charmHead.tvLevelDifference.setText(
                    "距离升级还差："
                            + (userInfo.getData().getCharm().getLevel().getMax() - charmValue));
            // Only a value strictly above max pins the bar at 100; a value equal to max computes
            // (max-min)/(max-min)*100 = 100 below.
            if (charmValue > userInfo.getData().getCharm().getLevel().getMax()) {
                binding.charmHead.progressBar.setProgress(100);
            } else {
                // Worked example: min 100, max 300 and value 250 give 150 / 200 * 100 = 75.
                double normalValue =
                        charmValue - userInfo.getData().getCharm().getLevel().getMin();
                double maxValue =
                        userInfo.getData().getCharm().getLevel().getMax()
                                - userInfo.getData().getCharm().getLevel().getMin();
                double percent = normalValue / maxValue * 100;
                // The percentage is truncated, not rounded, so 74.9 becomes 74.
                int percentInt = new Double(percent).intValue();
                binding.charmHead.progressBar.setProgress(percentInt);
            }
        }
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityCharmLevelNormalBinding.inflate(getLayoutInflater());
        binding.charmTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ic_back) {
            finish();
        }
    }

    /**
     * Errors are ignored on this screen, and no toast or view change follows.
     */
    public void reponseError(String error) {
    }
}
