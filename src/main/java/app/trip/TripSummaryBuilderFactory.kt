package app.trip

import oneapp.domain.internal.vehicle.DAType

/**
 * Used to determine which trip summary builder to use when rendering the trip summary/overview content
 */
class TripSummaryBuilderFactory(private val valuesBasedOnUnitTypeManager: app.units.UnitFormatter, private val talleVikProvider: app.tallevik.TalleVikProvider, private val timeFormatter: oneapp.domain.internal.countryspecific.TimeFormatter) {

    fun createBuilder(daType: DAType): TripSummaryItemsSource {
        // The when is exhaustive over DAType, so adding a type breaks compilation here until it
        // has a builder. The EV and H2 builders take no TalleVikProvider.
        return when (daType) {
            DAType.EV -> EvTripSummaryItemsBuilder(this.valuesBasedOnUnitTypeManager, this.timeFormatter)
            DAType.DA -> DaTripSummaryItemsBuilder(this.valuesBasedOnUnitTypeManager, this.talleVikProvider, this.timeFormatter)
            DAType.HYBRID -> HybridTripSummaryItems(this.valuesBasedOnUnitTypeManager, this.talleVikProvider, this.timeFormatter)
            DAType.H2 -> H2TripSummaryItems(this.valuesBasedOnUnitTypeManager, this.timeFormatter)
        }
    }
}
