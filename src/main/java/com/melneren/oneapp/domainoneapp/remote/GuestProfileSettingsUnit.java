/*
 * Pairs a value string with a unit string as a Parcelable, parceled value first and unit second,
 * and joins the two for display through getResultString.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class GuestProfileSettingsUnit implements Parcelable {
    public static final Creator<GuestProfileSettingsUnit> CREATOR = new Creator<GuestProfileSettingsUnit>() {
        @Override
        public GuestProfileSettingsUnit createFromParcel(Parcel in) {
            return new GuestProfileSettingsUnit(in);
        }

        @Override
        public GuestProfileSettingsUnit[] newArray(int size) {
            return new GuestProfileSettingsUnit[size];
        }
    };
    private String value;
    private String unit;

    public GuestProfileSettingsUnit() {
    }

    protected GuestProfileSettingsUnit(Parcel in) {
        value = in.readString();
        unit = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Concatenates with one space between them: value "50" and unit "km" give "50 km"; a null part
     * appears as the text "null".
     */
    public String getResultString(){return value+" "+unit;}

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor, which reads value first and then unit.
        dest.writeString(value);
        dest.writeString(unit);
    }
}
