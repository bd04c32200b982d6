/*
 * Shows a three-column grid of coin commodities for the current user, lets the user pick one
 * commodity and a pay type, and asks the presenter for a payment order. onCreateView wires the
 * views, restores the stored pay type and requests the commodity list, which comes back through
 * showCommodities. After a pay click the presenter answers through responseAlipayOrder,
 * responseWeChatPay or reponseError. The commodities list is shared with the adapter, so each
 * change to it is followed by notifyDataSetChanged. From the pay click until one of those
 * callbacks runs, the pay button is disabled and a blocking dialog is shown.
 */
package com.raldera.bwsc.profile.view.recharge;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.GoldCommoditiesCheckBean;
import com.raldera.bwsc.bean.GoldMallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.profile.presenter.MyVoucherCoinsPresenter;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;

import java.util.ArrayList;
import java.util.List;

import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.databinding.FragmentMyVoucherCoinsBinding;
import com.raldera.bwsc.profile.adapter.normal.RechargeListNormalAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.login.widget.WaitingDialog;
import com.raldera.bwsc.utils.ToastUtil;

public class MyVoucherCoinsFragment extends BaseFragment<MyVoucherCoinsPresenter> implements View.OnClickListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; the presenter callbacks dereference it, so
     * they must arrive while the view exists.
     */
    public FragmentMyVoucherCoinsBinding binding;
    public static final Logger LOG = LoggerFactory.getLogger(MyVoucherCoinsFragment.class);

    /**
     * Filled from SharedUtil.getAccessToken and passed as the first argument of each presenter
     * request.
     */
    public String userId;
    /**
     * Sent with the order request as a string id; set by showCommodities to the third item or by
     * an item click, and null until one of those runs.
     */
    public String selectedCommodityId;

    /**
     * Ends up as "wechat" or "alipay" after onCreateView, unless the stored pay type is some other
     * non-empty value; then it stays null and a pay click only shows a toast.
     */
    public String payType = null;

    /**
     * Each entry pairs a commodity DTO with its checked flag; after showCommodities or a click at
     * most one entry is checked.
     */
    public final List<GoldCommoditiesCheckBean> commodities = new ArrayList<>();
    public RechargeListNormalAdapter adapter;

    public int selectedIndex = 0;

    @Override
    public MyVoucherCoinsPresenter createPresenter() {
        return new MyVoucherCoinsPresenter();
    }

    /**
     * Keeps a single selection by replacing every wrapper with a new one flagged true only at the
     * clicked position. For example, clicking position 1 of three items gives flags false, true,
     * false, and selectedCommodityId becomes that item's id as text.
     */
    public OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            for (int i = 0; i < commodities.size(); ++i) {
                if (i == position) {
                    commodities.set(i, new GoldCommoditiesCheckBean(commodities.get(i).getDataDTO(), true));
                } else {
                    commodities.set(i, new GoldCommoditiesCheckBean(commodities.get(i).getDataDTO(), false));
                }
            }
            selectedCommodityId = commodities.get(position).getDataDTO().getId() + "";
            // Here adapter is the listener's parameter, the adapter that raised the click.
            adapter.notifyDataSetChanged();
        }
    };

    public final void initRecyclerView() {
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        binding.rvGoldCommodities.setLayoutManager(layoutManager);
        // The adapter gets the same list instance, so in-place changes to commodities appear once
        // the adapter is notified.
        adapter = new RechargeListNormalAdapter(getActivity(), 2131493131, commodities);
        binding.rvGoldCommodities.setAdapter(adapter);
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Replaced by a new dialog on each showLoadingDialog call; dismissLoadingDialog closes only
     * the latest one.
     */
    public WaitingDialog loadingDialog;

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    /**
     * Neither outside touches nor back can cancel it, so only dismissLoadingDialog in a response
     * callback closes it.
     */
    public void showLoadingDialog() {
        loadingDialog = new WaitingDialog(requireContext());
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyVoucherCoinsBinding.inflate(inflater, container, false);
        userId = SharedUtil.getAccessToken();

        initAgreementText();

        binding.ivAlipay.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.tvAlipay.setOnClickListener(this);
        binding.tvWechat.setOnClickListener(this);

        binding.tvUserName.setText(SharedUtil.getUsername());
        userId = SharedUtil.getAccessToken();

        initRecyclerView();

        // Restore the last used payment method, defaulting to Alipay
        String p = SharedUtil.getPayType();
        // A stored value other than "wechat" or "alipay" selects neither icon and leaves payType
        // null.
        if (!TextUtils.isEmpty(p)) {
            if (p.equals("wechat")) {
                binding.ivWechat.setSelected(true);
                binding.ivAlipay.setSelected(false);
                this.payType = "wechat";
            } else if (p.equals("alipay")) {
                binding.ivWechat.setSelected(false);
                binding.ivAlipay.setSelected(true);
                this.payType = "alipay";
            }
        } else {
            binding.ivWechat.setSelected(false);
            binding.ivAlipay.setSelected(true);
            this.payType = "alipay";
        }

        // The result arrives in showCommodities, which needs the adapter created by
        // initRecyclerView above.
        this.presenter.loadGoldCommodities(userId, "android");

        return binding.getRoot();
    }


    /**
     * Replaces the list. When data is null it stays empty. The id is read from index 2 only when
     * the list holds at least three items.
     */
    public void showCommodities(GoldMallCommoditiesBean bean) {
        commodities.clear();
        if (bean.getData() != null) {
            // The third item is preselected
            for (int i = 0; i < bean.getData().size(); ++i) {
                if (i == 2) {
                    commodities.add(new GoldCommoditiesCheckBean(bean.getData().get(i), true));
                } else {
                    commodities.add(new GoldCommoditiesCheckBean(bean.getData().get(i), false));
                }
            }
        }
        // With fewer than three items, no entry is checked and selectedCommodityId keeps its
        // previous value.
        if (commodities.size() > 2) {
            selectedCommodityId = commodities.get(2).getDataDTO().getId() + "";
        }
        adapter.notifyDataSetChanged();
    }


    public final void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    public final void initAgreementText() {
        // setSpan throws if this text is shorter than the span end of 30 characters.
        String content = getString(2131886563);
        SpannableString spannableString = new SpannableString(content);
        // Characters 24..30 of the tip open the customer service page
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent agreement = new Intent(requireActivity(), ClientServiceNormalActivity.class);
                agreement.putExtra("type", "other");
                requireActivity().startActivity(agreement);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Recolors the link and removes the underline that super.updateDrawState applies.
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        }, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the span would be drawn but would not receive clicks.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreement.setText(spannableString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each pay type has two ids, and each branch sets both icons so that only one shows as
        // selected.
        if (id == 2131296854) {
            binding.ivWechat.setSelected(true);
            binding.ivAlipay.setSelected(false);
            payType = "wechat";
        } else if (id == 2131297329) {
            binding.ivWechat.setSelected(true);
            binding.ivAlipay.setSelected(false);
            payType = "wechat";
        } else if (id == 2131296853) {
            binding.ivWechat.setSelected(false);
            binding.ivAlipay.setSelected(true);
            payType = "alipay";
        } else if (id == 2131297328) {
            binding.ivWechat.setSelected(false);
            binding.ivAlipay.setSelected(true);
            payType = "alipay";
        } else if (id == 2131297336) {
            // Disabling the clicked view blocks repeat orders until a response callback re-enables
            // btnPay.
            if (!TextUtils.isEmpty(payType)) {
                v.setEnabled(false);
                showLoadingDialog();
                if (payType.equals("wechat")) {
                    // The pay type is stored before the request, so the next onCreateView restores
                    // it even if the order fails.
                    SharedUtil.setPayType("wechat");
                    this.presenter.loadWechatOrders(userId, selectedCommodityId);
                } else if (payType.equals("alipay")) {
                    SharedUtil.setPayType("alipay");
                    this.presenter.loadAlipayOrders(userId, selectedCommodityId);
                }
            } else {
                showToast("请选择支付方式");
            }
        }
    }

    /**
     * Error path for the order request: it re-enables the button and closes the dialog so the user
     * can try again.
     */
    public void reponseError(String msg) {
        binding.btnPay.setEnabled(true);
        dismissLoadingDialog();
        showToast(msg);
    }

    public void responseAlipayOrder(AlipayOrderBean bean) {
        dismissLoadingDialog();
        // HelperUtils.getIntentFromUrl turns the order data into an Intent that is then launched;
        // with empty data the dialog just closes and nothing is opened.
        if (!TextUtils.isEmpty(bean.getData())) {
            Intent intent = HelperUtils.getIntentFromUrl(bean.getData());
            startActivity(intent);
        }
        binding.btnPay.setEnabled(true);
    }

    /**
     * Same flow as responseAlipayOrder, for the wechat order response.
     */
    public void responseWeChatPay(WeChatPayBean bean) {
        dismissLoadingDialog();
        if (!TextUtils.isEmpty(bean.getData())) {
            Intent intent = HelperUtils.getIntentFromUrl(bean.getData());
            startActivity(intent);
        }
        binding.btnPay.setEnabled(true);
    }
}
