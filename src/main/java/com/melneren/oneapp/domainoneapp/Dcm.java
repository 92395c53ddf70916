/*
 * Plain record of eight strings mapped from JSON keys with the same names, which can be parceled.
 * Each field goes through writeValue and readValue, so null values survive. writeToParcel and the
 * Parcel constructor must list the fields in the same order. Because every field is a String, a
 * mismatch would quietly swap values instead of failing.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Dcm implements Parcelable {

    protected Dcm(Parcel in) {
        // Each readValue takes the next value in the parcel; swapping two of these lines would,
        // for example, put the destination into dcmModelYear with no error.
        dcmModelYear = (String) in.readValue(String.class.getClassLoader());
        dcmDestination = (String) in.readValue(String.class.getClassLoader());
        countryCode = (String) in.readValue(String.class.getClassLoader());
        dcmSupplier = (String) in.readValue(String.class.getClassLoader());
        dcmGrade = (String) in.readValue(String.class.getClassLoader());
        euiccid = (String) in.readValue(String.class.getClassLoader());
        hardwareType = (String) in.readValue(String.class.getClassLoader());
        vehicleUnitTerminalNumber = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Parcelable requires this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Dcm> CREATOR = new Creator<Dcm>() {
        @Override
        public Dcm createFromParcel(Parcel in) {
            return new Dcm(in);
        }

        @Override
        public Dcm[] newArray(int size) {
            return new Dcm[size];
        }
    };

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDcmDestination() {
        return this.dcmDestination;
    }

    public String getDcmGrade() {
        return this.dcmGrade;
    }

    public String getDcmModelYear() {
        return this.dcmModelYear;
    }

    public String getDcmSupplier() {
        return this.dcmSupplier;
    }

    public String getEuiccid() {
        return this.euiccid;
    }

    public String getHardwareType() {
        return this.hardwareType;
    }

    public String getVehicleUnitTerminalNumber() {
        return this.vehicleUnitTerminalNumber;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDcmDestination(String dcmDestination) {
        this.dcmDestination = dcmDestination;
    }

    public void setDcmGrade(String dcmGrade) {
        this.dcmGrade = dcmGrade;
    }

    public void setDcmModelYear(String dcmModelYear) {
        this.dcmModelYear = dcmModelYear;
    }

    public void setDcmSupplier(String dcmSupplier) {
        this.dcmSupplier = dcmSupplier;
    }

    public void setEuiccid(String euiccid) {
        this.euiccid = euiccid;
    }

    public void setHardwareType(String hardwareType) {
        this.hardwareType = hardwareType;
    }

    public void setVehicleUnitTerminalNumber(String vehicleUnitTerminalNumber) {
        this.vehicleUnitTerminalNumber = vehicleUnitTerminalNumber;
    }

    /**
     * SerializedName sets the JSON key; Expose marks the field for Gson when Gson is set to skip
     * unexposed fields.
     */
    @Expose
    @SerializedName("dcmModelYear")
    private String dcmModelYear;

    @Expose
    @SerializedName("dcmDestination")
    private String dcmDestination;

    @Expose
    @SerializedName("countryCode")
    private String countryCode;

    @Expose
    @SerializedName("dcmSupplier")
    private String dcmSupplier;

    @Expose
    @SerializedName("dcmGrade")
    private String dcmGrade;

    @Expose
    @SerializedName("euiccid")
    private String euiccid;

    @Expose
    @SerializedName("hardwareType")
    private String hardwareType;

    @Expose
    @SerializedName("vehicleUnitTerminalNumber")
    private String vehicleUnitTerminalNumber;

    /**
     * Leaves every field null until a setter or deserialization fills it.
     */
    public Dcm() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here defines the layout that the Parcel constructor reads.
        dest.writeValue(dcmModelYear);
        dest.writeValue(dcmDestination);
        dest.writeValue(countryCode);
        dest.writeValue(dcmSupplier);
        dest.writeValue(dcmGrade);
        dest.writeValue(euiccid);
        dest.writeValue(hardwareType);
        dest.writeValue(vehicleUnitTerminalNumber);
    }
}
