/*
 * Holds the personal information form, which the view fills in through public fields, including
 * local paths of the photos to upload. UploadInfoObserver stores the server's upload list in
 * uploadedFiles and uses findFileId to look up each photo's file id. The path in maxImageSize is
 * deleted after that upload's reply.
 */
package com.honeywell.greenhouse.driver.mine.order;

import android.content.Context;

import com.honeywell.greenhouse.common.base.BasePresenter;
import com.honeywell.greenhouse.common.model.UploadFileResp;
import com.honeywell.greenhouse.common.utils.FileUtils;
import com.honeywell.greenhouse.common.utils.StorageUtils;

import java.io.File;
import java.util.List;

public final class PersonalInfoPresenter extends BasePresenter<Object, PersonalInfoContract.PersonalInfoView> {
    public String name;
    public String personId;
    public String bankCardNo;
    public String bankName;
    public String corpName;
    public String recommendCode;
    public String avatarPath;
    public String driverLicencePath;
    public String idPhotoPath;
    public String idBackPhotoPath;
    /**
     * Holds the path StorageUtils returns for "temp"; deleteTempDir deletes whatever is at this
     * path.
     */
    public String maxImageSize = StorageUtils.getStoragePath("temp");

    List<UploadFileResp> uploadedFiles;

    // Removes the temporary upload directory
    static void deleteTempDir(PersonalInfoPresenter presenter) {
        FileUtils.deleteFile(presenter.maxImageSize);
    }

    public PersonalInfoPresenter(Context context, PersonalInfoContract.PersonalInfoView view) {
        super(context, view);
    }

    /**
     * Matches by bare file name only: for /sdcard/temp/avatar.jpg the first entry whose file name
     * is avatar.jpg gives its fid. A null or empty list, or no match, returns null.
     */
    static String findFileId(List<UploadFileResp> list, String s) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        String fName = new File(s).getName();
        for (UploadFileResp resp : list) {
            if (resp.getFile_name().equals(fName)) {
                return resp.getFid();
            }
        }
        return null;
    }

}
