/*
 * Binds each order from a driver's order search result to one row of the picked-order layout
 * through BaseQuickAdapter's convert callback. Each bind fills the route, shipping window,
 * shipment type, cargo, truck spec, order number and owner details. It then picks a status tag and
 * a set of action buttons from the driver status. Last, it decides which contract rows and signing
 * badges to show from the order snapshot's driver, settlement party and authorized person.
 * Tappable child views are registered with addOnClickListener, so the hosting screen handles them
 * through the adapter's child-click listener. The Context given to the constructor supplies every
 * string, color and avatar load.
 */
package com.honeywell.greenhouse.driver.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.ContractInfo;
import com.honeywell.greenhouse.common.model.ContractState;
import com.honeywell.greenhouse.common.model.ShipmentTypeEnum;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Items arrive untyped from BaseQuickAdapter; the constructor only accepts a List of
 * MyOrderEntity, and convert relies on that when it casts each item.
 */
public class SearchOrderListAdapter extends BaseQuickAdapter {

    /**
     * Used for string, color and resource lookups and for avatar loading in convert; assigned only
     * by the constructor.
     */
    private Context context;

    /**
     * Runs for each row shown, including recycled holders, so any view whose state varies between
     * orders must be set on every path; a view left untouched keeps what the previous order bound
     * to it.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item that is not a MyOrderEntity throws ClassCastException here.
        MyOrderEntity entity = (MyOrderEntity) item;
        // City and district are joined with no separator between them.
        helper.setText(R.id.tv_item_picked_order_from, entity.getFrom_city() + entity.getFrom_district());
        helper.setText(R.id.tv_item_picked_order_to, entity.getTo_city() + entity.getTo_district());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // End time is formatted once so it can be tested for midnight below.
        String endTime = DateUtils.format(entity.getShipping_time_end(), timeFormat);
        // Builds "date start-end" from the begin date in month/day form, the begin clock time and
        // the end clock time; an end of 00:00 is shown as 24:00, so an order from 9:30 to midnight
        // reads as its date followed by 09:30-24:00 rather than 09:30-00:00.
        helper.setText(R.id.tv_item_picked_order_shipment_time, DateUtils.format(entity.getShipping_time_begin(), new SimpleDateFormat("M月d号")) + " "
                        + DateUtils.format(entity.getShipping_time_begin(), timeFormat)
                        + "-" + (endTime.equals("00:00") ? "24:00" : endTime)
        );
        // Made visible on every bind because the signature branch below hides it, and a recycled
        // row would otherwise keep it hidden.
        helper.getView(R.id.tv_item_picked_order_shipment_time_fixed).setVisibility(View.VISIBLE);
        // Shipment type picks the type label; a value matching none of the four leaves the label
        // text as it was.
        if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SHARE.getValue()) {//0货主分享
            helper.setText(R.id.tv_item_picked_order_type, context.getString(R.string.my_order_type_share));
        } else if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_ASSIGN.getValue()) {//1货主指派
            helper.setText(R.id.tv_item_picked_order_type, context.getString(R.string.my_order_type_assign));
        } else if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SELF_MANAGE.getValue()) {
            helper.setText(R.id.tv_item_picked_order_type, context.getString(R.string.my_order_type_self_managed));
        } else if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {//3运输协议
            helper.setText(R.id.tv_item_picked_order_type, context.getString(R.string.my_order_type_signature));
            // Signature orders show the order comment in place of the shipping window written
            // above and hide the fixed time label, so this must run after the time text is set.
            helper.setText(R.id.tv_item_picked_order_shipment_time, entity.getComment());
            helper.getView(R.id.tv_item_picked_order_shipment_time_fixed).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_picked_order_cargo_type, entity.getCargo_type());
        helper.setText(R.id.tv_item_picked_order_truck_type, OrderDescUtils.buildTruckSpec(entity));
        // A null or empty template order number shows the empty_character string; any other value
        // goes through MoneyFormatter.formatOrderNo.
        if (TextUtils.isEmpty(entity.getOrder_no_tpl())) {
            helper.setText(R.id.tv_item_picked_order_num, context.getString(R.string.empty_character));
        } else helper.setText(R.id.tv_item_picked_order_num, MoneyFormatter.formatOrderNo(entity.getOrder_no_tpl()));
        ImageLoader.loadAvatar(context, entity.getCargo_owner_avatar_url(), (ImageView) helper.getView(R.id.iv_item_picked_order_avatar));
        helper.setText(R.id.tv_item_picked_order_company, entity.getCompany_name());
        helper.setText(R.id.tv_item_picked_order_owner,
                context.getString(R.string.common_attach_cargo) + ":" + entity.getCargo_owner_name());
        // Taps on the phone icon and the four action buttons are forwarded to the adapter's child
        // click listener; registration happens whether or not a button ends up visible.
        helper.addOnClickListener(R.id.iv_item_picked_order_phone);
        helper.addOnClickListener(R.id.btn_item_picked_order_left);
        helper.addOnClickListener(R.id.btn_item_picked_order_right);
        helper.addOnClickListener(R.id.btn_item_picked_order_quick_pay);
        helper.addOnClickListener(R.id.btn_item_picked_order_quick_pay_add);
        TextView tvState = helper.getView(R.id.tv_item_picked_order_status);
        // Padding is captured before any setBackgroundResource call, because setting a background
        // drawable can replace a view's padding with the drawable's own; it is restored after all
        // status branches.
        int paddingStart = tvState.getPaddingLeft();
        int paddingTop = tvState.getPaddingTop();
        int paddingBootom = tvState.getPaddingBottom();
        int paddingEnd = tvState.getPaddingRight();


        Button b_right = helper.getView(R.id.btn_item_picked_order_right);
        int b_width = b_right.getLayoutParams().height;

        // Statuses up to WAIT_CONFIRM are bidding stages: the whole button row is hidden and the
        // tag depends only on bidding_status, 1 for waiting and 2 for not selected; any other
        // bidding value leaves the tag unchanged.
        if(entity.getDriver_status()<=DriverStatus.WAIT_CONFIRM.getValue()){

            helper.getView(R.id.ll_item_picked_order_button).setVisibility(View.GONE);

            if(entity.getBidding_status()==1){
                tvState.setText(context.getString(R.string.my_order_wait_confirm));
                tvState.setTextColor(context.getResources().getColor(R.color.commonBtnEnable));
                tvState.setBackgroundResource(R.drawable.round_tag_bg);
            }else if(entity.getBidding_status()==2){
                tvState.setText(context.getString(R.string.my_order_unselected));
                tvState.setTextColor(context.getResources().getColor(R.color.commonLightRed));
                tvState.setBackgroundResource(R.drawable.round_red_bg);
            }
        }else if(entity.getDriver_status()>DriverStatus.WAIT_CONFIRM.getValue()&&entity.getDriver_status()<DriverStatus.UNLOAD_COMPLETE.getValue()){
            tvState.setTextColor(context.getResources().getColor(R.color.commonBtnEnable));
            tvState.setBackgroundResource(R.drawable.round_tag_bg);
            tvState.setText(context.getString(R.string.mine_transporting_order));
            helper.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
            helper.getView(R.id.btn_item_picked_order_left).setVisibility(View.GONE);
            helper.getView(R.id.btn_item_picked_order_quick_pay).setVisibility(View.GONE);
            helper.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.GONE);

            helper.getView(R.id.btn_item_picked_order_right).setVisibility(View.VISIBLE);
            // For signature orders still at WAIT_LOAD, the button label is taken as if the status
            // were START_TRANS; every other case asks ContractUtils for the label of the current
            // status and shipment type.
            if (entity.getShipment_type()==ShipmentTypeEnum.TYPE_SIGNATURE.getValue()&&entity.getDriver_status()==DriverStatus.WAIT_LOAD.getValue()){
                ((Button) helper.getView(R.id.btn_item_picked_order_right)).setText(
                        ContractUtils.getStatusText(DriverStatus.START_TRANS.getValue(),entity.getShipment_type()));
            }else {
                ((Button) helper.getView(R.id.btn_item_picked_order_right)).setText(
                        ContractUtils.getStatusText(entity.getDriver_status(),entity.getShipment_type()));
            }
            // Buttons are disabled only when the snapshot names a driver whose id differs from
            // BaseConfig.USER_ID; a missing snapshot or driver leaves them enabled.
            if(entity.getSnapshot()!=null&&entity.getSnapshot().getDriver()!=null&&entity.getSnapshot().getDriver().getId()!=BaseConfig.USER_ID){
                helper.getView(R.id.ll_item_picked_order_button).setEnabled(false);
                helper.getView(R.id.btn_item_picked_order_right).setEnabled(false);
            }else {
                helper.getView(R.id.ll_item_picked_order_button).setEnabled(true);
                helper.getView(R.id.btn_item_picked_order_right).setEnabled(true);
            }
        }else if(entity.getDriver_status()>=DriverStatus.UNLOAD_COMPLETE.getValue()){
            // From UNLOAD_COMPLETE on the order counts as finished; quick pay is always shown, but
            // only signature orders can have it enabled.
            helper.getView(R.id.btn_item_picked_order_quick_pay).setVisibility(View.VISIBLE);
            if(entity.getShipment_type()==ShipmentTypeEnum.TYPE_SIGNATURE.getValue()){
                helper.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(true);
                // With a driver and a settlement party in the snapshot, quick pay stays enabled
                // only if the settlement party is BaseConfig.USER_ID or the authorized person is
                // the logged-in user; without them the enable just above stands. getUser() must
                // return a user when this runs.
                if (entity.getSnapshot()!=null&&entity.getSnapshot().getDriver()!=null&&entity.getSnapshot().getSettlement()!=null){
                    if (((entity.getSnapshot().getSettlement().getId()==BaseConfig.USER_ID)
                            || (entity.getSnapshot().getAuthorized_person_user_id()
                            == UserManager.getInstance().getUser().getUser_id()))){
                        helper.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(true);
                    }else {
                        helper.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(false);
                    }
                }

                // The supplementary pay button follows the presence of r_contract.
                if (entity.getR_contract()!=null){
                    helper.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.GONE);
                }
            }else {
                helper.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(false);
                helper.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.GONE);
            }


            tvState.setTextColor(context.getResources().getColor(R.color.commonBtnEnable));
            tvState.setBackgroundResource(R.drawable.round_tag_bg);
            tvState.setText(context.getString(R.string.mine_finished_order));
            // Same driver check as the transport branch, now applied to both buttons; the status
            // cases below run afterwards and may disable a button again, so they must stay after
            // this block.
            if (entity.getSnapshot()!=null&&entity.getSnapshot().getDriver()!=null&&entity.getSnapshot().getDriver().getId()!=BaseConfig.USER_ID){
                helper.getView(R.id.btn_item_picked_order_right).setEnabled(false);
                helper.getView(R.id.btn_item_picked_order_left).setEnabled(false);
            }else{
                helper.getView(R.id.btn_item_picked_order_right).setEnabled(true);
                helper.getView(R.id.btn_item_picked_order_left).setEnabled(true);
            }
            helper.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
            //司机侧状态为待上传回单
            if(entity.getDriver_status()==DriverStatus.UNLOAD_COMPLETE.getValue()){//可上传回单,可评价车主
                helper.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_item_picked_order_right)).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_item_picked_order_left)).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_item_picked_order_right)).setText(context.getString(R.string.my_order_upload_sheet));
                ((Button)helper.getView(R.id.btn_item_picked_order_left)).setText(context.getString(R.string.my_order_evaluate_owner));
            }else if(entity.getDriver_status()==DriverStatus.UPLOAD_RECEIPT.getValue()){//司机已经上传回单，可评价车主
                helper.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                // Receipt already uploaded: the right button is disabled, and only the left button
                // gets a label, for evaluating the owner.
                helper.getView(R.id.btn_item_picked_order_right).setEnabled(false);
                ((Button)helper.getView(R.id.btn_item_picked_order_left)).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_item_picked_order_left)).setText(context.getString(R.string.my_order_evaluate_owner));
            }else if(entity.getDriver_status()==DriverStatus.EVALUATED.getValue()){//待上传单据
                helper.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                // Evaluated replaces the finished tag with the evaluated text, and the left button
                // is disabled after the generic enable above.
                tvState.setText(context.getString(R.string.mine_evaluated_order));
                ((Button)helper.getView(R.id.btn_item_picked_order_right)).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_item_picked_order_right)).setText(context.getString(R.string.my_order_upload_sheet));
                ((Button)helper.getView(R.id.btn_item_picked_order_left)).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_item_picked_order_left).setEnabled(false);
            }else if(entity.getDriver_status()==DriverStatus.COMPLETED.getValue()){
                // Completed keeps the finished tag, labels the right button for the upload sheet
                // and disables the left button.
                helper.getView(R.id.btn_item_picked_order_right).setVisibility(View.VISIBLE);
                ((Button)helper.getView(R.id.btn_item_picked_order_right)).setText(context.getString(R.string.my_order_upload_sheet));
                helper.getView(R.id.btn_item_picked_order_left).setVisibility(View.VISIBLE);
                helper.getView(R.id.btn_item_picked_order_left).setEnabled(false);
            }

        }

        // Restores the padding captured before the background changes; setPadding takes left, top,
        // right and bottom, matching the values read.
        tvState.setPadding(paddingStart, paddingTop, paddingEnd,paddingBootom);
        //合同状态的显示和点击
        ContractInfo select_contract=null;
        // select_contract drives the main contract row's badge, and add_contract drives the
        // supplementary row's badge.
        ContractInfo add_contract=null;
        // Contract rows need a snapshot with both a driver and a settlement party; otherwise both
        // rows are hidden and neither row's click listener is registered.
        if(entity.getSnapshot()!=null&&entity.getSnapshot().getDriver()!=null&&entity.getSnapshot().getSettlement()!=null){
            // When the settlement party and the driver have the same id, the settlement contract
            // s_contract is used.
            if (entity.getSnapshot().getSettlement().getId()==entity.getSnapshot().getDriver().getId()){
                //结算方就是供运方，显示合同状态
                if (entity.getS_contract() != null) {
                    select_contract=entity.getS_contract();
                    helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                }
            }else {
                // Otherwise the first matching role wins: if the authorized person is the driver,
                // d_contract is used with s_contract as fallback; if the authorized person is the
                // logged-in user, s_contract is used; if the driver is the logged-in user,
                // d_contract is used.
                if (entity.getSnapshot().getAuthorized_person_user_id()==entity.getSnapshot().getDriver().getId()){
                    if (entity.getD_contract() != null) {
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        select_contract=entity.getD_contract();
                    }else if (entity.getS_contract()!=null){
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        select_contract=entity.getS_contract();
                    }else {
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }

                }else if (entity.getSnapshot().getAuthorized_person_user_id()==UserManager.getInstance().getUser().getUser_id()){
                    if (entity.getS_contract()!=null){
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        select_contract=entity.getS_contract();
                    }else {
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }
                }else if(entity.getSnapshot().getDriver().getId()==UserManager.getInstance().getUser().getUser_id()){
                    if (entity.getD_contract() != null) {
                        select_contract=entity.getD_contract();
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                    }else {
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }
                }else {
                    // Anyone else sees s_contract only when the settlement party's making_invoice
                    // is not 1.
                    if (entity.getSnapshot().getSettlement().getMaking_invoice()!= 1 && entity.getS_contract() != null) {
                        //没有开发票的情况下，非开票方，非运输方，非结算方,显示运输协议合同
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        select_contract=entity.getS_contract();
                    }else {
                        helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }
                }
            }
            // With no contract chosen the badge is not touched, since its row is hidden on every
            // path that leaves select_contract null.
            if (select_contract!=null){
                TextView tvContractState = helper.getView(R.id.tv_item_picked_order_contract_status);
                // The sign prompt has priority: a B side that is waiting or failed shows the sign
                // text even if side A rejected; only after that is rejection on either side
                // checked.
                if (select_contract.getB_state() == ContractState.WAIT_SIGN.getValue()
                        || select_contract.getB_state() == ContractState.SIGN_FAILED.getValue()) {
                    //待签署
                    tvContractState.setVisibility(View.VISIBLE);
                    tvContractState.setText(context.getString(R.string.confirm_info_contract_sign));
                } else if (select_contract.getA_state() == ContractState.REJECT_CONTRACT.getValue()
                        || select_contract.getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                    //合同被拒绝
                    tvContractState.setVisibility(View.VISIBLE);
                    tvContractState.setText(context.getString(R.string.confirm_info_reject));
                } else {
                    tvContractState.setVisibility(View.GONE);
                }
            }
            // Registered whenever the snapshot has a driver and a settlement party, even when the
            // row is hidden.
            helper.addOnClickListener(R.id.rl_item_picked_order_contract);

            if (entity.getR_contract()!=null){
                add_contract=entity.getR_contract();
                helper.getView(R.id.rl_item_picked_order_contract_add).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.rl_item_picked_order_contract_add).setVisibility(View.GONE);
            }
            if (add_contract != null) {
                TextView tvContractState = helper.getView(R.id.tv_item_picked_order_contract_status_add);
                // The supplementary badge is shown only when the snapshot driver is the logged-in
                // user; for anyone else it is hidden.
                if (entity.getSnapshot().getDriver().getId() == UserManager.getInstance().getUser().getUser_id()) {
                    if (add_contract.getB_state() == ContractState.WAIT_SIGN.getValue()
                            || add_contract.getB_state() == ContractState.SIGN_FAILED.getValue()) {
                        tvContractState.setVisibility(View.VISIBLE);
                        tvContractState.setText(context.getString(R.string.confirm_info_contract_sign));
                    } else if (add_contract.getA_state() == ContractState.REJECT_CONTRACT.getValue()
                            || add_contract.getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                        tvContractState.setVisibility(View.VISIBLE);
                        tvContractState.setText(context.getString(R.string.confirm_info_reject));
                    } else {
                        tvContractState.setVisibility(View.GONE);
                    }
                }else {
                    tvContractState.setVisibility(View.GONE);
                }
            }
            helper.addOnClickListener(R.id.rl_item_picked_order_contract_add);
        }else {
            helper.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
            helper.getView(R.id.rl_item_picked_order_contract_add).setVisibility(View.GONE);
        }


    }

    /**
     * Binds every row to layout_item_picked_order, with the given list as the initial data.
     */
    public SearchOrderListAdapter(Context context, List<MyOrderEntity> list) {
        super(R.layout.layout_item_picked_order, list);
        this.context = context;
    }
}
