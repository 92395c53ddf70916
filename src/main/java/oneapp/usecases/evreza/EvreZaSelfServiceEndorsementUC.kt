/*
 * Reports whether a vehicle's key endorsement has finished. It first resolves the vehicle for the
 * VIN, and a vehicle error ends the stream as an error state. Otherwise it asks the service for a
 * TSC id using the VIN and the app brand, then polls that TSC's details once per second. Polling
 * stops on failure, on success, or after 150 seconds. Each refresh() pushes a new value into
 * refreshTrigger, which restarts the lookup and polling with a loading state emitted first. The
 * TSC id is kept on the instance, so later refreshes skip the brand check.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.info.AppInfoSource
import app.datetime.DateFormatter
import evreza.aggregator.EvreZaService
import java.util.UUID
import java.util.concurrent.TimeUnit
import app.evreza.usecase.KeyLookupUseCase
import app.evreza.usecase.ReadyStateQuery
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.internal.AppBrand
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.exceptions.TimeoutException
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

class EvreZaSelfServiceEndorsementUC(
    private val evreZaRepository: EvreZaService,
    private val applicationManager: AppInfoSource,
    private val dateTimeManager: DateFormatter,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), KeyLookupUseCase {

    /**
     * A StateFlow drops a value equal to its current one, so every refresh writes a fresh random
     * UUID to force a new emission. The initial value lets the first subscription start polling at
     * once.
     */
    private val refreshTrigger = MutableStateFlow(UUID.randomUUID())

    // TSC id cached after the first successful lookup
    private var tscId: String? = null

    /**
     * The onError lambda wraps any throwable as a single Resource.Error of type
     * DataSource2.UseCase() inside the public state type.
     */
    override fun observeKeyByVin(vehicleVin: String?): Flow<ReadyStateQuery> = runFlow(
        startWith = EvreZaSelfServiceEndorsementUCState(isLoading = false),
        onError = { error ->
            EvreZaSelfServiceEndorsementUCState(
                errors = listOf(
                    Resource.Error<Nothing>(
                        throwable = error,
                        type = DataSource2.UseCase()
                    )
                )
            )
        }
    ) {
        // flatMapLatest cancels any running lookup or polling when a newer vehicle state arrives.
        getVehicleStream(vehicleVin).loadingFlow().flatMapLatest { vehicleState ->
            when {
                vehicleState.errors.isNotEmpty() -> flowOf(
                    EvreZaSelfServiceEndorsementUCState(
                        errors = vehicleState.errors
                    )
                )

                else -> {
                    // The brand is read once per vehicle state and reused for every refresh of
                    // that vehicle.
                    val appBrand = applicationManager.getBrand()
                    // A refresh cancels any polling still in progress and starts the stream again
                    // for the same VIN and brand.
                    refreshTrigger
                        .flatMapLatest {
                            getUnlockStream(
                                vehicleState.vehicleVin,
                                appBrand
                            )
                                .onStart {
                                    // The loading state comes before the first service call, so
                                    // every refresh begins with isLoading = true.
                                    emit(EvreZaSelfServiceEndorsementUCState(isLoading = true))
                                }
                        }
                }
            }
        }
    }

    /**
     * Only the latest value matters: several quick calls can collapse into one restart.
     */
    override fun refresh() {
        refreshTrigger.value = UUID.randomUUID()
    }

    private fun getUnlockStream(
        vehicleVin: String,
        appBrand: AppBrand,
    ): Flow<EvreZaSelfServiceEndorsementUCState> = flowOf(true).flatMapLatest {
        // The flow body runs on collection, so tscId is read when each refresh starts, not when
        // the stream is built.
        flow {
            // The mutable field is copied into a local so the non-null branch can use a stable
            // value.
            when (val tempTscId = tscId) {
                null -> {
                    val appPrefixAggregator = evreZaRepository.checkVehicleBrand(
                        vin = vehicleVin,
                        brand = appBrand.apiCode
                    )
                    when {
                        appPrefixAggregator.hasSources() -> {
                            // A failed lookup leaves the id unset, so the next refresh runs the
                            // brand check again.
                            tscId = null
                            emit(
                                EvreZaSelfServiceEndorsementUCState(
                                    errors = appPrefixAggregator.collectSources()
                                )
                            )
                        }

                        else -> {
                            // The id is stored before polling. Once non-null, later refreshes
                            // reuse it even if this polling run fails or times out.
                            tscId = appPrefixAggregator.remoteSource.data.orEmpty()
                            emitAll(
                                pollUnlockHsmStatus(vehicleVin, tscId.orEmpty())
                                    .map {
                                        // pollUnlockHsmStatus emits exactly one result, so
                                        // pullingFinished is true only when that result carries no
                                        // errors, meaning success.
                                        EvreZaSelfServiceEndorsementUCState(
                                            pullingFinished = it.errors.isEmpty(),
                                            errors = it.errors
                                        )
                                    }
                            )
                        }
                    }
                }

                else -> emitAll(
                    pollUnlockHsmStatus(vehicleVin, tempTscId)
                        .map {
                            EvreZaSelfServiceEndorsementUCState(
                                pullingFinished = it.errors.isEmpty(), errors = it.errors
                            )
                        }
                )
            }
        }
    }

    // Polls the HSM unlock status until it fails, succeeds or the timeout passes
    private fun pollUnlockHsmStatus(vin: String, tscId: String): Flow<StepSubState> = flow {
        // The deadline is fixed once per polling run. For example, starting at 0 ms gives
        // finishTime = 150000.
        val finishTime = dateTimeManager.getCurrentMillis() + unlockTimeoutMillis
        // The wait comes before the first request, so the first status check happens about 1000 ms
        // after polling starts.
        delay(pollIntervalMillis)

        while (true) {
            // Each pass makes one service call. The loop exits only through a break, and every
            // break follows exactly one emit.
            val endorsementAggregator = evreZaRepository.getTscDetails(
                vin = vin,
                tscId = tscId
            )
            when {
                // Service-level errors end polling right away and are forwarded unchanged.
                endorsementAggregator.hasSources() -> {
                    emit(StepSubState(endorsementAggregator.collectSources()))
                    break
                }

                else -> {
                    val currentData = endorsementAggregator.remoteSource.data
                    val failed = currentData?.isFailed.isTrue()
                    when {
                        // The checks run in a fixed order: failure first, then success, then the
                        // deadline.
                        failed -> {
                            emit(
                                StepSubState(
                                    listOf(
                                        Resource.Error<Nothing>(
                                            throwable = Exception("error from unlock HSM status pulling - $this"),
                                            type = DataSource2.UseCase()
                                        )
                                    )
                                )
                            )
                            break
                        }

                        currentData?.isSuccess.isTrue() -> {
                            emit(StepSubState())
                            break
                        }

                        // The deadline is checked only after failure and success, so a success
                        // that arrives late still counts. With a 1 s interval, a run makes roughly
                        // 150 requests, plus the time each request takes.
                        dateTimeManager.getCurrentMillis() > finishTime -> {
                            emit(
                                StepSubState(
                                    listOf(
                                        Resource.Error<Nothing>(
                                            throwable = TimeoutException,
                                            type = DataSource2.UseCase()
                                        )
                                    )
                                )
                            )
                            break
                        }

                        else -> delay(pollIntervalMillis)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The timeout is 150 s (150000 ms) and the poll interval is 1 s (1000 ms).
         */
        private val unlockTimeoutMillis = TimeUnit.SECONDS.toMillis(150)
        private val pollIntervalMillis = TimeUnit.SECONDS.toMillis(1)
    }

    /**
     * This is the internal result of one polling run: an empty error list means success. isLoading
     * keeps its default of false in this file.
     */
    private data class StepSubState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState
}
