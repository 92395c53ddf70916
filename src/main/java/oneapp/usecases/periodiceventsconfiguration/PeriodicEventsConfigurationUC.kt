/*
 * Turns the app feature stream for the periodic events configuration key into a flow of status
 * states. It passes runFlow a loading state and a mapper from a thrown error to an error state.
 * Each feature emission then becomes either a state holding the Olympic Games flag or, when no
 * matching feature is present, a state holding that emission's errors.
 */
package oneapp.usecases.periodiceventsconfiguration

import app.appfeatures.AppFeatureStreamUseCase
import app.flow.FlowUseCase
import app.flow.StatusQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import oneapp.domain.appfeatures.AppFeature
import oneapp.domain.appfeatures.FeatureKey

class PeriodicEventsConfigurationUC(private val appFeatures: AppFeatureStreamUseCase) :
    FlowUseCase {
    override fun invoke(): Flow<StatusQuery> {
        return runFlow(PeriodicEventsConfigurationState.loadingState(),
            { error -> PeriodicEventsConfigurationState.errorState(error) }) {
            appFeatures.observeFeatures(FeatureKey.PERIODIC_EVENTS_CONFIGURATION).loadingFlow().map {
                // the feature is matched by its direct superclass
                it.appFeatures.firstOrNull { it::class.java.superclass == AppFeature.PeriodicEventsConfiguration::class.java }
                        ?.let { it as AppFeature.PeriodicEventsConfiguration }
                        ?.let { PeriodicEventsConfigurationState(isOlympicGamesEnabled = it.isOlympicGamesEnabled) }
                        ?: PeriodicEventsConfigurationState(errors = it.errors)
            }
        }
    }
}
