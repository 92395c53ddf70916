/*
 * Deprecated response that adds an AccountInfoPayload to BaseResponse and makes the pair
 * Parcelable.
 */
package com.melneren.oneapp.domainoneapp.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.base.BaseResponse;

@Deprecated
public class AccountInfoResponse extends BaseResponse {

    public static final Parcelable.Creator<AccountInfoResponse> CREATOR = new Parcelable.Creator<AccountInfoResponse>() {
        @Override
        public AccountInfoResponse createFromParcel(Parcel source) {
            return new AccountInfoResponse(source);
        }

        @Override
        public AccountInfoResponse[] newArray(int size) {
            return new AccountInfoResponse[size];
        }
    };
    private AccountInfoPayload payload;

    public AccountInfoResponse() {
    }

    protected AccountInfoResponse(Parcel in) {
        // The BaseResponse fields must come off the parcel first, because writeToParcel writes
        // them before the payload; swapping either order misreads every later field.
        super(in);
        this.payload = in.readParcelable(AccountInfoPayload.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AccountInfoPayload getPayload() {
        return payload;
    }

    public void setPayload(AccountInfoPayload payload) {
        this.payload = payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields and read back with AccountInfoPayload's class loader; a
        // null payload survives as null.
        dest.writeParcelable(this.payload, flags);
    }
}
