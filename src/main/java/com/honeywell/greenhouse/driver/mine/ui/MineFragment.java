/*
 * Builds the driver's profile screen. It has a header with the name, a verification badge, a CA
 * badge and an avatar, and a grid of shortcut tiles that open other screens. initView creates the
 * presenter, fills and wires the grid and subscribes to the RxBus, and initData relies on that
 * presenter, so it must run after initView. initData requests the user info and the order count,
 * and the results come back through showUserInfo and showOrderCount. Five of the seven tiles call
 * AuthChecker.checkVerified first and do nothing when it returns false.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.base.ToolbarFragment;
import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.constant.DriverStatus;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.common.widget.RoundMsgView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.IconItem;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;
import com.honeywell.greenhouse.driver.mine.order.OrderCountCallback;
import com.honeywell.greenhouse.driver.mine.order.UserInfoContract;
import com.honeywell.greenhouse.driver.mine.order.UserInfoPresenter;
import com.honeywell.greenhouse.driver.service.icon.IconItemAdapter;
import com.honeywell.greenhouse.driver.shensi.ui.MileageActivity;
import com.honeywell.greenhouse.driver.shensi.ui.TruckManageActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends ToolbarFragment<UserInfoPresenter> implements UserInfoContract.UserInfoView {

    /**
     * Set only by newInstance and used as the toolbar title in initView.
     */
    public String userId;

    private MainActivity mainActivity;

    @BindView(R.id.iv_fg_mine_normal_avatar)
    protected ImageView ivNormalAvatar;

    @BindView(R.id.tv_fg_mine_normal_name)
    protected TextView tvName;

    @BindView(R.id.tv_fg_mine_normal_attr)
    protected TextView tvAttr;

    @BindView(R.id.tv_fg_mine_status)
    protected TextView tvStatus;

    @BindView(R.id.tv_fg_mine_ca_status)
    protected TextView tvCaStatus;

    @BindView(R.id.gv_fg_mime)
    protected GridView gridView;

    @BindView(R.id.btn_fg_mime_commit)
    protected Button btnCommit;

    private IconItemAdapter iconAdapter;

    /**
     * The list order is the grid order. Index 0 must stay the transport-order entry, because
     * showOrderCount writes the count into iconItems.get(0).
     */
    List<IconItem> iconItems = new ArrayList<>();

    public static MineFragment newInstance(String userId) {
        MineFragment fragment = new MineFragment();
        fragment.userId = userId;
        return fragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public final void initView() {
        // Assigns the presenter field inherited from ToolbarFragment, which initData and the
        // order-count callback then use.
        presenter = new UserInfoPresenter(context, this);
        // Requires the host context to be a MainActivity, or the cast throws ClassCastException.
        mainActivity = (MainActivity)context;

        setTitle(userId);

        // The last argument is the type code that the click handler switches on. This first entry
        // is the only one given the flag true, the "0" text and the extra subtitle string.
        iconItems.add(new IconItem(R.drawable.ic_transport_order, getString(R.string.mine_trans_order), true, "0", getString(R.string.mine_transporting_order), false, 7));
        iconItems.add(new IconItem(R.drawable.ic_routes, getString(R.string.mine_mileage), false, null, null, false, 8));
        iconItems.add(new IconItem(R.drawable.ic_car_management, getString(R.string.mine_truck_management), false, null, null, false, 9));
        iconItems.add(new IconItem(R.drawable.ic_manager_list, getString(R.string.mine_pm_contact), false, null, null, false, 10));
        iconItems.add(new IconItem(R.drawable.ic_money_bag, getString(R.string.mine_lottery), false, null, null, false, 11));
        // Settings has type 1 and sits sixth in the grid, which shows that grid position comes
        // from list order and not from the type code.
        iconItems.add(new IconItem(R.drawable.ic_settings, getString(R.string.settings_title), false, null, null, false, 1));
        iconItems.add(new IconItem(R.drawable.ic_ask_compensate, getString(R.string.settings_ask_compensate), false, null, null, false, 12));

        iconAdapter = new IconItemAdapter(context, iconItems);
        gridView.setAdapter(iconAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch goes by the tile's type code, not its position, so reordering iconItems
                // moves a tile without changing what it opens. A code with no case falls to
                // default and does nothing.
                switch (iconItems.get(position).getmType()) {
                    case 1:     // setting
                        // Settings and transport orders open without the verification check that
                        // the other tiles perform.
                        ActivityUtils.startActivityWithExtras(null, (Activity)context, SettingsActivity.class);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 7:     // my transport order
                        ActivityUtils.startActivity((Activity) context, MyTransOrderActivity.class, false);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 8:     // mileage statistics
                        // Passes false here, unlike onClickCommit, which passes true. On a false
                        // result the handler returns before starting anything.
                        if (! AuthChecker.checkVerified(context, false)) {
                            // not authenticated user, return
                            return;
                        }
                        ActivityUtils.startActivity((Activity) context, MileageActivity.class, false);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 9:     // truck management
                        if (! AuthChecker.checkVerified(context, false)) {
                            // not authenticated user
                            return;
                        }
                        ActivityUtils.startActivity((Activity) context, TruckManageActivity.class, false);
                        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        break;
                    case 10:     // p&m contact list
                        if (! AuthChecker.checkVerified(context, false)) {
                            // not authenticated users
                            return;
                        }

                        Intent intent = new Intent(context, CordovaWebActivity.class);
                        // The url extra is a hash route read by CordovaWebActivity, and
                        // previousActivity carries the calling activity's class name.
                        intent.putExtra("url", "#contacts-list");
                        intent.putExtra("previousActivity", context.getClass().getName());
                        startActivity(intent);

                        ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);

                        break;
                    case 11:     // lottery
                        if (! AuthChecker.checkVerified(context, false)) {
                            // not authenticated user
                            return;
                        }

                        // Concatenation yields the route "#/store-lottery-win-list".
                        StringBuffer sb = new StringBuffer("#")
                                .append("/store-lottery-win-list");

                        // Reuses the intent variable declared in case 10. All switch cases share
                        // one scope in Java, which is also why sb is only reassigned in case 12.
                        intent = new Intent(context, CordovaWebActivity.class);
                        intent.putExtra("url", sb.toString());
                        intent.putExtra("previousActivity", getActivity().getClass()
                                .getName());
                        startActivity(intent);

                        ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                        break;
                    case 12:     // ask compensate
                        if (! AuthChecker.checkVerified(context, false)) {
                            // not authenticated user
                            return;
                        }

                        sb = new StringBuffer("#")
                                .append("/shensy-ask-compensate-list");

                        intent = new Intent(context, CordovaWebActivity.class);
                        intent.putExtra("url", sb.toString());
                        intent.putExtra("previousActivity", getActivity().getClass()
                                .getName());
                        startActivity(intent);

                        ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                                R.anim.push_left_out);
                        break;
                    default:
                        break;
                }
            }
        });

        // The subscription is stored in the inherited disposable field.
        handleRxBusEvent();
    }

    @Override
    public final void initData() {
        // The badge starts hidden, and handleRxBusEvent shows it once an event with a positive
        // count arrives.
        hideLeftNaviIcon();
        setRightBadgeVisible(false);

        // The result arrives later through showUserInfo.
        presenter.loadUserInfo();

        // prepare order statics
        int[] statics = {DriverStatus.WAIT_LOAD.getValue(),
                DriverStatus.ARRIVE_LOAD.getValue(),
                DriverStatus.START_TRANS.getValue(),
                DriverStatus.ARRIVE_DEST.getValue(),
                DriverStatus.LEAVE_DEST.getValue()};

        // The five DriverStatus values in statics select which orders are counted. The callback
        // receives the presenter and is also registered with it through addSubscription.
        OrderCountCallback callback = new OrderCountCallback(presenter);
        HttpUtils.getInstance().getDriverOrderCount(statics, callback);
        presenter.addSubscription(callback);
    }

    // show or hide the toolbar badge when a message count event (2011) arrives
    private void handleRxBusEvent() {
        // Every EventData posted to the bus reaches this consumer, and it ignores all types but
        // 2011.
        disposable = RxBus.getInstance().toObservable(EventData.class).subscribe(new Consumer<EventData>() {
            @Override
            public void accept(final EventData data) throws Exception {
                if (data != null && data.type == 2011L) {
                    // View changes are posted to the UI thread because the consumer is not
                    // guaranteed to run on it.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // data.code is the count. For example, 3 shows the badge with 3, while
                            // 0 or a negative value hides it.
                            int msgCount = data.code;
                            if (msgCount > 0) {
                                setRightBadgeVisible(true);
                                RoundMsgView.show(rightBadge, msgCount);
                            } else {
                                setRightBadgeVisible(false);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the header from info. A null info leaves every view as it was, apart from re-applying
     * tvStatus's padding.
     */
    @Override
    public final void showUserInfo(DriverUserInfo info) {
        // save old padding
        int oldLeftPadding = tvStatus.getPaddingLeft();
        // setBackgroundResource below can replace a view's padding with the drawable's own
        // padding, so all four sides are captured first and restored at the end.
        int oldTopPadding = tvStatus.getPaddingTop();
        int oldBottomPadding = tvStatus.getPaddingBottom();
        int oldRightPadding = tvStatus.getPaddingRight();

        if (info != null) {
            int status = info.getDriver_status();

            // unverified status
            if (status == 0 || info.getThree_element_vrf() == 0 || status == 1 || status == 9) {
                // Status 2 can still reach this branch when three-element verification is 0, and
                // then the real name is shown. Statuses 0, 1 and 9 show the mobile number instead.
                if (status == 2) {
                    tvName.setText(info.getName());
                } else {
                    tvName.setText(info.getMob_no());
                }
                tvStatus.setText(getString(R.string.verify_status_unverify));
                tvStatus.setTextColor(getResources().getColor(R.color.commonSnackOrange));
                tvStatus.setBackgroundResource(R.drawable.round_orange_bg);
                tvAttr.setText(getString(R.string.verify_mine_unverify_hint));

                btnCommit.setVisibility(View.VISIBLE);
            }
            // The two blocks are not an if/else. Status 2 with verification 1 matches only this
            // one, while a case such as status 3 with verification 1 matches neither and leaves
            // the texts and button visibility unchanged.
            if (status == 2 && info.getThree_element_vrf() == 1) {
                tvName.setText(info.getName());
                tvStatus.setText(getString(R.string.source_authentication));
                tvStatus.setTextColor(getResources().getColor(R.color.commonGreen));
                tvStatus.setBackgroundResource(R.drawable.round_oauth_bg);
                // Joins truck id, length plus the meter unit string, and the type description,
                // separated by "/".
                tvAttr.setText(info.getTruck_id() + "/" + info.getTruck_length() + context.getString(R.string.source_meter)
                        + "/" + OrderDescUtils.getTruckTypeDesc(info.getTruck_type()));

                btnCommit.setVisibility(View.GONE);
            }

            // The CA badge is set apart from driver status, and an unknown code leaves it
            // unchanged.
            switch (info.getCa_verify_status()) {
                case 0:
                    tvCaStatus.setText(getString(R.string.verify_status_ca_unverify));
                    tvCaStatus.setTextColor(getResources().getColor(R.color.commonCaGrayTrans));
                    tvCaStatus.setBackgroundResource(R.drawable.round_gray_bg);
                    break;
                case 1:
                    tvCaStatus.setText(getString(R.string.verify_status_ca_success));
                    tvCaStatus.setTextColor(getResources().getColor(R.color.commonGreen));
                    tvCaStatus.setBackgroundResource(R.drawable.round_oauth_bg);
                    break;
                case 2:
                    tvCaStatus.setText(getString(R.string.verify_status_ca_failed));
                    tvCaStatus.setTextColor(getResources().getColor(R.color.commonCaGrayTrans));
                    tvCaStatus.setBackgroundResource(R.drawable.round_gray_bg);
                    break;
                default:
                    break;
            }

            // display avatar
            ImageLoader.loadAvatar(context, info.getAvatar_url(), ivNormalAvatar);
        }

        // restore old padding
        tvStatus.setPadding(oldLeftPadding, oldTopPadding, oldRightPadding, oldBottomPadding);
    }

    @OnClick(R.id.btn_fg_mime_commit)
    void onClickCommit() {
        // Passes true, unlike the other checks in this class, and ignores the returned value.
        AuthChecker.checkVerified(context, true);
    }

    @OnClick(R.id.ll_fg_mine_authentication)
    void onClickInfo() {
        if (! AuthChecker.checkVerified(context, false)) {
            // not authenticated user
            return;
        }

        // Reached only when checkVerified returned true.
        ActivityUtils.startActivity((Activity)context, MyInfoActivity.class, false);
    }

    @Override
    public final void showOrderCount(int count) {
        // The adapter is notified after the title change so the grid redraws the first tile.
        iconItems.get(0).setmTextTitle(Integer.toString(count));
        iconAdapter.notifyDataSetChanged();
    }
}
