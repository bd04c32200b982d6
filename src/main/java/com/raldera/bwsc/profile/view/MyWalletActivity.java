/*
 * Shows the wallet screen: the user's score balance above two tabbed pages, one for cashing out
 * points and one for exchanging them for gold coins. On each resume it asks MyWalletPresenter for
 * the logged-in user and the withdrawal receiver, and the presenter reports back through the
 * *Response methods, which cache the results. The pages call withdrawOrders or coinExchangeOrders,
 * which record the chosen item id and open a dialog. The dialog's confirm callback sends the order
 * with that stored id, and the order response reloads the balance.
 */
package com.raldera.bwsc.profile.view;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.raldera.bwsc.R;
import com.raldera.bwsc.adapter.DemoCollectionAdapter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.CashReceiverBean;
import com.raldera.bwsc.bean.ExchangeGoldOrdersBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.WithdrawBodyBean;
import com.raldera.bwsc.databinding.ActivityMyWalletBinding;
import com.raldera.bwsc.profile.presenter.MyWalletPresenter;
import com.raldera.bwsc.profile.widget.BindAlipayDialog;
import com.raldera.bwsc.profile.widget.CoinExchangeDialog;
import com.raldera.bwsc.profile.widget.PersonAuthDialog;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements PersonAuthDialog.OnClickListener,
        BindAlipayDialog.OnBindPayClickListener, CoinExchangeDialog.OnCoinExchangeClickListener{

    private static final Logger log = LoggerFactory.getLogger(MyWalletActivity.class);

    /**
     * Static so the static handler can reach the views; every instance shares it, so only the
     * current instance clears it in onDestroy.
     */
    private static ActivityMyWalletBinding binding;
    public static MyWalletActivity instance = null;
    private LoginUserInfoBean mInfoBean;
    private String access_token;
    private PersonAuthDialog authDialog;
    private BindAlipayDialog alipayDialog;
    private CoinExchangeDialog exchangeDialog;

    private ArrayList<Fragment> fragments;
    private ArrayList<String> titles;

    private CashReceiverBean mReceiverBean;
    /**
     * Item ids picked before a dialog opens; the dialog confirm callbacks read them back to build
     * the order, so they must be set first.
     */
    private int mCashId, mGoldCoinsId;
    private ScoreCashFragment scoreCashFragment;

    @Override
    public View createContentView() {
        binding = ActivityMyWalletBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Only message code 404 is handled, and it moves the pager to index 1, the coin exchange page
     * in the fragment list below.
     */
    private static final Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 404:
                    binding.walletVp2.setCurrentItem(1);
            }
        }
    };

    @Override
    public void initData() {
        instance = this;
        access_token = SharedUtil.getAccessToken();

        // A "type" extra of "gold" opens on the coin page; the switch is queued rather than done
        // here because the pager has no adapter until setTabLayoutViewPager runs further down.
        String type = getIntent().getStringExtra("type");
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("gold")) {
                myHandler.sendEmptyMessageAtTime(404, 1000);
            }
        }

        binding.walletTop.tvOneTitle.setText("我的钱包");
        binding.walletTop.oneTitleReturn.setOnClickListener(this);
        binding.tvWalletList.setOnClickListener(this);
        // Kept in a field so withdrawOrdersResponse can make this same page reload its list after
        // an order.
        scoreCashFragment = new ScoreCashFragment();

        setTabLayoutViewPager();
    }

    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();
        fragments.add(scoreCashFragment);
        fragments.add(new ScoreCoinsFragment());

        // Titles are read by position in the mediator, so their order must match the fragment
        // order above.
        titles = new ArrayList<>();
        titles.add("积分提现");
        titles.add("兑换金币");
        binding.walletVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        DemoCollectionAdapter collectionAdapter = new DemoCollectionAdapter(this, fragments);
        binding.walletVp2.setAdapter(collectionAdapter);
        new TabLayoutMediator(binding.walletTab, binding.walletVp2, (tab, position) -> tab.setText(titles.get(position))).attach();

        binding.walletVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("amy    " + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // With only two pages this keeps the other page built, so both fragments stay alive while
        // the user switches tabs.
        binding.walletVp2.setOffscreenPageLimit(1);
    }

    @Override
    public MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both are reloaded on every resume, so the balance and the saved Alipay details are
        // current after returning from another screen.
        mPresenter.getLoginUser(access_token);
        mPresenter.withdrawReceiver(access_token);
    }

    @Override
    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * Does nothing until the first user info has arrived. A balance of 0 or less gives a toast
     * instead of a dialog. Outside "normalMode" the authentication check is skipped and the bind
     * dialog opens at once.
     */
    public void withdrawOrders(int id, int receive, int score) {
        if (mInfoBean == null) {
            return;
        }
        if (mInfoBean.getData().getUserMessage().getScore() > 0) {
            mCashId = id;
            if (!SharedUtil.getAuditmode().equals("normalMode")) {
                bindDialogShow(receive, score);
                return;
            }
            // Authentication type 0 routes to the auth dialog; any other value opens the bind
            // dialog.
            if (mInfoBean.getData().getUserMessage().getAuthenticationType() == 0) {
                authDialogShow();
            } else {
                bindDialogShow(receive, score);
            }
        } else {
            myToast("您的积分余额不足！");
        }
    }

    /**
     * Same balance gate as withdrawOrders, with no authentication step; the id is stored for
     * onCoinExchangeSure.
     */
    public void coinExchangeOrders(int id, int gold, int score) {
        if (mInfoBean == null) {
            return;
        }
        if (mInfoBean.getData().getUserMessage().getScore() > 0) {
            mGoldCoinsId = id;
            exchangeDialogShow(gold, score);
        } else {
            myToast("您的积分余额不足！");
        }
    }

    public void authDialogShow() {
    }

    public void authDialogCancel() {
    }

    public void exchangeDialogShow(int gold, int score) {
        exchangeDialog = new CoinExchangeDialog(mContext, score, gold);
        exchangeDialog.setCanceledOnTouchOutside(false);
        exchangeDialog.setDialogListener(this);
        exchangeDialog.setCancelable(false);
        exchangeDialog.show();
    }

    public void exchangeDialogCancel() {
        exchangeDialog.dismiss();
    }

    public void bindDialogShow(int receive, int score) {
        // The name and account stay null when the receiver data has not loaded, so the dialog
        // opens without them filled in.
        String number = null, name = null;
        if (mReceiverBean != null && mReceiverBean.getData() != null) {
            number = mReceiverBean.getData().getAlipayAccount();
            name = mReceiverBean.getData().getAlipayRealName();
        }

        alipayDialog = new BindAlipayDialog(mContext, name, number, score, receive, mInfoBean.getData().getUserMessage().getScore());
        alipayDialog.setCanceledOnTouchOutside(false);
        alipayDialog.setDialogListener(this);
        alipayDialog.setCancelable(false);
        alipayDialog.show();
    }

    public void bindDialogCancel() {
        alipayDialog.dismiss();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void onDestroy() {
        // An older instance destroyed after a newer one started must not wipe the newer one's
        // binding or pending messages, hence the identity check.
        if (instance == this) {
            myHandler.removeCallbacksAndMessages(null);
            binding = null;
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.tv_wallet_list) {
            navigateTo(ScoreDetailActivity.class);
        }
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        // A response without data keeps the previous mInfoBean, so the last known balance is still
        // used for the gates.
        if (bean.getData() == null) {
            return;
        }
        mInfoBean = bean;
        binding.tvWalletScore.setText(bean.getData().getUserMessage().getScore() + "");
    }

    public void withdrawReceiverResponse(CashReceiverBean bean) {
        mReceiverBean = bean;
    }

    /**
     * After a withdrawal the balance is reloaded and the cash page refreshes its item list.
     */
    public void withdrawOrdersResponse(BaseResponseBean bean) {
        myToast("您的申请已经提交！请耐心等待。");
        mPresenter.getLoginUser(access_token);
        scoreCashFragment.refreshWithdrawCommodities();
    }

    public void exchangeGoldOrdersResponse(ExchangeGoldOrdersBean bean) {
        myToast("金币兑换成功");
        // The balance changes after an exchange, so user info is reloaded along with receiver data.
        mPresenter.getLoginUser(access_token);
        mPresenter.withdrawReceiver(access_token);
    }

    @Override
    public void onNotifySure() {
        navigateTo(AuthenticationCenterActivity.class);
        authDialogCancel();
    }

    @Override
    public void onNotifyCancel() {
        authDialogCancel();
    }

    @Override
    public void onBindPaySure(String number, String name) {
        // mCashId comes from the last withdrawOrders call.
        WithdrawBodyBean bean = new WithdrawBodyBean(mCashId, number, name);
        mPresenter.withdrawOrders(access_token, bean);
        bindDialogCancel();
    }

    @Override
    public void onBindPayCancel() {
        bindDialogCancel();
    }

    @Override
    public void onCoinExchangeSure() {
        // The stored id is sent as a string, so id 7 goes out as "7".
        mPresenter.exchangeGoldOrders(access_token, mGoldCoinsId + "");
        exchangeDialogCancel();
    }
}
