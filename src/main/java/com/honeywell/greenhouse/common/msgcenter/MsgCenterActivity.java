/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, opening each one
 * in a dialog when tapped. Pages are fetched by offset, where offset 0 replaces the list and any
 * other offset appends. Tapping an unread message also sends a read-status update, and on success
 * the item is marked read locally and UnreadCountManager is asked to refetch and broadcast the
 * count. Each request's observer is handed to the presenter through addDisposable.
 */
package com.honeywell.greenhouse.common.msgcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.base.BaseView;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.MsgEnum;
import com.honeywell.greenhouse.common.model.entity.MsgItemEntity;
import com.honeywell.greenhouse.common.widget.DefaultLoadMoreView;

import java.util.List;

/**
 * 消息中心: 分页列表, 点击查看并标为已读
 */
public class MsgCenterActivity extends ToolbarBaseActivity<BasePresenter> implements BaseView {
    /**
     * Page size sent with every request and also the last-page test: a reply shorter than this
     * ends load-more.
     */
    private static final int PAGE = 10;

    private SwipeRefreshLayout srlRefresh;
    private BaseQuickAdapter<MsgItemEntity, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_msg_center);
        setToolbarTitle("消息中心");
        // Within this class the presenter is used only for addDisposable.
        presenter = new BasePresenter<Object, BaseView>(context, this);
        RecyclerView recyclerView = findViewById(R.id.rv_msg_center);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        // The adapter starts with no data; the first load(0) supplies it.
        adapter = new BaseQuickAdapter<MsgItemEntity, BaseViewHolder>(R.layout.common_layout_item_msg, null) {
            @Override
            protected void convert(BaseViewHolder helper, MsgItemEntity item) {
                helper.setText(R.id.tv_item_msg_title, item.getMessage_title())
                        .setText(R.id.tv_item_msg_body, item.getMessage_body())
                        .setText(R.id.tv_item_msg_time, DateFormat.format("yyyy-MM-dd HH:mm", item.getSend_date()));
                // The unread marker is visible only for MSG_STATUS_UNREAD; any other status hides
                // it.
                helper.getView(R.id.tv_item_msg_unread).setVisibility(item.getRead() == MsgEnum.MSG_STATUS_UNREAD ? View.VISIBLE : View.GONE);
            }
        };
        adapter.setLoadMoreView(new DefaultLoadMoreView());
        // The current item count is the next offset; for example, after two full pages of 10 the
        // next request asks for offset 20.
        adapter.setOnLoadMoreListener(() -> load(adapter.getData().size()), recyclerView);
        adapter.setOnItemClickListener((a, view, position) -> read(adapter.getData().get(position)));
        recyclerView.setAdapter(adapter);
        srlRefresh = findViewById(R.id.srl_msg_center);
        srlRefresh.setColorSchemeResources(R.color.commonBtnEnable);
        // Pull-to-refresh reloads from offset 0, which replaces the whole list.
        srlRefresh.setOnRefreshListener(() -> load(0));
        // Shows the spinner for the first load; hideDialog is the only place here that clears it.
        srlRefresh.setRefreshing(true);
        load(0);
    }

    /**
     * Fetches one page starting at offset and merges it into the adapter.
     */
    private void load(final int offset) {
        BaseObserver<List<MsgItemEntity>> observer = new BaseObserver<List<MsgItemEntity>>() {
            @Override
            public void onNext(List<MsgItemEntity> list) {
                if (offset == 0) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                // A short page means no more data; for example, a first page of 7 calls
                // loadMoreEnd(true), which in BaseQuickAdapter hides the end footer, while a short
                // later page passes false and shows it.
                if (list.size() < PAGE) {
                    adapter.loadMoreEnd(offset == 0);
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                // The error is toasted and load-more is marked failed even when the failed request
                // was a refresh at offset 0.
                showToast(e.getMessage());
                adapter.loadMoreFail();
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
                // Stops the swipe spinner for both refresh and load-more requests.
                srlRefresh.setRefreshing(false);
            }
        };
        RetrofitHelper.getInstance().getMessageList(offset, PAGE, observer);
        presenter.addDisposable(observer);
    }

    /**
     * The dialog always opens, but the read update is sent only while the item is still unread, so
     * tapping a read message makes no request.
     */
    private void read(final MsgItemEntity item) {
        new AlertDialog.Builder(context).setTitle(item.getMessage_title()).setMessage(item.getMessage_body())
                .setPositiveButton(R.string.common_sure, null).show();
        if (item.getRead() != MsgEnum.MSG_STATUS_UNREAD) {
            return;
        }
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onNext(Object result) {
                // The item is changed in place and the whole list is redrawn, since its position
                // is not kept here.
                item.setRead(MsgEnum.MSG_STATUS_READED);
                adapter.notifyDataSetChanged();
                // Refetches the count so listeners to the unread-count events receive the lower
                // value.
                UnreadCountManager.getInstance().fetchUnreadCount();
            }

            @Override
            public void onError(ResponseThrowable e) {
                showToast(e.getMessage());
            }

            @Override
            public void showDialog() {
            }

            @Override
            public void hideDialog() {
            }
        };
        RetrofitHelper.getInstance().updateMessageReadStatus(item.getMessage_id(), observer);
        presenter.addDisposable(observer);
    }
}
