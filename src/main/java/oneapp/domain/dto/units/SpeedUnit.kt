/*
 * Converts speeds between km/h and mph. `convert` picks the target helper by unit, which then
 * scales by the km-per-mile factor or returns the speed unchanged.
 */
package oneapp.domain.dto.units

enum class SpeedUnit {
    /**
     * [km/h]
     * */
    KMH,

    /**
     * [m/h]
     * */
    MPH;

    companion object {

        /**
         * Holds kilometres per mile: multiplying mph gives km/h, so 60 mph gives about 96.56 km/h.
         */
        private const val KMH_TO_MPH = 1.609344

        private fun toKmh(speed: Double, unit: SpeedUnit): Double =
            when (unit) {
                KMH -> speed
                MPH -> speed * KMH_TO_MPH
            }

        private fun toMph(speed: Double, unit: SpeedUnit): Double =
            when (unit) {
                KMH -> speed / KMH_TO_MPH
                MPH -> speed
            }

        fun convert(speed: Double, sourceUnit: SpeedUnit, expectedUnit: SpeedUnit): Double {
            val result = when (expectedUnit) {
                KMH -> toKmh(speed, sourceUnit)
                MPH -> toMph(speed, sourceUnit)
            }

            // Infinite or NaN input comes back as 0.0 instead of spreading.
            return if (result.isInfinite() || result.isNaN()) 0.0 else result
        }
    }

}
