/*
 * Streams ReadyStateQuery values for a nullable VIN and declares a separate refresh call.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyLookupUseCase : UseCase {
    fun observeKeyByVin(vehicleVin: String?): Flow<ReadyStateQuery>
    fun refresh()
}
