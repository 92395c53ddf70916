/*
 * Holds a vehicle model's code, year, localized description and carline name, and flattens them to
 * and from an Android Parcel. VehicleDetail carries it nested through writeParcelable and
 * readParcelable.
 */
package com.melneren.oneapp.domainoneapp.vehicle;

import android.os.Parcel;
import android.os.Parcelable;

import com.melneren.oneapp.domainoneapp.MultiLanguageString;

public class VehicleDetailModel implements Parcelable {

    private String modelCode;
    private String modelYear;
    private MultiLanguageString modelDescription;
    private String carlineName;

    public VehicleDetailModel() {
    }

    /**
     * Reads modelCode, modelYear, modelDescription and carlineName in the same order writeToParcel
     * writes them; if the two drift apart, later fields pick up the wrong bytes.
     */
    protected VehicleDetailModel(Parcel in) {
        modelCode = in.readString();
        modelYear = in.readString();
        // The description is itself Parcelable and is read with its class's loader; a null written
        // by writeParcelable reads back as null.
        modelDescription = in.readParcelable(MultiLanguageString.class.getClassLoader());
        carlineName = in.readString();
    }

    public static final Creator<VehicleDetailModel> CREATOR = new Creator<VehicleDetailModel>() {
        @Override
        public VehicleDetailModel createFromParcel(Parcel in) {
            return new VehicleDetailModel(in);
        }

        @Override
        public VehicleDetailModel[] newArray(int size) {
            return new VehicleDetailModel[size];
        }
    };

    public String getCarlineName() {
        return carlineName;
    }

    public void setCarlineName(String carlineName) {
        this.carlineName = carlineName;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public MultiLanguageString getModelDescription() {
        return modelDescription;
    }

    public void setModelDescription(MultiLanguageString modelDescription) {
        this.modelDescription = modelDescription;
    }

    public String getModelYear() {
        return modelYear;
    }

    public void setModelYear(String modelYear) {
        this.modelYear = modelYear;
    }


    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(modelCode);
        dest.writeString(modelYear);
        dest.writeParcelable(modelDescription, flags);
        dest.writeString(carlineName);
    }
}
