/*
 * Runs a persona operation as a stream of states. It waits for the key-pair use case to supply a
 * signature, calls verifyPersona on the service with that signature and the persona id, and on
 * success runs the sync use case. Each stage is chained with flatMapLatest, so a new upstream
 * state cancels the stage still running. handleResult passes a signature result back into the same
 * key-pair use case.
 */
package oneapp.usecases.evreza

import app.evreza.usecase.KeyInvokeUseCase2
import app.evreza.usecase.KeyPairUseCase
import app.evreza.usecase.KeySignatureState3
import app.evreza.usecase.PersonaKeyUseCase
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import java.security.Signature

class EvreZaRevokePersonaUC(
    private val evreZaRepository : EvreZaService,
    private val syncUC: KeyInvokeUseCase2,
    private val signatureUC: KeyPairUseCase,
) : PersonaKeyUseCase {

    /**
     * State for the service-call and sync stages; only its errors and loading flag are copied into
     * the public state.
     */
    data class StepSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading : Boolean = false,
    ): UseCaseState

    /**
     * With a signature, emits a loading state, then one state holding the errors collected from
     * the service result. Without one, emits a single error state and never calls the service.
     */
    private fun getRevokePersonaStream(personaId : String, usingSignature : Signature?) =
        if (usingSignature != null) {
            flow {
                evreZaRepository.verifyPersona(personaId, usingSignature).also {
                    emit(StepSubstate(errors = it.collectSources(), isLoading = false))
                }
            }
                .onStart { emit(StepSubstate(isLoading = true)) }
        } else {
            flowOf(StepSubstate(errors = listOf(Resource.Error<Nothing>(Exception("missing signature"), DataSource2.UseCase()))))
        }

    /**
     * Every emission of the sync loading flow becomes a default StepSubstate, so its errors and
     * loading flag are dropped.
     */
    private fun getSyncStream() =
        syncUC().loadingFlow().map { StepSubstate() }


    /**
     * Obtains a signature for the persona, revokes the persona with it and then syncs.
     */
    override fun observePersonaKeys(personaId: String): Flow<KeySignatureState3> {
        // Starts as loading; the second argument turns the value it receives into a single error
        // state.
        return runFlow(startWith = EvreZaRevokePersonaUCState(isLoading = true), {
            EvreZaRevokePersonaUCState(errors = listOf(Resource.Error<Nothing>(it, DataSource2.UseCase())))
        }) {
            signatureUC.createKeyPair(needToCreateSignKeyPair = false).flatMapLatest { state ->
                when {
                    // A signed key state is passed on with needAuthenticate and the signature, and
                    // no service call is made for it.
                    state.isSigned ->
                        flowOf(
                            EvreZaRevokePersonaUCState(needAuthenticate = true, dkSignature = state.signatureKey)
                        )

                    state.isReady -> {
                        getRevokePersonaStream(personaId, state.signatureKey).flatMapLatest { state1 ->
                            when {
                                // Sync starts only after the service stage reports ready, and each
                                // sync state maps to a default state.
                                state1.isReady -> getSyncStream().map { EvreZaRevokePersonaUCState() }
                                else ->
                                    flowOf(EvreZaRevokePersonaUCState(errors = state1.errors, isLoading = state1.isLoading, dkSignature = state.signatureKey))
                            }
                        }
                    }

                    else ->
                        flowOf(EvreZaRevokePersonaUCState(errors = state.errors, isLoading = state.isLoading))
                }
            }
        }
    }


    /**
     * Forwards the result unchanged to the key-pair use case whose stream observePersonaKeys
     * collects.
     */
    override fun handleResult(result: DKSignatureResult) {
        signatureUC.onKeyPairResult(result)
    }



}
