package com.honeywell.greenhouse.common.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView子item视图控制类
 */

@SuppressWarnings("unused")
public final class ViewHolder {

    /**
     * 根布局View
     */
    View root;

    /**
     * 列表项下标
     */
    private int position;

    /**
     * 存储列表项子View的SparseArray
     */
    private final SparseArray<View> views;

    /**
     * 构造方法
     *
     * @param context    上下文Context
     * @param layoutRes  列表项视图布局Id
     * @param position   列表项下标
     */
    public ViewHolder(Context context, int layoutRes, int position) {
        // With a null parent, the root's layout params are dropped. Setting this holder as the
        // root's tag is what lets BaseListAdapter find it again on reuse.
        root = LayoutInflater.from(context).inflate(layoutRes, null);
        this.position = position;
        views = new SparseArray<>();
        root.setTag(this);
    }

    /**
     * 获取指定子View
     *
     * @param viewId 子View的id
     * @param <T>    列表项视图类型
     * @return 列表项视图
     */
    @SuppressWarnings("unchecked")
    public final <T extends View> T findView(int viewId) {
        // Each child view is looked up once per id and then served from the cache. An id not found
        // in the layout stores null and is searched again on the next call.
        View view = views.get(viewId);
        if (view == null) {
            view = root.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails at the caller's
        // assignment, not here.
        return (T) view;
    }

    /**
     * 更新列表项字符串
     *
     * @param viewId 子View的id
     * @param txt    字符串
     * @return 当前视图控制的子View布局
     */
    public final ViewHolder setText2(int viewId, String txt) {
        // viewId must exist in this row's layout, or setText throws NullPointerException.
        TextView view = findView(viewId);
        view.setText(txt);
        return this;
    }

    /**
     * 更新列表项图片内容
     *
     * @param viewId   子View的id
     * @param resId    新的图片资源文件id
     * @return 当前视图控制的子View布局
     */
    public final ViewHolder setImageResource2(int viewId, int resId) {
        ImageView imageViewView = findView(viewId);
        imageViewView.setImageResource(resId);
        return this;
    }
}
