/*
 * Chooses which overview layout to build for a trip, based on the vehicle type given at
 * construction. createOverviewItems hands its five arguments unchanged to a fresh builder made
 * with the same three dependencies, and returns that builder's item list.
 */
package app.quaradex

import app.tallevik.TalleVikProvider
import app.units.UnitFormatter
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.CommonItemWrapper
import geocoder.GeocoderResult
import oneapp.domain.dto.tallatra.TripItem
import oneapp.domain.internal.countryspecific.TimeFormatter
import oneapp.domain.internal.vehicle.DAType

/**
 * daType is fixed for the life of the factory, so every call picks the same branch; null is
 * allowed and ends in the else branch.
 */
class DriveOverviewFactory(
    private val valuesBasedOnUnitTypeManager: UnitFormatter,
    private val talleVikProvider: TalleVikProvider,
    private val timeFormatter: TimeFormatter,
    private val daType: DAType?,
) {

    fun createOverviewItems(
        tripItem: TripItem,
        startAddress: GeocoderResult?,
        endAddress: GeocoderResult?,
        constantSpeedScoreEnabled: Boolean,
        tripCategoryEnabled: Boolean,
    ): List<CommonItemWrapper> {
        // HYBRID, EV and H2 each get their own builder, and any other value, null included, falls
        // back to the conventional layout. For example, daType = EV builds with EvOverviewBuilder.
        return when (daType) {
            DAType.HYBRID ->
                HybridOverviewBuilder(
                    valuesBasedOnUnitTypeManager, talleVikProvider, timeFormatter,
                ).build(
                    tripItem, startAddress, endAddress,
                    constantSpeedScoreEnabled, tripCategoryEnabled,
                )

            DAType.EV ->
                EvOverviewBuilder(
                    valuesBasedOnUnitTypeManager, talleVikProvider, timeFormatter,
                ).build(
                    tripItem, startAddress, endAddress,
                    constantSpeedScoreEnabled, tripCategoryEnabled,
                )

            DAType.H2 ->
                TripListBuilder(valuesBasedOnUnitTypeManager, talleVikProvider, timeFormatter)
                    .buildTripList(tripItem, startAddress, endAddress,
                        constantSpeedScoreEnabled, tripCategoryEnabled,
                    )

            else ->
                ConventionalOverviewBuilder(
                    valuesBasedOnUnitTypeManager, talleVikProvider, timeFormatter,
                ).build(
                    tripItem, startAddress, endAddress,
                    constantSpeedScoreEnabled, tripCategoryEnabled,
                )
        }
    }
}
