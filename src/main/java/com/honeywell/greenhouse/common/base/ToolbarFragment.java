/*
 * Fragment base that places the subclass layout inside a shared toolbar layout and exposes the
 * toolbar's title, left and right icons, texts and badges. Its onCreateView replaces the base
 * version: it inflates the toolbar shell once, looks up the toolbar views, wires the navigation
 * icon to the activity's back press, then inflates getLayoutId() into the content frame, binds it
 * and calls initView. The setters work only after onCreateView has filled the view fields. A
 * subscription stored in disposable is disposed in onDestroy.
 */
package com.honeywell.greenhouse.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.widget.RoundMsgView;

import io.reactivex.disposables.Disposable;

public abstract class ToolbarFragment<T extends BasePresenter> extends BaseFragment<T> {
    //头部
    private LinearLayout toolbar;
    //头部左侧
    protected RelativeLayout leftLayout;
    protected ImageView leftNaviIcon;
    protected ImageView leftIcon;
    protected TextView leftText;
    public RoundMsgView leftBadge;
    //头部右侧
    protected RelativeLayout rightLayout;
    protected ImageView rightIcon;
    protected TextView rightText;
    public RoundMsgView rightBadge;

    //头部左侧点击事件
    protected ToolbarBaseActivity.OnRightClickListener leftAction;
    //头部左侧图标
    protected int leftIconRes;

    private FrameLayout contentLayout;
    private TextView titleView;
    /**
     * Optional subscription owned by subclasses; it is disposed in onDestroy after the base
     * teardown.
     */
    public Disposable disposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same reuse rule as BaseFragment: the shell is inflated once and detached from any old
        // parent before it is returned again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.common_activity_toolbar_base, container, false);
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        toolbar = (LinearLayout) rootView.findViewById(R.id.toolbar);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.fl_toolbar_content);
        titleView = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        leftLayout = (RelativeLayout) toolbar.findViewById(R.id.rl_toolbar_left_layout);
        leftNaviIcon = (ImageView) toolbar.findViewById(R.id.iv_toolbar_left_navi_icon);
        leftIcon = (ImageView) toolbar.findViewById(R.id.iv_toolbar_left_icon);
        leftText = (TextView) toolbar.findViewById(R.id.tv_toolbar_left_text);
        leftBadge = (RoundMsgView) toolbar.findViewById(R.id.mv_toolbar_left_badge);
        rightLayout = (RelativeLayout) toolbar.findViewById(R.id.rl_toolbar_right_layout);
        rightIcon = (ImageView) toolbar.findViewById(R.id.iv_toolbar_right_icon);
        rightText = (TextView) toolbar.findViewById(R.id.tv_toolbar_right_text);
        rightBadge = (RoundMsgView) toolbar.findViewById(R.id.mv_toolbar_right_badge);

        // Tapping the navigation icon acts like the system back key for the host activity.
        if(leftNaviIcon != null) {
            leftNaviIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

        // Clearing the frame first keeps a reused shell from stacking a second copy of the
        // subclass layout.
        contentLayout.removeAllViews();
        // inflate with a root attaches the layout and returns that root, so view is contentLayout
        // itself and ButterKnife binds against the content frame rather than the toolbar.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), contentLayout);

        // BaseFragment turns options-menu callbacks off in onCreate; this turns them on.
        setHasOptionsMenu(true);

        // 绑定View
        unbinder = ButterKnife.bind(this, view );
        initView();

        return rootView;
    }

    /**
     * 设置左侧角标是否可见
     * @param visible
     */
    public final void setLeftBadgeVisible(boolean visible){
        // Needs onCreateView to have run; before that the badge fields are null.
        leftBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置右侧角标是否可见
     * @param visible
     */
    public final void setRightBadgeVisible(boolean visible){
        rightBadge.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 隐藏左侧导航icon
     */
    public final void hideLeftNaviIcon(){
        leftNaviIcon.setVisibility(View.GONE);
    }

    public final void setTitle(String title){
        // A null or empty title is ignored and the current text is kept.
        if(!TextUtils.isEmpty(title))
            titleView.setText(title);
    }

    public final void setLeftAction(ToolbarBaseActivity.OnRightClickListener leftAction) {
        this.leftAction = leftAction;
        // The resource is always set to ic_message here, so the left icon is shown on every call
        // whatever listener is passed.
        leftIconRes = R.drawable.ic_message;
        if(leftIconRes != 0){
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setImageResource(leftIconRes);
        }
        // A click listener is attached only for a non-null action; the handler reads the
        // leftAction field at click time and calls its onRightClick.
        if(leftAction != null) {
            leftLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolbarFragment.this.leftAction.onRightClick();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(disposable != null)
            disposable.dispose();
    }
}
