/*
 * Lists electric consumption as kWh per 100 km or per 100 miles.
 */
package oneapp.domain.dto.units

enum class EVConsumptionUnit {
    /**
     * [kWh/100Km]
     * */
    KWH_PER_100KM,

    /**
     * [kWh/100mi]
     * */
    KWH_PER_100MI;

    companion object {
        private const val KM_TO_MI = 0.621371192
    }

}
