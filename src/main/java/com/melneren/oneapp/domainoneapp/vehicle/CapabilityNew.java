package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melneren.oneapp.domainoneapp.MultiLanguageString;

import app.vehicle.headunit.NamedItem;

/**
 * Only name, description and translation are Gson-mapped. value and display come from code, the
 * CapabilityItem constructor or the parcel, and display defaults to true.
 */
@Deprecated
public class CapabilityNew implements Parcelable, NamedItem {

    public static final Creator<CapabilityNew> CREATOR = new Creator<CapabilityNew>() {
        @Override
        public CapabilityNew createFromParcel(Parcel in) {
            return new CapabilityNew(in);
        }

        @Override
        public CapabilityNew[] newArray(int size) {
            return new CapabilityNew[size];
        }
    };
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("translation")
    private MultiLanguageString translation;
    private boolean value;
    private boolean display = true;

    public CapabilityNew() {
    }

    /**
     * Object-typed view of the same field that getTranslation_2 returns.
     */
    public Object getTranslation() {
        return getTranslation_2();
    }

    /**
     * Anything that is not a MultiLanguageString is ignored, so this overload never clears or
     * replaces the translation with another type.
     */
    public void setTranslation(Object translation) {
        if (translation instanceof MultiLanguageString) {
            this.setTranslation((MultiLanguageString) translation);
        }
    }

    public MultiLanguageString getTranslation_2() {
        return translation;
    }

    public void setTranslation(MultiLanguageString translation) {
        this.translation = translation;
    }

    /**
     * Copies a legacy CapabilityItem. It has no description, so "" is stored instead of null. The
     * translation reference is shared, not copied.
     */
    public CapabilityNew(CapabilityItem capabilityItem) {
        this.display = capabilityItem.isDisplay();
        this.name = capabilityItem.getName();
        this.translation = capabilityItem.getTranslation();
        this.value = capabilityItem.isValue();
        this.description = "";
    }

    /**
     * Order is name, description, translation, value, display. This differs from CapabilityItem's
     * layout, so the two parcels are not interchangeable.
     */
    protected CapabilityNew(Parcel in) {
        name = in.readString();
        description = in.readString();
        translation = in.readParcelable(MultiLanguageString.class.getClassLoader());
        value = in.readByte() != 0;
        display = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeParcelable(translation, flags);
        dest.writeByte((byte) (value ? 1 : 0));
        dest.writeByte((byte) (display ? 1 : 0));
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean getDisplay() {
        return display;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
