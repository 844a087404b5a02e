/*
 * Serializable draft of the truck verification form. It holds vehicle details, photo paths, a
 * CLIVTA photo and valid date, the settlement choice and the lock state, each behind a plain
 * getter and setter. The SettlementEntity field is written along with the draft, so serializing
 * works only when that entity, if set, is itself serializable.
 */
package com.honeywell.greenhouse.driver.mine.model;

import com.honeywell.greenhouse.common.model.shensi.SettlementEntity;

import java.io.Serializable;

/**
 * 车辆认证草稿, 序列化后存于偏好
 */
public class DriverVerifyTruckCache implements Serializable {
    /**
     * With no serialVersionUID declared, any field change alters the computed one, and older saved
     * drafts then fail to restore.
     */
    private String truckId;
    /**
     * Stored as an int code; an unset draft reads 0.
     */
    private int truckType;
    /**
     * Length as a double; 0.0 when unset.
     */
    private double truckLength;
    /**
     * Weight is kept as text, not a number.
     */
    private String weight;
    private String brand;
    /**
     * 0 when no year has been entered.
     */
    private int year;
    private String CLIVTAPhotoPath;
    private String truckLicencePath;
    private String groupPhotoPath;
    /**
     * Date kept as a long; 0 when unset.
     */
    private long CLIVTAValidDate;
    /**
     * Set independently of settlementEntity, so nothing keeps the two consistent.
     */
    private long settlemetId;
    /**
     * Must be serializable whenever it is non-null, or writing the draft fails.
     */
    private SettlementEntity settlementEntity;
    private int settlementType;
    private String roadTransCode;
    /**
     * Like truckType, plateType and truckClassification are int codes that read 0 when unset.
     */
    private int plateType;
    private int truckClassification;
    private String trailerNum;
    private String ownerName;
    private String transLicensePhoto;
    /**
     * Lock status code, with an optional text in lockReason.
     */
    private int lockStatus;
    private String lockReason;

    public String getTruckId() { return truckId; }
    public void setTruckId(String truckId) { this.truckId = truckId; }
    public int getTruckType() { return truckType; }
    public void setTruckType(int truckType) { this.truckType = truckType; }
    public double getTruckLength() { return truckLength; }
    public void setTruckLength(double truckLength) { this.truckLength = truckLength; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
    public String getBrand() { return brand; }
    public void setBrand(String brand) { this.brand = brand; }
    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }
    public String getCLIVTAPhotoPath() { return CLIVTAPhotoPath; }
    public void setCLIVTAPhotoPath(String path) { this.CLIVTAPhotoPath = path; }
    public String getTruckLicencePath() { return truckLicencePath; }
    public void setTruckLicencePath(String truckLicencePath) { this.truckLicencePath = truckLicencePath; }
    public String getGroupPhotoPath() { return groupPhotoPath; }
    public void setGroupPhotoPath(String groupPhotoPath) { this.groupPhotoPath = groupPhotoPath; }
    public long getCLIVTAValidDate() { return CLIVTAValidDate; }
    public void setCLIVTAValidDate(long date) { this.CLIVTAValidDate = date; }
    /**
     * Accessor names keep the field's spelling, settlemetId.
     */
    public long getSettlemetId() { return settlemetId; }
    public void setSettlemetId(long settlemetId) { this.settlemetId = settlemetId; }
    public SettlementEntity getSettlementEntity() { return settlementEntity; }
    public void setSettlementEntity(SettlementEntity settlementEntity) { this.settlementEntity = settlementEntity; }
    public int getSettlementType() { return settlementType; }
    public void setSettlementType(int settlementType) { this.settlementType = settlementType; }
    public String getRoadTransCode() { return roadTransCode; }
    public void setRoadTransCode(String roadTransCode) { this.roadTransCode = roadTransCode; }
    public int getPlateType() { return plateType; }
    public void setPlateType(int plateType) { this.plateType = plateType; }
    public int getTruckClassification() { return truckClassification; }
    public void setTruckClassification(int truckClassification) { this.truckClassification = truckClassification; }
    public String getTrailerNum() { return trailerNum; }
    public void setTrailerNum(String trailerNum) { this.trailerNum = trailerNum; }
    public String getOwnerName() { return ownerName; }
    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }
    public String getTransLicensePhoto() { return transLicensePhoto; }
    public void setTransLicensePhoto(String transLicensePhoto) { this.transLicensePhoto = transLicensePhoto; }
    public int getLockStatus() { return lockStatus; }
    public void setLockStatus(int lockStatus) { this.lockStatus = lockStatus; }
    public String getLockReason() { return lockReason; }
    public void setLockReason(String lockReason) { this.lockReason = lockReason; }
}
