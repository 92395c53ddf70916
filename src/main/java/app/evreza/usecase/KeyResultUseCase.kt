/*
 * Use case called like a function that streams PersonaTaskState, with a handler for
 * DKSignatureResult values.
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase

interface KeyResultUseCase : UseCase {
    operator fun invoke(): Flow<PersonaTaskState>
    fun handleResult(result: DKSignatureResult)
}
