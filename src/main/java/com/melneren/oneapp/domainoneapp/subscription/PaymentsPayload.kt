/*
 * Holds a nullable success flag and a nullable list of payment records, and parcels them so that
 * null survives the trip. The Parcel constructor reads fields in the exact order writeToParcel
 * writes them: the success flag, then the count, then each record.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

@Deprecated("Use oneapp.framework.network.models.payments.PaymentsResponse.Payload instead")
class PaymentsPayload(
    val success: Boolean?,
    val records: ArrayList<PaymentRecord>?
) : Parcelable {
    // Each nullable value is preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count comes from writeToParcel and sets how many records are read. Each record
            // is rebuilt by PaymentRecord's creator, which must read exactly what its
            // writeToParcel wrote.
            val size = parcel.readInt()
            val list = ArrayList<PaymentRecord>(size)
            repeat(size) {
                list.add(PaymentRecord.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, true writes 1, 1 and false writes 1, 0. Null writes only 0, so the reader
        // skips the value int.
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1, 0 and is read back as an empty list, not null.
            parcel.writeInt(records.size)
            for (record in records) {
                record.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentsPayload> {
        override fun createFromParcel(parcel: Parcel): PaymentsPayload {
            return PaymentsPayload(parcel)
        }

        override fun newArray(size: Int): Array<PaymentsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
