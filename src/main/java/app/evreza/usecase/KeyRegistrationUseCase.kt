package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * register accepts any Strings; the interface enforces no name or phone format.
 */
interface KeyRegistrationUseCase : UseCase {
    /**
     * Takes the same DKSignatureResult type as the setup and key-pair callbacks.
     */
    fun onRegistrationResult(result: DKSignatureResult)

    /**
     * Starts the digital key registration flow with the provided
     * personal details.
     *
     * @param firstName The first name of the key holder.
     * @param lastName The last name of the key holder.
     * @param phoneNumber The phone number of the key holder.
     *
     * @return A [Flow] emitting [SignatureKeyState] snapshots describing
     * the current phase of the registration process.
     */
    fun register(firstName: String, lastName: String, phoneNumber: String): Flow<SignatureKeyState>
}
