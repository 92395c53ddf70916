package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Callers must pass forceSync on every call; the interface gives it no default.
 */
interface KeyFetchUseCase : UseCase {
    /**
     * Streams the person state for the given vehicle.
     *
     * @param vehicleVin The vehicle VIN.
     * @param forceSync Whether a sync is forced.
     *
     * @return A [Flow] emitting [PersonState] snapshots.
     */
    fun fetchKeys(vehicleVin: String, forceSync: Boolean): Flow<PersonState>
}
