/*
 * Reads and changes a vehicle's privacy mode through the remote vehicle API, keyed by VIN. Both
 * calls run inside executeRequest tagged as a remote source and map the API response to the domain
 * PrivacyMode with toPrivacyMode.
 */
package oneapp.framework.sources.vehicle

import app.network.api.VehicleApi
import oneapp.domain.dto.vehicle.PrivacyMode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.network.models.SetPrivacyModeRequest
import oneapp.framework.transformations.toPrivacyMode
import app.vehicle.source.TalriTia

internal class PrivacyModeRetrofitSource(
    private val vehicleService: VehicleApi
) : TalriTia {

    override suspend fun getVehicle(vin: String): Resource<PrivacyMode> = executeRequest(DataSource2.Remote()) {
        vehicleService.getPrivacyMode(vin).toPrivacyMode()
    }

    override suspend fun setPrivacyEnabled(vin: String, isPrivacyEnabled: Boolean): Resource<PrivacyMode> = executeRequest(DataSource2.Remote()) {
        // The returned mode comes from the API response, not from the requested flag.
        vehicleService.setPrivacyMode(vin, SetPrivacyModeRequest(isPrivacyEnabled)).toPrivacyMode()
    }
}
