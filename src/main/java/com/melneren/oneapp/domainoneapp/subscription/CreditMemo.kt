/*
 * Parcels an amount breakdown, a target date string and an optional list of CreditMemoItems. Each
 * nullable Double gets an int marker first, because a primitive double cannot hold null. The date
 * relies on writeString's own null handling. The item list is written as a marker, then its size,
 * then each item, and the private constructor reads back that same sequence.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

/**
 * If creditMemoItems is omitted it defaults to an empty list, which parcels as marker 1 and size
 * 0. An explicit null parcels as marker 0 and reads back as null.
 */
data class CreditMemo(
    val amount: Double?,
    val amountWithoutTax: Double?,
    val taxAmount: Double?,
    val targetDate: String?,
    val creditMemoItems: ArrayList<CreditMemoItems>?=ArrayList()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A 0 marker means null, and any other value means a double follows. For example, an
            // amount of 12.5 is written as 1 then 12.5.
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if(it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if(it == 0) null else parcel.readDouble()
        },
        parcel.readString(),
        parcel.readInt().let {
            if(it == 0) null else {
                // items are written back to back after their count, without per-item markers
                val size = parcel.readInt()
                // The list is presized to the count read, so a size of 0 gives an empty list, not
                // null.
                val items = ArrayList<CreditMemoItems>(size)
                repeat(size) {
                    items.add(CreditMemoItems.CREATOR.createFromParcel(parcel))
                }
                items
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        if(amountWithoutTax == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amountWithoutTax)
        }
        if(taxAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(taxAmount)
        }
        parcel.writeString(targetDate)
        if(creditMemoItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader loops exactly this many times, so this size must match the number of
            // items written after it.
            parcel.writeInt(creditMemoItems.size)
            creditMemoItems.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreditMemo> {
        override fun createFromParcel(parcel: Parcel): CreditMemo {
            return CreditMemo(parcel)
        }

        override fun newArray(size: Int): Array<CreditMemo?> {
            return arrayOfNulls(size)
        }
    }
}
