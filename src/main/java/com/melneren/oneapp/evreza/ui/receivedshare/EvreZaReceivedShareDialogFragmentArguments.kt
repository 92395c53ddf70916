/*
 * Carries the invitation details into the dialog fragment through its argument bundle, using a
 * hand-written Parcelable implementation.
 */
package com.melneren.oneapp.evreza.ui.receivedshare

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class EvreZaReceivedShareDialogFragmentArguments(
    val vin: String,
    val personaId: String,
    val userName: String,
    val carName: String,
    val carImageUrl: String,
    val modelCode: String,
    val modelDescription: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EvreZaReceivedShareDialogFragmentArguments> {
        /**
         * Reads the seven strings in the exact order that writeToParcel writes them. Reordering
         * either side shifts every field, and reading a null string throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            EvreZaReceivedShareDialogFragmentArguments(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<EvreZaReceivedShareDialogFragmentArguments?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Every field is non-null, so each value written here can be read back with !!.
        dest.writeString(vin)
        dest.writeString(personaId)
        dest.writeString(userName)
        dest.writeString(carName)
        dest.writeString(carImageUrl)
        dest.writeString(modelCode)
        dest.writeString(modelDescription)
    }
}
