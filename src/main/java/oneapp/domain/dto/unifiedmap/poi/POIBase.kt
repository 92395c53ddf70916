/*
 * Groups station types, availability counts and station statuses, each type with its own parsing
 * of API strings. Both parsers match case-insensitively, but an unrecognised station type yields
 * null while an unrecognised status becomes EXCEPTION.
 */
package oneapp.domain.dto.unifiedmap.poi

import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * Basic POI data and DTOs
 */
sealed class POIBase {
    sealed class StationType(val apiValue: String) {
        sealed class StationKind(apiValue: String) : StationType(apiValue) {
            object PublicCharging : StationKind(apiValue = "publicCharging")
        }

        object ChargingStation : StationType(apiValue = "chargingStation")
        object HrFuelStation : StationType(apiValue = "hrFuelStation")

        companion object {
            fun fromApiValue(returnedValue: String?): StationType? {
                // The nested PublicCharging is listed alongside the direct subtypes so all three
                // are searched; a null input matches nothing and returns null.
                return listOf(
                    ChargingStation,
                    HrFuelStation,
                    StationKind.PublicCharging
                ).firstOrNull { it.apiValue.equals(returnedValue, ignoreCase = true) }
            }
        }
    }

    data class Availability(val current: Int?, val known: Boolean?, val max: Int?) : POIBase()

    /**
     * Station status
     */
    enum class Status(val apiValue: String) {
        PLANNED("PLANNED"),
        OPEN("OPEN"),
        CLOSED("CLOSED"),
        EXCEPTION("EXCEPTION");

        companion object {
            fun fromApiValue(returnedValue: String?): Status {
                // For example "open" gives OPEN, while null or an unlisted string gives EXCEPTION.
                return entries.firstOrNull { it.apiValue equalsIgnoreCase returnedValue } ?: EXCEPTION
            }
        }
    }
}
