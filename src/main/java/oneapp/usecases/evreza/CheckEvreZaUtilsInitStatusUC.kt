/*
 * Reports whether the EvreZa key feature is ready by combining the RALTATO feature stream with a
 * device support check. A disabled feature yields an Idle, disabled state that carries the feature
 * errors. Otherwise the support status chooses the state: ENABLED reads the security lock,
 * DISABLED gives Idle, and NEED_RESTART asks for an app restart. reset() pushes a fresh UUID into
 * refreshSignal, which re-runs the support check.
 */
package oneapp.usecases.evreza

import app.appfeatures.AppFeatureStreamUseCase
import app.appfeatures.AppFeatureUseCase
import app.evreza.usecase.KeyResetUseCase
import app.evreza.usecase.VehicleConnectionState
import evreza.aggregator.EvreZaService
import app.evreza.EvreZaManager.RegistrationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey
import oneapp.domain.appfeatures.isEnabledOrPresent
import oneapp.domain.evreza.IDKSupportCheck
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.isTrue
import java.util.UUID

class CheckEvreZaUtilsInitStatusUC(
    private val evreZaRepository: EvreZaService,
    private val observeAppFeaturesUC: AppFeatureStreamUseCase,
    private val dkSupportCheck: IDKSupportCheck,
) : KeyResetUseCase {

    // A new value makes the support status be checked again.
    private val refreshSignal = MutableStateFlow(UUID.randomUUID())

    /**
     * Because refreshSignal is a StateFlow, collection starts with its current value, so
     * isSupported runs once on subscription and again on each reset. distinctUntilChanged stops a
     * repeated result from triggering a recompute.
     */
    private fun observeDkSupportStatus(): Flow<IDKSupportCheck.DKSupportStatus> {
        return refreshSignal
            .map { dkSupportCheck.isSupported() }
            .distinctUntilChanged()
    }

    override fun reset() {
        // StateFlow ignores a value equal to the current one. A new random UUID differs from the
        // current value, so the check is repeated.
        refreshSignal.value = UUID.randomUUID()
    }

    private fun observeEvreZaFeature(): Flow<AppFeatureUseCase> {
        return observeAppFeaturesUC.observeFeatures(FeatureKey.RALTATO).loadingFlow()
    }

    private fun evaluateFeatureEnabled(
        appFeatures: Set<AppFeature>,
    ): Boolean {
        // Only the first EvreZa entry in the set is considered.
        val relevantFeature = appFeatures.filterIsInstance<AppFeature.EvreZa>().firstOrNull()
        return relevantFeature?.isEnabledOrPresent().isTrue()
    }

    override operator fun invoke(): Flow<VehicleConnectionState> {
        return runFlow(
            startWith = CheckEvreZaUtilsInitStatusUCState(isLoading = true),
            onError = { error ->
                CheckEvreZaUtilsInitStatusUCState(
                    errors = listOf(Resource.Error<Nothing>(error, DataSource2.UseCase())),
                )
            },
        ) {
            // combine emits only after both flows have produced a value, then recomputes whenever
            // either one emits.
            combine(
                observeEvreZaFeature(),
                observeDkSupportStatus(),
            ) { appFeaturesUC, status ->
                val isFeatureEnabled = evaluateFeatureEnabled(appFeaturesUC.appFeatures)

                // When the feature is off, the support status is ignored and only the feature
                // stream's errors are reported.
                if (!isFeatureEnabled) {
                    CheckEvreZaUtilsInitStatusUCState(
                        errors = appFeaturesUC.errors,
                        dkUtilsInitResult = RegistrationState.Idle,
                        isDKFeatureEnabled = false,
                    )
                } else {
                    // The when is an expression with no else branch, so any new DKSupportStatus
                    // constant needs its own branch here.
                    when (status) {
                        IDKSupportCheck.DKSupportStatus.ENABLED -> {
                            // This runs again on every combined emission while the status is
                            // ENABLED, for example each time the feature stream emits.
                            val securityLock = evreZaRepository.getSecurityLock()

                            CheckEvreZaUtilsInitStatusUCState(
                                errors = securityLock.collectSources(),
                                dkUtilsInitResult = securityLock.sdkSource.data
                                    ?: RegistrationState.Idle,
                                isDKFeatureEnabled = true,
                            )
                        }

                        // isDKFeatureEnabled reflects the app feature flag, not device support, so
                        // it stays true here.
                        IDKSupportCheck.DKSupportStatus.DISABLED -> {
                            CheckEvreZaUtilsInitStatusUCState(
                                dkUtilsInitResult = RegistrationState.Idle,
                                isDKFeatureEnabled = true,
                            )
                        }

                        IDKSupportCheck.DKSupportStatus.NEED_RESTART -> {
                            CheckEvreZaUtilsInitStatusUCState(
                                dkUtilsInitResult = RegistrationState.Idle,
                                isDKFeatureEnabled = true,
                                needRestartApp = true,
                            )
                        }
                    }
                }
            }
        }
    }
}
