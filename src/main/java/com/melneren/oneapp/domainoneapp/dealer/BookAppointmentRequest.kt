/*
 * Carries the services, transport, time, advisor and phone number sent to book a dealer
 * appointment. The Date is kept as a private constructor field for parceling, while a formatted
 * scheduledTime string is derived from it once at construction for Gson output. The writeToParcel
 * and createFromParcel methods must keep the same field order, with a presence flag ahead of each
 * optional Parcelable.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.melneren.oneapp.domainoneapp.Advisor
import com.melneren.oneapp.domainoneapp.Transport

import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.parcelize.parcelableCreator

@SuppressLint("SimpleDateFormat")
data class BookAppointmentRequest(
    @Expose
    val services: ServicesRepairsList,
    @Expose
    val transportOption: Transport? = null,

    private val scheduledTimeDate: Date,
    @Expose
    val advisor: Advisor? = null,
    @Expose
    val phoneNumber: String? = null
) : Parcelable {

    /**
     * Formatted with the default time zone; XXX prints the offset as +02:00, or Z for UTC, and SS
     * pads milliseconds to at least two digits, so 5 ms prints as 05 and 120 ms as 120.
     */
    @Expose
    val scheduledTime: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSXXX")
        .format(scheduledTimeDate)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        services.writeToParcel(dest, flags)
        // Optional values are preceded by a presence flag (0 = null, 1 = present)
        if (transportOption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            transportOption.writeToParcel(dest, flags)
        }
        // The Date goes through Java serialization, and the reader casts it back with as Date.
        dest.writeSerializable(scheduledTimeDate)
        if (advisor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            advisor.writeToParcel(dest, flags)
        }
        // writeString records null itself, so phoneNumber needs no separate flag.
        dest.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookAppointmentRequest> {
        override fun createFromParcel(parcel: Parcel): BookAppointmentRequest {
            // The transport and advisor checks are written differently (== 0 versus != 0), but
            // both treat a flag of 0 as null and read the object only after a nonzero flag.
            return BookAppointmentRequest(
                parcelableCreator<ServicesRepairsList>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Transport.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as Date,
                if (parcel.readInt() != 0) Advisor.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BookAppointmentRequest?> {
            return arrayOfNulls(size)
        }
    }
}
