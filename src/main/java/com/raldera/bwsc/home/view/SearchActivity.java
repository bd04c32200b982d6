/*
 * Runs a nickname search for users, lists the results in pages of 10, and lets the user open a
 * profile or greet or chat with a listed user. The search button, the keyboard search action and
 * pull-to-refresh all reset page to 0, while load-more increments it. The presenter replies
 * through showSearchResult, onGreetingsResult and onUnverifiedResult. Those callbacks rely on
 * state set before each request: page decides whether results replace or extend dataList, and
 * clickedItem names the user a greet or chat reply applies to. dataList is the list handed to the
 * adapter, so changes to it feed straight into the rows.
 */
package com.raldera.bwsc.home.view;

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
import com.raldera.bwsc.bean.GreetingsBean;
import com.raldera.bwsc.bean.HomeUserBaseBean;
import com.raldera.bwsc.bean.UnverifiedAstrictBean;
import com.raldera.bwsc.home.presenter.SearchPresenter;
import com.raldera.bwsc.message.view.ChatActivity;
import com.raldera.bwsc.profile.view.authentication.AuthenticationCenterNormalActivity;
import com.raldera.bwsc.profile.view.recharge.VoucherCenterNormalActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ColorTheme;
import unnamed.CostDialog;
import unnamed.Logger;
import unnamed.LoggerFactory;
import unnamed.QuickAdapter;
import unnamed.RefreshLayout;
import unnamed.SearchBinding;
import unnamed.UserListAdapter;
import unnamed.UserPrefs;
import unnamed.VerifyTipDialog;
import unnamed.ToastUtils;

public class SearchActivity extends BaseNormalActivity<SearchPresenter> implements CostDialog.GreetingsCostDialogListener, VerifyTipDialog.AuthTipDialogListener {

    public static final Logger LOGGER = LoggerFactory.getLogger(SearchActivity.class);

    public SearchBinding binding;
    public String token;
    public VerifyTipDialog authDialog;
    public CostDialog greetingsDialog;
    /**
     * Zero-based page index shared by every request and by showSearchResult. A reply is read
     * against the value page holds when it arrives, not when it was requested.
     */
    public Integer page = 0;
    public UserListAdapter adapter;
    /**
     * The same list object goes to the adapter in initAdapter and again in showSearchResult, so
     * clearing or appending here changes what the adapter shows.
     */
    public List<HomeUserBaseBean.DataDTO> dataList = new ArrayList<>();
    /**
     * Row of the last greet or chat tap that sent a request. The user in clickedItem is kept so
     * the asynchronous greeting and restriction results update or open that same user's row.
     */
    public int clickedPosition;
    private HomeUserBaseBean.DataDTO clickedItem;

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }


    @Override
    public View createContentView() {
        binding = SearchBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Cached once and used by the button search and the greet and restriction requests; the
        // other search paths read UserPrefs again on each call.
        token = UserPrefs.getUserId();
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnSearch.setOnClickListener(this);
        page = 0;
        initAdapter();
        setListeners();
        initRefresh();

        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) binding.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 0;
                    // Asks for the first page of 10 results for the trimmed input, so surrounding
                    // spaces never reach the query.
                    presenter.searchUserByNickName(UserPrefs.getUserId(), page, 10, binding.searchInput.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void releaseResources() {

    }

    public void showToast(String msg) {
        ToastUtils.show(context, msg);
    }

    /**
     * 返回
     *
     * @param view
     */
    private void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSearch) {
            InputMethodManager imm = (InputMethodManager) binding.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.btnSearch.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            page = 0;
            presenter.searchUserByNickName(token, page, 10, binding.searchInput.getText().toString().trim());
        }
    }

    public void reponseError(String msg) {

    }

    public final void initRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        smartRefreshLayout.O(new ClassicsHeader(this));//这里是下拉显示出来的布局,可以换成你自己的
        smartRefreshLayout.M(new BallPulseFooter(this).l(ColorTheme.ACCENT_COLOR));//这里是上拉显示出来的布局
        smartRefreshLayout.L(this::onRefresh);
        smartRefreshLayout.K(this::onLoadMore);
    }

    private void onRefresh(RefreshLayout refreshlayout) {
        page = 0;
        presenter.searchUserByNickName(UserPrefs.getUserId(), page, 10, binding.searchInput.getText().toString().trim());
        // Called as soon as the request is sent rather than from showSearchResult, so ending the
        // indicator never waits for the response.
        refreshlayout.finishRefresh(1000);
    }

    private void onLoadMore(RefreshLayout refreshlayout) {
        // Advances page before the reply arrives and never rolls it back, even when the page comes
        // back empty. For example, a search followed by two pulls leaves page at 2.
        page = page + 1;
        presenter.searchUserByNickName(UserPrefs.getUserId(), page, 10, binding.searchInput.getText().toString().trim());
        refreshlayout.finishLoadMore(1000);
    }

    /**
     * Merges one page of results: page 0 clears the list first. Null data leaves the list
     * unchanged, and an empty page shows the no_more toast, page 0 included.
     */
    public void showSearchResult(HomeUserBaseBean bean) {
        if (page == 0) {
            dataList.clear();
        }
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                dataList.addAll(bean.getData());
            } else {
                showToast(getString(R.string.no_more));
            }
        }
        adapter.setList(dataList);
        // The empty view is set only when a first-page search ends with no rows at all.
        if (page == 0 && dataList.size() == 0) {
            View empty = getLayoutInflater().inflate(R.layout.empty_view, null);
            adapter.setEmptyView(empty);
        }
    }

    /**
     * 初始化适配器
     */
    public final void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new UserListAdapter(this, R.layout.item_user_list, dataList);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void setListeners() {
        // Falls back to 1 when no sex is stored. The value is read once here and captured by the
        // child-click lambda, so later changes to the preference go unseen until setListeners runs
        // again.
        int sex = !TextUtils.isEmpty(UserPrefs.getSex()) ? Integer.parseInt(UserPrefs.getSex()) : 1;
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        adapter.addChildClickViewIds(R.id.btnSay);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemChildClick(sex, adapter1, view, position));
    }

    /**
     * Opens the profile only for a logged-in user. It passes the whole row as JSON, its user id as
     * a string, the fixed type "Other" and the row's weimi flag.
     */
    private void onItemClick(QuickAdapter quickAdapter, View view, int position) {
        //点击跳转个人主页
        if (AppUtils.isLogin()) {
            Intent intent = new Intent(this, PersonalCenterNormalActivity.class);
            intent.putExtra("userDetailInfo", AppUtils.toJson((HomeUserBaseBean.DataDTO) this.adapter.getItem(position)));
            intent.putExtra("userId", ((HomeUserBaseBean.DataDTO) this.adapter.getItem(position)).getUserId() + "");
            intent.putExtra("type", "Other");
            intent.putExtra("weimi", ((HomeUserBaseBean.DataDTO) this.adapter.getItem(position)).isWeimi());
            startActivity(intent);
        }
    }

    private void onItemChildClick(int sex, QuickAdapter quickAdapter, View view, int position) {
        if (view.getId() == R.id.btnSay) {
            // Greeting a user of the same sex as the stored one is refused with a toast before any
            // request is made.
            if (sex == ((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).getSex()) {
                showToast(getString(R.string.same_sex));
                return;
            }
            // Returns early, recording nothing, whenever checkNetworkState() reports true.
            if (checkNetworkState()) return;
            // Recorded before any request, so the asynchronous greeting and restriction replies
            // act on this row's user.
            clickedPosition = position;
            clickedItem = (HomeUserBaseBean.DataDTO) this.adapter.getData().get(position);
            // For sex 1, an ungreeted user gets a greeting request and a greeted one opens chat.
            // For any other sex, an ungreeted user is also greeted. A greeted user opens chat only
            // when the user type is "2"; otherwise a restriction check runs first and
            // onUnverifiedResult decides.
            if (sex == 1) {
                if (!((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).isGreetings()) {
                    presenter.loadGreetings(token, ((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).getUserId());
                } else {
                    ChatActivity.startChatActivity(this, ((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).getHxId(), 1);
                }
            } else {
                String verifyBoolean = UserPrefs.getUserType();
                if (!((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).isGreetings()) {
                    presenter.loadGreetings(token, ((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).getUserId());
                } else if(verifyBoolean.equals("2")){
                    ChatActivity.startChatActivity(this, ((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).getHxId(), 1);
                } else {
                    presenter.loadUnverifiedAstrict(token, "1", ((HomeUserBaseBean.DataDTO) this.adapter.getData().get(position)).getUserId() + "");
                }
            }
        }
    }

    /**
     * A reply with null data does nothing. When sending is allowed it repeats the greet-or-chat
     * choice for clickedItem; otherwise it shows the verification dialog.
     */
    public void onUnverifiedResult(UnverifiedAstrictBean bean) {
        if (bean.getData() != null) {
            if (bean.getData().isSendFlag()) {
                if (!clickedItem.isGreetings()) {
                    presenter.loadGreetings(token, clickedItem.getUserId());
                } else {
                    ChatActivity.startChatActivity(this, clickedItem.getHxId(), 1);

                }
            } else {
                showAuthDialog();
            }
        }
    }

    /**
     * Null data is handled as a completed greeting that flips the row's flag. Non-null data
     * carries cost and fromGold and opens the cost dialog instead.
     */
    public void onGreetingsResult(GreetingsBean bean) {
        if (bean.getData() == null) {
            // Finds the row again by indexOf, because the list may have been refreshed since the
            // tap. indexOf gives -1 when the item is no longer present, and the method returns.
            clickedPosition = adapter.getData().indexOf(clickedItem);
            if (clickedPosition < 0) {
                return;
            }
            HomeUserBaseBean.DataDTO dataDTO = (HomeUserBaseBean.DataDTO) adapter.getItem(clickedPosition);
            // Inverts the flag rather than setting it to true, so a second null reply for the same
            // row flips it back.
            dataDTO.setGreetings(!dataDTO.isGreetings());
            adapter.setData(clickedPosition, (HomeUserBaseBean.DataDTO) dataDTO);
            adapter.notifyItemChanged(clickedPosition);
        } else {
            showGreetingsDialog(bean.getData().getCost() + "", bean.getData().getFromGold() + "");
        }

    }


    /**
     * Each call builds a new dialog and replaces the field, so dismissAuthDialog closes only the
     * latest one.
     */
    public void showAuthDialog() {
        authDialog = new VerifyTipDialog(this);
        authDialog.setCanceledOnTouchOutside(true);
        authDialog.setDialogListener(this);
        authDialog.setCancelable(true);
        authDialog.show();
    }

    public void dismissAuthDialog() {
        authDialog.dismiss();
    }

    @Override
    public void onGoToAuth() {
        //进入认证
        startActivity(new Intent(SearchActivity.this, AuthenticationCenterNormalActivity.class));
        // Dismissed after the authentication screen is started.
        dismissAuthDialog();
    }


    /**
     * Like showAuthDialog, this overwrites greetingsDialog on each call, and
     * dismissGreetingsDialog acts on the latest instance.
     */
    public void showGreetingsDialog(String cost, String fromGold) {
        greetingsDialog = new CostDialog(this, cost, fromGold);
        greetingsDialog.setCanceledOnTouchOutside(true);
        greetingsDialog.setDialogListener(this);
        greetingsDialog.setCancelable(true);
        greetingsDialog.show();

    }

    public void dismissGreetingsDialog() {
        greetingsDialog.dismiss();
    }

    @Override
    public void onGoToRecharge() {
        //进入充值
        VoucherCenterNormalActivity.start(this);
        dismissGreetingsDialog();
    }
}
