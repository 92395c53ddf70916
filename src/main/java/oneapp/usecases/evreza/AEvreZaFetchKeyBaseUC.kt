package oneapp.usecases.evreza

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaFetchState
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.empty
import evreza.aggregator.EvreZaService
import app.evreza.usecase.EvreZaUseCase
import app.evreza.usecase.ProgressState

/**
 * Bridges callback-style updates into flows: progress and result callbacks are stored in state
 * flows, subclasses supply the key stream, and activateKey chains that stream into the vehicle key
 * checks.
 */
abstract class AEvreZaFetchKeyBaseUC(
    private val evreZaRepository: EvreZaService
) : EvreZaUseCase {

    /** 1. Get progress */
    private val progressFlow = MutableStateFlow(0.0)
    /**
     * Only the latest progress is kept; because a state flow drops values equal to the current
     * one, repeating the same progress value reaches no collector.
     */
    override fun onProgress(progress: Double) {
        progressFlow.value = progress
    }

    /** 2. return result */
    private val resultFlow = MutableStateFlow<EvreZaFetchState>(EvreZaFetchState.Idle)

    override fun onResult(result: EvreZaFetchState) {
        resultFlow.value = result
    }

    /** 3. Request token */
    protected abstract fun getKeyStream(token: String, retryCount: Int = 1): Flow<FetchKeySubstate>

    /** Publisher for progress state */
    protected fun sdkProgressFlow(): MutableStateFlow<Double> = progressFlow

    /** Publisher for Result of callbacks */
    protected fun getResultStream(): Flow<KeyInfoSubstate> = resultFlow.filter {
        // Idle is the resting value and is never passed downstream, so collectors only see real
        // results.
        it != EvreZaFetchState.Idle
    }.map {
        // Resetting to Idle lets a later result that equals the previous one still be emitted,
        // since a state flow ignores an unchanged value; the filter above drops the Idle this
        // write produces.
        resultFlow.value = EvreZaFetchState.Idle
        when (it) {
            is EvreZaFetchState.Success -> KeyInfoSubstate(
                keyInfoId = it.keyInfoId
            )

            is EvreZaFetchState.Failure -> KeyInfoSubstate(
                errors = listOf(Resource.Error<Nothing>(it.throwable, DataSource2.UseCase())),
            )

            is EvreZaFetchState.Idle -> KeyInfoSubstate()
        }
    }.onStart {
        // Collectors get a loading state at once, before any callback has produced a result.
        emit(KeyInfoSubstate(isLoading = true))
    }

    /** Publisher for the states of saving the key */
    private fun saveKeyStream(vin: String, accountGuid: String, fetchKeySubstate: FetchKeySubstate): Flow<StepSubstate> = flow {
        if (!fetchKeySubstate.isReady) {
            // The substate's errors and loading flag are passed through unchanged, and no
            // repository call is made.
            emit(StepSubstate(fetchKeySubstate.errors, fetchKeySubstate.isLoading))
        } else {
            /** Check the key info of the vehicle */
            evreZaRepository.getKeyInfoForVehicle(fetchKeySubstate.keyInfoId, vin)
                .apply {
                    // When the key info lookup reports sources, they are collected as the step's
                    // errors and the flow ends before the key status is checked.
                    if (hasSources()) {
                        val error = collectSources()
                        emit(StepSubstate(error, false))
                        return@flow
                    }
                }
                .sdkSource.data?.takeIf { it.keyStatus == EvreZaInfo.KeyStatus.INSTALLED }
                ?: run {
                    // Reached both when the lookup has no data and when its status is anything
                    // other than INSTALLED; either case ends the flow with a single WrongKeyStatus
                    // error.
                    val error = DKInternalException(EvreZaError.WrongKeyStatus)
                    emit(StepSubstate(listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())), false))
                    return@flow
                }

            /** Fetch the key detail of the vehicle */
            evreZaRepository.getVehicleKeyDetail(
                vin = vin,
                accountGuid = accountGuid,
                keyInfoId = fetchKeySubstate.keyInfoId
            ).apply {
                // Whatever the detail lookup collects becomes the final step's errors, with
                // loading cleared.
                emit(StepSubstate(collectSources(), false))
            }
        }
    }

    override fun activateKey(vehicleVin: String, accountGuid: String, token: String): Flow<ProgressState> {
        // The first argument is the initial loading state; the lambda wraps a throwable into one
        // UseCase-sourced error state.
        return runFlow(EvreZaFetchKeyUCState(isLoading = true), { error ->
            EvreZaFetchKeyUCState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())))
        }) {
            // flatMapLatest cancels a running save when the key stream emits again, so only the
            // newest substate drives the checks.
            getKeyStream(token).flatMapLatest {
                if (it.isReady) {
                    // Each save step is combined with the SDK progress of the key substate that
                    // started it.
                    saveKeyStream(vehicleVin, accountGuid, it).map { stepSubstate ->
                        EvreZaFetchKeyUCState(stepSubstate.errors, stepSubstate.isLoading, it.sdkProgress)
                    }
                } else {
                    // Until the key stream is ready, its own errors, loading flag and progress are
                    // emitted as a single state.
                    EvreZaFetchKeyUCState(it.errors, it.isLoading, it.sdkProgress).let(::flowOf)
                }
            }
        }
    }

    /**
     * # KeyInfoSubstate
     * ## Contains state of callbacks
     *
     */
    protected data class KeyInfoSubstate(
        val keyInfoId: String = String.empty(),
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,

        ) : UseCaseState

    /**
     * # StepSubstate
     * ## Contains states of the saving keys to service
     *
     */
    protected data class StepSubstate(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,

        ) : UseCaseState

    /**
     * # FetchKeySubstate
     * ## Contains states of the token
     *
     */
    protected data class FetchKeySubstate(
        val keyInfoId: String = String.empty(),
        val sdkProgress: Double = 0.0,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,

        ) : UseCaseState
}
