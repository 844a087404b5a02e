/*
 * Binds each order of the driver's order lists to layout_item_picked_order. What the status tag,
 * action buttons and contract rows show depends on the list type given at construction and on the
 * order's shipment type, driver status and snapshot. The common fields are filled first. A switch
 * on the type then sets up the status and buttons. Last, the contract rows are chosen by comparing
 * the snapshot's driver, settlement and authorized person with the logged-in user. Taps on the
 * phone icon, the buttons and the contract rows are registered here so the list's child click
 * listener can act on them.
 */
package com.honeywell.greenhouse.driver.mine.adapter;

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
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.permission.ContractUtils;
import com.honeywell.greenhouse.driver.source.model.MyOrderEntity;

import java.text.SimpleDateFormat;
import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<MyOrderEntity, BaseViewHolder> {

    /**
     * Selects the mode in convert: 1 for orders in transit, 2 for orders under bidding, 3 for
     * finished orders; any other value runs no switch branch, so no status or button is set.
     */
    private int type;

    public OrderListAdapter(int type, List<MyOrderEntity> data) {
        super(R.layout.layout_item_picked_order, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyOrderEntity entity) {
        // City and district are joined with no separator.
        holder.setText(R.id.tv_item_picked_order_from, entity.getFrom_city() + entity.getFrom_district());
        holder.setText(R.id.tv_item_picked_order_to, entity.getTo_city() + entity.getTo_district());

        //发货时间处理
        String d = DateUtils.formatDate(entity.getShipping_time_begin(),
                new SimpleDateFormat("M月d号")) + " ";
        // The text shows month and day, then the pm or am string, chosen by DateUtils.isAfternoon
        // on the same begin time.
        d += DateUtils.isAfternoon(entity.getShipping_time_begin()) ?
                mContext.getString(R.string.common_time_pm) : mContext.getString(R.string.common_time_am);
        holder.setText(R.id.tv_item_picked_order_shipment_time, d);
        // The fixed label is made visible before the type check so that only the signature branch
        // hides it again; a shipment type matching none of the four values leaves the type text
        // unset.
        holder.getView(R.id.tv_item_picked_order_shipment_time_fixed).setVisibility(View.VISIBLE);
        if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SHARE.getValue()) {
            holder.setText(R.id.tv_item_picked_order_type, mContext.getString(R.string.my_order_type_share));
        } else if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_ASSIGN.getValue()) {
            holder.setText(R.id.tv_item_picked_order_type, mContext.getString(R.string.my_order_type_assign));
        } else if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SELF_MANAGE.getValue()) {
            holder.setText(R.id.tv_item_picked_order_type, mContext.getString(R.string.my_order_type_self_managed));
        } else if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
            holder.setText(R.id.tv_item_picked_order_type, mContext.getString(R.string.my_order_type_signature));
            // Signature orders show their comment in place of the shipment time.
            holder.setText(R.id.tv_item_picked_order_shipment_time, entity.getComment());
            holder.getView(R.id.tv_item_picked_order_shipment_time_fixed).setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_item_picked_order_cargo_type, entity.getCargo_type());

        //车型要求
        holder.setText(R.id.tv_item_picked_order_truck_type, OrderDescUtils.buildTruckSpec(entity));

        //订单编号

        if(TextUtils.isEmpty(entity.getOrder_no_tpl())){
            // Reached when the template is null or empty, and a placeholder string is shown in
            // place of the formatted number.
            holder.setText(R.id.tv_item_picked_order_num, mContext.getString(R.string.empty_character));
        }else {

            holder.setText(R.id.tv_item_picked_order_num, MoneyFormatter.formatOrderNo(entity.getOrder_no_tpl()));
        }
        ImageLoader.loadAvatar(mContext, entity.getCargo_owner_avatar_url(), (ImageView) holder.getView(R.id.iv_item_picked_order_avatar));
        holder.setText(R.id.tv_item_picked_order_company, entity.getCompany_name());
        holder.setText(R.id.tv_item_picked_order_owner, mContext.getString(R.string.common_attach_cargo) + ":" + entity.getCargo_owner_name());

        // These are registered on every bind so that the child click listener gets taps on the
        // phone icon and the four order buttons; whether each one is visible or enabled is set
        // below.
        holder.addOnClickListener(R.id.iv_item_picked_order_phone);
        holder.addOnClickListener(R.id.btn_item_picked_order_left);
        holder.addOnClickListener(R.id.btn_item_picked_order_right);
        holder.addOnClickListener(R.id.btn_item_picked_order_quick_pay);
        holder.addOnClickListener(R.id.btn_item_picked_order_quick_pay_add);


        // The padding is read before the switch because setBackgroundResource in the bidding case
        // can replace it with the drawable's padding. It is put back after the switch in left,
        // top, right, bottom order.
        TextView textView = holder.getView(R.id.tv_item_picked_order_status);
        int pl = textView.getPaddingLeft();
        int rl = textView.getPaddingTop();
        int bl = textView.getPaddingBottom();
        int dl = textView.getPaddingRight();

        int height = ((Button) holder.getView(R.id.btn_item_picked_order_right)).getLayoutParams().height;
        switch (type) {
            // In transit, only the right button of the row is shown, and its text comes from
            // ContractUtils.getStatusText for a driver status and the shipment type.
            case 1:
                //运输中
                ((TextView) holder.getView(R.id.tv_item_picked_order_status)).setText(mContext.getString(R.string.mine_transporting_order));
                holder.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                holder.getView(R.id.btn_item_picked_order_left).setVisibility(View.GONE);
                holder.getView(R.id.btn_item_picked_order_quick_pay).setVisibility(View.GONE);
                holder.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.GONE);
                Button rightButton = holder.getView(R.id.btn_item_picked_order_right);
                rightButton.setVisibility(View.VISIBLE);

                // The buttons are enabled when the snapshot names no driver or when the driver is
                // the configured user id; an order carried by another driver shows them disabled.
                if (entity.getSnapshot() == null || entity.getSnapshot().getDriver() == null || entity.getSnapshot().getDriver().getId() == BaseConfig.USER_ID) {
                    holder.getView(R.id.ll_item_picked_order_button).setEnabled(true);
                    holder.getView(R.id.btn_item_picked_order_right).setEnabled(true);
                } else {
                    holder.getView(R.id.ll_item_picked_order_button).setEnabled(false);
                    holder.getView(R.id.btn_item_picked_order_right).setEnabled(false);
                }

                //设置签订协议合同文案
                if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()
                        && entity.getDriver_status() == DriverStatus.WAIT_LOAD.getValue()) {
                    //若是待装货进入待签协议订单，就显示开始运输
                    rightButton.setText(ContractUtils.
                            getStatusText(DriverStatus.START_TRANS.getValue(),
                                    entity.getShipment_type()));
                } else {
                    // Every order other than a signature order waiting to load uses its own driver
                    // status for the text.
                    rightButton.setText(ContractUtils.
                            getStatusText(entity.getDriver_status(), entity.getShipment_type()));
                }
                break;
            // Bidding: the whole button row is hidden and the status tag shows the bidding result
            // with its own color and background.
            case 2:
                //竞价中
                TextView localBidTv = holder.getView(R.id.tv_item_picked_order_status);
                holder.getView(R.id.ll_item_picked_order_button).setVisibility(View.GONE);

                /**
                 * 竟价状态：1为待确定，2为未中标
                 */
                if (entity.getBidding_status() == 1) {
                    // Status 1 gets the enabled color with the round tag and status 2 gets red;
                    // any other value leaves the tag's text, color and background unchanged.
                    localBidTv.setText(mContext.getString(R.string.my_order_wait_confirm));
                    localBidTv.setTextColor(mContext.getResources().getColor(R.color.commonBtnEnable));
                    localBidTv.setBackgroundResource(R.drawable.round_tag_bg);

                } else if (entity.getBidding_status() == 2) {
                    localBidTv.setText(mContext.getString(R.string.my_order_unselected));
                    localBidTv.setTextColor(mContext.getResources().getColor(R.color.commonLightRed));
                    localBidTv.setBackgroundResource(R.drawable.round_red_bg);
                }
                break;
            // Finished: the quick pay button is always shown, but only signature orders can have
            // it enabled; the left and right buttons then depend on the driver status.
            case 3:
                //已完成
                holder.getView(R.id.btn_item_picked_order_quick_pay).setVisibility(View.VISIBLE);

                //快捷收款按钮可用性 ：1、签约物流显示快捷收款并且可用 2、其他类型快捷收款不可用
                if (entity.getShipment_type() == ShipmentTypeEnum.TYPE_SIGNATURE.getValue()) {
                    //签约物流订单可以快捷收款
                    holder.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(true);
                    // When the snapshot lacks a driver or a settlement, the enabled state set just
                    // above is kept; otherwise the two identity checks below decide it.
                    if (entity.getSnapshot() != null && entity.getSnapshot().getDriver() != null && entity.getSnapshot().getSettlement() != null) {
                        //结算人等于当前登录人||被授权结算人等于当前登录人
                        if (entity.getSnapshot().getSettlement().getId() == BaseConfig.USER_ID
                                || entity.getSnapshot().getAuthorized_person_user_id() == UserManager.getInstance().getUser().getUser_id()) {
                            holder.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(true);
                        } else {
                            holder.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(false);
                        }
                    }

                    //如果有追加合同，就显示追加合同按钮
                    if (entity.getR_contract() != null) {
                        holder.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.GONE);
                    }
                } else {
                    //其他方式订单不能快捷收款
                    holder.getView(R.id.btn_item_picked_order_quick_pay).setEnabled(false);
                    // Non-signature orders keep quick pay visible but disabled, with no
                    // add-contract button.
                    holder.getView(R.id.btn_item_picked_order_quick_pay_add).setVisibility(View.GONE);
                }

                TextView localfinishTv = holder.getView(R.id.tv_item_picked_order_status);
                height = ((Button) holder.getView(R.id.btn_item_picked_order_right)).getLayoutParams().height;
                localfinishTv.setText(mContext.getString(R.string.mine_finished_order));
                holder.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);

                // This is the same driver check as in transit. The status branches below run after
                // it so that they can still disable a button or change its text.
                if (entity.getSnapshot() == null || entity.getSnapshot().getDriver() == null || entity.getSnapshot().getDriver().getId() == BaseConfig.USER_ID) {
                    holder.getView(R.id.btn_item_picked_order_right).setEnabled(true);
                    holder.getView(R.id.btn_item_picked_order_left).setEnabled(true);
                } else {
                    holder.getView(R.id.btn_item_picked_order_right).setEnabled(false);
                    holder.getView(R.id.btn_item_picked_order_left).setEnabled(false);
                }

                // A driver status other than the four handled here leaves the buttons with the
                // enabled state set above and sets no new text.
                if (entity.getDriver_status() == DriverStatus.UNLOAD_COMPLETE.getValue()) {
                    //卸货完成
                    holder.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                    // Unload complete is the one status where both buttons are made visible, with
                    // the sheet upload on the right and owner evaluation on the left.
                    holder.getView(R.id.btn_item_picked_order_right).setVisibility(View.VISIBLE);
                    holder.getView(R.id.btn_item_picked_order_left).setVisibility(View.VISIBLE);

                    ((Button) holder.getView(R.id.btn_item_picked_order_right)).setText(mContext.getString(R.string.my_order_upload_sheet));
                    ((Button) holder.getView(R.id.btn_item_picked_order_left)).setText(mContext.getString(R.string.my_order_evaluate_owner));
                } else if (entity.getDriver_status() == DriverStatus.UPLOAD_RECEIPT.getValue()) {
                    //已上传回单
                    holder.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                    //右按钮是上传回单改为不可点击
                    holder.getView(R.id.btn_item_picked_order_right).setEnabled(false);

                    // The right button keeps its earlier text and is disabled just above even for
                    // the order's own driver, while the left button offers evaluating the owner.
                    holder.getView(R.id.btn_item_picked_order_left).setVisibility(View.VISIBLE);
                    ((Button) holder.getView(R.id.btn_item_picked_order_left)).setText(mContext.getString(R.string.my_order_evaluate_owner));

                } else if (entity.getDriver_status() == DriverStatus.EVALUATED.getValue()) {
                    //已评价
                    holder.getView(R.id.ll_item_picked_order_button).setVisibility(View.VISIBLE);
                    // Evaluated orders replace the finished status text with the evaluated one;
                    // completed orders below keep the finished text.
                    localfinishTv.setText(mContext.getString(R.string.mine_evaluated_order));
                    //显示上传回单按钮
                    holder.getView(R.id.btn_item_picked_order_right).setVisibility(View.VISIBLE);
                    ((Button) holder.getView(R.id.btn_item_picked_order_right)).setText(mContext.getString(R.string.my_order_upload_sheet));

                    // The left button ends up disabled here and for completed orders, whatever the
                    // driver check set.
                    holder.getView(R.id.btn_item_picked_order_left).setEnabled(false);
                } else if (entity.getDriver_status() == DriverStatus.COMPLETED.getValue()) {
                    //显示上传回单按钮
                    holder.getView(R.id.btn_item_picked_order_right).setVisibility(View.VISIBLE);
                    ((Button) holder.getView(R.id.btn_item_picked_order_right)).setText(mContext.getString(R.string.my_order_upload_sheet));

                    holder.getView(R.id.btn_item_picked_order_left).setEnabled(false);
                }

                break;
        }

        //恢复状态文字内边距
        textView.setPadding(pl, rl, dl, bl);

        //显示合同
        ContractInfo info = null;
        // The contract rows need the snapshot's driver; without one, both rows are hidden in the
        // final else.
        if (entity.getSnapshot() != null && entity.getSnapshot().getDriver() != null) {
            // The main contract is picked by the first case that matches, in this order: the
            // settlement party is the driver, the authorized person is the driver, the authorized
            // person is the user, the driver is the user, anyone else. For example, when the
            // settlement and driver ids differ and the authorized person id equals the driver id,
            // d_contract is used, with s_contract as fallback.
            ContractInfo mainContract = null;
            if (entity.getSnapshot().getSettlement().getId() == entity.getSnapshot().getDriver().getId()) {
                if (entity.getS_contract() != null) {
                    mainContract = entity.getS_contract();
                    holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                } else {
                    //无合同就隐藏控件
                    holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                }
            } else {
                if (entity.getSnapshot().getAuthorized_person_user_id() == entity.getSnapshot().getDriver().getId()) {
                    if (entity.getD_contract() != null) {
                        //看到司机合同
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        mainContract = entity.getD_contract();
                    } else {
                        // 没有司机合同就看协议合同
                        if (entity.getS_contract() != null) {
                            holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                            mainContract = entity.getS_contract();
                        } else {
                            //无合同就隐藏控件
                            holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                        }


                    }
                } else if (entity.getSnapshot().getAuthorized_person_user_id() == UserManager.getInstance().getUser().getUser_id()) {
                    if (entity.getS_contract() != null) {
                        //被授权结算就取协议合同
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        mainContract = entity.getS_contract();
                    } else {
                        //无合同就隐藏控件
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }

                } else if (entity.getSnapshot().getDriver().getId() == UserManager.getInstance().getUser().getUser_id()) {
                    //在承运方=当前登录司机，此时取主合同
                    if (entity.getD_contract() != null) {
                        // A driver who is the logged-in user sees only d_contract, with no
                        // fallback to s_contract.
                        mainContract = entity.getD_contract();
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                    } else {
                        //无合同就隐藏控件
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }
                } else {
                    //默认情况（除去司机的人、授权结算的人，其他就显示协议合同）
                    if (entity.getSnapshot().getSettlement().getMaking_invoice() != 1 && entity.getS_contract() != null) {
                        // Reached only when the settlement's making_invoice is not 1 and an
                        // s_contract exists; otherwise the row is hidden.
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.VISIBLE);
                        mainContract = entity.getS_contract();
                    } else {
                        // 无合同就隐藏控件
                        holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
                    }
                }

            }

            // When no contract was picked, the row is already hidden and the status tag is not
            // touched.
            if (mainContract != null) {
                TextView contractStatusTv = holder.getView(R.id.tv_item_picked_order_contract_status);
                // The sign prompt takes priority over rejection: if B is waiting to sign or failed
                // to sign, the sign text shows even when A rejected. A rejection by either side
                // shows the reject text, and any other state hides the tag.
                if (mainContract.getB_state() == ContractState.WAIT_SIGN.getValue() ||
                        mainContract.getB_state() == ContractState.SIGN_FAILED.getValue()) {
                    contractStatusTv.setVisibility(View.VISIBLE);
                    contractStatusTv.setText(mContext.getString(R.string.confirm_info_contract_sign));
                } else if (mainContract.getA_state() == ContractState.REJECT_CONTRACT.getValue() ||
                        mainContract.getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                    //合同驳回状态 A方或B方存在驳回状态都是”合同驳回“
                    contractStatusTv.setVisibility(View.VISIBLE);
                    contractStatusTv.setText(mContext.getString(R.string.confirm_info_reject));
                } else {
                    contractStatusTv.setVisibility(View.GONE);
                }
            }

            // The click is registered even when the row is hidden.
            holder.addOnClickListener(R.id.rl_item_picked_order_contract);

            //显示追加合同
            if (entity.getR_contract() != null) {
                // The additional contract row is shown whenever r_contract is set, for any viewer.
                info = entity.getR_contract();
                holder.getView(R.id.rl_item_picked_order_contract_add).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.rl_item_picked_order_contract_add).setVisibility(View.GONE);
            }


            // info stays null unless r_contract is set, so this block runs only when the row is
            // shown.
            if (info != null) {
                TextView contractStatusTv = holder.getView(R.id.tv_item_picked_order_contract_status_add);
                // Only the order's driver, matched by logged-in user id, sees a status tag on the
                // additional contract, using the same rules as the main contract; every other
                // viewer gets it hidden.
                if (entity.getSnapshot().getDriver().getId() == UserManager.getInstance().getUser().getUser_id()) {
                    if (info.getB_state() == ContractState.WAIT_SIGN.getValue() ||
                            info.getB_state() == ContractState.SIGN_FAILED.getValue()) {
                        contractStatusTv.setVisibility(View.VISIBLE);
                        contractStatusTv.setText(mContext.getString(R.string.confirm_info_contract_sign));
                    } else if (info.getA_state() == ContractState.REJECT_CONTRACT.getValue() ||
                            info.getB_state() == ContractState.REJECT_CONTRACT.getValue()) {
                        //合同驳回状态 A方或B方存在驳回状态都是”合同驳回“
                        contractStatusTv.setVisibility(View.VISIBLE);
                        contractStatusTv.setText(mContext.getString(R.string.confirm_info_reject));
                    } else {
                        contractStatusTv.setVisibility(View.GONE);
                    }
                } else {
                    contractStatusTv.setVisibility(View.GONE);
                }
            }
            // Registered even when the additional contract row is hidden.
            holder.addOnClickListener(R.id.rl_item_picked_order_contract_add);
        } else {
            holder.getView(R.id.rl_item_picked_order_contract).setVisibility(View.GONE);
            holder.getView(R.id.rl_item_picked_order_contract_add).setVisibility(View.GONE);
        }
    }

}
