/*
 * Address value that adds a detail line and a tip name to the province, city, district,
 * coordinates and area code kept by CityInfoBean, and can be passed through a Parcel. It builds
 * display strings from these parts and can strip the text up to a city name from the district.
 */
package com.honeywell.greenhouse.common.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

@SuppressWarnings("all")
public class AddressInfoEntity extends CityInfoBean  implements Parcelable {

    private String detailAdd = "";

    private String tipsName = "";

    public String getDetailAdd() {
        return detailAdd;
    }

    public void setDetailAdd(String detailAdd) {
        this.detailAdd = detailAdd;
    }

    public String getTipsName() {
        return tipsName;
    }

    public void setTipsName(String tipsName) {
        this.tipsName = tipsName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, then detailAdd and tipsName, and createFromParcel
        // must read them back in exactly this order.
        super.writeToParcel(dest,flags);
        dest.writeString(detailAdd);
        dest.writeString(tipsName);
    }

    @Override
    public String toString() {
        return "AddressInfoEntity{" +
                "mProvince='" + getProvince() + '\'' +
                ", mCity='" + getCity() + '\'' +
                ", mDistrict='" + getDistrict() + '\'' +
                ", mDetailAdd='" + detailAdd + '\'' +
                ", tipsName='" + tipsName + '\'' +
                ", mLatitude=" + getLatitude() +
                ", mLongitude=" + getLongitude() +
                "', adCode=" + getAdCode() +
                '}';
    }

    public static final Creator<AddressInfoEntity > CREATOR = new Creator<AddressInfoEntity>() {
        @Override
        public AddressInfoEntity createFromParcel(Parcel in) {
            // Reads province, city, adCode, district, latitude and longitude, which must match the
            // order the superclass writes them, then the two strings this class writes.
            AddressInfoEntity infoEntity = new AddressInfoEntity();
            infoEntity.setProvince(in.readString());
            infoEntity.setCity(in.readString());
            infoEntity.setAdCode(in.readString());
            infoEntity.setDistrict(in.readString());
            infoEntity.setLatitude(in.readDouble());
            infoEntity.setLongitude(in.readDouble());
            infoEntity.setDetailAdd(in.readString());
            infoEntity.setTipsName(in.readString());
            return infoEntity;
        }

        @Override
        public AddressInfoEntity[] newArray(int size) {
            return new AddressInfoEntity[size];
        }
    };

    /**
     * 去除直辖市区
     */
    public void convertDistrict(){
        // A null or empty district is left unchanged.
        if (TextUtils.isEmpty(district)){
            return;
        }
        // Keeps only the text after the first "市". Without one, indexOf gives -1 and beginIndex 0,
        // so the whole string stays; "A市B区" becomes "B区".
        int beginIndex=district.indexOf("市")+1;
        int lastIndex=district.length();
        district = district.substring(beginIndex, lastIndex);
    }

    public String getDisplayAddress(){
        String displayAddress= "";
        // When province and city are equal the province is left out, e.g. province "P", city "P"
        // and district "D" give "PD" before the tip is added.
        if(getProvince().equals(getCity())){
            displayAddress = getCity()+ district;
        }else {
            displayAddress = getProvince()+getCity()+ district;
        }
        // tipsName is appended unless it equals a non-empty district, so a tip that repeats the
        // district is not shown twice.
        if(!TextUtils.isEmpty(district) && !district.equals(tipsName)){
            displayAddress+= tipsName;
        }else if(TextUtils.isEmpty(district)){
            displayAddress+= tipsName;
        }
        return displayAddress;
    }

    public String getDisplayAddress2(){
        String displayAddress= "";
        if(getProvince().equals(getCity())){
            displayAddress = getCity()+ district;
        }else {
            displayAddress = getProvince()+getCity()+ district;
        }
        // Same rule as getDisplayAddress, with detailAdd in place of tipsName.
        if(!TextUtils.isEmpty(district) && !district.equals(detailAdd)){
            displayAddress+= detailAdd;
        }else if(TextUtils.isEmpty(district)){
            displayAddress+= detailAdd;
        }
        return displayAddress;
    }

    public AddressInfoEntity() { }
}
