/*
 * Turns a price-list item into one flat list of display price values, each built by the fee's
 * createItem with the item's currency and both formatters. Start and parking fees map one to one.
 * Energy-based and time-based fees are first grouped by their restrictions' identity key and then
 * ordered inside each group by the nested comparators. The result always lists start, energy,
 * parking and time fees in that order.
 */
package app.chargeprice

import app.units.UnitFormatter
import oneapp.domain.dto.map.chargeprice.ChargerPriceComponents
import oneapp.domain.dto.map.chargeprice.ChargerPriceValue
import oneapp.domain.dto.unifiedmap.poi.POIDetails

class ChargePriceListBuilder(
    private val stringProvider: PriceStringFormatter,
    private val valuesBasedOnUnitTypeManager: UnitFormatter
) {

    /**
     * A null list in any of the four categories adds nothing instead of failing, and groups keep
     * the order in which their identity key first appears.
     */
    fun buildChargePrices(priceListItem: POIDetails.PriceListItem): List<ChargerPriceValue> {
        val startFees = priceListItem.startFees.orEmpty().map {
            it.createItem(priceListItem.currency, stringProvider, valuesBasedOnUnitTypeManager)
        }.toMutableList()

        val parkingFees = priceListItem.parkingFees.orEmpty().map {
            it.createItem(priceListItem.currency, stringProvider, valuesBasedOnUnitTypeManager)
        }.toMutableList()

        // Within each group, fees are sorted descending; every fee also receives the restrictions
        // of the fee that follows it, and the mapped group is added in reverse order.
        var energyFees = mutableListOf<ChargerPriceValue>()
        // Sorting by secondary value and then by primary value relies on sortedWith being stable,
        // so the primary value is the main key and the secondary value only breaks ties. For
        // example, primary values 10, 30 and 20 sort to 30, 20, 10. Fee 30 gets the restrictions
        // of 20, fee 20 gets those of 10, fee 10 gets null, and the group comes out as 10, 20, 30.
        priceListItem.energyBasedFees?.groupBy { it.restrictions.identityKey() }?.values?.forEach { item ->
            val sortedFees = item.sortedWith(StartComparatorBySecondarySortValue())
                .sortedWith(StartComparatorByPrimarySortValue())
            val mappedItems = sortedFees.mapIndexed { index, fee ->
                return@mapIndexed fee.createItem(
                    priceListItem.currency,
                    sortedFees.getOrNull(index + 1)?.restrictions,
                    stringProvider,
                    valuesBasedOnUnitTypeManager
                )
            }
            energyFees.addAll(mappedItems.reversed())
        }

        var timeFees = mutableListOf<ChargerPriceValue>()
        // Same scheme as the energy fees, using the time-fee comparators.
        priceListItem.timeBasedFees?.groupBy { it.restrictions.identityKey() }?.values?.forEach { item ->
            val sortedFees = item.sortedWith(EndComparatorBySecondarySortValue())
                .sortedWith(EndComparatorByPrimarySortValue())
            val mappedItems = sortedFees.mapIndexed { index, fee ->
                return@mapIndexed fee.createItem(
                    priceListItem.currency,
                    sortedFees.getOrNull(index + 1)?.restrictions,
                    stringProvider,
                    valuesBasedOnUnitTypeManager
                )
            }
            timeFees.addAll(mappedItems.reversed())
        }

        return startFees + energyFees + parkingFees + timeFees
    }

    /**
     * Orders fees by secondary sort value, highest first, because the arguments to compareValues
     * are swapped. Since compareValues ranks null below any value, nulls sort last.
     */
    class StartComparatorBySecondarySortValue : Comparator<ChargerPriceComponents.EnergyFee> {


        override fun compare(
            energyFee: ChargerPriceComponents.EnergyFee,
            energyFee2: ChargerPriceComponents.EnergyFee
        ): Int {
            return compareValues(energyFee2.restrictions.secondarySortValue, energyFee.restrictions.secondarySortValue)
        }
    }

    /**
     * Primary-value counterpart of the comparator above, also descending with nulls last.
     */
    class StartComparatorByPrimarySortValue : Comparator<ChargerPriceComponents.EnergyFee> {

        override fun compare(
            energyFee: ChargerPriceComponents.EnergyFee,
            energyFee2: ChargerPriceComponents.EnergyFee
        ): Int {
            return compareValues(energyFee2.restrictions.primarySortValue, energyFee.restrictions.primarySortValue)
        }
    }

    class EndComparatorBySecondarySortValue : Comparator<ChargerPriceComponents.TimeFee> {

        override fun compare(
            timeFee: ChargerPriceComponents.TimeFee,
            timeFee2: ChargerPriceComponents.TimeFee
        ): Int {
            return compareValues(timeFee2.restrictions.secondarySortValue, timeFee.restrictions.secondarySortValue)
        }
    }

    /**
     * Descending by primary value with nulls last, like its energy-fee counterpart.
     */
    class EndComparatorByPrimarySortValue : Comparator<ChargerPriceComponents.TimeFee> {


        override fun compare(
            timeFee: ChargerPriceComponents.TimeFee,
            timeFee2: ChargerPriceComponents.TimeFee
        ): Int {
            return compareValues(timeFee2.restrictions.primarySortValue, timeFee.restrictions.primarySortValue)
        }
    }
}
