/*
 * Callbacks a wallet screen implements so the presenter and its observers can push results to it:
 * the total and available amounts, the first history page, appended pages, page-availability flags
 * and a load-more failure.
 */
package com.honeywell.greenhouse.common.module.wallet;

import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;

import java.util.List;

public interface WalletContract {
    interface WalletView extends BaseView {
        void showTotalMoney(double totalMoney);
        void showBalance(double balance);
        void showHistory(List<WalletHistoryInfo> walletHistories);
        void appendHistory(List<WalletHistoryInfo> walletHistories);
        void setHasMore(boolean hasMore);
        void setLoadMoreHasMore(boolean hasMore);
        void showLoadMoreError();
    }
}
