/*
 * Uploads chosen images to an order: it shows loading, asks for one location fix, then uploads
 * every path in order with the same comment, type and position. The chain ends by hiding loading,
 * then navigating on success or showing the error message on failure.
 */
package com.honeywell.greenhouse.common.component.imageselector;

import android.content.Context;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.location.LocationManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览上传: 定位后把图片逐张上传到订单的附件(异常)或回单
 */
public class PreviewPresenter extends BasePresenter<Object, PreviewContract.PreviewActionListener> {
    /**
     * 附件类型: 1 异常附件, 2 回单
     */
    public static int attachmentType = 1;

    public PreviewPresenter(Context context, PreviewContract.PreviewActionListener view) {
        super(context, view);
        // The type is static and copied from ImageSelectorConfig each time a presenter is made, so
        // the newest presenter's value applies to every upload.
        attachmentType = ImageSelectorConfig.attachType;
    }

    public void uploadImages(final List<String> paths, final int orderId, final String comment) {
        // The observer's showDialog is empty because loading is already shown here, before the
        // location wait.
        view.showLoading(context.getString(R.string.common_loading));
        LocationManager.getInstance().requestLocation(location -> {
            double lat = 0, lon = 0;
            String address = "";
            // With no fix or a non-zero error code the upload still runs, with 0,0 and an empty
            // address.
            if (location != null && location.getErrorCode() == 0) {
                lat = location.getLatitude();
                lon = location.getLongitude();
                address = location.getAddress();
            }
            List<Observable> uploads = new ArrayList<>();
            for (String path : paths) {
                uploads.add(RetrofitHelper.getInstance().uploadAttach(orderId, comment, path, attachmentType, lat, lon, address));
            }
            BaseObserver<Object> observer = new BaseObserver<Object>() {
                @Override
                public void onNext(Object o) {
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    // Runs only after every upload has completed, and after the base call has
                    // hidden loading.
                    view.navigateToJumpClass();
                }

                @Override
                public void onError(ResponseThrowable e) {
                    view.showToast(e.getMessage());
                }

                @Override
                public void showDialog() {
                }

                @Override
                public void hideDialog() {
                    view.hideLoading();
                }
            };
            // concat subscribes to each upload only after the previous one completes, so files go
            // one at a time in list order; the first error ends the chain and later files are not
            // sent. An empty paths list completes at once and navigates.
            RetrofitHelper.getInstance().toObserver(Observable.concat((List) uploads), observer);
            // Added to the presenter's disposables so the chain can be disposed with them.
            addDisposable(observer);
        });
    }
}
