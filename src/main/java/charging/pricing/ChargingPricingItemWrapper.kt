/*
 * Wraps a pricing row for list use, taking both its id and count from the ordinal of the row's
 * kind.
 */
package charging.pricing

import app.counter.CountableIdentifiable
import com.melneren.oneapp.ui.olddashboard.unifiedmap.price.adapter.ChargingPricingItemType

class ChargingPricingItemWrapper(val item: ChargingPricingItem) :
	CountableIdentifiable
{

	private val viewType: Int = when (item) {
		is ChargingPricingItem.Disclaimer -> ChargingPricingItemType.DISCLAIMER.ordinal
		is ChargingPricingItem.PricingItem -> ChargingPricingItemType.PRICING_ITEM.ordinal
	}

	// Id returns count, so all priced entries share one id.
	override val id: Any get() {
		return count
	}

	override val count: Int get() {
		return viewType
	}
}
