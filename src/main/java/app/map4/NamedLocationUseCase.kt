/*
 * Use case that streams AddressProvider state for a coordinate paired with a given name.
 */
package app.map4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCase

interface NamedLocationUseCase : UseCase {
    fun observeNamedLocation(name: String, location: MapLatLng): Flow<AddressProvider>
}
