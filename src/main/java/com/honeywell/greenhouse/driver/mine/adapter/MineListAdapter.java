/*
 * Binds each CommonItem of the mine menu list to layout_item_mine, filling its title and sub text
 * and showing an image only when the item gives one.
 */
package com.honeywell.greenhouse.driver.mine.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.model.CommonItem;

import java.util.List;

public class MineListAdapter extends BaseQuickAdapter<CommonItem, BaseViewHolder> {
    public MineListAdapter(List<CommonItem> data) {
        super(R.layout.layout_item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonItem item) {
        //设置文字
        helper.setText(R.id.tv_item_mine, item.getText());
        helper.setText(R.id.tv_item_mine_content, item.getSubText());
        //设置图片
        if (item.getImageResId() != 0) {
            helper.getView(R.id.iv_item_mine_arrow).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_item_mine_arrow, item.getImageResId());
        } else {
            helper.getView(R.id.iv_item_mine_arrow).setVisibility(View.INVISIBLE);
        }
    }
}
