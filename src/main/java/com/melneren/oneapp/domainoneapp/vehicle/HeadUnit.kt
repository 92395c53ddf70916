/*
 * Exposes head unit details through HeadUnitInfo, overriding mobilePlatformCode and
 * multimediaType, and parcels all five strings in constructor order so that Creator can rebuild
 * the object by reading them back the same way.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable
import app.vehicle.headunit.HeadUnitInfo

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
data class HeadUnit(
    override val mobilePlatformCode: String?,
    val huDescription: String?,
    val huGeneration: String?,
    val huVersion: String?,
    override val multimediaType: String?
) : HeadUnitInfo, Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run the receiver is the Parcel, yet the bare property names still refer to this
        // HeadUnit's fields, because Parcel has no members with those names.
        dest.run {
            writeString(mobilePlatformCode)
            writeString(huDescription)
            writeString(huGeneration)
            writeString(huVersion)
            writeString(multimediaType)
        }
    }

    class Creator : Parcelable.Creator<HeadUnit> {
        override fun createFromParcel(parcel: Parcel): HeadUnit {
            return HeadUnit(
                mobilePlatformCode = parcel.readString(),
                huDescription = parcel.readString(),
                huGeneration = parcel.readString(),
                huVersion = parcel.readString(),
                multimediaType = parcel.readString()
            )
        }

        /**
         * Only allocates the array; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HeadUnit?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HeadUnit> = Creator()
    }
}
