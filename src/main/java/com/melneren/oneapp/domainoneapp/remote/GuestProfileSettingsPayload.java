/*
 * Bundles a time zone with a list of GuestProfileSettingsProfile entries as a Parcelable; the list
 * is held in settings but exposed through getProfiles and setProfiles. Parceling writes the time
 * zone first and the list second, and the Parcel constructor reads them back in that same order.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GuestProfileSettingsPayload implements Parcelable {
    public static final Creator<GuestProfileSettingsPayload> CREATOR = new Creator<GuestProfileSettingsPayload>() {
        @Override
        public GuestProfileSettingsPayload createFromParcel(Parcel in) {
            return new GuestProfileSettingsPayload(in);
        }

        @Override
        public GuestProfileSettingsPayload[] newArray(int size) {
            return new GuestProfileSettingsPayload[size];
        }
    };
    private ArrayList<GuestProfileSettingsProfile> settings;
    private String timeZone;

    public GuestProfileSettingsPayload() {
    }

    protected GuestProfileSettingsPayload(Parcel in) {
        timeZone = in.readString();
        // Each element is rebuilt by GuestProfileSettingsProfile.CREATOR; a list written as null
        // reads back as null, not as an empty list.
        settings = in.createTypedArrayList(GuestProfileSettingsProfile.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<GuestProfileSettingsProfile> getProfiles() {
        return settings;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setProfiles(ArrayList<GuestProfileSettingsProfile> settings) {
        this.settings = settings;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(timeZone);
        dest.writeTypedList(settings);
    }
}
