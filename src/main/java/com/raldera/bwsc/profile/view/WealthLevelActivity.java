/*
 * Shows the user's wealth level: avatar, wealth value, level range, the gap to the next level, a
 * progress bar, and a list of level groups. Loading runs as a chain. initData asks the presenter
 * for the logged-in user, and getLoginUserResponse fills the header, stores the bean and then
 * requests the grouped levels. wealthGroupedLevelResponse fills the adapter and resolves the group
 * title using the stored bean, so the two responses depend on that order.
 */
package com.raldera.bwsc.profile.view;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.CharmLevelBean;
import com.raldera.bwsc.bean.CharmLevelEntity;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.databinding.ActivityWealthLevelBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.WealthLevelAdapter;
import com.raldera.bwsc.profile.presenter.WealthLevelPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelActivity extends BaseActivity<WealthLevelPresenter> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelActivity.class);
    private ActivityWealthLevelBinding binding;
    private WealthLevelAdapter adapter;
    private String accessToken;
    private LoginUserInfoBean mInfoBean;

    @Override
    public void releaseResources() {
    }

    @Override
    public View createContentView() {
        binding = ActivityWealthLevelBinding.inflate(getLayoutInflater());
        binding.wealthTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.wealthTop.tvOneTitle.setText("我的财富等级");
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        // The "wealth" argument selects which data the presenter fetches; the grouped-level
        // request is issued only after this response arrives.
        mPresenter.getLoginUser(accessToken, "wealth");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.wealthRv.setLayoutManager(layoutManager);
        adapter = new WealthLevelAdapter(mContext);
        binding.wealthRv.setAdapter(adapter);
    }

    @Override
    public WealthLevelPresenter createPresenter() {
        return new WealthLevelPresenter();
    }

    @Override
    public void reponseError(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        // The bean is stored before the group request goes out, so wealthGroupedLevelResponse can
        // read mInfoBean. The request is made even when getData() is null.
        mInfoBean = bean;
        mPresenter.wealthGroupedLevel(accessToken);
        if (bean.getData() != null) {
            UploadFileUtil.glideImage(this, bean.getData().getUserMessage().getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivWealthHead);
            int value = bean.getData().getWealth().getValue().intValue();
            binding.tvWealthNumber.setText(value + "");
            binding.tvLevelNumber.setText(bean.getData().getWealth().getLevel().getId() + "");
            binding.tvLevelMin.setText("Lv" + bean.getData().getWealth().getLevel().getId());
            binding.tvLevelMax.setText("Lv" + (bean.getData().getWealth().getLevel().getId() + 1));
            // The gap is max minus value, so a value past max shows a negative number.
            binding.tvLevelDifference.setText("距离升级还差：" + (bean.getData().getWealth().getLevel().getMax() - value));
            // Past the top of the level the bar is pinned at 100. A value exactly equal to max
            // takes the else branch and also reaches 100.
            if (value > bean.getData().getWealth().getLevel().getMax()) {
                binding.progressBar.setProgress(100);
            } else {
                // Progress is the position within the level's range. For example, min 100, max 300
                // and value 250 give 150 / 200 = 0.75, and then 75.
                double number1 = value - bean.getData().getWealth().getLevel().getMin();
                double total = bean.getData().getWealth().getLevel().getMax() - bean.getData().getWealth().getLevel().getMin();
                log.error("---------number1----------" + number1);
                log.error("---------total----------" + total);
                log.error("--------- (number1 / total)----------" + (number1 / total));
                Double number = new Double( (number1 / total) * 100);
                int progress = number.intValue();
                binding.progressBar.setProgress(progress);
            }
        }
    }

    public void wealthGroupedLevelResponse(CharmLevelBean bean) {
        // A TYPE_ONE entry with null data is added first as the list's leading row, and each group
        // then follows as TYPE_OTHER.
        adapter.addData(new CharmLevelEntity(null, CharmLevelEntity.TYPE_ONE));
        // Group titles are keyed by the id as a string, so that the user's numeric groupId can be
        // matched after converting it the same way.
        Map<String, String> map = new HashMap<>();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                adapter.addData(new CharmLevelEntity(bean.getData().get(i), CharmLevelEntity.TYPE_OTHER));
                map.put(bean.getData().get(i).getId() + "", bean.getData().get(i).getTitle());
            }
        }
        adapter.notifyDataSetChanged();
        // If no group id matches, map.get returns null and that null is set on the title view.
        if (mInfoBean != null && mInfoBean.getData() != null) {
            int groupId = mInfoBean.getData().getWealth().getLevel().getGroupId();
            binding.tvWealthTitle.setText(map.get(groupId + ""));
        }
    }
}
