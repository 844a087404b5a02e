/*
 * Builds the service tab: a grid of seven icon tiles whose click positions each map to a screen.
 * Six of the seven launches first require AuthChecker.checkVerified to pass. newInstance sets the
 * title text in pageTag; initView then fills the grid and installs one click listener, and
 * initData hides the toolbar's left navigation icon. Web destinations open CordovaWebActivity with
 * a route in the url extra and the host activity's class name in previousActivity, and every
 * launch uses the same push-left transition.
 */
package com.honeywell.greenhouse.driver.service.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.honeywell.greenhouse.common.base.ToolbarFragment;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.ui.activity.InsuranceWebViewActivity;
import com.honeywell.greenhouse.common.widget.CustomGridView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.ui.MyTransOrderActivity;
import com.honeywell.greenhouse.driver.misc.model.IconItem;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;
import com.honeywell.greenhouse.driver.service.icon.IconItemAdapter;
import com.honeywell.greenhouse.driver.shensi.ui.EmptyCarReportActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragment extends ToolbarFragment {
    @BindView(R.id.gv_fg_service)
    protected CustomGridView gridView;
    private MainActivity mainActivity;
    /**
     * Read as the toolbar title in initView; it is only assigned by newInstance, so it stays null
     * if the fragment is built any other way.
     */
    public String pageTag;

    /**
     * Factory that stores the title text on the new instance before the fragment is attached, so
     * initView can read it.
     */
    public static ServiceFragment newInstance(String pageTag) {
        ServiceFragment serviceFragment = new ServiceFragment();
        serviceFragment.pageTag = pageTag;
        return serviceFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public final void initView() {
        // The cast requires the hosting context to be a MainActivity; any other host throws
        // ClassCastException here.
        mainActivity = (MainActivity) this.context;
        setTitle(this.pageTag);
        // Tile order is significant, because the click switch below keys on grid position.
        // Inserting or reordering an item here shifts which screen each icon opens.
        List<IconItem> items = new ArrayList<>();
        items.add(new IconItem(R.drawable.ic_bidding_store, getString(R.string.service_bidding_square)));
        items.add(new IconItem(R.drawable.ic_insurance, getString(R.string.service_truck_insurance)));
        items.add(new IconItem(R.drawable.ic_settlment, getString(R.string.service_settle_account)));
        items.add(new IconItem(R.drawable.ic_report_case, getString(R.string.service_report_case)));
        items.add(new IconItem(R.drawable.ic_service_applycar, getString(R.string.service_join_in)));
        items.add(new IconItem(R.drawable.ic_service_empty_truck_report, getString(R.string.settings_empty_car_report)));
        items.add(new IconItem(R.drawable.ic_service_insurance, getString(R.string.insurance_service_title)));
        // The adapter receives the same list whose indexes the listener's switch relies on.
        this.gridView.setAdapter(new IconItemAdapter(this.context, items));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent;
                // Each case matches an index in the list above. For example, tapping the third
                // tile (position 2) opens MyTransOrderActivity on tab 2, and it is the only case
                // with no verification check.
                switch (position) {
                    case 0:
                        // A false result from checkVerified ends the click with no launch. The
                        // false argument is passed the same way in every gated case.
                        if (AuthChecker.checkVerified(ServiceFragment.this.context, false)) {
                            intent = new Intent(ServiceFragment.this.context, CordovaWebActivity.class);
                            intent.putExtra("url", "#bidding-list");
                            // Gives the web page the class name of the activity that opened it.
                            intent.putExtra("previousActivity", ServiceFragment.this.context.getClass().getName());
                            ServiceFragment.this.startActivity(intent);
                            ((Activity) ServiceFragment.this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    case 1:
                        if (AuthChecker.checkVerified(ServiceFragment.this.context, false)) {
                            intent = new Intent(ServiceFragment.this.context, CordovaWebActivity.class);
                            intent.putExtra("url", "#shensy-insurance-list");
                            intent.putExtra("previousActivity", ServiceFragment.this.context.getClass().getName());
                            ServiceFragment.this.startActivity(intent);
                            ((Activity) ServiceFragment.this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    case 2:
                        intent = new Intent(ServiceFragment.this.context, MyTransOrderActivity.class);
                        // tabNum 2 selects which tab MyTransOrderActivity shows first.
                        intent.putExtra("tabNum", 2);
                        ServiceFragment.this.startActivity(intent);
                        ServiceFragment.this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        return;
                    case 3:
                        if (AuthChecker.checkVerified(ServiceFragment.this.context, false)) {
                            intent = new Intent(ServiceFragment.this.context, CordovaWebActivity.class);
                            intent.putExtra("url", "#shensy-report-case-history");
                            intent.putExtra("previousActivity", ServiceFragment.this.context.getClass().getName());
                            ServiceFragment.this.startActivity(intent);
                            ((Activity) ServiceFragment.this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    case 4:
                        if (AuthChecker.checkVerified(ServiceFragment.this.context, false)) {
                            // Unlike the other web routes in this switch, this route starts with
                            // "#/". The buffer only yields that fixed string.
                            StringBuffer url = new StringBuffer().append("#/shensy-join-in-list");
                            intent = new Intent(ServiceFragment.this.context, CordovaWebActivity.class);
                            intent.putExtra("url", url.toString());
                            intent.putExtra("previousActivity", ServiceFragment.this.getActivity().getClass().getName());
                            ServiceFragment.this.startActivity(intent);
                            ServiceFragment.this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    case 5:
                        if (AuthChecker.checkVerified(ServiceFragment.this.context, false)) {
                            // This destination is a native screen, so no url or previousActivity
                            // extras are added.
                            intent = new Intent(ServiceFragment.this.context, EmptyCarReportActivity.class);
                            ServiceFragment.this.startActivity(intent);
                            ServiceFragment.this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    case 6:
                        if (AuthChecker.checkVerified(ServiceFragment.this.context, false)) {
                            // Launched without extras, unlike the CordovaWebActivity routes.
                            ServiceFragment.this.startActivity(new Intent(ServiceFragment.this.context, InsuranceWebViewActivity.class));
                            ServiceFragment.this.getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            return;
                        }
                        return;
                    // Positions outside 0–6 do nothing.
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public final void initData() {
        // Runs after initView in the base fragment's setup. It removes the back-style icon because
        // this fragment is a top-level tab.
        hideLeftNaviIcon();
    }
}
