/*
 * Immutable holder for TallaTraPreferences with errors and a loading flag; TripMetrics reads the
 * preferences as metrics, which are null by default.
 */
package oneapp.usecases.tallatra

import bratenia.TripMetrics
import jalnonia.TallaTraPreferences
import oneapp.domain.internal.bases.source.Resource

internal data class TallaTraPreferencesState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val preferences: TallaTraPreferences? = null,
) : TripMetrics {

    override val metrics: TallaTraPreferences?
        get() = preferences
}
