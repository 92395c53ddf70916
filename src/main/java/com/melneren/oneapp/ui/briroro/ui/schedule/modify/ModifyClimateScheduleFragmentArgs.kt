/*
 * Holds this screen's navigation arguments: a required climateType key and an optional schedule
 * JSON. fromBundle reads them from a Bundle, and the equals, hashCode and toString overrides
 * compare and print both fields.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.modify

import android.os.Bundle
import androidx.navigation.NavArgs

data class ModifyClimateScheduleFragmentArgs(
    val climateType: String?,
    val dataJson: String?,
) : NavArgs {
    override fun toString(): String = "ModifyClimateScheduleFragmentArgs(climateType=$climateType, dataJson=$dataJson)"

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so two null fields give 0*31 +
        // 0 = 0.
        var result = climateType.hashCode()
        result = result * 31 + (dataJson?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Matching on the exact class means a subclass instance never equals this one.
        if (other == null || this::class != other::class) return false
        other as ModifyClimateScheduleFragmentArgs

        if (this.climateType != other.climateType) return false
        if (this.dataJson != other.dataJson) return false

        return true
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ModifyClimateScheduleFragmentArgs {
            // The class loader is set before any reads so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = ModifyClimateScheduleFragmentArgs::class.java.classLoader
            val dataJson: String?
            if (bundle.containsKey("dataJson")) {
                dataJson = bundle.getString("dataJson")
            } else {
                dataJson = null
            }
            val climateType: String?
            if (bundle.containsKey("climateType")) {
                climateType = bundle.getString("climateType")
            } else {
                throw IllegalArgumentException("Required argument \"climateType\" is missing and does not have an android:defaultValue")
            }
            return ModifyClimateScheduleFragmentArgs(climateType, dataJson)
        }
    }
}
