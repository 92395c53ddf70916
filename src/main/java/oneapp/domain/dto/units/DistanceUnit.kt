/*
 * Models distance units and converts between them. Each constant keeps the strings that name it
 * and a preferred short label. The four private helpers each target one unit. They convert
 * directly where a factor exists and otherwise go through one middle unit. `convert` dispatches on
 * the target unit and maps non-finite results to 0.0.
 */
package oneapp.domain.dto.units

/**
 * Each unit's accepted spellings are all lowercase, so `fromString`, which lowercases its input,
 * matches them exactly.
 */
enum class DistanceUnit(vararg val backendValues: String) {
    /**
     * [km]
     * */
    KM("km", "kilometers", "kilometres") {
        override fun getPreferredValue(): String {
            return "km"
        }
    },

    /**
     * [mi]
     * miles
     * */
    MI("mi", "miles") {
        override fun getPreferredValue(): String {
            return "mi"
        }
    },

    /**
     * [m]
     * meters
     * */
    M("m") {
        override fun getPreferredValue(): String {
            return "m"
        }
    },

    /**
     * [yd]
     * yards
     * */
    YD("yd") {
        override fun getPreferredValue(): String {
            return "yd"
        }
    };

    abstract fun getPreferredValue(): String

    companion object {

        /**
         * M_TO_KM and YD_TO_MI are public because UnitType returns them as
         * minor-units-per-major-unit counts.
         */
        const val M_TO_KM = 1000.0
        /**
         * Holds miles per kilometre, so dividing miles by it gives kilometres: 1 mi gives about
         * 1.609 km.
         */
        private const val MI_TO_KM = 0.621371192
        /**
         * Holds yards per metre: 1 m gives 1.0936 yd, and 1 yd divided by it gives about 0.9144 m.
         */
        private const val YD_TO_M = 1.0936132983
        const val YD_TO_MI = 1760.0

        /**
         * The unit whose backend values contain [value], ignoring case; null for an unknown or
         * missing value.
         */
        fun fromValue(value: String?): DistanceUnit? =
            values().firstOrNull { unit -> unit.backendValues.any { it.equals(value, ignoreCase = true) } }

        private fun toKm(distance: Double, unit: DistanceUnit): Double =
            when (unit) {
                KM -> distance
                MI -> distance / MI_TO_KM
                M -> distance / M_TO_KM
                // Yards go through miles, whose branch is direct, so the recursion stops after one
                // step: 1760 yd gives 1 mi, then about 1.609 km.
                YD -> {
                    val asMiles = toMiles(distance, YD)
                    toKm(asMiles, MI)
                }
            }

        private fun toMiles(distance: Double, unit: DistanceUnit): Double =
            when (unit) {
                KM -> distance * MI_TO_KM
                MI -> distance
                // Metres go to km first (divide by 1000), then multiply to miles: 1000 m gives
                // 0.6214 mi.
                M -> {
                    val asKm = toKm(distance, M)
                    toMiles(asKm, KM)
                }
                YD -> distance / YD_TO_MI
            }

        private fun toMeters(distance: Double, unit: DistanceUnit): Double =
            when (unit) {
                KM -> distance * M_TO_KM
                // Miles go through yards: 1 mi gives 1760 yd, then about 1609.3 m.
                MI -> {
                    val asYds = toYards(distance, MI)
                    toMeters(asYds, YD)
                }
                YD -> distance / YD_TO_M
                M -> distance
            }

        private fun toYards(distance: Double, unit: DistanceUnit): Double =
            when (unit) {
                // Kilometres go through miles: 1 km gives 0.6214 mi, then about 1093.6 yd.
                KM -> {
                    val asMiles = toMiles(distance, KM)
                    toYards(asMiles, MI)
                }
                MI -> distance * YD_TO_MI
                M -> distance * YD_TO_M
                YD -> distance
            }

        /**
         * Returns null for null, blank or unknown text. Otherwise it lowercases the input and
         * checks the units in the order KM, MI, M, YD, so "Miles" gives MI.
         */
        fun fromString(stringDistanceUnit: String?): DistanceUnit? = when {
            stringDistanceUnit.isNullOrBlank() -> null
            KM.backendValues.contains(stringDistanceUnit.lowercase()) -> KM
            MI.backendValues.contains(stringDistanceUnit.lowercase()) -> MI
            M.backendValues.contains(stringDistanceUnit.lowercase()) -> M
            YD.backendValues.contains(stringDistanceUnit.lowercase()) -> YD
            else -> null
        }

        fun convert(
            distance: Double,
            sourceUnit: DistanceUnit,
            expectedUnit: DistanceUnit
        ): Double {
            val result = when (expectedUnit) {
                KM -> toKm(distance, sourceUnit)
                MI -> toMiles(distance, sourceUnit)
                M -> toMeters(distance, sourceUnit)
                YD -> toYards(distance, sourceUnit)
            }

            // The finite constants never cause overflow or NaN, so this guard only catches
            // infinite or NaN input, which comes back as 0.0.
            return if (result.isInfinite() || result.isNaN()) 0.0 else result
        }
    }

}
