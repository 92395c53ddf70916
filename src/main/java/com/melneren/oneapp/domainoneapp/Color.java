/*
 * Color record with a code string and two MultiLanguageString texts, mapped from the JSON keys
 * colorCode, colorDescription and marketingColor. Parceling writes the code as a string and each
 * text as a nested Parcelable, in that order. The Parcel constructor reads them back in the same
 * order.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Color implements Parcelable {
    /**
     * Parcelable requires this CREATOR to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<Color> CREATOR = new Creator<Color>() {
        @Override
        public Color createFromParcel(Parcel parcel) {
            return new Color(parcel);
        }

        @Override
        public Color[] newArray(int i) {
            return new Color[i];
        }
    };
    @Expose
    @SerializedName("colorCode")
    private String colorCode;
    @Expose
    @SerializedName("colorDescription")
    private MultiLanguageString colorDescription;
    @Expose
    @SerializedName("marketingColor")
    private MultiLanguageString marketingColor;

    @Override
    public int describeContents() {
        return 0;
    }

    public Color() {
    }

    protected Color(Parcel parcel) {
        this.colorCode = parcel.readString();
        // Uses MultiLanguageString's class loader to rebuild the nested object; a null written by
        // writeParcelable reads back as null.
        this.colorDescription = (MultiLanguageString) parcel.readParcelable(MultiLanguageString.class.getClassLoader());
        this.marketingColor = (MultiLanguageString) parcel.readParcelable(MultiLanguageString.class.getClassLoader());
    }

    public String getColorCode() {
        return this.colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public MultiLanguageString getColorDescription() {
        return this.colorDescription;
    }

    public void setColorDescription(MultiLanguageString colorDescription) {
        this.colorDescription = colorDescription;
    }

    public MultiLanguageString getMarketingColor() {
        return this.marketingColor;
    }

    public void setMarketingColor(MultiLanguageString marketingColor) {
        this.marketingColor = marketingColor;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.colorCode);
        // The same flags are passed on to each nested write.
        parcel.writeParcelable(this.colorDescription, i);
        parcel.writeParcelable(this.marketingColor, i);
    }
}
