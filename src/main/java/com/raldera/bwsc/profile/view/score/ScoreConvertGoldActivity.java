/*
 * Converts the user's score into gold coins. createContentView builds the screen and limits input
 * to digits. initData reads the token, requests the conversion rate, and adds a watcher that
 * previews the coin amount as the user types. showRate stores the rate and its split parts; until
 * then, the preview stays blank and confirm does nothing. Confirm sends the typed amount as an
 * int, and onConvertSuccess shows a toast and closes the screen.
 */
package com.raldera.bwsc.profile.view.score;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.ConverRateBean;
import com.raldera.bwsc.profile.presenter.ScoreConvertGoldPresenter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import com.raldera.bwsc.databinding.ActivityScoreConvertGoldBinding;
import com.raldera.bwsc.utils.HelperUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;

public class ScoreConvertGoldActivity extends BaseActivity<ScoreConvertGoldPresenter> {
    public static final Logger LOG = LoggerFactory.getLogger(ScoreConvertGoldActivity.class);

    public ActivityScoreConvertGoldBinding binding;
    public String access_token;
    public ConverRateBean rateBean;
    /**
     * Set together with rateBean. Index 0 is the score side and is used as the divisor; index 1 is
     * the coin side and is used as the multiplier.
     */
    public String[] rateParts;
    @Override
    public View createContentView() {
        binding = ActivityScoreConvertGoldBinding.inflate(getLayoutInflater());
        binding.titleBar.tvOneTitle.setText("积分兑换");
        binding.titleBar.icBack.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
        // Limits the keyboard to digits, which the parse calls in the watcher and onClick rely
        // on.
        binding.amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        return binding.getRoot();
    }

    @Override
    public void releaseResources() {

    }

    public void showRate(ConverRateBean converRateBean) {
        // A reply without data is ignored and rateBean stays null, so the preview keeps clearing
        // and confirm stays inert.
        if (converRateBean.getData() == null) {
            return;
        }
        rateBean = converRateBean;
        binding.scoreText.setText(String.format(Locale.getDefault(), "%.2f", converRateBean.getData().getScore()));
        binding.rateText.setText("积分兑换金币比例为【" + converRateBean.getData().getRate() + "】");
        // A rate such as "10:1" yields ["10", "1"].
        rateParts = rateBean.getData().getRate().split(":");
    }

    @Override
    public ScoreConvertGoldPresenter createPresenter() {
        return new ScoreConvertGoldPresenter();
    }

    public final void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

    public void reponseError(String msg) {
        showToast(msg);
    }

    public void onConvertSuccess(BaseResponseBean baseResponseBean) {
        showToast("积分兑换金币已经提交");
        finish();
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        presenter.loadScoreConvertRate(access_token);
        // 监听输入框的变化事件，来计算兑换的金币数量
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blanks the preview while the field is empty or the rate has not arrived.
                if (TextUtils.isEmpty(s) || rateBean == null) {
                    binding.coinText.setText("");
                    return;
                }
                double amount = Double.parseDouble(s.toString());
                double score = rateBean.getData().getScore();
                if (score > 0) {
                    NumberFormat format = new DecimalFormat("#0.00");
                    // Caps the input at the whole part of the score. Example: score 300.7, rate
                    // 10:1, input 500. The field becomes "300", and 300 × 1 goes with divisor 10
                    // to HelperUtils.divide. That setText fires the watcher again with 300, which
                    // is not above 300.7, so the second pass takes the else branch and stops.
                    if (score < amount) {
                        binding.amountInput.setText(""+(int)Math.floor(score));
                        double coin = HelperUtils.divide(Math.floor(score) * Double.parseDouble(rateParts[1]), Double.parseDouble(rateParts[0]), 2);
                        binding.coinText.setText("" + format.format(coin));
                    } else {
                        // Example: rate 10:1 and input 250 give 250 × 1 with divisor 10, shown
                        // with two decimals through "#0.00".
                        double coin = HelperUtils.divide(amount * Double.parseDouble(rateParts[1]), Double.parseDouble(rateParts[0]), 2);
                        binding.coinText.setText("" + format.format(coin));
                    }
                } else {
                    // With a score of zero or less, each edit shows this toast and the previous
                    // preview stays.
                    showToast("可兑换积分不足！");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if(id == R.id.confirm_button) {
            // Before the rate arrives, a confirm click does nothing.
            if (rateBean != null) {
                String amountStr = binding.amountInput.getText().toString();
                if (TextUtils.isEmpty(amountStr)) {
                    showToast("兑换金币数量不能为空");
                    return;
                }
                int amount;
                // A digit string beyond the int range, such as ten nines, lands in the catch and
                // gets the same toast as a low score.
                try {
                    amount = Integer.parseInt(amountStr);
                } catch (NumberFormatException e) {
                    showToast("可兑换积分不足！");
                    return;
                }
                presenter.createScoreConvertGoldOrder(access_token, amount);
            }
        }
    }
}
