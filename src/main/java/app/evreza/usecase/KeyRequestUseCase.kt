/*
 * Requests key entries for a vehicle VIN and streams them as KeyEntryList; the VIN may be null.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyRequestUseCase : UseCase {

    fun requestKeys(vehicleVin: String?): Flow<KeyEntryList>
}
