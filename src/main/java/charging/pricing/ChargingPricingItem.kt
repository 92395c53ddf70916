/*
 * Charging price rows are either the one shared disclaimer or a priced entry.
 */
package charging.pricing

sealed class ChargingPricingItem {
	object Disclaimer : ChargingPricingItem()

	data class PricingItem(
		val title: Int,
		val price: String,
		val message: String,
		val restrictions: List<String>,
		val lastInType: Boolean
	) : ChargingPricingItem()
}
