/*
 * Fills each row of the wallet history list from a WalletHistoryInfo with avatar, name, payment
 * type text, payment time and amount. Which record counts as incoming depends on the app type: for
 * type 1 it is a deposit, otherwise a returned deposit. Incoming amounts get a leading plus sign
 * and the green color. Every other amount is shown as formatted, in the accent color.
 */
package com.honeywell.greenhouse.common.module.wallet;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.WalletHistoryInfo;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public class WalletHistoryAdapter extends BaseQuickAdapter<WalletHistoryInfo, BaseViewHolder> {

    public WalletHistoryAdapter(Context mContext, List<WalletHistoryInfo> data) {
        super(R.layout.layout_item_wallet_history, data);
        // Stores the context in the library's mContext field, which convert uses for image loading
        // and colors.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletHistoryInfo item) {
        ImageLoader.loadAvatar(mContext, item.getAvatar_url(), (ImageView) helper.getView(R.id.iv_item_wallet_history));
        helper.setText(R.id.tv_item_wallet_history_name, item.getName());
        helper.setText(R.id.tv_item_wallet_history_type, item.getPayTypeDesc());
        // The time uses a 24-hour year/month/day pattern with seconds, with a new formatter built
        // for each row.
        helper.setText(R.id.tv_item_wallet_history_time, DateUtils.format(item.getPay_at(), new SimpleDateFormat("yyyy/MM/dd HH:mm:ss")));

        if (BaseConfig.APP_TYPE == 1) {
            if (item.getPay_type() == WalletHistoryInfo.DEPOSIT){
                helper.setText(R.id.tv_item_wallet_history_money, "+" + MoneyFormatter.format(item.getPay_amount()));
                ((TextView)helper.getView(R.id.tv_item_wallet_history_money)).setTextColor(mContext.getResources().getColor(R.color.commonGreen));
            }else {
                // No sign is added here, so any sign comes only from the stored value as
                // MoneyFormatter renders it.
                helper.setText(R.id.tv_item_wallet_history_money, MoneyFormatter.format(item.getPay_amount()));
                ((TextView)helper.getView(R.id.tv_item_wallet_history_money)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
        } else {
            // Apps other than type 1 mirror the branch above, with RETURN_DEPOSIT as the incoming
            // type.
            if(item.getPay_type() == WalletHistoryInfo.RETURN_DEPOSIT) {
                helper.setText(R.id.tv_item_wallet_history_money, "+" + MoneyFormatter.format(item.getPay_amount()));
                ((TextView)helper.getView(R.id.tv_item_wallet_history_money)).setTextColor(mContext.getResources().getColor(R.color.commonGreen));
            }else {
                helper.setText(R.id.tv_item_wallet_history_money, MoneyFormatter.format(item.getPay_amount()));
                ((TextView)helper.getView(R.id.tv_item_wallet_history_money)).setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            }
        }
    }
}
