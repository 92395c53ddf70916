/*
 * A sealed set, so a host's when over these actions can be exhaustive without an else branch.
 */
package actions

import com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock.UnlockMethod
import oneapp.domain.dto.vehicle.VehicleAggregator
import sheetactions.CustomBottomSheetAction

/**
 * The charging station details sheet's actions for its host.
 */
sealed class DetailsActions : CustomBottomSheetAction {
    data object Unlock : DetailsActions()

    /**
     * A plain class, so equal values don't make two instances equal; an array field would compare
     * by reference even in a data class.
     */
    class UnlockDetails(
        val unlockMethod: UnlockMethod,
        val dataAreFromQr: Boolean,
        val evseId: String?,
        val availableEvseIds: Array<String>
    ) : DetailsActions()

    data class Rate(val rating: Int, val chargingStationId: String) : DetailsActions()

    data class VehicleSelected(val aggregator: VehicleAggregator) : DetailsActions()
}
