/*
 * Extends BaseResponse with a VehiclePackagePayload and carries both across Android components as
 * a Parcelable. The base fields are read and written first, then the payload. The subclass's read
 * and write steps must stay in that same order to line up with BaseResponse.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

public class VehiclePackageResponse extends BaseResponse {

    private VehiclePackagePayload payload;

    public static final Parcelable.Creator<VehiclePackageResponse> CREATOR =
            new Parcelable.Creator<VehiclePackageResponse>() {
        @Override
        public VehiclePackageResponse createFromParcel(Parcel in) {
            return new VehiclePackageResponse(in);
        }

        @Override
        public VehiclePackageResponse[] newArray(int size) {
            return new VehiclePackageResponse[size];
        }
    };

    /**
     * super(in) has to run first, because the base fields come first in the Parcel; the payload is
     * read from what follows.
     */
    protected VehiclePackageResponse(Parcel in) {
        super(in);
        // A null payload written with writeParcelable reads back as null.
        payload = in.readParcelable(VehiclePackagePayload.class.getClassLoader());
    }

    public VehiclePackageResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then the payload, mirroring the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(payload, flags);
    }

    public VehiclePackagePayload getPayload() {
        return payload;
    }

    public void setPayload(VehiclePackagePayload payload) {
        this.payload = payload;
    }
}
