/*
 * Holds a body text, an optional decline payload, optional dialogs, and button and title texts,
 * and moves them through an Android Parcel. writeToParcel and createFromParcel must keep the same
 * order: body, payload flag and payload, dialogs flag, count and items, then the negative,
 * positive and title texts.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ManageSection(
    var body: String = "",
    var declinePayload: DeclinePayload? = null,
    var dialogs: List<Dialog>? = null,
    var negativeButtonText :String = "",
    var positiveButtonText :String? = "",
    var pageTitle: String ?= "",
    ): Parcelable {
    /**
     * True only when positiveButtonText is non-null and non-empty, so null or "" gives false and
     * "OK" gives true.
     */
    fun getShowButton() :Boolean{
        return !( positiveButtonText == null || positiveButtonText!!.isEmpty())
    }

    companion object CREATOR : Parcelable.Creator<ManageSection> {
        override fun createFromParcel(parcel: Parcel): ManageSection {
            val body = parcel.readString()

            var deciinePayload : DeclinePayload ? = null
            // writeToParcel writes 0 when no payload follows and 1 when the payload's fields come
            // next.
            val value = parcel.readInt()
            if (value != 0) {
                deciinePayload = parcelableCreator<DeclinePayload>().createFromParcel(parcel)
            }
            var dialogs : ArrayList<Dialog>?= null
            // Dialogs are read as a flag, then a count, then that many Dialog entries, so a null
            // list (flag 0) stays distinct from an empty list (flag 1, size 0).
            val valueDialog = parcel.readInt()
            if (valueDialog != 0) {
                var size = parcel.readInt()
                dialogs = ArrayList<Dialog>(size)
                for (i in 0 until size) {
                    dialogs.add(Dialog.createFromParcel(parcel))
                }
            }
            return ManageSection(
                body!!,
                deciinePayload,
                dialogs,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ManageSection?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(body)

        if(declinePayload == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
        }
        declinePayload?.let {
            it.writeToParcel(dest,flags)
        }

        if(dialogs == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(dialogs!!.size)

            for (i in dialogs!!){
                i.writeToParcel(dest,flags)
            }
        }

        dest.writeString(negativeButtonText)
        dest.writeString(positiveButtonText)
        dest.writeString(pageTitle)
    }
}
