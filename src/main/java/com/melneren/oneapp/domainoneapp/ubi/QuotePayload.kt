/*
 * Carries a quote's guid, VIN and quote URL between Android components as a Parcelable, writing
 * the three strings in a fixed order that Creator reads back in that same order.
 */
package com.melneren.oneapp.domainoneapp.ubi

import android.os.Parcel
import android.os.Parcelable

data class QuotePayload(
    val guid: String?,
    val vin: String?,
    val getQuoteURL: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel (guid, vin, getQuoteURL); because all three are
     * strings, a swap would mix up the fields without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(this@QuotePayload.guid)
            writeString(this@QuotePayload.vin)
            writeString(this@QuotePayload.getQuoteURL)
        }

    }

    class Creator : Parcelable.Creator<QuotePayload> {
        override fun createFromParcel(parcel: Parcel): QuotePayload {
            return QuotePayload(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<QuotePayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuotePayload> = Creator()
    }
}
