/*
 * Receives WeChat's result intent and passes it to the WeChat SDK, which reports back through
 * `onReq` or `onResp`. The activity finishes right away so it never shows a screen. A successful
 * share is reported to the server to claim share points, and a cancel or failure shows a toast.
 */
package com.honeywell.greenhouse.common.component.share.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.BasePointResult;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页基类: 微信打开 包名.wxapi.WXEntryActivity 回传结果, 交给微信SDK解析; 分享成功后领取分享积分
 */
public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, BaseConfig.WX_APP_ID, false).handleIntent(getIntent(), this);
        // Finishes immediately after handing off the intent, so this page never stays in the back
        // stack.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // Only a successful share asks the server to record it, and the server answers with
            // the credit change.
            RetrofitHelper.getInstance().shareSuccess(new BaseObserver<BasePointResult>() {
                @Override
                public void onNext(BasePointResult result) {
                    // A toast appears only when points actually changed, for example when the
                    // day's share reward has already been given and the delta is 0.
                    if (result.getDelta_credit() != 0) {
                        ToastUtils.show(getString(R.string.points_share_success, result.getChangeMsg()));
                    }
                }

                @Override
                public void onError(ResponseThrowable e) {
                    ToastUtils.show(e.getMessage());
                }

                // Left empty so that no loading dialog is shown for this background request.
                @Override
                public void showDialog() {
                }

                @Override
                public void hideDialog() {
                }
            });
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.showResource(R.string.common_share_cancel);
        } else {
            ToastUtils.showResource(R.string.common_share_failed);
        }
    }
}
