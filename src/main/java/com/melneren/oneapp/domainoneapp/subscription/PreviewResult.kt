/*
 * Holds a nullable list of credit memos that is empty by default. It parcels the list as a null
 * flag, a count, then each memo, the same layout that PaymentsPayload uses for its records.
 */
package com.melneren.oneapp.domainoneapp.subscription

import android.os.Parcel
import android.os.Parcelable

data class PreviewResult(
    val creditMemos: ArrayList<CreditMemo>? = ArrayList()
): Parcelable {
    // The list is preceded by an int flag: 0 for null, 1 for present.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count written before the items sets how many memos are read. Each memo is
            // rebuilt by CreditMemo's creator, which must read exactly what
            // CreditMemo.writeToParcel wrote.
            val size = parcel.readInt()
            val list = ArrayList<CreditMemo>(size)
            repeat(size) {
                list.add(CreditMemo.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, null writes only 0 and a two-memo list writes 1, 2, then both memos. An
        // empty list writes 1, 0 and is read back empty, not null.
        if (creditMemos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(creditMemos.size)
            for (memo in creditMemos) {
                memo.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreviewResult> {
        override fun createFromParcel(parcel: Parcel): PreviewResult {
            return PreviewResult(parcel)
        }

        override fun newArray(size: Int): Array<PreviewResult?> {
            return arrayOfNulls(size)
        }
    }
}
