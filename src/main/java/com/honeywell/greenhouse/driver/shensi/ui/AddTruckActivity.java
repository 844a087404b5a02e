/*
 * Add-or-edit screen for a driver's truck, built on the shared truck form of its base class. The
 * mode comes from the "truckEditType" intent extra (1 adds, 2 edits). In edit mode the record
 * arrives as a sticky EventBus TruckInfo, received when onStart registers and used once by
 * onResume to fill the form. submitVerify validates the form, builds a SubmitDriverVehicleInfo or
 * EditDriverVehicleInfo, and loads it and the local photo paths into VehicleInfoSubmitPresenter
 * before starting the request. showSubmitSuccess then closes the screen.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.model.shensi.TruckInfo;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.shensi.b.VehicleInfoContract;
import com.honeywell.greenhouse.driver.shensi.b.VehicleInfoSubmitPresenter;
import com.honeywell.greenhouse.driver.shensi.model.EditDriverVehicleInfo;
import com.honeywell.greenhouse.driver.shensi.model.SubmitDriverVehicleInfo;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增车辆
 */
public class AddTruckActivity extends TruckEditBasicActivity implements VehicleInfoContract.VehicleInfoView {

    /**
     * Created in onCreate and set to null in onDestroy; the lifecycle methods check for null
     * before using it.
     */
    private VehicleInfoSubmitPresenter vehicleInfoPresenter;

    SubmitDriverVehicleInfo submitDriverVehicleInfo = null;
    /**
     * Stays 1 unless onResume reads the extra; any value other than 1 takes the edit path both for
     * the title and in submitVerify.
     */
    private int editType = 1;//1=add,2=modify
    /**
     * Record being edited; only the sticky TruckInfo event sets it, so it stays null when none was
     * posted.
     */
    private TruckInfo truckInfo;
    /**
     * Cleared on the first onResume so the form is filled from the intent and truckInfo only once;
     * later resumes keep what the user has typed.
     */
    private boolean needInit = true;//做一次需要执行的

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The truck-head verification progress views of the base form are hidden, and the main
        // button is relabelled as save.
        ivVerifyTruckHeadProcess.setVisibility(View.GONE);
        llVerifyTruckHeadText.setVisibility(View.GONE);

        btnNext.setText(getString(R.string.common_save));
        vehicleInfoPresenter = new VehicleInfoSubmitPresenter(context,this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so getIntent returns it; its extras are only read if needInit is
        // still true.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        // Pairs with the register call in onStart; EventBus throws if a subscriber that is already
        // registered registers again, so each start needs a matching stop.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Registering in onStart delivers the last posted TruckInfo at once on the main thread, before
     * onResume runs. The event is then removed so a later register after onStop/onStart, or
     * another subscriber, does not receive the same record again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getTruckInfo(TruckInfo truckInfo){
        this.truckInfo = truckInfo;
        TruckInfo stickyEvent = EventBus.getDefault().getStickyEvent(TruckInfo.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }

    @Override protected void onStart(){
        super.onStart();
        if(vehicleInfoPresenter != null){
            vehicleInfoPresenter.start();
        }
        // Registered after the presenter starts; the sticky TruckInfo is delivered during this
        // call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(vehicleInfoPresenter != null){
            vehicleInfoPresenter.hideLoading();
        }

        if(needInit){
            needInit = false;
            // Edit mode needs both the extra set to 2 and a received truckInfo; if either is
            // missing the form stays empty.
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                editType = extras.getInt("truckEditType",1);
                if(editType == 2 && truckInfo != null){
                    etId.setText(truckInfo.getVehicle().getTruck_id());
                    btnMatchTruck.setEnabled(true);
                    fillVehicle(truckInfo.getVehicle());

                    fillSettlementInfo(truckInfo.getSettlement());

                    if (!TextUtils.isEmpty(truckInfo.getGroup_photo_uri())) {
                        ImageLoader.loadAvatar(context, truckInfo.getGroup_photo_uri(), ivTruckGroupPhoto);
                        ivTruckGroupPhotoAdd.setVisibility(View.VISIBLE);
                    }
                }
                // The title is only set when extras exist; without extras no title is set here and
                // editType stays 1.
                if(editType == 1)
                    setToolbarTitle(getString(R.string.add_truck_title));
                else setToolbarTitle(getString(R.string.edit_truck_title));
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and nulling the presenter lets the null checks in onStart and onResume skip
        // it.
        if(vehicleInfoPresenter != null){
            vehicleInfoPresenter.detach();
        }
        vehicleInfoPresenter = null;
    }

    @Override
    public final void submitVerify() {
        // Add mode: each check shows one toast and returns, so the user fixes one problem at a
        // time. A document photo counts as present if it was newly selected or if vehicle already
        // holds its URL.
        if (editType == 1) {
            if (!clivtaSelected) {
                if (vehicle == null || TextUtils.isEmpty(vehicle.getCompulsory_insurance_url())) {
                    ToastUtils.show(getString(R.string.verify_truck_CLIVTA_toast));
                    return;
                }
            }
            if (!licenceSelected) {
                if (vehicle == null || TextUtils.isEmpty(vehicle.getTruck_license_url())) {
                    ToastUtils.show(getString(R.string.verify_truck_licence_toast));
                    return;
                }
            }
            if (TextUtils.isEmpty(etVerifyTruckTrailerId.getText().toString().trim())) {
                ToastUtils.show(getString(R.string.verify_truck_trailer_id_hint));
                return;
            }
            if (!transLicenseSelected) {
                if (vehicle == null || TextUtils.isEmpty(vehicle.getRegistration_url())) {
                    ToastUtils.show(getString(R.string.verify_truck_upload_trans_license_hint));
                    return;
                }
            }
            if (TextUtils.isEmpty(etVerifyTruckRoadTransportLicenseNo.getText().toString())) {
                ToastUtils.show(getString(R.string.verify_truck_road_transport_license_no_hint));
                return;
            }
            // In add mode the group photo has no URL fallback; it must be picked in this session.
            if (!groupSelected) {
                ToastUtils.show(getString(R.string.verify_truck_group_photo_toast));
                return;
            }

            SubmitDriverVehicleInfo submitDriverVehicleInfo = new SubmitDriverVehicleInfo();
            submitDriverVehicleInfo.setSettlement_id(settlementId);
            // The expiry date is sent only when it is positive, so 0 means none was chosen.
            if(clivtaValidDate > 0)submitDriverVehicleInfo.getVehicle().setCompulsory_insurance_expired_at(clivtaValidDate);
            submitDriverVehicleInfo.getVehicle().setRegistration_code(etVerifyTruckRoadTransportLicenseNo.getText().toString());
            submitDriverVehicleInfo.getVehicle().setTruck_brand(etBrand.getText().toString());
            // The plate has its spaces removed and is upper-cased with Locale.ENGLISH, so the case
            // mapping does not depend on the device locale; for example "ab 12 3c" becomes
            // "AB123C".
            submitDriverVehicleInfo.getVehicle().setTruck_id(etId.getText().toString().replace(" ","").toUpperCase(Locale.ENGLISH));
            submitDriverVehicleInfo.getVehicle().setTruck_type(truckType);
            submitDriverVehicleInfo.getVehicle().setTruck_length(truckLength);
            // etWeight must hold a number; Double.parseDouble throws NumberFormatException on
            // empty or non-numeric text.
            submitDriverVehicleInfo.getVehicle().setTruck_loading_ability(Double.parseDouble(etWeight.getText().toString()));
            submitDriverVehicleInfo.getVehicle().setTruck_id_type(plateType);
            submitDriverVehicleInfo.getVehicle().setTruck_category(classification);
            submitDriverVehicleInfo.getVehicle().setTruck_year(truckYear);
            submitDriverVehicleInfo.getVehicle().setBiz_name(etVerifyTruckOwnerName.getText().toString().trim());
            submitDriverVehicleInfo.getVehicle().setTrailer_num(etVerifyTruckTrailerId.getText().toString().trim());

            // URLs already stored on vehicle are carried over; newly chosen photos travel
            // separately as local paths.
            if (vehicle != null) {
                submitDriverVehicleInfo.getVehicle().setCompulsory_insurance_url(vehicle.getCompulsory_insurance_url());
                submitDriverVehicleInfo.getVehicle().setTruck_license_url(vehicle.getTruck_license_url());
                submitDriverVehicleInfo.getVehicle().setRegistration_url(vehicle.getRegistration_url());
            }

            // The presenter is configured through its fields before submitVehicleInfo is called,
            // so they are in place when it runs; mode 1 goes with submitInfo.
            vehicleInfoPresenter.mode = 1;
            vehicleInfoPresenter.submitInfo = submitDriverVehicleInfo;
            vehicleInfoPresenter.compulsoryInsurancePath = clivtaPath;
            vehicleInfoPresenter.truckLicensePath = licencePath;
            vehicleInfoPresenter.groupPhotoPath = groupPhotoPath;
            vehicleInfoPresenter.registrationPath = transLicensePath;
            vehicleInfoPresenter.submitVehicleInfo();

        } else {

            // Edit mode: a document passes when the existing record already has its URL or a new
            // photo was selected. For this check and the next, it also passes when vehicle holds
            // the URL tested in the inner condition.
            if (TextUtils.isEmpty(truckInfo.getGroup_photo_url()) && !groupSelected) {
                if( vehicle == null || TextUtils.isEmpty(vehicle.getCompulsory_insurance_url())) {
                    ToastUtils.show(getString(R.string.verify_truck_group_photo_toast));
                    return;
                }
            }

            if (TextUtils.isEmpty(truckInfo.getVehicle().getCompulsory_insurance_url()) && !clivtaSelected) {
                if(vehicle == null || TextUtils.isEmpty(vehicle.getTruck_license_url())) {
                    ToastUtils.show(getString(R.string.verify_truck_CLIVTA_toast));
                    return;
                }
            }

            // The truck licence must exist on the record or be newly selected; there is no vehicle
            // fallback here.
            if (TextUtils.isEmpty(truckInfo.getVehicle().getTruck_license_url()) && !licenceSelected) {
                ToastUtils.show(getString(R.string.verify_truck_CLIVTA_toast));
                return;
            }


            EditDriverVehicleInfo editDriverVehicleInfo = new EditDriverVehicleInfo();
            // The record id ties this edit to the existing truck.
            editDriverVehicleInfo.setId(truckInfo.getId());
            editDriverVehicleInfo.setSettlement_id(settlementId);
            if(clivtaValidDate > 0)editDriverVehicleInfo.getVehicle().setCompulsory_insurance_expired_at(clivtaValidDate);
            editDriverVehicleInfo.getVehicle().setRegistration_code(etVerifyTruckRoadTransportLicenseNo.getText().toString());
            editDriverVehicleInfo.getVehicle().setTruck_brand(etBrand.getText().toString());
            editDriverVehicleInfo.getVehicle().setTruck_id(etId.getText().toString().replace(" ","").toUpperCase(Locale.ENGLISH));
            editDriverVehicleInfo.getVehicle().setTruck_type(truckType);
            editDriverVehicleInfo.getVehicle().setTruck_length(truckLength);
            editDriverVehicleInfo.getVehicle().setTruck_loading_ability(Double.parseDouble(etWeight.getText().toString()));
            editDriverVehicleInfo.getVehicle().setTruck_id_type(plateType);
            editDriverVehicleInfo.getVehicle().setTruck_category(classification);
            editDriverVehicleInfo.getVehicle().setBiz_name(etVerifyTruckOwnerName.getText().toString().trim());
            editDriverVehicleInfo.getVehicle().setTrailer_num(etVerifyTruckTrailerId.getText().toString().trim());
            // The group photo URL is always copied from the record; a replacement photo is only
            // passed as groupPhotoPath.
            editDriverVehicleInfo.setGroup_photo_url(truckInfo.getGroup_photo_url());
            // Without a vehicle object, all three document URLs keep the record's values;
            // otherwise vehicle's values replace them, even empty ones.
            if (vehicle == null) {
                editDriverVehicleInfo.getVehicle().setTruck_license_url(truckInfo.getVehicle().getTruck_license_url());
                editDriverVehicleInfo.getVehicle().setCompulsory_insurance_url(truckInfo.getVehicle().getCompulsory_insurance_url());
                editDriverVehicleInfo.getVehicle().setRegistration_url(truckInfo.getVehicle().getRegistration_url());
            } else {
                editDriverVehicleInfo.getVehicle().setTruck_license_url(vehicle.getTruck_license_url());
                editDriverVehicleInfo.getVehicle().setCompulsory_insurance_url(vehicle.getCompulsory_insurance_url());
                editDriverVehicleInfo.getVehicle().setRegistration_url(vehicle.getRegistration_url());
            }
            editDriverVehicleInfo.getVehicle().setTruck_year(truckYear);

            // mode 2 goes with editInfo rather than submitInfo.
            vehicleInfoPresenter.mode = 2;
            vehicleInfoPresenter.editInfo = editDriverVehicleInfo;
            vehicleInfoPresenter.compulsoryInsurancePath = clivtaPath;
            vehicleInfoPresenter.truckLicensePath = licencePath;
            vehicleInfoPresenter.groupPhotoPath = groupPhotoPath;
            vehicleInfoPresenter.registrationPath = transLicensePath;
            // no new photo to upload: submit the edit directly
            if (TextUtils.isEmpty(vehicleInfoPresenter.compulsoryInsurancePath) && TextUtils.isEmpty(vehicleInfoPresenter.truckLicensePath)
                    && TextUtils.isEmpty(vehicleInfoPresenter.groupPhotoPath) && TextUtils.isEmpty(vehicleInfoPresenter.registrationPath)) {
                vehicleInfoPresenter.updateVehicleInfo(editDriverVehicleInfo);
            } else {
                // At least one local path is set, so the request goes through submitVehicleInfo
                // with those paths instead of updateVehicleInfo.
                vehicleInfoPresenter.submitVehicleInfo();
            }

        }
    }

    @Override
    public final void showSubmitSuccess() {
        // View callback for a successful save; closing the screen is the only reaction.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
