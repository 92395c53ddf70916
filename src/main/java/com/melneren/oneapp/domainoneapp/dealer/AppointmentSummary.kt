/*
 * Holds a booking's taxes, total and labour-hour figures, which Gson maps from JSON and Android
 * passes between components as a Parcelable.
 */
package com.melneren.oneapp.domainoneapp.dealer

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AppointmentSummary(
    @SerializedName("taxes")
    val taxes: Double,
    @SerializedName("taxesGt")
    val taxesGt: Int,
    @SerializedName("total")
    val total: Double,
    @SerializedName("totalLabourHours")
    val totalLabourHours: Double
) : Parcelable {

    /**
     * Writes the fields in declaration order; createFromParcel reads them back in the same order
     * and types, so changing only one side makes every later value wrong.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(taxes)
        dest.writeInt(taxesGt)
        dest.writeDouble(total)
        dest.writeDouble(totalLabourHours)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the creator field; BookAppointment also calls it
     * directly to read a nested summary.
     */
    companion object CREATOR : Parcelable.Creator<AppointmentSummary> {
        override fun createFromParcel(parcel: Parcel): AppointmentSummary {
            return AppointmentSummary(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<AppointmentSummary?> {
            return arrayOfNulls(size)
        }
    }
}
