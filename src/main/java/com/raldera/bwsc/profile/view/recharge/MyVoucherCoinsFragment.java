/*
 * Shows gold-coin top-up packages in a three-column grid and pays for the chosen one through the
 * "alipay" or the "wechat" path. onCreateView reads the access token and the last saved pay type
 * from SharedUtil, then asks the presenter for packages; the response fills the shared list and
 * preselects the third entry. Taps on the grid move the checked flag and update commodityId, and
 * the recharge button saves the pay type and requests an order with that id. The order response
 * starts the payment, and payments started through the "wechat" path are tagged "RechargeList".
 */
package com.raldera.bwsc.profile.view.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.databinding.FragmentMyVoucherCoinsBinding;
import com.raldera.bwsc.profile.adapter.normal.RechargeListNormalAdapter;
import com.raldera.bwsc.profile.presenter.normal.MyVoucherCoinsPresenter;
import com.raldera.bwsc.utils.PayMentUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyVoucherCoinsFragment extends BaseFragment<MyVoucherCoinsPresenter> implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(MyVoucherCoinsFragment.class);

    private FragmentMyVoucherCoinsBinding binding;
    private RechargeListNormalAdapter adapter;
    private String access_token;
    private int pageNum = 0;
    /**
     * commodityId is the package id sent with the order, kept as a string; payType holds "wechat",
     * "alipay" or null.
     */
    private String commodityId, payType = null;

    /**
     * Wrappers pairing each package with its checked flag; the adapter holds this same list, so it
     * is changed in place.
     */
    private final List<GoldCommoditiesCheckBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyVoucherCoinsBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlRechargeBtn.setOnClickListener(this);
        binding.rlPayWechat.setOnClickListener(this);
        binding.rlPayAlipay.setOnClickListener(this);
        // The balance text comes from the locally saved value, not from the packages response.
        binding.tvRemainingSum1.setText(SharedUtil.getGoldFlag());
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        //获取上次支付方式，如果还没有记录则默认支付宝
        String pay = SharedUtil.getPayType();
        // A saved value that is neither "wechat" nor "alipay" leaves payType null and neither icon
        // selected, so the recharge button then asks for a pay method.
        if (!TextUtils.isEmpty(pay)) {
            if (pay.equals("wechat")) {
                binding.ivPayWechat.setSelected(true);
                binding.ivPayAlipay.setSelected(false);
                payType = "wechat";
            } else if (pay.equals("alipay")) {
                binding.ivPayWechat.setSelected(false);
                binding.ivPayAlipay.setSelected(true);
                payType = "alipay";
            }
        } else {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        }
        // Requested after initAdapter, because the response calls notifyDataSetChanged on the
        // adapter.
        mPresenter.mallCommodities(access_token, "android");
        return binding.getRoot();
    }

    public void mallGoldCommoditiesResponse(GoldMallCommoditiesBean bean) {
        // Rebuilds list from the response; null data leaves the grid empty. Only index 2 starts
        // checked, so five packages give the flags false, false, true, false, false.
        list.clear();
        if (bean.getData() != null) {
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i == 2) {
                    list.add(new GoldCommoditiesCheckBean(bean.getData().get(i), true));
                } else {
                    list.add(new GoldCommoditiesCheckBean(bean.getData().get(i), false));
                }
            }
        }
        //默认选中第三项，保证用户未选择时也有商品id
        if (list.size() > 2) {
            // With fewer than three packages nothing is preselected and commodityId keeps its
            // earlier value, which is null on first load.
            commodityId = list.get(2).getDataDTO().getId() + "";
        }
        adapter.notifyDataSetChanged();
    }

    public void getAlipayOrderResponse(AlipayOrderBean bean) {
        // Starts the payment with the server-built order body; the callbacks set below on the
        // shared PayMentUtils instance only show a result toast.
        PayMentUtils.aliPayment(getActivity(), bean.getData().getBody());
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean alibean) {
                if (isAdded()) myToast(getString(R.string.payment_successful));
            }

            @Override
            public void payCancel(String result) {
                if (isAdded()) myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String result) {
                if (isAdded()) myToast(getString(R.string.payment_error) + result);
            }
        });
    }

    public void getWechatOrderResponse(WeChatPayBean bean) {
        // Handlers of WXPayResultEvent read this tag; the member page acts only on
        // "MemberRecharge", so it ignores payments started here.
        SharedUtil.setWxtype("RechargeList");
        PayMentUtils.getInstance().weChatPayment(getActivity(), bean);
    }

    /* 初始化适配器 */
    private void initAdapter() {
        // Three packages per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.rechargeRv.setLayoutManager(gridLayoutManager);
        adapter = new RechargeListNormalAdapter(getActivity(), R.layout.item_member_buy_gold_normal, list);
        binding.rechargeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Replaces every entry with a new wrapper instead of changing it, checked only at the tapped
     * position, then records that package's id and redraws the whole grid. For example, tapping
     * position 0 of four gives the flags true, false, false, false and sets commodityId to item
     * 0's id as a string.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.set(i, new GoldCommoditiesCheckBean(list.get(i).getDataDTO(), true));
                } else {
                    list.set(i, new GoldCommoditiesCheckBean(list.get(i).getDataDTO(), false));
                }
            }
            commodityId = list.get(position).getDataDTO().getId() + "";
            baseQuickAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void reponseError(String errorMsg) {
        myToast(errorMsg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public MyVoucherCoinsPresenter createPresenter() {
        return new MyVoucherCoinsPresenter();
    }

    /* 点击事件整合 */
    @Override
    public void onClick(View v) {
        // Each pay method's icon and its row behave identically: select that icon, clear the other
        // and set payType.
        if (v.getId() == R.id.iv_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";
        } else if (v.getId() == R.id.rl_pay_wechat) {
            binding.ivPayWechat.setSelected(true);
            binding.ivPayAlipay.setSelected(false);
            payType = "wechat";
        } else if (v.getId() == R.id.iv_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        } else if (v.getId() == R.id.rl_pay_alipay) {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            payType = "alipay";
        } else if (v.getId() == R.id.rl_recharge_btn) {
            // The order carries commodityId as it stands, so it relies on the preselection or a
            // tap having set it.
            if (!TextUtils.isEmpty(payType)) {
                if (payType.equals("wechat")) {
                    // The saved pay type is shared with the member page, so a method chosen here
                    // is preselected there the next time its view is created.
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
}
