/*
 * Turns a VIN passed to revokeKey into a stream of guest key states for that vehicle. The VIN goes
 * into a state flow. invoke watches that flow, skips null or blank values, and switches to the
 * invokeBase stream for each new VIN. It maps every base state to one
 * EvreZaObserveGuestVehicleStateUCState tagged with a VIN. Until revokeKey is called, the stream
 * yields only loading states.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import app.evreza.EvreZaFileLogger
import app.evreza.usecase.KeyRevokeUseCase
import app.evreza.usecase.KeyStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.isNotBlank
import oneapp.utilsnative.extensions.isTrue
import app.vehicle.VehicleRuleUseCase

class EvreZaObserveGuestVehicleStateUC(
    observeSyncAllKeysUC: KeyStateUseCase,
    appFeaturesUC: AppFeatureStreamUseCase,
    evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    dkFileLogger: EvreZaFileLogger,
    dkSupportCheck: IDKSupportCheck,
    appRepository: AggregatorProvider,
) : ABaseDKGuestStateCheckingUC(
    observeSyncAllKeysUC,
    dkFileLogger,
    evreZaRepository,
    appFeaturesUC,
    dkSupportCheck,
    getSelectedVehicleUC,
    appRepository,
), KeyRevokeUseCase {

    /**
     * Starts as null, which invoke's filter drops. Because this is a StateFlow, setting the same
     * VIN again emits nothing, so the base stream is not restarted.
     */
    private val vehicleVinFlow = MutableStateFlow<String?>(null)

    /**
     * Returns true only when the key status, BLE register, BLE connect flag, connect-accept result
     * and collected sources all match between the two snapshots.
     */
    override fun hasKeyInfoChanged(
        old: GetEvreZaInfoAggregator,
        new: GetEvreZaInfoAggregator,
    ): Boolean {
        val oldData = old.sdkSource.data
        val newData = new.sdkSource.data
        // Because of the safe calls, missing sdkSource data compares as null. Two snapshots
        // without data match on every field.
        return oldData?.keyStatus == newData?.keyStatus &&
                oldData?.bleRegister == newData?.bleRegister &&
                oldData?.bleConnectFlag == newData?.bleConnectFlag &&
                oldData?.isVehicleConnectAccept() == newData?.isVehicleConnectAccept() &&
                old.collectSources() == new.collectSources()
    }


    override operator fun invoke(): Flow<EvreZaObserveGuestVehicleStateUCState> {
        // runFlow receives a loading start state and an error mapper that wraps the failure in a
        // single Resource.Error with a use-case source.
        return runFlow(
            startWith = EvreZaObserveGuestVehicleStateUCState(isLoading = true),
            onError = { error ->
                EvreZaObserveGuestVehicleStateUCState(
                    errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase()))
                )
            },
            stream = {
                vehicleVinFlow
                    .filter { it.isNotBlank() }
                    .flatMapLatest { vin ->
                        invokeBase(vin.orEmpty())
                            .flatMapLatest { state ->
                                val resultErrors = state.verifyState?.errors ?: emptyList()
                                // Branches are tried in order, so a loading state wins even if it
                                // already has a verify result. Any state that fits neither of the
                                // first two branches passes on its errors with the requested VIN;
                                // for example, one with base errors or a blank VIN.
                                when {
                                    state.isLoading -> EvreZaObserveGuestVehicleStateUCState(
                                        isLoading = state.isLoading,
                                        errors = state.errors,
                                        affectedVehicleVin = vin
                                    )
                                        .asFlow()

                                    // Verification finished: report its errors or the resulting key state
                                    state.errors.isEmpty() && state.verifyState != null && !state.vin.isNullOrBlank()
                                    -> {
                                        // Verify errors take precedence over the key state.
                                        // Otherwise isSetupFinished and inProximity fall back to
                                        // false when verifyState or its flag is null, and the VIN
                                        // comes from the base state.
                                        when {
                                            resultErrors.isNotEmpty() -> EvreZaObserveGuestVehicleStateUCState(
                                                errors = resultErrors,
                                                affectedVehicleVin = vin
                                            )
                                                .asFlow()

                                            else -> EvreZaObserveGuestVehicleStateUCState(
                                                errors = state.errors,
                                                isSetupFinished = state.verifyState?.let { it.isComplete() }.isTrue(),
                                                inProximity = state.verifyState?.bleConnectFlag.isTrue(),
                                                affectedVehicleVin = state.vin
                                            )
                                                .asFlow()
                                        }
                                    }

                                    else -> EvreZaObserveGuestVehicleStateUCState(
                                        errors = state.errors,
                                        affectedVehicleVin = vin
                                    )
                                        .asFlow()
                                }
                            }
                    }
                    .onStart {
                        // Emits loading as soon as collection starts, before any VIN arrives.
                        emit(EvreZaObserveGuestVehicleStateUCState(isLoading = true))
                    }
            }
        )
    }

    /**
     * Only records the VIN. When a different VIN arrives, flatMapLatest in invoke cancels the
     * previous VIN's base stream.
     */
    override fun revokeKey(vehicleVin: String) {
        vehicleVinFlow.value = vehicleVin
    }

}
