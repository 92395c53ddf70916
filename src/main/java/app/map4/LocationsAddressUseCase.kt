/*
 * Use case that turns a list of map coordinates into a stream of AddressListProvider state.
 */
package app.map4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCase

interface LocationsAddressUseCase : UseCase {
    fun observeAddresses(locations: List<MapLatLng>): Flow<AddressListProvider>
}
