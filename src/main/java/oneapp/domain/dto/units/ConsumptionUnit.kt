/*
 * Converts fuel consumption between litres per 100 km and miles per gallon through the private
 * helpers, which `convert` picks by target unit.
 */
package oneapp.domain.dto.units

enum class ConsumptionUnit {
    /**
     * [L/100Km]
     * */
    L_PER_100KM,

    /**
     * miles per gallon
     * */
    MPG;

    companion object {

        /**
         * Both directions divide this constant by the input, because the relation is reciprocal:
         * 10 L/100km gives 28.2481 mpg, and 28.2481 mpg gives 10 back.
         */
        private const val L100KM_TO_MPG = 282.481

        private fun toLPer100Km(consumption: Double, unit: ConsumptionUnit): Double =
            when (unit) {
                L_PER_100KM -> consumption
                MPG -> L100KM_TO_MPG / consumption
            }

        private fun toMpg(consumption: Double, unit: ConsumptionUnit): Double =
            when (unit) {
                L_PER_100KM -> L100KM_TO_MPG / consumption
                MPG -> consumption
            }

        fun convert(
            consumption: Double,
            sourceUnit: ConsumptionUnit,
            expectedUnit: ConsumptionUnit
        ): Double {
            val result = when (expectedUnit) {
                L_PER_100KM -> toLPer100Km(consumption, sourceUnit)
                MPG -> toMpg(consumption, sourceUnit)
            }

            // A zero input makes the reciprocal infinite, so it is returned as 0.0; NaN is
            // returned as 0.0 too.
            return if (result.isInfinite() || result.isNaN()) 0.0 else result
        }
    }
}
