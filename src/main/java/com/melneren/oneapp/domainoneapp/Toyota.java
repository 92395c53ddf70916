/*
 * Wraps a response made of a status and a payload, which Gson maps from the status and payload
 * keys, and carries both through an Android Parcel. Both objects are written with writeValue and
 * read back with readValue in the same order, status first. Each is therefore restored from the
 * type information the parcel stores, and one written as null comes back as null.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.base.Status;

public class Toyota implements Parcelable
{

    @SerializedName("status")
    @Expose
    private Status status;
    @SerializedName("payload")
    @Expose
    private Payload payload;

    protected Toyota(Parcel in)
    {
        this.status = (Status) in.readValue(Status.class.getClassLoader());
        this.payload = (Payload) in.readValue(Payload.class.getClassLoader());
    }

    /**
     * Leaves status and payload null until Gson or the setters fill them.
     */
    public Toyota()
    {
    }

    public Status getStatus()
    {
        return status;
    }

    public void setStatus(Status status)
    {
        this.status = status;
    }

    public Payload getPayload()
    {
        return payload;
    }

    public void setPayload(Payload payload)
    {
        this.payload = payload;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(status);
        dest.writeValue(payload);
    }

    public static final Creator<Toyota> CREATOR = new Creator<Toyota>()
    {
        @Override
        public Toyota createFromParcel(Parcel source)
        {
            return new Toyota(source);
        }

        @Override
        public Toyota[] newArray(int size)
        {
            return new Toyota[size];
        }
    };

}
