/*
 * Carries the periodic events configuration status as a StatusQuery: errors, a loading flag and
 * the Olympic Games flag, with factories for loading and failure states.
 */
package oneapp.usecases.periodiceventsconfiguration

import app.flow.StatusQuery
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource

internal data class PeriodicEventsConfigurationState(override val errors: List<Resource.Error<*>> = emptyList(),
                                                     override val isLoading: Boolean = false,
                                                     val isOlympicGamesEnabled: Boolean = false) : StatusQuery {

    companion object {
        fun loadingState(): PeriodicEventsConfigurationState {
            return PeriodicEventsConfigurationState(isLoading = true)
        }

        fun errorState(t: Throwable): PeriodicEventsConfigurationState {
            // Wraps the throwable in one error tagged as coming from the use case, and isLoading
            // stays false.
            return PeriodicEventsConfigurationState(listOf(Resource.Error<Nothing>(t, DataSource2.UseCase())))
        }
    }

    /**
     * Loading and error states keep the default false, so they always report disabled.
     */
    override val enabled: Boolean
        get() = isOlympicGamesEnabled
}
