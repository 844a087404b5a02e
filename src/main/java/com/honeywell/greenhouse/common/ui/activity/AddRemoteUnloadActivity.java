/*
 * Collects and submits one remote unloading point for an order: destination, pricing mode, base
 * price, weight or volume, line total, customer number and a contract photo. onCreate pre-fills
 * the form from a serialized entity when one is passed, then attaches formatting and total
 * watchers. In edit mode, and after each destination pick, it asks the presenter for a fixed
 * price; showFixedPrice then calls setPriceType, which locks or unlocks the price fields. The
 * shared fields priceType, fixedPrice, addressInfo and the contract photo state link the dialogs,
 * activity results and onClickSave, which validates, fills the entity and hands it to the
 * presenter.
 */
package com.honeywell.greenhouse.common.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.R2;
import com.honeywell.greenhouse.common.account.UnloadPresenter;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.component.photoview.PhotoView;
import com.honeywell.greenhouse.common.component.photoview.PhotoViewInfo;
import com.honeywell.greenhouse.common.model.AddressInfoEntity;
import com.honeywell.greenhouse.common.model.FixedPrice;
import com.honeywell.greenhouse.common.model.UnloadEntity;
import com.honeywell.greenhouse.common.mvp.contract.PriceContract;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.orhanobut.logger.Logger;

/**
 * 添加异地卸车
 */
public class AddRemoteUnloadActivity extends BaseActivity<UnloadPresenter> implements PriceContract.PriceView {

    @BindView(R2.id.tv_detail_address)
    protected TextView tvDetailAddress;
    @BindView(R2.id.tv_city)
    protected TextView tvCity;

    @BindView(R2.id.tv_price_type)
    protected TextView tvPriceType;

    @BindView(R2.id.et_base_money)
    protected EditText etBaseMoney;

    @BindView(R2.id.et_volume)
    protected EditText etVolume;

    @BindView(R2.id.et_weight)
    protected EditText etWeight;

    @BindView(R2.id.et_total_money)
    protected EditText etTotalMoney;

    @BindView(R2.id.et_contract_photo)
    protected EditText etContractNoPhoto;

    @BindView(R2.id.iv_choose_contract_photo)
    protected ImageView ivChooseNoPic;

    @BindView(R2.id.iv_contract_photo)
    protected ImageView ivNoPic;

    @BindView(R2.id.bigImageView)
    protected PhotoView bigPhotoView;

    @BindView(R2.id.fl_big_parent)
    protected FrameLayout flBigParent;

    @BindView(R2.id.iv_big_bg)
    protected ImageView ivBigBg;

    @BindView(R2.id.et_customer_no)
    protected EditText etCustomerNo;

    @BindView(R2.id.et_count)
    protected EditText etCount;

    @BindView(R2.id.tv_title)
    protected TextView tvTitle;
    @BindView(R2.id.ll_price_type)
    protected LinearLayout llPriceType;

    @BindView(R2.id.ll_volume)
    protected LinearLayout llVolume;

    @BindView(R2.id.ll_weight)
    protected LinearLayout llWeight;

    /**
     * Either the entity passed in the "entity" extra, which is then edited in place, or a fresh
     * one created in onCreate. onClickSave writes every form value back into this object before it
     * goes to the presenter.
     */
    private UnloadEntity unloadEntity;
    /**
     * Stays null until showFixedPrice runs. When it is non-null, setPriceType takes the base price
     * from it and locks that field, and the total watcher recalculates only when its non-local
     * price is exactly 0.0.
     */
    private FixedPrice fixedPrice;
    /**
     * Holds 1, 2 or 3 once a mode is chosen: 2 uses weight, 3 uses volume and 1 uses neither. It
     * is 0 at start and after a new destination is picked, and onClickSave and the total watcher
     * both branch on it.
     */
    private int priceType;
    PhotoPicker picturePicker;
    /**
     * Geometry of the tapped thumbnail, recorded in onClickPicBig. hideBigPhoto animates the
     * overlay back to it, so a hide only makes sense after a show.
     */
    private PhotoViewInfo photoViewInfo;
    /**
     * Defaults to -1 when the extra is missing. It is only copied into the entity when saving
     * outside edit mode.
     */
    private int orderId;
    /**
     * A single fixed file under the public pictures directory that is handed to the camera
     * capture. Every photo taken goes to the same path, so a new capture replaces the last one.
     */
    public static final String verifyAvatarPath = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_avatar.jpg";
    /**
     * Set from the "edit" extra. It decides whether the fixed price is fetched at startup and
     * which presenter call onClickSave makes.
     */
    private boolean editMode = false;
    /**
     * Tells the photo row's tap handlers whether to clear the current photo or open the picker.
     * onClickSave refuses to submit while it is false.
     */
    boolean hasContractPhoto = false;
    /**
     * Holds either the server URL from a pre-filled entity or the local path of a newly taken or
     * chosen photo. onClickPicBig loads it into the overlay.
     */
    String contractPhotoUrl = "";
    /**
     * Non-empty only while the photo still comes from the pre-filled entity. Picking a new photo
     * clears it, so onClickSave sends the local path instead, and in edit mode it chooses between
     * an edit call and a save call.
     */
    String contractPhotoFid = "";

    /**
     * The three extras below are passed unchanged to fetchFixedPrice. getStringExtra replaces
     * these empty defaults with null when an extra is absent.
     */
    private String projectGroup ="";
    private String customerName ="";
    private String picker="";

    /**
     * These values match the literals 4 and 5 given to the permission-denied callbacks for
     * choosing and taking a photo.
     */
    private final int chooseCode = 4;
    private final int takeCode = 5;
    AlphaAnimation showAnimation = new AlphaAnimation(0, 1);
    AlphaAnimation hideAnimation = new AlphaAnimation(1, 0);
    /**
     * Starts empty rather than null, so the province check in onClickSave and the fetch calls work
     * before any destination is picked. A location result replaces the whole object.
     */
    AddressInfoEntity addressInfo = new AddressInfoEntity();

    // 合同号照片已拍摄或选取
    void onContractPhotoPicked(String path) {
        contractPhotoUrl = path;
        contractPhotoFid = "";
        etContractNoPhoto.setHint(R.string.confirm_info_contract_photo_selected);
        hasContractPhoto = true;
        ivNoPic.setVisibility(View.VISIBLE);
        ivChooseNoPic.setImageResource(R.drawable.ic_launch_delete);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remote_unload);

        unbinder = ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.confirm_info_remote_unload));
        picturePicker = new PhotoPicker(this);
        presenter = new UnloadPresenter(context, this);
        // The base price stays disabled until setPriceType enables it, so no price can be typed
        // before a mode is chosen.
        editMode = getIntent().getBooleanExtra("edit", false);
        etBaseMoney.setEnabled(false);


        if (getIntent().getSerializableExtra("entity") != null) {
            unloadEntity = (UnloadEntity) getIntent().getSerializableExtra("entity");
        }

        orderId = getIntent().getIntExtra("orderId", -1);
        projectGroup = getIntent().getStringExtra("projectGroup");
        customerName = getIntent().getStringExtra("customerName");
        picker = getIntent().getStringExtra("picker");

        // Pre-filling happens before any watcher is attached, so these setText calls trigger
        // neither reformatting nor a total recalculation, and the stored total is shown as is.
        if (unloadEntity != null) {
            addressInfo.setProvince(unloadEntity.getTo_province());
            addressInfo.setCity(unloadEntity.getTo_city());
            addressInfo.setDistrict(unloadEntity.getTo_district());
            addressInfo.setDetailAdd(unloadEntity.getTo_address());
            tvCity.setText(addressInfo.getDisplayAddress2());
            tvDetailAddress.setText(unloadEntity.getTo_address_typed());
            etCount.setText(String.valueOf(unloadEntity.getQuantity()));

            etCustomerNo.setText(unloadEntity.getCustomer_number());
            // A passed entity is taken to already carry a contract photo, so the photo row starts
            // in its delete state and the stored id and URL are kept.
            etContractNoPhoto.setHint(R.string.confirm_info_contract_photo_selected);
            hasContractPhoto = true;
            ivNoPic.setVisibility(View.VISIBLE);
            ivChooseNoPic.setImageResource(R.drawable.ic_launch_delete);
            contractPhotoFid = unloadEntity.getCustomer_number_fid();
            contractPhotoUrl = unloadEntity.getCustomer_number_url();

            priceType = unloadEntity.getPrice_type();
            etBaseMoney.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(unloadEntity.getBase_price())));


            // Only the quantity that belongs to the stored mode is filled. Type 1 gets "--" in
            // both fields, the placeholder every parser in this class skips and reads as 0.
            if (unloadEntity.getPrice_type() == 3) {
                etVolume.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(unloadEntity.getVolume())));
            } else if (unloadEntity.getPrice_type() == 2) {
                etWeight.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(unloadEntity.getWeight())));
            } else if (unloadEntity.getPrice_type() == 1) {
                etWeight.setText("--");
                etVolume.setText("--");
            }

            etTotalMoney.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(unloadEntity.getLine_total_price())));

        } else {
            unloadEntity = new UnloadEntity();
        }


        // Each numeric field gets its own formatting watcher with a different numeric argument.
        // The total field gets a formatting watcher but no recalculation watcher.
        etBaseMoney.addTextChangedListener(createFormatWatcher(etBaseMoney, 3));
        etVolume.addTextChangedListener(createFormatWatcher(etVolume, 2));
        etWeight.addTextChangedListener(createFormatWatcher(etWeight, 2));
        etTotalMoney.addTextChangedListener(createFormatWatcher(etTotalMoney, 6));

        // The recalculation watchers are added after the formatting watchers on the same fields,
        // so on each edit they run after those watchers.
        etBaseMoney.addTextChangedListener(createTotalWatcher());
        etVolume.addTextChangedListener(createTotalWatcher());
        etWeight.addTextChangedListener(createTotalWatcher());

        // Restoring an edited entry needs the fixed price. Its response arrives in showFixedPrice,
        // which then applies the restored priceType through setPriceType.
        if (editMode) {
            presenter.fetchFixedPrice(projectGroup,customerName,picker,addressInfo.getProvince(), addressInfo.getCity(), addressInfo.getDistrict());
        }


        showAnimation.setDuration(300);

        hideAnimation.setDuration(300);
        // Only the hide animation has a listener. The dim background stays visible while fading
        // out and becomes invisible once the fade ends.
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivBigBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bigPhotoView.enableDragClose = true;
        bigPhotoView.enableDragCloseIgnoreScale = true;
        bigPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        bigPhotoView.setOnClickListener(new BigPhotoHideListener(this));
    }

    private TextWatcher createFormatWatcher(final EditText editText, final int intLength) {
        return new NumberFormatWatcher(this, editText, intLength);
    }

    /**
     * Builds a watcher that rewrites the total whenever base price, weight or volume changes. It
     * acts only when a fixed price exists and that price's non-local price is 0.0; otherwise the
     * total keeps its fixed or manually entered value.
     */
    private TextWatcher createTotalWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (fixedPrice != null && fixedPrice.getNonlocal_price() == 0.0) {
                    double total = 0;
                    String basePriceStr = etBaseMoney.getText().toString();
                    double basePrice = 0;
                    // Empty text and the "--" placeholder both count as 0, so a half-filled form
                    // yields a total of 0 instead of a parse on "--".
                    if (!TextUtils.isEmpty(basePriceStr) && !basePriceStr.equals("--")) {
                        basePrice = Double.parseDouble(basePriceStr);
                    }
                    // For weight mode with base 12.5 and weight 4 the total is 50.0, which is then
                    // formatted and trimmed. If weight is empty or "--", the total stays 0.
                    if (priceType == 2) {
                        if (!TextUtils.isEmpty(etWeight.getText().toString()) && !etWeight.getText().toString().equals("--")) {
                            double baseWeight = Double.parseDouble(etWeight.getText().toString());
                            total = basePrice * baseWeight;
                        }
                    } else if (priceType == 3) {
                        if (!TextUtils.isEmpty(etVolume.getText().toString()) && !etVolume.getText().toString().equals("--")) {
                            double baseVolume = Double.parseDouble(etVolume.getText().toString());
                            total = basePrice * baseVolume;
                        }
                    } else {
                        total = basePrice;
                    }

                    etTotalMoney.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(total)));
                }
            }
        };
    }

    @OnClick(R2.id.ivBack)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // An open photo overlay is closed first. Only a second back press leaves the screen.
        if (flBigParent.getVisibility() == View.VISIBLE) {
            hideBigPhoto();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R2.id.ll_to_location)
    void onClickDest() {
        // Sends the current address under the "cityName" key. The pick returns with request code
        // 1, which onActivityResult handles.
        Intent intent = new Intent(this, ChooseToLocationActivity.class);
        intent.putExtra("cityName", addressInfo);
        startActivityForResult(intent, 1);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @OnClick(R2.id.iv_choose_contract_photo)
    void onClickNoPic() {
        // The same icon does two jobs: with a photo it deletes the photo and resets the id, URL,
        // thumbnail, hint and icon; without one it opens the picker.
        if (hasContractPhoto) {
            hasContractPhoto = false;
            contractPhotoFid = "";
            contractPhotoUrl = "";
            ivNoPic.setVisibility(View.GONE);
            etContractNoPhoto.setHint(R.string.confirm_info_contract_photo_hint);
            ivChooseNoPic.setImageResource(R.drawable.ic_launch_camera);
        } else {
            showPicSelectDialog();
        }
    }

    @OnClick({R2.id.et_contract_photo, R2.id.view_contract_photo})
    public void onViewClicked(View view) {
        // Tapping the field never replaces an existing photo. The user has to delete it with the
        // icon first.
        if (!hasContractPhoto) {
            showPicSelectDialog();
        }
    }

    @OnClick(R2.id.tv_detail_address)
    public void onDetailAddressEdit(View view) {
        // Sends the current detail text for editing. The reply comes back under request code 1004
        // with the same extra key.
        Intent intent = new Intent(this,DetailAddressActivity.class);
        intent.putExtra("detail_address_info", tvDetailAddress.getText().toString());
        startActivityForResult(intent, 1004);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    private void showPicSelectDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.common_layout_selecte_pic, null);
        View tvTake = dialogView.findViewById(R.id.tv_layout_select_pic_take);
        View tvChoose = dialogView.findViewById(R.id.tv_layout_select_pic_choose);
        tvTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // Taking a photo needs both camera and storage permission; choosing one needs
                // storage only. Each denial goes to handlePermissionDenied with its own request
                // number.
                final String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtils.requestPermissions(permissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        // The captured image is aimed at the shared verifyAvatarPath. The callback
                        // then applies the same state changes as onContractPhotoPicked.
                        picturePicker.takePhoto(context, verifyAvatarPath, new PhotoPicker.PathCallback() {
                            @Override
                            public void onPathReady(String path) {
                                contractPhotoUrl = path;
                                contractPhotoFid = "";
                                etContractNoPhoto.setHint(R.string.confirm_info_contract_photo_selected);
                                hasContractPhoto = true;
                                ivNoPic.setVisibility(View.VISIBLE);
                                ivChooseNoPic.setImageResource(R.drawable.ic_launch_delete);
                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.handlePermissionDenied(AddRemoteUnloadActivity.this, permissions, new ContractPhotoPermissionCallback(AddRemoteUnloadActivity.this, 5, "相机和存储空间"));
                        Logger.i("onPermissionDenied");
                    }
                });
            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                final String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtils.requestPermissions(permissions, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        picturePicker.pickPhoto(new PhotoPicker.PathCallback() {
                            @Override
                            public void onPathReady(String path) {
                                contractPhotoUrl = path;
                                contractPhotoFid = "";
                                etContractNoPhoto.setHint(R.string.confirm_info_contract_photo_selected);
                                hasContractPhoto = true;
                                ivNoPic.setVisibility(View.VISIBLE);
                                ivChooseNoPic.setImageResource(R.drawable.ic_launch_delete);
                            }
                        });
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.handlePermissionDenied(AddRemoteUnloadActivity.this, permissions, new ContractPhotoPermissionCallback(AddRemoteUnloadActivity.this, 4, "存储空间"));
                        Logger.i("onPermissionDenied");
                    }
                });
            }
        });
        dialog.setContentView(dialogView);
        dialog.show();
    }

    @OnClick(R2.id.ll_price_type)
    void onClickPriceType() {
        // Each option writes its own field text before calling setPriceType. Weight or volume is
        // cleared for fresh entry, and whole-vehicle puts "--" in both fields.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_select_price_type, null);
        View tvWeight = dialogView.findViewById(R.id.tv_layout_select_price_type_weight);
        View tvVolume = dialogView.findViewById(R.id.tv_layout_select_price_type_volume);
        View tvWhole = dialogView.findViewById(R.id.tv_layout_select_price_type_whole);

        tvWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etWeight.setText("");
                setPriceType(2);
            }
        });
        tvVolume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etVolume.setText("");
                setPriceType(3);
            }
        });
        tvWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                etWeight.setText("--");
                etVolume.setText("--");
                setPriceType(1);
            }
        });

        dialog.setContentView(dialogView);
        dialog.show();
    }

    /**
     * Enables the base price, then configures the fields for the given mode and stores it in
     * priceType; any other value, such as 0, leaves the fields and priceType as they are. With a
     * fixed price present, the base price is filled from the rate for that mode and locked again.
     * The block after the switch then applies for every value.
     */
    private void setPriceType(int priceType) {
        etBaseMoney.setEnabled(true);
        switch (priceType) {
            case 2:
                tvPriceType.setText(getString(R.string.remote_unload_weight));
                etWeight.setEnabled(true);
                etVolume.setText("--");
                etVolume.setEnabled(false);
                this.priceType = 2;
                if (fixedPrice != null) {
                    etBaseMoney.setText(MoneyFormatter.formatPrice(fixedPrice.getPrice_per_ton()));
                    etBaseMoney.setEnabled(false);
                }
                break;

            case 3:
                tvPriceType.setText(getString(R.string.remote_unload_volume));
                etVolume.setEnabled(true);
                etWeight.setText("--");
                etWeight.setEnabled(false);
                this.priceType = 3;
                if (fixedPrice != null) {
                    etBaseMoney.setText(MoneyFormatter.formatPrice(fixedPrice.getPrice_per_cube()));
                    etBaseMoney.setEnabled(false);
                }
                break;

            case 1:
                tvPriceType.setText(getString(R.string.remote_unload_whole));
                etWeight.setText("--");
                etWeight.setEnabled(false);
                etVolume.setText("--");
                etVolume.setEnabled(false);
                this.priceType = 1;
                if (fixedPrice != null) {
                    etBaseMoney.setText(MoneyFormatter.formatPrice(fixedPrice.getPrice_per_vehicle()));
                    etBaseMoney.setEnabled(false);
                }
                break;
            default:
                break;
        }

        // A non-zero non-local price fixes the whole total, so weight and volume are disabled and
        // set to "--" whatever mode was chosen. They are then read as 0 on save.
        if (fixedPrice != null && fixedPrice.getNonlocal_price() != 0.0) {
            etVolume.setEnabled(false);
            etWeight.setEnabled(false);

            etVolume.setText("--");
            etWeight.setText("--");
        }


    }

    /**
     * Fades the background while the photo shrinks back to the saved thumbnail geometry. The
     * overlay is hidden only in the animation's end callback.
     */
    final void hideBigPhoto() {
        ivBigBg.startAnimation(hideAnimation);
        bigPhotoView.animateTo(photoViewInfo, new Runnable() {
            @Override
            public void run() {
                flBigParent.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R2.id.iv_contract_photo)
    void onClickPicBig(View view) {
        // The thumbnail's position has to be recorded before animating from it, because
        // hideBigPhoto later needs this same info to animate back.
        photoViewInfo = PhotoView.getImageViewInfo((ImageView) view);
        ImageLoader.loadWithPlaceholders(context, contractPhotoUrl, bigPhotoView, R.color.commonGray, R.color.commonGray);
        ivBigBg.startAnimation(showAnimation);
        ivBigBg.setVisibility(View.VISIBLE);
        flBigParent.setVisibility(View.VISIBLE);
        bigPhotoView.animateFrom(photoViewInfo);
    }

    @OnClick(R2.id.tv_save)
    void onClickSave() {

        // The checks run in a fixed order and only the first failing one shows a toast. Weight or
        // volume is required only in its own mode, and a "--" placeholder counts as filled.
        if (TextUtils.isEmpty(addressInfo.getProvince())) {
            ToastUtils.show(getString(R.string.confirm_info_arrive_address_hint));
        } else if (TextUtils.isEmpty(tvDetailAddress.getText().toString())) {
            ToastUtils.show(getString(R.string.confirm_info_detailed_address_hint));
        } else if (TextUtils.isEmpty(tvPriceType.getText().toString())) {
            ToastUtils.show(getString(R.string.confirm_info_money_type_hint));
        } else if (TextUtils.isEmpty(etBaseMoney.getText().toString())) {
            ToastUtils.show(getString(R.string.confirm_info_base_money_hint));
        } else if (priceType == 2 && TextUtils.isEmpty(etWeight.getText().toString())) {
            ToastUtils.show(getString(R.string.remote_unload_add_weight_hint));
        } else if (priceType == 3 && TextUtils.isEmpty(etVolume.getText().toString())) {
            ToastUtils.show(getString(R.string.remote_unload_add_volume_hint));
        } else if (TextUtils.isEmpty(etTotalMoney.getText().toString())) {
            ToastUtils.show(getString(R.string.confirm_info_total_line_hint));
        } else if (!hasContractPhoto) {
            ToastUtils.show(getString(R.string.confirm_info_contract_no_photo_empty));
        } else if (TextUtils.isEmpty(etCustomerNo.getText().toString())) {
            ToastUtils.show(getString(R.string.confirm_info_contract_customer_no_hint));
        } else {

            // The numeric fields are parsed only after validation. Empty text and "--" become 0,
            // so in whole-vehicle mode the saved weight and volume are both 0.
            double total = 0;
            String totalStr = etTotalMoney.getText().toString();
            if (!TextUtils.isEmpty(totalStr)) {
                total = Double.parseDouble(totalStr);
            }

            double basePrice = 0;
            String basePriceStr = etBaseMoney.getText().toString();
            if (!TextUtils.isEmpty(basePriceStr) && !basePriceStr.equals("--")) {
                basePrice = Double.parseDouble(basePriceStr);
            }

            double baseWeight = 0;
            String baseWeightStr = etWeight.getText().toString();
            if (!TextUtils.isEmpty(baseWeightStr) && !baseWeightStr.equals("--")) {
                baseWeight = Double.parseDouble(baseWeightStr);
            }

            double baseVolume = 0;
            String baseVolumeStr = etVolume.getText().toString();
            if (!TextUtils.isEmpty(baseVolumeStr) && !baseVolumeStr.equals("--")) {
                baseVolume = Double.parseDouble(baseVolumeStr);
            }

            unloadEntity.setBase_price(basePrice);
            unloadEntity.setLine_total_price(total);
            unloadEntity.setPrice_type(priceType);
            unloadEntity.setWeight(baseWeight);
            unloadEntity.setVolume(baseVolume);

            unloadEntity.setTo_province(addressInfo.getProvince());
            unloadEntity.setTo_city(addressInfo.getCity());
            unloadEntity.setTo_district(addressInfo.getDistrict());
            unloadEntity.setTo_address(addressInfo.getDetailAdd());
            unloadEntity.setTo_address_typed(tvDetailAddress.getText().toString());
            unloadEntity.setTo_lat(addressInfo.getLatitude());
            unloadEntity.setTo_lon(addressInfo.getLongitude());

            // The server id wins when present. After a new pick the id is empty, so the local path
            // is stored in the same field.
            String fileUrl = TextUtils.isEmpty(contractPhotoFid) ? contractPhotoUrl : contractPhotoFid;
            unloadEntity.setCustomer_number_fid(fileUrl);

            if (!TextUtils.isEmpty(etCount.getText().toString())) {
                unloadEntity.setQuantity(Long.parseLong(etCount.getText().toString()));
            }

            unloadEntity.setCustomer_number(etCustomerNo.getText().toString());

            // In edit mode the presenter call depends on the photo: an unchanged photo with an id
            // goes to editUnload, and a new local photo goes through saveUnload with true. New
            // entries get the order id and use saveUnload with false.
            if (editMode) {

                if (!TextUtils.isEmpty(contractPhotoFid)) {
                    presenter.editUnload(unloadEntity);
                } else {
                    presenter.saveUnload(unloadEntity, true);
                }
            } else {
                unloadEntity.setOrder_id(orderId);
                presenter.saveUnload(unloadEntity, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is first forwarded to the photo picker, which handles its own requests,
        // before the location and detail-address codes are checked here.
        picturePicker.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A new destination replaces the whole address and also overwrites the detail text
                // with its display form. priceType and all price fields are reset to 0 or empty,
                // because the old fixed price may not apply, and the fixed price is then fetched
                // again.
                addressInfo = data.getParcelableExtra("select_address");
                tvCity.setText(addressInfo.getDisplayAddress2());

                tvDetailAddress.setText(addressInfo.getDisplayAddress2());
                priceType = 0;
                tvPriceType.setText("");
                etBaseMoney.setText("");
                etVolume.setText("");
                etWeight.setText("");
                etTotalMoney.setText("");

                presenter.fetchFixedPrice(projectGroup,customerName,picker,addressInfo.getProvince(), addressInfo.getCity(), addressInfo.getDistrict());
            }
        } else if (requestCode == 1004) {
            if (resultCode == RESULT_OK) {
                String addressDetail = data.getStringExtra("detail_address_info");
                tvDetailAddress.setText(addressDetail);
            }
        }
    }

    @Override
    public void onUnloadPointSaved() {
        onBackPressed();
    }

    @Override
    public void showFixedPrice(FixedPrice fixedPrice) {
        this.fixedPrice = fixedPrice;
        if (fixedPrice != null) {
            etTotalMoney.setEnabled(false);
            if (fixedPrice.getNonlocal_price() != 0.0) {
                etTotalMoney.setText(MoneyFormatter.trimZeros(MoneyFormatter.format(fixedPrice.getNonlocal_price())));
            }
        } else {
            etTotalMoney.setEnabled(true);
        }

        setPriceType(priceType);
    }
}
