/*
 * Publishes a key sync lock state that starts over on each refresh. Every trigger value re-reads
 * device support, and only ENABLED support watches the RALTATO feature set and asks the service to
 * sign a challenge for locked states. Each restart first emits a loading state.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import evreza.aggregator.EvreZaService
import app.evreza.usecase.KeyLockState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isEnabledOrPresent
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.extensions.internal.bases.usecase.skipLoading
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import java.util.UUID

open class EvreZaSyncBaseUC(
    private val appFeaturesUC: AppFeatureStreamUseCase,
    private val evreZaRepository: EvreZaService,
    private val dkSupportCheck: IDKSupportCheck
) {
    // Each new value restarts the verify stream
    private val refreshTrigger: MutableStateFlow<UUID> = MutableStateFlow(UUID.randomUUID())

    /**
     * flatMapLatest cancels the previous inner flow on each new trigger, so a pending feature
     * watch or signing call from before a refresh is dropped.
     */
    fun getVerifyStream(): Flow<KeyLockState> = refreshTrigger.flatMapLatest {
        when (dkSupportCheck.isSupported()) {
            IDKSupportCheck.DKSupportStatus.ENABLED -> appFeaturesUC.observeFeatures(FeatureKey.RALTATO)
                .skipLoading()
                .map { featuresState ->
                    when {
                        // Feature errors take priority, and such a state is unlocked, so the next
                        // stage passes it through without signing.
                        featuresState.errors.isNotEmpty() -> EvreZaSyncVerifyState(errors = featuresState.errors)
                        featuresState.appFeatures.isEvreZaFeatureEnabled() -> EvreZaSyncVerifyState(
                            hasConditionsToSync = true
                        )

                        else -> EvreZaSyncVerifyState()
                    }
                }
                .map { verifyState ->
                    when {
                        // Unlocked or ready states skip signing; only a locked state that is not
                        // ready reaches signChallenge.
                        verifyState.isLocked.not() || verifyState.isReady -> verifyState
                        else -> {
                            val result = evreZaRepository.signChallenge()
                            // The signed result replaces the state, which stays locked only if the
                            // SDK source reports true.
                            EvreZaSyncVerifyState(
                                errors = result.collectSources(),
                                hasConditionsToSync = result.sdkSource.data.isTrue()
                            )
                        }
                    }
                }

            else -> flowOf(EvreZaSyncVerifyState())
        }.onStart { emit(EvreZaSyncVerifyState(isLoading = true)) }
    }

    data class EvreZaSyncVerifyState(
        override val errors: List<Resource.Error<*>> = emptyList(),
        override val isLoading: Boolean = false,
        private val hasConditionsToSync: Boolean = false
    ) : KeyLockState {
        /**
         * Locked mirrors hasConditionsToSync, so a state built with defaults is unlocked.
         */
        override val isLocked: Boolean get() = hasConditionsToSync
    }

    fun refresh() {
        // A fresh random UUID differs from the current value, so the StateFlow emits it instead of
        // dropping it as equal, and the verify stream restarts.
        refreshTrigger.tryEmit(UUID.randomUUID())
    }

    /**
     * Only the first EvreZa feature in the set is checked.
     */
    private fun Set<AppFeature>.isEvreZaFeatureEnabled() =
        filterIsInstance<AppFeature.EvreZa>().firstOrNull()?.isEnabledOrPresent().isTrue()
}
