/*
 * Moves an optional preview result and an optional payment record through a Parcel. Each one is
 * preceded by an int marker, 0 when absent and 1 when present. The reader uses that marker to
 * decide whether to call the nested type's CREATOR.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class CancellationDataPayload(
    val previewResult: PreviewResult?,
    val records: PaymentRecord?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order: the marker and body for previewResult, then the
     * same for records. Any nonzero marker counts as present.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else PreviewResult.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else PaymentRecord.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * The nested object's bytes are written only after a 1 marker. For example, a null preview
     * with a record present is written as 0, 1, then the record's bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(previewResult == null) {
            parcel.writeInt(0)
        } else{
            parcel.writeInt(1)
            previewResult.writeToParcel(parcel, flags)
        }
        if(records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            records.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancellationDataPayload> {
        override fun createFromParcel(parcel: Parcel): CancellationDataPayload {
            return CancellationDataPayload(parcel)
        }

        override fun newArray(size: Int): Array<CancellationDataPayload?> {
            return arrayOfNulls(size)
        }
    }
}
