/*
 * Holds notification flags read from JSON and parcels them as ints. The required
 * vaNotificationsEnabled takes one int. Each nullable flag takes a presence int and then, when
 * present, its value, so null survives the round trip.
 */
package com.melneren.oneapp.domainoneapp.account

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VaNotificationPrefsPayload(
    @SerializedName(value = "vaNotificationsEnabled") val vaNotificationsEnabled: Boolean,
    @SerializedName(value = "navigationNotificationEnabled") val navigationNotificationEnabled: Boolean? = null,
    @SerializedName(value = "mntAndFuelNotificationEnabled") val mntAndFuelNotificationEnabled: Boolean? = null,
    @SerializedName(value = "weatherNotificationEnabled") val weatherNotificationEnabled: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0; on reading, any nonzero value means true.
        parcel.writeInt(if (vaNotificationsEnabled) 1 else 0)

        // For example, null writes just 0, false writes 1 then 0, and true writes 1 then 1.
        if (navigationNotificationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (navigationNotificationEnabled) 1 else 0)
        }
        if (mntAndFuelNotificationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mntAndFuelNotificationEnabled!!) 1 else 0)
        }
        if (weatherNotificationEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (weatherNotificationEnabled!!) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VaNotificationPrefsPayload> {
        override fun createFromParcel(parcel: Parcel): VaNotificationPrefsPayload {
            // Arguments are evaluated left to right, so the reads follow the write order. Each
            // nullable flag reads its value only when its presence int is nonzero.
            return VaNotificationPrefsPayload(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<VaNotificationPrefsPayload?> {
            return arrayOfNulls(size)
        }
    }
}
