/*
 * Builds the guest digital key carousel state as a flow that restarts on each refresh() call.
 * invoke() waits for a refresh token, checks whether the guest feature is enabled and asks the
 * repository for enrollment. For enrolled users it then runs the access data sync and, depending
 * on its state, the guest vehicle and all-keys syncs. Intermediate results travel as
 * EnrolledSubState and StepSubState, which carry errors and a loading flag and are mapped to
 * EvreZaGuestCarouselViewUCState. refreshTrigger is the only mutable state, so refresh() must be
 * called at least once before anything beyond the initial loading state is emitted.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyStateFlowUseCase
import app.evreza.usecase.RemoteSharingState
import app.evreza.usecase.KeyListUseCase
import app.evreza.usecase.KeyListUseCase2
import app.evreza.usecase.KeyTaskUseCase
import app.evreza.usecase.KeyStateUseCase2
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onStart
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.bases.usecase.UseCaseState
import oneapp.utilsnative.extensions.asFlow
import oneapp.utilsnative.extensions.isTrue

/**
 * High level use case combining the digital key guest related data to eventually present in UI
 * Views.
 */
class EvreZaGuestCarouselViewUC(
    private val syncAccessDataUC: KeyStateFlowUseCase,
    private val syncAllKeysUC: KeyStateUseCase2,
    private val observeSyncAccessDataUC: KeyListUseCase,
    private val evreZaRepository: EvreZaService,
    private val syncGuestVehiclesUC: KeyTaskUseCase,
    observeAppFeaturesUC: AppFeatureStreamUseCase,
    dkSupportCheck: IDKSupportCheck
) :
    AEvreZaGuestEnabledBaseUC(observeAppFeaturesUC, dkSupportCheck), KeyListUseCase2 {

    /**
     * Starts at null, which invoke() filters out; each refresh stores a fresh random UUID so the
     * StateFlow always sees a new value and emits again.
     */
    private val refreshTrigger = MutableStateFlow<UUID?>(null)

    /**
     * Runs the access data sync step and, depending on its state, syncs the guest vehicles and,
     * if there are any, all keys.
     */
    private val enrolledStream: Flow<StepSubState> get() =
        syncAccessDataStream.flatMapLatest { stepState ->
        if (stepState.hasError()) {
            // This branch is taken when the access data step reports hasError(); the access step's
            // own errors are not carried into the states built here.
            syncGuestVehiclesUC().loadingFlow().flatMapLatest { guestVehiclesState ->
                val containsGuestVins = guestVehiclesState.keys.isNotEmpty()
                // The first matching branch wins, so isReady is checked before the presence of
                // guest keys.
                when {
                    guestVehiclesState.isReady -> StepSubState(errors = guestVehiclesState.errors).asFlow()
                    // Every emission of the all-keys sync becomes an empty StepSubState, so
                    // neither its errors nor its loading flag reach the caller.
                    containsGuestVins -> syncAllKeysUC().loadingFlow().mapLatest { StepSubState() }
                    else -> StepSubState().asFlow()
                }
            }
        } else {
            // Without hasError(), the step's errors and loading flag pass straight through and no
            // further sync runs.
            StepSubState(errors = stepState.errors, isLoading = stepState.isLoading).asFlow()
        }
    }

    /**
     * Starts the access data sync and then follows the observed sync state, forwarding only its
     * loading flag.
     */
    private val syncAccessDataStream: Flow<StepSubState> get() =
        syncAccessDataUC().loadingFlow().flatMapLatest {
            // Each emission of the access data sync cancels and restarts this observation, and
            // only the loading flag is forwarded.
            observeSyncAccessDataUC().mapLatest { availableState ->
                StepSubState(isLoading = availableState.isLoading)
            }
        }

    /**
     * Requests the enrollment check from the repository and maps its result to an
     * [EnrolledSubState].
     */
    private val verifyEnrollStream: Flow<EnrolledSubState>
        get() =
        flowOf(true).map {
            // Because the property has a getter and flowOf is cold, signChallenge() runs again on
            // every collection, which means once per refresh.
            val verifyResource = evreZaRepository.signChallenge()
            // Enrollment is true only when the SDK source data is true; errors come from
            // collectSources().
            EnrolledSubState(
                isEnrolled = verifyResource.sdkSource.data.isTrue(),
                errors = verifyResource.collectSources()
            )
        }

    /**
     * Emits the carousel state after each [refresh], depending on whether the guest digital key
     * functionality is enabled and the user is enrolled.
     */
    override fun invoke(): Flow<RemoteSharingState> =
        runFlow(
            EvreZaGuestCarouselViewUCState(isLoading = true),
            { error -> EvreZaGuestCarouselViewUCState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.Default()))) }
        ) {
            // flatMapLatest cancels the running chain whenever a new refresh token arrives, so
            // only the latest refresh produces states.
            refreshTrigger
                .filter { it != null }
                .flatMapLatest {
                    checkGuestDKEnabled().flatMapLatest { status ->
                        when (status) {
                            // Every status other than ENABLED leads to the empty default state
                            // below.
                            DKGuestEnabledStatus.ENABLED -> verifyEnrollStream.flatMapLatest { enrolledState ->
                                when {
                                    // Only a result that is not ready and is enrolled continues
                                    // into the sync steps; otherwise a single state carries the
                                    // enrollment errors and flag.
                                    enrolledState.isReady.not() && enrolledState.isEnrolled -> enrolledStream.mapLatest { stepState ->
                                        EvreZaGuestCarouselViewUCState(
                                            errors = stepState.errors, isLoading = stepState.isLoading, isEnrolled = true
                                        )
                                    }
                                    else -> EvreZaGuestCarouselViewUCState(errors = enrolledState.errors, isEnrolled = enrolledState.isEnrolled).asFlow()
                                }
                            }
                            // not enabled: empty state
                            else -> EvreZaGuestCarouselViewUCState().asFlow()
                        }
                    }
                }
                .onStart { emit(EvreZaGuestCarouselViewUCState(isLoading = true)) }
        }

    /**
     * Result of the enrollment check, with defaults meaning not enrolled, no errors and not
     * loading.
     */
    data class EnrolledSubState(
        val isEnrolled: Boolean = false,
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState

    /**
     * Result of a sync step, carrying only errors and the loading flag.
     */
    data class StepSubState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
    ) : UseCaseState

    /**
     * May be called before or after collection starts, since the StateFlow keeps its latest token.
     */
    override fun refresh() {
        refreshTrigger.value = UUID.randomUUID()
    }
}
