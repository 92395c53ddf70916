/*
 * Streams PrivorioDetailsHolder states, each pairing data with pending commands, for one serial
 * number.
 */
package app.valneto

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface SerialPrivorioFlowUseCase : UseCase {

    fun observeDetailsBySerial(serialNumber: String): Flow<PrivorioDetailsHolder>

}
