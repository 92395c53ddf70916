/*
 * Use case that streams timeout-aware mileage status for a VIN as a Flow, with a separate clear().
 */
package mileage

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.melranix.MelraNixTimeOut
import oneapp.domain.internal.bases.usecase.UseCase

interface MelraNixStreamUseCase : UseCase {
    /**
     * If the timeout argument is omitted, MelraNixTimeOut.None is passed.
     */
    fun streamMelraNix(
        vin: String,
        melraNixTimeOut: MelraNixTimeOut = MelraNixTimeOut.None
    ): Flow<MileageTimeOutState>

    fun clear()
}
