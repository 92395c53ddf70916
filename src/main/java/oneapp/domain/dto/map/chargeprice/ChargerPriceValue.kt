/*
 * Holds a price, given as a message and a value, with restriction strings and the price component
 * type it belongs to.
 */
package oneapp.domain.dto.map.chargeprice

data class ChargerPriceValue(
    val price: PriceValue,
    val restrictions: List<String>,
    val type: ChargerPriceComponents
) {

    /**
     * Both fields are kept as strings, with no number parsing.
     */
    data class PriceValue(
        val message: String,
        val value: String
    )
}
