package com.honeywell.greenhouse.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * BaseAdapter封装
 *
 * @param <T> 数据列表类型
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    /**
     * 上下文Context
     */
    protected Context context;
    /**
     * 列表项数据
     */
    protected List<T> items;
    /**
     * 布局id
     */
    private int layoutRes;
    /**
     * 布局填充器
     */
    protected LayoutInflater inflater;

    /**
     * 构造方法
     *
     * @param context   上下文Context
     * @param items     数据列表
     * @param layoutRes 列表项布局id
     */
    public BaseListAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        this.items = items;
        this.layoutRes = layoutRes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取数据列表条数
     *
     * @return 条数
     */
    @Override
    public int getCount() {
        // A null list reads as empty, so no row is requested and getItem is not reached for it.
        return items == null ? 0 : items.size();
    }

    /**
     * 获取指定下标的列表项数据
     *
     * @param position 列表项下标
     * @return 列表项数据类型
     */
    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * 获取当前列表项的id
     *
     * @param position 列表项下标
     * @return id
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取指定列表项子View
     *
     * @param position    列表项下标
     * @param convertView 列表项视图布局
     * @param parent      父组件
     * @return 子View
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = this.context;
        int layout = layoutRes;
        ViewHolder holder;
        // A new row builds a holder that tags the inflated root with itself. A reused row reads
        // that tag back, so every convertView must come from this adapter.
        if (convertView == null) {
            // The position stored here stays in the holder when the row is later reused for other
            // positions.
            holder = new ViewHolder(context, layout, position);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        //将数据填充到视图中
        bindView(position, holder, getItem(position));
        return holder.root;
    }

    /**
     * 将列表项数据填充到视图中
     *
     * @param position        列表项下标
     * @param holder          列表项视图布局
     * @param item            列表项数据
     */
    public abstract void bindView(int position, ViewHolder holder, T item);

    /**
     * 更新列表数据包括清空原有数据
     *
     * @param newItems 新的数据列表
     */
    public final void replaceItems(List<T> newItems) {
        // The held list is kept and refilled, so anyone holding it sees the change. Passing that
        // same list empties it, because clear runs before addAll. A null newItems throws here. The
        // adapter is not notified, so call notifyDataSetChanged afterwards.
        if (items != null) {
            items.clear();
            items.addAll(newItems);
        }
        else {
            // When no list is held yet, newItems itself is kept by reference.
            items = newItems;
        }
    }
}
