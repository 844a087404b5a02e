/*
 * Shows the driver's saved routes in a swipe-to-refresh, paged list, with controls to add, delete,
 * open and mute routes and a global notification toggle above the list. Each user action builds an
 * observer around the shared RoutePresenter, sends the matching HttpUtils request, and hands the
 * observer to presenter.addDisposable. The overridden RouteView methods below apply results to the
 * list. Paging state lives in presenter.page: a reload resets it to 0 and load-more increments it.
 * The adapter is created on the first showRoutes call, so the view methods that touch it assume
 * that call has already happened.
 */
package com.honeywell.greenhouse.driver.route.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.base.ToolbarFragment;
import com.honeywell.greenhouse.common.component.EventData;
import com.honeywell.greenhouse.common.component.RxBus;
import com.honeywell.greenhouse.common.module.guide.GuideAddRoute;
import com.honeywell.greenhouse.common.msgcenter.MsgCenterActivity;
import com.honeywell.greenhouse.common.msgcenter.UnreadCountManager;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.Prompt;
import com.honeywell.greenhouse.common.widget.CustomSnackbar.TSnackbar;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;
import com.honeywell.greenhouse.common.widget.RoundMsgView;
import com.honeywell.greenhouse.common.widget.SwipeItemLayout;
import com.honeywell.greenhouse.common.widget.guideview.Guide;
import com.honeywell.greenhouse.common.widget.guideview.GuideBuilder;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.ui.activity.MainActivity;
import com.honeywell.greenhouse.driver.route.adapter.RouteAdapter;
import com.honeywell.greenhouse.driver.route.model.RouteInfo;
import com.honeywell.greenhouse.driver.route.mvp.RouteLoadObserver;
import com.honeywell.greenhouse.driver.route.mvp.RouteLoadMoreObserver;
import com.honeywell.greenhouse.driver.route.mvp.GlobalNotificationSwitchObserver;
import com.honeywell.greenhouse.driver.route.mvp.RouteNotificationSwitchObserver;
import com.honeywell.greenhouse.driver.route.mvp.RouteDeleteObserver;
import com.honeywell.greenhouse.driver.route.mvp.RouteContract;
import com.honeywell.greenhouse.driver.route.mvp.RoutePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves both as the adapter's load-more listener and as the view side of RouteContract.
 */
public class RouteFragment extends ToolbarFragment<RoutePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, RouteContract.RouteView {
    @BindView(R.id.rl_fg_route_switch)
    protected RelativeLayout rlSwitch;
    @BindView(R.id.srl_fg_route)
    protected SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_fg_route_switch)
    protected ImageView ivSwitch;
    @BindView(R.id.rv_fg_route_content)
    protected RecyclerView recyclerView;
    @BindView(R.id.btn_fg_route_add)
    protected Button btnAdd;
    /**
     * Set by newInstance and applied as the toolbar title in initView; it is a plain field, not a
     * fragment argument.
     */
    public String title;
    private RouteAdapter adapter;
    private MainActivity mainActivity;
    private DefaultLoadMoreView loadMoreView;
    /**
     * Upper limit checked in onClickAdd: with 8 or more loaded routes the add screen is not opened
     * and an error snackbar is shown instead.
     */
    private final int maxRouteCount = 8;

    public static RouteFragment newInstance(String title) {
        RouteFragment fragment = new RouteFragment();
        fragment.title = title;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_route;
    }

    @Override
    protected void initView() {
        com.orhanobut.logger.Logger.d((Object) "initView");
        // Assumes the hosting context is a MainActivity; any other host fails this cast.
        mainActivity = (MainActivity) context;
        setTitle(title);
        // The presenter is created here, so every request path below relies on initView having run
        // first.
        presenter = new RoutePresenter(context, this);
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadRoutes();
            }
        });
        // The subscription is kept in the inherited disposable field. Events of type 2009 carry a
        // count in their code field: a positive count is shown on the left badge, and zero or a
        // negative value hides it. The badge update is posted to the UI thread because it touches
        // views.
        disposable = RxBus.getInstance().toObservable(EventData.class).subscribe(new Consumer<EventData>() {
            @Override
            public void accept(final EventData eventData) throws Exception {
                if (eventData != null && eventData.type == 2009L) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final int count = eventData.code;
                            if (count > 0) {
                                setLeftBadgeVisible(true);
                                RoundMsgView.setCount(leftBadge, count);
                            } else {
                                setLeftBadgeVisible(false);
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * Starts a fresh first-page load. Load-more is switched off so a scroll cannot fire a page
     * request during the reload, and the footer's end state is reset. presenter.page then goes
     * back to 0, and 10 routes are asked for starting at 0.
     */
    private void reloadRoutes() {
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        if (loadMoreView != null) {
            loadMoreView.setLoadMoreEndGone(false);
        }
        presenter.page = 0;
        RouteLoadObserver observer = new RouteLoadObserver(presenter);
        HttpUtils.getInstance().listDefinedRoute(presenter.page, 10, observer);
        presenter.addDisposable(observer);
    }

    @Override
    protected void initData() {
        // The global switch starts from the stored user flag: 1 means on, and any other value
        // means off.
        ivSwitch.setSelected(UserManager.getInstance().getUser().getNotification_switch() == 1);
        setLeftAction(new ToolbarBaseActivity.OnRightClickListener() {
            @Override
            public void onRightClick() {
                ActivityUtils.startActivity(null, (Activity) context, MsgCenterActivity.class);
            }
        });
        hideLeftNaviIcon();
        UnreadCountManager.getInstance().fetchUnreadCount();
        // The spinner is turned on by hand because setting it in code does not call the refresh
        // listener; setRefreshing(boolean) turns it off once the first page arrives.
        srlRefresh.setRefreshing(true);
        reloadRoutes();
        // After 300 ms on the main thread, the add-route guide highlights btnAdd, shifted up by
        // the x50 dimension. Tapping the guide sets AddRouteActivity.showGuide and goes through
        // onClickAdd, so the 8-route limit still applies.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long value) throws Exception {
                // The add-route guide is shown only once
                boolean shown = (boolean) PreferenceUtils.get("addRouteFragmentShowed", false);
                if (!shown) {
                    GuideBuilder builder = new GuideBuilder();
                    builder.setTargetView(btnAdd).setHighlightCircle().setAutoDismiss().setYOffset(
                            (int) -getResources().getDimension(R.dimen.x50)).setAnimated().setOverlayVisible();

                    builder.addComponent(new GuideAddRoute());
                    builder.setGuideListener(new GuideBuilder.GuideCallback() {
                        @Override
                        public void onGuideClick() {
                            AddRouteActivity.showGuide = true;
                            onClickAdd();
                        }
                    });
                    Guide guide = builder.build();
                    guide.autoDismiss = true;
                    guide.show(getActivity());
                    PreferenceUtils.put("addRouteFragmentShowed", true);
                }
            }
        });
    }

    /**
     * Called after a reload finishes. It stops the spinner and turns load-more back on, since
     * reloadRoutes switched it off. It then either ends paging with the end footer hidden (true)
     * or marks the load complete so more pages can be requested.
     */
    @Override
    public void setRefreshing(boolean endReached) {
        if (srlRefresh.isRefreshing()) {
            srlRefresh.setRefreshing(false);
        }
        adapter.setEnableLoadMore(true);
        if (endReached) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Redraws the whole list and re-checks the switch row; the adapter must already exist.
     */
    @Override
    public void lazyLoad() {
        adapter.notifyDataSetChanged();
        updateSwitchVisibility();
    }

    /**
     * The global switch row is shown only when there is at least one route; an empty list shows
     * just the adapter's empty view.
     */
    private void updateSwitchVisibility() {
        if (adapter.getData().isEmpty()) {
            rlSwitch.setVisibility(View.GONE);
        } else {
            rlSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called after a load-more page arrives. Unlike setRefreshing, an end here passes false, so
     * the end-of-list footer stays visible. Swipe refresh is re-enabled because
     * onLoadMoreRequested turned it off.
     */
    @Override
    public void setLoadMoreEnabled(boolean endReached) {
        if (endReached) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
        srlRefresh.setEnabled(true);
    }

    /**
     * Builds the list on the first call only. Later calls return without using the new list, so
     * any changes show up only through lazyLoad and the notify calls.
     */
    @Override
    public void showRoutes(List<RouteInfo> routeInfoList) {
        if (adapter == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addOnItemTouchListener(new SwipeItemLayout.SwipeTouchListener(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            // The adapter starts in notify mode from the user's stored switch, by the same rule
            // used for ivSwitch.
            adapter = new RouteAdapter(routeInfoList,
                    UserManager.getInstance().getUser().getNotification_switch() == 1);
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setEmptyView(R.layout.layout_empty_route);
            loadMoreView = new DefaultLoadMoreView();
            adapter.setLoadMoreView(loadMoreView);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.iv_item_route_delete_left:
                        // Both delete icons are handled the same way: the route id at this
                        // position is sent to deleteRoute, and the observer is given the position.
                        case R.id.iv_item_route_delete:
                            int routeId = ((RouteInfo) RouteFragment.this.adapter.getData().get(position)).getRoute_id();
                            RouteDeleteObserver deleteObserver = new RouteDeleteObserver(presenter, position);
                            HttpUtils.getInstance().deleteRoute(routeId, deleteObserver);
                            presenter.addDisposable(deleteObserver);
                            break;
                        case R.id.iv_item_route_notify:
                            // The current per-route switch is read from presenter.routes at the
                            // same position, and the opposite state is requested. For example, a
                            // route whose switch is 1 is sent false.
                            boolean enabled = presenter.routes.get(position).getNotification_switch() == 1;
                            int notifyRouteId = presenter.routes.get(position).getRoute_id();
                            RouteNotificationSwitchObserver notifyObserver = new RouteNotificationSwitchObserver(presenter, position, enabled);
                            HttpUtils.getInstance().enableRouteNotification(notifyRouteId, !enabled, notifyObserver);
                            presenter.addDisposable(notifyObserver);
                            break;
                        case R.id.ll_item_route_main:
                            // Opens the route's order list, passing the id under the key
                            // "routeId".
                            Bundle bundle = new Bundle();
                            bundle.putInt("routeId",
                                    ((RouteInfo) RouteFragment.this.adapter.getData().get(position)).getRoute_id());
                            ActivityUtils.startActivity(bundle, (Activity) context, RouteSourceActivity.class);
                            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Only notifies the adapter of the removal and removes nothing from the data itself. It then
     * re-checks whether the switch row should hide and confirms with an info snackbar.
     */
    @Override
    public void removeItem(int position) {
        if (adapter != null) {
            adapter.notifyItemRemoved(position);
        }
        updateSwitchVisibility();
        TSnackbar.make(((Activity) context).getWindow().getDecorView(),
                getString(R.string.route_notify_delete)).setPrompt(Prompt.INFO).show();
    }

    /**
     * The snackbar text follows the new state, and the row at that position is redrawn to show it.
     */
    @Override
    public void setNotifyState(boolean enabled, int position) {
        String message = enabled ? context.getString(R.string.route_notify_on) :
                context.getString(R.string.route_notify_off);
        TSnackbar.make(((Activity) context).getWindow().getDecorView(), message).setPrompt(Prompt.SUCCESS).show();
        adapter.notifyItemChanged(position);
    }

    /**
     * The icon flips before the request is sent, and the flipped state is the value sent. The
     * adapter's notifyMode is set to the same value and every row is redrawn; the adapter must
     * already exist here.
     */
    @OnClick(R.id.iv_fg_route_switch)
    void onClickSwitch() {
        ivSwitch.setSelected(!ivSwitch.isSelected());
        boolean selected = ivSwitch.isSelected();
        GlobalNotificationSwitchObserver observer = new GlobalNotificationSwitchObserver(presenter, selected);
        HttpUtils.getInstance().enableGlobalNotification(selected, observer);
        presenter.addDisposable(observer);
        adapter.notifyMode = ivSwitch.isSelected();
        adapter.notifyDataSetChanged();
    }

    /**
     * Fewer than 10 loaded routes means the first page was not full, so paging ends with the
     * footer hidden; for example, 7 routes end at once. Otherwise swipe refresh is switched off so
     * a reload cannot overlap the page request. The page is then bumped and the start is page*10,
     * so page 1 asks for 10 routes starting at 10.
     */
    @Override
    public void onLoadMoreRequested() {
        if (adapter.getData().size() < 10) {
            adapter.loadMoreEnd(true);
        } else {
            srlRefresh.setEnabled(false);
            presenter.page++;
            RouteLoadMoreObserver observer = new RouteLoadMoreObserver(presenter);
            HttpUtils.getInstance().listDefinedRoute(presenter.page * 10, 10, observer);
            presenter.addDisposable(observer);
        }
    }

    /**
     * Counts only routes loaded into the adapter, treating a missing adapter as 0. Request code 1
     * is the one onActivityResult checks for.
     */
    @OnClick(R.id.btn_fg_route_add)
    void onClickAdd() {
        int routeCount = adapter == null ? 0 : adapter.getData().size();
        if (routeCount >= maxRouteCount) {
            TSnackbar.make(((Activity) context).getWindow().getDecorView(), getString(R.string.route_notify_full)).setPrompt(Prompt.ERROR).show();
        } else {
            startActivityForResult(new Intent(context, AddRouteActivity.class), 1);
            ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    /**
     * A successful return from the add screen shows a success snackbar after 500 ms on the main
     * thread; the list is not reloaded here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(resultCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    TSnackbar.make(((Activity) context).getWindow().getDecorView(), getString(R.string.route_notify_add)).setPrompt(Prompt.SUCCESS).show();
                }
            });
        }
    }

    /**
     * Copies the user's stored switch into the icon. It may be called before the views are bound,
     * in which case it only logs.
     */
    public void refreshSwitchState() {
        if (ivSwitch == null) {
            com.orhanobut.logger.Logger.d((Object) "ivSwitch is null");
        } else {
            final boolean selected = UserManager.getInstance().getUser().getNotification_switch() == 1;
            ivSwitch.setSelected(selected);
        }
    }
}
