/*
 * Model year, code and a MultiLanguageString description, mapped from JSON and parcelable. All
 * three fields use writeValue and readValue, so nulls survive. For the description, writeValue
 * also records its class so readValue can rebuild it.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Model implements Parcelable {

    protected Model(Parcel in) {
        modelYear = (String) in.readValue(String.class.getClassLoader());
        modelCode = (String) in.readValue(String.class.getClassLoader());
        // Needs MultiLanguageString's class loader to resolve the recorded class; the read order
        // must match writeToParcel.
        modelDescription = (MultiLanguageString) in.readValue(MultiLanguageString.class.getClassLoader());
    }

    public static final Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel in) {
            return new Model(in);
        }

        @Override
        public Model[] newArray(int size) {
            return new Model[size];
        }
    };

    public String getModelCode() {
        return this.modelCode;
    }

    public MultiLanguageString getModelDescription() {
        return this.modelDescription;
    }

    public String getModelYear() {
        return this.modelYear;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public void setModelDescription(MultiLanguageString modelDescription) {
        this.modelDescription = modelDescription;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }

    @Expose
    @SerializedName("modelYear")
    private String modelYear;

    /**
     * Leaves all fields null until they are set.
     */
    public Model() {
    }

    @Expose
    @SerializedName("modelCode")
    private String modelCode;

    @Expose
    @SerializedName("modelDescription")
    private MultiLanguageString modelDescription;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is year, code, description, which the Parcel constructor reads back in the same
        // sequence.
        dest.writeValue(modelYear);
        dest.writeValue(modelCode);
        dest.writeValue(modelDescription);
    }
}
