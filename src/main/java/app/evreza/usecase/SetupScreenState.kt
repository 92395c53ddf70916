/*
 * Setup-screen state that VehicleKeyUseCase streams per vehicle VIN: a nullable
 * EvreZaSetupScreenType plus six Boolean flags.
 */
package app.evreza.usecase

import oneapp.domain.dto.evreza.EvreZaSetupScreenType
import oneapp.domain.internal.bases.usecase.UseCaseState

interface SetupScreenState : UseCaseState {
    val screenType: EvreZaSetupScreenType?

    val isReady3: Boolean

    val isPaired: Boolean

    val isActive: Boolean
    val isLocked: Boolean
    val isVerified: Boolean
    val isEnabled: Boolean
}
