/*
 * Adds the submit step to the inherited truck edit form. submitVerify checks the required photos
 * and fields in a fixed order and stops at the first gap. It then copies the form into the
 * presenter's vehicleInfo, compresses the newly picked photos, and uploads them with a
 * VehiclePhotoUploadObserver bound to the presenter. onDone, the callback for a finished
 * submission, opens the success page. A back press must be confirmed in a dialog first.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.shensi.BasicVehicleEntity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.BitmapUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.order.VehicleInfoContract;
import com.honeywell.greenhouse.driver.mine.order.VehicleInfoPresenter;
import com.honeywell.greenhouse.driver.mine.order.VehiclePhotoUploadObserver;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.shensi.ui.TruckEditBasicActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 车辆认证(认证第二步), 完成后进入认证成功页
 */
public class VerifyTruckActivity extends TruckEditBasicActivity implements VehicleInfoContract.VehicleInfoView {

    private VehicleInfoPresenter vehicleInfoPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleInfoPresenter = new VehicleInfoPresenter(context, this);
        // Restores the cached form once the presenter exists; submitVerify writes that cache
        // through saveCache.
        restoreCache();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vehicleInfoPresenter.detach();
    }

    @Override
    public void submitVerify() {
        // A photo counts as provided if one was picked now or the existing vehicle already stores
        // its URL. Checks run in order, and only the first missing item's toast is shown.
        if (!clivtaSelected && (vehicle == null || TextUtils.isEmpty(vehicle.getCompulsory_insurance_url()))) {
            showToast(getString(R.string.verify_truck_CLIVTA_toast));
        } else if (!licenceSelected && (vehicle == null || TextUtils.isEmpty(vehicle.getTruck_license_url()))) {
            showToast(getString(R.string.verify_truck_licence_toast));
        } else if (!transLicenseSelected && (vehicle == null || TextUtils.isEmpty(vehicle.getRegistration_url()))) {
            showToast(getString(R.string.verify_truck_upload_trans_license_hint));
        } else if (TextUtils.isEmpty(etVerifyTruckRoadTransportLicenseNo.getText().toString())) {
            showToast(getString(R.string.verify_truck_road_transport_license_no_hint));
        } else if (!groupSelected) {
            showToast(getString(R.string.verify_truck_group_photo_toast));
        } else {
            // The form is cached before any upload starts, so the same entries are there to
            // restore if the upload does not complete.
            saveCache();
            vehicleInfoPresenter.vehicleInfo.setSettlement_id(settlementId);
            BasicVehicleEntity v = vehicleInfoPresenter.vehicleInfo.getVehicle();
            // Only a positive date overwrites the expiry; 0 keeps whatever the entity already
            // holds.
            if (clivtaValidDate > 0) v.setCompulsory_insurance_expired_at(clivtaValidDate);
            v.setRegistration_code(etVerifyTruckRoadTransportLicenseNo.getText().toString());
            v.setTruck_brand(etBrand.getText().toString());
            // Plate is normalized: spaces are removed and it is upper-cased with an English
            // locale, so " ab 12 cd" becomes "AB12CD".
            v.setTruck_id(etId.getText().toString().replace(" ", "").toUpperCase(Locale.ENGLISH));
            v.setTruck_type(truckType);
            v.setTruck_length(truckLength);
            v.setTruck_loading_ability(Double.parseDouble(etWeight.getText().toString()));
            v.setTruck_id_type(plateType);
            v.setTruck_category(classification);
            v.setTruck_year(truckYear);
            v.setBiz_name(etVerifyTruckOwnerName.getText().toString().trim());
            v.setTrailer_num(etVerifyTruckTrailerId.getText().toString().trim());
            // Carries the stored photo URLs over, so photos that were not re-picked keep their
            // existing copies.
            if (vehicle != null) {
                v.setCompulsory_insurance_url(vehicle.getCompulsory_insurance_url());
                v.setTruck_license_url(vehicle.getTruck_license_url());
                v.setRegistration_url(vehicle.getRegistration_url());
            }
            // Hands the raw local paths to the presenter; an empty path means that photo was not
            // re-picked.
            vehicleInfoPresenter.compulsoryInsurancePath = clivtaPath;
            vehicleInfoPresenter.truckLicensePath = licencePath;
            vehicleInfoPresenter.groupPhotoPath = groupPhotoPath;
            vehicleInfoPresenter.registrationPath = transLicensePath;
            // 压缩选中的照片后一起上传
            List<String> files = new ArrayList<>();
            // Fixed order: insurance, licence, group photo, transport licence. Empty paths are
            // skipped, so the list can hold fewer than four entries but keeps this relative order.
            for (String path : new String[]{clivtaPath, licencePath, groupPhotoPath, transLicensePath}) {
                if (TextUtils.isEmpty(path)) continue;
                String file = BitmapUtils.compressImage(path, vehicleInfoPresenter.tempDir);
                // A compression failure aborts the whole submit with a toast, before any upload
                // starts.
                if (TextUtils.isEmpty(file)) {
                    showToast(getString(R.string.common_image_image_error));
                    return;
                }
                files.add(file);
            }
            // The observer is registered with the presenter, so the upload is tracked with the
            // presenter's other requests.
            VehiclePhotoUploadObserver observer = new VehiclePhotoUploadObserver(vehicleInfoPresenter);
            RetrofitHelper.getInstance().uploadFiles(files, observer);
            vehicleInfoPresenter.addDisposable(observer);
        }
    }

    @Override
    public void onDone() {
        ActivityUtils.startActivity(this, VerifySuccessActivity.class, true);
    }

    @Override
    public void onBackPressed() {
        // The real back action runs only from the dialog's confirm callback.
        AuthChecker.showBackConfirmDialog(this, null, v -> VerifyTruckActivity.super.onBackPressed());
    }
}
