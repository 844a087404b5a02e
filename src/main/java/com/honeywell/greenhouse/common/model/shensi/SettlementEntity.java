/*
 * Describes a settlement party that can cross Android components as a Parcelable, be
 * Java-serialized, and appear as a row in a picker view. It holds company, contact name, phone,
 * bank details, invoice and business flags, and a settlement type. The Parcel constructor reads
 * the ten fields in exactly the order writeToParcel writes them. getPickerViewText builds the
 * label shown for the entry from the id, type, company, name and mobile number.
 */
package com.honeywell.greenhouse.common.model.shensi;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.honeywell.greenhouse.common.R;
import com.honeywell.greenhouse.common.constant.BaseConfig;
import com.honeywell.greenhouse.common.model.SettlementTypeEnum;
import com.honeywell.greenhouse.common.utils.AppContext;

import java.io.Serializable;

public class SettlementEntity implements Parcelable, IPickerViewData, Serializable {
    private long id;
    private String settlement_company = "";
    private String name = "";
    private String nation_code = "";
    private String mob_no = "";
    private String bank_card_number = "";
    private String bank_name = "";
    private int making_invoice;
    private int biz_type;
    /**
     * Defaults to the company type, so a fresh entity includes settlement_company in its picker
     * label unless the type is changed.
     */
    private int settlement_type = SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue();

    public long getId() {
        return this.id;
    }
    public void setId(long value) {
        this.id = value;
    }

    public String getSettlement_company() {
        return settlement_company;
    }
    public void setSettlement_company(String value) {
        this.settlement_company = value;
    }

    public String getName() {
        return name;
    }
    public void setName(String value) {
        this.name = value;
    }

    public String getNation_code() {
        return nation_code;
    }
    public void setNation_code(String value) {
        nation_code = value;
    }

    public String getMob_no() {
        return mob_no;
    }
    public void setMob_no(String value) {
        mob_no = value;
    }

    public String getBank_card_number() {
        return bank_card_number;
    }
    public void setBank_card_number(String value) {
        this.bank_card_number = value;
    }

    public String getBank_name() {
        return bank_name;
    }
    public void setBank_name(String value) {
        bank_name = value;
    }

    public int getMaking_invoice() {
        return making_invoice;
    }

    public void setMaking_invoice(int making_invoice) {
        this.making_invoice = making_invoice;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    public int getSettlement_type() {
        return settlement_type;
    }

    public void setSettlement_type(int settlement_type) {
        this.settlement_type = settlement_type;
    }

    /**
     * Android uses this to rebuild entities from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<SettlementEntity> CREATOR = new Creator<SettlementEntity>() {
        @Override public final SettlementEntity createFromParcel(Parcel in) {
            return new SettlementEntity(in);
        }

        @Override public final SettlementEntity[] newArray(int size) {
            return new SettlementEntity[size];
        }
    };
    public SettlementEntity() {}
    /**
     * Reads a long, six strings and three ints in the same order writeToParcel writes them;
     * reordering one side without the other shifts every later field. A string written as null
     * comes back null, replacing the "" default.
     */
    protected SettlementEntity(Parcel in) {
        id = in.readLong();
        settlement_company = in.readString();
        name = in.readString();
        nation_code = in.readString();
        mob_no = in.readString();
        bank_card_number = in.readString();
        bank_name = in.readString();
        making_invoice = in.readInt();
        biz_type = in.readInt();
        settlement_type = in.readInt();
    }


    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(settlement_company);
        dest.writeString(name);
        dest.writeString(nation_code);
        dest.writeString(mob_no);
        dest.writeString(bank_card_number);
        dest.writeString(bank_name);
        dest.writeInt(making_invoice);
        dest.writeInt(biz_type);
        dest.writeInt(settlement_type);
    }

    /**
     * A negative id gives an empty label, and an id equal to BaseConfig.USER_ID gives a localized
     * self label. Otherwise the non-empty parts are joined with "-", with the company included
     * only for the company type. For example, company type with company "C", name "N" and an empty
     * mobile yields "C-N"; another type with name "N" and mobile "M" yields "N-M".
     */
    @Override
    public String getPickerViewText() {
        String ret;
        if (id < 0)
            ret = "";
        else if (id == BaseConfig.USER_ID) {
            ret = AppContext.getContext().getString(R.string.common_recomender_self);
        } else {
            StringBuffer sb = new StringBuffer();
            if (this.getSettlement_type() == SettlementTypeEnum.SETTLEMENT_TYPE_COMPANY.getValue() && !TextUtils.isEmpty(settlement_company)) {
                sb.append(settlement_company);
            }
            if (!TextUtils.isEmpty(name)) {
                // The separator is added only when the buffer already has text, so a skipped
                // leading part never produces a leading "-".
                if (!sb.toString().isEmpty())
                    sb.append("-");
                sb.append(name);
            }
            if (!TextUtils.isEmpty(mob_no)) {
                if (!sb.toString().isEmpty())
                    sb.append("-");
                sb.append(mob_no);
            }
            ret = sb.toString();
        }
        return ret;
    }
}
