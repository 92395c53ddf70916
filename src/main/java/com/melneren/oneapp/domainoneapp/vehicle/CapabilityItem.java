package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.MultiLanguageString;

/**
 * Parcel layout is name, value byte, display byte, then the translation. The constructor and
 * writeToParcel must keep this order.
 */
@Deprecated
public class CapabilityItem implements Parcelable {


    public static final Parcelable.Creator<CapabilityItem> CREATOR = new Parcelable.Creator<CapabilityItem>() {
        @Override
        public CapabilityItem createFromParcel(Parcel in) {
            return new CapabilityItem(in);
        }

        @Override
        public CapabilityItem[] newArray(int size) {
            return new CapabilityItem[size];
        }
    };
    private String name;
    private boolean value;
    /**
     * New instances start visible. The Parcel constructor overwrites this with the stored byte.
     */
    private boolean display = true;
    private MultiLanguageString translation;

    public CapabilityItem() {
    }

    protected CapabilityItem(Parcel in) {
        this.name = in.readString();
        this.value = in.readByte() != 0;
        this.display = in.readByte() != 0;
        // MultiLanguageString's class loader lets the nested Parcelable be found. A null
        // translation is written as null and reads back as null.
        this.translation = in.readParcelable(MultiLanguageString.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public MultiLanguageString getTranslation() {
        return translation;
    }

    public void setTranslation(MultiLanguageString translation) {
        this.translation = translation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.value ? (byte) 1 : (byte) 0);
        dest.writeByte(this.display ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.translation, flags);
    }
}
