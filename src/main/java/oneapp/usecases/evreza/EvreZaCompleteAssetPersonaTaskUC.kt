/*
 * Answers a persona task for key sharing, using a key pair that must be signed before the answer
 * is sent. shareKey maps each key-pair resource to a task state. A signed resource asks for
 * authentication and carries its signature key. An idle resource sends the answer with that key
 * and may store the guest vehicle. Any other resource passes on its loading flag and errors.
 * handleResult passes a signature result back to the key-pair use case. Thrown errors become
 * single-error states through errorState.
 */
package oneapp.usecases.evreza

import app.datetime.DateFormatter
import app.evreza.usecase.KeyPairUseCase
import app.evreza.usecase.KeyShareUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaGuestVehicle
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

class EvreZaCompleteAssetPersonaTaskUC(
    private val signatureUC: KeyPairUseCase,
    private val evreZaRepository: EvreZaService,
    private val dateTimeManager: DateFormatter,
) : KeyShareUseCase {
    override fun handleResult(result: DKSignatureResult) {
        signatureUC.onKeyPairResult(result)
    }

    override fun shareKey(
        taskId: String,
        accepted: Boolean,
        guestVehicle: EvreZaGuestVehicle?,
    ): Flow<EvreZaCompleteAssetPersonaTaskState> =
        runFlow(
            EvreZaCompleteAssetPersonaTaskState(
                isLoading = true,
            ),
            ::errorState,
        ) {
            // Passes needToCreateSignKeyPair = false, so this call asks for an existing key pair
            // without creating a signing one.
            signatureUC.createKeyPair(needToCreateSignKeyPair = false).map { keyPairResource ->
                if (keyPairResource.isSigned) {
                    return@map EvreZaCompleteAssetPersonaTaskState(
                        needAuthenticate = true,
                        dkSignature = keyPairResource.signatureKey,
                    )
                }

                // An idle resource with no signature key yields an error state, and the repository
                // is never called.
                if (keyPairResource.isIdle) {
                    val signatureRequest =
                        keyPairResource.signatureKey
                            ?: return@map EvreZaCompleteAssetPersonaTaskState(
                                errors =
                                    listOf(
                                        Resource.Error<Nothing>(
                                            throwable = NullPointerException("Signature is null"),
                                            type = DataSource2.UseCase(),
                                        )
                                    ),
                            )

                    val acceptResult =
                        evreZaRepository.respondToTask(
                            taskId = taskId,
                            accepted = accepted,
                            signature = signatureRequest,
                        )
                    // An accepted task without errors stores the guest vehicle locally.
                    if (accepted && guestVehicle != null && acceptResult.collectSources().isEmpty()) {
                        addGuestVehicle(guestVehicle)
                    }

                    // The repository's error sources become this state's errors, so an empty list
                    // marks a successful answer.
                    EvreZaCompleteAssetPersonaTaskState(
                        errors = acceptResult.collectSources(),
                    )
                } else {
                    // Covers every status other than signed and idle, for example loading.
                    EvreZaCompleteAssetPersonaTaskState(
                        isLoading = keyPairResource.isLoading,
                        errors = keyPairResource.errors,
                    )
                }
            }
        }

    /**
     * Stamps ownerData and details with the start of today before storing the vehicle. If either
     * field is null, or validOrNull gives null, that field is stored as null.
     */
    private suspend fun addGuestVehicle(guestVehicle: EvreZaGuestVehicle) {
        evreZaRepository.addGuestVehicle(
            guestVehicle.copy(
                ownerData =
                    guestVehicle.ownerData?.validOrNull?.copy(
                        lastUpdateTimestamp = dateTimeManager.getNowAtStartOfDay()
                    ),
                details =
                    guestVehicle.details?.validOrNull?.copy(
                        lastUpdateTimestamp = dateTimeManager.getNowAtStartOfDay()
                    ),
            )
        )
    }

    /**
     * Wraps the throwable as one use-case error. It is handed to runFlow.
     */
    private fun errorState(error: Throwable) =
        EvreZaCompleteAssetPersonaTaskState(
            errors = listOf(Resource.Error<Nothing>(throwable = error, type = DataSource2.UseCase())),
        )
}
