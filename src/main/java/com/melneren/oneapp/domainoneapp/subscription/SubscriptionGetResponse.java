/*
 * A subscription lookup response that adds a SubscriptionGetPayload to the fields of BaseResponse
 * and passes both through a Parcel, with the base fields first and the payload after them.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

public class SubscriptionGetResponse extends BaseResponse {

    private SubscriptionGetPayload payload;

    /**
     * Rebuilds responses through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SubscriptionGetResponse> CREATOR = new Parcelable.Creator<SubscriptionGetResponse>() {
        @Override
        public SubscriptionGetResponse createFromParcel(Parcel in) {
            return new SubscriptionGetResponse(in);
        }

        @Override
        public SubscriptionGetResponse[] newArray(int size) {
            return new SubscriptionGetResponse[size];
        }
    };

    public SubscriptionGetResponse() {

    }

    /**
     * super(in) must run first because writeToParcel writes the base fields before the payload.
     * The payload is read with its own class's loader and comes back null if null was written.
     */
    protected SubscriptionGetResponse(Parcel in) {
        super(in);
        payload = in.readParcelable(SubscriptionGetPayload.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SubscriptionGetPayload getPayload() {
        return payload;
    }

    public void setPayload(SubscriptionGetPayload payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must precede the payload so that the Parcel constructor reads them back
        // in the same positions.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(payload, flags);
    }

}
