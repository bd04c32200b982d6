/*
 * Shows a paged list of users who viewed the current user's profile. initData builds the list, the
 * refresh controls and the highlighted tip texts, then asks the presenter for page 0.
 * Pull-to-refresh resets to page 0, and load-more advances the page. selectReadMyResponse handles
 * the presenter's reply: it clears the list when pageNum is 0 and appends the returned items, so
 * pageNum is state shared between the listeners and the response. Tapping an entry opens that
 * user's profile, and the tip button opens the recharge center.
 */
package com.raldera.bwsc.audit.message.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.audit.home.view.PersonalCenter2Activity;
import com.raldera.bwsc.audit.message.persenter.LookMine2Presenter;
import com.raldera.bwsc.base.BaseActivity;
import com.raldera.bwsc.bean.SelectReadMyBean;
import com.raldera.bwsc.databinding.ActivityLookMineBinding;
import com.raldera.bwsc.message.adapter.LookMineAdapter;
import com.raldera.bwsc.profile.view.VoucherCenterActivity;
import com.raldera.bwsc.utils.SharedUtil;
import com.raldera.bwsc.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 谁看过我
 */
public class LookMine2Activity extends BaseActivity<LookMine2Presenter> {
    private static final Logger log = LoggerFactory.getLogger(LookMine2Activity.class);
    private ActivityLookMineBinding binding;
    private String accessToken;
    private LookMineAdapter adapter;
    /**
     * Ten entries are requested per page; pages are numbered from 0.
     */
    private final int pageSize = 10;
    /**
     * The backing list is handed to the adapter. It is changed in place and the adapter notified,
     * and the list object itself is never replaced.
     */
    private final List<SelectReadMyBean.DataDTO> lookList = new ArrayList<>();
    /**
     * Page of the latest request; selectReadMyResponse reads it to decide whether to clear the
     * list first.
     */
    private int pageNum = 0;


    @Override
    public View createContentView() {
        binding = ActivityLookMineBinding.inflate(getLayoutInflater());
        // The activity itself handles both clicks in onClick.
        binding.officialNewsTop.oneTitleReturn.setOnClickListener(LookMine2Activity.this);
        binding.rlLookBtn.setOnClickListener(LookMine2Activity.this);
        return binding.getRoot();
    }

    @Override
    public void initData() {
        binding.officialNewsTop.tvOneTitle.setText("谁看过我");
        accessToken = SharedUtil.getAccessToken();
        // The adapter must exist before clickListener registers on it.
        initAdapter();
        clickListener();
        setSmartRefresh();

        SpannableString spanString = new SpannableString("哇~有3人默默关注我，对我感兴趣！");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(false);
            }
        };
        // Indices 3 to 4 cover the single character 3 in 哇~有3人, which is drawn in red with no
        // underline.
        spanString.setSpan(clickableSpan, 3, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod.
        binding.tvLookTip1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip1.setText(spanString);

        SpannableString s1 = new SpannableString("开通【会员】查看所有访客信息");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F4B964"));
                ds.setUnderlineText(false);
            }
        };
        // Indices 2 to 6 cover the four characters 【会员】, drawn in #F4B964 with no underline.
        s1.setSpan(clickableSpan1, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLookTip2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip2.setText(s1);

        // The non-member panel is hidden and the list shown before the first request.
        binding.llLookNotVip.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        pageNum = 0;
        mPresenter.selectReadMy(accessToken, pageNum, pageSize);
    }


    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.mineRv.setLayoutManager(manager);
        adapter = new LookMineAdapter(mContext, R.layout.item_look_mine, lookList);
        binding.mineRv.setAdapter(adapter);
    }

    private void clickListener() {
        // Reads the tapped entry through the adapter field, not the lambda's shadowing parameter.
        // The userId is turned into a string by concatenation, and the profile opens with type
        // Other.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PersonalCenter2Activity.class);
            intent.putExtra("userId",
                    this.adapter.getData().get(position).getUserId() + "");
            intent.putExtra("type", "Other");
            startActivity(intent);
        });
    }


    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        ClassicsHeader header = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(this);
        footer.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(footer);

        // Refresh goes back to page 0 so the response replaces the list. The header closes after a
        // fixed 1000 ms, whenever the request actually finishes.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.selectReadMy(accessToken, pageNum, pageSize);
            refreshLayout1.finishRefresh(1000);
        });
        // Load-more increments the page before requesting, so the response is appended to the
        // existing entries.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            pageNum++;
            mPresenter.selectReadMy(accessToken, pageNum, pageSize);
            refreshLayout12.finishLoadMore(1000);
        });
    }

    @Override
    public LookMine2Presenter createPresenter() {
        return new LookMine2Presenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_look_btn) {
            //跳到会员购买界面--此处设置为跳到充值中心
            VoucherCenterActivity.start(LookMine2Activity.this, 1);
        }
    }

    @Override
    public void releaseResources() {

    }

    /**
     * 响应
     */
    public void selectReadMyResponse(SelectReadMyBean myBean) {
        // On page 0 the list is cleared even when the response carries no data, so a refresh that
        // returns null data empties the view.
        if (pageNum == 0) {
            lookList.clear();
        }
        // Non-empty pages are appended after the existing entries.
        if (myBean.getData() != null) {
            if (myBean.getData().size() > 0) {
                lookList.addAll(myBean.getData());
            }
            adapter.notifyDataSetChanged();

        }
        adapter.notifyDataSetChanged();
    }
}
