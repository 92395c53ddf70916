package dashboard.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState
import screen.InitScreen

/**
 * Holds a single non-null InitScreen value.
 */
interface VehicleStatusState : UseCaseState {
    val initScreen: InitScreen
}
