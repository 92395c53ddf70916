/*
 * Wraps a display name, an enabled flag, a progress flag and an optional
 * GuestProfileSettingsProfile in a Parcelable; its fields are public and are changed directly.
 * Parceling writes the name, then the two flags as single bytes, then the profile, and the Parcel
 * constructor reads them back in that order.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class GuestSettingsModel implements Parcelable {
    public static final Creator<GuestSettingsModel> CREATOR = new Creator<GuestSettingsModel>() {
        @Override
        public GuestSettingsModel createFromParcel(Parcel in) {
            return new GuestSettingsModel(in);
        }

        @Override
        public GuestSettingsModel[] newArray(int size) {
            return new GuestSettingsModel[size];
        }
    };
    public boolean enable, isProgress;
    public GuestProfileSettingsProfile settingsProfile;
    public String name;

    /**
     * This constructor leaves isProgress false and settingsProfile null.
     */
    public GuestSettingsModel(String name, boolean enable) {
        this.name = name;
        this.enable = enable;
    }

    public GuestSettingsModel(String name, boolean enable, GuestProfileSettingsProfile settingsProfile) {
        this.name = name;
        this.enable = enable;
        this.settingsProfile=settingsProfile;
    }

    protected GuestSettingsModel(Parcel in) {
        name = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        enable = in.readByte() != 0;
        isProgress = in.readByte() != 0;
        // The class loader lets readParcelable find GuestProfileSettingsProfile's CREATOR; a
        // profile written as null reads back as null.
        settingsProfile = in.readParcelable(GuestProfileSettingsProfile.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (isProgress ? 1 : 0));
        dest.writeParcelable(settingsProfile, flags);
    }
}
