/*
 * Builds a flow of VehicleVerifyState and leaves the feature test, the key-info comparison, the
 * vehicle state stream and the key-info fetch to subclasses. invokeBase chains flatMapLatest
 * stages in order: support status, app features, vehicle states, the vehicle and account pair,
 * then key-info verification. Each stage can stop the chain early with an error, loading or empty
 * DKStateCheckingUCState. A new UUID in uuidFlow cancels the running chain and rebuilds it.
 */
package oneapp.usecases.evreza

import app.domain.aggregators.AggregatorProvider
import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import evreza.aggregator.GetEvreZaInfoAggregator
import app.evreza.usecase.SyncState
import app.evreza.usecase.VehicleVerifyState
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.orEmpty
import app.vehicle.VehicleRuleUseCase

abstract class ABaseDKStateCheckingUC(
    private val appFeaturesUC: AppFeatureStreamUseCase,
    private val evreZaRepository: EvreZaService,
    private val dkSupportCheck: IDKSupportCheck,
    getSelectedVehicleUC: VehicleRuleUseCase,
    appRepository: AggregatorProvider,
) : AEvreZaBaseUC(getSelectedVehicleUC, appRepository), SyncState {

	// Every new value restarts the state-checking stream in invokeBase.
	private val uuidFlow = MutableStateFlow(UUID.randomUUID())

	/**
	 * Subclasses emit a fresh UUID here to force a rebuild; the UUID value itself is never read.
	 */
	protected fun getUuidFlow() = uuidFlow

	abstract fun hasRequiredFeatures(appFeatures: Set<AppFeature>) : Boolean

	abstract fun hasKeyInfoChanged(
		old: GetEvreZaInfoAggregator,
		new: GetEvreZaInfoAggregator
	): Boolean

	abstract fun observeVehicleStates(): Flow<SyncState.SyncSubstate>

	/**
	 * Key-info updates are filtered by distinctUntilChanged, using hasKeyInfoChanged as the
	 * equivalence test. Each update that passes is turned into a verify substate by fetchKeyInfo.
	 */
	private fun buildVerifyStream(vehicleVin: String, accountGUID: String): Flow<SyncState.VerifySubstate> =
		evreZaRepository.observeKeyInfo(vehicleVin, accountGUID)
			.distinctUntilChanged { old, new -> hasKeyInfoChanged(old, new) }
			.map { keyInfo -> fetchKeyInfo(vehicleVin, keyInfo) }

	abstract suspend fun fetchKeyInfo(
		vehicleVin: String,
		keyInfoAggregator: GetEvreZaInfoAggregator
	): SyncState.VerifySubstate

	fun invokeBase(vehicleVin: String?): Flow<VehicleVerifyState> =
		runFlow(DKStateCheckingUCState(isLoading = true), this::errorState) {
			getUuidFlow().flatMapLatest {
				// Any status other than ENABLED emits a single empty state.
				when (dkSupportCheck.isSupported()) {
					IDKSupportCheck.DKSupportStatus.ENABLED -> {
						// onStart emits a loading state before the feature stream yields its first
						// value.
						SyncState.SyncStateDefaults.toUseCaseFlow(this, appFeaturesUC.observeFeatures(FeatureKey.RALTATO))
							.flatMapLatest {
								val featuresEnabled = hasRequiredFeatures(it.appFeatures)
								// Feature-stream errors take priority over the feature test, so no
								// vehicle stream starts while they are present.
								if (it.errors.isNotEmpty()) flowOf(
									DKStateCheckingUCState(
										errors = it.errors,
									)
								)
								else if (featuresEnabled) {
									observeVehicleStates().flatMapLatest { vehicleState ->
										if (vehicleState.isLoading)
											flowOf(DKStateCheckingUCState(isLoading = true))
										else if (vehicleState.errors.isNotEmpty())
											flowOf(
												DKStateCheckingUCState(
													errors = vehicleState.errors
												)
											)
										else getCombinedVehicleAccountStreams(vehicleVin).flatMapLatest { (vehicle, account) ->
											if (vehicle.errors.isNotEmpty() || account.errors.isNotEmpty()) {
												// Vehicle errors come first, then account errors;
												// verification starts only when both lists are
												// empty.
												flowOf(
													DKStateCheckingUCState(
														errors = vehicle.errors + account.errors
													)
												)
											} else {
												// A missing VIN becomes an empty string, and each
												// emitted state carries the verify substate's own
												// errors.
												buildVerifyStream(
													vehicle.vehicleVin.orEmpty(),
													account.accountGuid
												).flatMapLatest { verify ->
													flowOf(
														DKStateCheckingUCState(
															errors = verify.errors,
															vehicleVin = vehicle.vehicleVin.orEmpty(),
															verifySubState = verify,
															accountGuid = account.accountGuid
														)
													)
												}
											}
										}
									}
								} else flowOf(DKStateCheckingUCState())
							}
							.onStart { emit(DKStateCheckingUCState(isLoading = true)) }
					}
					else ->
						flowOf(DKStateCheckingUCState())
				}
			}
		}

	/**
	 * Wraps a thrown error as a single use-case Resource.Error, which runFlow receives as the
	 * error mapper.
	 */
	private fun errorState(error: Throwable): DKStateCheckingUCState =
		DKStateCheckingUCState(
			errors = listOf(
				Resource.Error<Nothing>(
					error,
					type = DataSource2.UseCase()
				)
			)
		)

	/**
	 * True if any flag is false; for example, three flags true with isVehicleConnectedAccept false
	 * still gives incomplete.
	 */
	fun SyncState.VerifySubstate.isIncomplete(): Boolean =
		!isMopVehicle || !isKeyInstalled || !bleRegister || !isVehicleConnectedAccept

	fun SyncState.VerifySubstate.isComplete(): Boolean =
		!isIncomplete()
}
