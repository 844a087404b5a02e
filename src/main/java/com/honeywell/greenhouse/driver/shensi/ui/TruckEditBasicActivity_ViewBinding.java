/*
 * Connects the views of the truck-editing layout to TruckEditBasicActivity. The constructor looks
 * up each required view in source and stores it in the matching activity field. For clickable
 * views it also attaches a debounced listener that calls an activity method, and it keeps each of
 * those views in a private field. unbind reverses this: it clears the activity fields, detaches
 * every listener and drops the stored views, and it can run only once per binding.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.honeywell.greenhouse.driver.R;

/**
 * Holds the activity between construction and unbind; a null target marks a binding that has
 * already been cleared.
 */
public class TruckEditBasicActivity_ViewBinding implements Unbinder {
    private TruckEditBasicActivity target;

    /**
     * Each view field here keeps a view that was given a click listener, so unbind can remove it.
     * Views that only fill activity fields are not kept.
     */
    private View viewType;

    private View viewLength;

    private View viewBrand;

    private View viewDate;

    private View viewNext;

    private View viewCliVTAValidDate;

    private View viewMatchTruck;

    private View viewLicensePlateType;

    private View viewClassification;

    private View viewSettlementType;

    private View viewGroupPhoto;

    private View viewTransLicense;

    private View viewTruckLicence;

    /**
     * viewDriverCLIVTA, viewTruckLicence, viewTransLicense, viewGroupPhoto and
     * viewSettlementTypeButton hold views that have a listener but no matching activity field.
     */
    private View viewDriverCLIVTA;
    private View viewSettlementTypeButton;

    /**
     * source must be the inflated layout. Each findRequired call throws IllegalStateException when
     * the id is missing, and castView or findRequiredViewAsType throws when the view has another
     * type. The description string names the field or method in that error.
     */
    @UiThread
    public TruckEditBasicActivity_ViewBinding(TruckEditBasicActivity target, View source) {
        this.target = target;

        // Reused for every view that needs both a field and a listener: findRequiredView fetches
        // it once, castView stores it typed in the activity, and the raw reference is kept for
        // unbind.
        View view;
        // Views with no click handler are found and typed in one step; etId is the field that
        // TruckIdInputWatcher reads.
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_truck_id, "field 'etId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_verify_truck_type, "field 'etType' and method 'onClickType'");
        target.etType = Utils.castView(view, R.id.et_verify_truck_type, "field 'etType'", EditText.class);
        viewType = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one is
        // released. The release is shared by all such listeners, so one tap cannot fire two
        // handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the constructor parameter target, not the field, so the handler does not
                // depend on the field that unbind sets to null; unbind removes the listener
                // instead.
                target.onClickType();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_verify_truck_length, "field 'etLength' and method 'onClickLength'");
        target.etLength = Utils.castView(view, R.id.et_verify_truck_length, "field 'etLength'", EditText.class);
        viewLength = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLength();
            }
        });
        // etWeight gets no listener here; its input is reformatted by TruckWeightInputWatcher.
        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_weight, "field 'etWeight'", EditText.class);
        view = Utils.findRequiredView(source, R.id.et_verify_truck_brand, "field 'etBrand' and method 'onClickBrand'");
        target.etBrand = Utils.castView(view, R.id.et_verify_truck_brand, "field 'etBrand'", EditText.class);
        viewBrand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBrand();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_verify_truck_date, "field 'etDate' and method 'onClickDate'");
        target.etDate = Utils.castView(view, R.id.et_verify_truck_date, "field 'etDate'", EditText.class);
        viewDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDate();
            }
        });
        // These image views and their Add counterparts get no listener here; the CLIVTA, licence,
        // transport licence and group photo clicks are attached to the rl_ views further down.
        target.ivTruckCLIVTA = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_driver_CLIVTA, "field 'ivTruckCLIVTA'", ImageView.class);
        target.ivTruckLicence = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_truck_licence, "field 'ivTruckLicence'", ImageView.class);
        target.ivTruckGroupPhoto = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_group_photo, "field 'ivTruckGroupPhoto'", ImageView.class);
        target.ivTruckCLIVTAAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_driver_CLIVTA_add, "field 'ivTruckCLIVTAAdd'", ImageView.class);
        target.ivTruckLicenceAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_truck_licence_add, "field 'ivTruckLicenceAdd'", ImageView.class);
        target.ivTruckGroupPhotoAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_group_photo_add, "field 'ivTruckGroupPhotoAdd'", ImageView.class);
        // The field is btnNext but the click goes to onClickComplete.
        view = Utils.findRequiredView(source, R.id.btn_verify_truck_next, "field 'btnNext' and method 'onClickComplete'");
        target.btnNext = Utils.castView(view, R.id.btn_verify_truck_next, "field 'btnNext'", Button.class);
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickComplete();
            }
        });
        // The layout id and handler spell CLIVA while the field spells CliVTA; each name must
        // match its own declaration.
        view = Utils.findRequiredView(source, R.id.et_verify_CLIVA_valid_date, "field 'etCliVTAValidDate' and method 'clickCLIVAValidDate'");
        target.etCliVTAValidDate = Utils.castView(view, R.id.et_verify_CLIVA_valid_date, "field 'etCliVTAValidDate'", EditText.class);
        viewCliVTAValidDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCLIVAValidDate();
            }
        });
        // The settlement person, mobile, company and card number inputs are fields only, with no
        // listener.
        target.etVerifyTruckSettlementPerson = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_person, "field 'etVerifyTruckSettlementPerson'", EditText.class);
        target.etVerifyTruckSettlementMobile = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_mob, "field 'etVerifyTruckSettlementMobile'", EditText.class);
        target.etVerifyTruckSettlementCorp = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_person_company, "field 'etVerifyTruckSettlementCorp'", EditText.class);
        target.etVerifyTruckSettlementCardNo = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_card_no, "field 'etVerifyTruckSettlementCardNo'", EditText.class);
        // btnMatchTruck is the button that TruckIdInputWatcher enables once the trimmed truck ID
        // reaches seven characters.
        view = Utils.findRequiredView(source, R.id.btn_verify_truck_match, "field 'btnMatchTruck' and method 'onTruckMatchSettlementClick'");
        target.btnMatchTruck = Utils.castView(view, R.id.btn_verify_truck_match, "field 'btnMatchTruck'", Button.class);
        viewMatchTruck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTruckMatchSettlementClick();
            }
        });
        // The header image and text container are bound for display only.
        target.ivVerifyTruckHeadProcess = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_head_process, "field 'ivVerifyTruckHeadProcess'", ImageView.class);
        target.llVerifyTruckHeadText = Utils.findRequiredViewAsType(source, R.id.ll_verify_truck_head_text, "field 'llVerifyTruckHeadText'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.et_verify_truck_license_plate_type, "field 'etVerifyTruckLicensePlateType' and method 'clickLicensePlateType'");
        target.etVerifyTruckLicensePlateType = Utils.castView(view, R.id.et_verify_truck_license_plate_type, "field 'etVerifyTruckLicensePlateType'", EditText.class);
        viewLicensePlateType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickLicensePlateType();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_verify_truck_classification, "field 'etVerifyTruckClassification' and method 'onTruckClassificationClicked'");
        target.etVerifyTruckClassification = Utils.castView(view, R.id.et_verify_truck_classification, "field 'etVerifyTruckClassification'", EditText.class);
        viewClassification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTruckClassificationClicked();
            }
        });
        target.etVerifyTruckRoadTransportLicenseNo = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_road_transport_license_no, "field 'etVerifyTruckRoadTransportLicenseNo'", EditText.class);
        // This settlement type field and the btn_verify_truck_settlement_type button bound at the
        // end call different activity methods.
        view = Utils.findRequiredView(source, R.id.et_verify_truck_settlement_type, "field 'etVerifyTruckSettlementType' and method 'onSettlementTypeClick'");
        target.etVerifyTruckSettlementType = Utils.castView(view, R.id.et_verify_truck_settlement_type, "field 'etVerifyTruckSettlementType'", EditText.class);
        viewSettlementType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSettlementTypeClick();
            }
        });
        target.etVerifyTruckSettlementPersonBankName = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_person_bank_name, "field 'etVerifyTruckSettlementPersonBankName'", EditText.class);
        target.etVerifyTruckSettlementBillingType = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_billing_type, "field 'etVerifyTruckSettlementBillingType'", EditText.class);
        target.etVerifyTruckSettlementBuisinessType = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_settlement_buisiness_type, "field 'etVerifyTruckSettlementBuisinessType'", EditText.class);
        target.llVerifyTruckSettlementInfo = Utils.findRequiredViewAsType(source, R.id.ll_verify_truck_settlement_info, "field 'llVerifyTruckSettlementInfo'", LinearLayout.class);
        target.tvVerifyTruckSettlementPersonCompany = Utils.findRequiredViewAsType(source, R.id.tv_verify_truck_settlement_person_company, "field 'tvVerifyTruckSettlementPersonCompany'", TextView.class);
        target.tvVerifyTruckDriverCLIVTA = Utils.findRequiredViewAsType(source, R.id.tv_verify_truck_driver_CLIVTA, "field 'tvVerifyTruckDriverCLIVTA'", TextView.class);
        target.etVerifyTruckOwnerName = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_owner_name, "field 'etVerifyTruckOwnerName'", EditText.class);
        target.etVerifyTruckTrailerId = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_trailer_id, "field 'etVerifyTruckTrailerId'", EditText.class);
        target.ivVerifyTruckTransLicense = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_trans_license, "field 'ivVerifyTruckTransLicense'", ImageView.class);
        target.ivVerifyTruckTransLicenseAdd = Utils.findRequiredViewAsType(source, R.id.iv_verify_truck_trans_license_add, "field 'ivVerifyTruckTransLicenseAdd'", ImageView.class);
        // Lock status, the reason container and the reason text are bound for display only.
        target.etLockStatus = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_lock_status, "field 'etLockStatus'", EditText.class);
        target.llLockReason  = Utils.findRequiredViewAsType(source, R.id.ll_verify_truck_lock_reason, "field 'llLockReason'", LinearLayout.class);
        target.etLockReason = Utils.findRequiredViewAsType(source, R.id.et_verify_truck_lock_reason, "field 'etLockReason'", EditText.class);
        // From here on, views are bound for clicks only. The description names just the method,
        // and the view is kept only so that unbind can detach it.
        view = Utils.findRequiredView(source, R.id.rl_verify_truck_driver_CLIVTA, "method 'onClickDriverCLIVAAdd'");
        viewDriverCLIVTA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDriverCLIVAAdd();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_verify_truck_truck_licence, "method 'onClickTruckLicence'");
        viewTruckLicence = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTruckLicence();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_verify_truck_trans_license, "method 'onClickTruckTransLicense'");
        viewTransLicense = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTruckTransLicense();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_verify_truck_group_photo, "method 'onClickGroupPhoto'");
        viewGroupPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickGroupPhoto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verify_truck_settlement_type, "method 'onBtnVerifyTruckSettlementType'");
        viewSettlementTypeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBtnVerifyTruckSettlementType();
            }
        });
    }

    /**
     * A second call throws IllegalStateException. Afterwards every activity field bound here is
     * null, so activity code that still touches them would see null.
     */
    @Override
    @CallSuper
    public void unbind() {
        TruckEditBasicActivity target = this.target;
        // Clearing this.target before anything else is what makes a repeated unbind throw instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled in the constructor's order. A field bound in the constructor but left
        // off this list would keep the activity pointing at the old view.
        target.etId = null;
        target.etType = null;
        target.etLength = null;
        target.etWeight = null;
        target.etBrand = null;
        target.etDate = null;
        target.ivTruckCLIVTA = null;
        target.ivTruckLicence = null;
        target.ivTruckGroupPhoto = null;
        target.ivTruckCLIVTAAdd = null;
        target.ivTruckLicenceAdd = null;
        target.ivTruckGroupPhotoAdd = null;
        target.btnNext = null;
        target.etCliVTAValidDate = null;
        target.etVerifyTruckSettlementPerson = null;
        target.etVerifyTruckSettlementMobile = null;
        target.etVerifyTruckSettlementCorp = null;
        target.etVerifyTruckSettlementCardNo = null;
        target.btnMatchTruck = null;
        target.ivVerifyTruckHeadProcess = null;
        target.llVerifyTruckHeadText = null;
        target.etVerifyTruckLicensePlateType = null;
        target.etVerifyTruckClassification = null;
        target.etVerifyTruckRoadTransportLicenseNo = null;
        target.etVerifyTruckSettlementType = null;
        target.etVerifyTruckSettlementPersonBankName = null;
        target.etVerifyTruckSettlementBillingType = null;
        target.etVerifyTruckSettlementBuisinessType = null;
        target.llVerifyTruckSettlementInfo = null;
        target.tvVerifyTruckSettlementPersonCompany = null;
        target.tvVerifyTruckDriverCLIVTA = null;
        target.etVerifyTruckOwnerName = null;
        target.etVerifyTruckTrailerId = null;
        target.ivVerifyTruckTransLicense = null;
        target.ivVerifyTruckTransLicenseAdd = null;
        target.etLockStatus = null;
        target.llLockReason = null;
        target.etLockReason = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity. These fields are non-null here because the constructor sets every one of
        // them before it returns.
        viewType.setOnClickListener(null);
        viewType = null;
        viewLength.setOnClickListener(null);
        viewLength = null;
        viewBrand.setOnClickListener(null);
        viewBrand = null;
        viewDate.setOnClickListener(null);
        viewDate = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewCliVTAValidDate.setOnClickListener(null);
        viewCliVTAValidDate = null;
        viewMatchTruck.setOnClickListener(null);
        viewMatchTruck = null;
        viewLicensePlateType.setOnClickListener(null);
        viewLicensePlateType = null;
        viewClassification.setOnClickListener(null);
        viewClassification = null;
        viewSettlementType.setOnClickListener(null);
        viewSettlementType = null;
        viewDriverCLIVTA.setOnClickListener(null);
        viewDriverCLIVTA = null;
        viewTruckLicence.setOnClickListener(null);
        viewTruckLicence = null;
        viewTransLicense.setOnClickListener(null);
        viewTransLicense = null;
        viewGroupPhoto.setOnClickListener(null);
        viewGroupPhoto = null;
        viewSettlementTypeButton.setOnClickListener(null);
        viewSettlementTypeButton = null;
    }
}
