/*
 * State exposing a nullable charging power, emitted by SavePrivorioSettingsUseCase.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ChargingPowerUseCase : UseCaseState {
    val chargingPower: Float?
}
