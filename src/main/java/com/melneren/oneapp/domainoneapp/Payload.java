/*
 * Bundles a guid, vehicle details and a list of packages for transfer between Android components
 * as a Parcelable. Only the vehicle field carries an explicit JSON name. writeToParcel writes
 * guid, vehicle and then the list, and the Parcel constructor reads them back in that same order.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.vehicle.VehicleDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Payload model.
 */
public class Payload implements Parcelable {

    private String guid;
    @SerializedName("vehicle")
    private VehicleDetail vehicle;
    /**
     * Declared with the fully qualified java.lang.Package element type. The no-args constructor
     * leaves it null.
     */
    private List<java.lang.Package> packages;
    public static final Creator<Payload> CREATOR = new Creator<Payload>() {
        @Override
        public Payload createFromParcel(Parcel in) {
            return new Payload(in);
        }

        @Override
        public Payload[] newArray(int size) {
            return new Payload[size];
        }
    };

    protected Payload(Parcel in) {
        guid = (String) in.readValue(String.class.getClassLoader());
        vehicle = (VehicleDetail) in.readValue(VehicleDetail.class.getClassLoader());
        // A fresh list is needed first, because readList fills the list it is given.
        packages = new ArrayList<>();
        in.readList(packages, java.lang.Package.class.getClassLoader());
    }

    /**
     * No Args Constructor.
     */
    public Payload() {
        // Default Constructor
    }

    /**
     * Ctor for Payload.
     *
     * @param packages Packages.
     */
    public Payload(List<java.lang.Package> packages) {
        // Only the list is set here; guid and vehicle stay null until their setters run.
        this.packages = packages;
    }

    /**
     * Guid Getter.
     *
     * @return GUID.
     */
    public String getGuid() {
        return guid;
    }

    /**
     * Packages Getter.
     *
     * @return Packages.
     */
    public List<java.lang.Package> getPackages() {
        return packages;
    }

    /**
     * Vehicle Getter.
     *
     * @return Vehicle.
     */
    public VehicleDetail getVehicle() {
        return vehicle;
    }

    /**
     * Guid Setter.
     *
     * @param guid GUID.
     */
    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Package List Setter.
     *
     * @param packages Package List.
     */
    public void setPackages(List<java.lang.Package> packages) {
        this.packages = packages;
    }

    /**
     * Vehicle Setter.
     *
     * @param vehicle Vehicle.
     */
    public void setVehicle(VehicleDetail vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(guid);
        dest.writeValue(vehicle);
        // writeList stores the element count and then each element. This pairs with readList in
        // the Parcel constructor.
        dest.writeList(packages);
    }
}
