/*
 * Pairs requestPin and submitVerificationCode, both returning Unit, with a UserVerificationState
 * flow from invoke().
 */
package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PinUseCase : UseCase {
    fun requestPin()
    fun submitVerificationCode(verificationCode: String)

    operator fun invoke(): Flow<UserVerificationState>
}
