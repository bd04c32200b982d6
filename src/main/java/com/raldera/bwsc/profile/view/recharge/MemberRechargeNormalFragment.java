/*
 * Lets the user pick a membership plan from a server-supplied grid and pay for it through either
 * the "alipay" or the "wechat" path. onCreateView asks the presenter for the user profile and the
 * plan list, and the public response methods fill the header views, the shared list and selectVip.
 * The purchase button needs both selectVip and payType, saves the pay type to SharedUtil so the
 * next opening preselects it, and requests an order; the order response then launches the payment.
 * After a success, from the Alipay callback or from a code-0 WXPayResultEvent tagged
 * "MemberRecharge", it reloads the profile and posts RechargeVipEvent.
 */
package com.raldera.bwsc.profile.view.recharge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseFragment;
import com.raldera.bwsc.bean.AliResultBean;
import com.raldera.bwsc.bean.AlipayOrderBean;
import com.raldera.bwsc.bean.LoginUserInfoBean;
import com.raldera.bwsc.bean.MallCommoditiesBean;
import com.raldera.bwsc.bean.WeChatPayBean;
import com.raldera.bwsc.databinding.FragmentMemberRechargeNormalBinding;
import com.raldera.bwsc.event.RechargeVipEvent;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.MemberRechargeAdapter;
import com.raldera.bwsc.profile.presenter.normal.MemberRechargeNormalPresenter;
import com.raldera.bwsc.utils.HelperUtils;
import com.raldera.bwsc.utils.PayMentUtils;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeNormalFragment extends BaseFragment<MemberRechargeNormalPresenter> implements View.OnClickListener {
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentMemberRechargeNormalBinding binding;
    /**
     * Read from SharedUtil on each view creation and reused for every presenter request, including
     * the profile reloads after a payment.
     */
    private String access_token;
    private MemberRechargeAdapter adapter;
    /**
     * The adapter holds this same instance, so responses and taps change it in place instead of
     * replacing it.
     */
    private final List<MallCommoditiesBean.DataDTO> list = new ArrayList<>();
    /**
     * Plan that will be ordered. It is set when the server marks a plan as checked or the user
     * taps one, and purchase is refused while it is null.
     */
    private MallCommoditiesBean.DataDTO selectVip;
    private final static Logger log = LoggerFactory.getLogger(MemberRechargeNormalFragment.class);
    private String payType=null;//支付方式 alipay为支付宝 wechat为微信

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach, so WXPayResultEvent is received for the whole
        // time the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMemberRechargeNormalBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        mPresenter.getLoginUser(access_token);
        mPresenter.mallCommodities(access_token);
        // Creates the adapter over list; mallCommoditiesResponse calls
        // adapter.notifyDataSetChanged, so that response relies on this having run.
        initAdapter();

        //回显上次选择的支付方式
        String payType = SharedUtil.getPayType();
        // An empty saved value falls back to "alipay". A saved value that is neither "wechat" nor
        // "alipay" leaves payType null and neither icon selected, so purchase then asks for a pay
        // method.
        if (!TextUtils.isEmpty(payType)) {
            if (payType.equals("wechat")) {
                binding.ivPayWechat.setSelected(true);
                binding.ivPayAlipay.setSelected(false);
                // The this qualifier is needed because the local payType shadows the field.
                this.payType = "wechat";
            } else if (payType.equals("alipay")) {
                binding.ivPayWechat.setSelected(false);
                binding.ivPayAlipay.setSelected(true);
                this.payType = "alipay";
            }
        } else {
            binding.ivPayWechat.setSelected(false);
            binding.ivPayAlipay.setSelected(true);
            this.payType = "alipay";
        }

        // Each method has two tap targets, the icon and its row, and both act the same way; all
        // clicks are handled in onClick.
        binding.ivPayAlipay.setOnClickListener(this);
        binding.ivPayWechat.setOnClickListener(this);
        binding.rlPayWechat.setOnClickListener(this);
        binding.rlPayAlipay.setOnClickListener(this);
        binding.purchase.setOnClickListener(this);
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        binding.memberRv.setLayoutManager(gridLayoutManager);
        adapter = new MemberRechargeAdapter(list);
        binding.memberRv.setAdapter(adapter);

        // Single selection: every item's checked flag is rewritten so only the tapped one is true,
        // then the whole grid is redrawn. For example, tapping position 1 of three plans leaves
        // the flags false, true, false and makes item 1 the plan to order.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }
            selectVip = list.get(position);
            // The benefit line in the detail panel follows the tapped plan's unlock count.
            binding.llVipDetail.tv4.setText("赠送" + selectVip.getUnlock() + "次查看微密圈用户微信号机会");
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public MemberRechargeNormalPresenter createPresenter() {
        return new MemberRechargeNormalPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy while the fragment instance itself can stay alive.
        binding = null;
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void reponseError(String error) {
        myToast(error);
    }

    private void myToast(String content) {
        // Skips the toast when the fragment is not attached, since requireActivity would throw
        // then.
        if (isAdded()) {
            ToastUtil.showShort(requireActivity(), content);
        }
    }

    //获取用户信息
    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        // Without data the header keeps whatever it showed before.
        if (loginUserInfoBean.getData() == null) return;
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBean.getData().getUserMessage();
        UploadFileUtil.glideImage(getActivity(), userMessage.getAvatar(), R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivMemberHead);
        binding.tvNickname.setText(userMessage.getNickName());
        // The expiry text is written only for a VIP; for a non-VIP only the crown icon is hidden
        // and the expiry text is left as it was.
        if (HelperUtils.isVip(userMessage.getVipTime())) {
            binding.ivMemberKing.setVisibility(View.VISIBLE);
            Date date = HelperUtils.timeFormatToDate2(userMessage.getVipTime());
            // Shows the expiry to the minute, using the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            binding.tvMemberExptime.setText("到期时间: "+sdf.format(date));
        } else {
            binding.ivMemberKing.setVisibility(View.GONE);
        }
    }

    //获取商城商品信息
    public void mallCommoditiesResponse(MallCommoditiesBean mallCommoditiesBean) {
        // Replaces the list contents. The last item the server marks as checked
        // becomes the preselected plan. If none is marked, selectVip stays null until a tap.
        list.clear();
        // Each item is added before its flag is tested, so list.size() - 1 is its own index. For
        // example, with three items where items 0 and 2 are checked, selectVip ends as item 2.
        // selectVip is only ever assigned here, so a plan chosen before a reload is kept when the
        // server marks none.
        if (mallCommoditiesBean.getData().size() > 0) {
            for (int i = 0; i < mallCommoditiesBean.getData().size(); i++) {
                list.add(mallCommoditiesBean.getData().get(i));
                if (mallCommoditiesBean.getData().get(i).isChecked()) {
                    selectVip = list.get(list.size() - 1);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void getAlipayOrderResponse(AlipayOrderBean alipayOrderBean) {
        // Hands the server-built order body to the payment helper.
        PayMentUtils.aliPayment(requireActivity(), alipayOrderBean.getData().getBody());
        // The callbacks go on the shared PayMentUtils instance, on which the coins fragment also
        // sets its own callback.
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean mAliResultBean) {
                log.error("支付成功");
                // The isAdded checks keep getString from running on a detached fragment.
                if (isAdded()) myToast(getString(R.string.payment_successful));
                // Reloads the profile so the crown and expiry show the new membership, and posts
                // RechargeVipEvent for other subscribers.
                mPresenter.getLoginUser(access_token);
                EventBus.getDefault().post(new RechargeVipEvent());
            }

            @Override
            public void payCancel(String key) {
                log.error("支付取消");
                if (isAdded()) myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String error) {
                log.error("支付失败");
                if (isAdded()) myToast(getString(R.string.payment_error) + error);
            }
        });
    }

    public void getWechatOrderResponse(WeChatPayBean weChatPayBean) {
        // Tags the pending payment before launching it, so the WXPayResultEvent handler below acts
        // only on payments started from this page; the coins page tags its payments
        // "RechargeList".
        SharedUtil.setWxtype("MemberRecharge");
        PayMentUtils.getInstance().weChatPayment(requireActivity(), weChatPayBean);
    }

    @Subscribe
    public void Event(WXPayResultEvent wxPayResultEvent) {
        // Only events with code 0 are acted on; any other code does nothing here.
        if (wxPayResultEvent.getCode() ==0){
            //仅处理会员充值发起的微信支付
            if ( SharedUtil.getWxtype().equals("MemberRecharge")){
                // Runs the same profile refresh and RechargeVipEvent post as the Alipay success
                // path.
                mPresenter.getLoginUser(access_token);
                EventBus.getDefault().post(new RechargeVipEvent());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each pay method's icon and its row behave identically: select that icon, clear the other
        // and set payType.
        if (id == R.id.iv_pay_wechat) {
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
        } else if (id == R.id.purchase) {
            // Reached when the server marked no plan and the user has not tapped one yet.
            if (selectVip == null) {
                myToast("请选择会员套餐");
                return;
            }
            String id_item = String.valueOf(selectVip.getId());//选中会员充值的id
            if (!TextUtils.isEmpty(payType)) {
                if (payType.equals("wechat")) {
                    // The pay type is saved only when an order is requested, and the saved value
                    // is shared with the coins page, so a method chosen here is preselected there
                    // too.
                    SharedUtil.setPayType("wechat");//记录微信支付
                    mPresenter.getWechatOrders(access_token, id_item);
                } else if (payType.equals("alipay")) {
                    SharedUtil.setPayType("alipay");//记录支付宝支付
                    mPresenter.getAlipayOrders(access_token, id_item);
                }
            } else {
                // Reached only when payType is null, which happens when the saved value matched
                // neither known type and the user has not picked a method since.
                myToast("请选择支付方式");
            }
        }
    }

}
