/*
 * Binds each RouteInfo to a layout_item_route row, showing the origin and destination province, an
 * unread-count badge, and the delete and notification markers. The two adapter-wide flags,
 * deleteMode and notifyMode, are read on every bind, so the list must be rebound after either one
 * changes. Clicks on the notify icon, the row body and both delete views are registered as child
 * clicks, and the owning screen receives them through the adapter's item-child click listener.
 */
package com.honeywell.greenhouse.driver.route.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;

import java.util.List;

/**
 * Desc: 我的路线list的adapter
 */
public class RouteAdapter extends BaseQuickAdapter<RouteInfo, BaseViewHolder> {

    /**
     * When true, every bound row shows its left delete icon.
     */
    private boolean deleteMode = false;
    /**
     * Public so the screen can switch it; a row shows its left notify marker only when this is
     * true and the route's own switch is 1.
     */
    public boolean notifyMode = true;

    /**
     *
     * @param data              展示数据集合
     * @param notifyModeTemp    是否处于消息推送模式
     */
    public RouteAdapter(List<RouteInfo> data, boolean notifyModeTemp) {
        super(R.layout.layout_item_route, data);
        notifyMode = notifyModeTemp;
    }

    @Override
    protected void convert(BaseViewHolder helper, RouteInfo routeInfo) {
        helper.setText(R.id.tv_item_route_original, routeInfo.getFrom_province());
        helper.setText(R.id.tv_item_route_dest, routeInfo.getTo_province());
        // A count of zero or less hides both the badge and the hint. Example: 150 shows "99+" in a
        // 10sp font, while 42 shows "42" in both text views.
        if (routeInfo.getAccumulation()>0) {
            helper.getView(R.id.tv_item_route_num).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_item_route_hint).setVisibility(View.VISIBLE);
            if (routeInfo.getAccumulation()>99) {
                helper.setText(R.id.tv_item_route_num, "99+");
                helper.setText(R.id.tv_item_route_num2, "99+");
                ((TextView)helper.getView(R.id.tv_item_route_num)).setTextSize(10);
            } else {
                helper.setText(R.id.tv_item_route_num, Integer.toString(routeInfo.getAccumulation()));
                helper.setText(R.id.tv_item_route_num2, Integer.toString(routeInfo.getAccumulation()));
            }
        } else {
            helper.getView(R.id.tv_item_route_num).setVisibility(View.GONE);
            helper.getView(R.id.ll_item_route_hint).setVisibility(View.GONE);
        }

        // 根据删除模式的开启情况走
        if (deleteMode) {
            helper.getView(R.id.iv_item_route_delete_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_item_route_delete_left).setVisibility(View.GONE);
        }
        // The notify icon is selected exactly when the route's switch is 1, whatever notifyMode
        // is.
        helper.getView(R.id.iv_item_route_notify).setSelected(routeInfo.getNotification_switch()==1);

        //根据消息推送开关和消息推送模式开启情况再遮挡
        if(routeInfo.getNotification_switch()==1 && notifyMode) {
            helper.getView(R.id.iv_item_route_notify_left).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_item_route_notify_left).setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.iv_item_route_notify)
                .addOnClickListener(R.id.ll_item_route_main)
                .addOnClickListener(R.id.iv_item_route_delete_left)
                .addOnClickListener(R.id.iv_item_route_delete);
    }
}
