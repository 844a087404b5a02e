package com.honeywell.greenhouse.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.honeywell.greenhouse.common.R;

import java.util.List;

/**
 * 标签列表视图的Adapter
 */
@SuppressWarnings("unused")
public final class TagListAdapter extends BaseAdapter {

    /**
     * This field is static, so all instances and all rows share it. After getView it refers to the
     * TextView of the row just bound.
     */
    public static TextView tagView;
    /**
     * 列表项数据
     */
    private List<String> tags;

    /**
     * 布局填充器
     */
    private LayoutInflater inflater;

    /**
     * 构造方法
     *
     * @param context 上下文Context
     * @param tags    标签列表
     */
    public TagListAdapter(Context context, List<String> tags) {
        this.tags = tags;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 获取数据列表条数
     *
     * @return 条数
     */
    @Override
    public final int getCount() {
        // tags must not be null. Unlike BaseListAdapter, there is no empty fallback here.
        return tags.size();
    }

    /**
     * 获取指定下标的列表项数据
     *
     * @param position 列表项下标
     * @return 列表项数据类型
     */
    @Override
    public final Object getItem(int position) {
        return tags.get(position);
    }

    /**
     * 获取当前列表项的id
     *
     * @param position 列表项下标
     * @return id
     */
    @Override
    public final long getItemId(int position) {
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
    public final View getView(int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            // Inflated with a null parent, so the layout params of the item's root view are not
            // applied.
            convertView = inflater.inflate(R.layout.common_layout_item_tag, null);
            tagView = convertView.findViewById(R.id.tv_item_tag);
            //将TextView控件设置到view视图中成为view的一个tag
            convertView.setTag(tagView);
        }
        else {
            //重用view视图中保存的tag
            tagView = (TextView) convertView.getTag();
        }

        // This runs for new and reused rows alike, so a recycled row always shows the tag of its
        // current position.
        tagView.setText(tags.get(position));
        return convertView;
    }
}
