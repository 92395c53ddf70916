/*
 * Models one charging session as its time span, consumed amount, start mode and optional
 * description, all fixed at construction. Equality and hashing are written by hand over every
 * field, and the nested Duration does the same for its two timestamps. This lets two sessions
 * built from the same data compare equal.
 */
package oneapp.chargehistory

import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

class ChargingSession(
    val duration: Duration,
    val consumption: Double,
    val mode: Mode,
    val description: String?,
) : WelviViaEntry {

    /**
     * Either timestamp may be null; equals treats two nulls as equal, and hashCode counts a null
     * as 0.
     */
    class Duration(
        val startedAt: DateTime?,
        val endedAt: DateTime?,
    ) {

        override fun hashCode(): Int {
            var result = startedAt?.hashCode() ?: 0
            result = 31 * result + (endedAt?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Duration) return false

            if (startedAt != other.startedAt) return false
            if (endedAt != other.endedAt) return false

            return true
        }

        override fun toString(): String {
            return "Duration(startedAt=$startedAt, endedAt=$endedAt)"
        }
    }

    enum class Mode {
        APP,
        QUICK_ACCESS,
        RFID,
        SMART_CHARGING,
        UNKNOWN,
        ;

        companion object {
            /**
             * Matches the input against each constant's name, ignoring case, so "rfid" yields
             * RFID; a value that matches no name yields UNKNOWN instead of failing.
             */
            fun fromValue(value: String?): Mode {
                val values = values()
                for (mode in values) {
                    if (mode.name.equalsIgnoreCase(other = value)) {
                        return mode
                    }
                }
                return UNKNOWN
            }
        }
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + consumption.hashCode()
        result = 31 * result + mode.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChargingSession) return false

        if (duration != other.duration) return false
        // Uses compareTo rather than == on the Double, so NaN equals NaN and 0.0 differs from
        // -0.0; this matches how Double.hashCode treats those values.
        if (consumption.compareTo(other.consumption) != 0) return false
        if (mode != other.mode) return false
        if (description != other.description) return false

        return true
    }

    override fun toString(): String {
        return "ChargingSession(" +
                "duration=$duration, " +
                "consumption=$consumption, " +
                "mode=$mode, " +
                "description=$description" +
                ")"
    }
}
