/*
 * Carries a call's outcome: status text, vinNumber, optType, a response flag and a list of Message
 * entries that Gson fills by name. firstError and firstResponseCode look only at the first
 * message. writeToParcel and createFromParcel mirror each other field by field, with a 0/1 flag
 * before the list and before each element so nulls survive the round trip.
 */
package com.melneren.oneapp.domainoneapp.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Status(
    @Expose
    @SerializedName("messages")
    var messages: List<Message?>? = null,

    @Expose
    @SerializedName("status")
    var status: String? = null,

    @Expose
    @SerializedName("vinNumber")
    var vinNumber: String? = null,

    @Expose
    @SerializedName("optType")
    var optType: String? = null,

    @Expose
    @SerializedName("response")
    var isResponse: Boolean = false
) : Parcelable {

    fun firstError(): String? {
        return messages?.firstOrNull()?.let {
            // Falls back to detailedDescription when description is null or empty; e.g.
            // description "" and detailedDescription "x" gives "x". A null first element or an
            // empty list yields null.
            return if (it.description?.isNotEmpty() == true) {
                it.description
            } else {
                it.detailedDescription
            }
        }
    }

    fun firstResponseCode(): String? = messages?.firstOrNull()?.responseCode

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest){
        if (messages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(messages!!.size)
            messages!!.forEach {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(dest = this, flags = flags)
                }
            }
        }
        writeString(status)
        writeString(vinNumber)
        writeString(optType)
        // The Boolean goes out as 1 or 0; the reader treats any nonzero int as true.
        writeInt(if (isResponse) {
            1
        } else {
            0
        })
    }

    companion object CREATOR : Parcelable.Creator<Status>{
        override fun createFromParcel(parcel: Parcel) = Status(
            messages = if (parcel.readInt() == 0) {
                null
            } else {
                ArrayList<Message?>().apply {
                    repeat(parcel.readInt()) {
                        add(if (parcel.readInt() == 0) null else Message.CREATOR.createFromParcel(source = parcel))
                    }
                }
            },
            status = parcel.readString(),
            vinNumber = parcel.readString(),
            optType = parcel.readString(),
            isResponse = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Status>(size)
    }
}
