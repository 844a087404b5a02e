/*
 * Shows the driver's vehicles in a RecyclerView fed by TruckListPresenter, which calls back into
 * the view methods here to replace or append rows, update the title count and switch load-more.
 * Swipe-to-refresh and the adapter's load-more hook call the presenter. Row buttons set the
 * default, delete after a confirm dialog, or edit by posting the TruckInfo as a sticky EventBus
 * event before opening AddTruckActivity. When opened with needDefaultTruckInfo, pressing back
 * returns the default vehicle's truck id as the result.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.model.shensi.TruckInfo;
import com.honeywell.greenhouse.common.widget.CommonDialog;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.shensi.adapter.TruckManageAdapter;
import com.honeywell.greenhouse.driver.shensi.b.TruckListContract;
import com.honeywell.greenhouse.driver.shensi.b.TruckListPresenter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理: 列表、设为默认、删除、添加和编辑; 从空车上报进入时返回默认车辆的车牌
 */
public class TruckManageActivity extends ToolbarBaseActivity<TruckListPresenter> implements TruckListContract.TruckListView,
        BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout srlRefresh;
    private TruckManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_manage);
        setToolbarTitle(getString(R.string.mine_truck_management));
        presenter = new TruckListPresenter(context, this);
        srlRefresh = findViewById(R.id.srl_truck_manage);
        // Pull-to-refresh reloads page 0; the spinner is stopped in hideLoading.
        srlRefresh.setOnRefreshListener(presenter::loadTrucks);
        RecyclerView recyclerView = findViewById(R.id.rv_truck_manage);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TruckManageAdapter(context, new ArrayList<TruckInfo>());
        // The listener is set before any data arrives, since setNewData resets load-more state
        // only when a listener exists.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            final TruckInfo info = (TruckInfo) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.rb_item_truck_manage_default:
                    presenter.setDefaultTruck(info.getId());
                    break;
                case R.id.iv_item_truck_manage_edit:
                    // Posted sticky so AddTruckActivity can still receive the vehicle after it
                    // starts and registers; a plain post would be gone by then.
                    EventBus.getDefault().postSticky(info);
                    editTruck(2);
                    break;
                case R.id.iv_item_truck_manage_delete:
                    final CommonDialog dialog = new CommonDialog(context);
                    dialog.hideTitleBar().setMessage(getString(R.string.truck_delete_hint)).clearCustomView().showTwoChoiceButtons()
                            .setLeftText(getString(R.string.common_verify_back_cancel)).setLeftListener(v -> dialog.dismiss())
                            .setRightText(getString(R.string.common_sure)).setRightListener(v -> {
                                dialog.dismiss();
                                // info was captured when the row was tapped, so the confirmed
                                // delete targets that vehicle even if the list reloads while the
                                // dialog is open.
                                presenter.deleteTruck(info.getId());
                            }).show();
                    break;
                default:
                    break;
            }
        });
        findViewById(R.id.btn_truck_manage_add).setOnClickListener(v -> editTruck(1));
    }

    /**
     * @param type 1 添加, 2 编辑
     */
    private void editTruck(int type) {
        Intent intent = new Intent(this, AddTruckActivity.class);
        // 1 comes from the add button and 2 from a row's edit icon.
        intent.putExtra("truckEditType", type);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onBackPressed() {
        // Only rows loaded so far are searched, so a default vehicle on a later page sets no
        // result. If several rows are flagged, the last one wins.
        if (getIntent().getBooleanExtra("needDefaultTruckInfo", false)) {
            for (Object o : adapter.getData()) {
                if (((TruckInfo) o).getDefaulted() == 1) {
                    setResult(RESULT_OK, new Intent().putExtra("falg_default_truck_lisence", ((TruckInfo) o).getVehicle().getTruck_id()));
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also stops the pull-to-refresh spinner, which the presenter's observer reaches through
        // hideLoading after each request.
        srlRefresh.setRefreshing(false);
    }

    @Override
    public void showTruckCount(int totalCount) {
        // For example, 7 vehicles gives the title followed by "(7)".
        setToolbarTitle(getString(R.string.mine_truck_management) + "(" + totalCount + ")");
    }

    @Override
    public void showTrucks(List<TruckInfo> truckList) {
        adapter.setNewData(truckList);
    }

    @Override
    public void setLoadMoreEnabled(boolean isEnabled) {
        adapter.setEnableLoadMore(isEnabled);
    }

    @Override
    public void showTruckTotal(int count) {
        // After a page is appended, the count is the rows before plus the rows received.
        showTruckCount(count);
    }

    @Override
    public void appendTrucks(List<TruckInfo> trucks) {
        adapter.addData(trucks);
    }

    @Override
    public void resetLoadMore() {
        // Turning load-more off removes its footer during a refresh; setNewData turns it back on.
        adapter.setEnableLoadMore(false);
    }

    @Override
    public void setAppendLoadEnabled(boolean isEnabled) {
        // A full page leaves the footer ready for the next request; a short page or an error shows
        // the end-of-list footer, and false keeps it visible.
        if (isEnabled) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The current row count is passed so the presenter can add the new page's size to it for
        // the title.
        presenter.loadMoreTrucks(adapter.getData().size());
    }
}
