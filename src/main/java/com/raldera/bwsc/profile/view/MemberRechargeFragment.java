/*
 * Lets a user buy a VIP membership. When its view is created it asks the presenter for the user's
 * profile and the membership products, and the public response methods fill the header and the
 * three-column product grid. Tapping a product makes it the single checked item and the current
 * selection. The purchase button then opens a payment chooser that orders through WeChat or
 * Alipay. A finished payment, reported by the Alipay callback or by a WeChat result event on
 * EventBus, reloads the profile so the VIP badge and expiry refresh.
 */
package com.raldera.bwsc.profile.view;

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
import com.raldera.bwsc.databinding.FragmentMemberRechargeBinding;
import com.raldera.bwsc.event.WXPayResultEvent;
import com.raldera.bwsc.oss.UploadFileUtil;
import com.raldera.bwsc.profile.adapter.MemberRechargeAdapter;
import com.raldera.bwsc.profile.presenter.MemberRechargePresenter;
import com.raldera.bwsc.profile.widget.ChoosePaymentDialog;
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

public class MemberRechargeFragment extends BaseFragment<MemberRechargePresenter> {

    private static final Logger log = LoggerFactory.getLogger(MemberRechargeFragment.class);

    private FragmentMemberRechargeBinding binding;
    private String access_token;
    private MemberRechargeAdapter adapter;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter must be
     * notified after every change.
     */
    private final List<MallCommoditiesBean.DataDTO> list = new ArrayList<>();
    /**
     * Product the purchase button will order; null until one is tapped or arrives already checked
     * from the server.
     */
    private MallCommoditiesBean.DataDTO selectVip;

    @Override
    public void onAttach(Context context) {
        // Registration here is paired with unregistration in onDetach, so WeChat result events
        // reach this fragment only while it is attached.
        super.onAttach(context);
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMemberRechargeBinding.inflate(inflater, container, false);
        // The token is read once per view creation and reused for every request made from this
        // screen.
        access_token = SharedUtil.getAccessToken();

        //获取用户信息
        mPresenter.getLoginUser(access_token);
        //获取会员商品
        mPresenter.mallCommodities(access_token);

        initAdapter();

        binding.purchase.setOnClickListener(v -> {
            if (selectVip == null) {
                myToast("请先选中想要的会员商品");
            } else {
                // The dialog receives the selected product's price. Its listener reports payment 1
                // for WeChat and any other value for Alipay, and both order by the product id as a
                // string.
                ChoosePaymentDialog choosePaymentDialog = new ChoosePaymentDialog(v.getContext(), selectVip.getPrice());
                choosePaymentDialog.setPaymentClickListener((dialog, payment) -> {
                    String id = String.valueOf(selectVip.getId());
                    if (payment == 1) {
                        mPresenter.getWechatOrders(access_token, id);
                    } else {
                        mPresenter.getAlipayOrders(access_token, id);
                    }
                });
                choosePaymentDialog.show();
            }
        });
        return binding.getRoot();
    }

    /**
     * adapter
     */
    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        binding.memberRv.setLayoutManager(layoutManager);
        adapter = new MemberRechargeAdapter(list);
        binding.memberRv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter1, view, position) -> {

            // Unchecks every item except the tapped one; for example, tapping position 2 in a list
            // of four leaves items 0, 1 and 3 unchecked.
            for (int i = 0; i < list.size(); i++) {
                if (position == i) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
            }

            //选中的cp
            selectVip = list.get(position);

            // A full refresh is used because the checked state of every item may have changed.
            adapter1.notifyDataSetChanged();
        });


    }


    @Override
    public MemberRechargePresenter createPresenter() {
        return new MemberRechargePresenter();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is destroyed, so the fragment does not keep the old
        // view tree.
        binding = null;
    }


    @Override
    public void onDetach() {
        //注销EventBus
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }


    public void reponseError(String msg) {
        myToast(msg);
    }

    /**
     * 解决忘记判断 Fragment 当前是否被添加到 Activity 造成的空指针异常
     */
    private void myToast(String msg) {
        if (isAdded()) ToastUtil.showShort(requireActivity(), msg);
    }


    /**
     * 数据解析与填充
     */
    public void getLoginUserResponse(LoginUserInfoBean responseDto) {
        // A reply without data leaves the header exactly as it was.
        if (responseDto.getData() == null) {
            return;
        }
        LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO = responseDto.getData().getUserMessage();
        UploadFileUtil.glideImage(getActivity(), messageDTO.getAvatar(),
                R.mipmap.page_iv_head_placeholder, R.mipmap.page_iv_head_placeholder, binding.ivMemberHead);
        binding.tvNickname.setText(messageDTO.getNickName());
        // With an empty VIP time, neither the badge nor the expiry text is touched.
        if (!TextUtils.isEmpty(messageDTO.getVipTime())) {
            SharedUtil.setVipTime(messageDTO.getVipTime());
            /**
             * VIP过期显示
             */
            Date dateNow = new Date(System.currentTimeMillis());
            // One helper parses the time for the comparison and another parses it for display; if
            // this one returns null, neither the badge nor the text changes.
            Date dateLater = HelperUtils.ConverToDate(messageDTO.getVipTime());

            if (dateLater != null) {
                // Membership counts as active only while now is strictly before the expiry; at or
                // after it, the badge is hidden.
                if (dateNow.getTime() < dateLater.getTime()) {
                    binding.ivMemberKing.setVisibility(View.VISIBLE);

                    Date date = HelperUtils.timeFormatToDate2(messageDTO.getVipTime());
                    // The pattern puts two spaces between the date and the 24-hour time, so an
                    // expiry at 14:05 ends in the date, two spaces, then 14:05.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
                    String dateStr = dateFormat.format(date);
                    binding.tvMemberExptime.setText("到期时间: " + dateStr);
                } else {
                    binding.ivMemberKing.setVisibility(View.GONE);
                }
            }
        }

    }


    public void mallCommoditiesResponse(MallCommoditiesBean responseDto) {
        // Items are appended to whatever the list already holds; if several arrive checked, the
        // last of them becomes the selection.
        if (responseDto.getData().size() > 0) {
            for (int i = 0; i < responseDto.getData().size(); i++) {
                list.add(responseDto.getData().get(i));
                if (responseDto.getData().get(i).isChecked()) {
                    selectVip = responseDto.getData().get(i);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Starts the Alipay payment with the order body from the server, then registers callbacks on
     * the shared PayMentUtils instance. Only success reloads the profile; cancel and failure just
     * show a message.
     */
    public void getAlipayOrderResponse(AlipayOrderBean responseDto) {
        /**
         * 支付宝支付
         */
        PayMentUtils.aliPayment(requireActivity(), responseDto.getData().getBody());
        //设置支付回调
        PayMentUtils.getInstance().setPaymentCallBack(new PayMentUtils.PaymentCallBack() {
            @Override
            public void paySuccess(AliResultBean aliResultBean) {
                log.error("支付成功");
                myToast(getString(R.string.payment_successful));
                //获取用户信息
                mPresenter.getLoginUser(access_token);
            }

            @Override
            public void payCancel(String s) {
                log.error("支付取消");
                myToast(getString(R.string.order_cancelled));
            }

            @Override
            public void payFailure(String s) {
                log.error("支付失败");
                myToast(getString(R.string.payment_error) + s);
            }

        });
    }


    /**
     * 调起微信支付回掉
     */
    public void getWechatOrderResponse(WeChatPayBean responseDto) {
        // Stores a marker naming this screen before starting WeChat Pay; the result comes back
        // later as an event, and Event reacts only if the marker still holds this value.
        SharedUtil.setWxtype("MemberRecharge");
        PayMentUtils.getInstance().weChatPayment(requireActivity(), responseDto);
    }


    /**
     * 微信支付结果
     */
    @Subscribe
    public void Event(WXPayResultEvent event) {
        // Only code 0 goes on to the reload; any other result code is ignored here.
        if (event.getCode() == 0) {
            // The marker check keeps payments that stored a different marker from reloading this
            // screen's profile.
            if (SharedUtil.getWxtype().equals("MemberRecharge")) {
                //获取用户信息
                mPresenter.getLoginUser(access_token);
            }
        }

    }
}
