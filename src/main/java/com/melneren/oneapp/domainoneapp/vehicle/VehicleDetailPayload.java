/*
 * Wraps one VehicleDetail so it can be parceled as a unit and carried as the payload of
 * VehicleDetailResponse. The vehicle may be null, and writeParcelable and readParcelable carry
 * that null through a round trip.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleDetailPayload implements Parcelable {

    private VehicleDetail vehicle;

    public VehicleDetailPayload() {

    }

    protected VehicleDetailPayload(Parcel in) {
        // Uses VehicleDetail's class loader so the nested type can be resolved when it is read.
        vehicle = in.readParcelable(VehicleDetail.class.getClassLoader());
    }

    public static final Creator<VehicleDetailPayload> CREATOR = new Creator<VehicleDetailPayload>() {
        @Override
        public VehicleDetailPayload createFromParcel(Parcel in) {
            return new VehicleDetailPayload(in);
        }

        @Override
        public VehicleDetailPayload[] newArray(int size) {
            return new VehicleDetailPayload[size];
        }
    };

    public VehicleDetail getVehicle() {
        return vehicle;
    }

    public void setVehicle(VehicleDetail vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(vehicle, flags);
    }
}
