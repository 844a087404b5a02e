/*
 * Runs the driver app's main screen: a bottom tab bar of five slots, whose middle slot is an empty
 * placeholder, drives a non-swiping pager of four fragments. onCreate fetches user info, builds
 * the tabs and pages, wires tab selection to the pager, and requests location permission; a grant
 * starts location tracking. onResume handles page-jump extras and refetches unread and lottery
 * counts. It also starts location if the permission was granted by some other route.
 * showRemainingDraws and onLoginSucceeded are the MainView callbacks. Tab-bar slots and pager
 * pages differ by one past the placeholder, so any mapping between them must skip slot 2.
 */
package com.honeywell.greenhouse.driver.misc.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.ServiceSettings;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.base.BaseFragment;
import com.honeywell.greenhouse.common.adapter.pager.FragmentTabAdapter;
import com.honeywell.greenhouse.common.component.location.LocationManager;
import com.honeywell.greenhouse.common.msgcenter.UnreadCountManager;
import com.honeywell.greenhouse.common.ui.activity.CordovaWebActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.NoScrollViewPager;
import com.honeywell.greenhouse.driver.DriverApp;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.ui.MineFragment;
import com.honeywell.greenhouse.driver.mine.ui.MyTransOrderActivity;
import com.honeywell.greenhouse.driver.misc.home.UserInfoLoadObserver;
import com.honeywell.greenhouse.driver.misc.home.LotteryRemainObserver;
import com.honeywell.greenhouse.driver.misc.home.MainContract;
import com.honeywell.greenhouse.driver.misc.home.MainPresenter;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.TabEntity;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.misc.service.LocationService;
import com.honeywell.greenhouse.driver.route.ui.RouteFragment;
import com.honeywell.greenhouse.driver.service.ui.ServiceFragment;
import com.honeywell.greenhouse.driver.source.ui.SourceFragment;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.MainView {

    /**
     * Shown or hidden by showRemainingDraws, depending on the number of lottery draws left.
     */
    @BindView(R.id.fab_main_lottery)
    FloatingActionButton fabMainLottery;
    @BindView(R.id.tl_main_bottom)
    protected CommonTabLayout tabLayoutBottom;
    @BindView(R.id.vp_main_content)
    protected NoScrollViewPager vpContent;
    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet, so the first
     * press always shows the toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Names from tab_array, indexed by pager page (0-3), not by tab-bar slot.
     */
    String[] tabNames;

    private List<BaseFragment> fragments = null;

    /**
     * Indexed by pager page; with four entries in each icon array, tab_array needs exactly four
     * names: fewer breaks the fragment list, more runs the second tab loop past the icon arrays.
     */
    private int[] unselectedIcons = new int[]{
            R.drawable.route, R.drawable.cargo,
            R.drawable.service, R.drawable.mine};

    private int[] selectedIcons = new int[]{
            R.drawable.route_selected, R.drawable.cargo_selected,
            R.drawable.service_selected, R.drawable.mine_selected};

    /**
     * Five tab-bar entries: pages 0 and 1, a blank placeholder at slot 2, then pages 2 and 3.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private FragmentTabAdapter pagerAdapter;
    /**
     * Adapter titles, one per fragment in page order, with no entry for the placeholder.
     */
    private List<String> tabTitleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        unbinder = ButterKnife.bind(this);
        presenter = new MainPresenter(context, this);
        // 获取用户信息
        MainPresenter mainPresenter = presenter;
        HttpUtils httpUtils = HttpUtils.getInstance();
        // The observer is built around the presenter to handle the user-info response, and is also
        // passed to addSubscription so the presenter keeps track of it.
        UserInfoLoadObserver userInfoObserver = new UserInfoLoadObserver(mainPresenter);
        httpUtils.getUserInfo(userInfoObserver);
        mainPresenter.addSubscription(userInfoObserver);

        tabNames = getResources().getStringArray(R.array.tab_array);
        // fragments is null on every new instance, so this block always runs in onCreate; pages
        // and tabs are built together so slot and page indexing stay aligned.
        if (null == savedInstanceState || null == fragments) {
            fragments = new ArrayList<>();
            tabTitleList = new ArrayList<>();
            // Fragment order fixes page indices: 0 route, 1 source, 2 service, 3 mine;
            // onLoginSucceeded expects route at index 0 and onResume expects mine last.
            fragments.add(RouteFragment.newInstance(tabNames[0]));
            fragments.add(SourceFragment.newInstance(tabNames[1]));
            fragments.add(ServiceFragment.newInstance(tabNames[2]));
            fragments.add(MineFragment.newInstance(tabNames[3]));


            // Slots 0 and 1 map straight to pages 0 and 1.
            for (int i = 0; i < 2; ++i) {
                tabEntities.add(new TabEntity(tabNames[i], selectedIcons[i], unselectedIcons[i]));
                tabTitleList.add(tabNames[i]);
            }
            // 中间的空白占位标签
            tabEntities.add(new TabEntity(null,0,0));
            // Pages 2 and 3 land in slots 3 and 4 because the placeholder took slot 2; the
            // placeholder gets no title, so tabTitleList stays one per page.
            for (int i = 2; i < tabNames.length; ++i) {
                tabEntities.add(new TabEntity(tabNames[i], selectedIcons[i], unselectedIcons[i]));
                tabTitleList.add(tabNames[i]);
            }

            tabLayoutBottom.setTabData(tabEntities);
            tabLayoutBottom.setCurrentTab(0);
            pagerAdapter = new FragmentTabAdapter<BaseFragment>(getSupportFragmentManager(), fragments, tabTitleList);
            vpContent.setAdapter(pagerAdapter);
        }

        tabLayoutBottom.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Slot 2 is the placeholder and is ignored. Later slots shift down one: slot 3
                // goes to page 2 (service), slot 4 to page 3 (mine). Each real selection retitles
                // the screen, moves the pager and refetches the lottery count.
                if (position != 2) {
                    if (position > 2) {
                        position -= 1;
                    }
                    setTitle(tabNames[position]);
                    vpContent.setCurrentItem(position);
                    loadLotteryRemain();
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // Marks the map SDK's privacy notice as shown and agreed before location is started.
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);
        // 权限申请
        PermissionUtils.requestPermissions(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        startLocation();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // After a first denial the same two permissions are requested once more,
                        // this time passing the activity; a second denial only shows a tip naming
                        // location info, and location stays off until onResume finds the
                        // permissions granted.
                        Logger.i("onPermissionDenied");
                        // 请求位置权限被拒绝，重新请求权限
                        PermissionUtils.requestPermissions(MainActivity.this, new String[]{
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION
                                },
                                new PermissionUtils.PermissionCallback() {
                                    @Override
                                    public void onPermissionGranted() {
                                        Logger.d((Object) ("onPermissionGranted"));
                                        startLocation();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        // 请求位置权限被拒绝
                                        PermissionUtils.showPermissionTip(MainActivity.this, "位置信息");
                                        Logger.d((Object) ("onPermissionDenied"));
                                    }
                                });
                    }
                });

    }

    /**
     * Set once startLocation has run, so onResume does not start location again on each return.
     */
    private boolean locationStarted = false;

    /**
     * Registers a listener with the shared LocationManager and starts LocationService; reached
     * from a permission grant or from onResume.
     */
    final void startLocation() {
        LocationManager.getInstance().addListener(new LocationManager.LocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (null != aMapLocation && aMapLocation.getErrorCode() != 0) {

                }
            }
        });
        Intent locationIntent = new Intent(this, LocationService.class);
        startService(locationIntent);
        locationStarted = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Two back presses within 2000 ms exit the app. A press at 10000 ms shows the toast
            // and stores 10000; a press at 11500 ms gives 1500, not over 2000, so exitApp runs. A
            // press at 12500 ms would show the toast again instead.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show(getString(R.string.common_exit_app));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                DriverApp.getInstance().exitApp();
            }
            // Consuming the key keeps default back handling from finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onLoginSucceeded() {
        // Size and type checks ensure the call only reaches a RouteFragment at page 0.
        if (null != fragments && fragments.size() > 0 && fragments.get(0) instanceof RouteFragment) {
            ((RouteFragment) fragments.get(0)).refreshSwitchState();
        }
    }

    @OnClick(R.id.iv_main_order_center)
    public void onEnterOrderCenter() {
        ActivityUtils.startActivity((Activity) context, MyTransOrderActivity.class, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // 跳转到指定页面
            int mainPageIndex = bundle.getInt("mainPageIndex", -1);
            if (mainPageIndex > 0 && mainPageIndex <= 4) {
                AuthChecker.dismissDialog();
                tabLayoutBottom.setCurrentTab(mainPageIndex);
                vpContent.setCurrentItem(mainPageIndex > 2 ? mainPageIndex - 1 : mainPageIndex);
                // Removing the extra keeps later resumes with the same intent from jumping again;
                // the switch below still uses the local copy.
                getIntent().removeExtra("mainPageIndex");
            }
            // Slot 4 refreshes the mine page's presenter if it exists; slot 1 runs the
            // verification check only when mainCheckVerify is true.
            switch (mainPageIndex) {
                case 4:
                    if (fragments.get(fragments.size() - 1) instanceof MineFragment) {
                        MineFragment fragment = (MineFragment) fragments.get(fragments.size() - 1);
                        if (fragment.presenter != null) {
                            fragment.presenter.refresh();
                        }
                    }
                    break;
                case 1:
                    if (bundle.getBoolean("mainCheckVerify", false)) {
                        AuthChecker.checkVerified(context, false);
                    }
                    break;
            }
        }
        // Both counts are refetched on every resume.
        UnreadCountManager.getInstance().fetchUnreadCount();
        loadLotteryRemain();

        // Starts location when permission was granted outside the request flow, e.g. in system
        // settings; locationStarted prevents a second start.
        if (!locationStarted && PermissionUtils.hasPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onResume follows onNewIntent, so replacing the stored intent lets it read the new
        // intent's mainPageIndex; otherwise getIntent keeps returning the launch intent.
        setIntent(intent);
    }

    @OnClick(R.id.fab_main_lottery)
    void onFabClick() {
        // Opens only when checkVerified returns true; the web page gets a hash route plus this
        // activity's class name as previousActivity.
        if (AuthChecker.checkVerified(context, false)) {
            StringBuffer urlBuffer = new StringBuffer().append("#/store-lottery");
            Intent intent = new Intent(context, CordovaWebActivity.class);
            intent.putExtra("url", urlBuffer.toString());
            intent.putExtra("previousActivity", getClass().getName());
            startActivity(intent);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * Called from onResume and every tab selection; each call creates a new observer and a new
     * subscription.
     */
    final void loadLotteryRemain() {
        MainPresenter mainPresenter = presenter;
        HttpUtils httpUtils = HttpUtils.getInstance();
        LotteryRemainObserver lotteryRemainObserver = new LotteryRemainObserver(mainPresenter);
        httpUtils.getLotteryRemain(lotteryRemainObserver);
        mainPresenter.addSubscription(lotteryRemainObserver);
    }

    @Override
    public final void showRemainingDraws(int remain) {
        // Any count above 0 shows the button; 0 or a negative count hides it and frees its layout
        // space.
        if (remain > 0) {
            fabMainLottery.setVisibility(View.VISIBLE);
        } else {
            fabMainLottery.setVisibility(View.GONE);
        }
    }
}
