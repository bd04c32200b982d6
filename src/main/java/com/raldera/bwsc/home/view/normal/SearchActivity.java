/*
 * Searches users by nickname and lists them ten per page. The search key, the keyboard search
 * action, pull-to-refresh and load-more all call SearchPresenter.findUserByNickName with the
 * trimmed text, and getUserByNickName fills the shared list. Tapping a row opens that user's
 * profile. The greet button starts a chain of asynchronous calls: clickListener records clickItem,
 * then sends homeGreetings or unverifiedAstrict. Their responses update the row, open a chat, or
 * show a dialog whose buttons lead to recharge or verification. pageNum and clickItem are the
 * state these callbacks read.
 */
package com.raldera.bwsc.home.view.normal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldera.bwsc.R;
import com.raldera.bwsc.base.BaseNormalActivity;
import com.raldera.bwsc.bean.BaseResponseBean;
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.databinding.ActivitySearchBinding;
import com.raldera.bwsc.home.adapter.normal.SearchAdapter;
import com.raldera.bwsc.home.presenter.normal.SearchPresenter;
import com.raldera.bwsc.home.view.PersonalCenterNormalActivity;
import com.raldera.bwsc.home.weidget.GreetingNotGoldsDialog;
import com.raldera.bwsc.home.weidget.PersonalNotAuthDialog;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.raldera.bwsc.utils.HelperUtils;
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

public class SearchActivity extends BaseNormalActivity<SearchPresenter>
        implements GreetingNotGoldsDialog.OnClickListener, PersonalNotAuthDialog.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(SearchActivity.class);
    private SearchAdapter adapter;

    /**
     * Zero-based index of the last search page asked for. Every new search and every refresh
     * resets it to 0, and each load-more raises it by 1.
     */
    private Integer pageNum = 0;
    private String access_token;

    private ActivitySearchBinding binding;

    /**
     * The same list object backs SearchAdapter, and getUserByNickName clears and refills it.
     */
    private List<HomeUserBaseBean.DataDTO> list = new ArrayList<>();
    private GreetingNotGoldsDialog greetingNotGoldsDialog;
    private PersonalNotAuthDialog authDialog;
    /**
     * Row of the last greet tap that sent a request. The asynchronous responses below act on the
     * user recorded in clickItem, wherever it sits when they arrive.
     */
    private int clickPos;
    private HomeUserBaseBean.DataDTO clickItem;

    @Override
    public View createContentView() {
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        access_token = SharedUtil.getAccessToken();
        binding.icBack.setOnClickListener(v -> finish());
        binding.tvSearch.setOnClickListener(this);

        pageNum = 0;
        initAdapter();
        clickListener();
        setSmartRefresh();
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed: it hides the keyboard and starts
                // again from page 0. Other actions return false so the field handles them as
                // usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager)
                            binding.etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.etSearch.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    pageNum = 0;
                    mPresenter.findUserByNickName(SharedUtil.getAccessToken(), pageNum, 10,
                            binding.etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.listRv.setLayoutManager(mLinearLayoutManager);
        adapter = new SearchAdapter(this, R.layout.item_home_user_vip_normal, list);
        binding.listRv.setAdapter(adapter);
    }

    private void clickListener() {
        // The viewer's gender is read once, when the listeners are installed, and defaults to 1
        // when nothing is stored. A stored value must be a decimal integer or Integer.parseInt
        // throws. finalGender copies it because the lambda can only capture an effectively final
        // local.
        int gender = 1;

        String storedGender = SharedUtil.getGender();

        if (!TextUtils.isEmpty(storedGender)) {
            gender = Integer.parseInt(SharedUtil.getGender());
        }
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The profile opens only when HelperUtils.isNotFastClick() returns true for this tap.
            if (HelperUtils.isNotFastClick()) {
                Intent intent = new Intent(SearchActivity.this, PersonalCenterNormalActivity.class);
                // The profile receives the detail bundle built from the row, the row's userId as a
                // string, and its weimi flag.
                intent.putExtra("userDetailInfo", HelperUtils.getUserDetail(this.adapter.getItem(position)));
                intent.putExtra("userId", "" + this.adapter.getItem(position).getUserId());
                intent.putExtra("type", "Other");
                intent.putExtra("weimi", this.adapter.getItem(position).isWeimi());
                startActivity(intent);
            }
        });

        adapter.addChildClickViewIds(R.id.iv_say_hi);
        int finalGender = gender;
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_say_hi) {
                // A row with the same sex value as the viewer cannot be greeted, so the tap ends
                // with a toast.
                if (finalGender == this.adapter.getData().get(position).getSex()) {
                    myToast(getString(R.string.operation_cannot_performed));
                    return;
                }
                // No greeting is sent while checkNetworkState() returns true.
                if (checkNetworkState()) {
                    return;
                }
                // Recorded only after both checks pass, so a blocked tap leaves the earlier
                // clickItem in place.
                clickPos = position;
                clickItem = this.adapter.getData().get(position);

                // Viewers of gender 1 skip verification: an ungreeted row sends homeGreetings, and
                // a greeted one opens a chat by hxId.
                if (finalGender == 1) {
                    if (!this.adapter.getData().get(position).isGreetings())
                        mPresenter.homeGreetings(access_token,
                                this.adapter.getData().get(position).getUserId());
                    else
                        ChatActivity.startChatActivity(SearchActivity.this,
                                this.adapter.getData().get(position).getHxId(), 1);
                } else {
                    // Other viewers follow the same path only when the stored authentication type
                    // is "2". Otherwise unverifiedAstrict is asked first, and
                    // unverifiedAstrictResponse continues the flow for clickItem.
                    if (SharedUtil.getAuthenticationtype().equals("2")) {
                        if (!this.adapter.getData().get(position).isGreetings())
                            mPresenter.homeGreetings(access_token,
                                    this.adapter.getData().get(position).getUserId());
                        else
                            ChatActivity.startChatActivity(SearchActivity.this,
                                    this.adapter.getData().get(position).getHxId(), 1);
                    } else
                        //未认证
                        mPresenter.unverifiedAstrict(access_token, "1",
                                "" + this.adapter.getData().get(position).getUserId());

                }
            }
        });
    }

    /**
     * Null data does nothing. sendFlag true continues the greeting or chat for the user in
     * clickItem, and false prompts for verification.
     */
    public void unverifiedAstrictResponse(UnverifiedAstrictBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().isSendFlag()) {
                if (!clickItem.isGreetings())
                    mPresenter.homeGreetings(access_token, clickItem.getUserId());
                else
                    ChatActivity.startChatActivity(SearchActivity.this,
                            clickItem.getHxId(), 1);
            } else {
                initPersonalNotAuthDialog();
            }
        }
    }

    public void initPersonalNotAuthDialog() {
        // Each call replaces the field with a new dialog, so notAuthDialogCancel dismisses the
        // most recent one. notAuthDialogCancel must only run after this method, because the field
        // starts null.
        authDialog = new PersonalNotAuthDialog(this);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void notAuthDialogCancel() {
        authDialog.dismiss();
    }

    public void homeGreetingsResponse(GreetingsBean greetingsBean) {
        if (greetingsBean.getData() == null) {
            // The list may have been refreshed or cleared since the tap, so the row is found again
            // by indexOf. A result of -1 means the user is no longer listed, and nothing changes.
            clickPos = adapter.getData().indexOf(clickItem);
            if (clickPos < 0) {
                return;
            }
            HomeUserBaseBean.DataDTO hub = adapter.getItem(clickPos);
            // The greeted flag is flipped rather than set to true, and only that row is redrawn.
            hub.setGreetings(!hub.isGreetings());
            adapter.setData(clickPos, hub);
            adapter.notifyItemChanged(clickPos);
        } else {
            // Non-null data carries the greeting cost and the viewer's gold, which are shown in
            // the not-enough-gold dialog.
            initGreetingNotGoldsDialog("" + greetingsBean.getData().getCost(), "" + greetingsBean.getData().getFromGold());
        }
    }

    /**
     * cost is the greeting cost and gold the user's gold, both already turned into strings.
     */
    public void initGreetingNotGoldsDialog(String cost, String gold) {
        greetingNotGoldsDialog = new GreetingNotGoldsDialog(this, cost, gold);
        greetingNotGoldsDialog.setCanceledOnTouchOutside(true);
        greetingNotGoldsDialog.setDialogListener(this);
        greetingNotGoldsDialog.setCancelable(true);
        greetingNotGoldsDialog.show();
    }

    public void greetingNotGoldsDialogCancel() {
        greetingNotGoldsDialog.dismiss();
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshHeader = binding.refreshLayout;
        refreshHeader.setRefreshHeader(new ClassicsHeader(SearchActivity.this));
        refreshHeader.setRefreshFooter(new BallPulseFooter(SearchActivity.this).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh reruns the search from page 0 with the current text. The header closes after a
        // fixed 1000 ms regardless of the reply.
        refreshHeader.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.findUserByNickName(SharedUtil.getAccessToken(), pageNum, 10,
                    binding.etSearch.getText().toString().trim());
            refreshLayout.finishRefresh(1000);
        });
        refreshHeader.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page of the same text: page 2 after pages 0 and 1 have
            // loaded.
            pageNum = pageNum + 1;
            mPresenter.findUserByNickName(SharedUtil.getAccessToken(), pageNum, 10,
                    binding.etSearch.getText().toString().trim());
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void reponseError(String error) {

    }

    public void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getUserByNickName(HomeUserBaseBean homeUserBaseBean) {
        // 存放数据
        if (pageNum == 0) {
            // Page 0 replaces the results and later pages append: a first search returning 10
            // users followed by a page of 3 gives 13 rows.
            list.clear();
        }
        if (homeUserBaseBean.getData() != null) {
            // An empty page keeps the current rows and shows the no-more toast. Null data changes
            // nothing but still reaches setList.
            if (homeUserBaseBean.getData().size() > 0) {
                list.addAll(homeUserBaseBean.getData());
            } else {
                myToast(getString(R.string.discover_no_more));
            }
        }
        adapter.setList(list);
        // Only an empty first page shows the empty view, inflated without a parent. An empty later
        // page keeps the earlier rows visible.
        if (pageNum == 0 && list.size() == 0) {
            View empty = getLayoutInflater().inflate(R.layout.search_empty_view, null);
            adapter.setEmptyView(empty);
            return;
        }
    }

    public void cancelBannedResponse(BaseResponseBean bean) {
        // Reloads with pageNum 1, so getUserByNickName appends that page instead of clearing the
        // list first.
        pageNum = 1;
        mPresenter.findUserByNickName(access_token, pageNum, 10,
                binding.etSearch.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        // initData registered this activity as tv_search's click listener.
        if (v.getId() == R.id.tv_search) {
            InputMethodManager imm = (InputMethodManager)
                    binding.etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.tvSearch.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            // Starts a new search from the first page.
            pageNum = 0;
            mPresenter.findUserByNickName(access_token, pageNum, 10,
                    binding.etSearch.getText().toString().trim());
        }
    }

    @Override
    public void onSendGiftToRecharge() {
        // Each dialog callback opens its target screen and then dismisses the dialog that raised
        // it.
        VoucherCenterNormalActivity.start(this);
        greetingNotGoldsDialogCancel();
    }

    @Override
    public void onPersonalToAuth() {
        startActivity(new Intent(this, AuthenticationCenterNormalActivity.class));
        notAuthDialogCancel();
    }
}
