package com.melneren.oneapp.domainoneapp.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Base of the legacy parcelable responses: the status block the server sends with every answer.
 * Subclasses write their own fields after these, and read them back in the same order.
 */
open class BaseResponse() : Parcelable {

    @Expose
    @SerializedName("status")
    var status: Status? = null

    protected constructor(parcel: Parcel) : this() {
        // A null status is written as flag 0 with nothing after it.
        status = if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val current = status
        if (current == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            current.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
