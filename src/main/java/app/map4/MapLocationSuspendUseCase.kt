/*
 * Pairs a suspending resolveLocation call, which takes a coordinate, with an invoke() that streams
 * AddressFormatProvider state.
 */
package app.map4

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.usecase.UseCase

interface MapLocationSuspendUseCase : UseCase {
    suspend fun resolveLocation(location: MapLatLng)

    operator fun invoke(): Flow<AddressFormatProvider>
}
