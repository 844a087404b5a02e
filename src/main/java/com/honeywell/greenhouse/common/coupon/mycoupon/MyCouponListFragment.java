/*
 * Shows one coupon list with pull-to-refresh and paged loading, handing all data work to
 * `MyCouponListPresenter`. The "couponType" argument switches between shop mode and my-coupon
 * mode. Shop mode exchanges points for a coupon on button tap, while my-coupon mode deletes after
 * a confirmation. The presenter reports back through the view methods, which update the adapter
 * and the `noMore` flag that the load-more listener checks.
 */
package com.honeywell.greenhouse.common.coupon.mycoupon;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BaseFragment;
import com.honeywell.greenhouse.common.model.CouponEnum;
import com.honeywell.greenhouse.common.model.entity.CouponEntity;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;

import java.util.List;

/**
 * 卡券列表: 参数couponType 1-3 我的卡券(未使用/已使用/已过期), 5 卡券商城
 */
public class MyCouponListFragment extends BaseFragment<MyCouponListPresenter> implements MyCouponContract.MyCouponView {

    RecyclerView rvFgCouponList;
    SwipeRefreshLayout srlFgCouponList;

    private BaseQuickAdapter<CouponEntity, BaseViewHolder> adapter;
    /**
     * Set to true once the presenter reports no further pages, and checked before each load-more
     * request.
     */
    private boolean noMore;

    @Override
    public int getLayoutId() {
        return R.layout.common_fragment_coupon_list;
    }

    @Override
    public void initView() {
        presenter = new MyCouponListPresenter(context, this);
        // Without the argument, the list defaults to unused coupons.
        presenter.couponType = getArguments().getInt("couponType", CouponEnum.COUPON_LIST_TYPE_UNUSED);
        final boolean shop = presenter.couponType == CouponEnum.COUPON_LIST_TYPE_SHOP;
        rvFgCouponList.setLayoutManager(new LinearLayoutManager(context));
        rvFgCouponList.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        adapter = new BaseQuickAdapter<CouponEntity, BaseViewHolder>(R.layout.common_layout_item_coupon, null) {
            @Override
            protected void convert(BaseViewHolder helper, CouponEntity item) {
                helper.setText(R.id.tv_item_coupon_title, item.getTitle())
                        .setText(R.id.tv_item_coupon_type, CouponEnum.getCouponTypeText(item.getType()))
                        .setText(R.id.tv_item_coupon_desc, item.getDescription())
                        .setText(R.id.tv_item_coupon_valid, getString(R.string.coupon_valid_to, DateFormat.format("yyyy-MM-dd", item.getValid_to())))
                        .setText(R.id.btn_item_coupon, !shop ? getString(R.string.coupon_delete) : item.isExchangedEver() ? getString(R.string.coupon_exchanged)
                                : getString(R.string.coupon_exchange_points, item.getCredit_cost()))
                        .addOnClickListener(R.id.btn_item_coupon);
            }
        };
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        adapter.setOnLoadMoreListener(() -> {
            // Once there are no more pages, the footer is ended and hidden instead of calling the
            // presenter again.
            if (noMore) {
                adapter.loadMoreEnd(true);
            } else {
                presenter.loadMore();
            }
        }, rvFgCouponList);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Tapping the button in the shop exchanges right away. In my-coupon lists, deleting
            // goes through a confirmation dialog first.
            if (shop) {
                presenter.exchangeCoupon(position);
                return;
            }
            new AlertDialog.Builder(context).setMessage(R.string.coupon_delete_hint)
                    .setNegativeButton(R.string.common_verify_back_cancel, null)
                    .setPositiveButton(R.string.common_sure, (dialog, which) -> presenter.deleteCoupon(position)).show();
        });
        rvFgCouponList.setAdapter(adapter);
        srlFgCouponList.setColorSchemeResources(R.color.commonBtnEnable);
        srlFgCouponList.setOnRefreshListener(() -> presenter.loadCoupons());
    }

    @Override
    public void initData() {
        // Shows the refresh spinner for the first load.
        srlFgCouponList.setRefreshing(true);
        presenter.loadCoupons();
    }

    @Override
    public void showCoupons(List<CouponEntity> couponEntities) {
        adapter.setNewData(couponEntities);
    }

    @Override
    public void setNoMoreData(boolean show) {
        // Records whether more pages exist after a full reload, stops the spinner and shows the
        // presenter's current list.
        noMore = show;
        srlFgCouponList.setRefreshing(false);
        adapter.setNewData(presenter.coupons);
    }

    /**
     * 加载更多的结果, true 为已无更多
     */
    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        noMore = enabled;
        // True means no more pages, so the footer shows its end state. False only marks this page
        // as done so that loading can continue.
        if (enabled) {
            adapter.loadMoreEnd(false);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }
}
