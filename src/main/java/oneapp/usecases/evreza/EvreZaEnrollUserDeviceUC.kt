/*
 * Runs device enrollment as a flow of SignatureState. It first calls signChallenge, and it creates
 * a key pair through signatureUC only when that result has no sources and its sdk data is not
 * true. Each key-pair state then ends one of three ways: as a signature needing authentication, as
 * forwarded errors with the loading flag, or as a verifyIdToken call with IDP data. Separately,
 * onSetupResult hands signature results to signatureUC, and buildErrorState turns thrown errors or
 * a missing signature into a single error state.
 */
package oneapp.usecases.evreza

import aggregate.AccountRepository
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.*
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.evreza.usecase.KeyPairUseCase
import app.evreza.usecase.SignatureState
import app.evreza.usecase.SignatureStateUseCase

/**
 * @property evreZaRepository a gateway allow us to communicate with the aggregator.
 * @property userRepository a reference to the externally registered users repo.
 * @property signatureUC a reference to the usecase which provides the key-pair signature.
 *
 * this usecase checks whether the device is already enrolled; if not, it obtains a signature from
 * [signatureUC] and enrolls the device at the aggregator with it.
 */

class EvreZaEnrollUserDeviceUC(
    private val evreZaRepository: EvreZaService,
    private val userRepository: AccountRepository,
    private val signatureUC: KeyPairUseCase
) : SignatureStateUseCase {

    /**
     * Passes the result straight to signatureUC; this class keeps no state of its own.
     */
    override fun onSetupResult(result: DKSignatureResult) {
        signatureUC.onKeyPairResult(result)
    }

    override fun invoke(): Flow<SignatureState> =
        runFlow(EvreZaEnrollUserDeviceUCState(isLoading = true), { buildErrorState(it) }) {
            // signChallenge runs once per collection of the returned flow; flatMapLatest then
            // chains the enrollment branch onto that single value.
            flow { emit(evreZaRepository.signChallenge()) }
                .flatMapLatest { isEnrolledAggregator ->
                    if (!isEnrolledAggregator.hasSources() && !isEnrolledAggregator.sdkSource.data.isTrue()) {
                        // flatMapLatest cancels the inner flow of an earlier key-pair state
                        // whenever a newer state arrives.
                        signatureUC.createKeyPair(true).flatMapLatest { keyPairState ->
                            if (keyPairState.isSigned) {
                                // A signed key pair ends with a state that asks for authentication
                                // and carries the signature; no verify call is made on this path.
                                flowOf(
                                    EvreZaEnrollUserDeviceUCState(
                                        dkSignature = keyPairState.signatureKey,
                                        needAuthenticate = true
                                    )
                                )
                            } else if (!keyPairState.isReady) {
                                // The key pair is neither signed nor ready, so its errors and
                                // loading flag are forwarded as they are.
                                flowOf(
                                    EvreZaEnrollUserDeviceUCState(
                                        errors = keyPairState.errors,
                                        isLoading = keyPairState.isLoading
                                    )
                                )
                            } else {
                                // The key pair is ready but unsigned. IDP data is fetched, and an
                                // empty collectSources list counts as success.
                                val result = userRepository.getIdpData()
                                when (result.collectSources().isEmpty()) {
                                    // A missing idToken becomes an empty string through orEmpty. A
                                    // null signature skips verifyIdToken and yields a
                                    // missing-signature error state.
                                    true -> keyPairState.signatureKey?.let { signature ->
                                        val enrollResult = evreZaRepository.verifyIdToken(
                                            result.localSource.data?.idToken.orEmpty(),
                                            signature
                                        )
                                        // Errors join the challenge sources and the verify
                                        // sources, so the state has no errors only when both lists
                                        // are empty.
                                        flowOf(
                                            EvreZaEnrollUserDeviceUCState(
                                                errors = isEnrolledAggregator.collectSources() + enrollResult.collectSources()
                                            )
                                        )
                                    } ?: flowOf(buildErrorState(Exception("missing signature")))

                                    // The IDP lookup returned sources, so they are reported ahead
                                    // of the challenge's sources.
                                    false -> flowOf(
                                        EvreZaEnrollUserDeviceUCState(
                                            errors = result.collectSources() + isEnrolledAggregator.collectSources()
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // The challenge had sources or its sdk data was true, so only the
                        // challenge's sources are emitted and no key pair is created.
                        flowOf(EvreZaEnrollUserDeviceUCState(errors = isEnrolledAggregator.collectSources()))
                    }
                }
        }

    /**
     * Wraps any throwable as a one-element error list tagged DataSource2.UseCase. It serves both
     * the runFlow error argument and the missing-signature case.
     */
    private fun buildErrorState(error: Throwable): EvreZaEnrollUserDeviceUCState = EvreZaEnrollUserDeviceUCState(
        errors = listOf(
            Resource.Error<Nothing>(error, DataSource2.UseCase())
        )
    )
}
