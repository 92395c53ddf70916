/*
 * Describes a booked dealer appointment with its ids, confirmation code and cost summary.
 * Parceling writes the four strings, then hands off to AppointmentSummary, so both classes share
 * one flat parcel whose layout both read and write orders must keep.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BookAppointment(
    @SerializedName("scheduleTime")
    val scheduleTime: String,
    @SerializedName("appointmentId")
    val appointmentId: String,
    @SerializedName("departmentId")
    val departmentId: String,
    @SerializedName("confirmationCode")
    val confirmationCode: String,
    @SerializedName("summary")
    val summary: AppointmentSummary
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(scheduleTime)
        dest.writeString(appointmentId)
        dest.writeString(departmentId)
        dest.writeString(confirmationCode)
        // The summary is written inline with no presence flag, so the reader always expects its
        // four values right after the strings.
        summary.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookAppointment> {
        override fun createFromParcel(parcel: Parcel): BookAppointment {
            // Each readString result is asserted non-null with !!, matching the non-null fields
            // that writeToParcel writes; a null in the parcel would throw a NullPointerException.
            return BookAppointment(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                AppointmentSummary.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BookAppointment?> {
            return arrayOfNulls(size)
        }
    }
}
