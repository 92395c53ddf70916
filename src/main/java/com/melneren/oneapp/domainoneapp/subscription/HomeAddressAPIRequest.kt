/*
 * Wraps the list of addresses sent in a home address request under the Gson key addresses. It
 * parcels the list as a count followed by each AddressList entry in order.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep()
data class HomeAddressAPIRequest(@SerializedName("addresses") val addresses: ArrayList<AddressList>):
    Parcelable {
        companion object CREATOR : Parcelable.Creator<HomeAddressAPIRequest> {
            override fun createFromParcel(parcel: Parcel): HomeAddressAPIRequest {
                // The size that writeToParcel writes first tells how many AddressList entries
                // follow. A count of 0 gives an empty list, and the capacity here is only a sizing
                // hint.
                val addressesSize = parcel.readInt()
                val addresses = ArrayList<AddressList>(addressesSize)

                for (i in 0 until addressesSize) {
                    val address = AddressList.createFromParcel(parcel)
                    addresses.add(address)
                }

                return HomeAddressAPIRequest(addresses)
            }

            override fun newArray(size: Int): Array<HomeAddressAPIRequest?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The count must come before the entries so createFromParcel knows when to stop
            // reading.
            parcel.writeInt(addresses.size)
            for (address in addresses) {
                address.writeToParcel(parcel, flags)
            }
        }
    }
