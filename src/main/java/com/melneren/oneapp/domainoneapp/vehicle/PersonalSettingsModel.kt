/*
 * Holds a named card with an optional link, image URL, body and button text, and exposes it
 * through VehicleModelMarker. It also travels through a Parcel: the Parcel constructor reads five
 * strings in the order writeToParcel writes them, and CREATOR calls that constructor when
 * unparcelling.
 */
package com.melneren.oneapp.domainoneapp.vehicle

import android.os.Parcel
import android.os.Parcelable

import app.vehicle.headunit.VehicleModelMarker

@Deprecated("use correct model from VehiclesListResponse/VehicleAggregator")
data class PersonalSettingsModel(
    override val name: String,
    override val link: String?,
    override val imageUrl: String?,
    override val body: String?,
    override val buttonText: String?,
) : Parcelable, VehicleModelMarker {
    /**
     * name is non-null, so its read is forced with !!, and a parcel holding null in that slot
     * throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(link)
        dest.writeString(imageUrl)
        dest.writeString(body)
        dest.writeString(buttonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalSettingsModel> {
        override fun createFromParcel(parcel: Parcel): PersonalSettingsModel {
            return PersonalSettingsModel(parcel)
        }

        override fun newArray(size: Int): Array<PersonalSettingsModel?> {
            return arrayOfNulls(size)
        }
    }

}
