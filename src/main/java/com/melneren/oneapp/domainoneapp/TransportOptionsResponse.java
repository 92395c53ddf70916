/*
 * Adds a list of Transport payload entries to BaseResponse's common fields and parcels the list
 * after those fields. The parcel constructor lets the superclass read first, matching
 * writeToParcel, which calls super before writing the list.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TransportOptionsResponse extends BaseResponse
{

    @SerializedName("payload")
    @Expose
    private List<Transport> payload;

    public TransportOptionsResponse(List<Transport> payload)
    {
        super();
        this.payload = payload;
    }

    protected TransportOptionsResponse(Parcel in)
    {
        super(in);
        // A payload written as null by writeList reads back as this empty list.
        payload = new ArrayList<>();
        in.readList(payload, Transport.class.getClassLoader());
    }

    public List<Transport> getPayload()
    {
        return payload;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeList(payload);
    }
}
