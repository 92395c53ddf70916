/*
 * Maps a measurement system to the speed, distance and consumption units it uses.
 * `fromBackendValue` turns a backend unit string into a system.
 */
package oneapp.domain.dto.units

/**
 * Only METRIC's strings are ever checked; IMPERIAL's list is never read.
 */
enum class UnitType(vararg val backendValues: String) {
    METRIC("km", "kilometres", "kph"),
    IMPERIAL("mi");

    fun getSpeedUnit(): SpeedUnit =
        when (this) {
            METRIC -> SpeedUnit.KMH
            IMPERIAL -> SpeedUnit.MPH
        }

    fun getMinorDistanceUnit(): DistanceUnit =
        when (this) {
            METRIC -> DistanceUnit.M
            IMPERIAL -> DistanceUnit.YD
        }

    /**
     * Gives how many minor units make one major unit: 1000 metres per km, 1760 yards per mile.
     */
    fun getMinorDistanceCountToMajorUnit(): Double =
        when (this) {
            METRIC -> DistanceUnit.M_TO_KM
            IMPERIAL -> DistanceUnit.YD_TO_MI
        }

    fun getMajorDistanceUnit(): DistanceUnit =
        when (this) {
            METRIC -> DistanceUnit.KM
            IMPERIAL -> DistanceUnit.MI
        }

    fun getConsumptionUnit(): ConsumptionUnit =
        when (this) {
            METRIC -> ConsumptionUnit.L_PER_100KM
            IMPERIAL -> ConsumptionUnit.MPG
        }

    fun getEVConsumptionUnit(): EVConsumptionUnit =
        when (this) {
            METRIC -> EVConsumptionUnit.KWH_PER_100KM
            IMPERIAL -> EVConsumptionUnit.KWH_PER_100MI
        }

    companion object {

        /**
         * Null, blank or a metric string (case-insensitive) gives METRIC. Any other string,
         * including unknown text or "miles", gives IMPERIAL.
         */
        fun fromBackendValue(distanceUnit: String?): UnitType =
            if (distanceUnit.isNullOrBlank() || METRIC.backendValues.contains(distanceUnit.lowercase())) {
                METRIC
            } else {
                IMPERIAL
            }
    }
}
