/*
 * Renders attachment records as three kinds of row, chosen by each AttachInfo's item type:
 * attachments bound to views whose ids carry "other", attachments bound to views carrying "me",
 * and deletion notices. The first two kinds show an avatar, a thumbnail requested at a size taken
 * from dimension resources, a description, an info line and a location. The receiptMode flag only
 * changes the wording of deletion notices. Clicks on thumbnails and on the delete control are
 * registered through the base adapter's child-click mechanism, so the host receives them there.
 */
package com.honeywell.greenhouse.common.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.AttachInfo;
import com.honeywell.greenhouse.common.utils.DateUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;

import java.text.SimpleDateFormat;
import java.util.List;

public class AttachListAdapter extends BaseMultiItemQuickAdapter<AttachInfo, BaseViewHolder> {

    /**
     * When true, deletion notices use the receipt strings instead of the attachment strings; rows
     * already bound keep their old text until they are rebound.
     */
    public boolean receiptMode = false;

    public AttachListAdapter(Context context, List<AttachInfo> results) {
        super(results);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttachInfo item) {
        AttachInfo attachInfo = item;
        String content;
        String address;
        String url;
        // Type 1 binds the "other" views, type 2 binds the "me" views plus a delete click, and
        // type 3 binds a deletion notice; any other type binds nothing.
        switch (attachInfo.getItemType()) {
            case 1:
                // The info line is name, app-type label and creation date joined by middle dots;
                // an unknown app type leaves an empty segment between two dots.
                content = attachInfo.getName() + "·" + getAppTypeText(attachInfo.getApp_type()) + "·" + DateUtils.formatDate(attachInfo.getCreate_date(), MoneyFormatter.getDateFormat());
                address = attachInfo.getLocation();
                if (TextUtils.isEmpty(attachInfo.getLocation())) {
                    address = mContext.getString(R.string.common_attach_location_empty);
                }
                // The width and height query parameters come from the x142 and y80 dimensions in
                // pixels, truncated by the int cast, e.g. 213.75 px is sent as 213.
                url = attachInfo.getUrl() + "?width=" + (int) mContext.getResources().getDimension(R.dimen.x142) + "&height=" + (int) mContext.getResources().getDimension(R.dimen.y80);

                ImageLoader.loadAvatar(mContext, attachInfo.getAvatar_url(), (ImageView) helper.getView(R.id.iv_attach_item_other_avatar));
                ImageLoader.loadWithErrorImage(mContext, url, (ImageView) helper.getView(R.id.iv_attach_item_other_image), R.drawable.ic_placeholder_attachment, R.drawable.ic_placeholder_attachment);
                helper.setText(R.id.tv_attach_item_other_desc, attachInfo.getDescription());
                helper.setText(R.id.tv_attach_item_other_info, content);
                helper.setText(R.id.tv_attach_item_other_location, address);
                helper.addOnClickListener(R.id.iv_attach_item_other_image);
                break;
            case 2:
                content = attachInfo.getName() + "·" + getAppTypeText(attachInfo.getApp_type()) + "·" + DateUtils.formatDate(attachInfo.getCreate_date(), MoneyFormatter.getDateFormat());
                address = attachInfo.getLocation();
                if (TextUtils.isEmpty(attachInfo.getLocation())) {
                    address = mContext.getString(R.string.common_attach_location_empty);
                }
                url = attachInfo.getUrl() + "?width=" + (int) mContext.getResources().getDimension(R.dimen.x142) + "&height=" + (int) mContext.getResources().getDimension(R.dimen.y80);

                ImageLoader.loadAvatar(mContext, attachInfo.getAvatar_url(), (ImageView) helper.getView(R.id.iv_attach_item_me_avatar));
                ImageLoader.loadWithErrorImage(mContext, url, (ImageView) helper.getView(R.id.iv_attach_item_me_image), R.drawable.ic_placeholder_attachment, R.drawable.ic_placeholder_attachment);
                helper.setText(R.id.tv_attach_item_me_desc, attachInfo.getDescription());
                helper.setText(R.id.tv_attach_item_me_info, content);
                helper.setText(R.id.tv_attach_item_me_location, address);
                // Of the three row types, only this one registers a delete control for clicks,
                // alongside the thumbnail.
                helper.addOnClickListener(R.id.tv_attach_item_me_delete).addOnClickListener(R.id.iv_attach_item_me_image);
                break;
            case 3:
                // Records whose user id equals BaseConfig.USER_ID get the "me" wording and all
                // others get the "other" wording; in both cases receiptMode replaces the
                // attachment string with the receipt string.
                if (attachInfo.getUser_id() == BaseConfig.USER_ID) {
                    // The deletion date is formatted with a month-and-day pattern, and 1 is passed
                    // as a further format argument to the string resource.
                    address = mContext.getString(R.string.common_attach_me_delete_msg,
                            DateUtils.formatDate(attachInfo.getDelete_date(), new SimpleDateFormat("MM月dd日")),
                            1);
                    if (receiptMode) {
                        address = mContext.getString(R.string.common_receipt_me_delete_msg,
                                DateUtils.formatDate(attachInfo.getDelete_date(), new SimpleDateFormat("MM月dd日")),
                                1);
                    }
                } else {
                    address = mContext.getString(R.string.common_attach_other_delete_msg,
                            DateUtils.formatDate(attachInfo.getDelete_date(), new SimpleDateFormat("MM月dd日")),
                            1);
                    if (receiptMode) {
                        address = mContext.getString(R.string.common_receipt_other_delete_msg,
                                DateUtils.formatDate(attachInfo.getDelete_date(), new SimpleDateFormat("MM月dd日")),
                                1);
                    }
                }
                helper.setText(R.id.tv_attach_item_delete, address);
                break;
            default:
                break;
        }

    }

    /**
     * Maps app type 1 to the cargo label and 2 to the driver label; any other value yields an
     * empty string, so the info line never shows "null" for it.
     */
    private String getAppTypeText(int appType) {
        if (appType == 1) {
            return mContext.getString(R.string.common_attach_cargo);
        } else if (appType == 2) {
            return mContext.getString(R.string.common_attach_driver);
        }
        return "";
    }
}
