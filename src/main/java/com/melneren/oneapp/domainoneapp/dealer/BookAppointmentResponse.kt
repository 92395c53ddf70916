/*
 * Wraps the booked appointment returned under the JSON "payload" key, and parcels it entirely
 * through BookAppointment, so its parcel layout is exactly that of the payload.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookAppointmentResponse(
    @SerializedName("payload")
    val payload: BookAppointment
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        payload.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookAppointmentResponse> {
        override fun createFromParcel(parcel: Parcel): BookAppointmentResponse {
            // No presence flag is read because payload is non-null and writeToParcel always writes
            // it.
            return BookAppointmentResponse(BookAppointment.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BookAppointmentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
