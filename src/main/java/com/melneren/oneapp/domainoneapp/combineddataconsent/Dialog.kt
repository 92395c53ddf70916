/*
 * Carries a dialog's message, scheme, title and body as nullable strings so it can be passed
 * between Android components as a Parcelable.
 */
package com.melneren.oneapp.domainoneapp.combineddataconsent

import android.os.Parcel
import android.os.Parcelable

data class Dialog(
    var message: String?,
    var scheme: String?,
    var title: String?,
    var body: String?
) : Parcelable {

    /**
     * Strings are written in constructor order, and createFromParcel reads them back one for one,
     * so reordering either side swaps fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
        dest.writeString(scheme)
        dest.writeString(title)
        dest.writeString(body)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Dialog> {
        override fun createFromParcel(parcel: Parcel): Dialog {
            return Dialog(
                message = parcel.readString(),
                scheme = parcel.readString(),
                title = parcel.readString(),
                body = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Dialog?> {
            return arrayOfNulls(size)
        }
    }
}
