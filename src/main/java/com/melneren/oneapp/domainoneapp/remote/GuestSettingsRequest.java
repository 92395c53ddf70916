/*
 * Request body pairing one guid with a list of profile settings, carried between Android
 * components as a Parcelable. The Parcel constructor reads the guid and then the typed list in the
 * same order that writeToParcel writes them, so an edit to one must be matched in the other.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GuestSettingsRequest implements Parcelable {

    public static final Parcelable.Creator<GuestSettingsRequest> CREATOR = new Parcelable.Creator<GuestSettingsRequest>() {
        @Override
        public GuestSettingsRequest createFromParcel(Parcel source) {
            return new GuestSettingsRequest(source);
        }

        @Override
        public GuestSettingsRequest[] newArray(int size) {
            return new GuestSettingsRequest[size];
        }
    };
    private String guid;
    /**
     * Public, and also reachable through getProfile and setProfile, which read and replace this
     * same list reference.
     */
    public ArrayList<GuestProfileSettingsProfile> profiles;

    public GuestSettingsRequest(String guid, ArrayList<GuestProfileSettingsProfile> profiles) {
        this.guid = guid;
        this.profiles = profiles;
    }

    protected GuestSettingsRequest(Parcel in) {
        this.guid = in.readString();
        // A list written as null reads back as null, not as an empty list.
        this.profiles = in.createTypedArrayList(GuestProfileSettingsProfile.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getGuid() {
        return guid;
    }

    public ArrayList<GuestProfileSettingsProfile> getProfile() {
        return profiles;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setProfile(ArrayList<GuestProfileSettingsProfile> profiles) {
        this.profiles = profiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeTypedList(this.profiles);
    }
}
