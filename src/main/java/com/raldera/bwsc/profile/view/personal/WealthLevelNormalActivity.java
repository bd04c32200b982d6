/*
 * Shows the user's wealth level. initData sets up a four-column grid and asks the presenter for
 * the login user. getLoginUserResponse stores that result, fills the header (value, level numbers,
 * distance to the next level, progress bar) and then requests the grouped level list.
 * wealthGroupedLevelResponse fills the grid and uses a level-id-to-title map to set the header's
 * group title from the stored user. Because the level request is sent only after mInfoBean is
 * assigned, the second response can rely on it.
 */
package com.raldera.bwsc.profile.view.personal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityWealthLevelNormalBinding;
import com.raldera.bwsc.profile.adapter.normal.WealthLevelNormalAdapter;
import com.raldera.bwsc.profile.presenter.normal.WealthLevelNormalPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalActivity extends BaseNormalActivity<WealthLevelNormalPresenter> {

    private static final Logger log = LoggerFactory.getLogger(WealthLevelNormalActivity.class);
    private ActivityWealthLevelNormalBinding binding;
    private String accessToken;

    private WealthLevelNormalAdapter adapter;
    /**
     * Assigned in getLoginUserResponse before the level request goes out, and read again in
     * wealthGroupedLevelResponse.
     */
    private LoginUserInfoBean mInfoBean;

    @Override
    public View createContentView() {
        this.binding = ActivityWealthLevelNormalBinding.inflate(getLayoutInflater());
        this.binding.wealthTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        this.binding.wealthTop.tvOneTitle.setText("我的财富等级");
        this.accessToken = SharedUtil.getAccessToken();
        initAdapter();
        // 获取用户账户信息
        mPresenter.getLoginUser(accessToken, "wealth");
    }

    private void initAdapter() {
        this.binding.wealthCenter.ivLevelGift.setImageDrawable(getDrawable(R.mipmap.task_give_gift));
        this.binding.wealthCenter.tvLevelGiftTitle.setText("送礼物");
        this.binding.wealthRv.setLayoutManager(new GridLayoutManager(mContext, 4));
        this.adapter = new WealthLevelNormalAdapter(mContext);
        this.binding.wealthRv.setAdapter(adapter);
    }

    @Override
    public WealthLevelNormalPresenter createPresenter() {
        return new WealthLevelNormalPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean infoBean) {
        this.mInfoBean = infoBean;
        // 请求财富等级
        mPresenter.wealthGroupedLevel(accessToken);
        if (infoBean.getData() != null) {
            // 设置头像图标
            WealthLevelNormalAdapter.setLevelImageHead(this, infoBean.getData().getWealth().getLevel().getId(),
                    this.binding.wealthHead.ivWealthHead);
            WealthLevelNormalAdapter.setLevelBackgroundWo(this, infoBean.getData().getWealth().getLevel().getId(),
                    this.binding.wealthHead.layoutLevelHeadBg);
            // 财富值
            int wealthValue = infoBean.getData().getWealth().getValue().intValue();
            this.binding.wealthHead.tvWealthNumber.setText("财富值   " + wealthValue);
            // 等级数值
            this.binding.wealthHead.tvLevelNumber.setText("等级     " + infoBean.getData().getWealth().getLevel().getId());
            // 等级
            this.binding.wealthHead.tvLevelMin.setText("Lv" + infoBean.getData().getWealth().getLevel().getId());
            // The next level is shown as the current level id plus one.
            this.binding.wealthHead.tvLevelMax.setText("Lv" + (infoBean.getData().getWealth().getLevel().getId() + 1));
            // 距离升级数值
            this.binding.wealthHead.tvLevelDifference.setText("距离升级还差:" + (infoBean.getData().getWealth().getLevel().getMax() - wealthValue));
            // Above max, the bar is pinned at 100. Otherwise it shows (value - min) / (max - min)
            // * 100, truncated: for example min 100, max 300 and value 250 give 150 / 200 * 100 =
            // 75, and a value equal to max gives 100.
            if (wealthValue > infoBean.getData().getWealth().getLevel().getMax()) {
                // 等级进度条
                this.binding.wealthHead.progressBar.setProgress(100);
            } else {
                // 等级进度条
                Double downLevel = Double.valueOf(wealthValue - infoBean.getData().getWealth().getLevel().getMin());
                Double upLevel = Double.valueOf(infoBean.getData().getWealth().getLevel().getMax() - infoBean.getData().getWealth().getLevel().getMin());
                Double percent = downLevel / upLevel * 100;
                int progress = new Double(percent).intValue();
                this.binding.wealthHead.progressBar.setProgress(progress);
            }
        }
    }

    public void wealthGroupedLevelResponse(CharmLevelBean bean) {
        // Maps each level id, as a string, to its title for the header lookup below.
        Map<String, String> map = new HashMap<>();
        if (bean.getData()!=null){
            for (int i = 0; i < bean.getData().size(); i++) {
                // Each level is wrapped as a TYPE_OTHER entity and appended to the adapter's
                // existing data.
                adapter.addData(new CharmLevelEntity(bean.getData().get(i), CharmLevelEntity.TYPE_OTHER));
                map.put(bean.getData().get(i).getId() + "", bean.getData().get(i).getTitle());
            }
        }

        adapter.notifyDataSetChanged();
        // Returns only after the grid refresh, so the list still shows when the user data is
        // absent.
        if (mInfoBean.getData() == null) {
            return;
        }
        int groupId = mInfoBean.getData().getWealth().getLevel().getGroupId();
        // The user's groupId is matched against the level ids in the map; when nothing matches,
        // map.get returns null and the title is set to null.
        this.binding.wealthHead.tvWealthTitle.setText(map.get(groupId + ""));
        WealthLevelNormalAdapter.setLevelBackground(this, groupId, binding.wealthHead.rlLevelTitle);
    }
}
