/*
 * Reads and writes climate settings over the network through RemoteServiceApi, using the
 * toSettingsRequest and toSettings extensions to convert between domain settings and the API's
 * request and response shapes. Each call runs inside executeRequest with DataSource2.Remote(),
 * which yields the Resource returned to the caller.
 */
package oneapp.framework.sources.remoteclimate

import app.network.api.RemoteServiceApi
import app.climate.settings.ClimateSettings
import app.climate.settings.ClimateSettings2
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.framework.transformations.toSettings
import oneapp.framework.transformations.toSettingsRequest
import app.source.SettingsSource

class RemoteClimateSettingsSource(private val aggregatorRemoteFeatureServices: RemoteServiceApi) : SettingsSource {

    override suspend fun updateSettings(settings: ClimateSettings2): Resource<Boolean> {
        return executeRequest(DataSource2.Remote()) {
            val settingsRequest = settings.toSettingsRequest()
            aggregatorRemoteFeatureServices.setClimateSettings(settingsRequest)
            // The block returns true once setClimateSettings returns, without inspecting anything
            // the call returns.
            true
        }
    }

    override suspend fun getSettings(): Resource<ClimateSettings> {
        return executeRequest(DataSource2.Remote()) {
            val settingsResponse = aggregatorRemoteFeatureServices.getClimateSettings()

            return@executeRequest settingsResponse.toSettings()
        }
    }
}
