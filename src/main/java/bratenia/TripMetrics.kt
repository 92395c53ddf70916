package bratenia

import jalnonia.TallaTraPreferences
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Represents metric information.
 * Operation status is modeled by [UseCaseState].
 */
interface TripMetrics : UseCaseState {

    /**
     * Metrics are exposed as the preferences type, not as a separate metrics model.
     */
    val metrics: TallaTraPreferences?
}
