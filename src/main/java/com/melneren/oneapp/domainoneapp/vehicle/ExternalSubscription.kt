/*
 * Describes an external subscription product as eight nullable strings plus a nullable
 * availability flag, parcelled field by field. writeToParcel and Creator must agree on order and
 * layout: the strings come first, then the flag, which is written with a leading presence int so
 * that null survives the round trip.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
data class ExternalSubscription(
    val productName: String?,
    val productCode: String?,
    val productLine: String?,
    val packageId: String?,
    val productId: String?,
    val description: String?,
    val type: String?,
    val displayTerm: String?,
    val available: Boolean?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@ExternalSubscription.productName)
            writeString(this@ExternalSubscription.productCode)
            writeString(this@ExternalSubscription.productLine)
            writeString(this@ExternalSubscription.packageId)
            writeString(this@ExternalSubscription.productId)
            writeString(this@ExternalSubscription.description)
            writeString(this@ExternalSubscription.type)
            writeString(this@ExternalSubscription.displayTerm)
            // presence flag first, then the value when present
            val available = this@ExternalSubscription.available
            // Null costs one int and a value costs two: null writes 0, true writes 1 then 1, and
            // false writes 1 then 0.
            if (available == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (available) 1 else 0)
            }
        }
    }

    class Creator : Parcelable.Creator<ExternalSubscription> {
        override fun createFromParcel(parcel: Parcel): ExternalSubscription {
            // Reads fields in write order. For available, the first readInt is the presence flag,
            // and the second readInt runs only when that flag is nonzero, so a null entry consumes
            // exactly one int.
            return ExternalSubscription(
                productName = parcel.readString(),
                productCode = parcel.readString(),
                productLine = parcel.readString(),
                packageId = parcel.readString(),
                productId = parcel.readString(),
                description = parcel.readString(),
                type = parcel.readString(),
                displayTerm = parcel.readString(),
                available = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ExternalSubscription?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExternalSubscription> = Creator()
    }
}
