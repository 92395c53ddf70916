/*
 * Holds telemetry readings for the four tires, counts how many report a pressure warning, and
 * passes the set between Android components as a Parcelable. writeToParcel and createFromParcel
 * handle the readings in the same fixed order (front-left, front-right, rear-left, rear-right), so
 * the two must change together.
 */
package com.melneren.oneapp.domainoneapp.garage

import android.os.Parcel
import android.os.Parcelable
import com.melneren.oneapp.domainoneapp.vehicle.TelemetryItemOld

data class TirePressure(
    val flTirePressure: TelemetryItemOld,
    val frTirePressure: TelemetryItemOld,
    val rlTirePressure: TelemetryItemOld,
    val rrTirePressure: TelemetryItemOld
) : Parcelable {
    /**
     * Adds one for each tire whose reading flags a warning, so the result runs from 0 to 4.
     */
    fun getWarningCount(): Int {
        var sum = 0
        if (flTirePressure.hasTirePressureWarning()) sum++
        if (frTirePressure.hasTirePressureWarning()) sum++
        if (rlTirePressure.hasTirePressureWarning()) sum++
        if (rrTirePressure.hasTirePressureWarning()) sum++
        return sum
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each reading is written inline rather than as a nested Parcelable, and CREATOR reads
        // them back by position.
        flTirePressure.writeToParcel(parcel, flags)
        frTirePressure.writeToParcel(parcel, flags)
        rlTirePressure.writeToParcel(parcel, flags)
        rrTirePressure.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TirePressure> {
        override fun createFromParcel(parcel: Parcel) = TirePressure(
            TelemetryItemOld.CREATOR.createFromParcel(parcel),
            TelemetryItemOld.CREATOR.createFromParcel(parcel),
            TelemetryItemOld.CREATOR.createFromParcel(parcel),
            TelemetryItemOld.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<TirePressure?> = arrayOfNulls(size)
    }
}
