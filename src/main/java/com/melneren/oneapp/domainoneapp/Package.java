/*
 * Models a package with an ID, a name, a product list and plan details. Gson fills it from the
 * JSON names in @SerializedName, and as a Parcelable it is passed between Android components.
 * writeToParcel and the Parcel constructor must keep the same field order. equals, hashCode and
 * toString cover all four fields, and list and nested comparisons rest on Product.equals and
 * PlanDetails.equals.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Package Model.
 */
public class Package implements Parcelable {

    @SerializedName("packageID")
    @Expose
    private String packageID;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("products")
    @Expose
    private ArrayList<Product> products = new ArrayList<>();
    @SerializedName("planDetails")
    @Expose
    private PlanDetails planDetails;

    /**
     * Android looks up this static CREATOR field to rebuild Package objects from a Parcel.
     */
    public static final Creator<com.melneren.oneapp.domainoneapp.Package> CREATOR = new Creator<com.melneren.oneapp.domainoneapp.Package>() {
        @Override
        public com.melneren.oneapp.domainoneapp.Package createFromParcel(Parcel in) {
            return new com.melneren.oneapp.domainoneapp.Package(in);
        }

        @Override
        public com.melneren.oneapp.domainoneapp.Package[] newArray(int size) {
            return new com.melneren.oneapp.domainoneapp.Package[size];
        }
    };

    protected Package(Parcel in) {
        // The list must exist before readList, because readList adds the elements it reads into
        // the list it is handed instead of returning a new one.
        products = new ArrayList<>();
        packageID = (String) in.readValue(String.class.getClassLoader());
        packageName = (String) in.readValue(String.class.getClassLoader());
        // Each element is rebuilt with the Product class loader. The read order packageID,
        // packageName, products, planDetails matches writeToParcel exactly.
        in.readList(products, Product.class.getClassLoader());
        // readValue reads the type tag that writeValue stored, so a null planDetails comes back as
        // null.
        planDetails = (PlanDetails) in.readValue(PlanDetails.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization.
     */
    public Package() {
        products = new ArrayList<>();
    }

    /**
     * Ctor for Package.
     *
     * @param packageID   PackageID.
     * @param packageName PackageName.
     * @param products    Products.
     * @param planDetails PlanDetails.
     */
    public Package(String packageID, String packageName, ArrayList<Product> products, PlanDetails planDetails) {
        super();
        this.packageID = packageID;
        this.packageName = packageName;
        // The caller's list is stored by reference, so later changes the caller makes to it show
        // in this package. A null argument replaces the empty default.
        this.products = products;
        this.planDetails = planDetails;
    }

    /**
     * PackageID Getter.
     *
     * @return returns PackageID
     */
    public String getPackageID() {
        return packageID;
    }

    /**
     * PackageName Getter.
     *
     * @return returns PackageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * PlanDetails Getter.
     *
     * @return returns PlanDetails
     */
    public PlanDetails getPlanDetails() {
        return planDetails;
    }

    /**
     * Products Getter.
     *
     * @return returns Products
     */
    public ArrayList<Product> getProducts() {
        // Returns the live list, so adding to it changes the equals and hashCode results for this
        // package.
        return products;
    }

    /**
     * PackageID Setter.
     *
     * @param packageID PackageID
     */
    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    /**
     * PackageName Setter.
     *
     * @param packageName PackageName
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * PlanDetails Setter.
     *
     * @param planDetails PlanDetails
     */
    public void setPlanDetails(PlanDetails planDetails) {
        this.planDetails = planDetails;
    }

    /**
     * Products Setter.
     *
     * @param products Products
     */
    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(packageID);
        dest.writeValue(packageName);
        dest.writeList(products);
        dest.writeValue(planDetails);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Package) == false) {
            return false;
        }
        Package rhs = ((Package) other);
        // Two packages are equal when all four fields match. Products compare element by element
        // in order, so the same products in a different order make two packages unequal.
        return new EqualsBuilder().append(planDetails, rhs.planDetails).append(packageName, rhs.packageName).append(packageID, rhs.packageID).append(products, rhs.products).isEquals();
    }

    @Override
    public int hashCode() {
        // Appends the same four fields as equals, so equal packages always get equal hash codes.
        return new HashCodeBuilder().append(planDetails).append(packageName).append(packageID).append(products).toHashCode();
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("packageID", packageID).append("packageName", packageName).append("products", products).append("planDetails", planDetails).toString();
    }
}
