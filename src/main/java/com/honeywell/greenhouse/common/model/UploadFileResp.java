/*
 * Server reply for one uploaded file: its file id, the name it was uploaded under, and its URL,
 * all read-only.
 */
package com.honeywell.greenhouse.common.model;

/**
 * 文件上传结果，file_name 为上传时的文件名
 */
public class UploadFileResp {
    private String fid;
    private String file_name;
    private String file_url;

    public String getFid() { return fid; }
    public String getFile_name() { return file_name; }
    public String getFile_url() { return file_url; }
}
