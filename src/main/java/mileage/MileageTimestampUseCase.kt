/*
 * Use case fetching MileageTimestamp state for a VIN as a Flow.
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface MileageTimestampUseCase : UseCase {
    fun fetchTimestamp(vin: String): Flow<MileageTimestamp>
}
