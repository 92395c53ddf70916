/*
 * Wraps an optional list of BaseMessage values and writes it to a Parcel by hand: a 0/1 flag marks
 * null, then a count, then each message's fields. createFromParcel reads in exactly this order, so
 * the two methods must change together.
 */
package com.melneren.oneapp.domainoneapp.base

import android.os.Parcel
import android.os.Parcelable

data class BaseAPIStatus(
    val messages: List<BaseMessage>? = arrayListOf()
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (messages == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not null.
            writeInt(messages.size)
            messages.forEach {
                it.writeToParcel(dest = this, flags = flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<BaseAPIStatus> {
        override fun createFromParcel(source: Parcel) = BaseAPIStatus(
            messages = if (source.readInt() == 0) {
                null
            } else{
                ArrayList<BaseMessage>().apply {
                    repeat(source.readInt()) {
                        add(BaseMessage.CREATOR.createFromParcel(source))
                    }
                }
            }
        )
        override fun newArray(size: Int) = arrayOfNulls<BaseAPIStatus>(size)
    }
}
