/*
 * Helpers for a driver's order workflow. One maps an order status to the next status, and one
 * picks the label text for a status. Two more open SignContractActivity for an order's contracts.
 * The open methods pick the contract that applies and decide whether it may still be signed. They
 * then pass the order id, contract number, PDF url and contract id in a Bundle.
 */
package com.honeywell.greenhouse.driver.misc.permission;

import android.app.Activity;
import android.os.Bundle;

import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ContractInfo;
import com.honeywell.greenhouse.common.model.ContractState;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.ui.activity.SignContractActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.AppContext;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

public final class ContractUtils {


    /**
     * Moves one step along the chain: WAIT_CONFIRM, WAIT_LOAD, ARRIVE_LOAD, START_TRANS,
     * ARRIVE_DEST, LEAVE_DEST, UNLOAD_COMPLETE, UPLOAD_RECEIPT, EVALUATED, COMPLETED. Example:
     * START_TRANS gives ARRIVE_DEST. COMPLETED, or any value outside the chain, falls through to
     * the initial WAIT_CONFIRM.
     */
    public static int getNextStatus(int status) {
        int nextStatus = DriverStatus.WAIT_CONFIRM.getValue();
        if (status == DriverStatus.WAIT_CONFIRM.getValue()) {
            //还未确认订单
            nextStatus = DriverStatus.WAIT_LOAD.getValue();
        } else if (status == DriverStatus.WAIT_LOAD.getValue()) {
            //未达到装货地点
            nextStatus = DriverStatus.ARRIVE_LOAD.getValue();
        } else if (status == DriverStatus.ARRIVE_LOAD.getValue()) {
            //到达装货地点，待装货
            nextStatus = DriverStatus.START_TRANS.getValue();
        } else if (status == DriverStatus.START_TRANS.getValue()) {
            //完成装货,开始运输
            nextStatus = DriverStatus.ARRIVE_DEST.getValue();
        } else if (status == DriverStatus.ARRIVE_DEST.getValue()) {
            //到达卸货地点
            nextStatus = DriverStatus.LEAVE_DEST.getValue();
        } else if (status == DriverStatus.LEAVE_DEST.getValue()) {
            //完成卸货
            nextStatus = DriverStatus.UNLOAD_COMPLETE.getValue();
        } else if (status == DriverStatus.UNLOAD_COMPLETE.getValue()) {
            //等待上传磅单
            nextStatus = DriverStatus.UPLOAD_RECEIPT.getValue();
        } else if (status == DriverStatus.UPLOAD_RECEIPT.getValue()) {
            //磅单上传完成
            nextStatus = DriverStatus.EVALUATED.getValue();
        } else if (status == DriverStatus.EVALUATED.getValue()) {
            //订单完成
            nextStatus = DriverStatus.COMPLETED.getValue();
        }
        return nextStatus;
    }

    /**
     * Returns the label for a status, or an empty string for an unknown one. LEAVE_DEST and
     * UNLOAD_COMPLETE share the same text.
     */
    public static String getStatusText(int status, int transType) {
        String text = "";
        if (status == DriverStatus.WAIT_CONFIRM.getValue()) {
            //还未确认订单,确认订单
            text = AppContext.getContext().getString(R.string.status_wait_confirm);
        } else if (status == DriverStatus.WAIT_LOAD.getValue()) {
            //未达到装货地点
            text = AppContext.getContext().getString(R.string.status_wait_load);
        } else if (status == DriverStatus.ARRIVE_LOAD.getValue()) {
            //到达装货地点，待装货
            text = AppContext.getContext().getString(R.string.status_arrive_load);
        } else if (status == DriverStatus.START_TRANS.getValue()) {
            //完成装货,开始运输
            text = AppContext.getContext().getString(R.string.status_complete_load);
        } else if (status == DriverStatus.ARRIVE_DEST.getValue()) {
            //到达卸货地点
            text = AppContext.getContext().getString(R.string.status_arrive_dest);
        } else if (status == DriverStatus.LEAVE_DEST.getValue()) {
            //完成卸货
            text = AppContext.getContext().getString(R.string.status_complete_unload);
        } else if (status == DriverStatus.UNLOAD_COMPLETE.getValue()) {
            //等待上传磅单,完成卸货
            text = AppContext.getContext().getString(R.string.status_complete_unload);
        } else if (status == DriverStatus.UPLOAD_RECEIPT.getValue()) {
            //上传磅单
            text = AppContext.getContext().getString(R.string.my_order_upload_sheet);
        } else if (status == DriverStatus.EVALUATED.getValue()) {
            //司机评价货主
            text = AppContext.getContext().getString(R.string.my_order_evaluate_owner);
        } else if (status == DriverStatus.COMPLETED.getValue()) {
            text = AppContext.getContext().getString(R.string.my_order_upload_sheet);
        }

        // This runs after the chain, so it overrides it. For a signature-type shipment in
        // START_TRANS, the departure text replaces the complete-load text. Other transport types
        // keep the earlier choice.
        if (transType == ShipmentTypeEnum.TYPE_SIGNATURE.getValue() && status == DriverStatus.START_TRANS.getValue()) {
            //签收单据
            text = AppContext.getContext().getString(R.string.trans_depart);
        }

        return text;
    }


    /**
     * 打开电子合同
     *
     * @param orderInfo          电子合同订单
     * @param orderListActivity  当前页面
     */
    public static void openSignContract(MyOrderEntity orderInfo, Activity orderListActivity) {
        // When neither contract applies, curContractNum stays 0 and contractInfo stays null, so
        // nothing is opened.
        int curContractNum = 0;
        Bundle bundle = new Bundle();
        ContractInfo contractInfo = null;

        // The D contract applies only when the settlement party differs from the driver and that
        // driver is the logged-in user; otherwise the S contract is used if present. Example:
        // settlement id 5, driver id 7 and user id 7 give contract number 2. With settlement id 7
        // as well, the S contract, number 1, is used. When a D contract exists, the snapshot,
        // settlement and driver are read without null checks.
        if (orderInfo.getD_contract() != null
                && orderInfo.getSnapshot().getSettlement().getId() != orderInfo.getSnapshot().getDriver().getId()
                && orderInfo.getSnapshot().getDriver().getId() == UserManager.getInstance().getUser().getUser_id()) {
            curContractNum = 2;
            contractInfo = orderInfo.getD_contract();
        } else if (orderInfo.getS_contract() != null) {
            curContractNum = 1;
            contractInfo = orderInfo.getS_contract();
        }

        if (contractInfo != null) {
            // Signing is allowed only while the contract waits to be signed or after a failed
            // signing. Any other state opens it read-only.
            if (contractInfo.getB_state() == ContractState.WAIT_SIGN.getValue()
                    || contractInfo.getB_state() == ContractState.SIGN_FAILED.getValue()
            ) {
                bundle.putBoolean("contractSign", true);
            } else {
                bundle.putBoolean("contractSign", false);
            }
            bundle.putInt("orderId", orderInfo.getOrder_id());
            bundle.putInt("contractNum", curContractNum);
            bundle.putString("contractUrl", contractInfo.getViewpdf_url());
            bundle.putString("contractId", contractInfo.getContract_id());
            ActivityUtils.startActivity(bundle, orderListActivity, SignContractActivity.class);
        }
    }

    /**
     * 打开回单合同
     *
     * @param orderInfo          回单合同订单
     * @param orderListActivity  当前页面
     * @param isViewDetailUpdate 为 true 时仅查看，不签署
     */
    public static void openReceiptContract(MyOrderEntity orderInfo, Activity orderListActivity, boolean isViewDetailUpdate) {
        // The receipt contract always opens as contract number 3, and nothing happens when the
        // order has none.
        Bundle bundle = new Bundle();
        ContractInfo contractInfo = orderInfo.getR_contract();
        if (contractInfo != null) {
            // Signing is offered only when isViewDetailUpdate is false and the state is WAIT_SIGN
            // or SIGN_FAILED. A true flag forces read-only even for an unsigned contract.
            if (isViewDetailUpdate
                    || (
                    contractInfo.getB_state() != ContractState.WAIT_SIGN.getValue()
                            && contractInfo.getB_state() != ContractState.SIGN_FAILED.getValue()
            )) {
                bundle.putBoolean("contractSign", false);
            } else {
                bundle.putBoolean("contractSign", true);
            }
            bundle.putInt("orderId", orderInfo.getOrder_id());
            bundle.putInt("contractNum", 3);
            bundle.putString("contractUrl", contractInfo.getViewpdf_url());
            bundle.putString("contractId", contractInfo.getContract_id());
            ActivityUtils.startActivity(bundle, orderListActivity, SignContractActivity.class);
        }
    }

}
