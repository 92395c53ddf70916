/*
 * Carries one address of a verification request through Gson and Android parcels. Gson maps the
 * six strings by their SerializedName keys, and Keep stops code shrinking from removing or
 * renaming the class. Parcelling is written by hand: writeToParcel puts the six strings in
 * constructor order and CREATOR reads them back by position, so the two lists must change
 * together.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One address of a home-address verification request, with the vehicle it is for.
 */
@Keep()
data class AddressList(
    @SerializedName("streetNameOrRouteNumber") val streetNameOrRouteNumber: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("stateOrProvince") val stateOrProvince: String?,
    @SerializedName("vehicleId") val vehicleId: String?
) : Parcelable {

    /**
     * Named CREATOR so that Kotlin exposes it as the static CREATOR field Android looks up to
     * rebuild the object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AddressList> {
        override fun createFromParcel(parcel: Parcel): AddressList {
            // Read in the order writeToParcel writes.
            return AddressList(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetNameOrRouteNumber)
        parcel.writeString(city)
        parcel.writeString(countryCode)
        parcel.writeString(postalCode)
        parcel.writeString(stateOrProvince)
        parcel.writeString(vehicleId)
    }
}
