package app.evreza.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * createKeyPair needs its flag on every call; the interface gives it no default.
 */
interface KeyPairUseCase : UseCase {
    /**
     * Starts creation or loading of the signing key pair.
     *
     * @param needToCreateSignKeyPair Whether a new key pair should be created.
     * @return A [Flow] emitting [PairingKeyState] snapshots describing
     * the current phase of the key creation process.
     */
    fun createKeyPair(needToCreateSignKeyPair: Boolean): Flow<PairingKeyState>

    /**
     * Takes the same DKSignatureResult type as the setup and registration callbacks.
     */
    fun onKeyPairResult(result: DKSignatureResult)
}
