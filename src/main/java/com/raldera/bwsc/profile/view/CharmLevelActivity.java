/*
 * Shows the user's charm value, level, progress toward the next level and a list of all levels.
 * The calls form a chain. initData asks for the login user. getLoginUserResponse stores it in
 * mInfoBean, asks for the grouped levels and fills the header. charmGroupedLevelResponse fills the
 * list and reads the stored user's group id to find its title, so it depends on mInfoBean already
 * being set.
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
import com.raldera.bwsc.databinding.ActivityCharmLevelBinding;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.CharmLevelAdapter;
import com.raldera.bwsc.profile.presenter.CharmLevelPresenter;
import com.raldera.bwsc.utils.SharedUtil;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CharmLevelActivity extends BaseActivity<CharmLevelPresenter> {
    private static final Logger log = LoggerFactory.getLogger(CharmLevelActivity.class);

    private ActivityCharmLevelBinding binding;

    private CharmLevelAdapter adapter;
    private LoginUserInfoBean mInfoBean;
    private String accessToken;

    @Override
    public View createContentView() {
        binding = ActivityCharmLevelBinding.inflate(getLayoutInflater());
        binding.charmTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.charmTop.tvOneTitle.setText("我的魅力等级");

        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        // The "charm" argument is passed through to the presenter as given.
        mPresenter.getLoginUser(accessToken, "charm");
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.charmRv.setLayoutManager(layoutManager);
        adapter = new CharmLevelAdapter(mContext);
        binding.charmRv.setAdapter(adapter);
    }

    @Override
    public CharmLevelPresenter createPresenter() {
        return new CharmLevelPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String errorMassage) {
        Toast.makeText(mContext, errorMassage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean data) {
        mInfoBean = data;
        // The level request goes out before any field is read, and mInfoBean is assigned first, so
        // the later response can read it.
        mPresenter.charmGroupedLevel(accessToken);

        if (data.getData() != null) {
            UploadFileUtil.glideImage(this, data.getData().getUserMessage().getAvatar(), R.mipmap.page_iv_head_placeholder,
                    R.mipmap.page_iv_head_placeholder, binding.ivCharmHead);

            // intValue drops any fraction of the charm value before display and arithmetic.
            int value = data.getData().getCharm().getValue().intValue();
            binding.tvCharmNumber.setText(value + "");

            binding.tvLevelNumber.setText(data.getData().getCharm().getLevel().getId() + "");
            binding.tvLevelMin.setText("Lv" + data.getData().getCharm().getLevel().getId());
            // The next-level label is the current id plus one, for example Lv3 to Lv4.
            binding.tvLevelMax.setText("Lv" + (data.getData().getCharm().getLevel().getId() + 1));
            // The gap is max minus value: max 500 and value 320 show 180, and a value above max
            // gives a negative gap.
            binding.tvLevelDifference.setText("距离升级还差：" + (data.getData().getCharm().getLevel().getMax() - value));

            // A value above the level's max fills the bar completely.
            if (value > data.getData().getCharm().getLevel().getMax()) {
                binding.progressBar.setProgress(100);
            } else {
                // The progress is the value's position within min..max as a whole percent,
                // computed in doubles so the ratio is not cut to 0 by integer division: min 200,
                // max 500 and value 320 give 120/300 = 0.4, so 40.
                double number1 = value - data.getData().getCharm().getLevel().getMin();
                double total = data.getData().getCharm().getLevel().getMax() - data.getData().getCharm().getLevel().getMin();
                log.error("---------number1----------" + number1);
                log.error("---------total----------" + total);
                log.error("--------- (number1 / total)----------" + (number1 / total));
                Double percent = (number1 / total) * 100.0;
                int progress = percent.intValue();
                binding.progressBar.setProgress(progress);
            }
        }
    }

    public void charmGroupedLevelResponse(CharmLevelBean data) {
        // type 0: header row, type 1: level item
        adapter.addData(new CharmLevelEntity(null, CharmLevelEntity.TYPE_ONE));

        Map<String, String> map = new HashMap<>();

        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                adapter.addData(new CharmLevelEntity(data.getData().get(i), CharmLevelEntity.TYPE_OTHER));
                // Maps each level id, as a string, to its title for the group lookup below.
                map.put(data.getData().get(i).getId() + "", data.getData().get(i).getTitle());
            }
        }

        // A single refresh after all entries have been added.
        adapter.notifyDataSetChanged();

        if (mInfoBean.getData() != null) {
            int groupId = mInfoBean.getData().getCharm().getLevel().getGroupId();
            // The group id is looked up among the returned level ids; with no match, map.get
            // returns null and the title shows nothing.
            binding.tvCharmTitle.setText(map.get(groupId + ""));
        }
    }
}
