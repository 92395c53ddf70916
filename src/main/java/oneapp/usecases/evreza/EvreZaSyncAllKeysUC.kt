/*
 * Decides whether all keys may be synced and, if so, starts the sync and reports the outcome as a
 * stream of EvreZaSyncAllKeysUCState. The verify stream from the base class passes through two
 * flatMapLatest stages. The first adds init status errors and the pending registration check, and
 * the second reports loading, runs the sync through EvreZaService, or reports missing conditions.
 * A new upstream state cancels the inner stream of the previous one.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import app.evreza.EvreZaFileLogger
import app.evreza.EvreZaManager.RegistrationState
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyResetUseCase
import app.evreza.usecase.KeyStateUseCase2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.isTrue

class EvreZaSyncAllKeysUC(
	appFeaturesUC: AppFeatureStreamUseCase,
	dkSupportCheck: IDKSupportCheck,
	private val evreZaRepository: EvreZaService,
	private val dkFileLogger: EvreZaFileLogger,
	private val dkUtilsInitStatusUC: KeyResetUseCase
) : EvreZaSyncBaseUC(
	appFeaturesUC,
	evreZaRepository,
	dkSupportCheck
), KeyStateUseCase2 {

	/**
	 * The stream opens with a loading state, and any thrown error ends it with a single-error
	 * state built by toFailureState.
	 */
	override fun invoke() = runFlow(startWith = EvreZaSyncAllKeysUCState(isLoading = true), onError = { it.toFailureState() }) {
		getVerifyStream().flatMapLatest { verifyState ->
			if (verifyState.isLocked) {
				// Merge the init status errors into the verification state
				dkUtilsInitStatusUC().loadingFlow().map {
					// Inside this branch isLocked is true, so a sync is allowed only when the init
					// status reports Pending; errors from both streams are concatenated.
					EvreZaSyncAllKeysUCState(
						errors = verifyState.errors + it.errors,
						isLoading = verifyState.isLoading,
						hasConditionsToSync = verifyState.isLocked && it.connectionState == RegistrationState.Pending
					)
				}
			} else {
				// When not locked, exactly one state with no sync conditions is emitted.
				flowOf(
					EvreZaSyncAllKeysUCState(
						errors = verifyState.errors,
						isLoading = verifyState.isLoading,
						hasConditionsToSync = false
					)
				)
			}
		}.flatMapLatest { resultState ->
			when {
				// Loading wins over errors, so errors are dropped from the emitted state while
				// loading.
				resultState.isLoading -> {
					dkFileLogger.logD(javaClass, "DKLog start sync all keys isLoading = true", true)
					EvreZaSyncAllKeysUCState(isLoading = true, hasConditionsToSync = false).asFlow()
				}

				// A sync starts only when both streams report no errors and the registration is
				// pending.
				resultState.errors.isEmpty() && resultState.hasConditionsToSync -> {
					dkFileLogger.logD(javaClass, "DKLog start sync all keys", true)
					checkWorkInProgressStream().flatMapLatest { workInProgressResult ->
						val syncResultAggregator = evreZaRepository.fetchPersonas()
						when {
							workInProgressResult -> {
								EvreZaSyncAllKeysUCState(
									errors = syncResultAggregator.collectSources(),
									hasConditionsToSync = true
								).asFlow()
							}

							else -> {
								// take(1) ends the stream on the first result after the enqueue, the
								// work running or already done, so this emits at most one state.
								evreZaRepository.observeSyncResult()
									.take(1)
									.map {
										EvreZaSyncAllKeysUCState(
											errors = syncResultAggregator.collectSources(),
											hasConditionsToSync = true
										)
									}
							}
						}
					}
				}

				else -> {
					dkFileLogger.logD(javaClass, "DKLog missing conditions to start sync all keys", true)
					EvreZaSyncAllKeysUCState(
						errors = resultState.errors,
						hasConditionsToSync = resultState.hasConditionsToSync
					).asFlow()
				}
			}
		}
	}

	private fun checkWorkInProgressStream(): Flow<Boolean> =
		evreZaRepository.observeSyncResult().map { it.workerSource.data.isTrue() }.onStart { emit(false) }.take(1)

	/**
	 * Wraps the throwable as one Resource.Error whose source is the use case.
	 */
	private fun Throwable.toFailureState() = EvreZaSyncAllKeysUCState(
		errors = listOf(Resource.Error<Nothing>(throwable = this, type = DataSource2.UseCase()))
	)
}
