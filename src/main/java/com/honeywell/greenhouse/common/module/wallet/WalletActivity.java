/*
 * Wallet screen showing the total money and a paged list of wallet history. Every onResume and
 * every swipe-to-refresh runs refresh, which reloads the first page of 10 records and the balance.
 * Scrolling to the end of the list asks for the next page. The presenter's pageIndex is state
 * shared between refresh and load-more. The presenter reports back through the WalletView
 * callbacks, which drive the refresh spinner and the adapter's load-more footer.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends ToolbarBaseActivity<WalletPresenter> implements BaseQuickAdapter.RequestLoadMoreListener, WalletContract.WalletView {

    @BindView(R2.id.tv_wallet_money) protected TextView tvMoney;
    @BindView(R2.id.rv_wallet_list) protected RecyclerView recyclerView;
    @BindView(R2.id.srl_wallet) protected SwipeRefreshLayout srlRefresh;

    private WalletHistoryAdapter historyAdapter;
    private DefaultLoadMoreView loadMoreView;

    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setToolbarTitle(getString(R.string.mine_wallet));
        presenter = new WalletPresenter(context, this);
        // Sets up the list with a divider per row, an empty view and a custom load-more footer.
        // The footer is kept in loadMoreView so that refresh can reset it.
        if (historyAdapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            historyAdapter = new WalletHistoryAdapter(context, new ArrayList<WalletHistoryInfo>());
            historyAdapter.setOnLoadMoreListener(this, recyclerView);
            historyAdapter.setEmptyView(R.layout.layout_empty_wallet);
            historyAdapter.setLoadMoreView(loadMoreView = new DefaultLoadMoreView());
            recyclerView.setAdapter(historyAdapter);

            // Item clicks are accepted but do nothing.
            historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
        }
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the spinner by hand because setting it programmatically does not fire the swipe
        // listener; setHasMore later hides it.
        srlRefresh.setRefreshing(true);
        refresh();
    }

    void refresh() {
        if (historyAdapter != null) {
            // Load-more is switched off during a reload, so a page request cannot start while page
            // 0 is loading; setHasMore switches it back on.
            historyAdapter.setEnableLoadMore(false);
        }
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreEndGone(false);
        }
        WalletPresenter presenter = this.presenter;
        // App type 1 has no history to load; otherwise reload from the first page
        if (BaseConfig.APP_TYPE == 1) {
            presenter.view.setHasMore(true);
        } else {
            presenter.pageIndex = 0;
            RetrofitHelper helper = RetrofitHelper.getInstance();
            // With pageIndex reset to 0 the offset is 0, so the first 10 records up to the current
            // time are requested.
            int offset = presenter.pageIndex * 10;
            long now = System.currentTimeMillis();
            WalletHistoryObserver observer = new WalletHistoryObserver(presenter);
            helper.getMoneyHistoryList(-1, offset, 10, 0L, now, observer);
            presenter.addObserver(observer);
        }
        // The balance is reloaded for every app type, including type 1, which skips the history
        // request.
        this.presenter.loadBalance();
    }

    @OnClick(R2.id.btn_wallet_withdraw)
    void onClickWithdraw() {
        ActivityUtils.openActivity(((Activity) context), WithdrawMoneyActivity.class, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Fewer than 10 items means the first page was not full, so the footer is ended without
        // sending a request.
        if (historyAdapter.getData().size() < 10) {
            historyAdapter.loadMoreEnd(true);
        } else {
            // Pull-to-refresh is blocked while a page loads, so a refresh cannot reset pageIndex
            // mid-request; setLoadMoreHasMore re-enables it.
            srlRefresh.setEnabled(false);
            WalletPresenter presenter = this.presenter;
            presenter.pageIndex++;
            RetrofitHelper helper = RetrofitHelper.getInstance();
            // Example: for the first extra page pageIndex is 1 and the offset is 10; for the next
            // one the offset is 20.
            int offset = presenter.pageIndex * 10;
            long now = System.currentTimeMillis();
            WalletHistoryMoreObserver observer = new WalletHistoryMoreObserver(presenter);
            helper.getMoneyHistoryList(-1, offset, 10, 0L, now, observer);
            presenter.addObserver(observer);
        }
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // Ends the spinner started by onResume or by a swipe.
        if (srlRefresh.isRefreshing())
            srlRefresh.setRefreshing(false);

        historyAdapter.setEnableLoadMore(true);
        // A true flag ends the footer with loadMoreEnd(true); false marks the current load as
        // complete so that more can be requested.
        if (hasMore) {
            historyAdapter.loadMoreEnd(true);
        } else {
            historyAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showHistory(List<WalletHistoryInfo> history) {
        historyAdapter.setNewData(history);
    }

    @Override
    public void appendHistory(List<WalletHistoryInfo> history) {
        historyAdapter.addData(history);
    }

    @Override
    public void setLoadMoreHasMore(boolean hasMore) {
        // Here a true flag calls loadMoreEnd(false), which ends paging but keeps the end footer
        // visible.
        if (hasMore) {
            historyAdapter.loadMoreEnd(false);
        } else {
            historyAdapter.loadMoreComplete();
        }
        srlRefresh.setEnabled(true);
    }

    @Override
    public void showLoadMoreError() {
        historyAdapter.loadMoreFail();
    }

    @Override
    public void showTotalMoney(double money) {
        // Kept in the money field as well as shown as formatted RMB text.
        WalletActivity.this.money = money;
        tvMoney.setText(getString(R.string.common_money_rmb, MoneyFormatter.format(money)));
    }

    /**
     * Balance results are ignored on this screen.
     */
    @Override
    public void showBalance(double money) {
    }


}
