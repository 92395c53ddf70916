/*
 * Describes one product with its ID, name, rate plan ID, term, term unit, code and description,
 * all kept as strings, and carries it across Android components as a Parcelable. Only the name
 * getter changes its value, turning null into an empty string. Serialization writes the raw
 * fields.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

public class VehiclePackageProduct implements Parcelable {

    public static final Creator<VehiclePackageProduct> CREATOR = new Creator<VehiclePackageProduct>() {
        @Override
        public VehiclePackageProduct createFromParcel(Parcel in) {
            return new VehiclePackageProduct(in);
        }

        @Override
        public VehiclePackageProduct[] newArray(int size) {
            return new VehiclePackageProduct[size];
        }
    };
    private String productID;
    private String productName;
    /**
     * Stored as a string like the other fields; term is a string too, so any numeric use is up to
     * callers.
     */
    private String zuoraRatePlanID;
    private String term;
    private String termUnit;
    private String code;
    private String description;

    /**
     * Reads seven strings in the order writeToParcel writes them. Because all are strings, a
     * misordered change would not fail; it would quietly swap values such as term and termUnit.
     */
    protected VehiclePackageProduct(Parcel in) {
        productID = in.readString();
        productName = in.readString();
        zuoraRatePlanID = in.readString();
        term = in.readString();
        termUnit = in.readString();
        code = in.readString();
        description = in.readString();
    }

    public VehiclePackageProduct() {
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    /**
     * Returns "" when the name is unset, so callers can use string methods without a null check.
     * The field itself can still be null.
     */
    public String getProductName() {
        if (productName == null) {
            return "";
        }
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getZuoraRatePlanID() {
        return zuoraRatePlanID;
    }

    public void setZuoraRatePlanID(String zuoraRatePlanID) {
        this.zuoraRatePlanID = zuoraRatePlanID;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTermUnit() {
        return termUnit;
    }

    public void setTermUnit(String termUnit) {
        this.termUnit = termUnit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw fields, not the getters, so a null productName is sent as null and still
        // reads back as "" through the getter.
        dest.writeString(productID);
        dest.writeString(productName);
        dest.writeString(zuoraRatePlanID);
        dest.writeString(term);
        dest.writeString(termUnit);
        dest.writeString(code);
        dest.writeString(description);
    }
}
