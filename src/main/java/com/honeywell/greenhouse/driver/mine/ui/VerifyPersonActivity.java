/*
 * Runs the driver's identity verification screen: it collects name, ID number, bank card, bank
 * name, company, recommender and four photos (avatar, ID front, ID back, driver licence), then
 * validates them and uploads them through PersonalInfoPresenter. A draft of the form is stored as
 * a serialized DriverVerifyPersonalCache in preferences, under the user's mobile number plus a
 * fixed suffix. onCreate restores that draft, and each submit that passes validation writes it
 * back. Photos pass from a bottom-sheet source choice, through permission callbacks and
 * PhotoPicker or the crop screen, into showPhoto, which reads the shared photoType field to decide
 * which slot the file fills. The company and recommender pickers are built on demand and refilled
 * through showCompanies and showRecommenders; once filled, their lists hold an entry with id -1
 * when there is no real data.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.a_2;
import com.bigkoo.pickerview.b.b;
import com.honeywell.greenhouse.common.base.ToolbarBaseActivity;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.UploadPersonalInfoResult;
import com.honeywell.greenhouse.common.model.entity.CompanyEntity;
import com.honeywell.greenhouse.common.model.entity.RecommenderEntity;
import com.honeywell.greenhouse.common.ui.activity.CropImageActivity;
import com.honeywell.greenhouse.common.utils.BitmapUtils;
import com.honeywell.greenhouse.common.utils.LocalFileUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.PreferenceUtils;
import com.honeywell.greenhouse.common.utils.RegexUtils;
import com.honeywell.greenhouse.common.utils.SerializeUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.DrawableEditText;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.model.DriverVerifyPersonalCache;
import com.honeywell.greenhouse.driver.mine.order.CompanySearchObserver;
import com.honeywell.greenhouse.driver.mine.order.PersonalInfoContract;
import com.honeywell.greenhouse.driver.mine.order.PersonalInfoPresenter;
import com.honeywell.greenhouse.driver.mine.order.RecommenderListObserver;
import com.honeywell.greenhouse.driver.mine.order.UploadInfoObserver;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.honeywell.greenhouse.driver.misc.permission.AuthChecker;
import com.honeywell.greenhouse.driver.shensi.mine.verify.VerifyResultDialog;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class VerifyPersonActivity extends ToolbarBaseActivity<PersonalInfoPresenter> implements PersonalInfoContract.PersonalInfoView {

    /**
     * Fixed files under the shared pictures directory, one per photo slot, so a new camera capture
     * for a slot goes to the same path as the previous one. AVATAR_PATH is also the camera target
     * when photoType is still 0.
     */
    public static final String AVATAR_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES)
                                             + "/verify_avatar.jpg";
    /**
     * Output file of the crop screen: startCrop always passes it as cropPath, and onActivityResult
     * shows it after a successful crop.
     */
    public static final String AVATAR_CROP_PATH = StorageUtils
        .getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_avatar_crop.jpg";

    /**
     * Camera target for the ID front photo (photoType 2).
     */
    public static final String ID_PHOTO_PATH = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES)
                                               + "/verify_person_id_photo.jpg";

    /**
     * Camera target for the ID back photo (photoType 4).
     */
    public static final String ID_BACK_PHOTO_PATH = StorageUtils
        .getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_id_back_photo.jpg";

    /**
     * Camera target for the driver licence photo (photoType 3).
     */
    public static final String DRIVER_LICENCE_PATH = StorageUtils
        .getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_driver_licence.jpg";

    /**
     * 当前待处理工作标记
     */
    private int pendingAction = 0;

    @BindView(R.id.iv_verify_person_avatar) protected ImageView ivAvatar;

    @BindView(R.id.rl_verify_person_avatar) RelativeLayout rlVerifyPersonAvatar;

    @BindView(R.id.et_verify_person_name) protected EditText etName;

    @BindView(R.id.et_verify_person_id) protected EditText etId;

    @BindView(R.id.et_verify_person_bank_card_no) EditText etVerifyPersonBankCardNo;

    @BindView(R.id.et_verify_person_bank_name) EditText etVerifyPersonBankName;

    @BindView(R.id.et_verify_person_corp_name) EditText etVerifyPersonCorpName;

    @BindView(R.id.et_verify_person_recommender) protected EditText etRecommender;

    @BindView(R.id.iv_verify_person_add) protected ImageView ivAdd;

    @BindView(R.id.btn_verify_person_complete) protected Button btnComplete;

    @BindView(R.id.tv_verify_person_avatar) protected TextView tvAvatarHint;

    /**
     * Last file shown in the avatar slot. It is saved into the draft cache on submit, while the
     * upload itself reads AVATAR_CROP_PATH.
     */
    private String avatarPath;


    @BindView(R.id.rl_verify_person_id_photo) RelativeLayout rlVerifyPersonIdPhoto;

    @BindView(R.id.tv_verify_person_id_photo_must) TextView tvVerifyPersonIdPhotoMust;

    @BindView(R.id.tv_verify_person_id_photo) TextView tvVerifyPersonIdPhoto;

    @BindView(R.id.iv_verify_person_id_photo) ImageView ivVerifyPersonIdPhoto;

    @BindView(R.id.iv_verify_person_id_photo_add) ImageView ivVerifyPersonIdPhotoAdd;

    @BindView(R.id.iv_verify_person_id_back_photo) ImageView ivVerifyPersonIdBackPhoto;

    @BindView(R.id.iv_verify_person_id_back_photo_add) ImageView ivVerifyPersonIdBackPhotoAdd;

    /**
     * Set by showPhoto for slot 2. It is saved into the draft cache and handed to the presenter as
     * the ID front file to compress and upload.
     */
    private String idPhotoPath;

    /**
     * Set by showPhoto for slot 4 and used the same way as idPhotoPath, for the ID back.
     */
    private String idBackPhotoPath;

    @BindView(R.id.rl_verify_person_driver_licence) RelativeLayout rlVerifyPersonDriverLicence;

    @BindView(R.id.tv_verify_person_driver_licence_must) TextView tvVerifyPersonDriverLicenceMust;

    @BindView(R.id.tv_verify_person_driver_licence) TextView tvVerifyPersonDriverLicence;

    @BindView(R.id.iv_verify_person_driver_licence) ImageView ivVerifyPersonDriverLicence;

    @BindView(R.id.iv_verify_person_driver_licence_add) ImageView ivVerifyPersonDriverLicenceAdd;

    /**
     * Set by showPhoto for slot 3 and used the same way as idPhotoPath, for the driver licence.
     */
    private String driverLicencePath;


    /**
     * Request code startCrop uses for the crop screen; onActivityResult matches on it to show the
     * cropped file.
     */
    private final int cropRequestCode = 2;

    /**
     * Set to true only by showPhoto and never set back to false in this class. onbClickNext
     * refuses to submit until all four photo flags are true.
     */
    private boolean avatarSelected = false;

    private boolean idPhotoSelected = false;

    private boolean idBackPhotoSelected = false;

    private boolean driverLicenceSelected = false;

    /**
     * 当前上传照片的类型
     * <p>
     * 0代表没有上传 1代表上传头像 2代表上传身份证正面 3代表上传驾驶证 4代表上传身份证反面
     */
    int photoType = 0;

    /**
     * Unfiltered list from the last showRecommenders call. The picker's search box filters this
     * list, so clearing the search text brings every entry back.
     */
    private List<RecommenderEntity> allRecommenders;

    /**
     * 推荐人
     */
    private List<RecommenderEntity> recommenders;

    /**
     * 推荐人分组
     */
    private List<List<RecommenderEntity>> recommenderGroups;

    /**
     * Recommender picker currently open, or null. The close and sure buttons and
     * recommenderDismissListener set it to null, so most uses check it for null first.
     */
    private a_2 recommenderPicker;

    /**
     * Assigned to the picker's j field at the end of showRecommenders. Its callback only clears
     * recommenderPicker.
     */
    private b recommenderDismissListener = new b() {
        @Override
        public final void a() {
            recommenderPicker = null;
        }
    };

    /**
     * Options shown in the company picker. They are reset to a single id -1 placeholder each time
     * the picker opens and replaced by showCompanies.
     */
    private List<CompanyEntity> companies;

    /**
     * Company picker currently open, or null. companyDismissListener clears it, and the close and
     * sure handlers check it before use.
     */
    private a_2 companyPicker;

    /**
     * Assigned to companyPicker.j at the end of onClickChooseCorp. Its callback only sets
     * companyPicker back to null.
     */
    private b companyDismissListener = new b() {
        @Override
        public final void a() {
            companyPicker = null;
        }
    };

    /**
     * Search box inside the company picker layout. It is kept in a field so its touch listener can
     * read the box's text and right-hand drawable.
     */
    private DrawableEditText companySearchEdit;


    private final int takePhotoCode = 4;

    private final int choosePhotoCode = 5;

    /**
     * Created in onCreate. onActivityResult hands it every result first, and
     * onRestoreInstanceState sets its temp path and callback again.
     */
    PhotoPicker imageSelector;

    /**
     * 跳转至裁剪页面
     */
    static void startCrop(VerifyPersonActivity activity, String path) {
        // Passes the source image as bitmapPath and the fixed AVATAR_CROP_PATH as the output. The
        // result returns under cropRequestCode (2), and onActivityResult then shows the crop file
        // in whatever slot photoType names at that moment.
        Intent i = new Intent(activity.context, CropImageActivity.class);
        i.putExtra("bitmapPath", path);
        i.putExtra("cropPath", AVATAR_CROP_PATH);
        activity.startActivityForResult(i, activity.cropRequestCode);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * 供权限回调使用：带提示地申请权限
     */
    static void requestPermissionsAgain(VerifyPersonActivity activity, String[] permissions, int requestCode,
                            String rationale, String hint) {
        // Static and package-visible, and takes the activity as an argument, so the permission
        // callback classes can request the permissions again with a tip. The request code, hint
        // and rationale are handed to the new callback.
        PermissionUtils.requestWithTip(activity, permissions,
                                       new PhotoPermissionRequestAgainCallback(activity, requestCode, hint, rationale));
    }

    /**
     * 供权限回调使用：显示权限提示
     */
    static void showPermissionTip(VerifyPersonActivity activity, String message) {
        // Static counterpart for callbacks that only need to show a permission message on this
        // activity.
        PermissionUtils.showTip(activity, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_person);
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.verify_id_verify));
        // The presenter must exist before any click handler runs, because they all register their
        // observers with it.
        presenter = new PersonalInfoPresenter(context, this);
        // The button is disabled while PhotoPicker is created and re-enabled right after.
        // Submission is gated by the checks in onbClickNext, not by the button state.
        btnComplete.setEnabled(false);
        imageSelector = new PhotoPicker(this);
        btnComplete.setEnabled(true);

        // Appends the required-field marker to the avatar hint and shows only that marker in the
        // accent color.
        tvAvatarHint
            .setText(MoneyFormatter.highlight(getString(R.string.verify_upload_avatar_hint) + " " +
                                           getString(R.string.must_character), new String[] {
                getString(R.string.must_character)
            }, getResources().getColor(R.color.colorAccent)));

        // The draft key is the mobile number followed by "driverVerifyPersonInfo", so each account
        // on the device keeps its own draft; for example, mobile 123 reads key
        // "123driverVerifyPersonInfo". The default "" means no draft.
        String verifyCacheStr = (String) PreferenceUtils.get(
            UserManager.getInstance().getUser().getMob_no() + "driverVerifyPersonInfo", "");
        if (!TextUtils.isEmpty(verifyCacheStr)) {
            DriverVerifyPersonalCache cache = null;
            // Deserialization errors are only logged; cache stays null and the fields keep their
            // layout defaults.
            try {
                cache = (DriverVerifyPersonalCache) SerializeUtils.deserialize(verifyCacheStr);
            } catch (IOException e) {
                Logger.d(e);
            } catch (ClassNotFoundException e) {
                Logger.d(e);
            }
            if (cache != null) {
                if (!TextUtils.isEmpty(cache.getName())) {
                    etName.setText(cache.getName());
                }
                if (!TextUtils.isEmpty(cache.getId())) {
                    etId.setText(cache.getId());
                }
                if (!TextUtils.isEmpty(cache.getRecommendCode())) {
                    etRecommender.setText(cache.getRecommendCode());
                }
                // Each photo restore sets photoType before calling showPhoto, because showPhoto
                // picks the slot from it. A slot is restored only if its file still exists. After
                // this block photoType is left at the last slot restored, for example 4 when the
                // ID back photo exists.
                if (!TextUtils.isEmpty(cache.getAvatar()) && LocalFileUtils.exists(cache.getAvatar())) {
                    photoType = 1;
                    showPhoto(cache.getAvatar());
                }
                if (!TextUtils.isEmpty(cache.getDriverIdPhotoPath()) &&
                    LocalFileUtils.exists(cache.getDriverIdPhotoPath())) {
                    photoType = 2;
                    showPhoto(cache.getDriverIdPhotoPath());
                }
                if (!TextUtils.isEmpty(cache.getDriverLicencePath()) &&
                    LocalFileUtils.exists(cache.getDriverLicencePath())) {
                    photoType = 3;
                    showPhoto(cache.getDriverLicencePath());
                }
                if (!TextUtils.isEmpty(cache.getDriverIdBackPath()) &&
                    LocalFileUtils.exists(cache.getDriverIdBackPath())) {
                    photoType = 4;
                    showPhoto(cache.getDriverIdBackPath());
                }

                if (!TextUtils.isEmpty(cache.getDriverCorpName())) {
                    etVerifyPersonCorpName.setText(cache.getDriverCorpName());
                }
                if (!TextUtils.isEmpty(cache.getPersonalBankCardNo())) {
                    etVerifyPersonBankCardNo.setText(cache.getPersonalBankCardNo());
                }
                if (!TextUtils.isEmpty(cache.getPersonalBankName())) {
                    etVerifyPersonBankName.setText(cache.getPersonalBankName());
                }
            }
        }
        // The profile name and ID are applied after the draft, so non-empty profile values replace
        // the drafted ones.
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getName())) {
            etName.setText(UserManager.getInstance().getUser().getName());
        }
        if (!TextUtils.isEmpty(UserManager.getInstance().getUser().getPerson_id())) {
            etId.setText(UserManager.getInstance().getUser().getPerson_id());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. When the profile already has a recommender, the field shows it and
        // is locked; onbClickNext then stores an empty recommend code in the draft.
        String recommender = UserManager.getInstance().getUser().getRecommender();
        if (!TextUtils.isEmpty(recommender)) {
            etRecommender.setText(recommender);
            etRecommender.setEnabled(false);
        }
    }

    @Override
    public final void onInfoUploaded(boolean success, UploadPersonalInfoResult result) {
        VerifyResultDialog dialog;
        // On success the dialog gets the bank name returned by the server; on failure it uses the
        // constructor that takes no bank name.
        if (success) {
            dialog = new VerifyResultDialog(this, result.getBank_name());
        } else {
            dialog = new VerifyResultDialog(this);
        }
        dialog.show();
    }

    @OnClick(R.id.et_verify_person_recommender)
    void onClickRecommender() {
        // Requests the recommender list with an empty string argument. showRecommenders is the
        // view method that takes such a list and builds the picker.
        RetrofitHelper helper = RetrofitHelper.getInstance();
        RecommenderListObserver observer = new RecommenderListObserver(presenter);
        helper.getShensyRecommenderList("", observer);
        presenter.addSubscription(observer);
    }

    @OnClick(R.id.et_verify_person_corp_name)
    void onClickChooseCorp() {
        // A fresh list on each open, so results from an earlier search never carry over into a new
        // picker.
        companies = new ArrayList<>();
        a_2.a builder = new a_2.a(context, new a_2.b() {
            @Override
            public final void a(int options1, int options2, int options3) {
                // Only the first index is used, because the company picker is filled with a single
                // level (null for the other two).
                etVerifyPersonCorpName.setText(companies.get(options1).getPickerViewText());
            }
        }).a(
            R.layout.common_layout_picker_with_search,
            new com.bigkoo.pickerview.b.a() {
                @Override
                public final void a(View view) {
                    final ImageButton icClose = (ImageButton) view
                        .findViewById(R.id.ib_dialog_close);
                    final Button btnSure = (Button) view.findViewById(R.id.btn_dialog_sure);
                    // Kept in the field so the touch listener below can reach it.
                    companySearchEdit = (DrawableEditText) view
                        .findViewById(R.id.et_picker_search_edit);
                    companySearchEdit.setHint(getString(R.string.common_verify_search_company));
                    companySearchEdit.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public final boolean onTouch(View v, MotionEvent event) {
                            boolean result = false;
                            // 右侧的搜索图标
                            Drawable drawable = companySearchEdit.getCompoundDrawables()[2];
                            // Only the finger-up event is checked, so a drag or press alone never
                            // starts a search.
                            if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                                // The tap counts as on the right icon when x falls in the last
                                // padding-plus-icon width. For example, width 600, right padding
                                // 20 and icon 48 means x must be greater than 532.
                                if (event.getX() > companySearchEdit.getWidth() -
                                                                companySearchEdit.getPaddingRight() -
                                                                drawable.getIntrinsicWidth()) {
                                    searchCompanies(companySearchEdit.getText().toString().trim());
                                    result = true;
                                }
                                // Returning false lets the EditText handle the touch as usual, so
                                // taps on the text area still move the cursor and open the
                                // keyboard.
                                return result;
                            }
                            return result;
                        }
                    });

                    TextView pickerTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
                    pickerTitle.setText(getString(R.string.common_verify_choose_company));
                    icClose.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Checked for null because the dismiss listener may already have
                                // cleared the field.
                                if (companyPicker != null) {
                                    companyPicker.g();
                                }
                            }
                        }
                    );
                    btnSure.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // companyPicker.a() is called only when the first option has a
                                // positive id, which excludes the -1 placeholder left by an empty
                                // or failed search. The picker is then closed either way.
                                if (!companies.isEmpty()) {
                                    if (companies.get(0).getId() > 0L) {
                                        companyPicker.a();
                                    }
                                }
                                if (companyPicker != null) {
                                    companyPicker.g();
                                }
                            }
                        }
                    );
                }
            }
        );
        builder.y = true;
        builder.p = true;
        builder.j = getResources().getColor(R.color.commonCitySelectedColor);
        // Stored before data is set, so showCompanies can refill this instance while it is open.
        companyPicker = builder.a();

        // Placeholder row with id -1 so the picker has something to show before any search; the
        // sure button skips it.
        CompanyEntity startCompany = new CompanyEntity();
        startCompany.setId(-1L);
        companies.add(startCompany);
        companyPicker.a(companies, null, null);
        companyPicker.e();
        // The listener is attached after the picker is shown, and it clears companyPicker.
        companyPicker.j = companyDismissListener;
    }

    @Override
    public final void showCompanies(List<CompanyEntity> companies) {
        // A null or empty result is replaced by the single id -1 placeholder, so the picker never
        // gets an empty list and the sure-button id check still has an element 0.
        if (companies == null || companies.isEmpty()) {
            this.companies = new ArrayList<>();
            CompanyEntity startCompany = new CompanyEntity();
            startCompany.setId(-1L);
            this.companies.add(startCompany);
        } else {
            this.companies = companies;
        }
        // Refills only a picker that is still open. If it was already closed, the list is just
        // kept in the field.
        if (companyPicker != null) {
            companyPicker.a(this.companies, null, null);
        }
    }

    private void searchCompanies(String key) {
        // An empty or blank key (it was trimmed by the caller) shows a toast and sends no request.
        if (TextUtils.isEmpty(key)) {
            ToastUtils.show(getString(R.string.search_corp_name_must_not_empty));
            return;
        }
        HttpUtils helper = HttpUtils.getInstance();
        CompanySearchObserver observer = new CompanySearchObserver(presenter);
        helper.searchCompany(key, observer);
        // The observer is registered with the presenter's subscriptions, in the same way as the
        // other requests in this class.
        presenter.addSubscription(observer);
    }

    @Override
    public final void showLoading(String msg) {
        // Disabling the complete button during loading keeps repeated taps from starting a second
        // submit while one is in progress.
        btnComplete.setEnabled(false);
        super.showLoading(msg);
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
        // Re-enabled after the base class hides the loading UI, whatever the request's outcome
        // was.
        btnComplete.setEnabled(true);
    }

    @OnClick(R.id.iv_verify_person_avatar)
    void onClickAvatar() {
        // Each photo click sets photoType before the dialog opens, because the camera path, the
        // crop result and showPhoto all read this shared field later.
        photoType = 1;
        showPhotoSourceDialog();
    }

    @OnClick(R.id.iv_verify_person_id_photo)
    void onClickUploadIDPhoto() {
        photoType = 2;
        showPhotoSourceDialog();
    }

    @OnClick(R.id.iv_verify_person_driver_licence)
    void onClickUploadDriverLicence() {
        photoType = 3;
        showPhotoSourceDialog();
    }

    @OnClick(R.id.iv_verify_person_id_back_photo)
    void onClickIDBackPhoto() {
        photoType = 4;
        showPhotoSourceDialog();
    }

    @OnClick(R.id.btn_verify_person_complete)
    void onbClickNext() {
        // Emoji are checked on the raw text, before trimming.
        if (RegexUtils.containsEmoji(etName.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_name_invalid));
            return;
        }

        String name = etName.getText().toString().trim();
        // The length is counted after trimming, so a name of 2 to 30 characters passes; "Li"
        // passes, while a one-character name or one padded only with spaces fails.
        if (name.length() < 2 || name.length() > 30) {
            ToastUtils.show(getString(R.string.verify_personal_name_num_tips));
            return;
        }

        // The pattern requires exactly 18 characters: 6 digits starting 1–9, a 4-digit year
        // starting 1–9, a month part (0 plus a digit, or 10–12), a day part ([0|1|2] plus a digit,
        // or 30–31), 3 digits, and a final digit or X/x. The text is not trimmed, so a trailing
        // space fails the check.
        if (!RegexUtils.matches(
            "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9Xx])$",
            etId.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_id_invalid));
            return;
        }

        if (TextUtils.isEmpty(etVerifyPersonBankCardNo.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_person_bank_card_no_hint));
            return;
        }

        // The length is taken from the untrimmed text: 15 characters are rejected and 16 or more
        // pass. Only a minimum is enforced here.
        if (etVerifyPersonBankCardNo.getText().toString().length() < 16) {
            ToastUtils.show(getString(R.string.verify_bank_card_no_length_err));
            return;
        }
        if (TextUtils.isEmpty(etVerifyPersonBankName.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_person_bank_name_hint));
            return;
        }

        // Photo checks run in the order avatar, ID front, ID back, driver licence, and only the
        // first missing one is reported.
        if (!avatarSelected) {
            ToastUtils.show(getString(R.string.verify_avatar_empty));
            return;
        }
        if (!idPhotoSelected) {
            ToastUtils.show(getString(R.string.verify_person_id_front_photo_toast));
            return;
        }
        if (!idBackPhotoSelected) {
            ToastUtils.show(getString(R.string.verify_person_id_back_photo_toast));
            return;
        }

        if (!driverLicenceSelected) {
            ToastUtils.show(getString(R.string.verify_driver_licence_toast));
            return;
        }
        if (TextUtils.isEmpty(etRecommender.getText().toString())) {
            ToastUtils.show(getString(R.string.verify_empty_recommender_toast));
            return;
        }

        // Captured here as entered. The same value goes to the presenter even when the field is
        // locked.
        String code = etRecommender.getText().toString();


        // Reads the stored draft again and overwrites its fields. A draft that is missing or can't
        // be read is replaced by a new object, so submitting never fails because of the cache.
        String verifyCacheStr = (String) PreferenceUtils.get(
            UserManager.getInstance().getUser().getMob_no() + "driverVerifyPersonInfo", "");
        DriverVerifyPersonalCache cache = null;
        if (!TextUtils.isEmpty(verifyCacheStr)) {
            try {
                cache = (DriverVerifyPersonalCache) SerializeUtils.deserialize(verifyCacheStr);
            } catch (IOException e) {
                Logger.d(e);
            } catch (ClassNotFoundException e) {
                Logger.d(e);
            }
        }
        if (cache == null) {
            cache = new DriverVerifyPersonalCache();
        }
        cache.setName(etName.getText().toString().trim());
        cache.setId(etId.getText().toString().trim());
        cache.setPersonalBankCardNo(etVerifyPersonBankCardNo.getText().toString().trim());
        cache.setDriverCorpName(etVerifyPersonCorpName.getText().toString().trim());
        cache.setDriverIdPhotoPath(idPhotoPath);
        cache.setDriverLicencePath(driverLicencePath);
        cache.setPersonalBankName(etVerifyPersonBankName.getText().toString().trim());
        cache.setDriverIdBackPath(idBackPhotoPath);
        // A recommender that is locked from the profile is stored as an empty string, because
        // onResume fills it again from the profile.
        cache.setRecommendCode(etRecommender.isEnabled() ? etRecommender.getText().toString() : "");
        cache.setAvatar(avatarPath);
        String verifyCache = null;
        // If serialization fails, only a log line is written and no draft is stored. The upload
        // still goes ahead.
        try {
            verifyCache = SerializeUtils.serialize(cache);
        } catch (IOException e) {
            Logger.d(e);
        }
        // Nothing is written when serialization produced no text, so an existing draft is left as
        // it was.
        if (!TextUtils.isEmpty(verifyCache)) {
            PreferenceUtils.put(
                UserManager.getInstance().getUser().getMob_no() + "driverVerifyPersonInfo",
                verifyCache);
        }

        // The presenter gets the untrimmed field texts, while the draft above stores trimmed ones.
        presenter.name = etName.getText().toString();
        presenter.personId = etId.getText().toString();
        presenter.recommendCode = code;
        presenter.bankCardNo = etVerifyPersonBankCardNo.getText().toString();
        presenter.bankName = etVerifyPersonBankName.getText().toString();
        presenter.corpName = etVerifyPersonCorpName.getText().toString();
        // The avatar upload always reads the crop output file, not avatarPath.
        presenter.avatarPath = AVATAR_CROP_PATH;
        presenter.driverLicencePath = driverLicencePath;
        presenter.idPhotoPath = idPhotoPath;
        presenter.idBackPhotoPath = idBackPhotoPath;

        // 压缩四张图片后一起上传
        String avatarFile = BitmapUtils.compress(presenter.avatarPath, presenter.maxImageSize);
        // Each compression result is checked in turn. The first empty result shows an error
        // through the presenter's view and stops before any upload, leaving the later images
        // uncompressed.
        if (TextUtils.isEmpty(avatarFile)) {
            presenter.view.showError(presenter.context.getString(R.string.common_image_image_error));
            return;
        }
        String driverLicenceFile = BitmapUtils.compress(presenter.driverLicencePath, presenter.maxImageSize);
        if (TextUtils.isEmpty(driverLicenceFile)) {
            presenter.view.showError(presenter.context.getString(R.string.common_image_image_error));
            return;
        }
        String idPhotoFile = BitmapUtils.compress(presenter.idPhotoPath, presenter.maxImageSize);
        if (TextUtils.isEmpty(idPhotoFile)) {
            presenter.view.showError(presenter.context.getString(R.string.common_image_image_error));
            return;
        }
        String idBackPhotoFile = BitmapUtils.compress(presenter.idBackPhotoPath, presenter.maxImageSize);
        if (TextUtils.isEmpty(idBackPhotoFile)) {
            presenter.view.showError(presenter.context.getString(R.string.common_image_image_error));
            return;
        }
        // The list order is fixed: avatar, driver licence, ID front, ID back.
        List<String> files = new ArrayList<>();
        files.add(avatarFile);
        files.add(driverLicenceFile);
        files.add(idPhotoFile);
        files.add(idBackPhotoFile);
        RetrofitHelper helper = RetrofitHelper.getInstance();
        UploadInfoObserver observer = new UploadInfoObserver(presenter);
        // All four compressed files are sent in one uploadFiles call, with an observer bound to
        // the presenter.
        helper.uploadFiles(files, observer);
        presenter.addSubscription(observer);
    }

    /**
     * 显示照片来源选择弹框
     */
    private void showPhotoSourceDialog() {
        // The sheet offers two choices, camera or gallery, and each choice dismisses the sheet
        // before requesting permissions.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(context).inflate(R.layout.common_layout_selecte_pic, null);
        view.findViewById(R.id.tv_layout_select_pic_take)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Records that the camera was chosen (1); the gallery branch sets 2.
                    pendingAction = 1;
                    String path = AVATAR_PATH;
                    // Picks the camera output file for the current slot. For example, photoType 3
                    // writes to DRIVER_LICENCE_PATH, and an unknown value keeps AVATAR_PATH.
                    switch (photoType) {
                        case 1:
                            path = AVATAR_PATH;
                            break;
                        case 2:
                            path = ID_PHOTO_PATH;
                            break;
                        case 3:
                            path = DRIVER_LICENCE_PATH;
                            break;
                        case 4:
                            path = ID_BACK_PHOTO_PATH;
                            break;
                        default:
                            break;
                    }
                    // The camera needs both camera and storage access; the gallery branch below
                    // asks only for storage.
                    String[] permissions = new String[] {
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    // The callback gets the target path and the permission list, so it can start
                    // the capture or ask again through the static helpers above.
                    PermissionUtils.request(
                        permissions, new TakePhotoPermissionCallback(VerifyPersonActivity.this, path, permissions));
                }
            });

        view.findViewById(R.id.tv_layout_select_pic_choose)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    pendingAction = 2;
                    String[] permissions = new String[] {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    // The gallery callback gets only the permission list, because the chosen image
                    // brings its own path.
                    PermissionUtils.request(
                        permissions, new PickPhotoPermissionCallback(VerifyPersonActivity.this, permissions));
                }
            });

        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * 显示照片
     */
    final void showPhoto(String filename) {
        // Unsupported files only raise a toast; no flag, path or preview changes, so the slot
        // stays unselected.
        if (!MoneyFormatter.isSupportedImage(filename)) {
            ToastUtils.show(getString(R.string.common_image_not_support));
        } else {
            //这里对图片进行一次压缩
            Bitmap bitmap = BitmapUtils.decodeFile(filename, 800, 800);
            // photoType decides which slot gets the file. Value 0 or any other unknown value shows
            // nothing and sets no flag.
            switch (photoType) {
                case 1:
                    ivAdd.setVisibility(View.VISIBLE);
                    avatarSelected = true;
                    ivAvatar.setImageBitmap(bitmap);
                    ivAvatar.setBackgroundResource(R.color.commonWhite);
                    // For the avatar, the button is enabled when a name is present and the ID text
                    // is exactly 18 characters, the same length the submit pattern demands.
                    if (etName.getText().length() > 0 && etId.getText().length() == 18) {
                        btnComplete.setEnabled(true);
                    }
                    // The original filename is stored, not the decoded bitmap, so the draft and
                    // the upload can read the file later.
                    avatarPath = filename;
                    break;
                case 2:
                    ivVerifyPersonIdPhotoAdd.setVisibility(View.VISIBLE);
                    idPhotoSelected = true;
                    ivVerifyPersonIdPhoto.setImageBitmap(bitmap);
                    ivVerifyPersonIdPhoto.setBackgroundResource(R.color.commonWhite);
                    idPhotoPath = filename;
                    break;
                case 3:
                    ivVerifyPersonDriverLicenceAdd.setVisibility(View.VISIBLE);
                    driverLicenceSelected = true;
                    ivVerifyPersonDriverLicence.setImageBitmap(bitmap);
                    ivVerifyPersonDriverLicence.setBackgroundResource(R.color.commonWhite);
                    driverLicencePath = filename;
                    break;
                case 4:
                    ivVerifyPersonIdBackPhotoAdd.setVisibility(View.VISIBLE);
                    idBackPhotoSelected = true;
                    ivVerifyPersonIdBackPhoto.setImageBitmap(bitmap);
                    ivVerifyPersonIdBackPhoto.setBackgroundResource(R.color.commonWhite);
                    idBackPhotoPath = filename;
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(
            ("VerifyPersonActivity onActivityResult requestCode:" + requestCode + " resultCode:" +
             resultCode));
        super.onActivityResult(requestCode, resultCode, data);
        // PhotoPicker sees every result first, whatever the request code or outcome, so it can
        // handle its own camera and gallery codes.
        imageSelector.onActivityResult(requestCode, resultCode, data);

        // Only a successful crop is acted on here. A cancelled crop leaves the slot unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cropRequestCode:
                    // The crop output is shown in the slot that photoType names at that moment.
                    showPhoto(AVATAR_CROP_PATH);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Logger.d("VerifyPersonActivity onRestoreInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        // After a state restore the picker gets the avatar temp path and a callback again. Without
        // them, a picked photo would not reach startCrop.
        imageSelector.setTempFilePath(AVATAR_PATH);
        imageSelector.callback = new PhotoPicker.PathCallback() {
            @Override
            public final void onPathReady(String path) {
                startCrop(VerifyPersonActivity.this, path);
            }
        };
    }

    @Override
    public void onBackPressed() {
        // Back first shows a confirm dialog: the first listener does nothing, so the user stays on
        // the screen, and the second performs the normal back action and leaves.
        AuthChecker.showBackConfirmDialog(
            this, new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                }
            },
            new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    VerifyPersonActivity.super.onBackPressed();
                }
            });
    }

    @Override
    public final void showRecommenders(List<RecommenderEntity> list) {
        // The full list is kept for filtering before grouping, and groupRecommenders rebuilds
        // recommenders and recommenderGroups from it.
        allRecommenders = list;
        groupRecommenders(list);
        String selectedStr = UserManager.getInstance().getUser().getRecommender();

        // Defaults to the first group and child when the profile has no recommender or nothing
        // matches.
        int recommenderIndex = 0;
        int childRecommenderIndex = 0;
        if (!TextUtils.isEmpty(selectedStr)) {
            for (int i = 0; i < recommenderGroups.size(); i++) {
                List<RecommenderEntity> childList = recommenderGroups.get(i);
                for (int j = 0; j < childList.size(); j++) {
                    // A child matches when its code or name appears anywhere in the stored
                    // recommender string. The break exits only the child loop, so a match in a
                    // later group replaces an earlier one.
                    if (selectedStr.contains(childList.get(j).getRecommender_code()) ||
                        selectedStr.contains(childList.get(j).getName())) {
                        recommenderIndex = i;
                        childRecommenderIndex = j;
                        break;
                    }
                }
            }
        }
        a_2.a builder = new a_2.a(context, new a_2.b() {
            @Override
            public final void a(int options1, int options2, int options3) {
                // options1 selects the company group and options2 the recommender within it, and
                // the field shows that entry's picker text.
                etRecommender.setText(recommenderGroups.get(options1).get(options2).getPickerViewText());
            }
        }).a(
            R.layout.common_layout_picker_with_search,
            new com.bigkoo.pickerview.b.a() {
                @Override
                public final void a(View view) {
                    final ImageButton icClose = (ImageButton) view
                        .findViewById(R.id.ib_dialog_close);
                    final Button btnSure = (Button) view.findViewById(R.id.btn_dialog_sure);
                    DrawableEditText companySearchEdit = (DrawableEditText) view
                        .findViewById(R.id.et_picker_search_edit);
                    // The search icon is removed, because filtering here happens while the user
                    // types, not by tapping an icon.
                    companySearchEdit.setCompoundDrawables(null, null, null, null);
                    companySearchEdit.setHint(R.string.common_register_select_recommender_hint);
                    companySearchEdit.addTextChangedListener(new TextWatcher() {
                        @Override
                        public final void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {
                        }

                        @Override
                        public final void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                        }

                        @Override
                        public final void afterTextChanged(Editable s) {
                            String content = s.toString();
                            // The filter keeps entries whose name or code contains the text, as a
                            // case-sensitive substring match. For example, "12" keeps code "A123"
                            // and drops "B45". Empty text keeps everything. An empty match list
                            // leaves only the -1 placeholder after grouping.
                            if (allRecommenders != null && !allRecommenders.isEmpty()) {
                                List<RecommenderEntity> searchResults = new ArrayList<>();
                                for (RecommenderEntity recommenderEntity : allRecommenders) {
                                    if (recommenderEntity.getName()
                                        .contains(content)
                                        || recommenderEntity.getRecommender_code()
                                            .contains(content)) {
                                        searchResults.add(recommenderEntity);
                                    }
                                }
                                groupRecommenders(searchResults);
                                if (recommenderPicker != null) {
                                    // Called with (0, 0) before the new lists are set, and the
                                    // filtered groups then replace the shown data.
                                    recommenderPicker.a(0, 0);
                                    recommenderPicker.a(recommenders, recommenderGroups, null);
                                }

                            }
                        }
                    });
                    TextView pickerTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
                    pickerTitle.setText(getString(R.string.common_register_select_recommender));
                    icClose.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (recommenderPicker != null) {
                                    recommenderPicker.g();
                                }
                                // Cleared right away so a later search does not touch a closed
                                // picker.
                                recommenderPicker = null;
                            }
                        }
                    );
                    btnSure.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Calls recommenderPicker.a() only when the first company entry
                                // has a positive id, which skips the -1 placeholder. The picker is
                                // then closed and its field cleared.
                                if (!recommenderGroups.isEmpty()) {
                                    if (recommenders.get(0).getId() > 0L) {
                                        recommenderPicker.a();
                                    }
                                }
                                if (recommenderPicker != null) {
                                    recommenderPicker.g();
                                }
                                recommenderPicker = null;
                            }
                        }
                    );
                }
            }
        );
        builder.y = true;
        builder.p = true;
        builder.j = getResources().getColor(R.color.commonCitySelectedColor);
        recommenderPicker = builder.a();
        // Starts at the indices found above, so the user's current recommender is preselected when
        // it matched.
        recommenderPicker.a(recommenderIndex, childRecommenderIndex);
        recommenderPicker.a(recommenders, recommenderGroups, null);
        recommenderPicker.e();
        // The listener is attached after the picker is shown, and it clears recommenderPicker.
        recommenderPicker.j = recommenderDismissListener;
    }

    private static boolean hasCompany(
        RecommenderEntity recommenderEntity, List<RecommenderEntity> list) {
        // A linear scan that compares company names with equals. An empty or null list means the
        // company is not yet present.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (RecommenderEntity rec : list) {
            if (recommenderEntity.getCompany_name().equals(rec.getCompany_name())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Groups entries by company name in first-seen order. For example, [A(X), B(Y), C(X)] gives
     * recommenders [X, Y] and recommenderGroups [[A, C], [B]], so index i in one list matches
     * group i in the other.
     */
    private void groupRecommenders(List<RecommenderEntity> list) {
        recommenders = new ArrayList<>();
        recommenderGroups = new ArrayList<>();

        // 分组
        for (RecommenderEntity deviceDepot : list) {
            // 分组一级列表
            if (!hasCompany(deviceDepot, recommenders)) {
                // The group header takes the id of the first member of its company and uses the
                // company name for both text arguments. That id is what the sure-button check
                // tests.
                recommenders.add(
                    new RecommenderEntity(
                        deviceDepot.getId(), deviceDepot.getCompany_name(),
                        deviceDepot.getCompany_name()));
                List<RecommenderEntity> deviceDepotChildren = new ArrayList<>();
                deviceDepotChildren.add(deviceDepot);
                recommenderGroups.add(deviceDepotChildren);
            } else {
                // 分组二级列表
                for (List<RecommenderEntity> deviceDepotChildren : recommenderGroups) {
                    if (deviceDepot.getCompany_name()
                        .equals(deviceDepotChildren.get(0).getCompany_name())) {
                        deviceDepotChildren.add(deviceDepot);
                    }
                }
            }
        }

        // An empty input still yields one header and one group, each holding an id -1 placeholder,
        // so the picker and the get(0) calls always find an element.
        if (recommenders.isEmpty()) {
            RecommenderEntity recommenderEntity = new RecommenderEntity();
            recommenderEntity.setId(-1L);
            recommenders.add(recommenderEntity);
        }
        if (recommenderGroups.isEmpty()) {
            List<RecommenderEntity> recommenderEntities = new ArrayList<>();
            RecommenderEntity recommenderEntity = new RecommenderEntity();
            recommenderEntity.setId(-1L);
            recommenderEntities.add(recommenderEntity);
            recommenderGroups.add(recommenderEntities);
        }
    }

}
