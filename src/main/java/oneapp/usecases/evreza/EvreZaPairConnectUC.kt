/*
 * Turns vehicle and account streams into a key pairing state. Once both load without errors, it
 * watches key info for that vehicle and account and races it against a one-minute timer. The timer
 * runs in its own IO scope and posts Reset or Timeout events into an unbounded channel. That
 * channel is combined with key info updates, so a timeout is reported only while the key is still
 * not ready. Vehicle, account and key source errors pass through as state, and clear stops the
 * timer and cancels the scope.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.context.CoroutineDispatchers
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.evreza.EvreZaInfo
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.isTrue
import app.evreza.usecase.KeyCacheUseCase
import app.evreza.usecase.PersonaState
import app.vehicle.VehicleRuleUseCase
import java.util.concurrent.TimeUnit

/**
 * Waits for the result of the key pairing process from the `GetEvreZaInfoAggregator`
 * and emits it as state. If the result is not received within 1 minute, it emits an error
 * with `InternalTimeoutKeyInfoChangedAll`.
 */
class EvreZaPairConnectUC(
    private val evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
    contextProvider: CoroutineDispatchers,
) : AEvreZaBaseUC(
    getSelectedVehicleUC, appRepository,
), KeyCacheUseCase {

    /**
     * Owns the timer coroutine. It is cancelled only in clear, after which launched timers no
     * longer run.
     */
    private val scope = CoroutineScope(contextProvider.ioContext)

    private var timerJob: Job? = null

    /**
     * Unlimited capacity lets trySend from startTimer and the timer job succeed without
     * suspending. The channel is shared by every key stream this instance builds.
     */
    private val eventChannel: Channel<TimerEvent> = Channel(Channel.UNLIMITED)

    private data class StepSubState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState

    private sealed class TimerEvent {
        data class Timeout(val throwable: Throwable) : TimerEvent()
        /**
         * Sent first, so combine has an event value and can emit key updates before any timeout
         * exists.
         */
        object Reset : TimerEvent()
    }

    override fun observeCache(vehicleVin: String?): Flow<PersonaState> =
        runFlow(
            startWith = EvreZaPairConnectUCState(isLoading = true),
            onError = { error ->
                EvreZaPairConnectUCState(
                    errors = listOf(Resource.Error<Nothing>(
                        throwable = error,
                        type = DataSource2.UseCase()
                    )),
                )
            }
        ) {
            val vehicleAndAccount = getCombinedVehicleAccountStreams(
                vehicleVin = vehicleVin,
            )

            // A new vehicle and account pair cancels the previous key stream, and building the new
            // one restarts the timer.
            vehicleAndAccount.flatMapLatest { (vehicle, account) ->
                if (vehicle.errors.isEmpty() && account.errors.isEmpty()) {
                    getKeysUpdateStream(
                        vehicleVin = vehicle.vehicleVin,
                        accountGuid = account.accountGuid
                    ).map {
                        EvreZaPairConnectUCState(
                            errors = it.errors,
                            isLoading = it.isLoading,
                        )
                    }
                } else {
                    // If either side has errors, one state is emitted with both error lists joined
                    // and loading off, and no timer is started.
                    flowOf(
                        EvreZaPairConnectUCState(
                            errors = vehicle.errors + account.errors,
                            isLoading = false,
                        )
                    )
                }
            }
        }

    /**
     * Returns true when the ready-for-use flag of the local key information is the same
     * in both fetches.
     */
    private fun hasSameKeyStatus(
        old: GetEvreZaInfoAggregator,
        new: GetEvreZaInfoAggregator
    ): Boolean {
        val oldLocal = old.sdkSource.data
        val newLocal = new.sdkSource.data

        // Example: not ready followed by ready compares false, so the update passes. Two updates
        // with null data compare equal, so the second is dropped.
        return oldLocal?.isReadyForUse() == newLocal?.isReadyForUse()
    }

    /**
     * Combines timer events with key info updates; passes on updates that carry errors,
     * a ready key or a timeout, cancels the timer on each of them and reports the timeout
     * error while the key is not ready.
     */
    private fun getKeysUpdateStream(
        vehicleVin: String,
        accountGuid: String,
    ): kotlinx.coroutines.flow.Flow<StepSubState> {
        // The timer starts when the stream is built, not when it is collected.
        startTimer()

        // Combine emits whenever either side changes. A Timeout pairs with the latest key info,
        // and new key info pairs with the latest event.
        return combine(
            eventChannel.receiveAsFlow(),
            evreZaRepository.observeKeyInfo(vin = vehicleVin, accountGuid = accountGuid)
                .distinctUntilChanged { old, new -> hasSameKeyStatus(old, new) }
        ) { event, keyInfo ->
            event to keyInfo
        }.filter { (event, keyInfo) ->
            event is TimerEvent.Timeout || keyInfo.collectSources()
                .isNotEmpty() || keyInfo.sdkSource.data?.isReadyForUse().isTrue()
        }
            .map { (event, keyInfo) ->
                val localInfo = keyInfo.sdkSource.data
                val isReady = localInfo?.isReadyForUse().isTrue()
                // The first update that passes cancels the timer, so no later Timeout arrives
                // unless the stream is rebuilt.
                cancelTimer()

                StepSubState(
                    errors = if (isReady.not() && event is TimerEvent.Timeout) {
                        listOf(
                            Resource.Error<Nothing>(
                                throwable = event.throwable,
                                type = DataSource2.UseCase()
                            ),
                        )
                    } else {
                        keyInfo.collectSources()
                    },
                )
            }
    }

    private fun startTimer() {
        // Cancelling the old job first keeps a single live timer, and Reset replaces any earlier
        // Timeout as the latest event.
        cancelTimer()
        eventChannel.trySend(TimerEvent.Reset)
        timerJob = scope.launch {
            delay(TIMEOUT_MILLIS)

            // Skips the send if the job was cancelled just as the delay finished.
            if (isActive) {
                eventChannel.trySend(
                    TimerEvent.Timeout(
                        throwable = DKInternalException(
                            code = EvreZaError.InternalTimeoutKeyInfoChangedAll,
                        )
                    )
                )
            }
        }
    }

    private fun cancelTimer() {
        timerJob?.cancel()
    }

    override fun clear() {
        cancelTimer()
        scope.cancel()
    }

    companion object {
        /**
         * Sixty seconds, held as 60000 milliseconds.
         */
        private val TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60)
    }
}
