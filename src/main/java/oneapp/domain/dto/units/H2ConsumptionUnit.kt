/*
 * Gives hydrogen consumption in kilograms per 100 km only.
 */
package oneapp.domain.dto.units

enum class H2ConsumptionUnit {
    /**
     * [kg/100Km]
     * */
    KG_PER_100KM;

    companion object

}
