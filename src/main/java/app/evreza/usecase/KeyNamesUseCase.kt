/*
 * Streams KeyAccessFlag values either with no filter or for a nullable VIN.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyNamesUseCase : UseCase {
    fun observeNames(): Flow<KeyAccessFlag>
    fun observeNamesByVin(vin: String?): Flow<KeyAccessFlag>
}
