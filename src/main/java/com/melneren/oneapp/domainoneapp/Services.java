/*
 * Holds a service's product name, end date, subscription status and trial value. Gson fills it
 * from the JSON names in @SerializedName, or either constructor builds it, and it is passed
 * between Android components as a Parcelable. The Parcel constructor reads the four fields in the
 * same order writeToParcel writes them. equals and hashCode use all four raw fields, while
 * getProductName substitutes "" for a null name.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Services model.
 */
public class Services implements Parcelable {

    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("subStatus")
    @Expose
    private String subStatus;
    @SerializedName("trial")
    @Expose
    private String trial;

    public static final Creator<Services> CREATOR = new Creator<Services>() {
        @Override
        public Services createFromParcel(Parcel in) {
            return new Services(in);
        }

        @Override
        public Services[] newArray(int size) {
            return new Services[size];
        }
    };

    /**
     * Each readValue returns the String or null that writeValue stored, so null fields survive the
     * round trip. The order productName, endDate, subStatus, trial must match writeToParcel.
     */
    protected Services(Parcel in) {
        productName = (String) in.readValue(String.class.getClassLoader());
        endDate = (String) in.readValue(String.class.getClassLoader());
        subStatus = (String) in.readValue(String.class.getClassLoader());
        trial = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * No args constructor for use in serialization.
     */
    public Services() {
    }

    /**
     * Ctor for Services.
     *
     * @param productName ProductName.
     * @param trial       Trial.
     */
    public Services(String productName, String trial) {
        // The two-argument form leaves endDate and subStatus null, so getEndDate and getSubStatus
        // return null for such instances.
        super();
        this.productName = productName;
        this.trial = trial;
    }

    /**
     * Ctor for Services.
     *
     * @param productName ProductName.
     * @param endDate     EndDate.
     * @param subStatus   SubStatus.
     * @param trial       Trial.
     */
    public Services(String productName, String endDate, String subStatus, String trial) {
        super();
        this.productName = productName;
        this.endDate = endDate;
        this.subStatus = subStatus;
        this.trial = trial;
    }

    /**
     * EndDate Getter.
     *
     * @return returns EndDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * ProductName Getter.
     * Returns an empty string when productName is null.
     *
     * @return returns ProductName
     */
    public String getProductName() {
        // Equality still uses the raw field. For example, new Services(null, "yes") and new
        // Services("", "yes") both return "" here, yet they are not equal.
        return productName == null ? "" : productName;
    }

    /**
     * SubStatus Getter.
     *
     * @return Sub Status.
     */
    public String getSubStatus() {
        return subStatus;
    }

    /**
     * Trial Getter.
     *
     * @return returns Trial
     */
    public String getTrial() {
        return trial;
    }

    /**
     * EndDate Setter.
     *
     * @param endDate EndDate
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * ProductName Setter.
     *
     * @param productName ProductName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * SubStatus Setter.
     *
     * @param subStatus SubStatus
     */
    public void setSubStatus(String subStatus) {
        this.subStatus = subStatus;
    }

    /**
     * Trial Setter.
     *
     * @param trial Trial
     */
    public void setTrial(String trial) {
        this.trial = trial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, which lets the reader use readValue and get
        // null back for unset fields.
        dest.writeValue(productName);
        dest.writeValue(endDate);
        dest.writeValue(subStatus);
        dest.writeValue(trial);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Services) == false) {
            return false;
        }
        Services rhs = ((Services) other);
        // All four fields must match, and a null field matches only null. For example, two
        // services that differ only in endDate are unequal.
        return new EqualsBuilder().append(subStatus, rhs.subStatus).append(endDate, rhs.endDate).append(trial, rhs.trial).append(productName, rhs.productName).isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal services share a hash code and behave
        // consistently as keys in hash-based collections.
        return new HashCodeBuilder().append(subStatus).append(endDate).append(trial).append(productName).toHashCode();
    }

    @Override
    public String toString() {
        // Prints the raw fields in the default Apache style, such as
        // Services@<hash>[productName=<null>,endDate=...]. A null name therefore shows as <null>
        // rather than the empty string getProductName returns.
        return new ToStringBuilder(this).append("productName", productName).append("endDate", endDate).append("subStatus", subStatus).append("trial", trial).toString();
    }
}
