/*
 * Holds two parallel entries, each with a title, a value, and warning and display flags; the
 * second entry's fields carry the suffix 1. writeToParcel emits the first entry's title, value,
 * isWarning and isDisplay, then the same four for the second entry. The Parcel constructor reads
 * them back in exactly that order, so adding or reordering a field needs the same edit in both
 * places.
 */
package com.melneren.oneapp.domainoneapp.remote;

import android.os.Parcel;
import android.os.Parcelable;

public class VehicleStatusUIItem implements Parcelable {

    public static final Parcelable.Creator<VehicleStatusUIItem> CREATOR = new Parcelable.Creator<VehicleStatusUIItem>() {
        @Override
        public VehicleStatusUIItem createFromParcel(Parcel source) {
            return new VehicleStatusUIItem(source);
        }

        @Override
        public VehicleStatusUIItem[] newArray(int size) {
            return new VehicleStatusUIItem[size];
        }
    };

    private String title;
    private String value;
    private boolean isWarning;
    private boolean isDisplay;

    private String title1;
    private String value1;
    private boolean isWarning1;
    private boolean isDisplay1;

    /**
     * Leaves both titles and both values null and all four flags false until the setters run.
     */
    public VehicleStatusUIItem(){}

    protected VehicleStatusUIItem(Parcel in) {
        this.title = in.readString();
        this.value = in.readString();
        // Each boolean travels as one byte: any nonzero byte reads as true, and writeToParcel only
        // ever writes 1 or 0.
        this.isWarning = in.readByte() != 0;
        this.isDisplay = in.readByte() != 0;
        this.title1 = in.readString();
        this.value1 = in.readString();
        this.isWarning1 = in.readByte() != 0;
        this.isDisplay1 = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle1() {
        return title1;
    }

    public String getValue() {
        return value;
    }

    public String getValue1() {
        return value1;
    }

    public boolean isDisplay() {
        return isDisplay;
    }

    public boolean isDisplay1() {
        return isDisplay1;
    }

    public boolean isWarning() {
        return isWarning;
    }

    public boolean isWarning1() {
        return isWarning1;
    }

    public void setDisplay(boolean display) {
        isDisplay = display;
    }

    public void setDisplay1(boolean display1) {
        isDisplay1 = display1;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    public void setWarning(boolean warning) {
        isWarning = warning;
    }

    public void setWarning1(boolean warning1) {
        isWarning1 = warning1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.value);
        // true becomes (byte) 1 and false becomes (byte) 0. For example, isWarning true and
        // isDisplay false write 1 then 0, which the constructor reads back as true, false.
        dest.writeByte(this.isWarning ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDisplay ? (byte) 1 : (byte) 0);
        dest.writeString(this.title1);
        dest.writeString(this.value1);
        dest.writeByte(this.isWarning1 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDisplay1 ? (byte) 1 : (byte) 0);
    }
}
