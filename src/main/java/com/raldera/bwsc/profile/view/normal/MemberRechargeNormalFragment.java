/*
 * Membership purchase screen. It asks the presenter for the login user and the commodity list,
 * shows the commodities in a three-column grid where a tap leaves exactly one item checked, and
 * offers a choice between two payment methods. Pressing pay disables the button, shows a
 * non-cancelable dialog and requests an order for the selected commodity. Results come back
 * through showUserInfo, showCommodities, responseAlipayOrder, responseWeChatPay and reponseError.
 * The fragment is on EventBus from onAttach to onDetach, and it reloads the user when a WeChat pay
 * result with code 0 arrives while the stored current page is "MemberRecharge".
 */
package com.raldera.bwsc.profile.view.recharge;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.profile.presenter.MemberRechargeNormalPresenter;
import com.raldera.bwsc.profile.view.ClientServiceNormalActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.raldera.bwsc.profile.adapter.MemberRechargeAdapter;
import com.raldera.bwsc.databinding.FragmentMemberRechargeNormalBinding;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.login.widget.WaitingDialog;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.raldera.bwsc.event.MicrocircleRefreshEvent;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldera.bwsc.utils.SharedUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.raldera.bwsc.utils.ToastUtil;

public class MemberRechargeNormalFragment extends BaseFragment<MemberRechargeNormalPresenter> implements View.OnClickListener {

    public FragmentMemberRechargeNormalBinding binding;
    public static final Logger LOG = LoggerFactory.getLogger(MemberRechargeNormalFragment.class);
    public String userId;

    /**
     * Holds "wechat" or "alipay" once chosen; while it is null or empty, pressing pay only shows a
     * toast asking for a payment method.
     */
    public String payType = null;

    /**
     * The same list instance is handed to the adapter, so clearing or refilling it and then
     * notifying the adapter redraws the grid; the list is never replaced.
     */
    public final List<MallCommoditiesBean.DataDTO> commodities = new ArrayList<>();
    public MemberRechargeAdapter adapter;

    /**
     * Null until a tap or a checked item from the server selects one; the pay branch refuses to
     * place an order while it is null.
     */
    public MallCommoditiesBean.DataDTO selectedCommodity;

    @Override
    public MemberRechargeNormalPresenter createPresenter() {
        return new MemberRechargeNormalPresenter();
    }

    public final void initRecyclerView() {
        int spanCount = 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        binding.rvCommodities.setLayoutManager(layoutManager);
        adapter = new MemberRechargeAdapter(commodities);
        binding.rvCommodities.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field of the same name; onCommoditySelected
        // calls notifyDataSetChanged on the one it is passed.
        adapter.setOnItemClickListener((adapter, view, position) -> onCommoditySelected(adapter, view, position));
    }

    /**
     * Walks the whole list so that only the tapped index stays checked. With three items and
     * position 1, the flags become false, true, false. The unlock tip is then rebuilt from the
     * chosen item.
     */
    private void onCommoditySelected(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < commodities.size(); ++i) {
            if (position == i) {
                commodities.get(i).setChecked(true);
            } else {
                commodities.get(i).setChecked(false);
            }
        }
        selectedCommodity = commodities.get(position);
        binding.vipRights.tvUnlockTip.setText("赠送" + selectedCommodity.getUnlock() + "次查看微密圈用户微信号机会");
        adapter.notifyDataSetChanged();
    }

    /**
     * Each call to showLoadingDialog creates a new dialog, and dismissLoadingDialog dismisses only
     * the most recent one.
     */
    public WaitingDialog loadingDialog;

    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    public void showLoadingDialog() {
        loadingDialog = new WaitingDialog(requireContext());
        loadingDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the user cannot clear it while an order is pending; only the three
        // response methods dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMemberRechargeNormalBinding.inflate(inflater, container, false);
        // The access token is stored in userId and passed as the user argument to every presenter
        // call here.
        userId = SharedUtil.getAccessToken();
        presenter.loadLoginUser(userId);
        presenter.loadMallCommodities(userId);
        initRecyclerView();

        // Restore the last used payment method, defaulting to Alipay
        String p = SharedUtil.getPayType();
        // A stored value other than "wechat" or "alipay" matches neither branch, which leaves both
        // icons as the layout set them and payType null.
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

        // All seven views share onClick, which branches on the clicked view's id.
        binding.ivAlipay.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);
        binding.tvWechat.setOnClickListener(this);
        binding.tvAlipay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        binding.tvCopy.setOnClickListener(this);
        binding.tvCustomerService.setOnClickListener(this);

        return binding.getRoot();
    }

    public void showUserInfo(LoginUserInfoBean bean) {
        // Without data the screen keeps its previous avatar, name and VIP line.
        if (bean.getData() == null) return;
        LoginUserInfoBean.DataDTO.UserMessageDTO userInfo = bean.getData().getUserMessage();
        UploadFileUtil.loadImage(getActivity(), userInfo.getAvatar(), 2131689730, 2131689730, binding.ivAvatar);
        binding.tvNickname.setText(userInfo.getNickName());

        // The expiry line appears only when HelperUtils judges the VIP time valid; the pattern
        // below shows year, month, day, hour and minute in the default time zone.
        if (HelperUtils.isVipTimeValid(userInfo.getVipTime())) {
            binding.layoutVipTime.setVisibility(View.VISIBLE);
            Date parsedDate = HelperUtils.parseDate(userInfo.getVipTime());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            binding.tvVipTime.setText("到期时间: " + formatter.format(parsedDate));
        } else {
            binding.layoutVipTime.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the contents of the list the adapter holds. The item flagged as checked becomes the
     * selection; if several are flagged, the last one wins. With no flagged item,
     * selectedCommodity keeps its previous value.
     */
    public void showCommodities(MallCommoditiesBean bean) {
        commodities.clear();
        if (bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); ++i) {
                commodities.add(bean.getData().get(i));
                if (bean.getData().get(i).isChecked()) {
                    // The list was cleared first, so index i here is the same item as
                    // bean.getData().get(i).
                    selectedCommodity = commodities.get(i);
                }
            }
        }
        // With no selection the tip keeps its earlier text.
        if (selectedCommodity != null) {
            binding.vipRights.tvUnlockTip.setText("赠送" + selectedCommodity.getUnlock() + "次查看微密圈用户微信号机会");
        }
        adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void Event(WXPayResultEvent event) {
        // Code 0 is the only success value checked; the user is reloaded so showUserInfo can
        // refresh the VIP expiry, and other listeners get a MicrocircleRefreshEvent.
        if (event.getCode() == 0) {
            String cp = SharedUtil.getCurrentPage();
            if (cp.equals("MemberRecharge")) {
                this.presenter.loadLoginUser(userId);
                EventBus.getDefault().post(new MicrocircleRefreshEvent());
            }
        }
    }

    public final void showToast(String message) {
        // requireActivity throws when the fragment is not attached, so the toast is skipped in
        // that case.
        if (isAdded()) {
            ToastUtil.show(requireActivity(), message);
        }
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is rebuilt by onCreateView, which inflates a new binding.
        binding = null;
    }

    @Override
    public void onClick(View v) {
        // The first two ids select WeChat and the next two select Alipay. One id starts payment,
        // one copies text to the clipboard, and one opens customer service.
        int id = v.getId();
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
        } else if (id == 2131297207) {
            if (selectedCommodity == null) {
                showToast("请选择会员套餐");
                return;
            }
            String commodityId = String.valueOf(selectedCommodity.getId());
            if (!TextUtils.isEmpty(payType)) {
                // Blocks double submission; binding.btnPay is re-enabled in reponseError,
                // responseAlipayOrder and responseWeChatPay.
                v.setEnabled(false);
                showLoadingDialog();
                if (payType.equals("wechat")) {
                    SharedUtil.setPayType("wechat");
                    this.presenter.loadWechatOrders(userId, commodityId);
                } else if (payType.equals("alipay")) {
                    SharedUtil.setPayType("alipay");
                    this.presenter.loadAlipayOrders(userId, commodityId);
                }
            } else {
                showToast("请选择支付方式");
            }
        } else if (id == 2131297667) {
            // Copies a fixed text, and the toast tells the user to search for it in WeChat.
            ClipboardManager cm = context.getSystemService(ClipboardManager.class);
            ClipData clip = ClipData.newPlainText("伴我APP", "伴我APP");
            cm.setPrimaryClip(clip);
            Toast.makeText(context, "已复制，请前往微信搜索并关注公众号", Toast.LENGTH_SHORT).show();
        } else if (id == 2131297670) {
            // Opens ClientServiceNormalActivity with the extra type set to "other".
            Intent agreement = new Intent(requireActivity(), ClientServiceNormalActivity.class);
            agreement.putExtra("type", "other");
            requireActivity().startActivity(agreement);
        }
    }

    /**
     * Restores the idle state after a failed order: the dialog is dismissed, the message is shown
     * and the pay button works again.
     */
    public void reponseError(String msg) {
        dismissLoadingDialog();
        showToast(msg);
        binding.btnPay.setEnabled(true);
    }

    public void responseAlipayOrder(AlipayOrderBean bean) {
        dismissLoadingDialog();
        // An empty data string launches nothing but still re-enables the pay button; otherwise
        // HelperUtils turns the string into an Intent that is started directly.
        if (!TextUtils.isEmpty(bean.getData())) {
            Intent intent = HelperUtils.getIntentFromUrl(bean.getData());
            startActivity(intent);
        }
        binding.btnPay.setEnabled(true);
    }

    public void responseWeChatPay(WeChatPayBean bean) {
        dismissLoadingDialog();
        // The same flow as the Alipay response: launch only when data is non-empty, and always
        // re-enable the pay button.
        if (!TextUtils.isEmpty(bean.getData())) {
            Intent intent = HelperUtils.getIntentFromUrl(bean.getData());
            startActivity(intent);
        }
        binding.btnPay.setEnabled(true);
    }
}
