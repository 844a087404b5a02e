/*
 * Shows the driver's profile screen: an avatar, three document thumbnails and a list of profile
 * rows, all read from the user held by UserManager. Tapping a thumbnail downloads the full image
 * and zooms it into a full-screen overlay, and a back press or a tap closes the overlay again.
 * Tapping the avatar row offers camera or gallery and asks for permissions, asking once more after
 * a refusal. The picked image is cropped to a fixed file, and when the crop returns OK that file
 * is uploaded through RetrofitHelper with an observer built around ProfilePresenter. The
 * VerifyView callbacks showAvatar and onSuccess refresh the avatar and the rows.
 */
package com.honeywell.greenhouse.driver.mine.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.honeywell.greenhouse.common.base.BaseActivity;
import com.honeywell.greenhouse.common.component.ImageLoader;
import com.honeywell.greenhouse.common.component.PhotoPicker;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.component.photoview.PhotoView;
import com.honeywell.greenhouse.common.component.photoview.PhotoViewInfo;
import com.honeywell.greenhouse.common.model.DriverUserInfo;
import com.honeywell.greenhouse.common.ui.activity.CropImageActivity;
import com.honeywell.greenhouse.common.utils.ActivityUtils;
import com.honeywell.greenhouse.common.utils.MoneyFormatter;
import com.honeywell.greenhouse.common.utils.PermissionUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.common.utils.ToastUtils;
import com.honeywell.greenhouse.common.widget.CustomImageView;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.mine.order.ProfilePresenter;
import com.honeywell.greenhouse.driver.mine.order.AvatarUploadObserver;
import com.honeywell.greenhouse.driver.mine.order.VerifyContract;
import com.honeywell.greenhouse.driver.mine.adapter.MineListAdapter;
import com.honeywell.greenhouse.driver.misc.model.CommonItem;
import com.honeywell.greenhouse.driver.misc.model.UserManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资料页
 */
public class MyInfoActivity extends BaseActivity<ProfilePresenter> implements VerifyContract.VerifyView {

    /**
     * Holds the rows built by buildItems; their order fixes the positions that the item click
     * listener switches on.
     */
    private MineListAdapter listAdapter;

    @BindView(R.id.iv_my_info_avatar) protected CustomImageView ivMyInfoAvatar;
    @BindView(R.id.rv_my_info) protected RecyclerView rvMyInfo;
    @BindView(R.id.fl_my_info_big_parent) protected FrameLayout flBigParent;
    @BindView(R.id.iv_my_info_bg) protected ImageView ivBigBg;
    @BindView(R.id.pv_my_info_big) protected PhotoView bigPhotoView;
    @BindView(R.id.iv_my_info_id) protected ImageView ivId;
    @BindView(R.id.iv_my_info_driver_license) protected ImageView ivDriverLicense;
    @BindView(R.id.tv_toolbar_title) protected TextView tvTitle;
    @BindView(R.id.iv_my_info_id_back) protected ImageView ivIdBack;

    /**
     * Holds the bounds of the tapped thumbnail, captured in onClickImage; hideBigPhoto hands the
     * same info to zoomOut, and the overlay only becomes visible after this capture has run.
     */
    private PhotoViewInfo bigPhotoInfo;

    /**
     * The camera writes its output to this path; both paths are computed once when the class loads
     * and are shared by every instance.
     */
    public static final String tempAvatarPath = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_avatar.jpg";
    /**
     * Crop destination; onActivityResult uploads whatever file is at this path once the crop
     * returns OK.
     */
    public static final String cropAvatarPath = StorageUtils.getStoragePath(Environment.DIRECTORY_PICTURES) + "/verify_avatar_crop.jpg";

    /**
     * Request code of the crop activity, matched in onActivityResult to tell the crop result apart
     * from other results.
     */
    private final int cropRequestCode = 2;

    /**
     * Action tags for requestPermissionsAgain: 4 resumes gallery picking and 5 resumes the camera;
     * any other value does nothing after a grant.
     */
    private final int choosePhotoType = 4;
    private final int takePhotoType = 5;

    /**
     * Created in onCreate; used by both the camera and gallery paths, and handed every activity
     * result.
     */
    PhotoPicker photoHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        unbinder = ButterKnife.bind(this);
        tvTitle.setText(getString(R.string.mine_files));

        photoHelper = new PhotoPicker(this);

        // Assigned to the base class field; onActivityResult later reads it to register the upload
        // observer.
        presenter = new ProfilePresenter(context, this);

        // The thumbnails load from this user snapshot; onClickImage reads the same getters again,
        // so the big image follows the user as it is at tap time.
        DriverUserInfo userInfo = UserManager.getInstance().getUser();
        ImageLoader.loadAvatar(context, userInfo.getAvatar_url(), ivMyInfoAvatar);

        // Both drawable arguments are the same resource, so whichever case each one covers, this
        // slot shows the driving licence icon.
        ImageLoader.loadWithPlaceholdersAuth(context,
                userInfo.getVerify_driver_license_url(),
                ivDriverLicense,
                R.drawable.ic_driving_licence,
                R.drawable.ic_driving_licence);

        ImageLoader.loadWithPlaceholdersAuth(context,
                userInfo.getPerson_id_url_front(),
                ivId,
                R.drawable.ic_identity_card,
                R.drawable.ic_identity_card);

        ImageLoader.loadWithPlaceholdersAuth(context,
                userInfo.getPerson_id_url_back(),
                ivIdBack,
                R.drawable.ic_identity_card_back,
                R.drawable.ic_identity_card_back);

        // The layout manager, divider, adapter and click listener are attached only while no
        // adapter exists, so they are not added to the RecyclerView twice.
        if (listAdapter == null) {
            rvMyInfo.setFocusable(false);
            rvMyInfo.setLayoutManager(new LinearLayoutManager(context));
            rvMyInfo.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            listAdapter = new MineListAdapter(buildItems());

            rvMyInfo.setAdapter(listAdapter);
            listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow buildItems: 1 is phone, 3 is bank card number, 4 is bank
                    // name and 6 is change password. Positions 0 (name), 2 (ID number) and 5
                    // (recommender) have no arrow icon and do nothing. Both bank rows open the
                    // same screen.
                    switch (position) {
                        case 1:
                            ActivityUtils.startActivity((Activity) context, ChangePhone2Activity.class, false);
                            break;
                        case 3:
                            ActivityUtils.startActivity((Activity) context, UpdateBankInfoActivity.class, false);
                            break;
                        case 4:
                            ActivityUtils.startActivity((Activity) context, UpdateBankInfoActivity.class, false);
                            break;
                        case 6:
                            ActivityUtils.startActivity((Activity) context, ChangePasswordActivity.class, false);
                            break;
                        default:
                            break;
                    }

                }
            });
        }

        // Replaces the rows with a list freshly built from the current user.
        listAdapter.setNewData(buildItems());

        // The animation fields are initialized with the instance, before onCreate runs, so they
        // are non-null here; both animations last 300 ms.
        fadeInAnimation.setDuration(300);
        fadeOutAnimation.setDuration(300);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the dim background only after it has faded, setting it INVISIBLE rather
                // than GONE; the fade-in path in loadBigImage makes it VISIBLE again.
                ivBigBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // zoomable and scrollable are public fields on PhotoView and are set directly, before any
        // image arrives.
        bigPhotoView.zoomable = true;
        bigPhotoView.scrollable = true;
        bigPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A tap anywhere on the big photo closes the overlay, the same as a back press.
        bigPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBigPhoto();
            }
        });
    }

    /**
     * Starts the background fade-out and the photo zoom-out together. The FrameLayout overlay is
     * set GONE only inside the Runnable given to zoomOut, so it stays on screen until that
     * Runnable runs.
     */
    void hideBigPhoto() {
        ivBigBg.startAnimation(fadeOutAnimation);
        bigPhotoView.zoomOut(bigPhotoInfo, new Runnable() {
            @Override
            public void run() {
                flBigParent.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sends the toolbar icon through onBackPressed, so an open overlay closes first instead of the
     * whole screen.
     */
    @OnClick(R.id.iv_toolbar_left_navi_icon)
    void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // While the overlay is VISIBLE, back only closes it; a second back press then leaves the
        // screen.
        if (flBigParent.getVisibility() == View.VISIBLE) {
            hideBigPhoto();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.iv_my_info_id, R.id.iv_my_info_driver_license, R.id.iv_my_info_id_back})
    void onClickImage(View view) {
        // Shows the loading indicator; loadBigImage hides it on both success and failure.
        showLoading(context.getString(R.string.common_loading));
        // Captures the thumbnail's bounds before loading, so the later zoom-in starts from the
        // tapped image.
        bigPhotoInfo = PhotoView.captureInfo((ImageView)view);
        DriverUserInfo userInfo = UserManager.getInstance().getUser();
        if (view.getId() == R.id.iv_my_info_id) {
            loadBigImage(userInfo.getPerson_id_url_front());
        } else if (view.getId() == R.id.iv_my_info_driver_license) {
            loadBigImage(userInfo.getVerify_driver_license_url());
        } else {
            loadBigImage(userInfo.getPerson_id_url_back());
        }
    }

    private void loadBigImage(String url) {
        // Loads into a SimpleTarget rather than into a view, so the overlay is shown only once the
        // image has arrived.
        ImageLoader.loadIntoTarget(context, url, new SimpleTarget() {
            @Override
            public void onResourceReady(Object resource, GlideAnimation glideAnimation) {
                GlideDrawable drawable = (GlideDrawable) resource;
                hideLoading();
                // The drawable is set and the overlay made visible before zoomIn is called, so
                // zoomIn starts on a visible view that already holds the image.
                bigPhotoView.setImageDrawable(drawable);
                ivBigBg.startAnimation(fadeInAnimation);
                ivBigBg.setVisibility(View.VISIBLE);
                flBigParent.setVisibility(View.VISIBLE);
                bigPhotoView.zoomIn(bigPhotoInfo);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // On failure only the loading indicator is removed; the overlay stays hidden and
                // no message is shown.
                super.onLoadFailed(e, errorDrawable);
                hideLoading();
            }
        });
    }

    /**
     * Builds seven rows from the current user in a fixed order that the click switch in onCreate
     * relies on; the rows given ic_right are exactly positions 1, 3, 4 and 6.
     */
    private List<CommonItem> buildItems() {
        List<CommonItem> items = new ArrayList<>();
        DriverUserInfo userInfo = UserManager.getInstance().getUser();
        items.add(new CommonItem(getString(R.string.verify_name), userInfo.getName()));
        CommonItem commonItem = new CommonItem(getString(R.string.mine_phone), userInfo.getMob_no());
        commonItem.setImageResId(R.drawable.ic_right);
        items.add(commonItem);
        // The ID number is passed through MoneyFormatter.mask with 3, and the bank card number
        // below with 4, before display.
        items.add(new CommonItem(getString(R.string.verify_id_num), MoneyFormatter.mask(3, userInfo.getPerson_id())));
        // Expects the user to carry a driver vehicle that holds a driver; if either getter returns
        // null, this line throws NullPointerException.
        commonItem = new CommonItem(getString(R.string.mine_bank_card_num),
          MoneyFormatter.mask(4, userInfo.getDriver_vehicle().getDriver().getBank_card_number()));
        commonItem.setImageResId(R.drawable.ic_right);
        items.add(commonItem);
        commonItem = new CommonItem(getString(R.string.mine_bank_name),
          userInfo.getDriver_vehicle().getDriver().getBank_name());
        commonItem.setImageResId(R.drawable.ic_right);
        items.add(commonItem);
        items.add(new CommonItem(getString(R.string.common_recommend), userInfo.getRecommender()));
        // The password row has an empty value and carries only its label and the arrow.
        commonItem = new CommonItem(getString(R.string.mine_change_password), "");
        commonItem.setImageResId(R.drawable.ic_right);
        items.add(commonItem);
        return items;
    }

    /**
     * Initialized with the instance, which is why onCreate can already set their durations;
     * fade-in goes from alpha 0 to 1 and fade-out from 1 to 0.
     */
    AlphaAnimation fadeInAnimation = new AlphaAnimation(0, 1);
    AlphaAnimation fadeOutAnimation = new AlphaAnimation(1, 0);

    private void startCrop(String bitmapPath) {
        // Hands the source image path and the fixed crop output path to CropImageActivity as
        // extras, and waits for a result under cropRequestCode.
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("bitmapPath", bitmapPath);
        intent.putExtra("cropPath", cropAvatarPath);
        startActivityForResult(intent, cropRequestCode);
        // Replaces the default transition, and must come after the start call for it to apply.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    // Asks for the permissions once more after a first refusal, then continues with the chosen action.
    private void requestPermissionsAgain(String[] permissions, final int type, final String tip) {
        // Unlike the first requests in onClickAvatar, this call passes the activity; a second
        // refusal only shows the tip and does not retry again.
        PermissionUtils.request(this, permissions, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                Logger.d((Object) "onPermissionGranted");
                // type picks the action to resume, either picking from the gallery or taking a
                // photo into tempAvatarPath; both lead to startCrop.
                if (type == choosePhotoType) {
                    photoHelper.pickPhoto(new PhotoPicker.PathCallback() {
                        @Override
                        public void onPathReady(String tempPath) {
                            startCrop(tempPath);
                        }
                    });
                } else if (type == takePhotoType) {
                    photoHelper.takePhoto(context, tempAvatarPath, new PhotoPicker.PathCallback() {
                        @Override
                        public void onPathReady(String tempPath) {
                            startCrop(tempPath);
                        }
                    });
                }
            }

            @Override
            public void onDenied() {
                PermissionUtils.showDeniedTip(MyInfoActivity.this, tip);
                Logger.d((Object) "onPermissionDenied");
            }
        });
    }

    @OnClick(R.id.rl_my_info_avatar)
    void onClickAvatar() {
        // A bottom sheet offers take or choose, and each option dismisses the sheet before asking
        // for permissions.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View layout = LayoutInflater.from(context).inflate(R.layout.common_layout_selecte_pic, null);
        layout.findViewById(R.id.tv_layout_select_pic_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Taking a photo needs camera and storage write; choosing a photo needs only
                // storage write.
                final String[] permissions = { Manifest.permission.CAMERA,
                  Manifest.permission.WRITE_EXTERNAL_STORAGE };
                PermissionUtils.request(permissions, new PermissionUtils.PermissionCallback() {
                  @Override
                  public void onGranted() {
                        photoHelper.takePhoto(context, tempAvatarPath, new PhotoPicker.PathCallback() {
                            @Override
                            public void onPathReady(String tempPath) {
                                startCrop(tempPath);
                            }
                        });
                  }

                  @Override
                  public void onDenied() {
                    // A first refusal leads to requestPermissionsAgain with takePhotoType, so a
                    // grant there resumes the camera.
                    requestPermissionsAgain(permissions, takePhotoType, "相机和存储空间");
                    Logger.i("onPermissionDenied");
                  }
                });
            }
        });
        layout.findViewById(R.id.tv_layout_select_pic_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                final String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
                PermissionUtils.request(permissions, new PermissionUtils.PermissionCallback() {
                  @Override
                  public void onGranted() {
                        photoHelper.pickPhoto(new PhotoPicker.PathCallback() {
                            @Override
                            public void onPathReady(String tempPath) {
                                startCrop(tempPath);
                            }
                        });
                  }

                  @Override
                  public void onDenied() {
                    // The same retry, tagged choosePhotoType, so a grant there resumes gallery
                    // picking.
                    requestPermissionsAgain(permissions, choosePhotoType, "存储空间");
                    Logger.i("onPermissionDenied");
                  }
                });
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }

    @Override
    public void showAvatar(String url) {
        // VerifyView callback; loads the avatar at url into the header image.
        ImageLoader.loadAvatar(context, url, ivMyInfoAvatar);
    }

    @Override
    public void onSuccess() {
        // VerifyView callback; rebuilds every row from the user that UserManager holds now.
        listAdapter.setNewData(buildItems());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d((Object) ("VerifyPersonActivity onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode));
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to photoHelper before the crop check, including the crop result
        // itself.
        photoHelper.onActivityResult(requestCode, resultCode, data);
        // Only an OK result under cropRequestCode leads to an upload; a cancelled crop or any
        // other code stops here.
        if (resultCode == RESULT_OK && requestCode == cropRequestCode) {
            final String filePath = cropAvatarPath;
            // The cropped file is checked with MoneyFormatter.isFileValid; if the check fails, a
            // toast is shown and nothing is uploaded.
            if (!MoneyFormatter.isFileValid(filePath)) {
                ToastUtils.show(getString(R.string.common_image_not_support));
            } else {
                ProfilePresenter profilePresenter = this.presenter;
                // uploadFiles takes a list, which here holds only the single cropped file.
                List<String> files = new ArrayList<>();
                files.add(filePath);
                RetrofitHelper helper = RetrofitHelper.getInstance();
                AvatarUploadObserver uploadObserver = new AvatarUploadObserver(profilePresenter);
                helper.uploadFiles(files, uploadObserver);
                // The observer is built around the presenter and then registered with that
                // presenter through addSubscription.
                profilePresenter.addSubscription(uploadObserver);
            }
        }
    }
}
