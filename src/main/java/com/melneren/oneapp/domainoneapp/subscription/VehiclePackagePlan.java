/*
 * Describes a package plan by type, currency, price and integer discount, and carries it across
 * Android components as a Parcelable nested inside VehiclePackage. Unset numbers stay at their
 * primitive defaults of 0.0 and 0, so a plan cannot show a missing price as null.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

public class VehiclePackagePlan implements Parcelable {

    public static final Creator<VehiclePackagePlan> CREATOR = new Creator<VehiclePackagePlan>() {
        @Override
        public VehiclePackagePlan createFromParcel(Parcel in) {
            return new VehiclePackagePlan(in);
        }

        @Override
        public VehiclePackagePlan[] newArray(int size) {
            return new VehiclePackagePlan[size];
        }
    };
    private String type;
    private String currency;
    /**
     * Primitive double, so an unset price reads as 0.0 and cannot be null.
     */
    private double price;
    /**
     * Primitive int; an unset discount is 0.
     */
    private int discount;

    /**
     * Reads two strings, a double and an int, in exactly the order writeToParcel writes them.
     */
    protected VehiclePackagePlan(Parcel in) {
        type = in.readString();
        currency = in.readString();
        price = in.readDouble();
        discount = in.readInt();
    }

    public VehiclePackagePlan() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must keep the same order as the Parcel constructor; for example, writing the discount before
     * the price would make the reader take the int bytes as part of the double.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(currency);
        dest.writeDouble(price);
        dest.writeInt(discount);
    }
}
