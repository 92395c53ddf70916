/*
 * Describes a pricing plan (titles and text, a whole-number price, a tax rate, a YEAR or MONTH
 * type and a checked flag) that can be passed between Android components as a Parcelable. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them. In that order
 * checked travels as one byte and type as its ordinal, or -1 for null. copyAndCheck builds a fresh
 * instance from an existing one so the checked flag can differ without altering the source item.
 */
package com.melneren.oneapp.domainoneapp.garage;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PlanTypeItem implements Parcelable {
    public enum Type {
        /**
         * SerializedName pins the Gson JSON text to the constant name, so renaming a constant in
         * code would not change what is read or written.
         */
        @SerializedName("YEAR")
        YEAR,
        @SerializedName("MONTH")
        MONTH
    }

    public static final Creator<PlanTypeItem> CREATOR = new Creator<PlanTypeItem>() {
        @Override
        public PlanTypeItem createFromParcel(Parcel in) {
            return new PlanTypeItem(in);
        }

        @Override
        public PlanTypeItem[] newArray(int size) {
            return new PlanTypeItem[size];
        }
    };

    private String title;
    private String priceDescription;
    private String promotion;
    private String detail;
    private boolean checked;
    private int price;
    private double taxRate;
    private Type type;

    public PlanTypeItem() {
    }

    protected PlanTypeItem(Parcel in) {
        title = in.readString();
        priceDescription = in.readString();
        promotion = in.readString();
        detail = in.readString();
        checked = in.readByte() != 0;
        price = in.readInt();
        taxRate = in.readDouble();
        // -1 marks a null type; any other value indexes Type.values(), so reordering the enum
        // changes what a written ordinal restores, e.g. 1 is MONTH with the current order.
        int tmpType = in.readInt();
        type = tmpType == -1 ? null : Type.values()[tmpType];
    }

    /**
     * Copies every field except checked, which comes from isChecked instead; item must be non-null
     * because its getters are called directly.
     */
    public static PlanTypeItem copyAndCheck(PlanTypeItem item, boolean isChecked) {
        PlanTypeItem planTypeItem = new PlanTypeItem();

        planTypeItem.setTitle(item.getTitle());
        planTypeItem.setPrice(item.getPrice());
        planTypeItem.setType(item.getType());
        planTypeItem.setPriceDescription(item.getPriceDescription());
        planTypeItem.setDetail(item.getDetail());
        planTypeItem.setPromotion(item.getPromotion());
        planTypeItem.setTaxRate(item.getTaxRate());
        planTypeItem.setChecked(isChecked);

        return planTypeItem;

    }


    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetail() {
        return detail;
    }

    public int getPrice() {
        return price;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public String getPromotion() {
        return promotion;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setPriceDescription(String priceDescription) {
        this.priceDescription = priceDescription;
    }

    public void setPromotion(String promotion) {
        this.promotion = promotion;
    }


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(priceDescription);
        dest.writeString(promotion);
        dest.writeString(detail);
        // checked is stored as byte 1 or 0 and restored by the readByte() != 0 test in the parcel
        // constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(price);
        dest.writeDouble(taxRate);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }
}
