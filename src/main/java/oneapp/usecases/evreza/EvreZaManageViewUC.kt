/*
 * Builds the stream of EvreZaManageViewUCState for one vehicle's management view, in either a
 * guest or an owner variant. observeKeyFlow chains four stages with flatMapLatest: app features,
 * then the vehicle, then the caller's kind of person, then a guest or owner sub-flow. A newer
 * value at any stage cancels everything below it and rebuilds it. An error at a stage ends the
 * chain with a state that carries only those errors. The owner sub-flow can also run an
 * issued-personas sync, and the per-instance retryTrigger drives it; refresh() is the only writer
 * of that trigger.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import oneapp.usecases.evreza.EvreZaManageViewUCState
import app.evreza.usecase.KeyFetchUseCase
import app.evreza.usecase.KeyRefreshUseCase2
import app.evreza.usecase.VehicleKeyStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isEnabledInMobileAndVehicle
import oneapp.domain.appfeatures.isNisEnabled
import oneapp.domain.appfeatures.isEvreZaActive
import oneapp.domain.dto.evreza.EvreZaError
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.domain.internal.evreza.EvreZaFlow
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.domain.usecases.evreza.DKKindOfPerson
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.isTrue
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleByVinUseCase
import app.vehicle.VehicleRuleUseCase
import java.util.UUID

class EvreZaManageViewUC(
    private val getVehicleUC: VehicleRuleByVinUseCase,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val verifyConditionsForOwnershipEvreZaUC: KeyFetchUseCase,
    private val syncIssuedPersonasUC: VehicleKeyStateUseCase,
    private val evreZaRepository: EvreZaService,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository),
    KeyRefreshUseCase2 {

    /**
     * Starts as null so that filterNotNull holds back the personas sync until refresh() runs for
     * the first time. Each refresh writes a fresh random UUID because a StateFlow ignores a value
     * equal to its current one, so reusing a value would not restart the sync. The StateFlow keeps
     * its last value, so an owner stream collected after any refresh starts the sync immediately.
     */
    private val retryTrigger: MutableStateFlow<UUID?> = MutableStateFlow(null)

    /**
     * Emits one state built from a single getVehicleSecurityLock call, with a null VIN passed as
     * empty. flowOf(true) exists only so the blocking-looking repository call runs when the flow
     * is collected. Sharing is always false for a guest.
     */
    private fun getStateForGuest(
        vehicleVin: String?,
        appFeatures: Set<AppFeature>
    ): Flow<EvreZaManageViewUCState> =
        flowOf(true)
            .map { _ ->
                val source = evreZaRepository.getVehicleSecurityLock(vehicleVin.orEmpty())
                // Picks the first feature whose direct superclass is AppFeature.EvreZa; with no
                // such feature the cast yields null and isEvreZaActive is read on that null.
                val calibrateEvreZaEnabled =
                    (appFeatures.firstOrNull { it::class.java.superclass == AppFeature.EvreZa::class.java }
                        as AppFeature.EvreZa?).isEvreZaActive
                // Errors come from collectSources on the lock result, and the alias is the local
                // source's carName, or empty when there is no local data.
                EvreZaManageViewUCState(
                    errors = source.collectSources(),
                    vehicleAlias = source.localSource.data?.carName.orEmpty(),
                    vehicleVin = vehicleVin.orEmpty(),
                    shareEvreZaEnabled = false,
                    calibrateEvreZaEnabled = calibrateEvreZaEnabled,
                )
            }

    /**
     * Observes the vehicle's Details rule for this VIN and rebuilds the state for each vehicle
     * emission. flatMapLatest cancels any running personas sync when a new vehicle state arrives.
     */
    private fun getStateForOwner(
        vehicleVin: String,
        appFeatures: Set<AppFeature>
    ): Flow<EvreZaManageViewUCState> =
        getVehicleUC.observeRulesForVin(false, vehicleVin, VehicleAggregatorRule.Details).loadingFlow()
            .flatMapLatest { vehicleState ->
                val evreZa = appFeatures.firstOrNull {
                    // Only features whose direct superclass is AppFeature.EvreZa match. The
                    // safe cast yields null when none is found.
                    it::class.java.superclass == AppFeature.EvreZa::class.java
                } as? AppFeature.EvreZa
                // Both flags are null when no EvreZa feature is present. isTrue() then treats
                // them as false.
                val shareEvreZaEnabled = evreZa?.isNisEnabled
                val calibrateEvreZaEnabled = evreZa?.isEnabledInMobileAndVehicle
                // The alias and VIN come from the aggregator, not from the vehicleVin argument,
                // and become empty strings when the aggregator or its details are null.
                val vehicleData = vehicleState.aggregator
                val vehicleAlias = vehicleData?.details?.alias.orEmpty()
                val aggregatorVin = vehicleData?.vin.orEmpty()
                // The sync path needs both conditions: a vehicle error or disabled sharing falls
                // through to a single static state, so refresh() then changes nothing.
                if (!vehicleState.hasError() && shareEvreZaEnabled.isTrue()) {
                    // Every refresh() restarts the issued personas sync
                    retryTrigger
                        .filterNotNull()
                        .flatMapLatest {
                            // Each key-state update yields a new state whose errors are the
                            // vehicle errors followed by the key errors, and key.isLoading is
                            // reported as isPTRLoading rather than isLoading.
                            syncIssuedPersonasUC.observeKeyStates(vehicleVin).mapLatest { key ->
                                EvreZaManageViewUCState(
                                    errors = vehicleState.errors + key.errors,
                                    isLoading = false,
                                    vehicleAlias = vehicleAlias,
                                    vehicleVin = aggregatorVin,
                                    shareEvreZaEnabled = shareEvreZaEnabled.isTrue(),
                                    calibrateEvreZaEnabled = calibrateEvreZaEnabled.isTrue(),
                                    isPTRLoading = key.isLoading,
                                )
                            }
                        }
                        .onStart {
                            // Emitted before the trigger is consulted, so the owner sees the
                            // vehicle state even when refresh() has never been called.
                            emit(
                                EvreZaManageViewUCState(
                                    errors = vehicleState.errors,
                                    isLoading = false,
                                    vehicleAlias = vehicleAlias,
                                    vehicleVin = aggregatorVin,
                                    shareEvreZaEnabled = shareEvreZaEnabled.isTrue(),
                                    calibrateEvreZaEnabled = calibrateEvreZaEnabled.isTrue(),
                                )
                            )
                        }
                } else {
                    // One-shot state for the non-sync case; isPTRLoading keeps its default.
                    EvreZaManageViewUCState(
                        errors = vehicleState.errors,
                        isLoading = false,
                        vehicleAlias = vehicleAlias,
                        vehicleVin = aggregatorVin,
                        shareEvreZaEnabled = shareEvreZaEnabled.isTrue(),
                        calibrateEvreZaEnabled = calibrateEvreZaEnabled.isTrue(),
                    ).asFlow()
                }
            }

    /**
     * Maps each fetchKeys result to a sub-state. A ready result keeps only its person kind, with
     * no errors and no loading. Anything else becomes UNKNOWN and carries the result's errors and
     * loading flag.
     */
    private fun getVerifyKindOfPersonStream(vehicleVin: String): Flow<KindOfPersonSubState> =
        verifyConditionsForOwnershipEvreZaUC.fetchKeys(vehicleVin, true)
            .mapLatest { subState ->
                when {
                    subState.isReady -> KindOfPersonSubState(subState.personKind)
                    else -> KindOfPersonSubState(
                        DKKindOfPerson.UNKNOWN,
                        subState.errors,
                        subState.isLoading,
                    )
                }
            }

    override fun observeKeyFlow(
        vehicleVin: String?,
        flow: EvreZaFlow
    ): Flow<EvreZaManageViewUCState> {
        // The initial state has isLoading set to true, and any throwable caught by runFlow is
        // turned into a single-error state by errorState.
        return runFlow(
            startWith = EvreZaManageViewUCState(isLoading = true),
            onError = { errorState(it) }
        ) {
            // Feature errors short-circuit the whole chain; otherwise appFeatureState.appFeatures
            // is handed down to the guest or owner builder.
            observeAppFeaturesUC.observeFeatures(FeatureKey.RALTATO).loadingFlow()
                .flatMapLatest { appFeatureState ->
                    when {
                        !appFeatureState.hasError() -> getVehicleStream(vehicleVin)
                            .flatMapLatest { vehicleState ->
                                if (vehicleState.hasError()) {
                                    // Stops at the vehicle stage: no person lookup runs when the
                                    // vehicle stream reports errors.
                                    EvreZaManageViewUCState(errors = vehicleState.errors).asFlow()
                                } else {
                                    // The person lookup uses the VIN resolved by the vehicle
                                    // stream, not the caller's possibly-null argument.
                                    getVerifyKindOfPersonStream(vehicleState.vehicleVin)
                                        .flatMapLatest { personState ->
                                            if (personState.isReady) {
                                                when {
                                                    flow == EvreZaFlow.Guest -> {
                                                        // The guest check looks at the caller's vehicleVin,
                                                        // not the resolved one. For example, null or "  "
                                                        // yields an UnsupportedOperationException error
                                                        // state even when the vehicle stream resolved a VIN.
                                                        if (vehicleVin.isNullOrBlank()) {
                                                            EvreZaManageViewUCState(
                                                                errors = listOf(
                                                                    Resource.Error<Nothing>(
                                                                        UnsupportedOperationException("missing vehicle vin for guest"),
                                                                        DataSource2.UseCase()
                                                                    )
                                                                )
                                                            ).asFlow()
                                                        } else {
                                                            // The requested flow must match the person kind.
                                                            // Asking for Guest as an OWNER or UNKNOWN person
                                                            // yields a WrongFlow error.
                                                            if (personState.kindOfPerson == DKKindOfPerson.GUEST) {
                                                                getStateForGuest(vehicleVin, appFeatureState.appFeatures)
                                                            } else {
                                                                EvreZaManageViewUCState(
                                                                    errors = listOf(
                                                                        Resource.Error<Nothing>(
                                                                            throwable = DKInternalException(
                                                                                EvreZaError.WrongFlow
                                                                            ),
                                                                            type = DataSource2.UseCase()
                                                                        )
                                                                    )
                                                                ).asFlow()
                                                            }
                                                        }
                                                    }

                                                    // Owner requires DKKindOfPerson.OWNER. Any other
                                                    // kind, and any EvreZaFlow value other than Guest or
                                                    // Owner, produce the same WrongFlow error.
                                                    flow == EvreZaFlow.Owner -> if (personState.kindOfPerson == DKKindOfPerson.OWNER) {
                                                        getStateForOwner(vehicleState.vehicleVin, appFeatureState.appFeatures)
                                                    } else {
                                                        EvreZaManageViewUCState(
                                                            errors = listOf(
                                                                Resource.Error<Nothing>(
                                                                    throwable = DKInternalException(
                                                                        EvreZaError.WrongFlow
                                                                    ),
                                                                    type = DataSource2.UseCase()
                                                                )
                                                            )
                                                        ).asFlow()
                                                    }

                                                    else -> EvreZaManageViewUCState(
                                                        errors = listOf(
                                                            Resource.Error<Nothing>(
                                                                throwable = DKInternalException(
                                                                    EvreZaError.WrongFlow
                                                                ),
                                                                type = DataSource2.UseCase()
                                                            )
                                                        )
                                                    ).asFlow()
                                                }
                                            } else {
                                                // While the person stage is not ready, its errors
                                                // and loading flag are passed through with no
                                                // vehicle fields, so the view can show progress or
                                                // failure.
                                                EvreZaManageViewUCState(
                                                    errors = personState.errors,
                                                    isLoading = personState.isLoading,
                                                ).asFlow()
                                            }
                                        }
                                }
                            }

                        else -> EvreZaManageViewUCState(errors = appFeatureState.errors).asFlow()
                    }
                }
        }
    }

    /**
     * Wraps the throwable as the only error, tagged with a use-case data source, and leaves every
     * other field at its default.
     */
    private fun errorState(error: Throwable): EvreZaManageViewUCState {
        return EvreZaManageViewUCState(
            errors = listOf(
                Resource.Error<Nothing>(
                    error,
                    DataSource2.UseCase()
                )
            )
        )
    }

    /**
     * Restarts the personas sync in every currently collected owner stream that passed the sync
     * condition, because they all share this one trigger.
     */
    override fun refresh() {
        retryTrigger.value = UUID.randomUUID()
    }

    /**
     * Carries the person kind plus the UseCaseState errors and loading flag. With no arguments it
     * means UNKNOWN, no errors and not loading.
     */
    data class KindOfPersonSubState(
        val kindOfPerson: DKKindOfPerson = DKKindOfPerson.UNKNOWN,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState
}
