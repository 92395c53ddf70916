/*
 * Stores an English and a French text, either of which may be null, and writes them to a parcel as
 * two strings.
 */
package com.melneren.oneapp.domainoneapp

import android.os.Parcel
import android.os.Parcelable

@Deprecated("TODO use correct model from VehiclesListResponse/VehicleAggregator")
class MultiLanguageString(
    val english:String?,
    val french:String?
) : Parcelable {

    /**
     * English is written before French, and createFromParcel relies on that order to put the two
     * reads back into the right fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(english)
        parcel.writeString(french)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiLanguageString> {
            override fun createFromParcel(parcel: Parcel): MultiLanguageString {
                return MultiLanguageString(
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<MultiLanguageString?> {
                return arrayOfNulls(size)
            }
        }
    }
}
