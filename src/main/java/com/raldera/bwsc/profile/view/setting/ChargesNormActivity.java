/*
 * Asks the presenter for the charge standard, then shows the three prices with their units.
 */
package com.raldera.bwsc.profile.view.setting;

import android.view.View;

import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.ChargeStandardBean;
import com.raldera.bwsc.databinding.ActivityChargesNormBinding;
import com.raldera.bwsc.profile.presenter.ChargesNormPresenter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

/**
 * 收费标准: what a chat message, a minute of voice call and a minute of video call cost in gold.
 */
public class ChargesNormActivity extends BaseNormalActivity<ChargesNormPresenter> {

    private ActivityChargesNormBinding binding;

    @Override
    public View createContentView() {
        binding = ActivityChargesNormBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public ChargesNormPresenter createPresenter() {
        return new ChargesNormPresenter();
    }

    @Override
    public void initData() {
        binding.chargerNormTop.tvOneTitle.setText("收费标准");
        binding.chargerNormTop.icBack.setOnClickListener(this);
        presenter.loadChargeStandard(SharedUtil.getAccessToken());
    }

    /**
     * Each price gets its unit appended, e.g. a chatCost of 10 shows as "10金币/条". With no data,
     * the layout's own text stays.
     */
    public void showChargeStandard(ChargeStandardBean bean) {
        ChargeStandardBean.DataDTO data = bean.getData();
        if (data == null) return;
        binding.tvPriceMsg.setText(data.getChatCost() + "金币/条");
        binding.tvPriceVoice.setText(data.getVoiceCallPrice() + "金币/分钟");
        binding.tvPriceVideo.setText(data.getVideoCallPrice() + "金币/分钟");
    }

    @Override
    public void reponseError(String msg) {
        ToastUtil.show(context, msg);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon has this listener, so every click leaves the screen.
        finish();
    }

    @Override
    public void releaseResources() {
    }
}
