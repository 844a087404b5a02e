/*
 * Submits a driver's vehicle details with up to four photos. submitVehicleInfo compresses each
 * selected image into a temp folder and uploads the copies. When the upload reply arrives, mode
 * picks registVehicleInfo or updateVehicleInfo. Each looks up every photo's file id by file name
 * and writes it into the submit or edit model before sending. The path fields, mode and models
 * must be set before calling submitVehicleInfo. VehicleInfoSubmitObserver deletes the temp folder
 * once adding finishes.
 */
package com.honeywell.greenhouse.driver.shensi.b;

import android.content.Context;
import android.text.TextUtils;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.component.http.BaseObserver;
import com.honeywell.greenhouse.common.component.http.ResponseThrowable;
import com.honeywell.greenhouse.common.component.http.RetrofitHelper;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.common.utils.BitmapUtils;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.driver.R;
import com.honeywell.greenhouse.driver.misc.http.HttpUtils;
import com.honeywell.greenhouse.driver.shensi.model.EditDriverVehicleInfo;
import com.honeywell.greenhouse.driver.shensi.model.SubmitDriverVehicleInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class VehicleInfoSubmitPresenter extends BasePresenter<Object, VehicleInfoContract.VehicleInfoView> {

    /**
     * 保存当前的提交的数据
     */
    public EditDriverVehicleInfo editInfo;
    /**
     * Used when mode is 1; registVehicleInfo writes the photo file ids into it.
     */
    public SubmitDriverVehicleInfo submitInfo;

    /**
     * Local path of the insurance photo. An empty or null value means the photo was not selected,
     * so it is skipped in both compression and id lookup.
     */
    public String compulsoryInsurancePath;
    public String groupPhotoPath;

    /**
     * A value of 1 sends submitInfo to registVehicleInfo; any other value sends editInfo to
     * updateVehicleInfo.
     */
    public int mode = 1;
    public String truckLicensePath;
    public String registrationPath;
    /**
     * Set from the upload reply, and read by both register and update when matching file ids.
     */
    List<UploadFileResp> uploadedFiles;

    /** 临时文件夹 */
    String tempDir = StorageUtils.getStoragePath("temp");

    /**
     * Deletes the whole temp folder, including the compressed copies from every submit.
     * VehicleInfoSubmitObserver calls it on both success and error.
     */
    static void deleteTempDir(VehicleInfoSubmitPresenter presenter) {
        //删除临时文件夹
        FileUtils.deleteDir(presenter.tempDir);
    }

    public VehicleInfoSubmitPresenter(Context context, VehicleInfoContract.VehicleInfoView view) {
        super(context, view);
    }

    public final void submitVehicleInfo() {
        // Collects the compressed copies in the order insurance, license, registration, group
        // photo. Ids are later matched by name, so this order does not affect the lookup.
        List<String> localFilePathList = new ArrayList<>();
        if (!TextUtils.isEmpty(compulsoryInsurancePath)) {
            // If compressImage returns an empty path, the whole submit stops after a toast, before
            // any upload is sent.
            String tempPath = BitmapUtils.compressImage(compulsoryInsurancePath, tempDir);
            if(TextUtils.isEmpty(tempPath)) {
                view.showToast(context.getString(R.string.common_image_image_error));
                return;
            } else {
                localFilePathList.add(tempPath);
            }
        }
        if(!TextUtils.isEmpty(truckLicensePath)) {
            String tempPath = BitmapUtils.compressImage(truckLicensePath, tempDir);
            if(TextUtils.isEmpty(tempPath)) {
                view.showToast(context.getString(R.string.common_image_image_error));
                return;
            } else {
                localFilePathList.add(tempPath);
            }
        }
        if(!TextUtils.isEmpty(registrationPath)) {
            String tempPath = BitmapUtils.compressImage(registrationPath, tempDir);
            if(TextUtils.isEmpty(tempPath)) {
                view.showToast(context.getString(R.string.common_image_image_error));
                return;
            } else {
                localFilePathList.add(tempPath);
            }
        }
        if (!TextUtils.isEmpty(groupPhotoPath)) {
            String tempPath = BitmapUtils.compressImage(groupPhotoPath, tempDir);
            if(TextUtils.isEmpty(tempPath)) {
                view.showToast(context.getString(R.string.common_image_image_error));
                return;
            } else {
                localFilePathList.add(tempPath);
            }
        }

        // If no photo is selected, nothing is uploaded and neither register nor update runs.
        if (!localFilePathList.isEmpty()) {
            BaseObserver observer = new BaseObserver() {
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
                    // Stored in the field so that the register or update step can match file names
                    // against it.
                    uploadedFiles = (List<UploadFileResp>) resp;
                    // 1 为新增车辆，其他为编辑车辆
                    if(mode == 1) {
                        registVehicleInfo(submitInfo);
                    } else {
                        updateVehicleInfo(editInfo);
                    }
                }
            };
            // All copies go up in a single upload call, and the observer is registered after the
            // request is issued.
            RetrofitHelper.getInstance().uploadFiles(localFilePathList, observer);
            addObserver(observer);
        }
    }

    /**
     * 查找上传文件中的某个文件附件Id
     * @param uploadFileList
     * @param fileName
     * */
    static String findUploadedFid(List<UploadFileResp> uploadFileList, String fileName) {
        // Compares only the last path segment of fileName with each file_name. For a path ending
        // in /photos/ins.jpg, it looks for ins.jpg. The first match wins, and the method returns
        // null for a null or empty list or when nothing matches.
        if(uploadFileList != null && !uploadFileList.isEmpty()) {
            String justName = new File(fileName).getName();
            for(UploadFileResp file : uploadFileList) {
                if(file.getFile_name().equals(justName)) {
                    return file.getFid();
                }
            }
        }
        return null;
    }

    /**
     * 添加车辆信息进后台
     * */
    private void registVehicleInfo(SubmitDriverVehicleInfo info) {
        // If the upload reply is null or empty, nothing is sent and the upload-failed message is
        // shown instead.
        if(uploadedFiles != null && !uploadedFiles.isEmpty()) {
            if (!TextUtils.isEmpty(compulsoryInsurancePath)) {
                // A photo whose name is not found gets a null id written into the model.
                String conFid = findUploadedFid(uploadedFiles, compulsoryInsurancePath);
                info.getVehicle().setCompulsory_insurance_url(conFid);
            }
            if (!TextUtils.isEmpty(groupPhotoPath)) {
                String groupUrl = findUploadedFid(uploadedFiles, groupPhotoPath);
                info.setGroup_photo_url(groupUrl);
            }
            if (!TextUtils.isEmpty(truckLicensePath)) {
                String groupUrl = findUploadedFid(uploadedFiles, truckLicensePath);
                info.getVehicle().setTruck_license_url(groupUrl);
            }
            if (!TextUtils.isEmpty(registrationPath)) {
                String groupUrl = findUploadedFid(uploadedFiles, registrationPath);
                info.getVehicle().setRegistration_url(groupUrl);
            }
            // Uses VehicleInfoSubmitObserver, which deletes the temp folder on either outcome.
            VehicleInfoSubmitObserver observer = new VehicleInfoSubmitObserver(this);
            HttpUtils.getInstance().addVehicle(info, observer);
            addObserver(observer);
        } else {
            view.showToast(context.getString(R.string.verify_info_upload_fail_tips));
        }

    }

    /**
     * 更新车辆信息进后台
     * */
    public final void updateVehicleInfo(EditDriverVehicleInfo info) {
        // uploadedFiles is not checked here. findUploadedFid returns null for a null or empty
        // list, so every selected photo would then get a null id.
        if (!TextUtils.isEmpty(compulsoryInsurancePath)) {
            String conFid = findUploadedFid(uploadedFiles, compulsoryInsurancePath);
            info.getVehicle().setCompulsory_insurance_url(conFid);
        }
        if (!TextUtils.isEmpty(groupPhotoPath)) {
            String groupUrl = findUploadedFid(uploadedFiles, groupPhotoPath);
            info.setGroup_photo_url(groupUrl);
        }
        if (!TextUtils.isEmpty(truckLicensePath)) {
            String groupUrl = findUploadedFid(uploadedFiles, truckLicensePath);
            info.getVehicle().setTruck_license_url(groupUrl);
        }
        if (!TextUtils.isEmpty(registrationPath)) {
            String groupUrl = findUploadedFid(uploadedFiles, registrationPath);
            info.getVehicle().setRegistration_url(groupUrl);
        }
        // The inline observer wraps the update in the loading dialog and shows either success or
        // the error message.
        BaseObserver observer = new BaseObserver(){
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
                view.showSubmitSuccess();
            }
        };
        HttpUtils.getInstance().updateVehicle(info, observer);
        addObserver(observer);
    }
}
