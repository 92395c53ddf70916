/*
 * Holds one climate schedule built from backend data, with nested heater and ventilation flag sets
 * and enums that turn backend key strings into typed values. Each fromBackendKey scans the enum
 * values with equalsIgnoreCase and returns the first match. An unmatched key gives null for
 * ScheduleType and TemperatureUnit but UNKNOWN for OptionFlag. The init block moves dateUTC into
 * the UTC zone on every construction, including copy().
 */
package oneapp.domain.dto.vehicle.remote

import oneapp.domain.dto.bases.Day
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * dateUTC is a var because init reassigns it after the constructor stores it.
 */
data class ClimateSchedule(
        var dateUTC: DateTime?,
        val isEnabled: Boolean,
        val daysUTC: List<Day>?,
        val daysLocal: List<Day>?,
        val option: Option?,
        val scheduleNo: Int?,
        val scheduleType: ScheduleType?,
        val settingType: String?,
        val temperature: Float?,
        val temperatureUnit: TemperatureUnit?,
        val ventilationOption: VentilationOption?,
) {

    data class Option(
            val frontDefogger: OptionFlag,
            val frontDriverSeatHeater: OptionFlag,
            val frontPassengerSeatHeater: OptionFlag,
            val mirrorHeater: OptionFlag,
            val rearDefogger: OptionFlag,
            val rearDriverSeatHeater: OptionFlag,
            val rearPassengerSeatHeater: OptionFlag,
            val steeringHeater: OptionFlag,
    )

    data class VentilationOption(
            val frontDriverSeatVentilation: OptionFlag,
            val frontPassengerSeatVentilation: OptionFlag,
            val rearDriverSeatVentilation: OptionFlag,
            val rearPassengerSeatVentilation: OptionFlag
    )

    enum class ScheduleType(
            val backendKey: String,
    ) {
        ONE_TIME("ONE_TIME"),
        REPETITION("REPETITION");

        companion object {
            fun fromBackendKey(key: String?): ScheduleType? {
                // Matching ignores case, so a key of "one_time" also resolves to ONE_TIME.
                return values().firstOrNull {
                    it.backendKey.equalsIgnoreCase(key)
                }
            }
        }

        val isOneTime: Boolean
            get() = this == ONE_TIME

        val isRepetition: Boolean
            get() = this == REPETITION
    }

    enum class TemperatureUnit(
            val backendKey: String,
    ) {
        FAHRENHEIT("f"),
        CELSIUS("c");

        companion object {
            fun fromBackendKey(key: String?): TemperatureUnit? {
                return values().firstOrNull {
                    it.backendKey.equalsIgnoreCase(key)
                }
            }
        }
    }

    /**
     * Both fromBoolean and fromBackendKey return a non-null OptionFlag, so callers test for
     * UNKNOWN rather than for null.
     */
    enum class OptionFlag(
            val backendKey: String?,
            val flag: Boolean?
    ) {
        ON("on", true),
        OFF("off", false),
        /**
         * UNKNOWN carries a null key and a null flag, so fromBoolean(null) maps to it and its flag
         * maps back to null.
         */
        UNKNOWN(null, null);

        companion object {
            fun fromBoolean(value: Boolean?) = when (value) {
                true -> ON
                false -> OFF
                null -> UNKNOWN
            }

            fun fromBackendKey(key: String?): OptionFlag {
                return values().firstOrNull {
                    it.backendKey.equalsIgnoreCase(key)
                } ?: UNKNOWN
            }
        }
    }

    /**
     * withZone keeps the same instant and changes only the zone, so 10:00 at +02:00 becomes 08:00
     * UTC, and a null date stays null.
     */
    init {
        this.dateUTC = dateUTC?.withZone(DateTimeZone.UTC)
    }
}
