/*
 * Runs a vehicle key registration as one state flow. Once the vehicle and account streams and the
 * key info sources are free of errors, it tags the key info to start registration. It then waits
 * for a connect result pushed in through handleResult, then for a BLE link confirmation pushed in
 * through setKeyConnected, and finally runs a key sync. Each of the two waits is guarded by a
 * timer on a private IO scope, and the timer writes a timeout error into the same state flow it
 * guards. requestSync restarts the registration step, and clear cancels the timers and the scope.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.context.CoroutineDispatchers
import evreza.aggregator.EvreZaService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaResult2
import oneapp.domain.dto.evreza.EvreZaStatusCode
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.equalsIgnoreCase
import oneapp.utilsnative.extensions.orEmpty
import app.evreza.usecase.KeyInfoActionsUseCase
import app.evreza.usecase.KeyStateUseCase2
import app.vehicle.VehicleRuleUseCase
import java.util.concurrent.TimeUnit

internal class EvreZaRegisterVehicleUC(
    private val evreZaRepository: EvreZaService,
    private val syncAllKeysUC: KeyStateUseCase2,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
    contextProvider: CoroutineDispatchers,
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), KeyInfoActionsUseCase {

    companion object {
        /**
         * 2 minutes, which is 120000 ms, to wait for the BLE link confirmation. The register
         * timeout below is 1 minute, which is 60000 ms.
         */
        private val BLE_LINK_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(2)
        private val REGISTER_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * Success here means that no connect result is pending. The connect step ignores Success and
     * resets the flow to it after consuming a result.
     */
    private val connectStateFlow = MutableStateFlow<EvreZaResult2>(EvreZaResult2.Success)
    private var bleLinkStatusTimerJob: Job? = null
    private val bleLinkStatusFlow = MutableStateFlow<BleLinkStatus>(BleLinkStatus.Idle)
    private var registerVehicleTimerJob: Job? = null
    /**
     * Starts at 0, and every distinct value re-runs the registration request.
     */
    private val attemptCountFlow = MutableStateFlow(0)
    private val scope = CoroutineScope(contextProvider.ioContext)

    /**
     * Emission starts in the loading state, and thrown failures become error states through
     * errorResult. Because every stage uses flatMapLatest, a new vehicle or account emission drops
     * the whole downstream chain and builds it again.
     */
    override fun observeVehicleKeys(vehicleVin: String?) = runFlow(EvreZaRegisterVehicleUCState(isLoading = true), ::errorResult) {
        val keyVehicleStream = getCombinedVehicleAccountStreams(vehicleVin)
        keyVehicleStream.flatMapLatest { (vehicle, account) ->
            val hasVehicleOrAccountErrors = vehicle.errors.isNotEmpty() || account.errors.isNotEmpty()
            if (hasVehicleOrAccountErrors) {
                flowOf(EvreZaRegisterVehicleUCState(vehicle.errors + account.errors))
            } else {
                val keyInfoSource = evreZaRepository.getKeyInfoSource(vehicle.vehicleVin, account.accountGuid)
                // Any error from the key info sources ends the chain with those errors, and no
                // registration is attempted.
                if (keyInfoSource.collectSources().isNotEmpty()) {
                    flowOf(EvreZaRegisterVehicleUCState(keyInfoSource.collectSources()))
                } else {
                    val keyInfoId = keyInfoSource.sdkSource.data?.keyInfoId.orEmpty()
                    registerVehicleStream(keyInfoId).flatMapLatest { registerState ->
                        val isError = registerState.errors.isNotEmpty() || registerState.isLoading
                        if (isError) {
                            flowOf(EvreZaRegisterVehicleUCState(registerState.errors, registerState.isLoading))
                        } else {
                            // The connect stream is built only here, so its 1-minute timer starts
                            // after registration has succeeded.
                            connectVehicleStream(keyInfoId).flatMapLatest { connectState ->
                                if (connectState.errors.isNotEmpty()) {
                                    flowOf(EvreZaRegisterVehicleUCState(connectState.errors))
                                } else {
                                    bleLinkStatusStream(keyInfoId).mapLatest { subState ->
                                        EvreZaRegisterVehicleUCState(subState.errors)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setKeyConnected(keyInfoId: String?, isConnect: Boolean) {
        bleLinkStatusFlow.value = BleLinkStatus.Success(keyInfoId, isConnect)
    }

    override fun requestSync() {
        // Each increment produces a new StateFlow value, which restarts registerVehicleStream with
        // the new attempt count.
        attemptCountFlow.value++
    }

    override fun clear() {
        cancelBleLinkStatusJob()
        cancelRegisterVehicleJob()
        // Cancelling the scope also stops pending timers. A timer launched into the cancelled
        // scope afterwards never runs its body.
        scope.cancel()
    }

    override fun handleResult(result: EvreZaResult2) {
        // This feeds the connect step: Loading triggers a key info refresh, and Error is reported
        // as a step error.
        connectStateFlow.value = result
    }

    private fun errorResult(error: Throwable) =
        EvreZaRegisterVehicleUCState(listOf(Resource.Error<Nothing>(error, DataSource2.Internal())))

    // The timeout timer starts when the stream is built, not when it is collected.
    private fun bleLinkStatusStream(keyInfoId: String): Flow<StepSubState> {
        startBleLinkStatusTimer()
        // Passes only a connected Success for the same key id, compared ignoring case, or any
        // Error. Disconnects and other keys are ignored.
        return bleLinkStatusFlow
            .filter {
                (it is BleLinkStatus.Success && it.keyInfoId.equalsIgnoreCase(keyInfoId) && it.isConnect) ||
                        it is BleLinkStatus.Error
            }
            .mapLatest {
                cancelBleLinkStatusJob()
                // StateFlow replays its current value, so resetting to Idle stops a rebuilt stream
                // from consuming this status a second time.
                bleLinkStatusFlow.value = BleLinkStatus.Idle
                when (it) {
                    is BleLinkStatus.Error -> StepSubState(listOf(Resource.Error<Nothing>(it.throwable, DataSource2.Internal())))
                    is BleLinkStatus.Success -> StepSubState()
                    // This branch cannot be reached past the filter, but the when must be
                    // exhaustive.
                    BleLinkStatus.Idle -> StepSubState()
                }
            }
            .flatMapLatest { subState ->
                if (subState.errors.isNotEmpty()) {
                    flowOf(subState)
                } else {
                    // On success the sync runs, and each of its emissions re-emits this error-free
                    // substate. The sync's own errors are not passed on.
                    syncAllKeysUC().loadingFlow().mapLatest { subState }
                }
            }
    }

    // The timeout timer starts when the stream is built, not when it is collected.
    private fun connectVehicleStream(keyInfoId: String): Flow<StepSubState> {
        startRegisterVehicleTimer()
        return connectStateFlow
            .filter { it != EvreZaResult2.Success }
            .mapLatest {
                cancelRegisterVehicleJob()
                // This reset prevents replay, for the same reason as the BLE reset above.
                connectStateFlow.value = EvreZaResult2.Success
                when (it) {
                    is EvreZaResult2.Error -> {
                        // The key state is fetched again, and its result is not used.
                        evreZaRepository.getKeyState()
                        StepSubState(listOf(Resource.Error<Nothing>(it.throwable, DataSource2.Internal())))
                    }
                    is EvreZaResult2.Loading -> {
                        // Any errors from the refresh become the errors of the connect step.
                        val actionResult = evreZaRepository.refreshKeyInfo(keyInfoId)
                        StepSubState(actionResult.errors)
                    }
                    // This branch cannot be reached past the filter.
                    EvreZaResult2.Success -> StepSubState()
                }
            }
    }

    private fun registerVehicleStream(keyInfoId: String): Flow<StepSubState> {
        // flatMapLatest cancels an in-flight tag request when a new attempt arrives. onStart emits
        // loading before each request.
        return attemptCountFlow.flatMapLatest { attemptCount ->
            flow {
                val actionResult = evreZaRepository.tagKeyInfo(keyInfoId, "startRegisterVehicle")
                val errors = actionResult.errors
                // On this result code the registration is cancelled; after three attempts the user gets a limit error.
                val updErrors = if (errors.any { (it.throwable as? DKActionException)?.resultCode == EvreZaStatusCode.CodeFortyNine }) {
                    evreZaRepository.cancelRegisterVehicle("cancelRegisterVehicle")
                    // The count starts at 0, so the limit error appears only after requestSync has
                    // raised it to 3 or more and the same result code comes back.
                    if (attemptCount >= 3) {
                        listOf(Resource.Error<Nothing>(UnsupportedOperationException("limit of register vehicle attempts reached"), DataSource2.Internal()))
                    } else {
                        errors
                    }
                } else {
                    errors
                }
                emit(StepSubState(updErrors))
            }.onStart { emit(StepSubState(isLoading = true)) }
        }
    }

    private fun startBleLinkStatusTimer() {
        cancelBleLinkStatusJob()
        // A result that arrives first cancels this job. Otherwise, after the delay, the timeout
        // error is pushed into the BLE status flow.
        bleLinkStatusTimerJob = scope.launch {
            delay(BLE_LINK_TIMEOUT_MILLIS)
            if (isActive) {
                bleLinkStatusFlow.value = BleLinkStatus.Error(DKInternalException(EvreZaError.InternalTimeoutBleLinkStatus))
            }
        }
    }

    private fun startRegisterVehicleTimer() {
        cancelRegisterVehicleJob()
        // If no connect result cancels it first, this timer posts a timeout error after 1 minute,
        // which the connect step then reports.
        registerVehicleTimerJob = scope.launch {
            delay(REGISTER_TIMEOUT_MILLIS)
            if (isActive) {
                connectStateFlow.value = EvreZaResult2.Error(DKInternalException(EvreZaError.InternalTimeoutRegisterVehicleResult))
            }
        }
    }

    private fun cancelBleLinkStatusJob() {
        bleLinkStatusTimerJob?.cancel()
    }

    private fun cancelRegisterVehicleJob() {
        registerVehicleTimerJob?.cancel()
    }

    /**
     * Idle is the reset value, Success carries the key id and connection flag from
     * setKeyConnected, and Error carries a timeout.
     */
    private sealed class BleLinkStatus {
        object Idle : BleLinkStatus()
        data class Success(val keyInfoId: String?, val isConnect: Boolean) : BleLinkStatus()
        data class Error(val throwable: Throwable) : BleLinkStatus()
    }

    /**
     * With the defaults, no errors and not loading, a substate means the step succeeded.
     */
    private data class StepSubState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState
}
