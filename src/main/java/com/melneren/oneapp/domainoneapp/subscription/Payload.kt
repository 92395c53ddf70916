/*
 * Holds the addresses list under the Gson key addresses. It parcels the list as an int count
 * followed by each Addresses entry, the same layout HomeAddressAPIRequest uses for AddressList.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep()
data class Payload(@SerializedName("addresses") val addresses: ArrayList<Addresses>): Parcelable {

    companion object CREATOR : Parcelable.Creator<Payload> {
        override fun createFromParcel(parcel: Parcel): Payload {
            // For example, a parcel holding 2 and then two Addresses entries gives a list of size
            // 2. Reading stops there, so any later data in the parcel is left for the caller.
            val addressesSize = parcel.readInt()
            val addresses = ArrayList<Addresses>(addressesSize)

            for (i in 0 until addressesSize) {
                val address = Addresses.createFromParcel(parcel)
                addresses.add(address)
            }

            return Payload(addresses)
        }

        override fun newArray(size: Int): Array<Payload?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addresses.size)
        for (address in addresses) {
            address.writeToParcel(parcel, flags)
        }
    }
}
