/*
 * Exposes a PersonaState flow for a vehicle VIN that may be null, plus a clear() call.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyCacheUseCase : UseCase {
    fun observeCache(vehicleVin: String?): Flow<PersonaState>
    fun clear()
}
