/*
 * A bottom sheet offering three choices in a single grid row: send to a WeChat friend, post to
 * WeChat Moments, or open the QR code page. Picking an item closes the sheet. A WeChat item builds
 * a webpage share of the app's share URL through the WeChat SDK, and the result returns through
 * `WXCallbackActivity`.
 */
package com.honeywell.greenhouse.common.component.share;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.entity.ShareEntity;
import com.honeywell.greenhouse.common.ui.activity.QrcodeActivity;
import com.honeywell.greenhouse.common.ui.adapter.ShareAdapter;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板: 微信好友, 微信朋友圈, 分享二维码; 分享结果由微信回调页(WXCallbackActivity)处理
 */
public class ShareDialog extends BottomSheetDialog {

    public ShareDialog(final Activity activity) {
        super(activity);
        List<ShareEntity> items = new ArrayList<>();
        items.add(new ShareEntity(R.drawable.ic_share_weixin, activity.getString(R.string.common_share_weixin), ShareMedia.WEIXIN));
        items.add(new ShareEntity(R.drawable.ic_share_weixin_circle, activity.getString(R.string.common_share_weixin_circle), ShareMedia.WEIXIN_CIRCLE));
        // A null media value marks the QR code entry, and the click handler branches on that.
        items.add(new ShareEntity(R.drawable.ic_share_qrcode, activity.getString(R.string.common_share_qrdoce), null));
        final ShareAdapter adapter = new ShareAdapter(R.layout.common_layout_item_share, items);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The sheet is dismissed before acting, so it never stays on screen behind the
                // started page or WeChat.
                dismiss();
                ShareMedia media = adapter.getData().get(position).getMedia();
                if (media == null) {
                    activity.startActivity(new Intent(activity, QrcodeActivity.class));
                    activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else {
                    shareToWeixin(activity, media);
                }
            }
        });
        RecyclerView recyclerView = new RecyclerView(activity);
        // The span count equals the item count, so every option fits in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, items.size()));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    /**
     * 经微信分享本应用的分享页
     */
    private static void shareToWeixin(Activity activity, ShareMedia media) {
        // The API is created on each share. If WeChat is not installed, the user sees a toast and
        // nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, BaseConfig.WX_APP_ID, true);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showResource(R.string.common_share_no_weixin);
            return;
        }
        // The app id must be registered before sendReq is called.
        api.registerApp(BaseConfig.WX_APP_ID);
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(QrcodeActivity.getShareUrl()));
        msg.title = activity.getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp string serves as the transaction id that labels this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // WEIXIN goes to a chat session, and every other media value, here WEIXIN_CIRCLE, goes to
        // Moments.
        req.scene = media == ShareMedia.WEIXIN ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
