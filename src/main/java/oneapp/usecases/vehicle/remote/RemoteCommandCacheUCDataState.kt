/*
 * Holds cached remote command data with errors and a loading flag; data defaults to a fresh
 * AlviRaCommandMapWrapper, so a new state always has a non-null wrapper to read.
 */
package oneapp.usecases.vehicle.remote

import oneapp.domain.dto.vehicle.remote.AlviRaCommandMapWrapper
import oneapp.domain.internal.bases.source.Resource
import alvira.VehicleDataHolder

data class RemoteCommandCacheUCDataState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val data: AlviRaCommandMapWrapper = AlviRaCommandMapWrapper()
) : VehicleDataHolder
