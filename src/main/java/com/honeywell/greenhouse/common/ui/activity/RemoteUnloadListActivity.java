/*
 * Shows the unload points of one order as a pull-to-refresh list and, when opened in edit mode,
 * lets the user add, edit or delete them. onCreate reads the order and its labels from the intent
 * and builds the adapter. The list reloads through loadMore on each return to the screen in
 * onResume, on each swipe and on each onChartRefresh call. showList switches between the empty and
 * list layouts and sums the points' line prices. finishWithResult hands that sum and the point
 * count back to the caller, from both the complete button and the back key.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.account.UnloadPointDeleteCallback;
import com.honeywell.greenhouse.common.account.UnloadPointsPresenter;
import com.honeywell.greenhouse.common.base.ListActivity;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity.OnRightClickListener;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.mvp.contract.ChartContract;
import com.honeywell.greenhouse.common.model.UnloadEntity;
import com.honeywell.greenhouse.common.ui.adapter.UnloadAdapter;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.widget.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * This is activity for remote unloading points, shown as a list.
 * Allow edit or delete them in edit mode.
 */
public class RemoteUnloadListActivity
        extends ListActivity<UnloadEntity, UnloadPointsPresenter>
        implements ChartContract.ChartView<UnloadEntity> {

    /**
     * Order whose points are listed, or -1 when the intent carries no orderId; it is passed on to
     * every add or edit screen.
     */
    int orderId;
    /**
     * Read once from the intent, it controls the add buttons, the complete button, the adapter's
     * editable flag and deletion by long press.
     */
    boolean editMode;

    /**
     * These labels are forwarded unchanged to AddRemoteUnloadActivity. onCreate replaces the empty
     * defaults with the result of getStringExtra, which is null for a missing extra.
     */
    String projectGroup = "";
    String customerName = "";
    String picker = "";

    @BindView(R.id.srl_remote_unload)
    protected SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_remote_unload)
    protected RecyclerView recyclerView;
    @BindView(R.id.btn_remote_unload_add)
    protected Button btnListAdd;
    @BindView(R.id.btn_remote_unload_add_now)
    protected Button btnAddNow;
    @BindView(R.id.ll_remote_unload_empty)
    protected LinearLayout llEmpty;
    @BindView(R.id.ll_remote_unload_list)
    protected LinearLayout llList;
    @BindView(R.id.btn_remote_unload_total_money)
    protected Button btnTotalMoney;

    // total money of the listed unload points
    private double unloadTotalMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_unload_list);

        setToolbarTitle(getString(R.string.confirm_info_remote_unload));

        orderId = getIntent().getIntExtra("orderId", -1);
        projectGroup = getIntent().getStringExtra("projectGroup");
        customerName = getIntent().getStringExtra("customerName");
        picker = getIntent().getStringExtra("picker");

        editMode = getIntent().getBooleanExtra("edit", false);

        // Hands the order id to the inherited list code as its request parameter before onResume,
        // which runs after onCreate, starts the first loadMore.
        requestParams = orderId;

        // init the view
        if (editMode) {
            // add completed button
            setRightButton(getString(R.string.common_complete), new OnRightClickListener() {
                @Override
                public void onRightClick() {
                    finishWithResult();
                }
            });

            // Both add buttons lead to onClickAdd. Outside edit mode they are hidden, so the
            // screen only displays the points.
            btnListAdd.setVisibility(View.VISIBLE);
            btnAddNow.setVisibility(View.VISIBLE);
        } else {
            btnAddNow.setVisibility(View.GONE);
            btnListAdd.setVisibility(View.GONE);
        }

        // The delete confirmation reads this presenter when the user taps it and casts it to
        // UnloadPointsPresenter.
        presenter = new UnloadPointsPresenter(context, this);

        // if adapter is null, create it
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setNestedScrollingEnabled(false);

            // The adapter starts with an empty list that showList fills. Its editable flag is
            // copied from editMode before it is bound, and load-more paging is switched off.
            adapter = new UnloadAdapter(context, new ArrayList<UnloadEntity>());
            ((UnloadAdapter) adapter).editable = editMode;
            adapter.bindToRecyclerView(recyclerView);
            adapter.setEnableLoadMore(false);
            recyclerView.setAdapter(adapter);

            // press the edit area of an item to edit it
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // The entity is taken by position from the adapter's current data. Only taps
                    // on the item's edit area open the editor.
                    UnloadEntity entity = (UnloadEntity) RemoteUnloadListActivity.this.adapter.getData().get(position);
                    if (view.getId() == R.id.ll_item_unload_edit) {
                        // jump to the edit activity
                        Intent intent = new Intent(context, AddRemoteUnloadActivity.class);
                        // edit=true plus the entity opens the add screen as an editor for this
                        // point, with the same order and label extras that onClickAdd sends.
                        intent.putExtra("edit", true);
                        intent.putExtra("entity", entity);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("projectGroup", projectGroup);
                        intent.putExtra("customerName", customerName);
                        intent.putExtra("picker", picker);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
            });
            // long press the item to delete the item
            adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    // Outside edit mode a long press does nothing. In edit mode it asks for
                    // confirmation before deleting.
                    if (editMode) {
                        final CommonDialog dialog = new CommonDialog(context);
                        dialog.setDialogTitle(null)
                                .setCloseIcon(R.drawable.icon_close)
                                .setMessage(getString(R.string.remote_unload_delete_hint))
                                .showTwoChoiceButtons()
                                .setCloseListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                })
                                .setSureListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();

                                        // The row is looked up, when the user confirms, by the
                                        // position captured at the long press.
                                        UnloadEntity entity = (UnloadEntity) RemoteUnloadListActivity.this.adapter.getData().get(position);
                                        UnloadPointsPresenter presenter = (UnloadPointsPresenter) RemoteUnloadListActivity.this.presenter;

                                        // delete the point
                                        int id = entity.getId();
                                        RetrofitHelper retrofitHelper = RetrofitHelper.getInstance();
                                        UnloadPointDeleteCallback callback = new UnloadPointDeleteCallback(presenter);
                                        // Sends the delete request for the point's id and
                                        // registers the callback with the presenter's
                                        // subscriptions. The row is not removed from the adapter
                                        // here.
                                        retrofitHelper.deletePoint(id, callback);
                                        presenter.addSubscription(callback);
                                    }
                                });
                        dialog.show();
                    }
                    // Returns false, leaving the long press unconsumed.
                    return false;
                }
            });
        }

        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        // Pulling down reloads through loadMore, the same call that onResume and onChartRefresh
        // use.
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadMore();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume picks up points added or edited in AddRemoteUnloadActivity
        // once the user comes back.
        loadMore();
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It finishes through finishWithResult, so the caller still
        // receives the count and the total.
        finishWithResult();
    }

    @Override
    public void onChartRefresh() {
        loadMore();
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        // Gives the base list class the refresh layout it drives.
        return srlRefresh;
    }

    /**
     * finish activity and return the unload points data
     */
    void finishWithResult() {
        // save unload points data
        Intent intent = new Intent();
        // The count is the number of rows now in the adapter. The money is the total last computed
        // by showList, which is 0 before any list arrives.
        intent.putExtra("unloadPoints", adapter.getData().size());
        intent.putExtra("unloadMoney", unloadTotalMoney);
        setResult(RESULT_OK, intent);

        // if there is previous activity
        if (!TextUtils.isEmpty(previousActivity)) {
            // When a previous activity name is set, that activity is started by name with
            // backToActivity=true before this screen finishes.
            Bundle bundle = new Bundle();
            bundle.putBoolean("backToActivity", true);
            ActivityUtils.startActivityByName(bundle, getPackageName(), previousActivity);
        }

        // finish current activity
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @OnClick({R.id.btn_remote_unload_add, R.id.btn_remote_unload_add_now})
    void onClickAdd() {
        // jump to the add activity
        Intent intent = new Intent(context, AddRemoteUnloadActivity.class);
        // Opens the add screen without edit or entity extras, so it creates a new point for this
        // order.
        intent.putExtra("orderId", orderId);
        intent.putExtra("projectGroup", projectGroup);
        intent.putExtra("customerName", customerName);
        intent.putExtra("picker", picker);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void showList(List<UnloadEntity> list) {
        super.showList(list);

        // A zero-length list shows the empty layout; otherwise the list layout is shown.
        if (list.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            llList.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            llList.setVisibility(View.GONE);
        }

        // calculate unload total money
        unloadTotalMoney = 0;
        // The total is reset and summed from scratch on each load, so a reload never adds prices
        // twice. For line prices 120.5 and 79.5 the sum is 200.0. The button text is rewritten on
        // each pass and ends with the full sum.
        for (int i = 0; i < list.size(); i++) {
            UnloadEntity entity = list.get(i);
            unloadTotalMoney += entity.getLine_total_price();

            btnTotalMoney.setText(getString(R.string.remote_unload_total_money,
                    MoneyFormatter.formatMoney(MoneyFormatter.toMoneyString(unloadTotalMoney))));
        }
    }
}
