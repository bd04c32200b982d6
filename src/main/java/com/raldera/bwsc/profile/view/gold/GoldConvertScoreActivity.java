/*
 * Lets the user convert gold coins into points. initData loads the balance and rate through the
 * presenter, and onRateLoaded stores them in rateBean and splits the rate text at its colon into
 * rateParts. The text watcher uses these to preview the points for the typed coin count. The
 * convert button parses the amount as an int and submits it. Until a rate has loaded, typing shows
 * no preview and the button does nothing.
 */
package com.raldera.bwsc.profile.view.gold;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ConverRateBean;
import com.raldera.bwsc.profile.presenter.GoldConvertScorePresenter;

import java.text.DecimalFormat;
import java.util.Locale;

import com.raldera.bwsc.databinding.ActivityGoldConvertScoreBinding;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

public class GoldConvertScoreActivity extends BaseActivity<GoldConvertScorePresenter> {

    public ActivityGoldConvertScoreBinding binding;
    public ConverRateBean rateBean;
    public String access_token;

    /**
     * The two sides of the rate text, such as "10:1": points = coins * rateParts[1] /
     * rateParts[0], so 50 coins at 10:1 gives 5.00.
     */
    public String[] rateParts;

    @Override
    public void releaseResources() {

    }

    @Override
    public View createContentView() {
        binding = ActivityGoldConvertScoreBinding.inflate(getLayoutInflater());
        binding.titleBar.tvOneTitle.setText("金币兑换");
        binding.titleBar.icBack.setOnClickListener(this);
        binding.tvConvert.setOnClickListener(this);
        // A numeric keyboard keeps the text to digits.
        binding.etCoins.setInputType(InputType.TYPE_CLASS_NUMBER);

        return binding.getRoot();
    }

    public void onRateLoaded(ConverRateBean bean) {
        // A response without data is ignored, leaving rateBean null so the preview and the convert
        // button stay inactive.
        if (bean.getData() == null) {
            return;
        }
        this.rateBean = bean;
        // The balance is shown with two decimals in the device locale.
        binding.tvGold.setText(String.format(Locale.getDefault(), "%.2f", bean.getData().getGold()));
        binding.tvRate.setText("金币兑换积分比例为【" + bean.getData().getRate() + "】");
        rateParts = rateBean.getData().getRate().split(":");
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        presenter.loadConvertScoreRate(access_token);
        binding.etCoins.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //按兑换比例计算可得积分
                if (!TextUtils.isEmpty(s) && rateBean != null) {
                    double input = Double.parseDouble(s.toString());
                    double coin = rateBean.getData().getGold();
                    // With no positive balance every keystroke shows the insufficient-coins toast
                    // instead of a preview.
                    if (coin > 0) {
                        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                        // Input above the balance is replaced by the balance's whole-coin part.
                        // setText runs this watcher again with the capped value, which then takes
                        // the else branch; e.g. balance 120.7 and input 200 set the text to 120
                        // and, at 10:1, show 12.00.
                        if (coin < input) {
                            binding.etCoins.setText("" + (int) (Math.floor(coin)));
                            double toScore = HelperUtils.divide(Math.floor(coin) * Double.parseDouble(rateParts[1]), Double.parseDouble(rateParts[0]), 2);
                            binding.tvScore.setText("" + decimalFormat.format(toScore));
                        } else {
                            // HelperUtils.divide is given scale 2, and the "#0.00" pattern prints
                            // at least one integer digit and exactly two decimals.
                            double toScore = HelperUtils.divide(input * Double.parseDouble(rateParts[1]), Double.parseDouble(rateParts[0]), 2);
                            binding.tvScore.setText("" + decimalFormat.format(toScore));
                        }
                    } else {
                        showToast("可兑换金币不足！");
                    }
                } else {
                    // Empty text, or no rate yet, clears the preview.
                    binding.tvScore.setText("");
                }
            }
        });

    }

    @Override
    public GoldConvertScorePresenter createPresenter() {
        return new GoldConvertScorePresenter();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.tv_convert) {
            // Taps are ignored until a rate has loaded.
            if (rateBean == null) {
                return;
            }

            String coins = binding.etCoins.getText().toString();
            if (TextUtils.isEmpty(coins)) {
                showToast("兑换金币数量不能为空");
                return;
            }

            // Parsing as int rejects decimals and values past the int range with a toast instead
            // of submitting.
            int count;
            try {
                count = Integer.parseInt(coins);
            } catch (NumberFormatException e) {
                showToast("兑换金币数量无效");
                return;
            }
            presenter.loadConvertScoreOrders(access_token, count);
        }
    }

    public void onConvertSuccess(BaseResponseBean bean) {
        showToast("金币兑换积分已经提交");
        finish();
    }

    public void reponseError(String msg) {
        showToast(msg);
    }


    public final void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

}
