/*
 * Carries a remote loop timer state for the dashboard; errors default to empty and loading to
 * false, so only state is required.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.RemoteLoopTimerResult
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.usecases.dashboard.RemoteLoopTimerState

class DashboardRemoteLoopTimerState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    override val state: RemoteLoopTimerState,
) : RemoteLoopTimerResult
