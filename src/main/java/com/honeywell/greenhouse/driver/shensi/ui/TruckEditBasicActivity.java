/*
 * Collects a truck's verification details in one form: plate, type, length, load weight, year,
 * brand, plate type, classification, insurance expiry, four document photos and a settlement
 * account. Each picker is filled from a string array or a server list, and it copies the chosen
 * row into both a text field and a matching int or double field; the shared pickerShowing flag
 * lets only one picker open at a time. A photo click first records choosePhotoType, then
 * showPhotoDialog records photoStatus and checks permissions through callback classes; PhotoPicker
 * gets the result in onActivityResult, and setPhoto routes the path to the view pair for that
 * type. Server data comes back through the presenter view callbacks showTruckBrands,
 * showSettlements and showVehicle. Form state is kept per user in preferences by saveCache and
 * restoreCache, and photo state survives recreation through the instance-state bundle.
 */
package com.honeywell.greenhouse.driver.shensi.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b.b;
import com.bigkoo.pickerview.b_2;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.model.SettlementTypeEnum;
import com.honeywell.greenhouse.common.model.TruckClassificationEnum;
import com.honeywell.greenhouse.common.model.TruckLicensePlateTypeEnum;
import com.honeywell.greenhouse.common.model.shensi.SettlementEntity;
import com.honeywell.greenhouse.common.model.shensi.VehicleEntity;
import com.honeywell.greenhouse.common.utils.BitmapUtils;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.OrderDescUtils;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.utils.SerializeUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DrawableEditText;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.model.DriverVerifyTruckCache;
import com.honeywell.greenhouse.driver.mine.model.TruckBrand;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.shensi.b.SettlementListObserver;
import com.honeywell.greenhouse.driver.shensi.b.SettlementPresenter;
import com.honeywell.greenhouse.driver.shensi.b.VehicleMatchObserver;
import com.honeywell.greenhouse.driver.shensi.b.VehicleQueryContract;
import com.honeywell.greenhouse.driver.source.model.StringBean;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * As the VehicleQueryView, this activity receives brand lists, settlement search results and
 * matched vehicles from the SettlementPresenter that onCreate creates. The click handlers below
 * only start requests or open pickers; results come back through those callbacks.
 */
public class TruckEditBasicActivity extends ToolbarBaseActivity<SettlementPresenter> implements
        VehicleQueryContract.VehicleQueryView {

    /** 临时存放拍照获取的照片文件路径 */
    public static final String CLIVTA_PHOTO_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_clivta.jpg";
    /**
     * Like the CLIVTA path above, each of these is computed once when the class loads. Every
     * camera capture of that photo kind gets the same target path, so paths cached for camera
     * shots point at these fixed files.
     */
    public static final String LICENCE_PHOTO_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_truck_licence.jpg";
    public static final String GROUP_PHOTO_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_group_photo.jpg";
    public static final String TRANS_LICENSE_PHOTO_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/truck_trans_license_photo.jpg";

    /**
     * showLoading turns this off while a request runs, and hideLoading turns it back on.
     */
    @BindView(R.id.btn_verify_truck_next)
    protected Button btnNext;
    @BindView(R.id.btn_verify_truck_match)
    protected Button btnMatchTruck;
    /**
     * Read as a plate number by both the next-step check and the vehicle match; edits to it go
     * through TruckIdInputWatcher.
     */
    @BindView(R.id.et_verify_truck_truck_id)
    public EditText etId;
    @BindView(R.id.et_verify_truck_type)
    protected EditText etType;
    @BindView(R.id.et_verify_truck_length)
    protected EditText etLength;
    @BindView(R.id.et_verify_truck_date)
    protected EditText etDate;
    @BindView(R.id.et_verify_truck_brand)
    public EditText etBrand;
    @BindView(R.id.et_verify_CLIVA_valid_date)
    public EditText etCliVTAValidDate;
    /**
     * Edits go through TruckWeightInputWatcher, and fillVehicle writes the server load ability
     * here after MoneyFormatter formats it.
     */
    @BindView(R.id.et_verify_truck_weight)
    public EditText etWeight;
    @BindView(R.id.et_verify_truck_owner_name)
    public EditText etVerifyTruckOwnerName; //机动车所有人名称
    @BindView(R.id.et_verify_truck_classification)
    protected EditText etVerifyTruckClassification; //车辆分类
    @BindView(R.id.et_verify_truck_road_transport_license_no)
    public EditText etVerifyTruckRoadTransportLicenseNo; //道路运输证编号
    @BindView(R.id.et_verify_truck_license_plate_type)
    protected EditText etVerifyTruckLicensePlateType; //号牌类型（大类，小类）
    @BindView(R.id.et_verify_truck_trailer_id)
    public EditText etVerifyTruckTrailerId; //挂车牌照号
    /**
     * setLockStatus fills this field and the reason field below, from either a matched vehicle or
     * the cache.
     */
    @BindView(R.id.et_verify_truck_lock_status)
    protected EditText etLockStatus; //车辆锁定状态
    @BindView(R.id.et_verify_truck_lock_reason)
    protected EditText etLockReason; //车辆锁定原因

    /**
     * Each document has a pair of views: this view shows the decoded picture, and the matching
     * _add view becomes visible once a photo of that kind is set.
     */
    @BindView(R.id.iv_verify_truck_driver_CLIVTA)
    protected ImageView ivTruckCLIVTA;
    @BindView(R.id.iv_verify_truck_truck_licence)
    protected ImageView ivTruckLicence;
    @BindView(R.id.iv_verify_truck_group_photo)
    protected ImageView ivTruckGroupPhoto;
    @BindView(R.id.iv_verify_truck_trans_license)
    protected ImageView ivVerifyTruckTransLicense;

    /**
     * These views are made VISIBLE by setPhoto, restoreCache, onRestoreInstanceState and
     * fillVehicle, and nothing in this class hides them again.
     */
    @BindView(R.id.iv_verify_truck_driver_CLIVTA_add)
    protected ImageView ivTruckCLIVTAAdd;
    @BindView(R.id.iv_verify_truck_truck_licence_add)
    protected ImageView ivTruckLicenceAdd;
    @BindView(R.id.iv_verify_truck_group_photo_add)
    protected ImageView ivTruckGroupPhotoAdd;
    @BindView(R.id.iv_verify_truck_trans_license_add)
    protected ImageView ivVerifyTruckTransLicenseAdd;

    /**
     * Both header views are forced VISIBLE in onCreate.
     */
    @BindView(R.id.ll_verify_truck_head_text)
    public LinearLayout llVerifyTruckHeadText;
    @BindView(R.id.iv_verify_truck_head_process)
    public ImageView ivVerifyTruckHeadProcess;
    /**
     * Shown only when the lock status equals 1; any other status hides it.
     */
    @BindView(R.id.ll_verify_truck_lock_reason)
    protected LinearLayout llLockReason;

    /**
     * -1 means no settlement account is chosen, and onClickComplete rejects any negative value.
     * fillSettlement and fillSettlementInfo copy the entity id here, so choosing the -1
     * placeholder row keeps the form blocked.
     */
    public long settlementId = -1L;
    protected SettlementEntity settlement = null;
    /**
     * Controls the settlement picker title and hint, and how a search term is passed to
     * searchSettlements. fillSettlement resets it from whether the entity has a company name.
     */
    protected int settlementType = SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue();
    /**
     * Shared by every single-column picker and the date picker. It is set true when one opens, and
     * only the a() method of pickerDismissListener clears it.
     */
    private boolean pickerShowing = false;
    /**
     * The four selected flags are set by setPhoto and by restoreCache (only after a successful
     * decode), and they are saved and restored with the instance state.
     */
    public boolean clivtaSelected = false; //交强险电子凭证已选择
    public boolean licenceSelected = false; //车辆行驶证照片已选择
    public boolean groupSelected = false; //车辆合影照片已选择
    public boolean transLicenseSelected = false; //道路运输证照片已选择
    /**
     * Stays -1 until fillVehicle copies the server value, which may be in seconds or milliseconds.
     * saveCache writes it only when it is positive, so an earlier cached expiry is kept otherwise.
     */
    public long clivtaValidDate = -1; //有效期
    public String clivtaPath = ""; //电子凭证文件路径
    public String licencePath = ""; //行驶证照片路径
    public String groupPhotoPath = ""; //车辆合影照片路径
    public String transLicensePath = ""; //道路运输证照片路径
    public int truckType; //车型
    /**
     * The year picker replaces this default. onCreate shows a default text in etDate without
     * changing this field.
     */
    public int truckYear = 1990; //出产年份
    public double truckLength; //车长
    public int plateType;  //号牌类型（大类/小类）
    public int classification; //车辆分类(机动车/挂车)
    /**
     * The date picker for insurance validity, rebuilt on every click of the validity field.
     */
    b_2 timePicker;

    @BindView(R.id.ll_verify_truck_settlement_info)
    protected LinearLayout llVerifyTruckSettlementInfo;
    @BindView(R.id.et_verify_truck_settlement_person_company)
    protected EditText etVerifyTruckSettlementCorp;
    @BindView(R.id.et_verify_truck_settlement_person)
    protected EditText etVerifyTruckSettlementPerson;
    @BindView(R.id.et_verify_truck_settlement_mob)
    protected EditText etVerifyTruckSettlementMobile;
    @BindView(R.id.et_verify_truck_settlement_card_no)
    protected EditText etVerifyTruckSettlementCardNo;
    @BindView(R.id.et_verify_truck_settlement_person_bank_name)
    protected EditText etVerifyTruckSettlementPersonBankName;
    @BindView(R.id.et_verify_truck_settlement_billing_type)
    protected EditText etVerifyTruckSettlementBillingType;
    @BindView(R.id.et_verify_truck_settlement_buisiness_type)
    protected EditText etVerifyTruckSettlementBuisinessType;
    @BindView(R.id.et_verify_truck_settlement_type)
    protected EditText etVerifyTruckSettlementType;
    /**
     * Holds the most recently built single-column picker. The close and confirm buttons of every
     * such picker act on this field, not on a local, so only the latest picker is reached.
     */
    private a_2 pickerView;
    public VehicleEntity vehicle = null;

    /**
     * The years, brands, types and lengths lists are built lazily on first use and reused
     * afterwards. Plate types, classifications and settlement types are built in onCreate.
     */
    private List<StringBean> years;
    private List<StringBean> brands;
    private List<StringBean> trunkTypes;
    private List<StringBean> trunkLengths;
    private List<StringBean> licensePlateTypes;
    private List<StringBean> classifications;
    private List<StringBean> settlementTypes;
    /**
     * Assigned only when the settlement picker layout is inflated, inside
     * onBtnVerifyTruckSettlementType.
     */
    private DrawableEditText searchEdit;

    /**
     * The rows behind settlementPicker. Opening the picker resets it to one placeholder, and
     * showSettlements replaces it with each search result.
     */
    private List<SettlementEntity> settlements;
    private a_2 settlementPicker;

    /**
     * Created anew in onCreate, so after recreation its callback must be reinstalled, which
     * onRestoreInstanceState does.
     */
    PhotoPicker photoPicker;
    @BindView(R.id.tv_verify_truck_driver_CLIVTA)
    protected TextView tvVerifyTruckDriverCLIVTA;
    @BindView(R.id.tv_verify_truck_settlement_person_company)
    protected TextView tvVerifyTruckSettlementPersonCompany;
    int choosePhotoType = 0; //0 没选择 1 电子凭证 2 行驶证照片 3 车辆合影 4: 运输证照片
    /**
     * 0 until a dialog choice is made, 1 after choosing the camera and 2 after choosing the
     * gallery. onRestoreInstanceState uses it to decide which PhotoPicker callback to rebuild.
     */
    private int photoStatus = 0;//拍照还是照片
    /**
     * Kept equal to 4 so the switch statements can use it as a case label and setPhoto's literal
     * case 4 matches it.
     */
    private final int photoTypeTransLicense = 4;
    private final int photoTypeOther = 5;

    /**
     * Builds the fixed picker lists, creates the presenter and photo picker, attaches input
     * watchers and sets the default plate type, classification, settlement type and year text.
     * ButterKnife must bind before any view field is touched.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_truck);
        ButterKnife.bind(this);
        // All three lists are built the same way, with one StringBean per string-array entry in
        // array order. The null checks only skip work if a list already exists.
        if (licensePlateTypes == null) {
            String[] pickerData = getResources().getStringArray(R.array.truck_license_plate_type);
            licensePlateTypes = new ArrayList<>();
            for (String s : pickerData) {
                StringBean strBean = new StringBean(s);
                licensePlateTypes.add(strBean);
            }
        }
        if (classifications == null) {
            String[] pickerData = getResources().getStringArray(R.array.truck_classifications);
            classifications = new ArrayList<>();
            for (String s : pickerData) {
                StringBean strBean = new StringBean(s);
                classifications.add(strBean);
            }
        }
        if(settlementTypes == null) {
            String[] pickerData = getResources().getStringArray(R.array.settlement_type);
            settlementTypes = new ArrayList<>();
            for (String s : pickerData) {
                StringBean strBean = new StringBean(s);
                settlementTypes.add(strBean);
            }
        }

        setToolbarTitle(getString(R.string.verify_id_verify));
        ivVerifyTruckHeadProcess.setVisibility(View.VISIBLE);
        llVerifyTruckHeadText.setVisibility(View.VISIBLE);
        // Must be created before any click handler runs, because the brand, settlement and match
        // handlers all register observers on it.
        presenter = new SettlementPresenter(context, this);
        photoPicker = new PhotoPicker(this);

        btnNext.setEnabled(true);

        etWeight.addTextChangedListener(new TruckWeightInputWatcher(this));

        etId.addTextChangedListener(new TruckIdInputWatcher(this));

        //初始化车牌类型
        if (!licensePlateTypes.isEmpty()) {
            etVerifyTruckLicensePlateType.setText(licensePlateTypes.get(0).getPickerViewText());
            plateType = TruckLicensePlateTypeEnum.TRUCK_LICENSE_PLATE_TYPE_LARGE.getValue();
        }

        //初始化车辆分类
        if (!classifications.isEmpty()) {
            etVerifyTruckClassification.setText(classifications.get(0).getPickerViewText());
            classification = TruckClassificationEnum.TRUCK_CLASSIFICATION_TRACTOR.getValue();
        }

        //默认结算类型为公司
        if (!settlementTypes.isEmpty()) {
            settlementType = SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue();
            etVerifyTruckSettlementType.setText(OrderDescUtils.getSettlementTypeDesc(settlementType));
        }

        //初始化车辆年份
        etDate.setText(getString(R.string.truck_default_manufacture_year));
    }

    /**
     * Bound by a raw resource id. Type 1 must be stored before the dialog opens, because the
     * camera path choice and the later setPhoto routing both read choosePhotoType.
     */
    @OnClick(2131296870)
    void onClickDriverCLIVAAdd() {
        //显示对话框
        choosePhotoType = 1;
        showPhotoDialog();
    }

    /**
     * Bound by a raw resource id; type 2 sends the result to the licence views in setPhoto.
     */
    @OnClick(2131296873)
    void onClickTruckLicence() {
        //显示对话框
        choosePhotoType = 2;
        showPhotoDialog();
    }

    /**
     * Bound by a raw resource id; the constant 4 matches both the camera path switch and
     * setPhoto's case 4.
     */
    @OnClick(2131296872)
    void onClickTruckTransLicense() {
        //选择道路运输照
        choosePhotoType = photoTypeTransLicense;
        showPhotoDialog();
    }

    /**
     * Bound by a raw resource id; type 3 sends the result to the group photo views.
     */
    @OnClick(2131296871)
    void onClickGroupPhoto() {
        //显示对话框
        choosePhotoType = 3;
        showPhotoDialog();
    }

    /**
     * 显示对话框要求用户选择获取照片的途径 拍照或本地照片
     */
    private void showPhotoDialog() {
        // A bottom sheet with two actions, camera and local picture. Each action dismisses the
        // sheet before asking for permissions.
        final BottomSheetDialog dialog = new BottomSheetDialog(TruckEditBasicActivity.this);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.common_layout_selecte_pic, null);

        dialogView.findViewById(R.id.tv_layout_select_pic_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Recorded before the permission check so that, if the activity is recreated while
                // the camera is open, onRestoreInstanceState can rebuild the camera callback.
                photoStatus = 1;
                // Starts from the CLIVTA path, so a choosePhotoType outside 1 to 4 also captures
                // into the CLIVTA file.
                String file = CLIVTA_PHOTO_PATH;
                switch (choosePhotoType) {
                    case 1:
                        file = CLIVTA_PHOTO_PATH;
                        break;
                    case 2:
                        file = LICENCE_PHOTO_PATH;
                        break;
                    case 3:
                        file = GROUP_PHOTO_PATH;
                        break;
                    case photoTypeTransLicense:
                        file = TRANS_LICENSE_PHOTO_PATH;
                        break;
                    default:
                        break;
                }
                // Copied into a final local so the callback object gets a fixed value.
                final String targetFile = file;

                String[] PERMISSIONS = {
                        "android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                };
                // TakePhotoPermissionCallback receives the target file and the permission list,
                // which it can pass on to requestPermissionsAgain.
                PermissionUtils.checkPermissions(PERMISSIONS,
                        new TakePhotoPermissionCallback(TruckEditBasicActivity.this, targetFile, PERMISSIONS));
            }
        });

        dialogView.findViewById(R.id.tv_layout_select_pic_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The gallery path only checks the storage permission; no target file is chosen
                // because the picked file's own path is used.
                photoStatus = 2;
                String[] PERMISSIONS = {
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                };
                PermissionUtils.checkPermissions(PERMISSIONS,
                        new PickPhotoPermissionCallback(TruckEditBasicActivity.this, PERMISSIONS));
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * A static entry point for the permission callback classes. It repeats the request and hands
     * the request code, photo name and tip text to PhotoPermissionRequestAgainCallback.
     */
    static void requestPermissionsAgain(TruckEditBasicActivity activity, String[] permissions, int code, String tip, String photoName) {
        PermissionUtils.requestPermissions(activity, permissions,
                new PhotoPermissionRequestAgainCallback(activity, code, photoName, tip));
    }

    /**
     * A static pass-through so the callback classes can show the permission tip on this activity.
     */
    static void showPermissionTip(TruckEditBasicActivity activity, String message) {
        PermissionUtils.showPermissionTip(activity, message);
    }

    /**
     * Disables the next button before showing the indicator, so no second submission can start
     * while a request is in flight.
     */
    @Override
    public final void showLoading(String info) {
        btnNext.setEnabled(false);
        super.showLoading(info);
    }

    /**
     * Hides the indicator first, then re-enables the next button.
     */
    @Override
    public final void hideLoading() {
        super.hideLoading();
        btnNext.setEnabled(true);
    }

    /**
     * Opens the truck type picker unless another picker is already showing.
     */
    @OnClick(R.id.et_verify_truck_type)
    void onClickType() {

        if (!pickerShowing) {
            if (trunkTypes == null) {
                String[] pickerData = getResources().getStringArray(R.array.trunk_types);
                trunkTypes = new ArrayList<>();
                for (String s : pickerData) {
                    StringBean strBean = new StringBean(s);
                    trunkTypes.add(strBean);
                }
                // The first array entry is dropped only when the array has more than one entry; a
                // single-entry array keeps that entry.
                if (trunkTypes.size() > 1) {
                    trunkTypes.remove(0);
                }
            }

            // options1 is the row index into trunkTypes. The code value is found from the chosen
            // text by OrderDescUtils.getTruckTypeValue, not from the index.
            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public void a(int options1, int options2, int options3) {
                    String data = trunkTypes.get(options1).getPickerViewText();
                    etType.setText(data);
                    truckType = OrderDescUtils.getTruckTypeValue(data);
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public void a(View v) {
                    final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                    final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                    title.setText(getString(R.string.verify_truck_type_hint));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });

            // The same builder flags and selected-row color are used by every single-column picker
            // in this class.
            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);

            pickerView = builder.a();
            pickerView.a(trunkTypes, null, null);

            pickerView.e();
            // Once this is set, clicks on any picker field are ignored until the listener stored
            // in the picker's j field clears it.
            pickerShowing = true;

            pickerView.j = pickerDismissListener;
        }
    }

    /**
     * Opens the length picker, built the same way as the type picker.
     */
    @OnClick(R.id.et_verify_truck_length)
    void onClickLength() {

        if (!pickerShowing) {
            if (trunkLengths == null) {
                String[] pickerData = getResources().getStringArray(R.array.trunk_lengths);
                trunkLengths = new ArrayList<>();
                for (String s : pickerData) {
                    StringBean strBean = new StringBean(s);
                    trunkLengths.add(strBean);
                }
                // As with types, the first array entry is dropped when there is more than one
                // entry.
                if (trunkLengths.size() > 1) {
                    trunkLengths.remove(0);
                }
            }

            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public void a(int options1, int options2, int options3) {
                    String data = trunkLengths.get(options1).getPickerViewText();
                    etLength.setText(data);
                    // Every trunk_lengths entry must parse as a double; for example, the text 9.6
                    // becomes 9.6. Text that does not parse throws NumberFormatException here.
                    truckLength = Double.parseDouble(data);
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public void a(View v) {
                    final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                    final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                    title.setText(getString(R.string.verify_truck_length_hint));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });

            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);

            pickerView = builder.a();
            pickerView.a(trunkLengths, null, null);

            pickerView.e();
            pickerShowing = true;

            pickerView.j = pickerDismissListener;
        }
    }

    /**
     * Opens the manufacture-year picker; the year list is built once and reused.
     */
    @OnClick(R.id.et_verify_truck_date)
    void onClickDate() {

        if (!pickerShowing) {
            if (years == null) {
                years = new ArrayList<>();
                int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                // Counts down from the current year to twenty years earlier, inclusive: for
                // current year Y the rows are Y, Y-1 through Y-20, which is 21 entries.
                for (int i = currentYear; i >= currentYear - 20; i--) { //20年的车龄
                    StringBean strBean = new StringBean(Integer.toString(i));
                    years.add(strBean);
                }
            }

            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public void a(int options1, int options2, int options3) {
                    String data = years.get(options1).getPickerViewText();
                    // The field shows the number followed by the year suffix string, while
                    // truckYear keeps only the parsed number.
                    etDate.setText(data + getString(R.string.year));
                    truckYear = Integer.parseInt(data);
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public void a(View v) {
                    final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                    final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                    title.setText(getString(R.string.verify_truck_year_hint));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });

            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);

            pickerView = builder.a();
            pickerView.a(years, null, null);

            pickerView.e();
            pickerShowing = true;

            pickerView.j = pickerDismissListener;
        }
    }

    /**
     * Opens the plate-type picker over the list built in onCreate.
     */
    @OnClick(R.id.et_verify_truck_license_plate_type)
    void clickLicensePlateType() {
        if (!pickerShowing) {
            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public void a(int options1, int options2, int options3) {
                    String data = licensePlateTypes.get(options1).getPickerViewText();
                    etVerifyTruckLicensePlateType.setText(data);
                    int value = 0;
                    // Finds the enum whose description equals the chosen text; if no description
                    // matches, plateType becomes 0.
                    for (TruckLicensePlateTypeEnum type : TruckLicensePlateTypeEnum.values()) {
                        if (type.getDesc().equals(data)) {
                            value = type.getValue();
                            break;
                        }
                    }
                    plateType = value;
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public void a(View v) {
                    final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                    final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                    title.setText(getString(R.string.verify_truck_license_plate_type_hint));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });

            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);

            pickerView = builder.a();
            pickerView.a(licensePlateTypes, null, null);

            pickerView.e();
            pickerShowing = true;

            pickerView.j = pickerDismissListener;
        }
    }


    @OnClick(R.id.et_verify_CLIVA_valid_date)
    void clickCLIVAValidDate() {
        // The picker starts at today. Calendar months are zero-based, so the range runs from
        // January 1 three years back (month 0) to December 31 three years ahead (month 11).
        Calendar startDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance(); //最小日期
        minDate.set(startDate.get(Calendar.YEAR) - 3, 0, 1);
        Calendar maxDate = Calendar.getInstance(); //最大日期
        maxDate.set(startDate.get(Calendar.YEAR) + 3, 11, 31);

        // ClivtaValidDateSelectListener receives the chosen date, and
        // ClivtaValidDateLayoutListener sets up the custom layout.
        b_2.a builder = new b_2.a(this, new ClivtaValidDateSelectListener(this));

        builder.r = startDate;
        builder.s = minDate;
        builder.t = maxDate;

        ClivtaValidDateLayoutListener listener = new ClivtaValidDateLayoutListener(this);
        builder.a = R.layout.common_layout_date_picker;
        builder.b = listener;
        //年月日时分秒 的显示与否
        builder.e = new boolean[]{true, true, true, false, false, false};
        builder.G = true;
        builder.x = true;
        builder.l = getResources().getColor(R.color.commonCitySelectedColor);

        timePicker = new b_2(builder);
        // Unlike the single-column pickers, this handler does not check pickerShowing before
        // opening.
        timePicker.e();
        timePicker.j = pickerDismissListener;
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops. A later check
     * is only reached when every earlier one passed.
     */
    @OnClick(R.id.btn_verify_truck_next)
    void onClickComplete() {
        // Spaces are removed before the plate pattern is applied, so a plate typed with spaces can
        // still match.
        String truckNo = etId.getText().toString().replace(" ", "");
        boolean checkRlt = RegexUtils.matches("[\\u4e00-\\u9fa5][a-zA-Z](([DF][a-hj-np-zA-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[DF]))|^[\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u6e1d\u4eac\u6d25\u6caa\u65b0\u4eac\u519b\u7a7a\u6d77\u5317\u6c88\u5170\u6d4e\u5357\u5e7f\u6210\u4f7f\u9886A-Z]{1}[a-zA-Z0-9]{5}[a-zA-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$",
                truckNo);
        if (!checkRlt) {
            ToastUtils.show(getString(R.string.verify_truck_id_toast));
        } else if (TextUtils.isEmpty(etType.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_truck_type_hint));
        } else if (TextUtils.isEmpty(etLength.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_truck_length_hint));
        } else if (TextUtils.isEmpty(etWeight.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_truck_weight_hint));
        } else if(TextUtils.isEmpty(etVerifyTruckOwnerName.getText().toString().trim())) {
            ToastUtils.show(getString(R.string.verify_truck_owner_name_hint));
        } else if(settlementId < 0) {
            ToastUtils.show(getString(R.string.verify_truck_no_settlement_toast));
        } else {
            submitVerify();
        }
    }

    public void submitVerify() {
    }

    /**
     * Uses the cached brand list when there is one; otherwise it asks the server, and the picker
     * opens later when showTruckBrands is called.
     */
    @OnClick(R.id.et_verify_truck_brand)
    void onClickBrand() {

        if (!pickerShowing)
        {
            // Passing null is valid here only because brands is already non-null, so
            // showTruckBrands skips the loop over its argument.
            if (brands != null)
                showTruckBrands(null);
            else
            {
                SettlementPresenter presenter = this.presenter;
                // The observer is registered with the presenter after the request starts, the same
                // order used by the vehicle match.
                SettlementListObserver observer = new SettlementListObserver(presenter);
                HttpUtils.getInstance().listTruckBrand(observer);
                presenter.addObserver(observer);
            }

        }
    }

    /**
     * Builds the brand list from the first non-null result only; lists that arrive after that are
     * ignored because brands is already set. It opens the picker without checking pickerShowing
     * itself.
     */
    @Override
    public final void showTruckBrands(List<TruckBrand> list) {

        if (brands == null) {
            brands = new ArrayList<>();
            for (TruckBrand brand: list) {
                StringBean strBean = new StringBean(brand.getName());
                brands.add(strBean);
            }
        }

        a_2.a builder = new a_2.a(context, new a_2.b() {
            @Override
            public void a(int options1, int options2, int options3) {
                String data = brands.get(options1).getPickerViewText();
                etBrand.setText(data);
            }
        }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
            @Override
            public void a(View v) {
                final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                title.setText(getString(R.string.verify_truck_brand_hint));

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (pickerView != null) {
                            pickerView.g();
                        }
                    }
                });
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pickerView.a();
                        if (pickerView != null) {
                            pickerView.g();
                        }
                    }
                });
            }
        });

        builder.y = true;
        builder.p = true;
        builder.j = getResources().getColor(R.color.commonCitySelectedColor);

        pickerView = builder.a();
        pickerView.a(brands, null, null);

        pickerView.e();
        pickerShowing = true;

        pickerView.j = pickerDismissListener;
    }

    /**
     * Results go to PhotoPicker, which hands the final file path to whatever callback it currently
     * holds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The only code that clears pickerShowing. It is stored in the j field of every single-column
     * picker and of the date picker.
     */
    private b pickerDismissListener = new b() {
        @Override
        public void a() {
            pickerShowing = false;
        }
    };

    /**
     * Saves only the photo state: the four selected flags, the four paths, and the pending
     * choosePhotoType and photoStatus.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("mTruckCLIVTASelected", clivtaSelected);
        outState.putBoolean("mTruckLicenceSelected", licenceSelected);
        outState.putBoolean("mTruckGroupSelected", groupSelected);
        outState.putBoolean("mTruckTransLicenseSelected", transLicenseSelected);

        outState.putInt("mChoosePhotoType", choosePhotoType);
        outState.putInt("selectPhotoStatus", photoStatus);
        outState.putString("mTruckCLIVTAPath", clivtaPath);
        outState.putString("mTruckLicencePath", licencePath);
        outState.putString("mTruckGroupPhotoPath", groupPhotoPath);
        outState.putString("mTruckTransLicensePhotoPath", transLicensePath);
    }

    /**
     * Redraws any photo marked as selected and rebuilds the PhotoPicker callback that was lost
     * when the activity was recreated.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        clivtaSelected = savedInstanceState.getBoolean("mTruckCLIVTASelected");
        licenceSelected = savedInstanceState.getBoolean("mTruckLicenceSelected");
        groupSelected = savedInstanceState.getBoolean("mTruckGroupSelected");
        clivtaPath = savedInstanceState.getString("mTruckCLIVTAPath");
        licencePath = savedInstanceState.getString("mTruckLicencePath");
        groupPhotoPath = savedInstanceState.getString("mTruckGroupPhotoPath");
        transLicenseSelected = savedInstanceState.getBoolean("mTruckTransLicenseSelected");
        transLicensePath = savedInstanceState.getString("mTruckTransLicensePhotoPath");

        // Each decode is sampled for an 800 by 800 bound; the add marker is shown and the
        // background set to white, the same as setPhoto does.
        if (clivtaSelected) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(clivtaPath, 800, 800);
            ivTruckCLIVTAAdd.setVisibility(View.VISIBLE);
            ivTruckCLIVTA.setImageBitmap(bitmap);
            ivTruckCLIVTA.setBackgroundResource(R.color.commonWhite);
        }

        if (licenceSelected) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(licencePath, 800, 800);
            ivTruckLicenceAdd.setVisibility(View.VISIBLE);
            ivTruckLicence.setImageBitmap(bitmap);
            ivTruckLicence.setBackgroundResource(R.color.commonWhite);
        }

        if (groupSelected) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(groupPhotoPath, 800, 800);
            ivTruckGroupPhotoAdd.setVisibility(View.VISIBLE);
            ivTruckGroupPhoto.setImageBitmap(bitmap);
            ivTruckGroupPhoto.setBackgroundResource(R.color.commonWhite);
        }

        if (transLicenseSelected) {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(transLicensePath, 800, 800);
            ivVerifyTruckTransLicenseAdd.setVisibility(View.VISIBLE);
            ivVerifyTruckTransLicense.setImageBitmap(bitmap);
            ivVerifyTruckTransLicense.setBackgroundResource(R.color.commonWhite);
        }

        choosePhotoType = savedInstanceState.getInt("mChoosePhotoType");
        photoStatus = savedInstanceState.getInt("selectPhotoStatus");
        // For a pending camera shot, the temp path is set again from choosePhotoType before the
        // callback is installed, so the returning capture is read from the matching fixed file.
        if (photoStatus == 1) {
            String file = LICENCE_PHOTO_PATH;
            switch (choosePhotoType) {
                case 1:
                    file = CLIVTA_PHOTO_PATH;
                    break;
                case 2:
                    file = LICENCE_PHOTO_PATH;
                    break;
                case 3:
                    file = GROUP_PHOTO_PATH;
                    break;
                case photoTypeTransLicense:
                    file = TRANS_LICENSE_PHOTO_PATH;
                    break;
                default:
                    break;
            }
            photoPicker.setTempFilePath(file);
            photoPicker.callback = new PhotoPicker.PathCallback() {
                @Override
                public void onPathReady(String filepath) {
                    setPhoto(TruckEditBasicActivity.this, filepath);
                }
            };
        } else if (photoStatus == 2) {
            photoPicker.callback = new PhotoPicker.PathCallback() {
                @Override
                public void onPathReady(String filepath) {
                    setPhoto(TruckEditBasicActivity.this, filepath);
                }
            };
        }
    }

    /**
     * 缓存车辆信息
     */
    public final void saveCache() {

        // The cache key is the user's mobile number followed by driverVerifyTruckInfo, so each
        // user has a separate entry. An existing entry is loaded first and then updated field by
        // field.
        String driverCache = (String) PreferenceUtils.get(UserManager.getInstance().getUser().getMob_no() + "driverVerifyTruckInfo", "");
        DriverVerifyTruckCache driverVerifyTruckCache = null;
        if (!TextUtils.isEmpty(driverCache)) {
            try {
                driverVerifyTruckCache = (DriverVerifyTruckCache) SerializeUtils.deserialize(driverCache);
            } catch (IOException e) {
                Logger.d(e);
            } catch (ClassNotFoundException e) {
                Logger.d(e);
            }
        }
        // A missing entry, or one that failed to deserialize, is replaced by a new cache object;
        // the failure is only logged.
        if (driverVerifyTruckCache == null) driverVerifyTruckCache = new DriverVerifyTruckCache();

        // Spaces are removed and the text upper-cased with the ENGLISH locale; for example, ab 12
        // 345 is stored as AB12345.
        driverVerifyTruckCache.setTruckId(etId.getText().toString().replace(" ","").toUpperCase(Locale.ENGLISH));
        driverVerifyTruckCache.setTruckType(truckType);
        driverVerifyTruckCache.setTruckLength(truckLength);
        driverVerifyTruckCache.setWeight(etWeight.getText().toString());
        driverVerifyTruckCache.setBrand(etBrand.getText().toString());
        driverVerifyTruckCache.setYear(truckYear);
        driverVerifyTruckCache.setCLIVTAPhotoPath(clivtaPath);
        driverVerifyTruckCache.setTruckLicencePath(licencePath);
        driverVerifyTruckCache.setGroupPhotoPath(groupPhotoPath);
        // The expiry is written only when positive, so a previously cached expiry survives if none
        // was set this session.
        if (clivtaValidDate > 0) driverVerifyTruckCache.setCLIVTAValidDate(clivtaValidDate);

        driverVerifyTruckCache.setSettlemetId(settlementId);
        driverVerifyTruckCache.setSettlementEntity(settlement);
        driverVerifyTruckCache.setSettlementType(settlementType);
        driverVerifyTruckCache.setRoadTransCode(etVerifyTruckRoadTransportLicenseNo.getText().toString());
        driverVerifyTruckCache.setPlateType(plateType);
        driverVerifyTruckCache.setTruckClassification(classification);
        driverVerifyTruckCache.setTrailerNum(etVerifyTruckTrailerId.getText().toString().trim());
        driverVerifyTruckCache.setOwnerName(etVerifyTruckOwnerName.getText().toString().trim());
        driverVerifyTruckCache.setTransLicensePhoto(transLicensePath);
        // Lock fields are written only after a vehicle match; otherwise the values already in the
        // cache are kept.
        if (vehicle != null) {
            driverVerifyTruckCache.setLockStatus(vehicle.getLocked());
            driverVerifyTruckCache.setLockReason(vehicle.getLock_reason());
        }

        // If serialization fails, the method returns without writing, so the previous entry stays
        // in preferences.
        String cache = null;
        try {
            cache = SerializeUtils.serialize(driverVerifyTruckCache);
        } catch (IOException e) {
            Logger.d(e);
            return;
        }
        if (!TextUtils.isEmpty(cache))
            PreferenceUtils.put(UserManager.getInstance().getUser().getMob_no() + "driverVerifyTruckInfo", cache);
    }

    /**
     * 读取车辆缓存信息（同时完成车辆基本信息的显示）
     */
    public final void restoreCache() {

        // Reads the same per-user key as saveCache and fills the form. Most fields are applied
        // only when the cached value is positive or non-empty, so defaults from onCreate are kept
        // otherwise.
        String driverCache = (String) PreferenceUtils.get(UserManager.getInstance().getUser().getMob_no() + "driverVerifyTruckInfo", "");
        DriverVerifyTruckCache driverVerifyTruckCache = null;
        if (!TextUtils.isEmpty(driverCache)) {
            try {
                driverVerifyTruckCache = (DriverVerifyTruckCache) SerializeUtils.deserialize(driverCache);
            } catch (IOException e) {
                Logger.d(e);
            } catch (ClassNotFoundException e) {
                Logger.d(e);
            }
            if (driverVerifyTruckCache != null) {
                if (!TextUtils.isEmpty(driverVerifyTruckCache.getTruckId()))
                    etId.setText(driverVerifyTruckCache.getTruckId());
                if (driverVerifyTruckCache.getTruckType() > 0) {
                    truckType = driverVerifyTruckCache.getTruckType();
                    etType.setText(OrderDescUtils.getTruckTypeDesc(truckType));
                }
                // Called without a guard, so a cache that never held lock data shows the unlocked
                // state.
                setLockStatus(
                        driverVerifyTruckCache.getLockStatus(),
                        driverVerifyTruckCache.getLockReason());
                if (driverVerifyTruckCache.getTruckLength() > 0) {
                    truckLength = driverVerifyTruckCache.getTruckLength();
                    etLength.setText(String.format("%s", driverVerifyTruckCache.getTruckLength()));
                }
                if (!TextUtils.isEmpty(driverVerifyTruckCache.getWeight()))
                    etWeight.setText(driverVerifyTruckCache.getWeight());
                if (driverVerifyTruckCache.getYear() > 0) {
                    truckYear = driverVerifyTruckCache.getYear();
                    String manufactureYear = truckYear + getString(R.string.year);

                    etDate.setText(manufactureYear);
                }

                // The cached expiry is treated as milliseconds here. This only updates the text;
                // clivtaValidDate itself is not changed.
                if(driverVerifyTruckCache.getCLIVTAValidDate() > 0) {
                    Date date = new Date(driverVerifyTruckCache.getCLIVTAValidDate());
                    etCliVTAValidDate.setText(formatDate(date));
                }
                if (!TextUtils.isEmpty(driverVerifyTruckCache.getBrand()))
                    etBrand.setText(driverVerifyTruckCache.getBrand());

                // A cached photo is used only if its file still exists and decodes to a bitmap.
                // Otherwise the selected flag and path keep their current values.
                if (!TextUtils.isEmpty(driverVerifyTruckCache.getCLIVTAPhotoPath())
                        && FileUtils.exists(driverVerifyTruckCache.getCLIVTAPhotoPath())) {
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(driverVerifyTruckCache.getCLIVTAPhotoPath(), 800, 800);
                    if (bitmap != null) {
                        ivTruckCLIVTAAdd.setVisibility(View.VISIBLE);
                        clivtaSelected = true;
                        ivTruckCLIVTA.setImageBitmap(bitmap);
                        ivTruckCLIVTA.setBackgroundResource(R.color.commonWhite);
                        clivtaPath = driverVerifyTruckCache.getCLIVTAPhotoPath();
                    }
                }

                if (!TextUtils.isEmpty(driverVerifyTruckCache.getTruckLicencePath())
                        && FileUtils.exists(driverVerifyTruckCache.getTruckLicencePath())) {
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(driverVerifyTruckCache.getTruckLicencePath(), 800, 800);
                    if (bitmap != null) {
                        ivTruckLicenceAdd.setVisibility(View.VISIBLE);
                        licenceSelected = true;
                        ivTruckLicence.setImageBitmap(bitmap);
                        ivTruckLicence.setBackgroundResource(R.color.commonWhite);
                        licencePath = driverVerifyTruckCache.getTruckLicencePath();
                    }
                }

                if (!TextUtils.isEmpty(driverVerifyTruckCache.getGroupPhotoPath())
                        && FileUtils.exists(driverVerifyTruckCache.getGroupPhotoPath())) {
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(driverVerifyTruckCache.getGroupPhotoPath(), 800, 800);
                    if (bitmap != null) {
                        ivTruckGroupPhotoAdd.setVisibility(View.VISIBLE);
                        groupSelected = true;
                        ivTruckGroupPhoto.setImageBitmap(bitmap);
                        ivTruckGroupPhoto.setBackgroundResource(R.color.commonWhite);
                        groupPhotoPath = driverVerifyTruckCache.getGroupPhotoPath();
                    }
                }

                // Settlement id and type are always replaced from the cache, but the entity is
                // loaded and shown only for an id above zero.
                settlementId = driverVerifyTruckCache.getSettlemetId();
                settlementType = driverVerifyTruckCache.getSettlementType();
                etVerifyTruckSettlementType.setText(OrderDescUtils.getSettlementTypeDesc(settlementType));
                if(settlementId > 0) {
                    settlement = driverVerifyTruckCache.getSettlementEntity();
                    fillSettlement(settlement);
                }

                if(!TextUtils.isEmpty(driverVerifyTruckCache.getRoadTransCode())) {
                    etVerifyTruckRoadTransportLicenseNo.setText(driverVerifyTruckCache.getRoadTransCode());
                }
                // Plate type and classification are applied without a guard, so a cached 0
                // replaces the defaults set in onCreate.
                plateType = driverVerifyTruckCache.getPlateType();
                etVerifyTruckLicensePlateType.setText(OrderDescUtils.getLicensePlateTypeDesc(plateType));

                classification = driverVerifyTruckCache.getTruckClassification();
                etVerifyTruckClassification.setText(OrderDescUtils.getClassificationDesc(classification));

                if(!TextUtils.isEmpty(driverVerifyTruckCache.getTrailerNum())) {
                    etVerifyTruckTrailerId.setText(driverVerifyTruckCache.getTrailerNum());
                }

                if(!TextUtils.isEmpty(driverVerifyTruckCache.getOwnerName())) {
                    etVerifyTruckOwnerName.setText(driverVerifyTruckCache.getOwnerName());
                }

                if (!TextUtils.isEmpty(driverVerifyTruckCache.getTransLicensePhoto())
                        && FileUtils.exists(driverVerifyTruckCache.getTransLicensePhoto())) {
                    Bitmap bitmap = BitmapUtils.decodeSampledBitmap(driverVerifyTruckCache.getTransLicensePhoto(), 800, 800);
                    if (bitmap != null) {
                        ivVerifyTruckTransLicenseAdd.setVisibility(View.VISIBLE);
                        transLicenseSelected = true;
                        ivVerifyTruckTransLicense.setImageBitmap(bitmap);
                        ivVerifyTruckTransLicense.setBackgroundResource(R.color.commonWhite);
                        transLicensePath = driverVerifyTruckCache.getTransLicensePhoto();
                    }
                }
            }
        }
    }

    /**
     * Formats as year/month/day with slashes, using the default locale and time zone.
     */
    static String formatDate(Date date) {
        new StringBuilder("choice date millis: ").append(date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String time = format.format(date);
        return time;
    }

    /**
     * Opens the classification picker and maps the chosen text to an enum value by description,
     * the same way the plate-type picker does.
     */
    @OnClick(R.id.et_verify_truck_classification)
    public void onTruckClassificationClicked() {
        if (!pickerShowing) {
            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public void a(int i, int i1, int i2) {
                    String data = classifications.get(i).getPickerViewText();
                    etVerifyTruckClassification.setText(data);
                    int value = 0;
                    // If no enum description matches the chosen text, classification becomes 0.
                    for (TruckClassificationEnum type : TruckClassificationEnum.values()) {
                        if (type.getDesc().equals(data)) {
                            value = type.getValue();
                            break;
                        }
                    }
                    classification = value;
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public void a(View v) {
                    final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                    final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                    title.setText(getString(R.string.verify_truck_classification_hint));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });

            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);

            pickerView = builder.a();
            pickerView.a(classifications, null, null);

            pickerView.e();

            pickerShowing = true;
            pickerView.j = pickerDismissListener;
        }
    }

    @OnClick(R.id.et_verify_truck_settlement_type)
    void onSettlementTypeClick() {
        // The empty search runs on every click, even when another picker is showing and the
        // handler returns without opening one.
        presenter.searchSettlements("", "", "");

        if(!pickerShowing) {
            a_2.a builder = new a_2.a(context, new a_2.b() {
                @Override
                public void a(int i, int i1, int i2) {
                    String data = settlementTypes.get(i).getPickerViewText();
                    etVerifyTruckSettlementType.setText(data);
                    // Stores the row index itself as settlementType, so the company and person
                    // checks elsewhere compare enum values against this index.
                    settlementType = i;
                }
            }).a(R.layout.common_layout_picker_city, new com.bigkoo.pickerview.b.a() {
                @Override
                public void a(View v) {
                    final ImageButton close = (ImageButton) v.findViewById(R.id.ib_dialog_close);
                    final Button btn = (Button) v.findViewById(R.id.btn_dialog_sure);
                    final TextView title = (TextView) v.findViewById(R.id.tv_dialog_title);
                    title.setText(getString(R.string.choose_settlement_type_hint));

                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            pickerView.a();
                            if (pickerView != null) {
                                pickerView.g();
                            }
                        }
                    });
                }
            });

            builder.y = true;
            builder.p = true;
            builder.j = getResources().getColor(R.color.commonCitySelectedColor);

            pickerView = builder.a();
            pickerView.a(settlementTypes, null, null);
            // The initial row is the last row whose text equals the current field text, or 0 when
            // none does.
            String currentSelection = etVerifyTruckSettlementType.getText().toString();
            int pos = 0;
            for(int i = 0; i < settlementTypes.size(); i++) {
                if (currentSelection.equals(settlementTypes.get(i).getPickerViewText())) pos = i;
            }
            pickerView.a(pos);
            pickerView.e();
            pickerShowing = true;
            pickerView.j = pickerDismissListener;
        }
    }

    @OnClick(R.id.btn_verify_truck_match)
    public void onTruckMatchSettlementClick() {
        String truckNo = etId.getText().toString().trim();
        boolean checkRlt = RegexUtils.matches("[\\u4e00-\\u9fa5][a-zA-Z](([DF][a-hj-np-zA-HJ-NP-Z0-9][0-9]{4})|([0-9]{5}[DF]))|^[\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u6e1d\u4eac\u6d25\u6caa\u65b0\u4eac\u519b\u7a7a\u6d77\u5317\u6c88\u5170\u6d4e\u5357\u5e7f\u6210\u4f7f\u9886A-Z]{1}[a-zA-Z0-9]{5}[a-zA-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$",
                truckNo);
        if(checkRlt) {
            SettlementPresenter presenter = this.presenter;
            String truckId = etId.getText().toString();
            VehicleMatchObserver observer = new VehicleMatchObserver(presenter);
            HttpUtils.getInstance().matchVehicle(truckId, observer);
            presenter.addObserver(observer);
        } else {
            ToastUtils.show(getString(R.string.verify_truck_id_toast));
        }
    }

    /**
     * Bound by a raw resource id. Each opening starts a fresh list holding one placeholder row
     * with id -1, so the picker has a row before any search result arrives.
     */
    @OnClick(2131296386)
    public void onBtnVerifyTruckSettlementType() {
        etVerifyTruckSettlementType.requestFocus();

        settlements = new ArrayList<>();
        a_2.a builder = new a_2.a(context, new a_2.b() {
            @Override
            public void a(int i, int i1, int i2) {
                settlement = settlements.get(i);
                fillSettlement(settlement);
            }
        }).a(R.layout.common_layout_picker_with_search, new com.bigkoo.pickerview.b.a() {
            @Override
            public void a(View view) {
                final ImageButton close = (ImageButton) view.findViewById(R.id.ib_dialog_close);
                final Button btn = (Button) view.findViewById(R.id.btn_dialog_sure);

                searchEdit = (DrawableEditText) view.findViewById(R.id.et_picker_search_edit);
                searchEdit.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent event) {

                        // getCompoundDrawables returns left, top, right and bottom, so index 2 is
                        // the right-hand search icon.
                        Drawable drawableRight = searchEdit.getCompoundDrawables()[2];
                        if (drawableRight != null && event.getAction() == MotionEvent.ACTION_UP) {
                            // The tap counts only inside the icon area. For example, with width
                            // 600, right padding 20 and icon width 40, only x greater than 540
                            // triggers a search.
                            if (event.getX() > searchEdit.getWidth() - searchEdit.getPaddingRight() - drawableRight.getIntrinsicWidth()) {
                                String condition = searchEdit.getText().toString().trim();
                                // A blank term does nothing, but the touch is still consumed
                                // because the method returns true.
                                if(condition != null && !condition.isEmpty()) {
                                    // For the company type, the term is passed only as the first
                                    // argument; for any other type, the same term is passed as
                                    // both the second and third arguments.
                                    if(settlementType == SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue()) {
                                        presenter.searchSettlements(condition, "", "");
                                    } else {
                                        presenter.searchSettlements("", condition, condition);
                                    }
                                }
                                return true;
                            }
                        }
                        return false;
                    }
                });

                TextView title = (TextView) view.findViewById(R.id.tv_dialog_title);
                // A settlementType that is neither company nor person leaves the layout's default
                // title and hint.
                if (settlementType == SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue()) {
                    title.setText(getString(R.string.truck_choose_settlement_company_title));
                    searchEdit.setHint(getString(R.string.truck_search_settlement_company_hint));
                } else if(settlementType == SettlementTypeEnum.SETTLEMENT_TYPE_PERSON.getValue()) {
                    title.setText(getString(R.string.truck_choose_settlement_person_title));
                    searchEdit.setHint(getString(R.string.truck_search_settlement_person_hint));
                }

                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (settlementPicker != null) {
                            settlementPicker.g();
                        }
                    }
                });

                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirmation only calls settlementPicker.a when the first row has a real
                        // positive id, so the placeholder row is never applied; the picker's g is
                        // called either way when it exists.
                        if (!settlements.isEmpty() && settlements.get(0).getId() > 0)
                            settlementPicker.a();
                        if (settlementPicker != null) {
                            settlementPicker.g();
                        }
                    }
                });
            }
        });

        builder.y = true;
        builder.p = true;
        builder.j = getResources().getColor(R.color.commonCitySelectedColor);

        settlementPicker = builder.a();
        // This placeholder is what the confirm check and the next-step check both look for through
        // its -1 id.
        SettlementEntity entity = new SettlementEntity();
        entity.setId(-1L);
        settlements.add(entity);
        settlementPicker.a(settlements, null, null);
        settlementPicker.e();

        settlementPicker.j = settlementDismissListener;
    }

    private b settlementDismissListener = new b() {
        @Override
        public void a() {
            settlementDismissListener = null;
        }
    };

    /**
     * Results are ignored until the settlement picker has been created at least once. An empty or
     * null result is replaced by a single -1 placeholder row.
     */
    @Override
    public final void showSettlements(List<SettlementEntity> list) {
        if (settlementPicker == null) {
            Logger.d((Object) "settlement rentrun");
        } else {
            if (list != null && !list.isEmpty()) {
                settlements = list;
            } else {
                settlements = new ArrayList<>();
                SettlementEntity entity = new SettlementEntity();
                entity.setId(-1L);
                settlements.add(entity);
            }
            // Every row gets the current settlementType, which also changes the entities in the
            // list the caller passed in.
            for (SettlementEntity entity : settlements) {
                entity.setSettlement_type(settlementType);
            }
            if (settlementPicker != null) {
                settlementPicker.a(settlements, null, null);
            }
        }
    }

    /**
     * 显示匹配到的车辆对应的运单结算账户信息
     */
    private void fillSettlement(SettlementEntity entity) {
        // A null entity leaves everything unchanged. Otherwise the id is taken, and the type is
        // decided only by whether a company name is present, which overrides the user's earlier
        // type choice.
        if (entity != null) {

            settlementId = entity.getId();
            llVerifyTruckSettlementInfo.setVisibility(View.VISIBLE);

            //验证类型
            if (TextUtils.isEmpty(entity.getSettlement_company())) {
                settlementType = SettlementTypeEnum.SETTLEMENT_TYPE_PERSON.getValue();
            } else {
                settlementType = SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue();
            }

            // The company field and its label are shown only for the company type; this also makes
            // the whole settlement info block visible.
            if (settlementType == SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue()) {
                etVerifyTruckSettlementCorp.setVisibility(View.VISIBLE);
                tvVerifyTruckSettlementPersonCompany.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.getSettlement_company())) {
                    etVerifyTruckSettlementCorp.setText(entity.getSettlement_company());
                }
            } else {
                etVerifyTruckSettlementCorp.setVisibility(View.GONE);
                tvVerifyTruckSettlementPersonCompany.setVisibility(View.GONE);
            }
            // An empty value in the new entity leaves the previous text in place, so fields from
            // an earlier choice can remain.
            if (!TextUtils.isEmpty(entity.getName())) {
                etVerifyTruckSettlementPerson.setText(entity.getName());
            }
            if (!TextUtils.isEmpty(entity.getMob_no())) {
                etVerifyTruckSettlementMobile.setText(entity.getMob_no());
            }
            if (!TextUtils.isEmpty(entity.getBank_card_number())) {
                etVerifyTruckSettlementCardNo.setText(entity.getBank_card_number());
            }
            if (!TextUtils.isEmpty(entity.getBank_name())) {
                etVerifyTruckSettlementPersonBankName.setText(entity.getBank_name());
            }

            etVerifyTruckSettlementBillingType.setText(OrderDescUtils.getInvoiceTypeDesc(entity.getMaking_invoice()));
            etVerifyTruckSettlementBuisinessType.setText(OrderDescUtils.getBizTypeDesc(entity.getBiz_type()));
        }
    }

    @Override
    public final void showVehicle(VehicleEntity entity) {
        // The entity is kept so saveCache can store its lock status and reason.
        vehicle = entity;
        fillVehicle(entity);
    }

    private void setLockStatus(int lockStatus, String lockReason) {
        // Only the value 1 counts as locked; 0, negative or any other value shows the unlocked
        // text and hides the reason row.
        if(lockStatus == 1) {
            etLockStatus.setText(context.getString(R.string.verify_truck_lock_status_locked));
            llLockReason.setVisibility(View.VISIBLE);
            etLockReason.setText(lockReason);
        } else {
            etLockStatus.setText(context.getString(R.string.verify_truck_lock_status_unlocked));
            llLockReason.setVisibility(View.GONE);
        }
    }

    /**
     * Copies server vehicle data into the form. Numeric values are applied only when positive,
     * plate type and category when zero or more, and text only when non-empty.
     */
    final void fillVehicle(VehicleEntity entity) {
        setLockStatus(entity.getLocked(), entity.getLock_reason());

        if(entity.getTruck_type() > 0) {
            truckType = entity.getTruck_type();
            etType.setText(OrderDescUtils.getTruckTypeDesc(truckType));
        }

        if (entity.getTruck_length() > 0) {
            truckLength = entity.getTruck_length();
            etLength.setText(String.format("%s", entity.getTruck_length()));
        }
        // The load ability is turned into text with %s and then formatted by MoneyFormatter before
        // it is shown.
        if (entity.getTruck_loading_ability() > 0) {
            String f = String.format("%s", entity.getTruck_loading_ability());
            etWeight.setText(MoneyFormatter.formatAmount(f));
        }
        if (entity.getTruck_year() > 0) {
            truckYear = entity.getTruck_year();
            String manufactureYear = truckYear + getString(R.string.year);
            etDate.setText(manufactureYear);
        }
        if (!TextUtils.isEmpty(entity.getTruck_brand())) {
            etBrand.setText(entity.getTruck_brand());
        }

        if(!TextUtils.isEmpty(entity.getRegistration_code())) {
            etVerifyTruckRoadTransportLicenseNo.setText(entity.getRegistration_code());
        }

        //车牌类型
        if(entity.getTruck_id_type() >= 0) {
            plateType = entity.getTruck_id_type();
            etVerifyTruckLicensePlateType.setText(OrderDescUtils.getLicensePlateTypeDesc(plateType));
        }

        //汽车分类
        if(entity.getTruck_category() >= 0) {
            classification = entity.getTruck_category();
            etVerifyTruckClassification.setText(OrderDescUtils.getClassificationDesc(classification));
        }

        //电子凭证照片
        if (!TextUtils.isEmpty(entity.getCompulsory_insurance_uri())) {
            ImageLoader.loadAvatar(context, entity.getCompulsory_insurance_uri(), ivTruckCLIVTA);
            ivTruckCLIVTAAdd.setVisibility(View.VISIBLE);
        }

        //车辆执照照片
        if (!TextUtils.isEmpty(entity.getTruck_license_uri())) {
            ImageLoader.loadAvatar(context, entity.getTruck_license_uri(), ivTruckLicence);
            ivTruckLicenceAdd.setVisibility(View.VISIBLE);
        }

        //强险过期时间
        if (entity.getCompulsory_insurance_expired_at() > 0) {
            clivtaValidDate = entity.getCompulsory_insurance_expired_at();
            // The digit count decides the unit: a 10-digit value is seconds and is multiplied by
            // 1000, and any other length is used as milliseconds. clivtaValidDate keeps the raw
            // value in either case.
            if(Long.toString(entity.getCompulsory_insurance_expired_at()).length() == 10) {
                etCliVTAValidDate.setText(formatDate(new Date(entity.getCompulsory_insurance_expired_at() * 1000))); //秒
            } else {
                etCliVTAValidDate.setText(formatDate(new Date(entity.getCompulsory_insurance_expired_at()))); //毫秒
            }
        }

        //挂车牌照号
        if(!TextUtils.isEmpty(entity.getTrailer_num())) {
            etVerifyTruckTrailerId.setText(entity.getTrailer_num());
        }

        //道路运输证照片
        if (!TextUtils.isEmpty(entity.getRegistration_uri())) {
            ImageLoader.loadAvatar(context, entity.getRegistration_uri(), ivVerifyTruckTransLicense);
            ivVerifyTruckTransLicenseAdd.setVisibility(View.VISIBLE);
        }

        //机动车所有人名称
        if(!TextUtils.isEmpty(entity.getBiz_name())) {
            etVerifyTruckOwnerName.setText(entity.getBiz_name());
        }

    }

    /**
     * 显示匹配到的车辆对应的运单结算账户信息
     */
    final void fillSettlementInfo(SettlementEntity entity) {
        // Like fillSettlement, but it also writes the type text and does not change the settlement
        // block or the company label.
        if (entity != null) {

            settlementId = entity.getId();
            //验证类型
            if (TextUtils.isEmpty(entity.getSettlement_company())) {
                etVerifyTruckSettlementCorp.setVisibility(View.GONE);
                tvVerifyTruckSettlementPersonCompany.setVisibility(View.GONE);
                settlementType = SettlementTypeEnum.SETTLEMENT_TYPE_PERSON.getValue();
            } else {
                etVerifyTruckSettlementCorp.setVisibility(View.VISIBLE);
                etVerifyTruckSettlementCorp.setText(entity.getSettlement_company());
                settlementType = SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue();
            }
            etVerifyTruckSettlementType.setText(OrderDescUtils.getSettlementTypeDesc(settlementType));

            if(!TextUtils.isEmpty(entity.getName())) {
                etVerifyTruckSettlementPerson.setText(entity.getName());
            }
            if(!TextUtils.isEmpty(entity.getMob_no())) {
                etVerifyTruckSettlementMobile.setText(entity.getMob_no());
            }
            if(!TextUtils.isEmpty(entity.getBank_card_number())) {
                etVerifyTruckSettlementCardNo.setText(entity.getBank_card_number());
            }
            if(!TextUtils.isEmpty(entity.getBank_name())) {
                etVerifyTruckSettlementPersonBankName.setText(entity.getBank_name());
            }

            etVerifyTruckSettlementBillingType.setText(OrderDescUtils.getInvoiceTypeDesc(entity.getMaking_invoice()));
            etVerifyTruckSettlementBuisinessType.setText(OrderDescUtils.getBizTypeDesc(entity.getBiz_type()));
        }
    }

    /**
     * Static so the photo and permission callbacks can call it with the activity. The file must
     * pass MoneyFormatter.isSupportedImage; an unsupported file only shows a toast and changes
     * nothing.
     */
    static void setPhoto(TruckEditBasicActivity activity, String filepath) {
        Logger.d((Object) ("setBitmap: filepath:" + filepath + " mChoosePhotoType: " + activity.choosePhotoType));
        //检查所选文件的格式是否符合要求
        if (!MoneyFormatter.isSupportedImage(filepath)) {
            ToastUtils.show(activity.getString(R.string.common_image_not_support));
        } else {
            // Decoded once, sampled for an 800 by 800 bound, before choosing where it goes.
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(filepath, 800, 800);
            // choosePhotoType picks the view pair, flag and path to update; any value outside 1 to
            // 4 discards the bitmap.
            switch (activity.choosePhotoType) {
                case 1:
                    activity.ivTruckCLIVTAAdd.setVisibility(View.VISIBLE);
                    activity.clivtaSelected = true;
                    activity.ivTruckCLIVTA.setImageBitmap(bitmap);
                    activity.ivTruckCLIVTA.setBackgroundResource(R.color.commonWhite);
                    activity.clivtaPath = filepath;
                    break;
                case 2:
                    activity.ivTruckLicenceAdd.setVisibility(View.VISIBLE);
                    activity.licenceSelected = true;
                    activity.ivTruckLicence.setImageBitmap(bitmap);
                    activity.ivTruckLicence.setBackgroundResource(R.color.commonWhite);
                    activity.licencePath = filepath;
                    break;
                case 3:
                    activity.ivTruckGroupPhotoAdd.setVisibility(View.VISIBLE);
                    activity.groupSelected = true;
                    activity.ivTruckGroupPhoto.setImageBitmap(bitmap);
                    activity.ivTruckGroupPhoto.setBackgroundResource(R.color.commonWhite);
                    activity.groupPhotoPath = filepath;
                    break;
                case 4:
                    activity.ivVerifyTruckTransLicenseAdd.setVisibility(View.VISIBLE);
                    activity.transLicenseSelected = true;
                    activity.ivVerifyTruckTransLicense.setImageBitmap(bitmap);
                    activity.ivVerifyTruckTransLicense.setBackgroundResource(R.color.commonWhite);
                    activity.transLicensePath = filepath;
                    break;
                default:
                    break;
            }
        }
    }
}
