/*
 * Manages unloading points and fixed prices for the view. saveUnload saves the point's photo into
 * a temp directory and uploads it. It then writes the returned file id back into the entity and
 * either edits or adds the point. fetchFixedPrice requests a fixed price and shows it only when
 * exactly one is returned. The temp directory is deleted whether the upload succeeds or fails.
 * Each request registers its observer through addSubscription.
 */
package com.honeywell.greenhouse.common.account;

import android.content.Context;
import android.text.TextUtils;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.mvp.contract.PriceContract;
import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.FixedPrice;
import com.honeywell.greenhouse.common.model.UnloadEntity;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.common.utils.BitmapUtils;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 卸货地点管理Presenter
 *
 *
 */

public final class UnloadPresenter extends BasePresenter<Object, PriceContract.PriceView> {

    /**
     * 图片暂存目录
     */
    private String tempDir = StorageUtils.getStoragePath("temp");

    /**
     * 构造方法
     *
     * @param context Activity Context
     * @param view    View
     */
    public UnloadPresenter(Context context, PriceContract.PriceView view) {
        super(context, view);
    }

    /**
     * 编辑卸货地点，成功后刷新界面
     *
     * @param o 卸货地点对象
     */
    public final void editUnload(UnloadEntity o) {
        BaseObserver<Object> observer = new BaseObserver<Object>() {
            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }

            @Override
            public void onNext(Object resp) {
                view.showToast(context.getString(R.string.remote_unload_edit_success));
                view.onUnloadPointSaved();
            }
        };
        // Sends the whole entity, so whatever fid saveUnload wrote into it is included.
        RetrofitHelper.getInstance().editUnloadPoint(o, observer);
        addSubscription(observer);

    }

    /**
     * 上传图片后保存卸货地点
     *
     * @param o      卸货地点对象
     * @param isEdit 是否为编辑
     */
    public final void saveUnload(UnloadEntity o,boolean isEdit) {
        List<String> fileList = new ArrayList<>();
        // The photo field is first read as a source for saveToDir. After a successful upload, the
        // same field is overwritten with the returned fid.
        String photo = BitmapUtils.saveToDir(o.getCustomer_number_fid(), tempDir);

        if (!TextUtils.isEmpty(photo)) {
            fileList.add(photo);
        }

        // An empty or null result from saveToDir leaves the list empty, so the image error toast
        // is shown and no upload is sent.
        if (fileList.size() == 0) {

            view.showToast(context.getString(R.string.common_image_image_error));
        }
        else {
            BaseObserver<List<UploadFileResp>> observer = new BaseObserver<List<UploadFileResp>>() {
                @Override
                public void onNext(List<UploadFileResp> respList) {
                    // Only the first response entry is used, matching the single file put in
                    // fileList.
                    if (respList.size() > 0) {
                        o.setCustomer_number_fid(respList.get(0).getFid());
                            // o and isEdit are captured by the anonymous observer, so they must
                            // stay effectively final in this method.
                            if (isEdit){
                                editUnload(o);
                            }else {
                                addUnload(o);
                            }

                    }
                    else {
                        // An empty response skips the save and hides the loading indicator here.
                        view.hideLoading();
                    }
                    // Runs right after editUnload or addUnload issues its request. Those requests
                    // send the entity and its fid, not the temp file, so deleting the directory
                    // here does not touch them.
                    FileUtils.deleteDir(tempDir);
                }

                @Override
                public void onError(ResponseThrowable e) {
                    view.showToast(e.getMessage());

                    // The temp copy is removed on failure too, so a retry through saveUnload saves
                    // a fresh copy.
                    FileUtils.deleteDir(tempDir);
                }

                @Override
                public void hideDialog() {
                    view.hideLoading();
                }

                @Override
                public void showDialog() {
                    view.showLoading(context.getString(R.string.common_loading));
                }
            };
            RetrofitHelper.getInstance().uploadFiles(fileList, observer);
            addSubscription(observer);
        }
    }

    /**
     * 新增卸货地点，成功后刷新界面
     *
     * @param o 卸货地点对象
     */
    private void addUnload(UnloadEntity o) {
        int orderId = o.getOrder_id();

        UnloadAddCallback callback = new UnloadAddCallback(this);
        RetrofitHelper.getInstance().addUnloadPoint(orderId, o, callback);
        addSubscription(callback);

    }

    /**
     * 获取一口价信息
     *
     * @param scaleKey      关键字
     * @param weightingUnit 计价单位
     * @param scaleTime     过磅时间
     * @param scale         过磅重量
     * @param atWeight      气干重
     * @param run           行数
     */
    public final void fetchFixedPrice(String scaleKey, String weightingUnit,

                                      String scaleTime, String scale,

                                      String atWeight, String run) {

        BaseObserver<List<FixedPrice>> observer = new BaseObserver<List<FixedPrice>>() {
            @Override
            public void onNext(List<FixedPrice> resp) {
                // Any result count other than one, including an empty list, is shown as null.
                if (resp.size() != 1) {
                    view.showFixedPrice(null);
                }
                else {
                    FixedPrice fixedPrice = resp.get(0);
                    view.showFixedPrice(fixedPrice);
                }
            }

            @Override
            public void onError(ResponseThrowable e) {
                view.showToast(e.getMessage());
            }

            @Override
            public void hideDialog() {
                view.hideLoading();
            }

            @Override
            public void showDialog() {
                view.showLoading(context.getString(R.string.common_loading));
            }
        };
        RetrofitHelper.getInstance().getFixedPrice(scaleKey, weightingUnit, scaleTime, scale, atWeight, run, observer);
        addSubscription(observer);
    }
}
