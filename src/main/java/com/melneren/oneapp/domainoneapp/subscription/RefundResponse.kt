/*
 * Describes a refund with optional amounts, dates, payment method and reason list, and parcels
 * every field in a fixed order. Strings are written directly, since Parcel strings can carry null.
 * Nullable doubles, the payment method and the list each get an int flag first: 0 for null, or 1
 * followed by the value. The parcel constructor mirrors writeToParcel step by step, so both must
 * change together.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class RefundResponse(
        val id: String?,
        val type: String? = ELECTRONIC,
        val amount: Double?,
        val amountWithoutTax: Double?,
        val taxAmount: Double?,
        val refundDate: String?,
        val targetDate: String?,
        val currency:String?,
        val paymentMethod: PaymentMethod?,
        val reasons: List<CancellationReasons>?
) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                        // A flag of 0 means no double was written, so none is read; reading one
                        // anyway would shift every later field.
                        if (it == 0) null else parcel.readDouble()
                },
                parcel.readInt().let {
                        if (it == 0) null else parcel.readDouble()
                },
                parcel.readInt().let {
                        if (it == 0) null else parcel.readDouble()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                        // The nested payment method is read in place through its CREATOR and must
                        // consume exactly what its writeToParcel wrote.
                        if (it == 0) null else PaymentMethod.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                        if (it == 0) null else {
                                // The list is stored as a size followed by each element; two
                                // reasons write 1, 2, then both elements, while an empty list
                                // writes 1, 0 and reads back as empty, not null.
                                val size = parcel.readInt()
                                val list = ArrayList<CancellationReasons>(size)
                                for (i in 0 until size) {
                                        list.add(CancellationReasons.CREATOR.createFromParcel(parcel))
                                }
                                list
                        }
                }
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(type)
                if (amount == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(amount)
                }
                if (amountWithoutTax == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(amountWithoutTax)
                }
                if (taxAmount == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeDouble(taxAmount)
                }
                parcel.writeString(refundDate)
                parcel.writeString(targetDate)
                parcel.writeString(currency)
                if (paymentMethod == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        paymentMethod.writeToParcel(parcel, flags)
                }
                if (reasons == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        parcel.writeInt(reasons.size)
                        reasons.forEach { it.writeToParcel(parcel, flags) }
                }
        }

        override fun describeContents(): Int {
                return 0
        }


        companion object CREATOR : Parcelable.Creator<RefundResponse> {
                /**
                 * These are the values for type. ELECTRONIC applies only when a caller omits type,
                 * because the parcel constructor passes whatever string was stored, null included.
                 */
                const val ELECTRONIC: String = "Electronic"
                const val MANUALCHECK: String = "ManualCheck"
                override fun createFromParcel(parcel: Parcel): RefundResponse {
                        return RefundResponse(parcel)
                }

                override fun newArray(size: Int): Array<RefundResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
