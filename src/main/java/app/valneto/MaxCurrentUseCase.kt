/*
 * State exposing a nullable maximum current, emitted by ChargingControlUseCase.observePrivorio.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface MaxCurrentUseCase : UseCaseState {
    val maxCurrent: Float?
}
