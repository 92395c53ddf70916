/*
 * Drives the automatic clearing of a key setup. observeKeyFlow resolves the vehicle and account,
 * then combines six substreams into one loading and error state: screen cache, key sync, owner
 * setup, guest setup, key removal and timeout. Outcomes meet in clearState, which is reset to
 * Unknown for each vehicle and account pair. A KeyUpdateSuccess result passed to handleResult arms
 * a 30-second timer that writes a timeout Error, while the key info turning null cancels that
 * timer and writes Success. The timeout stream waits for the first of these outcomes and turns it
 * into a substate; clear() stops the timer and the whole scope.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.context.CoroutineDispatchers
import java.security.Signature
import java.util.concurrent.TimeUnit
import evreza.aggregator.EvreZaService
import app.evreza.usecase.PersonaKeyUseCase
import app.evreza.usecase.KeyInfoUseCase
import app.evreza.usecase.KeySignatureState
import app.evreza.usecase.KeyFlowUseCase
import app.evreza.usecase.KeyStateUseCase2
import app.evreza.usecase.ScreenStateUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.take
import oneapp.domain.dto.evreza.DKSetupEvent
import oneapp.domain.dto.evreza.DKSignatureResult
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.dto.evreza.getFieldOrNullByVin
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

/**
 * handleResult forwards every result to revokePersonaUC, and handleFailure forwards every setup
 * event to deactivateKeyUC.
 */
class EvreZaAutoClearSetupUC(
    internal val revokePersonaUC: PersonaKeyUseCase,
    private val evreZaRepository: EvreZaService,
    private val updateEvreZaScreenCacheUC: ScreenStateUseCase,
    private val syncAllKeysUC: KeyStateUseCase2,
    internal val deactivateKeyUC: KeyInfoUseCase,
    selectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
    contextProvider: CoroutineDispatchers,
) : AEvreZaBaseUC(selectedVehicleUC, appRepository),
    KeyFlowUseCase {

    /**
     * Holds the last launched timer; starting a new one cancels it first, so at most one pending
     * timeout from this field exists at a time.
     */
    private var autoClearJob: Job? = null
    /**
     * Owns the timer coroutines. Once clear() cancels it, later launches never run their body, so
     * no timeout can be reported after clear.
     */
    private val scope = CoroutineScope(contextProvider.ioContext)
    /**
     * Written by the timer (Error), by key removal (Success) and by observeKeyFlow (reset to
     * Unknown); read only by getTimeoutStream.
     */
    internal val clearState = MutableStateFlow<ClearState>(ClearState.Unknown)

    internal fun updateScreenCache(vehicleVin: String): Flow<StepSubstate> {
        // The INTRO screen is requested by its enum ordinal, so reordering EvreZaSetupScreenType
        // changes which screen is loaded.
        return updateEvreZaScreenCacheUC.loadScreen(vehicleVin, EvreZaSetupScreenType.INTRO.ordinal)
            .loadingFlow()
            .mapLatest { state -> StepSubstate(state.errors, state.isLoading) }
    }

    internal fun getClearDataStream(vehicleVin: String, accountGuid: String): Flow<DeactivateSubstate> {
        // Emits nothing until the key info becomes null. Because combine waits for every source,
        // the aggregate state depends on this removal being seen.
        return getKeyRemovedStream(vehicleVin, accountGuid).loadingFlow()
            .flatMapLatest { stepSubstate ->
                // The key is gone, so the auto-clear timer no longer has to fire
                cancelAutoClearTimer()
                // Any emission here moves clearState out of Unknown, which releases
                // getTimeoutStream with a success.
                clearState.value = ClearState.Success
                flowOf(DeactivateSubstate(errors = stepSubstate.errors, isLoading = stepSubstate.isLoading))
            }
    }

    internal fun getClearGuestSetupStream(vehicleVin: String, accountGuid: String): Flow<DeactivateSubstate> {
        // The fetched key info source is discarded; this stream only signals, with a default
        // substate, that the fetch completed.
        return flow { emit(evreZaRepository.getKeyInfoSource(vehicleVin, accountGuid)) }
            .flatMapLatest { _ -> flowOf(DeactivateSubstate()) }
    }

    internal fun getClearOwnerSetupStream(vehicleVin: String, accountGuid: String): Flow<DeactivateSubstate> {
        return flow {
            val features = evreZaRepository.getKeyFeatures()
            // The persona id comes from the SDK data entry matching the VIN and falls back through
            // orEmpty when no entry matches.
            val assetPersonaId = features.sdkSource.data.getFieldOrNullByVin(vehicleVin).orEmpty()

            emit(DeactivateSubstate(assetPersonaId = assetPersonaId, errors = features.collectSources()))
        }.flatMapLatest { substate -> flowOf(substate) }
    }

    private fun getKeyRemovedStream(vehicleVin: String, accountGuid: String): Flow<StepSubstate> {
        // Only the first null key info counts; take(1) then completes the stream, so a later
        // reappearance of the key is ignored.
        return evreZaRepository.observeKeyInfo(vehicleVin, accountGuid)
            .filter { keyInfo -> keyInfo == null }
            .take(1)
            .mapLatest { StepSubstate() }
    }

    internal fun getSyncAllKeysStream(): Flow<StepSubstate> {
        return syncAllKeysUC().loadingFlow().mapLatest { state -> StepSubstate(state.errors, state.isLoading) }
    }

    internal fun getTimeoutStream(attempt: Int = 1): Flow<StepSubstate> {
        // StateFlow replays its current value, so an outcome already set before subscription is
        // taken at once; take(1) keeps only the first outcome.
        return clearState.filter { state -> state !is ClearState.Unknown }
            .take(1)
            .flatMapLatest { state ->
                flow {
                    // Throwing routes the Error through catch below. For example, a timer firing
                    // after 30000 ms yields a StepSubstate holding one Resource.Error that wraps
                    // the internal timeout exception.
                    if (state is ClearState.Error) throw state.throwable
                    emit(StepSubstate())
                }
            }.catch { error ->
                emit(StepSubstate(errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))))
            }
    }

    internal fun startAutoClearTimer() {
        // Armed by a KeyUpdateSuccess result, the guest clear setup and a timeout retry. The job is
        // kept so key removal or clear() can cancel it before it reports a timeout.
        cancelAutoClearTimer()
        autoClearJob = scope.launch {
            delay(autoClearDelayMillis)
            // Reports a timeout unless the timer was cancelled in the meantime
            if (isActive) {
                clearState.value = ClearState.Error(
                    DKInternalException(EvreZaError.InternalTimeoutAutoClearSetupResult)
                )
            }
        }
    }

    internal fun cancelAutoClearTimer() {
        autoClearJob?.cancel()
    }

    /**
     * ---- [KeyFlowUseCase] ----
     */

    override fun observeKeyFlow(
        flow: EvreZaFlow,
        vehicleVin: String?
    ): Flow<KeySignatureState> {
        // startWith supplies a loading state, and onError maps a failure to a state holding a
        // single use-case error.
        return runFlow(
            startWith = EvreZaAutoClearSetupUCState(isLoading = true),
            onError = { error ->
                EvreZaAutoClearSetupUCState(
                    errors = listOf(
                        Resource.Error<Nothing>(
                            error,
                            DataSource2.UseCase()
                        )
                    )
                )
            },
            stream = {
                getCombinedVehicleAccountStreams(vehicleVin)
                    .flatMapLatest { (vehicle, account) ->
                        val accountGuid = account.accountGuid
                        // This shadows the parameter: the VIN of the resolved vehicle is used from
                        // here on, not the nullable argument.
                        val vehicleVin = vehicle.vehicleVin
                        // Reset before the combined streams subscribe, so a Success or Error left
                        // by a previous vehicle or account is not replayed to the new timeout
                        // stream.
                        clearState.value = ClearState.Unknown
                        combine(
                            updateScreenCache(vehicleVin),
                            getSyncAllKeysStream(),
                            getClearOwnerSetupStream(vehicleVin, accountGuid),
                            getClearGuestSetupStream(vehicleVin, accountGuid),
                            getClearDataStream(vehicleVin, accountGuid),
                            getTimeoutStream(),
                        ) { substates: Array<UseCaseState> ->
                            EvreZaAutoClearSetupUCState(
                                errors = substates.flatMap { it.errors },
                                isLoading = substates.any { it.isLoading },
                            )
                        }
                    }
            }
        )
    }

    override fun clear() {
        cancelAutoClearTimer()
        // Cancelling the scope also cancels any timer launched in it; this use case cannot start
        // timers again afterwards.
        scope.cancel()
    }

    override fun handleResult(result: DKSignatureResult) {
        // Only KeyUpdateSuccess arms the timer; every other result leaves it untouched.
        when (result) {
            is DKSignatureResult.KeyUpdateSuccess -> startAutoClearTimer()
            else -> Unit
        }
        revokePersonaUC.handleResult(result)
    }

    override fun handleFailure(result: DKSetupEvent) {
        deactivateKeyUC.publishKeyInfo(result)
    }

    /**
     * needSignature is private and read through isNeedSignature(); no code shown here sets it to
     * true.
     */
    data class DeactivateSubstate(
        /**
         * [UseCaseState]
         */
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,

        private val needSignature: Boolean = false,
        val assetPersonaId: String = String.empty(),
        val dkSignature: Signature? = null,
    ) : UseCaseState {

        fun isNeedSignature() = needSignature

    }

    data class StepSubstate(
        /**
         * [UseCaseState]
         */
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        val isNeedSignature: Boolean = false,
    ) : UseCaseState

    /**
     * Outcome of one clearing attempt: Unknown until either the key is removed (Success) or the
     * timer fires (Error).
     */
    sealed interface ClearState {
        data class Error(val throwable: Throwable) : ClearState
        data object Success : ClearState
        data object Unknown : ClearState
    }

    companion object {
        /**
         * 30 seconds converted to 30000 ms, the wait between a KeyUpdateSuccess result and the
         * timeout Error.
         */
        private val autoClearDelayMillis = TimeUnit.SECONDS.toMillis(30)
    }
}
