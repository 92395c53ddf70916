/*
 * Writes into a legacy vehicle cache kept in preferences under appData2, running each update
 * inside executeRequest as a local source. updateVehicles merges incoming vehicles with the cached
 * list and replaces that list, while setSelectedVehicleVin stores the cached vehicle whose VIN
 * matches.
 */
package oneapp.framework.sources.vehicle

import oneapp.domain.dto.vehicle.VehicleAggregator
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.sources.preferences.old.PreferenceHolder
import oneapp.framework.transformations.mergeVehicleInfo
import oneapp.utilsnative.extensions.equalsIgnoreCase
import app.talritia.LegacyVehicleCache

@Deprecated("use to update old vehicle cache - don't use it!")
internal class VehicleHawkSource(
    private val sharePreferenceManager: PreferenceHolder
) : LegacyVehicleCache {

    override suspend fun updateVehicles(data: List<VehicleAggregator>): Resource<Boolean> = executeRequest(DataSource2.Local()) {
        val old = sharePreferenceManager.appData2.vehicleList
        // The merge receives both the incoming data and the currently cached list, and its result
        // is copied into a new ArrayList before being stored.
        val map = data.mergeVehicleInfo(old)
        sharePreferenceManager.appData2.setVehicleList(ArrayList(map.toMutableList()))

        // The block returns true once the list is written.
        return@executeRequest true
    }

    override suspend fun setSelectedVehicleVin(selectedVehicleVin: String): Resource<Boolean> = executeRequest(DataSource2.Local()) {
        // Stores null when no cached vehicle has the given VIN
        val previous =
            sharePreferenceManager.appData2.vehicleList
                .find { previous ->
                    previous.vin.equalsIgnoreCase(
                        selectedVehicleVin
                    )
                }
        sharePreferenceManager.appData2.setSelectedVin(previous)
        return@executeRequest true
    }
}
