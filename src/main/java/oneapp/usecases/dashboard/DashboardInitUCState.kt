/*
 * Carries errors, a loading flag and an InitScreen, exposing each constructor value unchanged as
 * VehicleStatusState.
 */
package oneapp.usecases.dashboard

import dashboard.usecase.VehicleStatusState
import oneapp.domain.internal.bases.source.Resource
import screen.InitScreen

class DashboardInitUCState(
    override val errors: List<Resource.Error<*>>,
    override val isLoading: Boolean,
    override val initScreen: InitScreen
) : VehicleStatusState
