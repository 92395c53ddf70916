/*
 * Response holding a list of Advisor objects under the JSON key "payload". It also parcels that
 * list after the fields BaseResponse writes.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;

import java.util.List;

public class AdvisorsResponse extends BaseResponse {

    @Expose
    @SerializedName("payload")
    private List<Advisor> payload;

    public AdvisorsResponse(List<Advisor> payload) {
        this.payload = payload;
    }

    protected AdvisorsResponse(Parcel in) {
        // The parent's fields are read first, then the list, in the same order writeToParcel
        // writes them.
        super(in);
        payload = in.createTypedArrayList(Advisor.CREATOR);
    }

    public List<Advisor> getPayload() {
        return payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(payload);
    }
}
