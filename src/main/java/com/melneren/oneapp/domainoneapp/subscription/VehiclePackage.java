/*
 * Describes one package by ID and name, with its Products and an optional VehiclePackagePlan, and
 * carries it across Android components as a Parcelable. VehiclePackagePayload reads and writes
 * lists of these through CREATOR.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.Product;

import java.util.ArrayList;

public class VehiclePackage implements Parcelable {

    public static final Creator<VehiclePackage> CREATOR = new Creator<VehiclePackage>() {
        @Override
        public VehiclePackage createFromParcel(Parcel in) {
            return new VehiclePackage(in);
        }

        @Override
        public VehiclePackage[] newArray(int size) {
            return new VehiclePackage[size];
        }
    };
    private String packageID;
    private String packageName;
    /**
     * Returned and stored by reference, so changes through getProducts() change this package.
     */
    private ArrayList<Product> products;
    private VehiclePackagePlan planDetails;

    protected VehiclePackage(Parcel in) {
        packageID = in.readString();
        packageName = in.readString();
        // createTypedArrayList builds each element with Product.CREATOR; a null list written by
        // writeTypedList comes back as null, not empty.
        products = in.createTypedArrayList(Product.CREATOR);
        // Read last, matching writeToParcel; a null plan stays null.
        planDetails = in.readParcelable(VehiclePackagePlan.class.getClassLoader());
    }

    public VehiclePackage() {
    }

    public String getPackageID() {
        return packageID;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    public VehiclePackagePlan getPlanDetails() {
        return planDetails;
    }

    public void setPlanDetails(VehiclePackagePlan planDetails) {
        this.planDetails = planDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageID);
        dest.writeString(packageName);
        // writeTypedList writes a length marker and then each Product, so the Product type must
        // stay Parcelable and keep its own field order stable.
        dest.writeTypedList(products);
        dest.writeParcelable(planDetails, flags);
    }
}
