/*
 * Vehicle position record holding longitude, latitude, address and last update time, passed
 * between components as a Parcelable. writeToParcel and the Parcel constructor share one fixed
 * order, with longitude before latitude, so both must be edited together.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Date;

public class VehicleLocationPayload implements Parcelable {

    public static final Parcelable.Creator<VehicleLocationPayload> CREATOR = new Parcelable.Creator<VehicleLocationPayload>() {
        @Override
        public VehicleLocationPayload createFromParcel(Parcel source) {
            return new VehicleLocationPayload(source);
        }

        @Override
        public VehicleLocationPayload[] newArray(int size) {
            return new VehicleLocationPayload[size];
        }
    };
    private double longitude;
    private double latitude;
    private String address;
    /**
     * No setter exists, and only the Parcel constructor assigns this field. An object built with
     * the no-arg constructor therefore returns null from getLastUpdated.
     */
    private Date lastUpdated;

    public VehicleLocationPayload() {
    }

    protected VehicleLocationPayload(Parcel in) {
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.address = in.readString();
        // -1 marks a missing date, and any other value is epoch milliseconds; for example, 1000
        // becomes new Date(1000).
        long tmpDateUpdated = in.readLong();
        this.lastUpdated = tmpDateUpdated == -1 ? null : new Date(tmpDateUpdated);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    @Nullable
    public Date getLastUpdated() {
        return lastUpdated;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.address);
        // A long slot cannot carry null, so this writes the same -1 marker that the Parcel
        // constructor checks for.
        dest.writeLong(this.lastUpdated == null ? -1 : this.lastUpdated.getTime());
    }
}
