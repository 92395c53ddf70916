/*
 * Use case that streams AddressProvider state for a single map coordinate.
 */
package app.map4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCase

interface MapLocationStreamUseCase : UseCase {
    fun observeLocationAddress(location: MapLatLng): Flow<AddressProvider>
}
