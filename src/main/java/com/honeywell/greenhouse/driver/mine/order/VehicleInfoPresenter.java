/*
 * Holds the state the three upload observers share: the vehicle info being built, the local paths
 * of four photos, the temp directory and the uploaded file list. The photo observer fills the info
 * with file ids found by findFid before the info observer sends it.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;
import com.honeywell.greenhouse.driver.mine.order.VehicleInfoContract.VehicleInfoView;
import com.honeywell.greenhouse.driver.shensi.model.SubmitDriverVehicleInfo;

import java.io.File;
import java.util.List;

public final class VehicleInfoPresenter extends BasePresenter<Object, VehicleInfoView> {
    public VehicleInfoPresenter(Context context, VehicleInfoView view) {
        super(context, view);
        // Field initializers run before this body, so the null given to vehicleInfo is always
        // replaced by a new object.
        this.vehicleInfo = new SubmitDriverVehicleInfo();
    }

    // Removes the temporary upload directory
    static void deleteTempDir(VehicleInfoPresenter presenter) {
        FileUtils.deleteDir(presenter.tempDir);
    }

    // Returns the fid of the uploaded file whose name matches the file at the given path
    static String findFid(List<UploadFileResp> uploadFiles, String path) {
        if (uploadFiles == null || uploadFiles.isEmpty()) return null;
        // Only the file name is compared, so a path ending in temp/a.jpg matches an uploaded file
        // named a.jpg; null means no list or no match.
        String fileName = new File(path).getName();
        for (UploadFileResp file : uploadFiles) {
            if (file.getFile_name().equals(fileName)) return file.getFid();
        }
        return null;
    }

    public SubmitDriverVehicleInfo vehicleInfo = null;
    public String compulsoryInsurancePath;
    public String truckLicensePath;
    public String groupPhotoPath;
    public String registrationPath;
    public String tempDir = StorageUtils.getStoragePath("temp");
    List<UploadFileResp> uploadFiles;
}
