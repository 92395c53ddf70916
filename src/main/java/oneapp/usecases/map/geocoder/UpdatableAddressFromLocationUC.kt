package oneapp.usecases.map.geocoder

import app.geocoder.GeocoderService
import app.map4.AddressFormatProvider
import app.map4.MapLocationSuspendUseCase
import geocoder.GeocoderResult
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.internal.bases.source.DataSource2.UseCase
import oneapp.domain.internal.bases.source.Resource

/**
 * Channel-driven address lookup.
 *
 * Receives location updates (e.g., user dragging the map) through a Channel and
 * resolves addresses only for the latest emitted location. Older positions are
 * dropped (DROP_OLDEST behavior) to always obtain the freshest address.
 *
 * Emits on each resolved location:
 *  - UpdatableAddressFromLocationState(isLoading = true, requestedLocation = <current>) while resolving
 *  - UpdatableAddressFromLocationState(result, requestedLocation, errors, isLoading = false)
 */
class UpdatableAddressFromLocationUC(
    private val geocoderRepository: GeocoderService
) : MapLocationSuspendUseCase {

    /**
     * Capacity 0 with DROP_OLDEST gives a conflated channel: one pending location, send never
     * suspends, and a newer location replaces an unread one.
     */
    private val locationChannel =
        Channel<MapLatLng>(
            capacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

    /**
     * Yields a single error, with isLoading false and no location.
     */
    private fun toErrorState(t: Throwable): UpdatableAddressFromLocationState =
        UpdatableAddressFromLocationState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable = t,
                    type = UseCase()
                )
            )
        )

    /** Enqueue a location to be resolved (drops older pending items). */
    override suspend fun resolveLocation(location: MapLatLng) {
        // Never suspends; an untaken earlier location is discarded.
        locationChannel.send(location)
    }

    /**
     * Each location reaches only one collector, because collectors of a channel flow share its
     * values rather than each getting a copy.
     */
    override operator fun invoke(): Flow<AddressFormatProvider> {
        return runFlow(
            UpdatableAddressFromLocationState(isLoading = true),
            onError = { toErrorState(it) },
            stream = {
                locationChannel
                    .receiveAsFlow()
                    .flatMapLatest { loc ->
                        // flatMapLatest cancels this inner flow when a newer location arrives. A
                        // non-null value that is not a GeocoderResult makes the cast throw.
                        flowOf(loc)
                            .map { geocoderRepository.getAddressFromLocation(it) }
                            .map { result ->
                                UpdatableAddressFromLocationState(
                                    geocoderResult = result.resultSourceData.data,
                                    requestedLocation = loc,
                                    errors = result.errors
                                )
                            }
                            .onStart {
                                // The loading state for loc is always emitted before its result.
                                emit(
                                    UpdatableAddressFromLocationState(
                                        requestedLocation = loc,
                                        isLoading = true
                                    )
                                )
                            }
                    }
            }
        )
    }
}
