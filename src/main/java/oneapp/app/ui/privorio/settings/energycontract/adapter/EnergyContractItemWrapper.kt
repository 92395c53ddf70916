/*
 * Adapts a row to CountableIdentifiable, deriving count and id from its item type.
 */
package oneapp.app.ui.privorio.settings.energycontract.adapter

import app.counter.CountableIdentifiable

data class EnergyContractItemWrapper(
    val item: EnergyContractItem
) : CountableIdentifiable {
    /**
     * A BiddingZoneSpinner gives ordinal 2, so count is 2.
     */
    private val viewType: Int = item.itemType.ordinal

    override val count: Int
        get() = viewType
    override val id: Any
        get() = item.itemType
}
