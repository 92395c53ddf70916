/*
 * Runs signature key pair setup as a flow of PairingKeyState. createKeyPair asks the repository
 * for the signature keys and emits the aggregator's collected sources as errors if it has any.
 * Otherwise it emits the SDK signature with needAuthenticate set, then waits on signatureState,
 * which onKeyPairResult fills from outside. Each non-Idle result becomes one state, and the holder
 * is reset to Idle.
 */
package oneapp.usecases.evreza

import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.KeyPairUseCase
import app.evreza.usecase.PairingKeyState

/**
 * Signature-keypair initialization use case.
 *
 * Loads (or creates) the signature key pair through the repository, emits the
 * signature that needs authentication and then waits for the result reported
 * back through [onKeyPairResult].
 */
class EvreZaSignatureUC(
    private val evreZaRepository: EvreZaService,
) : KeyPairUseCase {

    /** Latest result pushed through [onKeyPairResult]; reset to Idle once consumed. */
    private val signatureState = MutableStateFlow<DKSignatureResult>(DKSignatureResult.Idle)

    private fun buildSignatureStream(): Flow<PairingKeyState> =
        signatureState.filter { it != DKSignatureResult.Idle }.map {
            // Resetting here lets an equal result pushed later still be emitted, since a StateFlow
            // skips values equal to its current one. The filter drops the Idle emission this
            // causes.
            signatureState.value = DKSignatureResult.Idle
            when (it) {
                is DKSignatureResult.KeyUpdateSuccess -> EvreZaSignatureUCState(
                    signature = it.signature,
                )

                is DKSignatureResult.Failure -> errorResult(it.throwable)

                // Idle never gets here because of the filter; the branch keeps the when
                // exhaustive.
                DKSignatureResult.Idle -> EvreZaSignatureUCState()
            }
        }

    private fun errorResult(error: Throwable): EvreZaSignatureUCState =
        EvreZaSignatureUCState(
            errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
        )

    override fun createKeyPair(needToCreateSignKeyPair: Boolean): Flow<PairingKeyState> = runFlow(
        startWith = EvreZaSignatureUCState(isLoading = true),
        onError = ::errorResult,
    ) {
        // The repository is called once each time the flow runs, with flowOf wrapping that single
        // result.
        flowOf(evreZaRepository.getSignatureKeys(needToCreateSignKeyPair))
            .flatMapLatest { aggregator ->
                if (aggregator.hasSources()) {
                    flowOf(EvreZaSignatureUCState(errors = aggregator.collectSources()))
                } else buildSignatureStream().onStart {
                    // Emitted before signatureState is collected, so the signature to authenticate
                    // reaches the collector first.
                    emit(
                        EvreZaSignatureUCState(
                            signature = aggregator.sdkSource.data,
                            needAuthenticate = true,
                        ),
                    )
                }
            }
    }

    override fun onKeyPairResult(result: DKSignatureResult) {
        signatureState.value = result
    }
}
