/*
 * Holds one suggested address from the verification response, read by Gson through its
 * SerializedName keys and kept from shrinking by Keep. resultNumber and resultPercentage stay text
 * here, so comparing them as numbers needs parsing first. Parcels carry the six strings by
 * position: writeToParcel writes them in constructor order and createFromParcel reads them back
 * the same way.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One address the verification suggests, with how well it matches the entered one (a percentage,
 * as text).
 */
@Keep()
data class Addresses(
    @SerializedName("resultNumber") val resultNumber: String?,
    @SerializedName("resultPercentage") val resultPercentage: String?,
    @SerializedName("address1") val address1: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("zipCode") val zipCode: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Addresses> {
        override fun createFromParcel(parcel: Parcel): Addresses {
            // Read in the order writeToParcel writes.
            return Addresses(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Addresses?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null field is written as a null string and read back as null. Reordering these lines
     * without the same change in createFromParcel would silently swap fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resultNumber)
        parcel.writeString(resultPercentage)
        parcel.writeString(address1)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(zipCode)
    }
}
