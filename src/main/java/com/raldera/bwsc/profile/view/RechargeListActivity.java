/*
 * Shows a three-column grid of gold-coin commodities, lets the user pick one item and a payment
 * method, and places a recharge order. initData restores the last used payment method from
 * SharedUtil and asks the presenter for the commodity list. mallGoldCommoditiesResponse fills the
 * list the adapter renders and preselects an item. The recharge button sends access_token and
 * commodityId to the presenter's WeChat or Alipay order call, and each order response hands off to
 * PayMentUtils. A WeChat result comes back as a WXPayResultEvent and closes the screen when it
 * reports success.
 */
package com.raldera.bwsc.profile.view;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.databinding.ActivityRechargeListBinding;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.raldera.bwsc.profile.adapter.RechargeListAdapter;
import com.raldera.bwsc.profile.presenter.RechargeListPresenter;
import com.raldera.bwsc.utils.PayMentUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListActivity extends BaseActivity<RechargeListPresenter> {
    private static final Logger log = LoggerFactory.getLogger(RechargeListActivity.class);
    private ActivityRechargeListBinding binding;
    private RechargeListAdapter adapter;
    private String access_token;
    /**
     * Id of the chosen commodity, stored as a string; it is set by the preselection or by a tap
     * and is sent with every order request.
     */
    private String commodityId;
    /**
     * Backing list shared with the adapter; an entry's check state is changed by replacing the
     * entry, not by changing it in place.
     */
    private final List<GoldCommoditiesCheckBean> list = new ArrayList<>();
    /**
     * Selected payment method, "wechat" or "alipay"; while it is null the recharge button shows a
     * toast instead of ordering.
     */
    private String payType = null;

    @Override
    public View createContentView() {
        binding = ActivityRechargeListBinding.inflate(getLayoutInflater());
        // Only the return arrow, the two payment icons and the recharge button get this activity
        // as their click listener, and onClick dispatches on the view id.
        binding.rechargeTop.oneTitleReturn.setOnClickListener(this);
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlRechargeBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.rechargeTop.tvOneTitle.setText("充值金币");
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        // This local shadows the field, and only a stored "wechat" or "alipay" sets the field; any
        // other non-empty stored value leaves payType null and neither icon selected.
        String payType = SharedUtil.getPayType();
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("wechat")) {
                binding.ivPayWechat.setSelected(true);
                binding.ivPayAlipay.setSelected(false);
                this.payType = "wechat";
            } else if (payType.equals("alipay")) {
                binding.ivPayWechat.setSelected(false);
                binding.ivPayAlipay.setSelected(true);
                this.payType = "alipay";
            }
        } else {
            // With no stored method, Alipay is the default.
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            this.payType = "alipay";
        }
        // The commodity list comes back through mallGoldCommoditiesResponse, which draws through
        // the adapter built above.
        mPresenter.mallCommodities(access_token, "android");
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        binding.rechargeRv.setLayoutManager(manager);
        adapter = new RechargeListAdapter(mContext, R.layout.item_member_buy_gold, list);
        binding.rechargeRv.setAdapter(adapter);
        // Keeps a single selection by rebuilding every entry with checked true only at the tapped
        // position. For example, tapping position 0 while 2 is preselected unchecks 2, checks 0
        // and redraws the whole list.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            for (int i1 = 0; i1 < list.size(); i1++) {
                if (i1 == i) {
                    list.set(i1, new GoldCommoditiesCheckBean(list.get(i1).getDataDTO(), true));
                } else {
                    list.set(i1, new GoldCommoditiesCheckBean(list.get(i1).getDataDTO(), false));
                }
            }
            // Appending an empty string turns the id into its string form, whatever its numeric
            // type.
            commodityId = list.get(i).getDataDTO().getId() + "";
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public RechargeListPresenter createPresenter() {
        return new RechargeListPresenter();
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }


    private void myToast(String error) {
        ToastUtil.showShort(mContext, error);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.iv_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";
        } else if (id == R.id.rl_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";
        } else if (id == R.id.iv_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        } else if (id == R.id.rl_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        } else if (id == R.id.rl_recharge_btn) {
            // The chosen method is saved for the next visit before the order request. commodityId
            // is still null if no item was preselected or tapped.
            if (!TextUtils.isEmpty(payType)) {
                if (payType.equals("wechat")) {
                    SharedUtil.setPayType("wechat");
                    mPresenter.getWechatOrders(access_token, commodityId);
                } else if (payType.equals("alipay")) {
                    SharedUtil.setPayType("alipay");
                    mPresenter.getAlipayOrders(access_token, commodityId);
                }
            } else {
                myToast("请选择支付方式");
            }
        }
    }

    @Override
    public void releaseResources() {

    }

    public void mallGoldCommoditiesResponse(GoldMallCommoditiesBean goldCommoditiesBean) {
        if (goldCommoditiesBean.getData() != null) {
            // The third commodity is preselected
            for (int i = 0; i < goldCommoditiesBean.getData().size(); i++) {
                if (i == 2) {
                    list.add(new GoldCommoditiesCheckBean(goldCommoditiesBean.getData().get(i), true));
                } else {
                    list.add(new GoldCommoditiesCheckBean(goldCommoditiesBean.getData().get(i), false));
                }
            }
        }
        // The preselected id is taken only when at least three items exist. With two items, for
        // example, commodityId keeps its earlier value until the user taps one.
        if (list.size() > 2) {
            commodityId = list.get(2).getDataDTO().getId() + "";
        }
        adapter.notifyDataSetChanged();
    }

    public void getAlipayOrderResponse(AlipayOrderBean alipayOrderBean) {
        // Starts Alipay with the order body from the response, then registers a callback on the
        // PayMentUtils singleton. The callback reports success, cancel or failure as a toast, and
        // the screen stays open in every case.
        PayMentUtils.aliPayment(this, alipayOrderBean.getData().getBody());
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean resultBean) {
                myToast(getString(R.string.payment_successful));
            }

            @Override
            public void payCancel(String msg) {
                log.error("支付取消");
                myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String msg) {
                log.error("支付失败");
                myToast(getString(R.string.payment_error) + msg);
            }
        });
    }

    public void getWechatOrderResponse(WeChatPayBean weChatOrderBean) {
        // Tags the pending WeChat payment with this screen's name, so Event can tell that a shared
        // result event belongs to it.
        SharedUtil.setWxtype("RechargeList");
        PayMentUtils.getInstance().weChatPayment(this, weChatOrderBean);
    }

    @Subscribe
    public void Event(WXPayResultEvent event) {
        // Only code 0 together with the "RechargeList" tag closes the screen; any other result
        // leaves it open without a message.
        if (event.getCode() == 0) {
            if (SharedUtil.getWxtype().equals("RechargeList")) {
                finish();
            }
        }
    }
}
