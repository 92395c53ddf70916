/*
 * Holds four consent strings for a vehicle, capitalizing the first letter of each in init, and
 * parcels them in the order serviceConnect, can300, dealerContact, ubi. Since createFromParcel
 * goes through the constructor, init runs again on unparcelling, and capitalizing an already
 * capitalized value leaves it unchanged.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import app.vehicle.headunit.VehicleInfoMarker

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
class DataConsent(
    var serviceConnect: String? = null,
    var can300: String? = null,
    var dealerContact: String? = null,
    var ubi: String? = null
) : VehicleInfoMarker, Parcelable {

    /**
     * Null values stay null, and "yes" becomes "Yes"; the fields are var, so values assigned after
     * construction skip this step.
     */
    init {
        serviceConnect = serviceConnect?.capitalize()
        can300 = can300?.capitalize()
        dealerContact = dealerContact?.capitalize()
        ubi = ubi?.capitalize()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@DataConsent.serviceConnect)
            writeString(this@DataConsent.can300)
            writeString(this@DataConsent.dealerContact)
            writeString(this@DataConsent.ubi)
        }
    }

    class Creator : Parcelable.Creator<DataConsent> {
        override fun createFromParcel(parcel: Parcel): DataConsent {
            return DataConsent(
                serviceConnect = parcel.readString(),
                can300 = parcel.readString(),
                dealerContact = parcel.readString(),
                ubi = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DataConsent?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataConsent> = Creator()
    }
}
