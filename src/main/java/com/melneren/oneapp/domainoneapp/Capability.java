/*
 * Name and Boolean value pair, mapped from the JSON keys "name" and "value", that can be parceled.
 * Both fields go through writeValue and readValue, so a null name or value survives the round
 * trip.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Capability implements Parcelable {

    protected Capability(Parcel in) {
        // The casts rely on writeToParcel writing name before value.
        name = (String) in.readValue(String.class.getClassLoader());
        value = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public static final Creator<Capability> CREATOR = new Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel in) {
            return new Capability(in);
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };

    public String getName() {
        return this.name;
    }

    /**
     * Returns a boxed Boolean that may be null; unboxing null into a boolean would throw.
     */
    public Boolean getValue() {
        return this.value;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Expose
    @SerializedName("name")
    private String name;

    public void setValue(Boolean value) {
        this.value = value;
    }

    @Expose
    @SerializedName("value")
    private Boolean value;

    public Capability() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(value);
    }
}
