/*
 * Lets the user turn score into a cash withdrawal through Alipay or WeChat. initData shows a
 * waiting dialog and asks the presenter for the payment channels and the score balance.
 * handlePayChannels records which channels are on and then requests receiver info, and
 * bindReceiverInfo fills the Alipay fields and calls updateWithdrawViews to pick the visible
 * option. onClick checks the amount and authentication before submitting, and WeChat authorization
 * codes come back through Event on the EventBus. Results arrive in onBindSuccess,
 * onApplySubmitted, onWithdrawSuccess or reponseError, each of which closes the waiting dialog.
 */
package com.raldera.bwsc.profile.view.score;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.BindWeChatBody;
import com.raldera.bwsc.bean.CashReceiverBean;
import com.raldera.bwsc.bean.GetScoreNumBean;
import com.raldera.bwsc.bean.MallWithdrawBody;
import com.raldera.bwsc.bean.PayMentChannerlBean;
import com.raldera.bwsc.profile.presenter.ScoreWithdrawalPresenter;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;

import java.text.DecimalFormat;

import com.raldera.bwsc.databinding.ActivityScoreWithdrawalBinding;
import com.raldera.bwsc.profile.widget.PersonAuthDialog;
import com.raldera.bwsc.profile.widget.BindWechatDialog;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.wxapi.LoginHelper;
import com.raldera.bwsc.utils.ToastUtil;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.event.WechatAuthEvent;
import org.slf4j.Logger;
import org.greenrobot.eventbus.EventBus;
import org.slf4j.LoggerFactory;
import org.greenrobot.eventbus.Subscribe;

public class ScoreWithdrawalActivity extends BaseActivity<ScoreWithdrawalPresenter> implements PersonAuthDialog.OnClickListener, BindWechatDialog.DialogListener {
    public ActivityScoreWithdrawalBinding binding;
    public static final Logger LOG = LoggerFactory.getLogger(ScoreWithdrawalActivity.class);
    public PersonAuthDialog authDialog;
    /**
     * Read once in initData and passed to the load calls and the Alipay submit; the WeChat submit
     * paths read a fresh token from SharedUtil instead.
     */
    public String access_token;
    /**
     * Set only by setScoreNumInfo when the response carries data; while it is null, onClick
     * ignores the withdraw button and the amount watcher clears the payout preview.
     */
    public GetScoreNumBean scoreInfo;
    /**
     * Set to true by handlePayChannels and never reset in this class; updateWithdrawViews reads
     * both flags to decide which channel controls to show.
     */
    public boolean alipayEnabled = false;
    public boolean wechatEnabled = false;
    /**
     * Null until bindReceiverInfo receives data; whether it is set decides if an authorization
     * code in Event is used for binding or for a withdrawal.
     */
    public CashReceiverBean receiverBean;
    public BindWechatDialog bindDialog;

    @Override
    public ScoreWithdrawalPresenter createPresenter() {
        return new ScoreWithdrawalPresenter();
    }

    /**
     * Receives authorization results posted on the default EventBus, which only happens between
     * the register in createContentView and the unregister in releaseResources; an event with an
     * empty code is ignored. The withdrawal branch repeats the empty and minimum amount checks
     * from onClick because it submits with the fresh code instead of a stored openId.
     */
    @Subscribe
    public void Event(WechatAuthEvent mwe) {

        if (!TextUtils.isEmpty(mwe.getCode())) {
            LOG.error("receiverBean" + (receiverBean != null ? receiverBean.getData().getWechatOpenId() : null));

            // with receiver info loaded the code binds WeChat, otherwise it is used for a direct withdrawal
            if (receiverBean != null) {
                showLoadingDialog();
                BindWeChatBody bindWeChatBody = new BindWeChatBody(
                        "YOUR_WECHAT_APP_ID", mwe.getCode()
                );
                presenter.submitWeChatBinding(SharedUtil.getAccessToken(), bindWeChatBody);
            } else {
                String number = binding.etWithdrawAmount.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    ScoreWithdrawalActivity.this.showToast("提现金额不能为空");
                    return;
                }
                if (Integer.parseInt(number) < scoreInfo.getData().getWithdrawRatio()) {
                    ScoreWithdrawalActivity.this.showToast("提现金额需要大于" + scoreInfo.getData().getWithdrawRatio() + "积分");
                    return;
                }
                showLoadingDialog();
                MallWithdrawBody mallWithdrawBody = new MallWithdrawBody(
                        Integer.parseInt(number), "YOUR_WECHAT_APP_ID", mwe.getCode(), ""
                );
                presenter.submitMallWithdrawWeChat(SharedUtil.getAccessToken(), mallWithdrawBody);
            }

        }

    }

    /**
     * Undoes the EventBus registration made in createContentView and closes the waiting dialog if
     * one is open.
     */
    @Override
    public void releaseResources() {
        dismissLoadingDialog();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View createContentView() {
        binding = ActivityScoreWithdrawalBinding.inflate(getLayoutInflater());
        // Registration here lets Event receive authorization codes; it has to stay paired with the
        // unregister in releaseResources.
        EventBus.getDefault().register(this);

        binding.topBar.tvOneTitle.setText("积分提现");
        binding.topBar.oneTitleReturn.setOnClickListener(this);
        binding.scoreButtonWithdraw.setOnClickListener(this);

        // Limits the field to digits, which the Integer.parseInt and Double.parseDouble calls on
        // its text depend on.
        binding.etWithdrawAmount.setInputType(InputType.TYPE_CLASS_NUMBER);

        binding.scoreWechatConnected.setOnClickListener(this);
        binding.scoreWechatConnect.setOnClickListener(this);
        return binding.getRoot();
    }


    /**
     * Expects showAuthDialog to have created authDialog first.
     */
    public void dismissAuthDialog() {
        authDialog.dismiss();
    }

    /**
     * Confirming the authentication prompt opens the authentication center and then closes the
     * prompt.
     */
    @Override
    public void onNotifySure() {
        navigateTo(AuthenticationCenterNormalActivity.class);
        dismissAuthDialog();
    }

    /**
     * Builds a new dialog with the given message on each call; back presses and outside taps
     * cannot close it, so only its confirm and cancel callbacks do.
     */
    public void showAuthDialog(String tips) {
        authDialog = new PersonAuthDialog(context, tips);
        authDialog.setCanceledOnTouchOutside(false);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(false);
        authDialog.show();
    }

    @Override
    public void onNotifyCancel() {
        dismissAuthDialog();
    }

    /**
     * Sets a flag for each list entry equal to "alipay" or "wechat"; other strings are ignored,
     * and a null list leaves both flags false, which later hides every withdrawal control.
     * Receiver info is requested only after the flags are set, so bindReceiverInfo sees them
     * already filled in.
     */
    public void handlePayChannels(PayMentChannerlBean data) {
        dismissLoadingDialog();
        if (data.getData() != null) {
            for (int i = 0; i < data.getData().size(); i++) {
                if ("alipay".equals(data.getData().get(i))) {
                    alipayEnabled = true;
                }
                if ("wechat".equals(data.getData().get(i))) {
                    wechatEnabled = true;
                }
            }
        }
        presenter.loadWithdrawReceiver(access_token);

    }

    public void dismissBindDialog() {
        if (bindDialog != null) bindDialog.dismiss();
    }

    /**
     * Shows the bound nickname, so receiverBean must already be loaded; the connected button that
     * opens this dialog is made visible only by the radio listener's non-null branch or by
     * onBindSuccess.
     */
    public void showBindDialog() {
        bindDialog = new BindWechatDialog(context, receiverBean.getData().getWechatNickname());
        bindDialog.setCanceledOnTouchOutside(false);
        bindDialog.setDialogListener(this);
        bindDialog.setCancelable(false);
        bindDialog.show();

    }

    @Override
    public void onBindDialogCancel() {
        dismissBindDialog();
    }

    /**
     * Swaps the connect button for the connected one and reloads receiver info, so that
     * receiverBean picks up the new binding and updateWithdrawViews runs again.
     */
    public void onBindSuccess(BaseResponseBean baseResponseBean) {
        binding.scoreWechatConnect.setVisibility(View.GONE);
        binding.scoreWechatConnected.setVisibility(View.VISIBLE);
        dismissLoadingDialog();
        ScoreWithdrawalActivity.this.showToast("绑定成功！");
        presenter.loadWithdrawReceiver(access_token);

    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public WaitingDialog loadingDialog;

    /**
     * Each call creates a new non-cancellable dialog and replaces loadingDialog, so
     * dismissLoadingDialog reaches only the most recent one.
     */
    public void showLoadingDialog() {
        loadingDialog = new WaitingDialog(context);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * A response without data is ignored and any earlier scoreInfo is kept. The fee is shown as a
     * percentage without trailing zeros: a withdrawCost of 0.02 gives 2.0, which prints as "2", so
     * with a ratio of 100 the hint shows 100:1 and a 2% fee.
     */
    public void setScoreNumInfo(GetScoreNumBean data) {
        if (data.getData() == null) return;
        scoreInfo = data;
        binding.tvScoreNum.setText(String.format(java.util.Locale.getDefault(),"%.2f",data.getData().getScoreNum()));
        double costPercent = data.getData().getWithdrawCost() * 100;
        binding.tvWithdrawRatio.setText("积分兑换比例为【" + data.getData().getWithdrawRatio() + ":1】，收取" + new DecimalFormat("#0.##").format(costPercent) + "%手续费");

    }

    /**
     * Confirming starts authorization again; because receiverBean is loaded at this point, the
     * returned code takes the binding branch in Event.
     */
    @Override
    public void onBindDialogConfirm() {

        dismissBindDialog();
        LoginHelper.getInstance().startLogin(this);

    }

    /**
     * Runs with binding already inflated. The listeners are attached before the loads start so
     * that the check() calls in updateWithdrawViews reach the radio listener.
     */
    @Override
    public void initData() {
        binding.layoutLoginHint.setVisibility(SharedUtil.isLogin() ? View.GONE : View.VISIBLE);

        access_token = SharedUtil.getAccessToken();
        showLoadingDialog();
        binding.etWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Recomputes the payout preview on each edit: the entry is divided by the ratio and
            // reduced by the fee. With a score of 350.7, a ratio of 100 and a cost of 0.02, typing
            // 200 shows 1.96, while typing 500 is replaced by 350; that setText runs this method
            // again, and the preview shows 3.43.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && scoreInfo != null) {
                    double numerator = Double.parseDouble(s.toString());
                    // The cast truncates toward zero, so a score of 350.7 allows at most 350.
                    int denominator = (int) scoreInfo.getData().getScoreNum();
                    int ratio = scoreInfo.getData().getWithdrawRatio();
                    double cost = scoreInfo.getData().getWithdrawCost();
                    // amounts above the available score are clamped to it
                    if (denominator < ratio) {
                        // When the whole score is below the ratio no amount can pass, so the
                        // preview stays empty. For example, with a score of 80 and a ratio of 100,
                        // typing 150 becomes 80, which re-enters this watcher below the ratio.
                        if (numerator < ratio) {
                        } else {
                            binding.etWithdrawAmount.setText(denominator + "");
                        }
                        binding.tvActualAmount.setText("");

                    } else {

                        // Amounts under the ratio pay nothing, so the preview is cleared instead
                        // of showing a fraction.
                        if (numerator < ratio) {
                            binding.tvActualAmount.setText("");

                        } else {
                            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
                            if (denominator < numerator) {
                                binding.etWithdrawAmount.setText(denominator + "");
                                double actualAmount = ((double) denominator / (double) ratio) * (1 - cost);
                                binding.tvActualAmount.setText(decimalFormat.format(actualAmount) + "");

                            } else {
                                double actualAmount = (numerator / (double) ratio) * (1 - cost);
                                binding.tvActualAmount.setText(decimalFormat.format(actualAmount) + "");
                            }
                        }

                    }
                } else {
                    binding.tvActualAmount.setText("");
                }
            }
        });

        // Option 1 shows the Alipay fields. Option 2 shows the WeChat area, with the connect
        // button when no openId is known and the connected button otherwise.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobutton1:
                        LOG.error("check radiobutton1");
                        binding.layoutAlipay.setVisibility(View.VISIBLE);
                        binding.layoutWechat.setVisibility(View.GONE);
                        binding.scoreWechatConnected.setVisibility(View.GONE);
                        binding.scoreWechatConnect.setVisibility(View.GONE);
                        break;
                    case R.id.radiobutton2:
                        LOG.error("check radiobutton2");
                        binding.layoutAlipay.setVisibility(View.GONE);
                        binding.layoutWechat.setVisibility(View.VISIBLE);

                        if (receiverBean == null || receiverBean.getData() == null) {
                            LOG.error("receiverBean==null");
                            binding.scoreWechatConnected.setVisibility(View.GONE);
                            binding.scoreWechatConnect.setVisibility(View.VISIBLE);
                        } else {
                            LOG.error("receiverBean!=null");
                            if (TextUtils.isEmpty(receiverBean.getData().getWechatOpenId())) {
                                LOG.error("getWechatOpenId==null");

                                binding.scoreWechatConnected.setVisibility(View.GONE);
                                binding.scoreWechatConnect.setVisibility(View.VISIBLE);
                            } else {
                                LOG.error("getWechatOpenId！=null");
                                binding.scoreWechatConnected.setVisibility(View.VISIBLE);
                                binding.scoreWechatConnect.setVisibility(View.GONE);
                            }
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        // Starting with nothing selected makes the later check() from updateWithdrawViews a real
        // change, so the listener above lays out the chosen channel.
        binding.radioGroup.clearCheck();
        // Both requests start together; the waiting dialog shown above is closed by
        // handlePayChannels or by reponseError.
        presenter.loadPaymentChannels(access_token);
        presenter.loadScoreNum(access_token);
    }


    public final void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

    /**
     * With both channels on, the choice stays visible and WeChat is preselected. With one channel
     * on, that option is checked so the listener shows its layout, and the choice is hidden. With
     * neither, every withdrawal control, including the withdraw button, is hidden.
     */
    public final void updateWithdrawViews() {
        if (alipayEnabled && wechatEnabled) {
            binding.radioGroup.setVisibility(View.VISIBLE);
            binding.radioGroup.check(R.id.radiobutton2);
            binding.layoutWithdrawType.setVisibility(View.VISIBLE);
        } else if (alipayEnabled && !wechatEnabled) {
            binding.radioGroup.check(R.id.radiobutton1);
            binding.radioGroup.setVisibility(View.GONE);
            binding.layoutWithdrawType.setVisibility(View.GONE);
        } else if (!alipayEnabled && wechatEnabled) {
            binding.radioGroup.check(R.id.radiobutton2);
            binding.radioGroup.setVisibility(View.GONE);
            binding.layoutWithdrawType.setVisibility(View.GONE);
        } else {
            binding.radioGroup.setVisibility(View.GONE);
            binding.layoutAlipay.setVisibility(View.GONE);
            binding.layoutWechat.setVisibility(View.GONE);
            binding.scoreButtonWithdraw.setVisibility(View.GONE);
            binding.scoreWechatConnected.setVisibility(View.GONE);
            binding.scoreWechatConnect.setVisibility(View.GONE);
            binding.layoutWithdrawType.setVisibility(View.GONE);
        }

    }

    /**
     * Closes the screen after the request goes through, unlike onWithdrawSuccess, which keeps it
     * open.
     */
    public void onApplySubmitted(BaseResponseBean data) {
        dismissLoadingDialog();
        showToast("您的申请已经提交！请耐心等待。");
        finish();
    }

    public void onWithdrawSuccess(BaseResponseBean data) {
        dismissLoadingDialog();
        showToast("提现申请成功，待审核");
    }

    /**
     * Returns early when there is no data, which leaves receiverBean null and the channel views
     * untouched. A stored Alipay name or account overwrites a field only when it is non-empty.
     */
    public void bindReceiverInfo(CashReceiverBean data) {
        if (data.getData() == null) return;
        receiverBean = data;
        String alipayAccount = data.getData().getAlipayRealName();
        String alipayNo = data.getData().getAlipayAccount();

        if (!TextUtils.isEmpty(alipayAccount))
            binding.etAlipayName.setText(alipayAccount);
        if (!TextUtils.isEmpty(alipayNo))
            binding.etAlipayAccount.setText(alipayNo);

        updateWithdrawViews();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.score_button_withdraw) {
            if (scoreInfo == null) return;
            String number = binding.etWithdrawAmount.getText().toString();
            if (TextUtils.isEmpty(number)) {
                ScoreWithdrawalActivity.this.showToast("提现金额不能为空");
                return;
            }
            // The amount is in score units and must reach the ratio; with a ratio of 100, an entry
            // of 50 is rejected.
            if (Integer.parseInt(number) < scoreInfo.getData().getWithdrawRatio()) {
                ScoreWithdrawalActivity.this.showToast("提现金额需要大于" + scoreInfo.getData().getWithdrawRatio() + "积分");
                return;
            }
            // Person authentication is checked before name authentication, and each failure opens
            // the prompt that leads to the authentication center.
            if (!scoreInfo.getData().isPersonAuthentication()) {
                showAuthDialog("未完成真人认证无法提现，请完成真人认证！");
                return;
            }
            if (!scoreInfo.getData().isNameAuthentication()) {
                showAuthDialog("未完成实名认证无法提现，请完成实名认证！");
                return;
            }

            // Option 1 is the Alipay path; any other state, including no selection, takes the
            // WeChat path.
            if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radiobutton1) {
                String receiver = binding.etAlipayName.getText().toString();
                if (TextUtils.isEmpty(receiver)) {
                    ScoreWithdrawalActivity.this.showToast("姓名不能为空");
                    return;
                }
                String no = binding.etAlipayAccount.getText().toString();
                if (TextUtils.isEmpty(no)) {
                    ScoreWithdrawalActivity.this.showToast("账号不能为空");
                    return;
                }
                showLoadingDialog();
                MallWithdrawBody mallWithdrawBody = new MallWithdrawBody(
                        Integer.parseInt(number), no, receiver
                );
                presenter.submitMallWithdraw(access_token, mallWithdrawBody);
            } else {
                // Without loaded receiver info or without an openId it starts authorization, and
                // Event then withdraws directly or binds the account respectively.
                if (receiverBean == null || TextUtils.isEmpty(receiverBean.getData().getWechatOpenId())) {
                    LoginHelper.getInstance().startLogin(this);
                } else {
                    showLoadingDialog();
                    // With a stored openId, the authorization code field is sent empty.
                    MallWithdrawBody mallWithdrawBody = new MallWithdrawBody(
                            Integer.parseInt(number), "YOUR_WECHAT_APP_ID", "", receiverBean.getData().getWechatOpenId()
                    );
                    presenter.submitMallWithdrawWeChat(SharedUtil.getAccessToken(), mallWithdrawBody);
                }
            }
        } else if (id == R.id.score_wechat_connect) {
            // Starts authorization directly; the code returns through Event and binds the account
            // when receiver info is loaded.
            LoginHelper.getInstance().startLogin(this);

        } else if (id == R.id.score_wechat_connected) {
            showBindDialog();
        }

    }

    /**
     * Shared failure callback: shows the message and closes any waiting dialog so the screen stays
     * usable.
     */
    public void reponseError(String msg) {
        showToast(msg);
        dismissLoadingDialog();
    }
}
