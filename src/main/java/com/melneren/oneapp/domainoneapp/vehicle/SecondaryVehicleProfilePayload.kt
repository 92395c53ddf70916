/*
 * Describes a secondary vehicle profile as nine nullable strings. Gson maps it from JSON keys
 * through @SerializedName, and it is also passed through Android Parcels. Each JSON key equals its
 * property name, so a renamed property keeps its JSON binding only while the annotation is left
 * unchanged. Parcelling is positional: writeToParcel writes the nine strings in declaration order,
 * and the Parcel constructor reads them back in that order, with CREATOR calling the constructor.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SecondaryVehicleProfilePayload(
        @SerializedName("vin")
        val vin: String?,

        @SerializedName("generation")
        val generation: String?,

        @SerializedName("region")
        val region: String?,

        @SerializedName("modelName")
        val modelName: String?,

        @SerializedName("modelYear")
        val modelYear: String?,

        @SerializedName("role")
        val role:String?,

        @SerializedName("brand")
        val brand:String?,

        @SerializedName("modelDescription")
        val modelDescription:String?,

        @SerializedName("image")
        val image:String?

) : Parcelable {
    /**
     * Every field is nullable, so a null written below reads back as null with no check. A new
     * field needs a read here and a write at the same position in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
            ) {
    }

    /**
     * A mismatch with the constructor's order raises no error. It silently moves values, for
     * example putting the region string into generation.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeString(generation)
        dest.writeString(region)
        dest.writeString(modelName)
        dest.writeString(modelYear)
        dest.writeString(role)
        dest.writeString(brand)
        dest.writeString(modelDescription)
        dest.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SecondaryVehicleProfilePayload> {
        override fun createFromParcel(parcel: Parcel): SecondaryVehicleProfilePayload {
            return SecondaryVehicleProfilePayload(parcel)
        }

        override fun newArray(size: Int): Array<SecondaryVehicleProfilePayload?> {
            return arrayOfNulls(size)
        }
    }

}
