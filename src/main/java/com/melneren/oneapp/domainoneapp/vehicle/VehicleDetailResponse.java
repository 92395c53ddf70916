/*
 * Extends BaseResponse with a VehicleDetailPayload and parcels both. In both directions the
 * superclass's fields come first, then the payload, which itself nests the VehicleDetail.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

public class VehicleDetailResponse extends BaseResponse {

    private VehicleDetailPayload payload;

    public VehicleDetailResponse() {
        super();
    }

    protected VehicleDetailResponse(Parcel in) {
        // super(in) must run first because BaseResponse's fields come before the payload in the
        // parcel, matching the write order in writeToParcel.
        super(in);
        payload = in.readParcelable(VehicleDetailPayload.class.getClassLoader());
    }

    public static final Parcelable.Creator<VehicleDetailResponse> CREATOR = new Parcelable.Creator<VehicleDetailResponse>() {
        @Override
        public VehicleDetailResponse createFromParcel(Parcel in) {
            return new VehicleDetailResponse(in);
        }

        @Override
        public VehicleDetailResponse[] newArray(int size) {
            return new VehicleDetailResponse[size];
        }
    };

    public VehicleDetailPayload getPayload() {
        return payload;
    }

    public void setPayload(VehicleDetailPayload payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields before the payload mirrors the read order in the Parcel
        // constructor; swapping these two lines would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(payload, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
