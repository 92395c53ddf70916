/*
 * Declares observing charges per serial number as a flow of marker states.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ChargeHistoryUseCase : UseCase {
    fun observeCharges(serialNumber: String): Flow<PrivorioMarkerUseCase>
}
